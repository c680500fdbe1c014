// Stand-in for the game engine's player activity, which this project does not hold.
package com.branodor.emoticonganster;

import android.app.Activity;

public class PTPlayer extends Activity {
}
