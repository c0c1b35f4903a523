// Stand-in for me.leefeng:promptlibrary (PromptDialog), not served: a loading dialog, a spinner and
// an optional text in a rounded box over a backdrop, coloured by the default builder.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {

    private final Activity activity;
    private final Builder builder = new Builder();
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void showLoading(String text) {
        dismissImmediately();
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable round = new GradientDrawable();
        round.setCornerRadius(8 * density);
        round.setColor(Color.argb(builder.roundAlpha, 0, 0, 0));
        box.setBackground(round);
        box.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(0, padding / 2, 0, 0);
            box.addView(textView);
        }

        FrameLayout backdrop = new FrameLayout(activity);
        backdrop.setBackgroundColor((builder.backAlpha << 24) | (builder.backColor & 0xFFFFFF));
        backdrop.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(backdrop);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setDimAmount(0f);
        dialog.show();
    }

    public void dismissImmediately() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Lets go of the dialog; call when the activity goes away.
     */
    public void onDetach() {
        dismissImmediately();
    }

    /**
     * Colours of the dialog: the backdrop colour and alpha, and the alpha of the dark box.
     */
    public static class Builder {

        private int backAlpha = 90;
        private int backColor = Color.BLACK;
        private int roundAlpha = 160;

        public Builder backAlpha(int alpha) {
            backAlpha = alpha;
            return this;
        }

        public Builder backColor(int color) {
            backColor = color;
            return this;
        }

        public Builder roundAlpha(int alpha) {
            roundAlpha = alpha;
            return this;
        }
    }
}
