/*
 * Turns a photo file into an upload-ready JPEG in the app cache directory and returns the file's
 * absolute path. normalizeForUpload first reads the bounds and decodes with a power-of-two sample
 * size. It then applies the EXIF orientation, center-crops to at most 2:1 and scales to fit 1920
 * pixels. Encoding shrinks the image and lowers the quality until the bytes fit 1 MB. Each step
 * may return its input or a new bitmap, so the finally block recycles a bitmap only when it
 * differs from its source, and any read, decode, encode or size failure surfaces as an
 * IOException.
 */
package com.evlaro.android.ui.activity.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.evlaro.android.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FaceImageProcessor {

    private static final String TAG = "FaceImageProcessor";
    /**
     * The 1 MB ceiling is checked after every encode in encodeWithinSizeLimit.
     */
    private static final int MAX_FILE_SIZE_BYTES = 1024 * 1024;
    private static final int MAX_DIMENSION = 1920;
    private static final float MAX_ASPECT_RATIO = 2.0f;
    /**
     * Floors for both scaling steps: scaleWithinBounds raises smaller images to at least 640x480,
     * and the size loop never shrinks below them.
     */
    private static final int MIN_WIDTH = 640;
    private static final int MIN_HEIGHT = 480;
    /**
     * Lowest JPEG quality tried; with 5-point steps from 95, the qualities tried are 95, 90 and
     * 85.
     */
    private static final int MIN_QUALITY = 85;

    private FaceImageProcessor() {
    }

    public static String normalizeForUpload(Context context, String sourcePath) throws IOException {
        Bitmap sourceBitmap = null;
        Bitmap orientedBitmap = null;
        Bitmap croppedBitmap = null;
        Bitmap outputBitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // A bounds-only decode reads width and height without allocating pixels; non-positive
            // sizes mean the file could not be read as an image.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourcePath, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Invalid face image");
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight);
            sourceBitmap = BitmapFactory.decodeFile(sourcePath, options);
            if (sourceBitmap == null) {
                throw new IOException("Decode face image failed");
            }

            orientedBitmap = applyExifOrientation(sourcePath, sourceBitmap);
            croppedBitmap = cropToAspectIfNeeded(orientedBitmap);
            outputBitmap = scaleWithinBounds(croppedBitmap);

            byte[] jpegBytes = encodeWithinSizeLimit(outputBitmap);
            // A timestamped name keeps successive outputs distinct; the file is not deleted here
            // and the returned path points to it.
            File outputFile = new File(context.getCacheDir(), "face_upload_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(jpegBytes);
            outputStream.flush();
            outputStream.close();

            LogUtils.e(TAG, "normalizeForUpload result=" + outputFile.getAbsolutePath()
                    + ", size=" + jpegBytes.length
                    + ", width=" + outputBitmap.getWidth()
                    + ", height=" + outputBitmap.getHeight());
            return outputFile.getAbsolutePath();
        } finally {
            // sourceBitmap is always distinct. Later bitmaps are recycled only when a step
            // produced a new object, and the isRecycled check skips any already freed. For
            // example, when no rotation, crop or scale applies, all four names refer to one
            // bitmap, which is recycled once.
            recycleIfNeeded(sourceBitmap);
            recycleIfNeeded(orientedBitmap, sourceBitmap);
            recycleIfNeeded(croppedBitmap, orientedBitmap);
            recycleIfNeeded(outputBitmap, croppedBitmap);
        }
    }

    private static int calculateInSampleSize(int width, int height) {
        int inSampleSize = 1;
        // Doubles the sample size until both sides fit within 3840 pixels. Example: for 8000x6000,
        // the value 2 still leaves 4000 wide, so 4 (2000x1500) is returned.
        while (width / inSampleSize > MAX_DIMENSION * 2 || height / inSampleSize > MAX_DIMENSION * 2) {
            inSampleSize *= 2;
        }
        return Math.max(1, inSampleSize);
    }

    private static Bitmap applyExifOrientation(String sourcePath, Bitmap bitmap) throws IOException {
        ExifInterface exif = new ExifInterface(sourcePath);
        // A missing orientation tag reads as normal, which leads to no transform.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = buildExifMatrix(orientation);
        if (matrix == null) {
            return bitmap;
        }
        // createBitmap sizes the result to the transformed bounds, so the 90 and 270 degree cases
        // swap width and height.
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return transformed != bitmap ? transformed : bitmap;
    }

    private static Matrix buildExifMatrix(int orientation) {
        Matrix matrix = new Matrix();
        // Transpose and transverse are a rotation followed by a horizontal mirror; normal,
        // undefined and unknown values return null, so the bitmap is kept as is.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.postScale(-1, 1);
                return matrix;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1, -1);
                return matrix;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                return matrix;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                return matrix;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                return matrix;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.postRotate(90);
                matrix.postScale(-1, 1);
                return matrix;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postRotate(270);
                matrix.postScale(-1, 1);
                return matrix;
            default:
                return null;
        }
    }

    private static Bitmap cropToAspectIfNeeded(Bitmap bitmap) {
        float aspectRatio = bitmap.getWidth() / (float) bitmap.getHeight();
        // Compares the long side to the short side, so portrait and landscape share one limit.
        float normalizedRatio = Math.max(aspectRatio, 1 / aspectRatio);
        if (normalizedRatio <= MAX_ASPECT_RATIO) {
            return bitmap;
        }

        int targetWidth = bitmap.getWidth();
        int targetHeight = bitmap.getHeight();
        // Example: 3000x1000 has ratio 3, so the width becomes 2000 with offsetX 500; a 1000x3000
        // image instead gets height 2000 with offsetY 500, keeping the center.
        if (aspectRatio > MAX_ASPECT_RATIO) {
            targetWidth = Math.round(bitmap.getHeight() * MAX_ASPECT_RATIO);
        } else {
            targetHeight = Math.round(bitmap.getWidth() * MAX_ASPECT_RATIO);
        }

        int offsetX = Math.max(0, (bitmap.getWidth() - targetWidth) / 2);
        int offsetY = Math.max(0, (bitmap.getHeight() - targetHeight) / 2);
        return Bitmap.createBitmap(bitmap, offsetX, offsetY, targetWidth, targetHeight);
    }

    private static Bitmap scaleWithinBounds(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Fits both sides within 1920 without enlarging, then applies the 640x480 floors, which
        // can enlarge or change the shape. Example: 3000x1500 scales by 0.64 to 1920x960; 400x300
        // keeps scale 1 and becomes 640x480; 800x400 becomes 800x480.
        float scale = Math.min(MAX_DIMENSION / (float) width, MAX_DIMENSION / (float) height);
        if (scale > 1) {
            scale = 1;
        }
        int scaledWidth = Math.max(MIN_WIDTH, Math.round(width * scale));
        int scaledHeight = Math.max(MIN_HEIGHT, Math.round(height * scale));
        // Returning the same object tells the finally block in normalizeForUpload not to recycle
        // it twice.
        if (scaledWidth == width && scaledHeight == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    private static byte[] encodeWithinSizeLimit(Bitmap bitmap) throws IOException {
        byte[] bytes = encodeJpeg(bitmap, 100);
        Bitmap current = bitmap;

        // First shrink the image by 10% steps, then lower the JPEG quality.
        while (bytes.length > MAX_FILE_SIZE_BYTES
                && current.getWidth() > MIN_WIDTH
                && current.getHeight() > MIN_HEIGHT) {
            // The loop stops once either side reaches its floor. Example: 700x500 gives 630 and
            // 450, which are raised to 640x480, and the loop ends there.
            int nextWidth = Math.max(MIN_WIDTH, Math.round(current.getWidth() * 0.9f));
            int nextHeight = Math.max(MIN_HEIGHT, Math.round(current.getHeight() * 0.9f));
            if (nextWidth == current.getWidth() && nextHeight == current.getHeight()) {
                break;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(current, nextWidth, nextHeight, true);
            // The caller's bitmap is never recycled here; only intermediates created by this loop
            // are.
            if (current != bitmap) {
                current.recycle();
            }
            current = scaled;
            bytes = encodeJpeg(current, 100);
        }

        // Quality steps run on the final size, at 95, 90 and then 85; the loop ends once the bytes
        // fit or the quality drops to 80.
        int quality = 95;
        while (bytes.length > MAX_FILE_SIZE_BYTES && quality >= MIN_QUALITY) {
            bytes = encodeJpeg(current, quality);
            quality -= 5;
        }

        // The encoded bytes no longer need the scaled bitmap, so it is freed; the input bitmap is
        // left to the caller's finally block.
        if (current != bitmap) {
            current.recycle();
        }

        // Still being over 1 MB after the size floors and quality 85 means this image cannot be
        // made to fit.
        if (bytes.length > MAX_FILE_SIZE_BYTES) {
            throw new IOException("Face image exceeds 1MB after normalization");
        }
        return bytes;
    }

    private static byte[] encodeJpeg(Bitmap bitmap, int quality) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // compress returns false on failure, and that is turned into an IOException so every
        // failure path ends in an exception.
        boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        if (!success) {
            throw new IOException("Encode JPG failed");
        }
        return outputStream.toByteArray();
    }

    private static void recycleIfNeeded(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Skips a bitmap that is the same object as its source, since the source is recycled by its
     * own call.
     */
    private static void recycleIfNeeded(Bitmap bitmap, Bitmap reference) {
        if (bitmap != null && bitmap != reference && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
