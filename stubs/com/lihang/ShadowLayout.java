// Stand-in for com.github.lihangleo2:ShadowLayout (ShadowLayout), not served: a FrameLayout holding
// its child that casts a shadow through the view elevation; setShadowHidden turns it off and on.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final float shadowElevation;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shadow here is a fixed 4 dp elevation and attrs are ignored in this stub, unlike
        // ShadowLayout, which reads its shadow settings from them.
        shadowElevation = 4 * getResources().getDisplayMetrics().density;
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        setShadowHidden(false);
    }

    public void setShadowHidden(boolean hidden) {
        setElevation(hidden ? 0 : shadowElevation);
    }
}
