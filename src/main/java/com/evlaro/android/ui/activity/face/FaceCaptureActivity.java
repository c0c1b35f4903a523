/*
 * Manual face-photo screen: it reads its launch extras, checks camera permission on each resume,
 * binds a CameraX preview and still-capture use case to the activity lifecycle, and saves a JPEG
 * to the cache directory when the shutter is tapped. The photo is normalized on a background
 * thread and then handed to a FaceRecognitionProcessor on the main thread. On success, clock-in
 * returns a result directly, while other face types open the result screen; a failure opens the
 * result screen with a higher failure count. The isProcessing flag lets only one
 * capture-to-recognition chain run at a time, and most steps are logged under the caller's trace
 * id.
 */
package com.evlaro.android.ui.activity.face;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.common.util.concurrent.ListenableFuture;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.databinding.ActivityFaceCaptureBinding;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaceCaptureActivity extends BaseBindingActivity<ActivityFaceCaptureBinding> {

    /**
     * Failed attempts so far, seeded from the launch extra and incremented before each failure
     * screen opens, so an incoming 0 shows as 1 on the first failure.
     */
    private int failureCount = 0;
    /**
     * Desired torch state; it is reset to false when the lens flips or the bound camera has no
     * flash unit, and reapplied after each rebind.
     */
    private boolean flashOn = false;
    /**
     * Lens that bindCameraUseCases requires; flipCamera switches it between front and back.
     */
    private int currentLensFacing = CameraSelector.LENS_FACING_FRONT;

    /**
     * Created once and reused, so repeated startCamera calls from onResume add listeners to the
     * same future instead of requesting a new provider.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private ProcessCameraProvider cameraProvider;
    private Camera camera;

    private Preview previewUseCase;
    private ImageCapture imageCapture;

    /**
     * Carries results from the image-processing thread back to the UI thread; onDestroy clears its
     * pending callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set from the shutter tap until capture, normalization or recognition finishes or fails;
     * capturePhoto ignores taps while it is true.
     */
    private boolean isProcessing = false;
    /**
     * Set just before the runtime request, because the system permission dialog pauses and resumes
     * this activity; the next onResume consumes the flag instead of requesting again.
     */
    private boolean skipNextPermissionCheckOnResume = false;
    private int faceType = 0;
    private String entrySource = "me";
    private boolean webCallback = true;
    private String shouldId = "";
    private String flowTraceId = "";

    private final FaceRecognitionProcessor recognitionProcessor = new FaceRecognitionProcessor();

    /**
     * Shorter overloads fill in defaults: face type 0, entry source "me", web callback true, and
     * empty should-id and trace id.
     */
    public static void start(Activity activity, int failureCount) {
        start(activity, failureCount, 0, "me");
    }

    public static void start(Activity activity, int failureCount, int faceType, String entrySource) {
        start(activity, failureCount, faceType, entrySource, true);
    }

    public static void start(Activity activity, int failureCount, int faceType, String entrySource, boolean webCallback) {
        start(activity, failureCount, faceType, entrySource, webCallback, "");
    }

    public static void start(Activity activity, int failureCount, int faceType, String entrySource, boolean webCallback, String shouldId) {
        start(activity, failureCount, faceType, entrySource, webCallback, shouldId, "");
    }

    /**
     * The extra keys written here are the ones initData reads back; changing one requires changing
     * both places.
     */
    public static void start(Activity activity, int failureCount, int faceType, String entrySource, boolean webCallback, String shouldId, String flowTraceId) {
        Intent intent = new Intent(activity, FaceCaptureActivity.class);
        intent.putExtra("extra_failure_count", failureCount);
        intent.putExtra("extra_face_type", faceType);
        intent.putExtra("extra_entry_source", entrySource);
        intent.putExtra("extra_web_callback", webCallback);
        intent.putExtra("extra_should_id", shouldId);
        intent.putExtra("extra_flow_trace_id", flowTraceId);
        activity.startActivity(intent);
    }

    /**
     * Same extras and defaults as start, but the caller gets this activity's result under
     * requestCode.
     */
    public static void startForResult(Activity activity, int failureCount, int faceType, String entrySource, int requestCode) {
        startForResult(activity, failureCount, faceType, entrySource, true, requestCode);
    }

    public static void startForResult(Activity activity, int failureCount, int faceType, String entrySource, boolean webCallback, int requestCode) {
        startForResult(activity, failureCount, faceType, entrySource, webCallback, "", requestCode);
    }

    public static void startForResult(Activity activity, int failureCount, int faceType, String entrySource, boolean webCallback, String shouldId, int requestCode) {
        startForResult(activity, failureCount, faceType, entrySource, webCallback, shouldId, "", requestCode);
    }

    public static void startForResult(Activity activity, int failureCount, int faceType, String entrySource, boolean webCallback, String shouldId, String flowTraceId, int requestCode) {
        Intent intent = new Intent(activity, FaceCaptureActivity.class);
        intent.putExtra("extra_failure_count", failureCount);
        intent.putExtra("extra_face_type", faceType);
        intent.putExtra("extra_entry_source", entrySource);
        intent.putExtra("extra_web_callback", webCallback);
        intent.putExtra("extra_should_id", shouldId);
        intent.putExtra("extra_flow_trace_id", flowTraceId);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public ActivityFaceCaptureBinding createDataBinding(@Nullable Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_face_capture);
    }

    @Override
    public void initView() {
        mBinding.getRoot().findViewById(R.id.backButton).setOnClickListener(v -> finish());
        mBinding.getRoot().findViewById(R.id.flashButton).setOnClickListener(v -> toggleFlash());
        mBinding.getRoot().findViewById(R.id.flipButton).setOnClickListener(v -> flipCamera());
        mBinding.getRoot().findViewById(R.id.captureButton).setOnClickListener(v -> capturePhoto());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            failureCount = intent.getIntExtra("extra_failure_count", 0);
            faceType = intent.getIntExtra("extra_face_type", 0);
            // getStringExtra returns null when the extra is absent, so the string fields are
            // normalized below.
            entrySource = intent.getStringExtra("extra_entry_source");
            webCallback = intent.getBooleanExtra("extra_web_callback", true);
            shouldId = intent.getStringExtra("extra_should_id");
            flowTraceId = intent.getStringExtra("extra_flow_trace_id");
        }

        // A missing or empty source falls back to "me". Null ids become empty strings so later
        // TextUtils checks and log fields always see a string.
        if (entrySource == null || entrySource.length() == 0) {
            entrySource = "me";
        }
        if (shouldId == null) {
            shouldId = "";
        }
        if (flowTraceId == null) {
            flowTraceId = "";
        }

        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_OPEN", null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_VIEW_APPEAR", null, null);

        // This resume is the return from the permission dialog; the grant or deny callback handles
        // the outcome, so no second request is made.
        if (skipNextPermissionCheckOnResume) {
            skipNextPermissionCheckOnResume = false;
            return;
        }

        // Runs on every other resume because onPause unbinds the camera; when permission is
        // already held this path rebinds it through startCamera.
        checkCameraPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();

        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_VIEW_DISAPPEAR", null, null);

        if (cameraProvider != null) {
            // Releases the camera while the screen is hidden; the next onResume binds it again.
            cameraProvider.unbindAll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }

        // Removes callbacks the image-processing thread has already posted, so a queued result
        // does not start recognition on a destroyed screen.
        mainHandler.removeCallbacksAndMessages(null);
        // Closes the recognition progress dialog if the screen is destroyed while it is showing.
        NetworkProgressUtil.dismissProgress();
    }

    private void checkCameraPermission() {
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)) {
            logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_PERMISSION_REQUEST", null, null);
            // An explanation dialog is shown beside the system prompt; each callback below
            // dismisses it.
            AlertDialogUtil.newInstance().showPermissionDialog(this, "相机权限说明", "用于人脸识别采集时使用相机拍摄人脸");
            skipNextPermissionCheckOnResume = true;
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            AlertDialogUtil.dismissPermissionDialog(FaceCaptureActivity.this);
                            // The camera starts only on a full grant; a partial grant leaves the
                            // preview unbound.
                            if (all) {
                                logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_PERMISSION_GRANTED", null, null);
                                startCamera();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Map<String, Object> extra = new LinkedHashMap<>();
                            extra.put("never", never);
                            // On a permanent denial, the guide dialog points the user to settings
                            // and this screen stays open; an ordinary denial closes the screen.
                            if (never) {
                                AlertDialogUtil.dismissPermissionDialog(FaceCaptureActivity.this);
                                logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_PERMISSION_DENIED", null, extra);
                                PermissionsGuideUtils.showCommonPermissionDialog(FaceCaptureActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera, permissions);
                            } else {
                                AlertDialogUtil.dismissPermissionDialog(FaceCaptureActivity.this);
                                logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_PERMISSION_DENIED", null, extra);
                                finish();
                            }
                        }
                    });
        } else {
            logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_PERMISSION_GRANTED", null, null);
            startCamera();
        }
    }

    private void startCamera() {
        if (mBinding == null || mBinding.cameraPreview == null) {
            return;
        }

        if (cameraProviderFuture == null) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        }

        // The listener runs on the main executor once the provider is ready, or immediately if it
        // already is; a failure only shows a toast and leaves the preview empty.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                bindCameraUseCases();
            } catch (Exception e) {
                ToastUtils.show("相机启动失败，请重试");
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraUseCases() {
        if (cameraProvider == null || mBinding == null || mBinding.cameraPreview == null) {
            return;
        }

        try {
            // Clearing old bindings first lets this method run again after a resume or lens flip
            // without binding duplicate use cases.
            cameraProvider.unbindAll();

            previewUseCase = new Preview.Builder()
                    .setTargetRotation(getPreviewRotation())
                    .build();

            // The latency-first capture mode favors a quick shutter response over image quality.
            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetRotation(getPreviewRotation())
                    .build();

            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(currentLensFacing)
                    .build();

            // Binding to this activity's lifecycle ties the camera to start and stop with it; the
            // returned Camera is kept for torch control.
            camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    previewUseCase,
                    imageCapture
            );

            // The surface provider is attached after binding so frames flow into the preview view.
            previewUseCase.setSurfaceProvider(mBinding.cameraPreview.getSurfaceProvider());
            applyTorchState();
        } catch (Exception e) {
            // With a null camera, applyTorchState and toggleFlash treat the device as having no
            // flash.
            camera = null;
            ToastUtils.show("相机启动失败，请重试");
        }
    }

    /**
     * Falls back to ROTATION_0 until the preview view is attached to a display.
     */
    private int getPreviewRotation() {
        if (mBinding == null || mBinding.cameraPreview == null || mBinding.cameraPreview.getDisplay() == null) {
            return Surface.ROTATION_0;
        }
        return mBinding.cameraPreview.getDisplay().getRotation();
    }

    /**
     * Pushes flashOn to the bound camera; without a flash unit it forces the flag and icon off
     * instead.
     */
    private void applyTorchState() {
        if (camera == null || camera.getCameraInfo() == null || !camera.getCameraInfo().hasFlashUnit()) {
            flashOn = false;
            ((ImageView) mBinding.getRoot().findViewById(R.id.flashButton)).setImageResource(R.mipmap.icon_flash_off);
            return;
        }
        camera.getCameraControl().enableTorch(flashOn);
    }

    private void toggleFlash() {
        if (camera == null || camera.getCameraInfo() == null || !camera.getCameraInfo().hasFlashUnit()) {
            flashOn = false;
            ((ImageView) mBinding.getRoot().findViewById(R.id.flashButton)).setImageResource(R.mipmap.icon_flash_off);
            ToastUtils.show("当前摄像头不支持闪光灯");
            return;
        }

        // The flag and icon change first, then applyTorchState sends the torch command for the new
        // state.
        flashOn = !flashOn;
        ((ImageView) mBinding.getRoot().findViewById(R.id.flashButton))
                .setImageResource(flashOn ? R.mipmap.icon_flash_on : R.mipmap.icon_flash_off);
        applyTorchState();
        ToastUtils.show(flashOn ? "闪光灯已开启" : "闪光灯已关闭");
    }

    private void flipCamera() {
        if (mBinding == null || mBinding.cameraPreview == null) {
            return;
        }
        // Switching lenses rebinds every use case. The torch flag and icon are reset because the
        // new lens may lack a flash.
        currentLensFacing = currentLensFacing == CameraSelector.LENS_FACING_FRONT
                ? CameraSelector.LENS_FACING_BACK
                : CameraSelector.LENS_FACING_FRONT;
        flashOn = false;
        ((ImageView) mBinding.getRoot().findViewById(R.id.flashButton)).setImageResource(R.mipmap.icon_flash_off);
        bindCameraUseCases();
    }

    private void capturePhoto() {
        if (isProcessing || imageCapture == null) {
            return;
        }

        isProcessing = true;
        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_TRIGGER", null, null);
        ToastUtils.show("拍摄中...");
        // Rotation is refreshed for each shot so the saved image follows the current display
        // orientation.
        imageCapture.setTargetRotation(getPreviewRotation());

        // A millisecond timestamp in the name keeps successive shots in the cache directory from
        // reusing one file.
        File outputFile = new File(getCacheDir(), "face_capture_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(outputFile).build();

        imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_PHOTO_READY", null, null);
                        // isProcessing stays set here; the normalization or recognition callbacks
                        // clear it later.
                        saveAndNavigate(outputFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        isProcessing = false;
                        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_PHOTO_FAILED", exception.getMessage(), null);
                        ToastUtils.show("拍照失败，请重试");
                    }
                }
        );
    }

    private void saveAndNavigate(final String rawImagePath) {
        // Normalization does file I/O, so it runs on a plain thread; both outcomes are posted
        // through mainHandler because they touch UI and activity state.
        new Thread(() -> {
            try {
                final String normalizedImagePath = FaceImageProcessor.normalizeForUpload(this, rawImagePath);
                mainHandler.post(() -> startRecognition(normalizedImagePath));
            } catch (IOException e) {
                mainHandler.post(() -> {
                    isProcessing = false;
                    logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_IMAGE_PROCESS_FAILED", e.getMessage(), null);
                    ToastUtils.show("拍照失败，请重试");
                });
            }
        }).start();
    }

    private void startRecognition(String imagePath) {
        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_RECOGNITION_START", null, null);
        NetworkProgressUtil.showProgress(this, "识别中...");
        // Both callbacks clear isProcessing so the shutter works again. A processor error is shown
        // as failure status 2 with no subtitle.
        recognitionProcessor.process(imagePath, faceType, shouldId, new FaceRecognitionProcessor.Callback() {
            @Override
            public void onCompleted(FaceRecognitionProcessor.ProcessResult processResult) {
                isProcessing = false;
                handleRecognitionResult(processResult);
            }

            @Override
            public void onError() {
                isProcessing = false;
                logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_RECOGNITION_FAILURE", null, null);
                openFailureResult(2, null);
            }
        });
    }

    private void handleRecognitionResult(FaceRecognitionProcessor.ProcessResult processResult) {
        // Status 1 is success; any other status goes to the failure screen together with its
        // subtitle.
        if (processResult.statusResult.status == 1) {
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("hasFacePicUrl", !TextUtils.isEmpty(processResult.facePicUrl));
            logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_RECOGNITION_SUCCESS", null, extra);
            NetworkProgressUtil.dismissProgress();
            // Clock-in hands the photo URL straight back to the caller; other face types go
            // through the success result screen.
            if (FaceFlowConstants.isClockIn(faceType)) {
                handleRecognitionSuccess(processResult.facePicUrl);
            } else {
                openSuccessResult(processResult.facePicUrl);
            }
            return;
        }

        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_RECOGNITION_FAILURE", processResult.statusResult.subtitle, null);
        openFailureResult(processResult.statusResult.status, processResult.statusResult.subtitle);
    }

    private void handleRecognitionSuccess(String facePicUrl) {
        if (!FaceFlowConstants.isClockIn(faceType)) {
            ToastUtils.show("人脸录入成功");
        }
        // Status 1, the photo URL and the launch context are returned to whoever started this
        // screen for a result.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("extra_status", 1);
        resultIntent.putExtra("extra_face_pic_url", facePicUrl);
        resultIntent.putExtra("extra_face_type", faceType);
        resultIntent.putExtra("extra_entry_source", entrySource);
        resultIntent.putExtra("extra_web_callback", webCallback);
        resultIntent.putExtra("extra_flow_trace_id", flowTraceId);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void openSuccessResult(String facePicUrl) {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("hasFacePicUrl", !TextUtils.isEmpty(facePicUrl));
        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_NAVIGATE_SUCCESS_RESULT", null, extra);
        // Opened for a result under request code 4102; onActivityResult relays an OK result from
        // that screen to this screen's caller.
        FaceRecognitionResultActivity.startForResultWithTrace(
                this,
                1,
                failureCount,
                null,
                faceType,
                entrySource,
                webCallback,
                shouldId,
                null,
                facePicUrl,
                flowTraceId,
                4102
        );
    }

    private void openFailureResult(int status, String faceSubtitle) {
        NetworkProgressUtil.dismissProgress();
        // Incremented before navigating, so the result screen gets the new count; for example, an
        // incoming 2 becomes 3.
        failureCount++;
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("status", status);
        extra.put("failureCount", failureCount);
        logFaceFlow("FACE_FLOW_MANUAL_CAPTURE_NAVIGATE_FAILURE_RESULT", faceSubtitle, extra);
        FaceRecognitionResultActivity.startForResultWithTrace(
                this,
                status,
                failureCount,
                null,
                faceType,
                entrySource,
                webCallback,
                shouldId,
                faceSubtitle,
                null,
                flowTraceId,
                4102
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the result screen closes this one and passes its data up;
        // otherwise the user is back here, and onResume rebinds the camera for another try.
        if (requestCode == 4102 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    private void logFaceFlow(String action, String message, Map<String, Object> extraData) {
        // Any Throwable raised while logging is swallowed so logging cannot break the capture
        // flow.
        try {
            // With no caller trace id, each event gets a new id, so those events are not grouped
            // under one trace.
            String traceId = TextUtils.isEmpty(flowTraceId)
                    ? AppLogManager.getInstance().newTraceId()
                    : flowTraceId;

            BizPayload payload = new BizPayload();
            payload.setAction(action);
            Map<String, Object> data = new LinkedHashMap<>();
            // The face type is logged both as a clock-in/enroll label and as its raw value.
            data.put("faceType", FaceFlowConstants.isClockIn(faceType) ? "clockIn" : "enroll");
            data.put("faceTypeValue", faceType);
            data.put("entrySource", entrySource);
            data.put("webCallback", webCallback);
            data.put("hasShouldId", !TextUtils.isEmpty(shouldId));
            if (!TextUtils.isEmpty(message)) {
                data.put("message", message);
            }
            if (extraData != null && !extraData.isEmpty()) {
                // Extra entries are added last, so a key that matches a base field replaces it.
                data.putAll(extraData);
            }
            payload.setData(data);
            AppLogManager.getInstance().logBiz(resolveLogScene(), traceId, payload);
        } catch (Throwable ignored) {
        }
    }

    private String resolveLogScene() {
        // Only the entry source "web" logs under the H5 scene; every other value, including the
        // default "me", uses ATTENDANCE.
        return "web".equals(entrySource) ? "H5" : "ATTENDANCE";
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public boolean getStatusBarBlack() {
        return false;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }
}
