/*
 * Shows the outcome of a face enrollment or clock-in attempt and hands a result back to the screen
 * that opened it. Callers use the start, startWithTrace, startForResult or startForResultWithTrace
 * overloads, which fill in defaults and all end in startInternal, where every value is packed as
 * an intent extra. initView reads the extras back, repairs nulls, logs the opening and draws the
 * layout for the current status. SUCCESS and FAILURE_BACKUP run a three-second countdown on a
 * main-thread handler that ends in finishWithResult. Limit statuses first show a dialog whose
 * callback starts that countdown, and the plain failure status waits for the user. The back key,
 * the back icon and the action button all route through the same status checks, and each of these
 * steps is logged through logFaceFlow.
 */
package com.evlaro.android.ui.activity.face;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.databinding.ActivityFaceRecognitionResultBinding;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.utils.CommonDialogUtil;
import com.evlaro.android.utils.NetworkProgressUtil;

import java.util.LinkedHashMap;

/**
 * 人脸识别结果页
 *
 * <p>状态:
 * <ul>
 *   <li>{@link #STATUS_RECOGNIZING} - 识别中</li>
 *   <li>{@link #STATUS_SUCCESS} - 识别成功(3秒后自动返回上层)</li>
 *   <li>{@link #STATUS_FAILURE} - 识别失败(可再试一次)</li>
 *   <li>{@link #STATUS_FAILURE_BACKUP} - 识别失败(返回上层走备用流程)</li>
 *   <li>{@link #STATUS_LIMIT_REACHED} - 累计失败达上限</li>
 *   <li>{@link #STATUS_DAILY_LIMIT_REACHED} - 单日失败达上限</li>
 * </ul>
 */
public class FaceRecognitionResultActivity extends BaseBindingActivity<ActivityFaceRecognitionResultBinding> {

    /**
     * Public keys, so the opener can read the status and face picture URL back from the result
     * intent built in finishWithResult; the other extras use literal key strings.
     */
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_STATUS_SUBTITLE = "extra_status_subtitle";
    public static final String EXTRA_FACE_PIC_URL = "extra_face_pic_url";
    /**
     * Statuses travel as int extras. A value outside 0 to 5 matches no case in applyStatusContent
     * or onActionButtonTapped, so it leaves the layout and the button action untouched.
     */
    public static final int STATUS_RECOGNIZING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 2;
    public static final int STATUS_FAILURE_BACKUP = 3;
    public static final int STATUS_LIMIT_REACHED = 4;
    public static final int STATUS_DAILY_LIMIT_REACHED = 5;

    /** 倒计时秒数 */
    private static final int COUNTDOWN_SECONDS = 3;
    /**
     * Picked by currentLimitAlertMessage: the first two are for enrollment limits, and the third
     * is for either limit in the clock-in flow.
     */
    private static final String ENROLL_LIMIT_ALERT_MESSAGE = "人脸录入总次数已达上限，暂无法录入，请联系管理员重置";
    private static final String ENROLL_DAILY_LIMIT_ALERT_MESSAGE = "今日人脸录入次数已达上限，请次日再试或联系管理员重置";
    private static final String COMPARE_DAILY_LIMIT_ALERT_MESSAGE = "人脸打卡失败次数已达上限";

    /**
     * Starts as the intent status, but initView turns STATUS_RECOGNIZING into STATUS_FAILURE. This
     * value then drives the layout, the countdown, the button action and the returned result.
     */
    private int currentStatus;
    /**
     * Read from the intent and only reported in the open log event.
     */
    private int failureCount;
    /**
     * May be null. Both failure statuses fall back to built-in text when it is empty, while the
     * limit statuses show it exactly as given.
     */
    private String statusSubtitle;
    /**
     * Chooses clock-in or enrollment wording through FaceFlowConstants.isClockIn; it is 0 when the
     * extra is absent.
     */
    private int faceType = 0;
    /** 来源，如 me / web */
    private String entrySource = "me";
    /**
     * Only logged and echoed back in the result intent; nothing on this screen branches on it.
     */
    private boolean webCallback = true;
    /**
     * Only its presence is logged, as hasShouldId. After initView it is never null.
     */
    private String shouldId = "";
    /**
     * Links this screen's log events to the caller's trace. When it is empty, logFaceFlow creates
     * a new trace id for each event.
     */
    private String flowTraceId = "";
    /**
     * Set in initView when the status is one of the two limit statuses.
     */
    private boolean enrollLimitReached;
    /**
     * May be null. It is forwarded in the result intent and appears in logs only as the
     * hasFacePicUrl flag.
     */
    private String successFacePicUrl;

    /**
     * Non-null only while a scan animation exists; stopScanAnimation cancels it and clears the
     * field.
     */
    private ObjectAnimator scanAnimator;
    /**
     * Bound to the main looper so countdown ticks update views on the UI thread. onDestroy clears
     * every message pending on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int remainingSeconds = COUNTDOWN_SECONDS;
    /**
     * Runs once per second and reposts itself. Trace from 3: the first tick sets 2 and redraws the
     * label, the second sets 1, and the third reaches 0 and calls finishWithResult. The screen
     * therefore closes about three seconds after startCountdown.
     */
    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            if (remainingSeconds <= 0) {
                finishWithResult();
            } else {
                updateCountdownLabel();
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Each start and startForResult overload fills the next missing argument with a default until
     * startInternal is reached. The defaults are faceType 0, entrySource "me", webCallback true,
     * shouldId "", statusSubtitle null, facePicUrl null and flowTraceId "".
     */
    public static void start(Activity activity, int status, int failureCount, String imagePath) {
        start(activity, status, failureCount, imagePath, 0,
                "me");
    }

    public static void start(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource) {
        start(activity, status, failureCount, imagePath, faceType, entrySource, true);
    }

    public static void start(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback) {
        start(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, "");
    }

    public static void start(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId) {
        start(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, shouldId, null);
    }

    public static void start(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId, String statusSubtitle) {
        startInternal(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, shouldId, statusSubtitle, null, "", false, 0);
    }

    public static void start(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId, String statusSubtitle, String facePicUrl) {
        startInternal(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, shouldId, statusSubtitle, facePicUrl, "", false, 0);
    }

    /**
     * The only plain-start variant that carries the caller's trace id, so this screen's log events
     * join the caller's trace.
     */
    public static void startWithTrace(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId, String statusSubtitle, String facePicUrl, String flowTraceId) {
        startInternal(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, shouldId, statusSubtitle, facePicUrl, flowTraceId, false, 0);
    }

    /**
     * Same defaults as the start overloads, but launched under requestCode. The caller gets
     * finishWithResult's intent with RESULT_OK, or no data when the screen closes through a plain
     * finish.
     */
    public static void startForResult(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, int requestCode) {
        startForResult(activity, status, failureCount, imagePath, faceType, entrySource, true, requestCode);
    }

    public static void startForResult(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, int requestCode) {
        startForResult(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, "", requestCode);
    }

    public static void startForResult(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId, int requestCode) {
        startForResult(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, shouldId, null, requestCode);
    }

    public static void startForResult(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId, String statusSubtitle, int requestCode) {
        startInternal(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, shouldId, statusSubtitle, null, "", true, requestCode);
    }

    public static void startForResult(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId, String statusSubtitle, String facePicUrl, int requestCode) {
        startInternal(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, shouldId, statusSubtitle, facePicUrl, "", true, requestCode);
    }

    public static void startForResultWithTrace(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId, String statusSubtitle, String facePicUrl, String flowTraceId, int requestCode) {
        startInternal(activity, status, failureCount, imagePath, faceType, entrySource, webCallback, shouldId, statusSubtitle, facePicUrl, flowTraceId, true, requestCode);
    }

    /**
     * Stores each argument as an extra, including null strings, which initView later repairs.
     * forResult chooses between startActivityForResult and startActivity; in the second case
     * requestCode is ignored.
     */
    private static void startInternal(Activity activity, int status, int failureCount, String imagePath, int faceType, String entrySource, boolean webCallback, String shouldId, String statusSubtitle, String facePicUrl, String flowTraceId, boolean forResult, int requestCode) {
        Intent intent = new Intent(activity, FaceRecognitionResultActivity.class);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra("extra_failure_count", failureCount);
        intent.putExtra("extra_image_path", imagePath);
        intent.putExtra("extra_face_type", faceType);
        intent.putExtra("extra_entry_source", entrySource);
        intent.putExtra("extra_web_callback", webCallback);
        intent.putExtra("extra_should_id", shouldId);
        intent.putExtra(EXTRA_STATUS_SUBTITLE, statusSubtitle);
        intent.putExtra(EXTRA_FACE_PIC_URL, facePicUrl);
        intent.putExtra("extra_flow_trace_id", flowTraceId);
        if (forResult) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public ActivityFaceRecognitionResultBinding createDataBinding(Bundle savedInstanceState) {
        // Inflates the layout and sets it as this activity's content view; the views looked up
        // through mBinding.getRoot() come from it.
        return DataBindingUtil.setContentView(this, R.layout.activity_face_recognition_result);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public String returnTitle() {
        // Reads the face type from the intent rather than the field, so the title does not depend
        // on whether initView has already copied it.
        return FaceFlowConstants.isClockIn(resolveFaceTypeFromIntent()) ? "人脸识别" : "人脸录入";
    }

    @Override
    public void onBackPressed() {
        // Skips the default finish so the system back key follows the same status rules as the
        // back icon.
        onBackTapped();
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // STATUS_RECOGNIZING is the default when no status was passed. The other reads use the
        // same defaults as the start overloads, and the null repairs below leave statusSubtitle
        // and successFacePicUrl possibly null.
        currentStatus = intent.getIntExtra(EXTRA_STATUS, STATUS_RECOGNIZING);
        failureCount = intent.getIntExtra("extra_failure_count", 0);
        faceType = intent.getIntExtra("extra_face_type", 0);
        entrySource = intent.getStringExtra("extra_entry_source");
        webCallback = intent.getBooleanExtra("extra_web_callback", true);
        shouldId = intent.getStringExtra("extra_should_id");
        flowTraceId = intent.getStringExtra("extra_flow_trace_id");
        statusSubtitle = intent.getStringExtra(EXTRA_STATUS_SUBTITLE);
        successFacePicUrl = intent.getStringExtra(EXTRA_FACE_PIC_URL);
        if (entrySource == null || entrySource.length() == 0) {
            entrySource = "me";
        }
        if (shouldId == null) {
            shouldId = "";
        }
        if (flowTraceId == null) {
            flowTraceId = "";
        }
        // Logged before the status is rewritten below, so the open event records the status
        // exactly as it was passed in.
        LinkedHashMap<String, Object> openExtra = new LinkedHashMap<>();
        openExtra.put("status", currentStatus);
        openExtra.put("failureCount", failureCount);
        openExtra.put("hasFacePicUrl", !TextUtils.isEmpty(successFacePicUrl));
        logFaceFlow("FACE_FLOW_RESULT_OPEN", null, openExtra);
        // Dismisses any progress indicator still showing when this screen opens.
        NetworkProgressUtil.dismissProgress();
        applyStatusContent();
        // The back icon may be absent from the layout, which only skips its listener. actionButton
        // is used without a null check, so the layout must contain it.
        View ivBack = mBinding.getRoot().findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackTapped());
        }
        Button actionButton = mBinding.getRoot().findViewById(R.id.actionButton);
        actionButton.setOnClickListener(v -> onActionButtonTapped());

        // A recognizing status is not kept: it is drawn once above, then replaced by
        // STATUS_FAILURE and redrawn, so the screen ends in the retry failure state.
        if (currentStatus == STATUS_RECOGNIZING) {
            currentStatus = STATUS_FAILURE;
            applyStatusContent();
        }
        // Limit statuses show the alert first and start the countdown only through the dialog
        // callback. SUCCESS and FAILURE_BACKUP start it at once, and STATUS_FAILURE gets no
        // countdown and waits for the button or back.
        if (isLimitStatus(currentStatus)) {
            enrollLimitReached = true;
            showLimitAlert();
        } else if (shouldStartCountdown(currentStatus)) {
            startCountdown();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every regained focus dismisses the progress indicator again. The scan animation starts
        // only while the status is still STATUS_RECOGNIZING.
        if (hasFocus) {
            NetworkProgressUtil.dismissProgress();
        }
        if (hasFocus && currentStatus == STATUS_RECOGNIZING) {
            startScanAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScanAnimation();
        // Dropping every pending callback keeps a queued countdownTick from calling
        // finishWithResult after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    // ---- 状态展示 ----

    private void applyStatusContent() {
        // Looks up each view again on every call and sets all of them for the current status, so a
        // second call simply redraws. The countdown statuses show the timer label and a return
        // button, while STATUS_FAILURE hides the label and offers a retry.
        View avatarCircleView = mBinding.getRoot().findViewById(R.id.avatarCircleView);
        ImageView avatarPlaceholderImageView = mBinding.getRoot().findViewById(R.id.avatarPlaceholderImageView);
        ImageView dividerImageView = mBinding.getRoot().findViewById(R.id.dividerImageView);
        View scanLineView = mBinding.getRoot().findViewById(R.id.scanLineView);
        ImageView statusIconView = mBinding.getRoot().findViewById(R.id.statusIconView);
        TextView titleLabel = mBinding.getRoot().findViewById(R.id.titleLabel);
        TextView subtitleLabel = mBinding.getRoot().findViewById(R.id.subtitleLabel);
        TextView countdownLabel = mBinding.getRoot().findViewById(R.id.countdownLabel);
        Button actionButton = mBinding.getRoot().findViewById(R.id.actionButton);

        switch (currentStatus) {
            case STATUS_RECOGNIZING:
                avatarCircleView.setBackgroundResource(R.drawable.shape_face_avatar_circle);
                avatarPlaceholderImageView.setImageResource(R.mipmap.icon_face_placeholder);
                avatarPlaceholderImageView.setVisibility(View.VISIBLE);
                dividerImageView.setVisibility(View.VISIBLE);
                scanLineView.setVisibility(View.VISIBLE);
                statusIconView.setVisibility(View.GONE);
                titleLabel.setText("人脸识别中，请稍候");
                subtitleLabel.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                countdownLabel.setVisibility(View.GONE);
                break;
            case STATUS_SUCCESS:
                avatarCircleView.setBackgroundResource(R.drawable.shape_face_avatar_circle_success);
                avatarPlaceholderImageView.setImageResource(R.mipmap.icon_face_success);
                avatarPlaceholderImageView.setVisibility(View.VISIBLE);
                dividerImageView.setVisibility(View.GONE);
                scanLineView.setVisibility(View.GONE);
                statusIconView.setImageResource(R.mipmap.icon_check_success);
                statusIconView.setVisibility(View.VISIBLE);
                titleLabel.setText(isClockInFlow() ? "人脸打卡成功" : "人脸录入成功");
                subtitleLabel.setText(isClockInFlow() ? "人脸信息验证通过，已自动打卡成功" : "人脸信息已录入，此人脸信息将用于打卡时的身份验证");
                subtitleLabel.setVisibility(View.VISIBLE);
                actionButton.setText("直接返回");
                actionButton.setVisibility(View.VISIBLE);
                countdownLabel.setVisibility(View.VISIBLE);
                // Draws the label from the current remainingSeconds; startCountdown later resets
                // it to the full count.
                updateCountdownLabel();
                break;
            case STATUS_FAILURE:
                avatarCircleView.setBackgroundResource(R.drawable.shape_face_avatar_circle_failure);
                avatarPlaceholderImageView.setImageResource(R.mipmap.icon_face_failure);
                avatarPlaceholderImageView.setVisibility(View.VISIBLE);
                dividerImageView.setVisibility(View.GONE);
                scanLineView.setVisibility(View.GONE);
                statusIconView.setImageResource(R.mipmap.icon_cross_failure);
                statusIconView.setVisibility(View.VISIBLE);
                titleLabel.setText(isClockInFlow() ? "人脸识别打卡失败" : "人脸录入失败");
                // A caller-supplied subtitle wins. An empty or null one falls back to the built-in
                // clock-in or enrollment text.
                if (!TextUtils.isEmpty(statusSubtitle)) {
                    subtitleLabel.setText(statusSubtitle);
                } else {
                    subtitleLabel.setText(isClockInFlow() ? "人脸信息与之前录入的人脸不匹配" : "人脸录入未通过，请正对镜头重试");
                }
                subtitleLabel.setVisibility(View.VISIBLE);
                actionButton.setText("再试一次");
                actionButton.setVisibility(View.VISIBLE);
                countdownLabel.setVisibility(View.GONE);
                break;
            case STATUS_FAILURE_BACKUP:
                avatarCircleView.setBackgroundResource(R.drawable.shape_face_avatar_circle_failure);
                avatarPlaceholderImageView.setImageResource(R.mipmap.icon_face_failure);
                avatarPlaceholderImageView.setVisibility(View.VISIBLE);
                dividerImageView.setVisibility(View.GONE);
                scanLineView.setVisibility(View.GONE);
                statusIconView.setImageResource(R.mipmap.icon_cross_failure);
                statusIconView.setVisibility(View.VISIBLE);
                titleLabel.setText(isClockInFlow() ? "人脸识别打卡失败" : "人脸录入失败");
                if (!TextUtils.isEmpty(statusSubtitle)) {
                    subtitleLabel.setText(statusSubtitle);
                } else {
                    subtitleLabel.setText(isClockInFlow() ? "人脸信息与之前录入的人脸不匹配" : "人脸录入未通过");
                }
                subtitleLabel.setVisibility(View.VISIBLE);
                actionButton.setText("直接返回");
                actionButton.setVisibility(View.VISIBLE);
                countdownLabel.setVisibility(View.VISIBLE);
                updateCountdownLabel();
                break;
            // Both limit statuses share one layout. The subtitle has no fallback here, so a null
            // value leaves the label empty.
            case STATUS_LIMIT_REACHED:
            case STATUS_DAILY_LIMIT_REACHED:
                avatarCircleView.setBackgroundResource(R.drawable.shape_face_avatar_circle_failure);
                avatarPlaceholderImageView.setImageResource(R.mipmap.icon_face_failure);
                avatarPlaceholderImageView.setVisibility(View.VISIBLE);
                dividerImageView.setVisibility(View.GONE);
                scanLineView.setVisibility(View.GONE);
                statusIconView.setImageResource(R.mipmap.icon_cross_failure);
                statusIconView.setVisibility(View.VISIBLE);
                titleLabel.setText(isClockInFlow() ? "人脸识别打卡失败" : "人脸录入失败");
                subtitleLabel.setText(statusSubtitle);
                subtitleLabel.setVisibility(View.VISIBLE);
                actionButton.setText("直接返回");
                actionButton.setVisibility(View.VISIBLE);
                countdownLabel.setVisibility(View.VISIBLE);
                updateCountdownLabel();
                break;
        }
    }

    // ---- 扫描动画 ----

    private void startScanAnimation() {
        View scanLineView = mBinding.getRoot().findViewById(R.id.scanLineView);
        View avatarCircleView = mBinding.getRoot().findViewById(R.id.avatarCircleView);
        if (scanLineView == null || avatarCircleView == null) {
            return;
        }
        // Posting defers the measurement until the views are laid out, so getHeight returns real
        // sizes.
        scanLineView.post(() -> {
            int circleHeight = avatarCircleView.getHeight();
            int lineHeight = scanLineView.getHeight();
            // 动画范围: 从圆圈顶部 padding 到底部 padding
            int paddingTop = (int) (50 * getResources().getDisplayMetrics().density);
            int paddingBottom = (int) (50 * getResources().getDisplayMetrics().density);
            int travelDistance = circleHeight - paddingTop - paddingBottom - lineHeight;
            // A circle too small for both paddings and the line gives zero or negative travel, and
            // then no animator is created.
            if (travelDistance <= 0) {
                return;
            }
            scanLineView.setTranslationY(0);
            scanAnimator = ObjectAnimator.ofFloat(scanLineView, "translationY", 0, travelDistance);
            scanAnimator.setDuration(1500);
            // REVERSE with INFINITE sweeps down in 1500 ms and back up in 1500 ms, repeating until
            // the animator is cancelled.
            scanAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            scanAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.start();
        });
    }

    /**
     * Nulling the field after cancel makes a later call, such as the one in onDestroy, do nothing.
     */
    private void stopScanAnimation() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
    }

    // ---- 倒计时 ----

    private void startCountdown() {
        // Removing any queued tick first keeps two tick chains from running at once, which would
        // decrement remainingSeconds twice per second.
        mainHandler.removeCallbacks(countdownTick);
        remainingSeconds = COUNTDOWN_SECONDS;
        updateCountdownLabel();
        // The first tick is one second away, so the label shows the full COUNTDOWN_SECONDS before
        // anything is decremented.
        mainHandler.postDelayed(countdownTick, 1000);
    }

    /**
     * Builds text such as "3秒自动返回". numberLen is the digit count, which is 1 for every value from
     * 9 down to 1, so only the leading digits get the blue span.
     */
    private void updateCountdownLabel() {
        TextView countdownLabel = mBinding.getRoot().findViewById(R.id.countdownLabel);
        // A missing label skips the redraw but does not stop the countdown.
        if (countdownLabel == null) {
            return;
        }
        String text = remainingSeconds + "秒自动返回";
        SpannableString spannableString = new SpannableString(text);

        String numberStr = String.valueOf(remainingSeconds);
        int numberLen = numberStr.length();

        // 整段用副标题色，数字部分高亮
        spannableString.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.face_subtitle)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.text_blue)), 0, numberLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With dip set to true, the whole text is sized at 14 dp.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countdownLabel.setText(spannableString);
    }

    // ---- 动作 ----

    private void onBackTapped() {
        // Cancelling the tick first keeps it from firing while the screen is already finishing.
        mainHandler.removeCallbacks(countdownTick);
        // 倒计时类状态直接返回上层;其余返回重新采集
        if (shouldStartCountdown(currentStatus)) {
            // Countdown statuses return a result just as the timer would. STATUS_FAILURE and any
            // other value finish without setting a result.
            logFaceFlow("FACE_FLOW_RESULT_RETURN", "back", null);
            finishWithResult();
        } else {
            logFaceFlow("FACE_FLOW_RESULT_BACK_TO_CAPTURE", "back", null);
            finish();
        }
    }

    /**
     * The branches match the labels set in applyStatusContent: 直接返回 sends a result, and 再试一次 under
     * STATUS_FAILURE finishes without one. A status with no case, such as STATUS_RECOGNIZING, only
     * stops the countdown.
     */
    private void onActionButtonTapped() {
        mainHandler.removeCallbacks(countdownTick);
        switch (currentStatus) {
            case STATUS_SUCCESS:
                logFaceFlow("FACE_FLOW_RESULT_RETURN", "action", null);
                finishWithResult();
                break;
            case STATUS_FAILURE:
                logFaceFlow("FACE_FLOW_RESULT_RETRY", null, null);
                finish();
                break;
            case STATUS_FAILURE_BACKUP:
            case STATUS_LIMIT_REACHED:
            case STATUS_DAILY_LIMIT_REACHED:
                logFaceFlow("FACE_FLOW_RESULT_RETURN", "action", null);
                finishWithResult();
                break;
        }
    }

    /**
     * Logs the finish, then returns RESULT_OK with the final status and the echoed flow values.
     * face_recognition_fallback is true for FAILURE_BACKUP and both limit statuses and false for
     * SUCCESS. shouldId, failureCount and statusSubtitle are not returned.
     */
    private void finishWithResult() {
        LinkedHashMap<String, Object> finishExtra = new LinkedHashMap<>();
        finishExtra.put("status", currentStatus);
        finishExtra.put("hasFacePicUrl", !TextUtils.isEmpty(successFacePicUrl));
        logFaceFlow("FACE_FLOW_RESULT_FINISH", null, finishExtra);
        Intent resultIntent = new Intent();
        // 传递状态信息给上层
        resultIntent.putExtra("face_recognition_fallback",
                currentStatus == STATUS_FAILURE_BACKUP
                        || currentStatus == STATUS_LIMIT_REACHED
                        || currentStatus == STATUS_DAILY_LIMIT_REACHED);
        resultIntent.putExtra(EXTRA_STATUS, currentStatus);
        resultIntent.putExtra("extra_face_type", faceType);
        resultIntent.putExtra("extra_entry_source", entrySource);
        resultIntent.putExtra("extra_web_callback", webCallback);
        resultIntent.putExtra(EXTRA_FACE_PIC_URL, successFacePicUrl);
        resultIntent.putExtra("extra_flow_trace_id", flowTraceId);
        // The result has to be set before finish for the caller to receive this intent.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    // ---- 工具方法 ----

    private boolean isClockInFlow() {
        return FaceFlowConstants.isClockIn(faceType);
    }

    private int resolveFaceTypeFromIntent() {
        Intent intent = getIntent();
        // A null intent falls back to 0, the same default the faceType field uses.
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra("extra_face_type", 0);
    }

    private void showLimitAlert() {
        // startCountdown is passed as the dialog callback, so on limit statuses the three-second
        // return begins only when the dialog invokes it.
        CommonDialogUtil.showKnowDialog(this, currentLimitAlertMessage(), this::startCountdown);
    }

    private String currentLimitAlertMessage() {
        // Clock-in uses one message for both limit statuses, while enrollment separates the daily
        // limit from the total limit.
        if (FaceFlowConstants.isClockIn(faceType)) {
            return COMPARE_DAILY_LIMIT_ALERT_MESSAGE;
        }
        return currentStatus == STATUS_DAILY_LIMIT_REACHED
                ? ENROLL_DAILY_LIMIT_ALERT_MESSAGE
                : ENROLL_LIMIT_ALERT_MESSAGE;
    }

    /**
     * Builds a BizPayload whose data map holds the common flow fields in insertion order, then the
     * optional message and extraData. An extraData key equal to a common key replaces that key's
     * value. Any Throwable thrown while logging is swallowed, so logging never interrupts
     * navigation.
     */
    private void logFaceFlow(String action, String message, LinkedHashMap<String, Object> extraData) {
        try {
            // With an empty flowTraceId each call gets its own new trace id, so events from one
            // visit are linked only when the caller passed an id.
            String finalTraceId = TextUtils.isEmpty(flowTraceId)
                    ? AppLogManager.getInstance().newTraceId() : flowTraceId;
            BizPayload payload = new BizPayload();
            payload.setAction(action);
            LinkedHashMap<String, Object> data = new LinkedHashMap<>();
            data.put("faceType", FaceFlowConstants.isClockIn(faceType) ? "clockIn" : "enroll");
            data.put("faceTypeValue", faceType);
            data.put("entrySource", entrySource);
            data.put("webCallback", webCallback);
            data.put("hasShouldId", !TextUtils.isEmpty(shouldId));
            if (!TextUtils.isEmpty(message)) {
                data.put("message", message);
            }
            if (extraData != null && !extraData.isEmpty()) {
                data.putAll(extraData);
            }
            payload.setData(data);
            AppLogManager.getInstance().logBiz(resolveLogScene(), finalTraceId, payload);
        } catch (Throwable ignored) {
        }
    }

    private String resolveLogScene() {
        // An entry source of "web" logs under scene H5; every other source, including the default
        // "me", logs under ATTENDANCE.
        return "web".equals(entrySource)
                ? "H5" : "ATTENDANCE";
    }

    private boolean isLimitStatus(int status) {
        // The two statuses that show the alert dialog before the countdown starts.
        return status == STATUS_LIMIT_REACHED || status == STATUS_DAILY_LIMIT_REACHED;
    }

    private boolean shouldStartCountdown(int status) {
        // Statuses that leave through finishWithResult when back is pressed or the timer ends.
        // STATUS_FAILURE and STATUS_RECOGNIZING are excluded.
        return status == STATUS_SUCCESS
                || status == STATUS_FAILURE_BACKUP
                || status == STATUS_LIMIT_REACHED
                || status == STATUS_DAILY_LIMIT_REACHED;
    }
}
