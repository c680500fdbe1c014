/*
 * Plays a bundled intro clip picked by an orientation string resource, then hands off to PTPlayer.
 * onCreate loads the portrait clip when that string matches "portrait" ignoring case, and the
 * landscape clip otherwise. It then wires error and completion listeners and starts playback. On
 * the first error it switches to a retry clip for the same orientation. A second error, or the
 * clip finishing, hides the view, finishes this activity and starts PTPlayer, with the retried
 * flag carrying state between the two listener calls.
 */
package com.branodor.emoticonganster;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

public class PlayVideoActivity extends Activity {

	VideoView mVideo;
	public String orientation;
	boolean retried;
	static String portrait = "portrait";
	static PlayVideoActivity instance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.videoactivity);
		retried = false;
		// The static reference is what getInstance returns to the listeners below; it holds the
		// most recently created instance.
		// onDestroy clears it, so a destroyed activity is not kept.
		instance = this;
		mVideo = this.findViewById(R.id.videoView1);
		
		orientation = getString(R.string.orientation);
		// Any value other than "portrait", in any letter case, falls through to the landscape
		// clip.
		if(orientation.equalsIgnoreCase(portrait)){
		mVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.portrait));
		}
		else{
		    mVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.landscape));   
		}
		mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
	        @Override
	        public boolean onError(MediaPlayer mp, int what, int extra) {
	
	        	// Retry once with the alternate clip, then skip straight to the player
     		if (!retried) {
		        	if(orientation.equalsIgnoreCase(portrait)){
		        	mVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.portrait_retry));
		        	}
		        	else{
		        		mVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.landscape_retry));
		        	}
		            mVideo.requestFocus();
		            mVideo.start();
		            // Set only after the retry clip starts, so the next error takes the hand-off
		            // branch instead of retrying again.
		            retried = true;
		        }
	        	else
	        	{
	    			mVideo.setVisibility(View.GONE);
	    			PlayVideoActivity.this.finish();
	    			Intent myIntent = new Intent (PlayVideoActivity.getInstance(), PTPlayer.class);
	    			myIntent.putExtra("key", ""); //Optional parameters
	    			PlayVideoActivity.this.startActivity(myIntent);
	    			
	        	}
	            // Returning true marks the error as handled, so MediaPlayer does not also call the
	            // completion listener.
	            return true;
	        }
	    });
		
		mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				mVideo.setVisibility(View.GONE);
				
				PlayVideoActivity.this.finish();
				Intent myIntent = new Intent (PlayVideoActivity.getInstance(), PTPlayer.class);
    			myIntent.putExtra("key", ""); //Optional parameters
    			PlayVideoActivity.this.startActivity(myIntent);
			}
		});

		mVideo.setVisibility(View.VISIBLE);
		mVideo.requestFocus();

		mVideo.start();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The identity check keeps a newer instance's reference if that instance was created
		// before this one is destroyed.
		if (instance == this) {
			instance = null;
		}
	}
	
	public static PlayVideoActivity getInstance(){
		
		return instance;
		
	}

}
