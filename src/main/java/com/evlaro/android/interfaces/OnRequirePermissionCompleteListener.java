/*
 * Single-method listener that is signalled when a permission request has completed.
 */
package com.evlaro.android.interfaces;

public interface OnRequirePermissionCompleteListener {
    void onComplete();
}
