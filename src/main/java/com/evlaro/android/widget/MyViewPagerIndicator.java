/*
 * Measures and draws a row of rounded bars, one per real page, and keeps the selected index in
 * step with a ViewPager2 through a page-change callback. Call setViewPager before the view is
 * shown: it sets count, which drives both measuring and drawing, and seeds selected from the
 * pager's current item. The callback maps every adapter position to a page index through
 * realPosition before redrawing.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evlaro.android.utils.DensityUtil;

/**
 * Line indicator under a banner: one short rounded bar per page, the current page's bar longer and
 * opaque. It follows the ViewPager2 it is given.
 */
public class MyViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int markWidth;
    private final int selectedWidth;
    private final int gap;
    private int count;
    private int selected;
    private ViewPager2 viewPager;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            selected = realPosition(position);
            invalidate();
        }
    };

    public MyViewPagerIndicator(Context context) {
        this(context, null);
    }

    public MyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        markWidth = DensityUtil.dp2px(context, 6);
        selectedWidth = DensityUtil.dp2px(context, 14);
        gap = DensityUtil.dp2px(context, 4);
    }

    /**
     * @param count the number of real pages; a looping pager holds more items than that
     */
    public void setViewPager(ViewPager2 viewPager, int count) {
        // Unregistering from a previous pager stops it from also moving this indicator's
        // selection.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        this.viewPager = viewPager;
        this.count = count;
        selected = realPosition(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(pageCallback);
        // count changes the measured width, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * A looping banner puts a copy of the last page before the first and of the first after the
     * last (count + 2 items), so item 1 is page 0 and items 0 and count + 1 are the copies.
     */
    private int realPosition(int position) {
        if (count <= 0) {
            return 0;
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null && adapter.getItemCount() > count) {
            // With count = 3 and 5 items, item 0 gives (0 - 1 + 3) % 3 = 2 and item 1 gives 0.
            // Item 4 gives (4 - 1 + 3) % 3 = 0, so both copies land on the page they repeat.
            return (position - 1 + count) % count;
        }
        // With no extra items the position is the page, capped at the last bar.
        return Math.min(position, count - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 6 dp marks, a 14 dp selected bar and 4 dp gaps, three pages need 14 + 2 * (6 + 4) =
        // 34 dp; no trailing gap is counted.
        int width = count <= 0 ? 0 : selectedWidth + (count - 1) * (markWidth + gap);
        // Height comes only from the layout and the minimum height, so bar thickness is whatever
        // height the view is given.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            int width = i == selected ? selectedWidth : markWidth;
            // Unselected bars are white with an alpha of 0x80.
            paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            rect.set(left, getPaddingTop(), left + width, getPaddingTop() + height);
            // A corner radius of half the height gives fully rounded ends.
            canvas.drawRoundRect(rect, height / 2, height / 2, paint);
            left += width + gap;
        }
    }
}
