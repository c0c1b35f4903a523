/*
 * Fills the whole view with white except for an oval window at the rectangle given to
 * updateCutout, so the camera preview behind it shows through that window. The cutout is stored,
 * and onDraw rebuilds the path from it on every draw.
 */
package com.evlaro.android.ui.activity.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class FaceAutoCaptureOverlayView extends View {

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    /**
     * Starts empty, and an empty rectangle means onDraw fills the view with no hole.
     */
    private final RectF cutoutRect = new RectF();

    public FaceAutoCaptureOverlayView(Context context) {
        super(context);
        init();
    }

    public FaceAutoCaptureOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaceAutoCaptureOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        overlayPaint.setColor(Color.WHITE);
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The rectangle is copied into cutoutRect, so later changes to the caller's object have no
     * effect until this method is called again.
     */
    public void updateCutout(RectF rect) {
        cutoutRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        overlayPath.reset();
        // The rectangle is added clockwise and the oval counter-clockwise. Under the default
        // non-zero winding fill, points inside both have winding zero, so the oval is left
        // unpainted.
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!cutoutRect.isEmpty()) {
            overlayPath.addOval(cutoutRect, Path.Direction.CCW);
        }
        canvas.drawPath(overlayPath, overlayPaint);
    }
}
