/*
 * Builds the "+" menu popup in code as a vertical list of five text rows, each wired to one
 * OnPopWindowItemClickListener method. showPopupWindow dims the host activity's window and drops
 * the menu below an anchor. Every way of closing, whether a row tap or a touch outside, ends in
 * the dismiss listener, which restores full opacity. Rows close the popup before running their
 * action.
 */
package com.evlaro.android.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.utils.DensityUtil;

/**
 * @Description: the "+" menu of the main tabs: start chat, create group, add friend, scan, publish circle
 */
public class MorePopWindow extends PopupWindow {

    public interface OnPopWindowItemClickListener {
        void onStartChartClick();

        void onCreateGroupClick();

        void onAddFriendClick();

        void onScanClick();

        void onPublishCircleClick();
    }

    /**
     * Kept after construction to create the rows and to change the window's alpha.
     */
    private final Activity activity;

    public MorePopWindow(Activity activity, OnPopWindowItemClickListener listener) {
        super(activity);
        this.activity = activity;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        addItem(content, "发起聊天", listener::onStartChartClick);
        addItem(content, "创建群聊", listener::onCreateGroupClick);
        addItem(content, "添加好友", listener::onAddFriendClick);
        addItem(content, "扫一扫", listener::onScanClick);
        addItem(content, "发布同事圈", listener::onPublishCircleClick);

        setContentView(content);
        setWidth((int) activity.getResources().getDimension(R.dimen.seal_main_title_popup_width));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, allowing outside touches and having a non-null background together let
        // a touch outside or the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This runs on every dismissal, so the dimming is always undone.
        setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    /**
     * 显示在 anchor 下方，同时把页面背景调暗到 alpha
     */
    public void showPopupWindow(View anchor, float alpha, int xOffset, int yOffset) {
        // The page is dimmed before the popup shows. For example, alpha 0.7 leaves the page at 70%
        // until dismiss sets it back to 1.0.
        setBackgroundAlpha(alpha);
        showAsDropDown(anchor, xOffset, yOffset);
    }

    private void addItem(LinearLayout content, String text, Runnable action) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(15);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dp2px(activity, 16);
        item.setPadding(padding, 0, padding, 0);
        item.setOnClickListener(v -> {
            // Dismissing first restores the page alpha and closes the menu before the action may
            // open another screen.
            dismiss();
            action.run();
        });
        // Each row is full width and 48dp tall with 16dp side padding, converted to pixels for the
        // current density.
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 48)));
    }

    private void setBackgroundAlpha(float alpha) {
        // This changes the alpha of the whole activity window, not only its content view.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
