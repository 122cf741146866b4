package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API's player (a plain player stand-in). */
public interface YouTubePlayer {
	void loadVideo(String videoId);

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
	}
}
