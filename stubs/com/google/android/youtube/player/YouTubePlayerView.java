package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API's view (a plain player stand-in): its player shows
 * the id of the video it was given to play.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(String developerKey, OnInitializedListener listener) {
		// Succeeds at once; the real API connects to YouTube first.
		listener.onInitializationSuccess(this, this, false);
	}

	@Override
	public void loadVideo(String videoId) {
		setText(videoId);
	}
}
