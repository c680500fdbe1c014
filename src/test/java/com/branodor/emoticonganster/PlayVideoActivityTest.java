/*
 * Runs PlayVideoActivity under Robolectric and checks how it plays a clip from its raw resources,
 * then starts PTPlayer and finishes. Each test gets a fresh activity from the field initializers,
 * and its VideoView is read through its shadow. Completion and playback errors are simulated by
 * calling the registered listeners by hand.
 */
package com.branodor.emoticonganster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

	static final String CLIPS = "android.resource://com.branodor.emoticonganster/";

	/**
	 * setup() takes the activity through create, start and resume, so the clip is already set and
	 * started when each test body runs.
	 */
	ActivityController<PlayVideoActivity> controller =
			Robolectric.buildActivity(PlayVideoActivity.class).setup();
	PlayVideoActivity activity = controller.get();
	ShadowVideoView video = shadowOf(activity.mVideo);

	/**
	 * The hand-off means the video is hidden, the activity is finishing and the next started
	 * intent names PTPlayer.
	 */
	void assertPlayerOpened() {
		assertEquals(View.GONE, activity.mVideo.getVisibility());
		assertTrue(activity.isFinishing());
		assertEquals(PTPlayer.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void playsOrientationClipThenOpensPlayer() {
		assertEquals(CLIPS + R.raw.portrait, video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		video.getOnCompletionListener().onCompletion(null);
		assertPlayerOpened();
		controller.destroy();
		// Destroying the activity must clear its static instance.
		assertNull(PlayVideoActivity.getInstance());
	}

	@Test
	public void errorRetriesOtherClipOnceThenOpensPlayer() {
		// The first error only switches to the retry clip. The second error gives up and opens the
		// player.
		video.getOnErrorListener().onError(null, 0, 0);
		assertEquals(CLIPS + R.raw.portrait_retry, video.getVideoURIString());
		// Null here means no activity has been started yet.
		assertNull(shadowOf(activity).getNextStartedActivity());
		video.getOnErrorListener().onError(null, 0, 0);
		assertPlayerOpened();
	}
}
