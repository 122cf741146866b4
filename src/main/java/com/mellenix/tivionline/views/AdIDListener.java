package com.mellenix.tivionline.views;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Every callback only logs, and only while isDebug is true.
 */
public class AdIDListener extends AdListener {
    /**
     * Called when an ad is loaded.
     */
    @Override
    public void onAdLoaded() {

        if (isDebug) {
            Log.e("onAdLoaded", "onAdLoaded()");
        }
    }

    /**
     * Called when an ad request failed.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

        // Codes other than these four leave the reason empty, which is logged as
        // "onAdFailedToLoad()".
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        if (isDebug) {
            Log.e("onAdFailedToLoad", String.format("onAdFailedToLoad(%s)", errorReason));
        }
    }

    /**
     * Called when an ad opens an overlay that covers the screen.
     */
    @Override
    public void onAdOpened() {

        if (isDebug) {
            Log.e("onAdOpened", "onAdOpened");
        }
    }

    /**
     * Called when an ad leaves the application (e.g., to go to the browser).
     */
    @Override
    public void onAdLeftApplication() {

        if (isDebug) {
            Log.e("onAdLeftApplication", "onAdLeftApplication");
        }
    }

    /**
     * Called when an ad is closed.
     */
    @Override
    public void onAdClosed() {
        if (isDebug) {
            Log.e("onAdClosed", "onAdClosed");
        }
    }

    /**
     * Set to true, so every callback logs at error level.
     */
    private boolean isDebug = true;
    private Context mContext;

    public AdIDListener(Context context) {
        super();
        mContext = context;
    }
}
