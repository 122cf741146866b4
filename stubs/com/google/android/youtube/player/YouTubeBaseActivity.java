package com.google.android.youtube.player;

import android.app.Activity;

/** Stand-in for the YouTube Android Player API's base activity (a plain player stand-in). */
public class YouTubeBaseActivity extends Activity {
}
