/*
 * Runs a front-camera face capture screen that watches preview frames and takes a photo by itself
 * once a single face is well lit, placed inside the guide, facing the camera, sharp and held
 * still; the photo is then cropped to the on-screen cutout and sent to recognition. onResume
 * checks the camera permission, and restartDetection binds the preview, capture and analysis use
 * cases and starts a countdown whose end shows a timeout dialog. analyzeFrame runs on a
 * single-thread executor, rejects frames step by step and posts hints to the main thread; after
 * enough stable time it posts capturePhoto. The saved file is cropped on that same executor,
 * recognition then runs, and the outcome either finishes with result data or opens a result screen
 * whose OK result is passed back. The flags isProcessing and timeoutDialogVisible stop frame
 * analysis, and a throttled logger records each stage.
 */
package com.evlaro.android.ui.activity.face;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.common.util.concurrent.ListenableFuture;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.databinding.ActivityFaceAutoCaptureBinding;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.CommonDialogUtil;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceAutoCaptureActivity extends BaseBindingActivity<ActivityFaceAutoCaptureBinding> {

    /**
     * Time a face must stay within the motion limits, counted from stableStartedAt, before a
     * capture is triggered.
     */
    private static final long REQUIRED_STABLE_MS = 300L;
    /**
     * Used both as the ring animation duration and as the delay of the timeout runnable, so the
     * ring reaches zero just as the timeout dialog appears.
     */
    private static final long DETECT_TIMEOUT_MS = 20_000L;

    /**
     * Size bounds are fractions of the rotated analysis bitmap. Because buildSnapshot estimates
     * width as 2.45 eye distances, 0.34 needs an eye distance of about 0.139 of the bitmap width,
     * and 0.42 height needs about 0.133 of its height (0.42 / 3.15).
     */
    private static final float MIN_FACE_WIDTH_RATIO = 0.34f;
    private static final float MAX_FACE_WIDTH_RATIO = 0.80f;
    private static final float MIN_FACE_HEIGHT_RATIO = 0.42f;
    private static final float MAX_FACE_HEIGHT_RATIO = 0.94f;
    /**
     * Limit for the estimated bottom edge of the face (centerY + height / 2), as a fraction of
     * bitmap height.
     */
    private static final float MAX_FACE_BOTTOM_RATIO = 0.92f;
    /**
     * Offsets are measured from the bitmap center 0.5 and also serve as the semi-axes in
     * isInsideOval. The oval is the tighter test: offsets (0.15, 0.15) pass the box but give
     * 0.5625 + 0.5625 = 1.125 in the oval and fail.
     */
    private static final float MAX_CENTER_OFFSET_X = 0.20f;
    private static final float MAX_CENTER_OFFSET_Y = 0.20f;
    /**
     * Largest change allowed between two consecutive analyzed frames in normalized center
     * position, and in eye distance as a fraction of bitmap width.
     */
    private static final float MAX_CENTER_DELTA_RATIO = 0.04f;
    private static final float MAX_EYE_DISTANCE_DELTA_RATIO = 0.06f;
    /**
     * Applies to the absolute yaw, pitch and roll angles reported by FaceDetector.Face.pose.
     */
    private static final float MAX_FACE_ANGLE_DEGREES = 30f;
    /**
     * Luma limits use the 0–255 scale from getLuma. The highlight ratio is the share of samples at
     * 235 or above. Sharpness is the mean absolute luma difference to neighbours 8 px away.
     */
    private static final float MIN_FRAME_LUMA = 55f;
    private static final float MAX_FRAME_LUMA = 220f;
    private static final float MAX_HIGHLIGHT_RATIO = 0.45f;
    private static final float MIN_FRAME_SHARPNESS = 6f;

    /**
     * Density-independent pixels added above and below the cutout when the upload image is
     * cropped, so the crop reaches past the square guide.
     */
    private static final int UPLOAD_CROP_EXTRA_TOP_DP = 20;
    private static final int UPLOAD_CROP_EXTRA_BOTTOM_DP = 50;
    /**
     * Number of consecutive moving frames tolerated before the stability timer is reset.
     */
    private static final int MAX_MOVING_FRAMES = 4;

    /**
     * Prompts shown in hintLabel. evaluateSnapshot returns KEEP_STILL to mean that every
     * placement, confidence and pose check passed.
     */
    private enum HintState {
        KEEP_FACE_IN_FRAME("请保持人脸在框内"),
        ADJUST_LIGHTING("请到光线适宜的地方拍摄"),
        AVOID_OBSTRUCTION("请勿遮挡面部"),
        KEEP_FACING_CAMERA("请勿遮挡并直面镜头"),
        AVOID_SHAKE("拍摄时请不要晃动手机"),
        KEEP_STILL("请保持不动"),
        CAPTURING("抓拍中...");

        final String title;

        HintState(String title) {
            this.title = title;
        }
    }

    /**
     * Face geometry normalized by the bitmap's width and height, so a face inside the frame has
     * coordinates between 0 and 1. The edge fields are derived from the center and the estimated
     * size.
     */
    private static final class FaceSnapshot {
        final float centerX;
        final float centerY;
        final float width;
        final float height;
        final float eyeDistance;
        final float left;
        final float top;
        final float right;
        final float bottom;

        FaceSnapshot(float centerX, float centerY, float width, float height, float eyeDistance) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.width = width;
            this.height = height;
            this.eyeDistance = eyeDistance;
            this.left = centerX - width / 2f;
            this.top = centerY - height / 2f;
            this.right = centerX + width / 2f;
            this.bottom = centerY + height / 2f;
        }
    }

    /**
     * Whole-frame statistics from analyzeFrameQuality. They are computed before face detection and
     * reused later for the sharpness check.
     */
    private static final class FrameQuality {
        final float meanLuma;
        final float highlightRatio;
        final float sharpness;

        FrameQuality(float meanLuma, float highlightRatio, float sharpness) {
            this.meanLuma = meanLuma;
            this.highlightRatio = highlightRatio;
            this.sharpness = sharpness;
        }
    }

    private ProcessCameraProvider cameraProvider;
    /**
     * Created once and kept, so later restarts add listeners to the same future instead of
     * requesting the provider again.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private Preview previewUseCase;
    private ImageCapture imageCapture;
    private ImageAnalysis imageAnalysis;

    /**
     * Carries the timeout runnable, hint updates and the capture trigger to the UI thread.
     * onDestroy clears every pending item on it at once.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The single thread runs both frame analysis and the processing of a captured image, so those
     * two kinds of work never overlap.
     */
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();

    /**
     * Cutout square in root-view pixels, set once the layout is measured. It is copied when a
     * capture is processed, and the copy is later mapped onto the captured photo.
     */
    private RectF currentCutoutRect;

    /**
     * Launch parameters read in initData. They are passed through to the result screen and added
     * to every log payload.
     */
    private int faceType = 0;
    private int failureCount = 0;
    private String entrySource = "me";
    private boolean webCallback = true;
    private String shouldId = "";
    private String flowTraceId = "";

    /**
     * True from capturePhoto until recognition calls back or the capture fails. While it is set,
     * analyzeFrame drops frames and the timeout is ignored.
     */
    private boolean isProcessing;
    private boolean timeoutDialogVisible;
    /**
     * Requesting the permission pauses and resumes the activity. This flag makes the resume that
     * follows skip one permission check, so the request is not repeated in a loop.
     */
    private boolean skipNextPermissionCheckOnResume = false;
    /**
     * Zero means no stable run is in progress; otherwise it holds the wall-clock start of the
     * current run.
     */
    private long stableStartedAt;
    /**
     * Time of the last frame that was actually analyzed, used for the 120 ms frame throttle.
     */
    private long lastAnalyzeAt;
    private int movingFrameCount;
    private FaceSnapshot lastSnapshot;
    private ValueAnimator detectionCountdownAnimator;

    private final FaceRecognitionProcessor recognitionProcessor = new FaceRecognitionProcessor();
    /**
     * Last log time for each throttle key. An entry is added for each distinct key and none are
     * ever removed.
     */
    private final Map<String, Long> lastAutoCaptureLogAt = new LinkedHashMap<>();

    /**
     * Held as one instance so that removeCallbacks in stopDetectionLoop matches the exact Runnable
     * given to postDelayed. A new lambda would not match.
     */
    private final Runnable detectionTimeoutRunnable = this::presentTimeoutIfNeeded;

    /**
     * Packs the arguments into extras that initData reads back under the same keys. The caller
     * receives this screen's result in its onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity,
                                      int failureCount,
                                      int faceType,
                                      String entrySource,
                                      boolean webCallback,
                                      String shouldId,
                                      String flowTraceId,
                                      int requestCode) {
        Intent intent = new Intent(activity, FaceAutoCaptureActivity.class);
        intent.putExtra("extra_failure_count", failureCount);
        intent.putExtra("extra_face_type", faceType);
        intent.putExtra("extra_entry_source", entrySource);
        intent.putExtra("extra_web_callback", webCallback);
        intent.putExtra("extra_should_id", shouldId);
        intent.putExtra("extra_flow_trace_id", flowTraceId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ActivityFaceAutoCaptureBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_face_auto_capture);
    }

    @Override
    public void initView() {
        // Sets the resting UI. The hint margin is set before the cutout is computed, because
        // updateOverlayCutout places the cutout below hintLabel's laid-out bottom.
        mBinding.backButton.setOnClickListener(v -> finish());
        updateHint(HintState.KEEP_FACE_IN_FRAME);
        mBinding.ringProgressView.setProgress(1f);
        updateCaptureLayout();
        // Posting waits until after layout, so the root width and hintLabel.getBottom are real
        // values. If the width is still zero, updateOverlayCutout does nothing.
        mBinding.getRoot().post(this::updateOverlayCutout);
    }

    @Override
    public void initData() {
        // getStringExtra can return null, and it also does so when the intent lacks the key. The
        // checks below therefore replace null or empty values with defaults.
        Intent intent = getIntent();
        if (intent != null) {
            failureCount = intent.getIntExtra("extra_failure_count", 0);
            faceType = intent.getIntExtra("extra_face_type", 0);
            entrySource = intent.getStringExtra("extra_entry_source");
            webCallback = intent.getBooleanExtra("extra_web_callback", true);
            shouldId = intent.getStringExtra("extra_should_id");
            flowTraceId = intent.getStringExtra("extra_flow_trace_id");
        }
        if (TextUtils.isEmpty(entrySource)) {
            entrySource = "me";
        }
        if (shouldId == null) {
            shouldId = "";
        }
        if (flowTraceId == null) {
            flowTraceId = "";
        }
        // Logged after the extras are read, so the payload already carries the real faceType,
        // entry source and trace id.
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_OPEN", null, null, null, 0L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_VIEW_APPEAR", null, null, null, 0L);
        // The flag is used up once, on the resume caused by the permission request, whose
        // callbacks start detection themselves.
        if (skipNextPermissionCheckOnResume) {
            skipNextPermissionCheckOnResume = false;
            return;
        }
        // While the timeout dialog is shown, the camera stays stopped until the user picks exit or
        // retry.
        if (timeoutDialogVisible) {
            return;
        }
        checkCameraPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_VIEW_DISAPPEAR", null, null, null, 0L);
        // Stops the countdown and unbinds the camera. The next onResume goes through the
        // permission check again, and restartDetection resets all stability state.
        stopDetectionLoop();
        stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDetectionLoop();
        stopCamera();
        mainHandler.removeCallbacksAndMessages(null);
        NetworkProgressUtil.dismissProgress();
        // shutdownNow discards queued tasks and interrupts a running frame analysis or image
        // processing task.
        analysisExecutor.shutdownNow();
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getStatusBarBlack() {
        return false;
    }

    @Override
    public void initPresenter() {
    }

    @Nullable
    @Override
    public String returnTitle() {
        return null;
    }

    private void checkCameraPermission() {
        // If the permission is already held, detection starts at once without any dialog.
        if (!PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)) {
            logAutoCaptureEvent("FACE_AUTO_CAPTURE_PERMISSION_GRANTED", null, null, null, 0L);
            restartDetection();
            return;
        }
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_PERMISSION_REQUEST", null, null, null, 0L);
        AlertDialogUtil.newInstance().showPermissionDialog(this, "相机权限说明", "用于人脸识别采集时使用相机拍摄人脸");
        // Set before the request, because the system permission prompt pauses this activity and
        // the resume that follows must not start a second request.
        skipNextPermissionCheckOnResume = true;
        XXPermissions.with(this)
            .permission(android.Manifest.permission.CAMERA)
            .request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    AlertDialogUtil.dismissPermissionDialog(FaceAutoCaptureActivity.this);
                    // Detection starts only when every requested permission is granted; here the
                    // request holds only CAMERA.
                    if (allGranted) {
                        logAutoCaptureEvent("FACE_AUTO_CAPTURE_PERMISSION_GRANTED", null, null, null, 0L);
                        restartDetection();
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    AlertDialogUtil.dismissPermissionDialog(FaceAutoCaptureActivity.this);
                    logAutoCaptureEvent(
                        "FACE_AUTO_CAPTURE_PERMISSION_DENIED",
                        doNotAskAgain ? "never=true" : "never=false",
                        null,
                        null,
                        0L
                    );
                    // A permanent denial opens a guide dialog and leaves the screen open. An
                    // ordinary denial closes the screen.
                    if (doNotAskAgain) {
                        PermissionsGuideUtils.showCommonPermissionDialog(
                            FaceAutoCaptureActivity.this,
                            PermissionsGuideUtils.commonTitle,
                            PermissionsGuideUtils.PermissionType.camera,
                            permissions
                        );
                    } else {
                        finish();
                    }
                }
            });
    }

    private void restartDetection() {
        // Clears every per-attempt field before the camera and countdown start. It is called from
        // a permission grant, a failed capture, a failed image step and a timeout retry.
        isProcessing = false;
        timeoutDialogVisible = false;
        stableStartedAt = 0L;
        movingFrameCount = 0;
        lastSnapshot = null;
        lastAnalyzeAt = 0L;
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_RESTART", null, null, null, 0L);
        updateHint(HintState.KEEP_FACE_IN_FRAME);
        mBinding.ringProgressView.setProgress(1f);
        startCamera();
        startDetectionLoop();
    }

    private void startCamera() {
        // The future is created once. Each call adds one more listener, which runs on the main
        // thread and rebinds the use cases.
        if (cameraProviderFuture == null) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        }

        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                bindCameraUseCases();
            } catch (Exception e) {
                logAutoCaptureEvent("FACE_AUTO_CAPTURE_CAMERA_START_FAILED", e.getMessage(), null, null, 0L);
                ToastUtils.show("相机启动失败，请重试");
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraUseCases() {
        if (cameraProvider == null || mBinding == null || mBinding.cameraPreview == null) {
            return;
        }

        try {
            // Unbinding first lets the new use cases replace those bound by an earlier restart
            // instead of adding to them.
            cameraProvider.unbindAll();

            previewUseCase = new Preview.Builder()
                .setTargetRotation(getPreviewRotation())
                .build();

            imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetRotation(getPreviewRotation())
                .build();

            // Frames are requested at 480×640. KEEP_ONLY_LATEST drops frames that arrive while the
            // analyzer is busy, so analysis always works on the newest image.
            imageAnalysis = new ImageAnalysis.Builder()
                .setTargetRotation(getPreviewRotation())
                .setTargetResolution(new Size(480, 640))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
            imageAnalysis.setAnalyzer(analysisExecutor, this::analyzeFrame);

            CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();

            cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase, imageCapture, imageAnalysis);
            // The surface provider is attached after binding. A failure in binding goes to the
            // catch, which logs it and shows a retry toast.
            previewUseCase.setSurfaceProvider(mBinding.cameraPreview.getSurfaceProvider());
            logAutoCaptureEvent("FACE_AUTO_CAPTURE_CAMERA_BOUND", null, null, null, 0L);
        } catch (Exception e) {
            logAutoCaptureEvent("FACE_AUTO_CAPTURE_CAMERA_BIND_FAILED", e.getMessage(), null, null, 0L);
            ToastUtils.show("相机启动失败，请重试");
        }
    }

    private int getPreviewRotation() {
        // The view has no Display until it is attached, so ROTATION_0 is used as the fallback.
        if (mBinding == null || mBinding.cameraPreview == null || mBinding.cameraPreview.getDisplay() == null) {
            return Surface.ROTATION_0;
        }
        return mBinding.cameraPreview.getDisplay().getRotation();
    }

    private void stopCamera() {
        if (cameraProvider != null) {
            // Throttled under one key for 800 ms, because a timeout and a pause can stop the
            // camera in quick succession.
            logAutoCaptureEvent("FACE_AUTO_CAPTURE_CAMERA_STOP", null, null, "camera-stop", 800L);
            cameraProvider.unbindAll();
        }
    }

    private void startDetectionLoop() {
        // Clears any earlier timeout and animator first, so only one timeout is ever pending and
        // only one ring animation runs.
        stopDetectionLoop();
        startCountdownAnimation();
        mainHandler.postDelayed(detectionTimeoutRunnable, DETECT_TIMEOUT_MS);
    }

    private void stopDetectionLoop() {
        mainHandler.removeCallbacks(detectionTimeoutRunnable);
        stopCountdownAnimation();
    }

    private void startCountdownAnimation() {
        stopCountdownAnimation();
        // The ring runs linearly from 1 to 0 over the timeout period; for example, 10 s in it
        // shows 0.5.
        detectionCountdownAnimator = ValueAnimator.ofFloat(1f, 0f);
        detectionCountdownAnimator.setDuration(DETECT_TIMEOUT_MS);
        detectionCountdownAnimator.setInterpolator(new LinearInterpolator());
        detectionCountdownAnimator.addUpdateListener(animation -> {
            if (mBinding != null) {
                mBinding.ringProgressView.setProgress((Float) animation.getAnimatedValue());
            }
        });
        detectionCountdownAnimator.start();
    }

    private void stopCountdownAnimation() {
        if (detectionCountdownAnimator != null) {
            detectionCountdownAnimator.cancel();
            detectionCountdownAnimator = null;
        }
    }

    private void analyzeFrame(@NonNull ImageProxy imageProxy) {
        // Runs on analysisExecutor. Every early return closes the ImageProxy, which CameraX needs
        // before it delivers the next frame.
        if (isProcessing || timeoutDialogVisible) {
            imageProxy.close();
            return;
        }

        long now = System.currentTimeMillis();
        // Analyzes at most about eight frames per second (1000 / 120 ≈ 8.3); frames in between are
        // closed unread.
        if (now - lastAnalyzeAt < 120L) {
            imageProxy.close();
            return;
        }
        lastAnalyzeAt = now;

        Bitmap source = imageProxyToBitmap(imageProxy);
        // The pixel data has been copied into the bitmap by now, so the frame can be released
        // before the slower analysis below.
        imageProxy.close();

        if (source == null) {
            logAutoCaptureDetail("bitmap decode failed");
            postHint(HintState.KEEP_FACE_IN_FRAME);
            return;
        }

        FrameQuality frameQuality = analyzeFrameQuality(source);
        // Lighting is checked before detection, so the face detector never runs on frames that are
        // too dark or too bright.
        if (!isLightingSuitable(frameQuality)) {
            logAutoCaptureDetail("hint=adjustLighting luma=" + frameQuality.meanLuma
                + " highlightRatio=" + frameQuality.highlightRatio
                + " sharpness=" + frameQuality.sharpness);
            source.recycle();
            resetStability(HintState.ADJUST_LIGHTING);
            return;
        }

        // android.media.FaceDetector accepts only RGB_565 bitmaps. The copy replaces the source
        // and the original is recycled.
        Bitmap rgb565 = source.copy(Bitmap.Config.RGB_565, false);
        if (rgb565 != source) {
            source.recycle();
            source = rgb565;
        }

        // Room for two faces lets a second face be counted and rejected as count 2, instead of the
        // detector stopping at the first.
        FaceDetector.Face[] faces = new FaceDetector.Face[2];
        FaceDetector detector = new FaceDetector(source.getWidth(), source.getHeight(), 2);
        int count = detector.findFaces(source, faces);
        if (count != 1) {
            logAutoCaptureDetail("face count=" + count);
        }

        if (count != 1 || faces[0] == null) {
            source.recycle();
            resetStability(HintState.KEEP_FACE_IN_FRAME);
            return;
        }

        FaceDetector.Face face = faces[0];
        FaceSnapshot snapshot = buildSnapshot(face, source.getWidth(), source.getHeight());
        // The snapshot holds plain numbers taken from the face, so the bitmap can be recycled
        // before evaluation.
        source.recycle();

        HintState hint = evaluateSnapshot(face, snapshot);
        // Any placement, confidence or pose failure resets stability, so the user must hold a
        // valid pose again from the start.
        if (hint != HintState.KEEP_STILL) {
            resetStability(hint);
            return;
        }

        // Sharpness is checked only after the face is placed correctly, so the shake hint appears
        // only for an otherwise acceptable frame.
        if (!isSharpEnough(frameQuality)) {
            logAutoCaptureDetail("hint=avoidShake sharpness=" + frameQuality.sharpness);
            resetStability(HintState.AVOID_SHAKE);
            return;
        }

        // A moving frame becomes the new reference but keeps the timer running until more than
        // four moving frames in a row. For example, the fifth consecutive moving frame resets
        // stableStartedAt, while one jitter between stable frames does not.
        if (!isSnapshotStable(snapshot)) {
            movingFrameCount++;
            lastSnapshot = snapshot;
            logAutoCaptureDetail("moving frame count=" + movingFrameCount);
            if (movingFrameCount > MAX_MOVING_FRAMES) {
                stableStartedAt = 0L;
                movingFrameCount = 0;
            }
            postHint(HintState.KEEP_STILL);
            return;
        }

        // The run starts at the first stable frame. With the 120 ms throttle, 300 ms is reached at
        // the earliest on the fourth stable frame (t = 0, 120, 240, 360).
        if (stableStartedAt == 0L) {
            stableStartedAt = System.currentTimeMillis();
        }
        movingFrameCount = 0;
        lastSnapshot = snapshot;

        long stableDuration = System.currentTimeMillis() - stableStartedAt;
        postHint(HintState.KEEP_STILL);
        if (stableDuration >= REQUIRED_STABLE_MS) {
            Map<String, Object> stableExtra = new LinkedHashMap<>();
            stableExtra.put("stableDurationMs", stableDuration);
            logAutoCaptureEvent("FACE_AUTO_CAPTURE_STABLE_REACHED", null, stableExtra, "stable-reached", 800L);
            // This can be posted again by later frames before capturePhoto sets isProcessing; the
            // guard there ignores the repeats.
            mainHandler.post(this::capturePhoto);
        }
    }

    /**
     * Converts YUV planes to NV21, compresses them to JPEG at quality 80, decodes that back, and
     * then rotates and mirrors the result. It returns null if fewer than three planes are present,
     * if decoding fails, or on any exception.
     */
    private Bitmap imageProxyToBitmap(@NonNull ImageProxy imageProxy) {
        try {
            ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
            if (planes.length < 3) {
                return null;
            }
            byte[] nv21 = yuv420888ToNv21(planes, imageProxy.getWidth(), imageProxy.getHeight());
            YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, imageProxy.getWidth(), imageProxy.getHeight(), null);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            yuvImage.compressToJpeg(
                new Rect(0, 0, imageProxy.getWidth(), imageProxy.getHeight()),
                80,
                outputStream
            );
            byte[] jpegBytes = outputStream.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
            if (bitmap == null) {
                return null;
            }

            // Rotate upright and mirror horizontally to match the front camera preview
            Matrix matrix = new Matrix();
            matrix.postRotate(imageProxy.getImageInfo().getRotationDegrees());
            matrix.postScale(-1f, 1f);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            logAutoCaptureEvent("FACE_AUTO_CAPTURE_BITMAP_CONVERT_FAILED", e.getMessage(), null, null, 0L);
            return null;
        }
    }

    /**
     * Output holds width×height luma bytes followed by interleaved chroma at quarter size; for
     * example, 640×480 gives 307200 + 2 × 76800 = 460800 bytes.
     */
    private byte[] yuv420888ToNv21(ImageProxy.PlaneProxy[] planes, int width, int height) {
        int ySize = width * height;
        byte[] nv21 = new byte[ySize + (ySize / 4) * 2];
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();

        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int index = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Reading through row and pixel strides skips any row padding, so the packed NV21
                // rows contain only image pixels.
                nv21[index++] = yBuffer.get(row * yRowStride + col * yPixelStride);
            }
        }

        // NV21 stores chroma as interleaved V/U pairs
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        // Chroma is half resolution in both directions. One offset, built from plane 1's strides,
        // indexes both the V and U buffers, writing V before U as NV21 requires.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int uvOffset = row * uvRowStride + col * uvPixelStride;
                nv21[index++] = vBuffer.get(uvOffset);
                nv21[index++] = uBuffer.get(uvOffset);
            }
        }
        return nv21;
    }

    /**
     * Estimates a face box from eye distance alone: 2.45 times it for width and 3.15 times it for
     * height. For example, an eye distance of 100 px in a 480×640 bitmap gives width 245/480 ≈
     * 0.51, height 315/640 ≈ 0.49 and eye ratio ≈ 0.208.
     */
    private FaceSnapshot buildSnapshot(FaceDetector.Face face, int bitmapWidth, int bitmapHeight) {
        PointF midPoint = new PointF();
        face.getMidPoint(midPoint);
        float eyeDistance = face.eyesDistance();
        float faceWidth = eyeDistance * 2.45f;
        float faceHeight = eyeDistance * 3.15f;
        return new FaceSnapshot(
            midPoint.x / bitmapWidth,
            midPoint.y / bitmapHeight,
            faceWidth / bitmapWidth,
            faceHeight / bitmapHeight,
            eyeDistance / bitmapWidth
        );
    }

    /**
     * Samples every 8th pixel in both directions, starting at 8, so the left and upper neighbours
     * exist. A 480×640 bitmap gives 59 × 79 = 4661 samples. Sharpness divides by twice the count
     * because each sample adds two differences.
     */
    private FrameQuality analyzeFrameQuality(@NonNull Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int sampleStep = 8;
        float lumaSum = 0f;
        float highlightCount = 0f;
        float sharpnessSum = 0f;
        float sampleCount = 0f;

        for (int y = sampleStep; y < height; y += sampleStep) {
            for (int x = sampleStep; x < width; x += sampleStep) {
                float center = getLuma(bitmap.getPixel(x, y));
                float left = getLuma(bitmap.getPixel(x - sampleStep, y));
                float up = getLuma(bitmap.getPixel(x, y - sampleStep));
                lumaSum += center;
                if (center >= 235f) {
                    highlightCount++;
                }
                sharpnessSum += Math.abs(center - left) + Math.abs(center - up);
                sampleCount++;
            }
        }

        // Only a bitmap of 8 px or less in a dimension has no samples. It gets all zeros, which
        // then fail the minimum-luma check.
        if (sampleCount <= 0f) {
            return new FrameQuality(0f, 0f, 0f);
        }
        return new FrameQuality(
            lumaSum / sampleCount,
            highlightCount / sampleCount,
            sharpnessSum / (sampleCount * 2f)
        );
    }

    /**
     * Uses the ITU-R BT.601 weights, giving a value from 0 to 255.
     */
    private float getLuma(int color) {
        return Color.red(color) * 0.299f
            + Color.green(color) * 0.587f
            + Color.blue(color) * 0.114f;
    }

    private boolean isLightingSuitable(@NonNull FrameQuality frameQuality) {
        // Both bounds must hold: for example, a mean of 120 with 50% of samples at 235 or above is
        // still rejected by the highlight limit.
        boolean suitable = frameQuality.meanLuma >= MIN_FRAME_LUMA
            && frameQuality.meanLuma <= MAX_FRAME_LUMA
            && frameQuality.highlightRatio <= MAX_HIGHLIGHT_RATIO;
        if (!suitable) {
            logAutoCaptureDetail("lighting rejected"
                + " meanLuma=" + frameQuality.meanLuma
                + " range=[" + MIN_FRAME_LUMA + "," + MAX_FRAME_LUMA + "]"
                + " highlightRatio=" + frameQuality.highlightRatio
                + " maxHighlightRatio=" + MAX_HIGHLIGHT_RATIO);
        }
        return suitable;
    }

    private boolean isSharpEnough(@NonNull FrameQuality frameQuality) {
        boolean sharp = frameQuality.sharpness >= MIN_FRAME_SHARPNESS;
        if (!sharp) {
            logAutoCaptureDetail("sharpness rejected sharpness=" + frameQuality.sharpness + " minSharpness=" + MIN_FRAME_SHARPNESS);
        }
        return sharp;
    }

    /**
     * Checks in a fixed order and returns the hint for the first group that fails: placement and
     * size, then detection confidence (0.45), then pose. KEEP_STILL means all of them passed.
     */
    private HintState evaluateSnapshot(FaceDetector.Face face, FaceSnapshot snapshot) {
        float centerX = snapshot.centerX;
        float centerY = snapshot.centerY;
        float offsetX = Math.abs(centerX - 0.5f);
        float offsetY = Math.abs(centerY - 0.5f);

        boolean sizeValid = snapshot.width >= MIN_FACE_WIDTH_RATIO
            && snapshot.width <= MAX_FACE_WIDTH_RATIO
            && snapshot.height >= MIN_FACE_HEIGHT_RATIO
            && snapshot.height <= MAX_FACE_HEIGHT_RATIO;

        boolean centerValid = offsetX <= MAX_CENTER_OFFSET_X
            && offsetY <= MAX_CENTER_OFFSET_Y
            && isInsideOval(centerX, centerY);

        boolean boundaryValid = snapshot.bottom <= MAX_FACE_BOTTOM_RATIO;
        boolean faceDetectedClearly = face.confidence() >= 0.45f;
        float yaw = Math.abs(face.pose(FaceDetector.Face.EULER_Y));
        float pitch = Math.abs(face.pose(FaceDetector.Face.EULER_X));
        float roll = Math.abs(face.pose(FaceDetector.Face.EULER_Z));
        boolean poseValid = yaw <= MAX_FACE_ANGLE_DEGREES
            && pitch <= MAX_FACE_ANGLE_DEGREES
            && roll <= MAX_FACE_ANGLE_DEGREES;

        logAutoCaptureDetail("evaluate sizeValid=" + sizeValid
            + " centerValid=" + centerValid
            + " boundaryValid=" + boundaryValid
            + " faceDetectedClearly=" + faceDetectedClearly
            + " poseValid=" + poseValid
            + " width=" + snapshot.width
            + " height=" + snapshot.height
            + " centerX=" + snapshot.centerX
            + " centerY=" + snapshot.centerY
            + " left=" + snapshot.left
            + " top=" + snapshot.top
            + " right=" + snapshot.right
            + " bottom=" + snapshot.bottom
            + " eyeDistance=" + snapshot.eyeDistance
            + " yaw=" + yaw
            + " pitch=" + pitch
            + " roll=" + roll);

        if (!sizeValid || !centerValid || !boundaryValid) {
            return HintState.KEEP_FACE_IN_FRAME;
        }

        if (!faceDetectedClearly) {
            logAutoCaptureDetail("obstruction/confidence rejected confidence=" + face.confidence() + " threshold=0.45");
            return HintState.AVOID_OBSTRUCTION;
        }

        if (!poseValid) {
            logAutoCaptureDetail("pose rejected yaw=" + yaw
                + " pitch=" + pitch
                + " roll=" + roll
                + " maxAngle=" + MAX_FACE_ANGLE_DEGREES);
            return HintState.KEEP_FACING_CAMERA;
        }

        return HintState.KEEP_STILL;
    }

    /**
     * Tests the point against an ellipse centered at (0.5, 0.5) with semi-axes 0.2. For example,
     * (0.6, 0.55) gives 0.25 + 0.0625 = 0.3125 and is inside.
     */
    private boolean isInsideOval(float centerX, float centerY) {
        float nx = (centerX - 0.5f) / MAX_CENTER_OFFSET_X;
        float ny = (centerY - 0.5f) / MAX_CENTER_OFFSET_Y;
        return nx * nx + ny * ny <= 1f;
    }

    private boolean isSnapshotStable(@NonNull FaceSnapshot currentSnapshot) {
        // With no reference, as after a reset, the first good frame counts as stable and starts
        // the timer.
        if (lastSnapshot == null) {
            return true;
        }
        // Compares against the previous analyzed frame, not the start of the run. For example,
        // centerX moving 0.50 → 0.53 passes (0.03), while 0.50 → 0.55 fails (0.05).
        float deltaX = Math.abs(currentSnapshot.centerX - lastSnapshot.centerX);
        float deltaY = Math.abs(currentSnapshot.centerY - lastSnapshot.centerY);
        float eyeDelta = Math.abs(currentSnapshot.eyeDistance - lastSnapshot.eyeDistance);
        boolean stable = deltaX <= MAX_CENTER_DELTA_RATIO
            && deltaY <= MAX_CENTER_DELTA_RATIO
            && eyeDelta <= MAX_EYE_DISTANCE_DELTA_RATIO;
        if (!stable) {
            logAutoCaptureDetail("snapshot stable=" + stable
                + " centerDeltaX=" + deltaX
                + " centerDeltaY=" + deltaY
                + " eyeDelta=" + eyeDelta
                + " thresholds center=" + MAX_CENTER_DELTA_RATIO
                + " eye=" + MAX_EYE_DISTANCE_DELTA_RATIO);
        }
        return stable;
    }

    /**
     * Clears the reference snapshot as well, so the next good frame begins a fresh run instead of
     * being compared with an old position.
     */
    private void resetStability(HintState hintState) {
        stableStartedAt = 0L;
        movingFrameCount = 0;
        lastSnapshot = null;
        postHint(hintState);
    }

    private void postHint(HintState hintState) {
        // Called from the analysis thread. The binding is checked again on the main thread,
        // because the activity may be destroyed before the post runs.
        mainHandler.post(() -> {
            if (mBinding == null) {
                return;
            }
            updateHint(hintState);
        });
    }

    private void capturePhoto() {
        // Ignores repeated posts from the analyzer and any trigger that arrives before the use
        // cases are bound.
        if (isProcessing || imageCapture == null) {
            return;
        }

        isProcessing = true;
        // Stopping the countdown here keeps the timeout dialog from appearing while the photo is
        // being taken or processed.
        stopDetectionLoop();
        updateHint(HintState.CAPTURING);
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_TRIGGER", null, null, null, 0L);

        imageCapture.setTargetRotation(getPreviewRotation());
        // The timestamp gives each attempt its own file name in the cache directory.
        File outputFile = new File(getCacheDir(), "face_auto_capture_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(outputFile).build();
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                Map<String, Object> photoReadyExtra = new LinkedHashMap<>();
                photoReadyExtra.put("path", outputFile.getAbsolutePath());
                logAutoCaptureEvent("FACE_AUTO_CAPTURE_PHOTO_READY", null, photoReadyExtra, null, 0L);
                handleCapturedImage(outputFile.getAbsolutePath());
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                logAutoCaptureEvent("FACE_AUTO_CAPTURE_PHOTO_FAILED", exception.getMessage(), null, null, 0L);
                isProcessing = false;
                ToastUtils.show("拍照失败，请重试");
                // restartDetection rebinds the camera and starts a new countdown, so the user can
                // try again without leaving the screen.
                restartDetection();
            }
        });
    }

    private void handleCapturedImage(String rawImagePath) {
        // View values are read here on the main thread before the work moves to the executor. The
        // cutout is copied so that a later layout pass cannot change the rectangle in use.
        RectF cutoutSnapshot = currentCutoutRect == null ? null : new RectF(currentCutoutRect);
        int previewWidth = mBinding == null || mBinding.cameraPreview == null ? 0 : mBinding.cameraPreview.getWidth();
        int previewHeight = mBinding == null || mBinding.cameraPreview == null ? 0 : mBinding.cameraPreview.getHeight();
        PreviewView.ScaleType previewScaleType = mBinding == null || mBinding.cameraPreview == null
            ? PreviewView.ScaleType.FIT_CENTER
            : mBinding.cameraPreview.getScaleType();

        analysisExecutor.execute(() -> {
            try {
                // The normalized file is decoded and cropped. When no crop happens, that file is
                // uploaded unchanged; otherwise the crop is written to a new cache file.
                String normalizedPath = FaceImageProcessor.normalizeForUpload(this, rawImagePath);
                Bitmap fileBitmap = BitmapFactory.decodeFile(normalizedPath);
                Bitmap uploadBitmap = fileBitmap == null
                    ? null
                    : makeUploadBitmap(fileBitmap, cutoutSnapshot, previewWidth, previewHeight, previewScaleType);

                String finalPath = normalizedPath;
                // A distinct bitmap means a crop was made. makeUploadBitmap returns its input
                // whenever it skips cropping.
                if (uploadBitmap != null && uploadBitmap != fileBitmap) {
                    finalPath = writeUploadBitmap(uploadBitmap);
                }

                if (uploadBitmap != null && uploadBitmap != fileBitmap && !uploadBitmap.isRecycled()) {
                    uploadBitmap.recycle();
                }
                if (fileBitmap != null && !fileBitmap.isRecycled()) {
                    fileBitmap.recycle();
                }

                String pathToUpload = finalPath;
                // Recognition and its UI must start on the main thread, so the final path is
                // posted back.
                mainHandler.post(() -> {
                    Map<String, Object> recognitionExtra = new LinkedHashMap<>();
                    recognitionExtra.put("path", pathToUpload);
                    logAutoCaptureEvent("FACE_AUTO_CAPTURE_RECOGNITION_START", null, recognitionExtra, null, 0L);
                    startRecognition(pathToUpload);
                });
            } catch (IOException e) {
                // A failure to normalize or write the image puts the screen back into live
                // detection.
                mainHandler.post(() -> {
                    isProcessing = false;
                    logAutoCaptureEvent("FACE_AUTO_CAPTURE_IMAGE_PROCESS_FAILED", e.getMessage(), null, null, 0L);
                    ToastUtils.show("拍照失败，请重试");
                    restartDetection();
                });
            }
        });
    }

    private void startRecognition(String imagePath) {
        // The camera is released before the network step. It is bound again only through onResume
        // or a restart.
        stopCamera();
        NetworkProgressUtil.showProgress(this, "识别中...");
        recognitionProcessor.process(
            imagePath,
            faceType,
            shouldId,
            new FaceRecognitionProcessor.Callback() {
                @Override
                public void onCompleted(FaceRecognitionProcessor.ProcessResult result) {
                    isProcessing = false;
                    handleRecognitionResult(result);
                }

                @Override
                public void onError() {
                    isProcessing = false;
                    // A processing error is sent to the failure result screen with status 2 and no
                    // subtitle.
                    openFailureResult(2, null);
                }
            }
        );
    }

    private void handleRecognitionResult(FaceRecognitionProcessor.ProcessResult result) {
        // Status 1 is success. Clock-in flows return their result to the caller directly, while
        // other flows open the result screen.
        if (result.statusResult.status == 1) {
            Map<String, Object> successExtra = new LinkedHashMap<>();
            successExtra.put("hasFacePicUrl", result.facePicUrl != null && !result.facePicUrl.isEmpty());
            logAutoCaptureEvent("FACE_AUTO_CAPTURE_RECOGNITION_SUCCESS", null, successExtra, null, 0L);
            NetworkProgressUtil.dismissProgress();
            if (FaceFlowConstants.isClockIn(faceType)) {
                handleRecognitionSuccess(result.facePicUrl);
            } else {
                openSuccessResult(result.facePicUrl);
            }
            return;
        }
        // Every other status opens the failure screen, which carries the subtitle text.
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_RECOGNITION_FAILURE", result.statusResult.subtitle, null, null, 0L);
        openFailureResult(result.statusResult.status, result.statusResult.subtitle);
    }

    private void handleRecognitionSuccess(String facePicUrl) {
        if (!FaceFlowConstants.isClockIn(faceType)) {
            ToastUtils.show("人脸录入成功");
        }
        Map<String, Object> finalizeSuccessExtra = new LinkedHashMap<>();
        finalizeSuccessExtra.put("hasFacePicUrl", facePicUrl != null && !facePicUrl.isEmpty());
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_FINALIZE_SUCCESS", null, finalizeSuccessExtra, null, 0L);
        // Returns the outcome and the flow context to the caller under the same extra keys used at
        // launch, then closes the screen.
        Intent data = new Intent();
        data.putExtra("extra_status", 1);
        data.putExtra("extra_face_pic_url", facePicUrl);
        data.putExtra("extra_face_type", faceType);
        data.putExtra("extra_entry_source", entrySource);
        data.putExtra("extra_web_callback", webCallback);
        data.putExtra("extra_flow_trace_id", flowTraceId);
        setResult(RESULT_OK, data);
        finish();
    }

    private void openSuccessResult(String facePicUrl) {
        Map<String, Object> successRouteExtra = new LinkedHashMap<>();
        successRouteExtra.put("hasFacePicUrl", facePicUrl != null && !facePicUrl.isEmpty());
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_NAVIGATE_SUCCESS_RESULT", null, successRouteExtra, null, 0L);
        // Opens the result screen with status 1 under request 4102; its OK result is passed on in
        // onActivityResult.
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

    private void openFailureResult(int status, String subtitle) {
        NetworkProgressUtil.dismissProgress();
        // Incremented before it is passed along, so the result screen receives the count that
        // includes this failure.
        failureCount++;
        Map<String, Object> failureRouteExtra = new LinkedHashMap<>();
        failureRouteExtra.put("status", status);
        failureRouteExtra.put("failureCount", failureCount);
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_NAVIGATE_FAILURE_RESULT", subtitle, failureRouteExtra, null, 0L);
        FaceRecognitionResultActivity.startForResultWithTrace(
            this,
            status,
            failureCount,
            null,
            faceType,
            entrySource,
            webCallback,
            shouldId,
            subtitle,
            null,
            flowTraceId,
            4102
        );
    }

    private void presentTimeoutIfNeeded() {
        // Runs after the countdown ends. It does nothing if the dialog is already shown, a capture
        // is in progress, or the activity is closing.
        if (timeoutDialogVisible || isProcessing || isFinishing() || isDestroyed()) {
            return;
        }
        // The flag is set first, so analyzeFrame drops frames and onResume does not rebind the
        // camera while the dialog is open.
        timeoutDialogVisible = true;
        stopDetectionLoop();
        stopCamera();
        Map<String, Object> timeoutExtra = new LinkedHashMap<>();
        timeoutExtra.put("timeoutMs", DETECT_TIMEOUT_MS);
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_TIMEOUT", null, timeoutExtra, null, 0L);
        CommonDialogUtil.newInstance().showCommonDialog(
            this,
            "检测超时，未能检测到人脸",
            "请尝试将手机前后缓慢移动，不要固定距离拍摄",
            "结束检测",
            "再次检测",
            new CommonDialogUtil.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(Dialog dialog) {
                    dialog.dismiss();
                    // Cleared before finishing or retrying, so a later onResume resumes the normal
                    // permission check.
                    timeoutDialogVisible = false;
                    logAutoCaptureEvent("FACE_AUTO_CAPTURE_TIMEOUT_EXIT", null, null, null, 0L);
                    finish();
                }

                @Override
                public void onRightButtonClick(Dialog dialog) {
                    dialog.dismiss();
                    timeoutDialogVisible = false;
                    logAutoCaptureEvent("FACE_AUTO_CAPTURE_TIMEOUT_RETRY", null, null, null, 0L);
                    restartDetection();
                }
            }
        );
    }

    private void updateHint(HintState hintState) {
        if (mBinding == null) {
            return;
        }
        mBinding.hintLabel.setText(hintState.title);
        Map<String, Object> hintExtra = new LinkedHashMap<>();
        hintExtra.put("hint", hintState.title);
        // The throttle key includes the hint name, so the same hint posted on every frame is
        // logged at most once per 500 ms, while a change to a different hint logs at once.
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_HINT_CHANGED", null, hintExtra, "hint-" + hintState.name(), 500L);
    }

    private void updateOverlayCutout() {
        if (mBinding == null) {
            return;
        }
        int width = mBinding.getRoot().getWidth();
        if (width == 0) {
            return;
        }

        // Builds a square inset 30 dp from each side and 48 dp below the hint. For example, a 1080
        // px root at density 3 gives inset 90, size 900, and horizontal edges 90 and 990.
        int horizontalInset = dp(30);
        int cutoutSize = width - horizontalInset * 2;
        int top = mBinding.hintLabel.getBottom() + dp(48);
        int cutoutLeft = horizontalInset;
        int cutoutTop = top;
        int cutoutRight = cutoutLeft + cutoutSize;
        int cutoutBottom = cutoutTop + cutoutSize;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.faceFrameContainer.getLayoutParams();
        layoutParams.width = cutoutSize;
        layoutParams.height = cutoutSize;
        layoutParams.topMargin = top;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        mBinding.faceFrameContainer.setLayoutParams(layoutParams);

        RectF cutoutRect = new RectF(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom);
        // Kept as a separate copy from the rectangle handed to the overlay, for use by the upload
        // crop.
        currentCutoutRect = new RectF(cutoutRect);
        mBinding.overlayView.updateCutout(cutoutRect);
    }

    private void updateCaptureLayout() {
        if (mBinding == null) {
            return;
        }
        FrameLayout.LayoutParams hintParams = (FrameLayout.LayoutParams) mBinding.hintLabel.getLayoutParams();
        // Places the hint below the status bar. It must run before layout, because the cutout's
        // top is derived from this label's bottom.
        hintParams.topMargin = ScreenUtils.getStatusBarHeight(this) + dp(80);
        mBinding.hintLabel.setLayoutParams(hintParams);
    }

    /**
     * Treats the captured bitmap as the image the preview draws. It finds where that image sits in
     * the view, widens the cutout 20 dp up and 50 dp down, and converts it to fractions of the
     * drawn image clamped to [0, 1]. It then scales those fractions to bitmap pixels. On any skip
     * it returns the source unchanged.
     */
    private Bitmap makeUploadBitmap(Bitmap sourceBitmap,
                                    @Nullable RectF cutoutRect,
                                    int previewWidth,
                                    int previewHeight,
                                    PreviewView.ScaleType previewScaleType) {
        if (cutoutRect == null) {
            logAutoCaptureDetail("upload crop skipped"
                + " missing cutout or preview");
            return sourceBitmap;
        }
        if (previewWidth <= 0 || previewHeight <= 0) {
            logAutoCaptureDetail("upload crop skipped"
                + " invalid preview size width=" + previewWidth
                + " height=" + previewHeight);
            return sourceBitmap;
        }

        RectF previewContentRect = resolvePreviewContentRect(
            sourceBitmap.getWidth(),
            sourceBitmap.getHeight(),
            previewWidth,
            previewHeight,
            previewScaleType
        );
        if (previewContentRect.width() <= 0f || previewContentRect.height() <= 0f) {
            logAutoCaptureDetail("upload crop skipped"
                + " invalid preview content rect=" + previewContentRect);
            return sourceBitmap;
        }

        float extraTop = dp(UPLOAD_CROP_EXTRA_TOP_DP);
        float extraBottom = dp(UPLOAD_CROP_EXTRA_BOTTOM_DP);
        RectF expandedCutoutRect = new RectF(cutoutRect);
        expandedCutoutRect.top -= extraTop;
        expandedCutoutRect.bottom += extraBottom;

        // Continuing the 1620×2160 content example at left −270, with density 3: a cutout of x
        // 90–990 and y 400–1300 grows to y 340–1450. Its fractions 0.222, 0.157, 0.778 and 0.671
        // become pixels 240, 227, 840 and 967 in a 1080×1440 bitmap.
        float normalizedLeft = clamp((expandedCutoutRect.left - previewContentRect.left) / previewContentRect.width());
        float normalizedTop = clamp((expandedCutoutRect.top - previewContentRect.top) / previewContentRect.height());
        float normalizedRight = clamp((expandedCutoutRect.right - previewContentRect.left) / previewContentRect.width());
        float normalizedBottom = clamp((expandedCutoutRect.bottom - previewContentRect.top) / previewContentRect.height());

        int left = Math.round(normalizedLeft * sourceBitmap.getWidth());
        int top = Math.round(normalizedTop * sourceBitmap.getHeight());
        int right = Math.round(normalizedRight * sourceBitmap.getWidth());
        int bottom = Math.round(normalizedBottom * sourceBitmap.getHeight());

        // The clamps keep the crop inside the bitmap and at least 1×1 pixel, even when the cutout
        // lies completely outside the image.
        int cropLeft = Math.max(0, Math.min(left, sourceBitmap.getWidth() - 1));
        int cropTop = Math.max(0, Math.min(top, sourceBitmap.getHeight() - 1));
        int cropRight = Math.max(cropLeft + 1, Math.min(right, sourceBitmap.getWidth()));
        int cropBottom = Math.max(cropTop + 1, Math.min(bottom, sourceBitmap.getHeight()));
        int cropWidth = cropRight - cropLeft;
        int cropHeight = cropBottom - cropTop;
        if (cropWidth <= 0 || cropHeight <= 0) {
            logAutoCaptureDetail("upload crop failed cropLeft=" + cropLeft
                + " cropTop=" + cropTop
                + " cropRight=" + cropRight
                + " cropBottom=" + cropBottom
                + " bitmap=" + sourceBitmap.getWidth() + "x" + sourceBitmap.getHeight());
            return sourceBitmap;
        }
        // Cuts a new bitmap from the clamped rectangle. handleCapturedImage recycles it after
        // writing the file.
        Bitmap croppedBitmap = Bitmap.createBitmap(sourceBitmap, cropLeft, cropTop, cropWidth, cropHeight);
        Map<String, Object> cropSuccessExtra = new LinkedHashMap<>();
        cropSuccessExtra.put("cropLeft", cropLeft);
        cropSuccessExtra.put("cropTop", cropTop);
        cropSuccessExtra.put("cropWidth", cropWidth);
        cropSuccessExtra.put("cropHeight", cropHeight);
        cropSuccessExtra.put("bitmapWidth", sourceBitmap.getWidth());
        cropSuccessExtra.put("bitmapHeight", sourceBitmap.getHeight());
        logAutoCaptureEvent("FACE_AUTO_CAPTURE_UPLOAD_CROP_SUCCESS", null, cropSuccessExtra, null, 0L);
        return croppedBitmap;
    }

    /**
     * Computes the rectangle the image occupies in the view after scaling. Fill types use the
     * larger scale, so the image overflows and left or top can be negative; other types use the
     * smaller scale and letterbox it. Placement is centered for every scale type. For example, a
     * 1080×1440 image in a 1080×2160 view with FILL_CENTER scales by 1.5 into 1620×2160 at left
     * −270.
     */
    private RectF resolvePreviewContentRect(int imageWidth,
                                            int imageHeight,
                                            int viewWidth,
                                            int viewHeight,
                                            PreviewView.ScaleType previewScaleType) {
        // An empty rectangle signals invalid sizes, and makeUploadBitmap then skips cropping.
        if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return new RectF();
        }

        float scaleX = viewWidth / (float) imageWidth;
        float scaleY = viewHeight / (float) imageHeight;
        boolean useFillScale = previewScaleType == PreviewView.ScaleType.FILL_CENTER
            || previewScaleType == PreviewView.ScaleType.FILL_START
            || previewScaleType == PreviewView.ScaleType.FILL_END;
        float scale = useFillScale ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);

        float contentWidth = imageWidth * scale;
        float contentHeight = imageHeight * scale;
        float left = (viewWidth - contentWidth) / 2f;
        float top = (viewHeight - contentHeight) / 2f;
        return new RectF(left, top, left + contentWidth, top + contentHeight);
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private String writeUploadBitmap(Bitmap bitmap) throws IOException {
        File outputFile = new File(getCacheDir(), "face_auto_upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream outputStream = new FileOutputStream(outputFile);
        try {
            // A failed compress is turned into an IOException, so handleCapturedImage treats it
            // like any other write failure and restarts detection.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                throw new IOException("Compress upload bitmap failed");
            }
            outputStream.flush();
            return outputFile.getAbsolutePath();
        } finally {
            // Closed in finally, so the stream is released whether compression succeeds or throws.
            outputStream.close();
        }
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel; for example, 30 dp at density 2.75 gives 82.5, which rounds
        // to 83.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void logAutoCaptureDetail(String message) {
        // Detail logs share an 800 ms window per leading word, so a message sent every frame is
        // logged at most a few times per second.
        logAutoCaptureEvent(
            "FACE_AUTO_CAPTURE_DETAIL",
            message,
            null,
            detailThrottleKey(message),
            800L
        );
    }

    /**
     * Takes the text before the first space or colon. For example, "moving frame count=3" and
     * "moving frame count=4" both give the key "moving". If the message starts with a separator or
     * has none, the whole message is the key.
     */
    private String detailThrottleKey(@NonNull String message) {
        int end = -1;
        for (int i = 0; i < message.length(); i++) {
            char c = message.charAt(i);
            if (c == ' ' || c == ':') {
                end = i;
                break;
            }
        }
        return end > 0 ? message.substring(0, end) : message;
    }

    private void logAutoCaptureEvent(String action,
                                     @Nullable String message,
                                     @Nullable Map<String, Object> extraData,
                                     @Nullable String throttleKey,
                                     long windowMs) {
        // The throttle applies only with a key and a positive window. The timestamp is updated
        // only when an event gets through, so suppressed events do not extend the window.
        if (throttleKey != null && windowMs > 0L) {
            long now = System.currentTimeMillis();
            Long lastLogAt = lastAutoCaptureLogAt.get(throttleKey);
            if (lastLogAt != null && now - lastLogAt < windowMs) {
                return;
            }
            lastAutoCaptureLogAt.put(throttleKey, now);
        }
        try {
            // If no flow trace id was passed in, each event gets a fresh trace id of its own.
            String traceId = TextUtils.isEmpty(flowTraceId)
                ? AppLogManager.getInstance().newTraceId()
                : flowTraceId;
            BizPayload payload = new BizPayload();
            payload.setAction(action);

            Map<String, Object> data = new LinkedHashMap<>();
            // Every payload carries the flow context, so events from one session can be grouped.
            // Entries from extraData are added last and can overwrite these keys.
            data.put("faceType", FaceFlowConstants.isClockIn(faceType) ? "clockIn" : "enroll");
            data.put("faceTypeValue", faceType);
            data.put("entrySource", entrySource);
            data.put("webCallback", webCallback);
            data.put("shouldIdEmpty", TextUtils.isEmpty(shouldId));
            if (!TextUtils.isEmpty(message)) {
                data.put("message", message);
            }
            if (extraData != null && !extraData.isEmpty()) {
                data.putAll(extraData);
            }

            payload.setData(data);
            AppLogManager.getInstance().logBiz(resolveLogScene(), traceId, payload);
        } catch (Throwable ignored) {
        }
    }

    private String resolveLogScene() {
        // Events from the web entry go to the H5 scene; every other entry source goes to
        // ATTENDANCE.
        return "web".equals(entrySource) ? "H5" : "ATTENDANCE";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the result screen is passed back to the caller. Any other result
        // keeps this screen, and the resume that follows checks the permission again and restarts
        // detection.
        if (requestCode == 4102 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
