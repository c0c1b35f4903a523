/*
 * Runs the consent step of the face flow: the user must tick an agreement checkbox before the Next
 * button opens the capture guide. The start and startForResult overloads pack five flow parameters
 * into intent extras. initData reads them back and fills in defaults, and gotoGuide passes them on
 * unchanged to FaceCaptureGuideActivity. When the guide reports RESULT_OK, that result is handed
 * back to this screen's caller and the screen closes. Each user step is sent to AppLogManager
 * through logFaceFlow, which never lets a logging failure escape.
 */
package com.evlaro.android.ui.activity.face;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.databinding.ActivityFaceAuthBinding;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.WebActivity;

import java.util.LinkedHashMap;

public class FaceAuthActivity extends BaseBindingActivity<ActivityFaceAuthBinding> {

    /**
     * Request code for the guide screen; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_FACE_CAPTURE = 0x1005;
    /**
     * These extra keys are the only link between the static starters and initData, so both sides
     * must use the same constants.
     */
    private static final String EXTRA_FACE_TYPE = "extra_face_type";
    private static final String EXTRA_ENTRY_SOURCE = "extra_entry_source";
    private static final String EXTRA_WEB_CALLBACK = "extra_web_callback";
    private static final String EXTRA_SHOULD_ID = "extra_should_id";
    private static final String EXTRA_FLOW_TRACE_ID = "extra_flow_trace_id";

    /**
     * Follows the checkbox state; the Next click handler returns early while this is false.
     */
    private boolean isAgreed = false;
    /**
     * These defaults stay in effect when initData finds no intent, and they match the values the
     * shorter start overloads fill in.
     */
    private int faceType = 0;
    private String entrySource = "me";
    private boolean webCallback = true;
    private String shouldId = "";
    private String flowTraceId = "";

    /**
     * Each shorter overload adds defaults and delegates, so every path ends in the six-argument
     * start or the seven-argument startForResult.
     */
    public static void start(Activity activity) {
        start(activity, 0, "me");
    }

    public static void start(Activity activity, int faceType, String entrySource) {
        start(activity, faceType, entrySource, true);
    }

    public static void start(Activity activity, int faceType, String entrySource, boolean webCallback) {
        start(activity, faceType, entrySource, webCallback, "", "");
    }

    /**
     * Plain launch: nothing listens for a result, so the guide's RESULT_OK, forwarded by
     * onActivityResult, is not delivered back to the caller.
     */
    public static void start(
            Activity activity,
            int faceType,
            String entrySource,
            boolean webCallback,
            String shouldId,
            String flowTraceId) {
        Intent intent = new Intent(activity, FaceAuthActivity.class);
        intent.putExtra(EXTRA_FACE_TYPE, faceType);
        intent.putExtra(EXTRA_ENTRY_SOURCE, entrySource);
        intent.putExtra(EXTRA_WEB_CALLBACK, webCallback);
        intent.putExtra(EXTRA_SHOULD_ID, shouldId);
        intent.putExtra(EXTRA_FLOW_TRACE_ID, flowTraceId);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity activity, int faceType, String entrySource, int requestCode) {
        startForResult(activity, faceType, entrySource, true, requestCode);
    }

    public static void startForResult(
            Activity activity,
            int faceType,
            String entrySource,
            boolean webCallback,
            int requestCode) {
        startForResult(activity, faceType, entrySource, webCallback, "", "", requestCode);
    }

    /**
     * Same extras as start, but the caller later receives the guide's successful result through
     * its own onActivityResult with requestCode.
     */
    public static void startForResult(
            Activity activity,
            int faceType,
            String entrySource,
            boolean webCallback,
            String shouldId,
            String flowTraceId,
            int requestCode) {
        Intent intent = new Intent(activity, FaceAuthActivity.class);
        intent.putExtra(EXTRA_FACE_TYPE, faceType);
        intent.putExtra(EXTRA_ENTRY_SOURCE, entrySource);
        intent.putExtra(EXTRA_WEB_CALLBACK, webCallback);
        intent.putExtra(EXTRA_SHOULD_ID, shouldId);
        intent.putExtra(EXTRA_FLOW_TRACE_ID, flowTraceId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public ActivityFaceAuthBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_face_auth);
    }

    @Override
    public void initView() {
        // The label shows two colours built by buildAgreeText instead of a plain string resource.
        TextView agreeLabel = mBinding.getRoot().findViewById(R.id.agreeLabel);
        agreeLabel.setText(buildAgreeText());

        CheckBox agreeCheckbox = mBinding.getRoot().findViewById(R.id.agreeCheckbox);
        // Each toggle logs the new state and then updates the Next button, so the button's enabled
        // state and background always follow the checkbox.
        agreeCheckbox.setOnCheckedChangeListener((buttonView, checked) -> {
            isAgreed = checked;
            LinkedHashMap<String, Object> data = new LinkedHashMap<>();
            data.put("isAgreed", checked);
            logFaceFlow("FACE_FLOW_AUTH_TOGGLE_AGREE", data);
            // The button is looked up again on every toggle rather than held in a field.
            Button nextButton = mBinding.getRoot().findViewById(R.id.nextButton);
            nextButton.setEnabled(isAgreed);
            nextButton.setBackgroundResource(
                    isAgreed ? R.drawable.shape_face_btn_able : R.drawable.shape_face_btn_unable
            );
        });

        // Tapping the label opens the privacy page in WebActivity; the TAG extra tells that screen
        // which page to show.
        agreeLabel.setOnClickListener(v -> {
            logFaceFlow("FACE_FLOW_AUTH_OPEN_PRIVACY", null);
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("TAG", "privacy_policy");
            startActivity(intent);
        });

        mBinding.getRoot().findViewById(R.id.nextButton).setOnClickListener(v -> {
            // Checked again here, so a click that arrives while the box is unticked does nothing.
            if (!isAgreed) {
                return;
            }
            logFaceFlow("FACE_FLOW_AUTH_NEXT", null);
            gotoGuide();
        });
    }

    /**
     * Passes every flow parameter through, so the guide logs and reports under the same trace and
     * entry source.
     */
    private void gotoGuide() {
        FaceCaptureGuideActivity.startForResult(
                this,
                faceType,
                entrySource,
                webCallback,
                shouldId,
                flowTraceId,
                REQUEST_FACE_CAPTURE
        );
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // getStringExtra returns null for a missing key, so the string fields are normalised below
        // before anything reads them.
        faceType = intent.getIntExtra(EXTRA_FACE_TYPE, 0);
        entrySource = intent.getStringExtra(EXTRA_ENTRY_SOURCE);
        webCallback = intent.getBooleanExtra(EXTRA_WEB_CALLBACK, true);
        shouldId = intent.getStringExtra(EXTRA_SHOULD_ID);
        flowTraceId = intent.getStringExtra(EXTRA_FLOW_TRACE_ID);
        // An empty entry source falls back to "me", as the no-argument start does, while the two
        // ids only fall back to an empty string.
        if (entrySource == null || entrySource.length() == 0) {
            entrySource = "me";
        }
        if (shouldId == null) {
            shouldId = "";
        }
        if (flowTraceId == null) {
            flowTraceId = "";
        }
        // Logged after the fields are normalised, so the open event carries the launch parameters
        // rather than the defaults.
        logFaceFlow("FACE_FLOW_AUTH_OPEN", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is forwarded, with its data unchanged; a cancelled or failed
        // guide leaves the user on this screen.
        if (requestCode == REQUEST_FACE_CAPTURE && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public String returnTitle() {
        return "人脸信息获取授权";
    }

    /**
     * The first seven characters (the agreement prefix) are grey and the rest, the bracketed
     * policy title, is blue; the whole string is 14dp.
     */
    private SpannableString buildAgreeText() {
        String text = "我已阅读并同意《打卡隐私声明》";
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.face_subtitle));
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue));
        // The true flag makes 14 a dip value, so the size scales with screen density.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(14, true);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colours from spreading onto text inserted at either
        // edge.
        spannableString.setSpan(grayColorSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueColorSpan, 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(textSizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void logFaceFlow(String action, LinkedHashMap<String, Object> extra) {
        try {
            // Without a flow trace id, each call asks AppLogManager for a new trace id, so events
            // from one visit are not grouped under a shared id.
            String traceId = TextUtils.isEmpty(flowTraceId) ? AppLogManager.getInstance().newTraceId() : flowTraceId;
            BizPayload payload = new BizPayload();
            payload.setAction(action);

            LinkedHashMap<String, Object> data = new LinkedHashMap<>();
            // The numeric type is logged twice: once as the label chosen by
            // FaceFlowConstants.isClockIn ("clockIn" or "enroll") and once as the raw value.
            data.put("faceType", FaceFlowConstants.isClockIn(faceType)
                    ? "clockIn"
                    : "enroll");
            data.put("faceTypeValue", faceType);
            data.put("entrySource", entrySource);
            data.put("webCallback", webCallback);
            // Only whether shouldId is set is reported, not its value.
            data.put("hasShouldId", !TextUtils.isEmpty(shouldId));
            // The caller's extra map is merged last, so any key it shares with the base fields
            // replaces them; for example, the toggle handler adds "isAgreed" here.
            if (extra != null && !extra.isEmpty()) {
                data.putAll(extra);
            }
            payload.setData(data);

            // Every event from this screen goes out under the "H5" category.
            AppLogManager.getInstance().logBiz("H5", traceId, payload);
        } catch (Throwable ignored) {
            // 录入日志不能影响正常跳转链路，这里静默降级。
        }
    }
}
