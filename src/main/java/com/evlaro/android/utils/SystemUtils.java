/*
 * Returns the width in pixels of the activity's window or display, choosing the API by platform
 * level and logging the sizes it reads.
 */
package com.evlaro.android.utils;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowInsets;

public class SystemUtils {

    private static final String TAG = "SystemUtils";

    public static int getScreenWidth(Activity context) {
        int width=0;
        // Above API 30 the width comes from the current window bounds. The system bar insets are
        // used only to log the size without the bars, and the returned width still includes them.
        if (Build.VERSION.SDK_INT>30){
            width=context.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            int height=context.getWindowManager().getCurrentWindowMetrics().getBounds().height();
            Log.e(TAG, "width: "+width+",height:"+height);

            Insets insets= context.getWindowManager().getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            Log.e(TAG,"去掉任何系统栏的宽度:"+(width-insets.right-insets.left)+",去掉任何系统栏的高度:"+(height-insets.bottom-insets.top));

            return width;
        }else {//android 11以下
            // At API 30 and below, display metrics supply the width. The height is read only for
            // the log.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
             width=dm.widthPixels;
            int height=dm.heightPixels;
                                Log.e(TAG, "width: "+width+",height:"+height);

            return width;
        }


    }

}
