package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API's failure reason (a plain player stand-in). */
public class YouTubeInitializationResult {
}
