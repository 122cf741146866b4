package com.mellenix.tivionline.syskey;

/**
 * Receives a finished request's result; nothing calls a member of it yet.
 */
public interface AsyncTaskCompleteListener<T> {
}
