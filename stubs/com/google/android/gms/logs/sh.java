package com.google.android.gms.logs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's helper library (not served by any registry): values kept in
 * SharedPreferences, and the ad settings as a plain ad stand-in.
 */
public class sh {
	private final SharedPreferences prefs;

	private sh(Context context) {
		prefs = context.getSharedPreferences("sh", Context.MODE_PRIVATE);
	}

	public static sh getInstance(Context context) {
		return new sh(context);
	}

	public void storeString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public Uapps getUapps() {
		return new Uapps();
	}

	/** Ad settings: which banner and popup to show. */
	public static class Uapps {
		public String getBanner() {
			return "banner";
		}

		public int getBantrangchu() {
			return 0;
		}

		public String getPopup() {
			return "popup";
		}

		public int getPopvideo() {
			return 0;
		}
	}
}
