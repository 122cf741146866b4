/*
 * Offers the network check as an instance method, passing the given activity as context.
 */
package com.mellenix.tivionline.utility;

import android.app.Activity;

public class MyUtil {
	public MyUtil(Activity context) {
	}

	public boolean isInternet(Activity activity) {
		return Functions.isNetworkAvailable(activity);
	}
}
