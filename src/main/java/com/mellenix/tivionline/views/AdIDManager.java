/*
 * Owns one AdMob banner view in a static field and moves it between LinearLayout hosts.
 * initAdManager replaces that view with a new one and starts loading an ad; addtoParent must come
 * after it, detaching the view from its current parent and adding it to the given layout.
 * setAdview records the fallback host.
 */
package com.mellenix.tivionline.views;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdIDManager {
    private static AdIDManager _instance;


    public static LinearLayout mainmenuad;
    public static LinearLayout parentview;
    public static com.facebook.ads.AdView fbadviewLayout;
    public static AdView adviewLayout;

    public static synchronized AdIDManager getInstance() {
        if (_instance == null)
            _instance = new AdIDManager();
        return _instance;
    }

    /**
     * Sets the ad unit ID and size before loading; AdIDListener receives the load events.
     */
    public static void initAdManager(Activity context, AdSize loadSize, String adSV  ) {

        adviewLayout = new AdView(context);
        adviewLayout.setAdUnitId(adSV);
        adviewLayout.setAdSize(loadSize);
        adviewLayout.setAdListener(new AdIDListener(context));

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adviewLayout.loadAd(adRequest);

    }
    public static void initAdManager(Activity context) {

        adviewLayout = new AdView(context);
        adviewLayout.setAdListener(new AdIDListener(context));

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adviewLayout.loadAd(adRequest);

    }

    public static void addtoParent(LinearLayout addlayout) {
        if (parentview == null) {
            parentview = mainmenuad;
        }

        if (parentview != null && addlayout != null) {
            parentview.removeAllViews();
            // Clears the view's actual parent because a View may belong to only one parent and
            // addView would throw otherwise; the cast needs that parent to be a LinearLayout or
            // null.
            parentview = (LinearLayout) adviewLayout.getParent();
            if (parentview != null) {
                parentview.removeAllViews();
            }
            addlayout.addView(adviewLayout);
            parentview = addlayout;
        }
    }


    public static void setAdview(LinearLayout mainmenu) {

        parentview = mainmenu;
        mainmenuad = mainmenu;

    }

    private AdIDManager() {

    }
}
