/*
 * Paints a solid background, then tiles the text over a canvas that is clipped to the bounds and
 * rotated around their centre. Text size sets the spacing, so larger text spreads the tiles
 * further apart. setAlpha and setColorFilter change only the text paint, not the background fill.
 */
package com.evlaro.android.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A background that fills its bounds with bgColor and covers them with the watermark text, drawn
 * slanted at -30 degrees and repeated in staggered rows.
 */
public class WaterMarkDrawable extends Drawable {
    private static final float DEGREES = -30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int bgColor;

    /**
     * @param textSize in pixels
     */
    public WaterMarkDrawable(String text, int textColor, int textSize, int bgColor) {
        this.text = text;
        this.bgColor = bgColor;
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawColor(bgColor);
        float textWidth = paint.measureText(text);
        // The horizontal step is the text width plus four text sizes of space: 40 px text that is
        // 200 px wide gives 200 + 160 = 360 px.
        float stepX = textWidth + paint.getTextSize() * 4;
        float stepY = paint.getTextSize() * 6;
        // The rotated text has to reach every corner, so rows span the bounds' diagonal around the
        // centre.
        float half = (float) Math.hypot(bounds.width(), bounds.height()) / 2;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        int save = canvas.save();
        // The clip is set before rotating, so rows laid out past the corners are cut at the real
        // bounds.
        canvas.clipRect(bounds);
        canvas.rotate(DEGREES, cx, cy);
        int row = 0;
        // Going one stepY past the far edge adds one more row, so the rotated bottom corner is
        // covered too.
        for (float y = cy - half; y <= cy + half + stepY; y += stepY, row++) {
            // Odd rows start half a step further left, which staggers them against even rows.
            float x = cx - half - (row % 2 == 0 ? 0 : stepX / 2);
            for (; x <= cx + half; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        // Restoring to the saved count undoes both the clip and the rotation for later drawing on
        // the same canvas.
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
