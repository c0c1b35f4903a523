/*
 * Draws a circular progress ring: a grey full-circle track with a blue arc on top, both 5dp
 * strokes with round caps. setProgress clamps the value to the range 0 to 1 and redraws, and
 * onDraw turns it into the sweep angle of the blue arc.
 */
package com.evlaro.android.ui.activity.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evlaro.android.R;

public class FaceAutoCaptureRingView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    /**
     * Fraction of the ring that is filled; setProgress keeps it between 0 and 1.
     */
    private float progress = 0f;

    public FaceAutoCaptureRingView(Context context) {
        super(context);
        init();
    }

    public FaceAutoCaptureRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaceAutoCaptureRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The 5dp width is converted to pixels; at density 3 that gives 15px.
        float stroke = 5f * getResources().getDisplayMetrics().density;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFD6D9DE);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_blue));
    }

    public void setProgress(float value) {
        // Out-of-range values are clamped, so 1.3 draws a full ring and -0.2 draws no arc.
        this.progress = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc bounds are pulled in by half the stroke width (7.5px for a 15px stroke), so the
        // outer edge of the stroke stays inside the view and is not clipped.
        float inset = trackPaint.getStrokeWidth() / 2f;
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Both arcs start at the same angle, so the blue arc grows along the track from that
        // point; a progress of 0.5 sweeps 180 degrees.
        canvas.drawArc(arcRect, 154.8f, 360f, false, trackPaint);
        canvas.drawArc(arcRect, 154.8f, 360f * progress, false, progressPaint);
    }
}
