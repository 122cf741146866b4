/*
 * Gson-mapped model whose JSON keys title, update and ads fill these three fields.
 */
package com.mellenix.tivionline.objtive;

import com.google.gson.annotations.SerializedName;

public class objInfo {
    @SerializedName("title")
    public String title;
    @SerializedName("update")
    public objUpdate mObjUpdate;
    @SerializedName("ads")
    public objAds mObjAds;
}
