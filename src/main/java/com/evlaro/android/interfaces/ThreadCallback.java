/*
 * Callback that reports either success with a URL path string or a failure.
 */
package com.evlaro.android.interfaces;

public interface ThreadCallback {
    void onSuccess(String urlPath);

    void onFailed();
}
