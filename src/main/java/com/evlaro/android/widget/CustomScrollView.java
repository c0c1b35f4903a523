package com.evlaro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Reports scroll start, per-step changes and scroll end with direction. End is detected by
 * polling, not by a fling callback.
 */
public class CustomScrollView extends NestedScrollView {
    /**
     * These hold only the last onScrollChanged pair. The end direction comes from that final step,
     * not from total movement.
     */
    int oldT;
    int t;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //滑动状态改变监听

    public interface OnScrollStateListener {
        //滑动的距离 单位像素
        void onScrollStart(int dis);

        //滑动的距离 单位像素
        void onDownScrollEnd(int dis);

        //滑动的距离 单位像素
        void onUpScrollEnd(int dis);

        //滑动的距离 单位像素
        void onScrollChange(int x, int y, int oldx, int oldy);
    }

    OnScrollStateListener onScrollStateListener;


    private long delayMillis = 100; // delay of the polling interval in milliseconds
    private long lastScrollUpdate = -1; // Constantly updated by every scroll change until it finally stops
    private Runnable scrollerTask = new Runnable() {
        public void run() {
            // This 100 ms threshold is separate from delayMillis; changing one does not change the
            // other.
            if (System.currentTimeMillis() - lastScrollUpdate > 100L) {
                // More than 100 milliseconds since the last scroll update, so scrolling has stopped.
                lastScrollUpdate = -1;
                if (onScrollStateListener != null) {
                    // t greater than oldT means the offset grew (scrolled down). Equal values fire
                    // neither end callback.
                    if (t > oldT) {
                        onScrollStateListener.onDownScrollEnd(t);
                    }
                    if (t < oldT) {
                        onScrollStateListener.onUpScrollEnd(t);
                    }
                }
            } else {
                // Still scrolling, so check again after another delayMillis milliseconds.
                postDelayed(this, delayMillis);
            }
        }
    };

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.t = t;
        this.oldT = oldt;
        // -1 means idle. Only the first change after idle fires onScrollStart and posts
        // scrollerTask, so only one polling chain runs at a time.
        if (lastScrollUpdate == -1) {
            if (onScrollStateListener != null) {//滑动开始
                onScrollStateListener.onScrollStart(t);
            }
            //现在至少是可以运行的一次检查
            postDelayed(scrollerTask, delayMillis);
        }
        // Update this every time ScrollView is scrolled, even if it's briefly scroll past an interval
        lastScrollUpdate = System.currentTimeMillis();

        if (this.onScrollStateListener != null) {
            onScrollStateListener.onScrollChange(l, t, oldl, oldt);
        }
    }


    public void setOnScrollStateListener(OnScrollStateListener onScrollStateListener) {
        this.onScrollStateListener = onScrollStateListener;
    }
}
