package com.google.android.gms.logs;

import android.util.Log;

/** Stand-in for the maker's helper library (not served by any registry): its logger. */
public class lg {
	public static void logs(String tag, String msg) {
		Log.d(tag, msg);
	}
}
