/*
 * Listener given a scrolled view with its new (l, t) and old offsets.
 */
package com.evlaro.android.interfaces;

import android.view.View;

public interface ScrollViewListener {

    void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt);

}
