/*
 * Bottom-anchored, full-width comment input dialog. onCreateDialog builds the window, hooks up the
 * send button and a text watcher, sets the hint and pops up the keyboard shortly after, and
 * onStart sets the dim level. Tapping send with text passes it to the registered listener; with
 * empty text it closes the dialog. The hint and listener must be set before the dialog is created
 * and send is tapped.
 */
package com.evlaro.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evlaro.android.R;
import com.evlaro.android.interfaces.TextWatcherSimple;

import java.util.Timer;
import java.util.TimerTask;

public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {
    private Dialog mDialog;
    private TextView tvSend;
    private EditText commentEditText;
    OnSendButtonClickListener onSendButtonClickListener;
    /**
     * Read once in onCreateDialog as the hint, so it must be set before the dialog is shown; null
     * or empty falls back to the default hint.
     */
    private String replayName;

    public void setReplayName(String replayName) {
        this.replayName = replayName;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is set before the lookups below, which search this layout.
        mDialog.setContentView(R.layout.item_circle_comment_edit);
        //设置点击空白处关闭dialog
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        //设置dialog显示位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        //获取评论内容的对象
        commentEditText = mDialog.findViewById(R.id.et_comment);
        tvSend = mDialog.findViewById(R.id.tv_send);
        setSoftKeyboard();
        tvSend.setOnClickListener(this);
        // Keeps send disabled with the unable background while the text is empty and enabled with
        // the able one otherwise; it reacts only to text changes, not to the initial state.
        commentEditText.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvSend.setEnabled(false);
                    tvSend.setBackgroundResource(R.drawable.shape_blue_unable_6);
                } else {
                    tvSend.setEnabled(true);
                    tvSend.setBackgroundResource(R.drawable.shape_blue_able_6);
                }
            }
        });
        if (!TextUtils.isEmpty(replayName)) {
            commentEditText.setHint(replayName);
        } else {
            commentEditText.setHint("评论");

        }
        // Resizing keeps the bottom-anchored input above the soft keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return mDialog;

    }

    //背景透明度调节
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Set in onStart because the dialog window exists by then; 0.3 dims the screen behind only
        // lightly.
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            if (TextUtils.isEmpty(commentEditText.getText().toString())) {
                dismiss();
            } else {
                // There is no null check, so a listener must be set before send is tapped with
                // text; the dialog stays open after sending.
                onSendButtonClickListener.onSendClick(commentEditText.getText().toString());
            }
        }
    }

    public void setOnSendButtonClickListener(OnSendButtonClickListener onSendButtonClickListener) {
        this.onSendButtonClickListener = onSendButtonClickListener;
    }

    public interface OnSendButtonClickListener {
        void onSendClick(String contentStr);
    }


    private void setSoftKeyboard() {
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        //设置弹出软键盘
        Timer timer = new Timer();
        // Runs on the Timer's own thread 110 ms later and calls getActivity() there, so the
        // fragment must still be attached at that time.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 110);


    }


}
