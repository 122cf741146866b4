package com.mellenix.tivionline.utility;

/**
 * App settings. The server addresses point at this machine, where the config server stand-in
 * runs; versionCode and versionName agree with the manifest.
 */
public class MyConstants {
	/**
	 * Not final: AppRun reassigns these addresses to the port its server gets.
	 */
	public static String apien = "http://localhost:8765/config";
	public static String apivn = "http://localhost:8765/config";
	public static String LinkAds = "http://localhost:8765/apps";
	/**
	 * A char array, so it is replaced whole, as AppRun does, rather than edited.
	 */
	public static char[] API_IMG = "http://localhost:8765/img/".toCharArray();
	public static String deviceid = "android";
	public static String prikey = "tivi2017online";
	public static String keygcm = "youtube-key";
	public static String packagename = "com.mellenix.tivionline";
	public static int poptrangchu = 1;
	/**
	 * The tests raise versionCode to make the update dialog appear and set it back to 1 after.
	 */
	public static int versionCode = 1;
	public static String versionName = "1.0";
	public static String LinkDownload = "market://details?id=com.mellenix.tivionline";
	public static String DEV_ID = "dev";
	public static String APP_ID = "app";
}
