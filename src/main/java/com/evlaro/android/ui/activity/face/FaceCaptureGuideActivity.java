/*
 * Shows a face-capture guide screen, asks for camera permission when the user taps continue, then
 * launches the capture flow and passes its result back to the caller. The static start helpers
 * pack the flow parameters into intent extras. initData unpacks them into the fields and fills in
 * defaults. Those fields are then forwarded to the capture router and attached to every event
 * logged through logFaceFlow. Capture is started for result with request code 4101, and
 * onActivityResult relays only a successful result before closing this screen.
 */
package com.evlaro.android.ui.activity.face;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.databinding.ActivityFaceCaptureGuideBinding;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class FaceCaptureGuideActivity extends BaseBindingActivity<ActivityFaceCaptureGuideBinding> {

    /**
     * Defaults apply when the activity has no intent; otherwise initData overwrites all five
     * fields from the extras and replaces null strings.
     */
    private int faceType = FaceFlowConstants.FACE_TYPE_ENROLL;
    private String entrySource = FaceFlowConstants.ENTRY_SOURCE_ME;
    private boolean webCallback = true;
    private String shouldId = "";
    /**
     * When empty, logFaceFlow generates a fresh trace id for each event instead of reusing one.
     */
    private String flowTraceId = "";

    /**
     * Convenience overload that sends an empty shouldId and trace id; initData reads these back as
     * empty strings.
     */
    public static void start(Activity activity, int faceType, String entrySource, boolean webCallback) {
        start(activity, faceType, entrySource, webCallback, "", "");
    }

    /**
     * Writes the same five extras as startForResult; the keys must stay in step with those read in
     * initData.
     */
    public static void start(Activity activity, int faceType, String entrySource, boolean webCallback, String shouldId, String traceId) {
        Intent intent = new Intent(activity, FaceCaptureGuideActivity.class);
        intent.putExtra(FaceFlowConstants.EXTRA_FACE_TYPE, faceType);
        intent.putExtra(FaceFlowConstants.EXTRA_ENTRY_SOURCE, entrySource);
        intent.putExtra(FaceFlowConstants.EXTRA_WEB_CALLBACK, webCallback);
        intent.putExtra(FaceFlowConstants.EXTRA_SHOULD_ID, shouldId);
        intent.putExtra(FaceFlowConstants.EXTRA_FLOW_TRACE_ID, traceId);
        activity.startActivity(intent);
    }

    /**
     * Result-returning overload with an empty shouldId and trace id.
     */
    public static void startForResult(Activity activity, int faceType, String entrySource, boolean webCallback, int requestCode) {
        startForResult(activity, faceType, entrySource, webCallback, "", "", requestCode);
    }

    /**
     * The caller gets RESULT_OK plus the capture flow's data only when capture succeeds; otherwise
     * no result is set here and this screen stays open.
     */
    public static void startForResult(Activity activity, int faceType, String entrySource, boolean webCallback, String shouldId, String traceId, int requestCode) {
        Intent intent = new Intent(activity, FaceCaptureGuideActivity.class);
        intent.putExtra(FaceFlowConstants.EXTRA_FACE_TYPE, faceType);
        intent.putExtra(FaceFlowConstants.EXTRA_ENTRY_SOURCE, entrySource);
        intent.putExtra(FaceFlowConstants.EXTRA_WEB_CALLBACK, webCallback);
        intent.putExtra(FaceFlowConstants.EXTRA_SHOULD_ID, shouldId);
        intent.putExtra(FaceFlowConstants.EXTRA_FLOW_TRACE_ID, traceId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public ActivityFaceCaptureGuideBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_face_capture_guide);
    }

    @Override
    public String returnTitle() {
        return "人脸考勤拍摄指引";
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public void initView() {
        // Views are looked up from the root by id rather than through binding fields.
        ImageView headerImageView = mBinding.getRoot().findViewById(R.id.headerImageView);
        ImageView contentImageView = mBinding.getRoot().findViewById(R.id.contentImageView);
        // The header falls back to a transparent background and the content to white when their
        // named image resources are absent.
        bindOptionalImage(headerImageView, "face_guide_header", android.R.color.transparent);
        bindOptionalImage(contentImageView, "face_guide_content", R.color.white);

        View nextButton = mBinding.getRoot().findViewById(R.id.nextButton);
        nextButton.setOnClickListener(v -> {
            logFaceFlow("FACE_FLOW_GUIDE_CONTINUE_TAPPED", null);
            requestCameraPermissionThenCapture();
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent the field defaults stay in place and no open event is logged.
        if (intent == null) {
            return;
        }
        faceType = intent.getIntExtra(FaceFlowConstants.EXTRA_FACE_TYPE, FaceFlowConstants.FACE_TYPE_ENROLL);
        entrySource = intent.getStringExtra(FaceFlowConstants.EXTRA_ENTRY_SOURCE);
        webCallback = intent.getBooleanExtra(FaceFlowConstants.EXTRA_WEB_CALLBACK, true);
        shouldId = intent.getStringExtra(FaceFlowConstants.EXTRA_SHOULD_ID);
        flowTraceId = intent.getStringExtra(FaceFlowConstants.EXTRA_FLOW_TRACE_ID);
        // A missing or empty source falls back to the me entry source, so the logs and the router
        // never see null or empty here.
        if (entrySource == null || entrySource.length() == 0) {
            entrySource = FaceFlowConstants.ENTRY_SOURCE_ME;
        }
        // Null extras become empty strings, so they can be forwarded and checked with isEmpty
        // without null handling.
        if (shouldId == null) {
            shouldId = "";
        }
        if (flowTraceId == null) {
            flowTraceId = "";
        }
        // Logged after normalization, so the event carries the final field values.
        logFaceFlow("FACE_FLOW_GUIDE_OPEN", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4101 must match the request code used in gotoCapture. A cancelled or failed capture
        // leaves this guide open for another try; only RESULT_OK is forwarded, with the capture's
        // data, before closing.
        if (requestCode == 4101 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    private void requestCameraPermissionThenCapture() {
        // If permission is already granted, the explanation dialog and the request are skipped and
        // capture starts at once.
        if (!PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)) {
            logFaceFlow("FACE_FLOW_GUIDE_PERMISSION_GRANTED", null);
            gotoCapture();
            return;
        }

        logFaceFlow("FACE_FLOW_GUIDE_PERMISSION_REQUEST", null);
        // The explanation dialog stays up while the system request runs and is dismissed in both
        // callbacks.
        AlertDialogUtil.newInstance().showPermissionDialog(this, "相机权限说明", "用于人脸识别采集时使用相机拍摄人脸");
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean requestAll) {
                AlertDialogUtil.dismissPermissionDialog(FaceCaptureGuideActivity.this);
                // Capture starts only when requestAll is true; otherwise the dialog is closed and
                // nothing else happens.
                if (requestAll) {
                    logFaceFlow("FACE_FLOW_GUIDE_PERMISSION_GRANTED", null);
                    gotoCapture();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                AlertDialogUtil.dismissPermissionDialog(FaceCaptureGuideActivity.this);
                logFaceFlow("FACE_FLOW_GUIDE_PERMISSION_DENIED", null);
                // A permanent denial opens the common camera permission guide dialog; an ordinary
                // denial only shows a cancel toast, and the user can tap continue again.
                if (doNotAskAgain) {
                    PermissionsGuideUtils.showCommonPermissionDialog(FaceCaptureGuideActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera, permissions);
                } else {
                    ToastUtils.show("已取消相机授权");
                }
            }
        });
    }

    private void gotoCapture() {
        logFaceFlow("FACE_FLOW_GUIDE_START_CAPTURE", null);
        // The request code 4101 here is the one onActivityResult checks; the flow fields are
        // passed through unchanged.
        FaceCaptureEntryRouter.startForResult(this, 0, faceType, entrySource, webCallback, shouldId, flowTraceId, 4101);
    }

    private void bindOptionalImage(ImageView imageView, String resourceName, int fallbackColorRes) {
        // getIdentifier returns 0 when no resource has that name, so mipmap is tried first and
        // then drawable.
        int resId = getResources().getIdentifier(resourceName, "mipmap", getPackageName());
        if (resId == 0) {
            resId = getResources().getIdentifier(resourceName, "drawable", getPackageName());
        }
        // Example: if face_guide_content exists in neither folder, the view shows a transparent
        // image over a white background; if it is found, the image shows over a transparent
        // background.
        boolean loaded = resId != 0;
        imageView.setImageResource(loaded ? resId : android.R.color.transparent);
        imageView.setBackgroundColor(loaded ? ContextCompat.getColor(this, android.R.color.transparent)
                : ContextCompat.getColor(this, fallbackColorRes));
    }

    private void logFaceFlow(String action, LinkedHashMap<String, Object> extra) {
        // Any failure while building or sending the event is swallowed, so logging never
        // interrupts the permission or capture flow.
        try {
            // With no supplied trace id each event gets a new id, so events from this screen share
            // one id only when the caller passes a trace id.
            String traceId = TextUtils.isEmpty(flowTraceId) ? AppLogManager.getInstance().newTraceId() : flowTraceId;
            BizPayload payload = new BizPayload();
            payload.setAction(action);
            LinkedHashMap<String, Object> data = new LinkedHashMap<>();
            // Any faceType other than the clock-in value is labelled enroll; the raw number is
            // logged alongside it.
            data.put("faceType", FaceFlowConstants.isClockIn(faceType) ? "clockIn" : "enroll");
            data.put("faceTypeValue", faceType);
            data.put("entrySource", entrySource);
            data.put("webCallback", webCallback);
            data.put("hasShouldId", !TextUtils.isEmpty(shouldId));
            // Extra entries go in after the base keys and replace any base entry with the same
            // key.
            if (extra != null && !extra.isEmpty()) {
                data.putAll(extra);
            }
            payload.setData(data);
            AppLogManager.getInstance().logBiz("H5", traceId, payload);
        } catch (Throwable ignored) {
        }
    }
}
