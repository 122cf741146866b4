/*
 * Logs the text at error level under the fixed tag MyLog.
 */
package com.mellenix.tivionline.utility;

import android.util.Log;

public class MyLog {
	public static void E(String text) {
		Log.e("MyLog", text);
	}
}
