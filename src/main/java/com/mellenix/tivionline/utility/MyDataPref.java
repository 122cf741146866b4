/*
 * Reads and writes three string values in the private SharedPreferences file named by PREFS_NAME,
 * through one reader and one editor opened in the constructor.
 */
package com.mellenix.tivionline.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class MyDataPref {
    private Activity mContext;
    public final String PREFS_NAME = "MyData";
    public final String PREFS_LIST_EVENT = "PREFS_LIST_EVENT";
    public final String PREFS_CUSTOM_ID = "PREFS_CUSTOM_ID";
    public final String PREFS_DATA_TIVI = "PREFS_DATA_TIVI";

    SharedPreferences my_share;
    /**
     * Shared by every save method; each put is followed by commit, which writes synchronously.
     */
    SharedPreferences.Editor editor;

    public MyDataPref(Activity context) {
        mContext = context;
        my_share = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = my_share.edit();
    }

    public String getListStringEvent() {
        // Returns an empty string until a value has been saved.
        return my_share.getString(PREFS_LIST_EVENT, "");
    }

    public void saveListStringEvent(String event) {
        editor.putString(PREFS_LIST_EVENT, event);
        editor.commit();
    }

    public String getCustomID() {
        return my_share.getString(PREFS_CUSTOM_ID, "");
    }

    public void saveCustomID(String id) {
        editor.putString(PREFS_CUSTOM_ID, id);
        editor.commit();
    }

    public String getDataTivi() {
        // Defaults to "{}" so callers get an empty JSON object before any save.
        return my_share.getString(PREFS_DATA_TIVI, "{}");
    }

    public void saveDataTivi(String data) {
        // Any exception raised while saving is swallowed silently.
        try {
            editor.putString(PREFS_DATA_TIVI, data);
            editor.commit();
        } catch (Exception e) {

        }
    }
}
