/*
 * Clips the drawing of its children to the largest circle centred in the view. The path is rebuilt
 * on every size change and applied only around dispatchDraw, so the layout's own background is not
 * clipped.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children are drawn only inside the largest circle centred in it, e.g. the
 * group avatar built from several member heads.
 */
public class CircleRelativeLayout extends RelativeLayout {
    private final Path clipPath = new Path();

    public CircleRelativeLayout(Context context) {
        super(context);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The radius is half the shorter side, e.g. a 100 by 60 px view gives a circle of radius
        // 30 centred at (50, 30).
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Restoring to this save count keeps the clip from spreading to whatever is drawn after
        // the children.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
