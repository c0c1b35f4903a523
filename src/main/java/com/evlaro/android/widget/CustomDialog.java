/*
 * The Builder collects style, layout, size and cancel flags and passes them to the protected
 * constructor, which does all the setup in one place. Width and height are dimension resource ids,
 * resolved to pixels when the dialog is built.
 */
package com.evlaro.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog of a fixed size that shows one layout. The layout is inflated when the dialog is built,
 * so callers find its views through getContentView() and set their click handlers before or after
 * show().
 */
public class CustomDialog extends Dialog {
    /**
     * The same view given to setContentView, so lookups on it reach the views shown in the dialog.
     */
    private final View contentView;

    protected CustomDialog(Context context, int style, int layoutRes, int widthDimenRes, int heightDimenRes,
                           boolean cancelTouchout, boolean cancelAble) {
        super(context, style);
        // Inflating with a null parent drops the root's layout params; the window size set below
        // decides the dialog's size.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelTouchout);
        setCancelable(cancelAble);
        // Both dimension ids must be real resources. The Builder leaves them at 0 when unset, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(context.getResources().getDimensionPixelSize(widthDimenRes),
                    context.getResources().getDimensionPixelSize(heightDimenRes));
        }
    }

    public View getContentView() {
        return contentView;
    }

    public static class Builder {
        private final Context context;
        /**
         * Left at 0 when unset, which Dialog treats as the context's default dialog theme.
         */
        private int style;
        private int layoutRes;
        private int widthDimenRes;
        private int heightDimenRes;
        /**
         * By default an outside touch does not close the dialog, but the back key does.
         */
        private boolean cancelTouchout;
        private boolean cancelAble = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder heightDimenRes(int heightDimenRes) {
            this.heightDimenRes = heightDimenRes;
            return this;
        }

        public Builder widthDimenRes(int widthDimenRes) {
            this.widthDimenRes = widthDimenRes;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder cancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder view(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Each call builds a new dialog and inflates the layout again, so the Builder can be
         * reused.
         */
        public CustomDialog build() {
            return new CustomDialog(context, style, layoutRes, widthDimenRes, heightDimenRes, cancelTouchout, cancelAble);
        }
    }
}
