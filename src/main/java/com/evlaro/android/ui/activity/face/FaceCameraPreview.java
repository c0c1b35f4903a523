/*
 * Shows a live preview from the legacy android.hardware.Camera and takes JPEG photos for the face
 * flow. The surface callbacks drive the camera's lifecycle: surfaceCreated opens it,
 * surfaceChanged rebuilds the preview for the new size, and surfaceDestroyed releases it.
 * configureCamera works out the display orientation and then picks a preview size close to the
 * view's shape and a picture size under upload limits. onMeasure uses that preview size, scaled,
 * to cover the parent. The stored displayOrientationDegrees decides whether camera sizes are read
 * as portrait, so it must be set before the sizes are chosen.
 */
package com.evlaro.android.ui.activity.face;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

public class FaceCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "FaceCameraPreview";
    /**
     * Picture sizes whose longer side is above this limit are skipped by choosePictureSize.
     */
    private static final int MAX_UPLOAD_DIMENSION = 1920;
    /**
     * Picture sizes longer than 2:1 in either direction are also skipped.
     */
    private static final float MAX_UPLOAD_ASPECT_RATIO = 2.0f;

    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * Used as the id passed to Camera.open and also compared with each camera's facing in
     * cameraAvailable.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private Camera.Size previewSize;
    private Camera.Size pictureSize;
    /**
     * Preview rotation from the latest configureCamera; a value of 90 or 270 swaps width and
     * height in the size helpers.
     */
    private int displayOrientationDegrees;

    public FaceCameraPreview(Context context) {
        super(context);
        init();
    }

    public FaceCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mHolder = getHolder();
        mHolder.addCallback(this);
        mHolder.setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * The camera is reopened at once only while the surface is valid; otherwise surfaceCreated
     * will open the new id when the surface appears.
     */
    public void setCameraId(int cameraId) {
        boolean changed = mCameraId != cameraId;
        mCameraId = cameraId;
        if (changed || mCamera == null) {
            if (mHolder != null && mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
                reopenCamera();
            }
        }
    }

    public int getCameraId() {
        return mCameraId;
    }

    /**
     * Rebuilds the preview with the view's current size, reapplying sizes and orientation; does
     * nothing while no camera is held.
     */
    public void startPreview() {
        if (mCamera != null) {
            restartPreview(getWidth(), getHeight());
        }
    }

    public void stopPreview() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Clearing mCamera makes every later call that checks for null a no-op until the camera is
     * opened again.
     */
    public void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
    }

    public void toggleFlash(boolean on) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (on) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            Log.e(TAG, "toggleFlash: " + e.getMessage());
        }
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            // Chosen lazily only if configureCamera has not set it yet, using whatever preview
            // size exists (possibly null, which falls back to a 4:3 target).
            if (pictureSize == null) {
                pictureSize = choosePictureSize(parameters.getSupportedPictureSizes(), previewSize);
            }
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            // The JPEG rotation is set on every shot, so the photo follows the screen's current
            // rotation.
            parameters.setRotation(getJpegRotation());
            mCamera.setParameters(parameters);
            // Only the JPEG callback is supplied; there is no shutter or raw callback.
            mCamera.takePicture(null, null, callback);
        } catch (Exception e) {
            Log.e(TAG, "takePicture: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // surfaceChanged can come before the surface is usable, so configuring the camera is
        // skipped until it is.
        if (mHolder.getSurface() == null || !mHolder.getSurface().isValid()) {
            return;
        }
        restartPreview(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void openCamera() {
        if (!cameraAvailable()) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
        } catch (Exception e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            // Any camera already held is released, leaving mCamera null only if none was open
            // before.
            releaseCamera();
        }
    }

    private void reopenCamera() {
        releaseCamera();
        openCamera();
        // The view's current size is used because no surfaceChanged will follow for the same
        // surface.
        restartPreview(getWidth(), getHeight());
    }

    private void restartPreview(int width, int height) {
        if (mCamera == null || mHolder == null || mHolder.getSurface() == null || !mHolder.getSurface().isValid()) {
            return;
        }

        try {
            // The preview is stopped first because preview size and display settings are changed
            // only while it is stopped.
            stopPreview();
            configureCamera(width, height);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "restartPreview: " + e.getMessage());
        }
    }

    private void configureCamera(int viewWidth, int viewHeight) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();

            // Must run before choosePreviewSize, which reads displayOrientationDegrees through
            // getDisplayWidth and getDisplayHeight.
            displayOrientationDegrees = calculateDisplayOrientation();

            previewSize = choosePreviewSize(
                    parameters.getSupportedPreviewSizes(),
                    viewWidth,
                    viewHeight
            );
            // The picture size is recomputed on every configure, so it keeps the shape of the
            // newly chosen preview.
            pictureSize = choosePictureSize(parameters.getSupportedPictureSizes(), previewSize);

            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
            mCamera.setParameters(parameters);
            applyCameraDisplayOrientation(displayOrientationDegrees);
            // Asks for a new layout so onMeasure can rescale the view to the new preview shape.
            requestLayout();
        } catch (Exception e) {
            Log.e(TAG, "configureCamera: " + e.getMessage());
        }
    }

    /**
     * True when some camera's facing equals mCameraId; with no cameras the loop does not run and
     * the result is false.
     */
    private boolean cameraAvailable() {
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == mCameraId) {
                return true;
            }
        }
        return false;
    }

    private int calculateDisplayOrientation() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, cameraInfo);

        int rotation = getDisplayRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Front camera preview is mirrored, so the rotation is compensated in the opposite direction.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front camera with sensor orientation 270 at rotation 0 gives (360 - 270)
            // % 360 = 90.
            return (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        }
        // Example: a back camera with orientation 90 at rotation 270 gives (90 - 270 + 360) % 360
        // = 180.
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    private void applyCameraDisplayOrientation(int degrees) {
        if (mCamera == null) {
            return;
        }
        mCamera.setDisplayOrientation(degrees);
    }

    private int getJpegRotation() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, cameraInfo);

        int rotation = getDisplayRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Unlike the preview rotation, the front camera's JPEG rotation adds the screen
            // rotation: orientation 270 at rotation 0 gives 270.
            return (cameraInfo.orientation + degrees) % 360;
        }
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    /**
     * The winner is the size whose displayed aspect ratio is closest to the view's. A size within
     * 0.01 of the current best gap replaces it if its displayed area is closer to the view's.
     * Example: for a 1080x2160 view with rotation 90, 1920x1080 reads as 1080x1920, a ratio of
     * 0.5625 against a target of 0.5.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes, int viewWidth, int viewHeight) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        if (viewWidth <= 0 || viewHeight <= 0) {
            // Before layout the view has no size, so the first supported size is used.
            return sizes.get(0);
        }

        float targetRatio = viewWidth / (float) viewHeight;
        int targetArea = viewWidth * viewHeight;
        Camera.Size bestSize = null;
        float bestRatioGap = Float.MAX_VALUE;
        int bestAreaGap = Integer.MAX_VALUE;

        for (Camera.Size size : sizes) {
            float aspectRatio = getDisplayAspectRatio(size);
            int area = getDisplayWidth(size) * getDisplayHeight(size);
            float ratioGap = Math.abs(aspectRatio - targetRatio);
            int areaGap = Math.abs(area - targetArea);

            if (bestSize == null
                    || ratioGap < bestRatioGap
                    || (Math.abs(ratioGap - bestRatioGap) < 0.01f && areaGap < bestAreaGap)) {
                bestSize = size;
                bestRatioGap = ratioGap;
                bestAreaGap = areaGap;
            }
        }

        return bestSize != null ? bestSize : sizes.get(0);
    }

    private Camera.Size choosePictureSize(List<Camera.Size> sizes, Camera.Size targetPreviewSize) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // The target uses the preview's raw sensor width and height, not the rotated display
        // values, because picture sizes are also given in sensor terms.
        float targetRatio = targetPreviewSize == null
                ? 4f / 3f
                : targetPreviewSize.width / (float) targetPreviewSize.height;
        Camera.Size bestSize = null;
        float bestRatioGap = Float.MAX_VALUE;
        int bestArea = -1;

        for (Camera.Size size : sizes) {
            // Example: 4000x3000 is skipped for size, and 1440x640 is skipped for its 2.25 ratio,
            // while 1920x1080 passes both checks.
            if (Math.max(size.width, size.height) > MAX_UPLOAD_DIMENSION) {
                continue;
            }
            float aspectRatio = size.width / (float) size.height;
            float normalizedRatio = Math.max(aspectRatio, 1f / aspectRatio);
            if (normalizedRatio > MAX_UPLOAD_ASPECT_RATIO) {
                continue;
            }

            float ratioGap = Math.abs(aspectRatio - targetRatio);
            int area = size.width * size.height;
            // Among sizes with nearly the same ratio gap, the larger area wins, so the sharpest
            // photo within the limits is kept.
            if (bestSize == null
                    || ratioGap < bestRatioGap
                    || (Math.abs(ratioGap - bestRatioGap) < 0.01f && area > bestArea)) {
                bestSize = size;
                bestRatioGap = ratioGap;
                bestArea = area;
            }
        }

        if (bestSize == null) {
            // If every size was filtered out, the first supported size is used even though it
            // breaks the limits.
            bestSize = sizes.get(0);
        }
        return bestSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int measuredHeight = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        if (previewSize != null) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            // With a zero size the ratio below cannot be computed, so the default measure is kept.
            if (maxWidth <= 0 || maxHeight <= 0) {
                setMeasuredDimension(measuredWidth, measuredHeight);
                return;
            }
            float previewRatio = getDisplayAspectRatio(previewSize);
            float viewRatio = maxWidth / (float) maxHeight;

            // Scale up to cover the available space while keeping the preview aspect ratio.
            if (previewRatio > viewRatio) {
                measuredWidth = Math.round(maxHeight * previewRatio);
                measuredHeight = maxHeight;
            } else {
                measuredWidth = maxWidth;
                measuredHeight = Math.round(maxWidth / previewRatio);
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private float getDisplayAspectRatio(Camera.Size size) {
        return getDisplayWidth(size) / (float) getDisplayHeight(size);
    }

    private int getDisplayWidth(Camera.Size size) {
        return isDisplaySizeSwapped() ? size.height : size.width;
    }

    private int getDisplayHeight(Camera.Size size) {
        return isDisplaySizeSwapped() ? size.width : size.height;
    }

    /**
     * Only quarter-turn orientations swap the axes; 0 and 180 keep the sensor's landscape width
     * and height.
     */
    private boolean isDisplaySizeSwapped() {
        return displayOrientationDegrees == 90 || displayOrientationDegrees == 270;
    }

    private int getDisplayRotation() {
        // From API 30, the display comes from the view's context; older versions use the
        // WindowManager's default display.
        if (Build.VERSION.SDK_INT >= 30) {
            Display display = getContext().getDisplay();
            return display.getRotation();
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }
}
