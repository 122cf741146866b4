/*
 * Builds request URLs and JSON bodies for GET, POST and DELETE calls, remembering the last URL as
 * tag and the last listener. URLs pass through SecureLink.secure, then gain key=value pairs and
 * fixed version and network parameters; headers live in one static map shared by every instance.
 */
package com.mellenix.tivionline.syskey;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseProxy {
    /**
     * Static, so one map serves all instances; configHeader creates it lazily on first use.
     */
    protected static HashMap<String, String> headers;

    private String tag;
    private AsyncTaskCompleteListener<JSONObject> callback;
    private int ERROR_MESSAGE;

    /**
     * Appends each pair as &key=value without encoding; keyValue needs at least keyArr's length,
     * e.g. url "u?a=1", keys {"b"}, values {"2"} gives "u?a=1&b=2".
     */
    private String putParams(String url, String[] keyArr, String[] keyValue) {
        String urlPut = url;
        for (int i = 0; i < keyArr.length; i++) {
            urlPut += "&" + keyArr[i] + "=" + keyValue[i];

        }
        return urlPut;
    }

    private void configHeader() {
        if (headers == null) {
            headers = new HashMap<>();

            headers.put("Content-Type", "application/json");
            headers.put("User-Agent", "Mozilla/5.0 (compatible; MSIE 10.0; ; Trident/6.0; IEMobile/10.0; ARM; Touch; )");

        }
        // Runs on every call, so an Authorization header left by an earlier caller is dropped each
        // time.
        if (headers.containsKey("Authorization")) {
            headers.remove("Authorization");
        }

    }

    private String configUrl(String baseUrl) {
        return baseUrl + "&version=googleplay&nettype=wifi";
    }

    private void handleVipRequest(String url) {

    }

    public void doGetRequest(String url) {

    }

    public void d(String text) {

    }

    protected void doGetRequest(final String url, String[] key, String[] keyValue) {
        tag = url;

        final String finalUrl = SecureLink.secure(url);
        // Index or null errors thrown by putParams are caught here and only printed.
        try {
            String urlFinal = configUrl(putParams(finalUrl, key, keyValue));
            Log.e("url last", "url last" + urlFinal);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void doPostRequest(final String url, String[] keyArray, String[] keyValue,
                              AsyncTaskCompleteListener<JSONObject> callback) {
        this.callback = callback;
        tag = url;
        final String finalUrl = SecureLink.secure(url);
        JSONObject params = new JSONObject();
        // A JSONException for one pair is printed and skipped, so later pairs are still added; a
        // repeated key keeps its last value.
        for (int i = 0; i < keyArray.length; i++) {
            try {
                params.put(keyArray[i], keyValue[i]);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void doDeleteRequest(String url, AsyncTaskCompleteListener<JSONObject> callback) {
        this.callback = callback;
        tag = url;
        String finalUrl = SecureLink.secure(url);
        try {
            String urlFinal = configUrl(finalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
