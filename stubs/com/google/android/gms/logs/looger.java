package com.google.android.gms.logs;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/** Stand-in for the maker's ad helpers (not served by any registry): plain, shows no ad. */
public class looger {
	public static void loadBnAds(Activity activity, LinearLayout layout, int id) {
		Log.d("looger", "banner " + id);
	}

	public static void showPopupTypeInApp(Activity activity, int id) {
		Log.d("looger", "popup " + id);
	}
}
