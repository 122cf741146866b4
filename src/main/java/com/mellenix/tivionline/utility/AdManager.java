/*
 * Keeps the current ad host layout in static fields shared app-wide; getInstance lazily creates a
 * singleton that holds no state of its own.
 */
package com.mellenix.tivionline.utility;

import android.widget.LinearLayout;

public class AdManager {
    private static AdManager _instance;


    public static LinearLayout mainmenuad;
    public  static LinearLayout parentview;

    public static synchronized AdManager getInstance() {
        if (_instance == null)
            _instance = new AdManager();
        return _instance;
    }

    public static void addtoParent(LinearLayout addlayout) {
        if (parentview == null) {
            parentview = mainmenuad;
        }

        // Empties the current host, then makes addlayout the host, so the next call empties it;
        // with no host yet, mainmenuad is used.
        if (parentview != null && addlayout != null) {
            parentview.removeAllViews();
            if (parentview != null) {
                parentview.removeAllViews();
            }
            parentview = addlayout;
        }
    }

    public static void setAdview(LinearLayout mainmenu) {

        parentview = mainmenu;
        mainmenuad = mainmenu;

    }

    private AdManager() {

    }
}
