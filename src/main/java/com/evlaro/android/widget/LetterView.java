/*
 * Draws 27 labels in equal-height rows and maps touches back to those rows. onDraw and
 * onTouchEvent share touchedRow: a touch sets it and invalidate redraws that row in the selected
 * colour. Lifting or cancelling resets it to -1, so every row returns to normal. The listener is
 * optional and is called only when the finger enters a different row.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.utils.DensityUtil;

/**
 * The index bar beside a member list: an arrow on top, then A to Z, stacked in equal rows over the
 * view's height. Touching or sliding over a row reports it to the listener once per row entered.
 */
public class LetterView extends View {
    /**
     * Row 0 is the arrow; row n (n >= 1) is the letter 'A' + n - 1.
     */
    private static final String ARROW = "↑";
    /**
     * One arrow row plus 26 letters; both drawing and touch mapping divide the height by this.
     */
    private static final int ROWS = 27;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int selectedColor;
    private CharacterClickListener characterListener;
    /**
     * The row under the finger, -1 when not touched.
     */
    private int touchedRow = -1;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = context.getResources().getColor(R.color.c999999);
        selectedColor = context.getResources().getColor(R.color.text_blue);
        paint.setTextSize(DensityUtil.sp2px(context, 11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCharacterListener(CharacterClickListener characterListener) {
        this.characterListener = characterListener;
    }

    private static String rowText(int row) {
        return row == 0 ? ARROW : String.valueOf((char) ('A' + row - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rows split the full view height; padding is not taken out.
        float rowHeight = getHeight() / (float) ROWS;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Puts the text's vertical middle on the row's middle.
        float baselineOffset = rowHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int row = 0; row < ROWS; row++) {
            paint.setColor(row == touchedRow ? selectedColor : normalColor);
            canvas.drawText(rowText(row), getWidth() / 2f, row * rowHeight + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y to a row by proportion: on a 540 px tall view, y = 100 gives 100 / 540 *
                // 27 = 5.0, which is row 5, the letter 'E'.
                int row = (int) (event.getY() / getHeight() * ROWS);
                // Clamps so a finger dragged above or below the view still reports the arrow or
                // 'Z' instead of an out-of-range row.
                row = Math.max(0, Math.min(ROWS - 1, row));
                // Skipping an unchanged row stops a slide within one row from calling the listener
                // on every move event.
                if (row != touchedRow) {
                    touchedRow = row;
                    invalidate();
                    if (characterListener != null) {
                        if (row == 0) {
                            characterListener.clickArrow();
                        } else {
                            characterListener.clickCharacter(rowText(row));
                        }
                    }
                }
                // Returning true for DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedRow = -1;
                invalidate();
                return true;
            default:
                // Other actions, such as extra pointers going down or up, get the default View
                // handling.
                return super.onTouchEvent(event);
        }
    }

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }
}
