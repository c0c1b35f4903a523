/*
 * Lets the user report a message. The launching intent supplies the user, company, reporter and
 * message content, and one of four radio buttons picks the reason. The submit button sends
 * everything through the presenter. reasonId stays 0 until a radio button is checked, and submit
 * refuses while it is 0. On success the screen shows a toast and closes; if any intent value is
 * missing, it only logs and sends nothing.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityMessageReportBinding;
import com.evlaro.android.mvp.contract.MessageReportContract;
import com.evlaro.android.mvp.presenter.MessageReportPresenter;
import com.evlaro.android.utils.TokenManager;

import java.util.HashMap;

public class MessageReportActivity extends BaseBindingActivity<ActivityMessageReportBinding> implements MessageReportContract.View {

    private static final String TAG = "MessageReportActivity";
    private String userId;
    private String companyId;
    private String reportFromUserId;
    private String reportContent;
    private MessageReportPresenter messageReportPresenter;
    /**
     * 0 means no reason chosen and is what the submit button checks for; the radio listener
     * replaces it with 1 to 4.
     */
    private int reasonId = 0;

    @Override
    public ActivityMessageReportBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_message_report);
    }

    @Override
    public void initPresenter() {
        messageReportPresenter = new MessageReportPresenter(this);
    }

    @Override
    public void initView() {
        // Maps radio1..radio4 to 1..4; a checked id outside these four leaves reasonId at its
        // previous value.
        mBinding.groupReason.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio1:
                    reasonId = 1;
                    break;

                case R.id.radio2:
                    reasonId = 2;
                    break;

                case R.id.radio3:
                    reasonId = 3;
                    break;

                case R.id.radio4:
                    reasonId = 4;
                    break;
            }
        });

        mBinding.btSubmit.setOnClickListener(v -> {
            // Without a chosen reason, the user gets a toast asking them to pick one, and no
            // request is made.
            if (reasonId == 0) {
                ToastUtils.show("请选择举报理由再提交");
            } else {
                reportMessage();
            }
        });
    }

    @Override
    public void initData() {
        // reportMessage reads the fields filled here, so the extras must be loaded before the user
        // can submit.
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        companyId = intent.getStringExtra("companyId");
        reportFromUserId = intent.getStringExtra("reportFromUserId");
        reportContent = intent.getStringExtra("reportContent");
    }

    private void reportMessage() {
        // All four extras must be non-empty; otherwise the request is dropped with only a debug
        // log, and the user sees no feedback.
        if (TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(companyId)
                || TextUtils.isEmpty(reportFromUserId)
                || TextUtils.isEmpty(reportContent)) {
            Log.d(TAG, "参数信息不完整");

        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("companyId", companyId);
            params.put("reportFromUserId", reportFromUserId);
            params.put("reportContent", reportContent);
            // The reason is sent as a decimal string, e.g. checking radio3 sends "3".
            params.put("reportReason", reasonId + "");
            // The presenter receives the map returned by TokenManager.addTokens rather than params
            // directly.
            HashMap<String, String> signMap = TokenManager.addTokens(params);
            messageReportPresenter.messageReport(signMap);
        }
    }

    @Override
    public void messageReportSuccess() {
        ToastUtils.show("举报信息提交成功");
        // Closing the screen after the success toast returns the user to whatever launched it.
        finish();
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "举报";
    }
}
