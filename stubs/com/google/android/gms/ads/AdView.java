package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for Google Mobile Ads' banner (plain ad stand-in): every request gets no fill. */
public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Reports no fill at once; Google Mobile Ads loads asynchronously.
		listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}
}
