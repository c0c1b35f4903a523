/*
 * Draws one filled circle centered in the view, inset by the shadow radius so the shadow layer
 * painted around it stays inside the bounds. Circle color, shadow color and shadow radius come
 * from the CircleShadow styleable attributes, read once at construction.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evlaro.android.R;

/**
 * 带阴影的圆形
 */
public class CircleShadow extends View {
    private static final String TAG="JPush";
    private Paint paint;
    /**
     * Keeps this default only when no attributes are given; with attributes but no radius
     * attribute it becomes 0.
     */
    private float shadowRadius=10;
    private Context context;

    public CircleShadow(Context context) {
        this(context,null);
    }

    public CircleShadow(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleShadow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint=new Paint();
        this.context=context;
        initView(attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 100 by 80 view with shadowRadius 10 gives min(50, 40) minus 10, a radius of
        // 30 centered at (50, 40).
        float radius=Math.min(getWidth()/2f,getHeight()/2f)-shadowRadius;
        // A view smaller than twice the shadow radius would give a negative radius, so it is
        // clamped to 0.
        if (radius<0){
            radius=0;
        }
        canvas.drawCircle(getWidth()/2f,getHeight()/2f,radius,paint);
    }
    private void initView(AttributeSet attrs) {
        // Without attributes the paint keeps its default color and gets no shadow layer.
        if (context==null || attrs==null ){
            Log.i(TAG,"initView: context or attrs is null");
            return;
        }
        int shadowColor = 0;
        int circleColor=0;
        TypedArray typedArray=getTypedArray(context,attrs, R.styleable.CircleShadow);
        try {
            shadowColor=typedArray.getColor(R.styleable.CircleShadow_circle_shadow_color, Color.BLACK);
            circleColor = typedArray.getColor(R.styleable.CircleShadow_circle_color, Color.WHITE);
            shadowRadius=typedArray.getDimension(R.styleable.CircleShadow_circle_shadow_radius,0);
        }finally {
            // Recycled in finally so the array is released even if reading an attribute throws.
            typedArray.recycle();
        }
        paint.setColor(circleColor);
        // Zero offsets spread the shadow evenly on all sides of the circle.
        paint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
    }

    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }
}
