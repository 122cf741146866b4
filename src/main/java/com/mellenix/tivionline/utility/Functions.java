/*
 * Static helpers that give a bounded random integer and tell whether a connected active network
 * exists.
 */
package com.mellenix.tivionline.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Random;

public class Functions {
	private static final Random random = new Random();

	/** A random number from min to max, both included. */
	public static int getRandom(int min, int max) {
		// nextInt(n) gives 0 to n-1, so the +1 includes max. For example, min 3 and max 5 gives 3
		// + nextInt(3), one of 3, 4 or 5. A max below min makes nextInt throw.
		return min + random.nextInt(max - min + 1);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}
}
