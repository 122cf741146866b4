/*
 * Generic listener whose single method receives a result of type T.
 */
package com.mellenix.tivionline.syskey;

public interface Callback<T> {
    void onCallback(T result);
}
