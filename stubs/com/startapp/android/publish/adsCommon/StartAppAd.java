package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/** Stand-in for the StartApp ad network (plain ad stand-in). */
public class StartAppAd {
	/**
	 * Empty here; StartApp sets up its SDK.
	 */
	public static void init(Activity activity, String devId, String appId) {
	}
}
