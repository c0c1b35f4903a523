/*
 * The same fixed-size, single-layout dialog as CustomDialog, reachable only through its nested
 * Builder because the constructor is private. The Builder mirrors CustomDialog.Builder field for
 * field with the same defaults, and build returns the CustomPlusDialog type so callers need no
 * cast.
 */
package com.evlaro.android.widget;

import android.content.Context;

/**
 * The CustomDialog used by CommonDialogUtil, built through its own Builder of the same shape.
 */
public class CustomPlusDialog extends CustomDialog {

    /**
     * Adds no behaviour; all setup, including inflation and window sizing, happens in
     * CustomDialog's constructor.
     */
    private CustomPlusDialog(Context context, int style, int layoutRes, int widthDimenRes, int heightDimenRes,
                             boolean cancelTouchout, boolean cancelAble) {
        super(context, style, layoutRes, widthDimenRes, heightDimenRes, cancelTouchout, cancelAble);
    }

    public static class Builder {
        private final Context context;
        private int style;
        private int layoutRes;
        private int widthDimenRes;
        private int heightDimenRes;
        private boolean cancelTouchout;
        /**
         * As in CustomDialog.Builder, the back key cancels by default and an outside touch does
         * not close; unset dimension ids stay 0.
         */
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
         * Builds a fresh dialog on every call. A layout or dimension id left at 0 makes the
         * constructor fail when it resolves it.
         */
        public CustomPlusDialog build() {
            return new CustomPlusDialog(context, style, layoutRes, widthDimenRes, heightDimenRes, cancelTouchout, cancelAble);
        }
    }
}
