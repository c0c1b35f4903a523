/*
 * Builds the app's modal dialogs: bottom-anchored confirm and delete prompts, a privacy-agreement
 * dialog with two clickable links, a follow-up agreement prompt, and a single-button
 * acknowledgement dialog. Each method inflates a layout, shows the dialog, then finds its views
 * and wires the clicks. The confirm-style dialogs hand the Dialog to the listener, which decides
 * whether to dismiss it. The agreement dialogs turn the first and the last "《" in a string
 * resource into spans that open WebActivity with a TAG extra naming the document.
 */
package com.evlaro.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.ui.activity.WebActivity;
import com.evlaro.android.widget.CustomPlusDialog;

/**
 * @Description: common dialog util
 */
public class CommonDialogUtil {
    /**
     * 确定取消 弹窗 回调
     */
    public interface OnButtonClickListener {
        /**
         * Receives the dialog so the handler can dismiss it. The dialogs that use this interface
         * never dismiss themselves when these buttons are clicked.
         */
        public void onLeftButtonClick(Dialog dialog);

        public void onRightButtonClick(Dialog dialog);
    }

    /**
     * 我知道了 对话框 回调
     */
    public interface OnKnowListener {
        /**
         * Called from the dismiss listener in showKnowDialog, so it runs on every way the dialog
         * closes, not only the button.
         */
        public void onKnow();
    }

    public interface OnAgreeListener {
        /**
         * Called only after the follow-up agreement dialog has been dismissed through its
         * right-hand button.
         */
        void onAgree();
    }

    public static CommonDialogUtil newInstance() {
        return new CommonDialogUtil();
    }

    /**
     * 显示弹窗
     */
    public void showCommonDialog(Context context, String title, String content, final OnButtonClickListener onButtonClickListener) {
        // Fills in fixed captions for the two buttons. The left one leads to onLeftButtonClick and
        // the right one to onRightButtonClick.
        showCommonDialog(context, title, content, "取消", "确定", onButtonClickListener);
    }

    public void showCommonDialog(Context context,
                                 String title,
                                 String content,
                                 String btn_left_text,
                                 String btn_right_text,
                                 final OnButtonClickListener onButtonClickListener) {


        // 初始化 - 创建对话框(出现到底部)
        final Dialog dialog = new Dialog(context, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.popup_page_common, null);
        dialog.setContentView(linearLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);// 设置点击空白区域消失
        dialog.setCancelable(true); // 设置能够用返回键取消
        dialog.show();

        // 标题
        TextView tv_title = linearLayout.findViewById(R.id.tv_title);
        // A null title or content shows as the text "null" because of the string concatenation.
        tv_title.setText(title + "");

        // 内容
        TextView tv_content = linearLayout.findViewById(R.id.tv_content);
        tv_content.setText(content + "");

        // 左边
        TextView tv_left = linearLayout.findViewById(R.id.tv_left);
        // Button captions are set as given, without the concatenation used for the title and
        // content.
        tv_left.setText(btn_left_text);

        // 右边
        TextView tv_right = linearLayout.findViewById(R.id.tv_right);
        tv_right.setText(btn_right_text);

        // Neither button closes the dialog; the listener must call dismiss on the dialog it
        // receives. Touch outside and the back key close it without calling the listener.
        tv_left.setOnClickListener(v -> {
            onButtonClickListener.onLeftButtonClick(dialog);
        });

        tv_right.setOnClickListener(v -> {
            onButtonClickListener.onRightButtonClick(dialog);
        });

    }

    /**
     * 显示删除数据对话框
     */
    public void showDeleteDataDialog(Context context,
                                     String title,
                                     String content,
                                     String btn_left_text,
                                     String btn_right_text,
                                     final OnButtonClickListener onButtonClickListener) {
        // 初始化 - 创建对话框(出现到底部)
        final Dialog dialog = new Dialog(context, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.popup_delete_data, null);
        // Same bottom dialog as showCommonDialog with a different layout. Only the title is set
        // here, so the content and both caption arguments are not used and the layout's own text
        // shows.
        dialog.setContentView(linearLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);// 设置点击空白区域消失
        dialog.setCancelable(true); // 设置能够用返回键取消
        dialog.show();

        // 标题
        TextView tv_title = linearLayout.findViewById(R.id.tv_title);
        tv_title.setText(title + "");

        // 左边
        TextView tv_left = linearLayout.findViewById(R.id.tv_left);

        // 右边
        TextView tv_right = linearLayout.findViewById(R.id.tv_right);

        tv_left.setOnClickListener(v -> {
            onButtonClickListener.onLeftButtonClick(dialog);
        });

        tv_right.setOnClickListener(v -> {
            onButtonClickListener.onRightButtonClick(dialog);
        });

    }

    /**
     * 同意隐私协议
     */
    public void showAgreeAppDialog(final Activity activity, final OnButtonClickListener onAppAgreeListener) {
        // Neither touch outside nor back closes this dialog. The user has to tap one of its two
        // buttons, and those handlers receive the dialog and must dismiss it themselves.
        final CustomPlusDialog dialog = new CustomPlusDialog.Builder(activity)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp300)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(false)
                .cancelAble(false)
                .view(R.layout.dialog_privacy_v2)
                .build();

        View contentView = dialog.getContentView();

        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_agree = contentView.findViewById(R.id.tv_agree);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);


        // 富文本
        String msg = activity.getString(R.string.user_privacy_desc);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(msg);


        // 点击《
        int indexOfStart = msg.indexOf("《");
        // The link span starts at the first "《" and covers six characters from there, so the
        // linked text is that bracket plus the next five characters.
        int indexOfEnd = indexOfStart + 6;
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // The TAG extra "user_agreement" is what sets this link's target apart from the
                // privacy link below.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("TAG", "user_agreement");
                activity.startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                // Calling super first keeps the default link styling. These lines then override
                // the colour and remove the underline.
                ds.setColor(Color.parseColor("#3a82f8"));
                ds.setUnderlineText(false);
            }
        }, indexOfStart, indexOfEnd, 0);

        // 点击《
        int lastIndexOfStart = msg.lastIndexOf("《");
        int lastIndexOfEnd = lastIndexOfStart + 6;
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("TAG", "privacy_policy");
                activity.startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(Color.parseColor("#3a82f8"));
                ds.setUnderlineText(false);
            }
        }, lastIndexOfStart, lastIndexOfEnd, 0);

        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the text would
        // only look styled.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        tv_content.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        dialog.show();


        // Agree maps to onRightButtonClick and cancel to onLeftButtonClick.
        tv_agree.setOnClickListener(v -> onAppAgreeListener.onRightButtonClick(dialog));
        tv_cancel.setOnClickListener(v -> onAppAgreeListener.onLeftButtonClick(dialog));
    }

    /**
     * 同意隐私协议 - 再次弹窗
     */
    public static void showAgreeDialogAgain(final Activity activity, final OnAgreeListener onAgreeListener) {
        // 初始化 - 创建对话框(出现到底部)
        final Dialog dialog = new Dialog(activity, R.style.AlertDialog_PopupWindow_transparent);
        // Follow-up prompt using the same two-link construction with a second string resource and
        // darker-blue links. Unlike showAgreeAppDialog, it can be closed by touch outside or back,
        // and it dismisses itself on either button.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.popup_page_login_alert, null);
        dialog.setContentView(linearLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        dialog.setCanceledOnTouchOutside(true);// 设置点击空白区域消失
        dialog.setCancelable(true); // 设置能够用返回键取消
        dialog.show();

        // 标题
        TextView tv_title = linearLayout.findViewById(R.id.tv_title);

        // 内容
        TextView tv_content = linearLayout.findViewById(R.id.tv_content);

        // 富文本
        String msg = activity.getString(R.string.user_privacy_desc2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(msg);

        // 点击《
        int indexOfStart = msg.indexOf("《");
        int indexOfEnd = indexOfStart + 6;
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("TAG", "user_agreement");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(Color.parseColor("#1887fb"));
                ds.setUnderlineText(false);
            }
        }, indexOfStart, indexOfEnd, 0);

        // 点击《
        int lastIndexOfStart = msg.lastIndexOf("《");
        int lastIndexOfEnd = lastIndexOfStart + 6;
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("TAG", "privacy_policy");
                activity.startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(Color.parseColor("#1887fb"));
                ds.setUnderlineText(false);
            }
        }, lastIndexOfStart, lastIndexOfEnd, 0);


        //设置titie
        tv_title.setText("用户协议与隐私政策");

        // 内容是否可以点击
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // 左边
        TextView tv_left = linearLayout.findViewById(R.id.tv_left);

        // 右边
        TextView tv_agree = linearLayout.findViewById(R.id.tv_right);

        // The left button only closes the dialog. Neither this path nor touch outside or back ever
        // calls onAgree.
        tv_left.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tv_agree.setOnClickListener(v -> {
            // The dialog is dismissed before onAgree runs, so the listener sees it already
            // closing.
            dialog.dismiss();
            onAgreeListener.onAgree();

        });
    }

    /**
     * 显示我知道了弹窗
     */
    public static void showKnowDialog(Context context, String content) {
        // Passes no listener, so closing the dialog triggers nothing further.
        showKnowDialog(context, content, null);
    }

    public static void showKnowDialog(Context context, String content, final OnKnowListener onKnowListener) {

        // 初始化 - 创建对话框(出现到底部)
        final Dialog dialog = new Dialog(context, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.popup_change_company, null);
        dialog.setContentView(linearLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);// 设置点击空白区域消失
        dialog.setCancelable(true); // 设置能够用返回键取消

        // Set before show, so every dismissal, by button, touch outside or back, calls onKnow
        // once.
        dialog.setOnDismissListener(dialog1 -> {
            if (onKnowListener != null) {
                onKnowListener.onKnow();
            }
        });
        dialog.show();

        // 确定
        TextView tv_sure = linearLayout.findViewById(R.id.tv_sure);

        // 内容
        TextView tv_content = linearLayout.findViewById(R.id.tv_content);

        tv_sure.setText("我知道了");
        // content is passed straight to setText, without the null-to-"null" concatenation the
        // other dialogs use.
        tv_content.setText(content);


        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

}
