/*
 * Reads both extras from the starting intent and starts playback during creation.
 */
package com.mellenix.tivionline;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays a stream channel's URLPLAY under its name FILM_NAME.
 */
public class PlayNew extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playnew);
		setTitle(getIntent().getStringExtra("FILM_NAME"));
		VideoView videoView = findViewById(R.id.videoPlay);
		// Uri.parse throws NullPointerException when URLPLAY is missing, so the intent must carry
		// it.
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("URLPLAY")));
		videoView.start();
	}
}
