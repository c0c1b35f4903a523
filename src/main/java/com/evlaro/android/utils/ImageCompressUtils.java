package com.evlaro.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.evlaro.android.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @Description: shrink a camera photo before upload
 */
public class ImageCompressUtils {

    private static final String TAG = "ImageCompressUtils";

    /**
     * 读图时的最大边长（像素），更大的图按2的倍数缩小采样
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 压缩后的目标大小（KB）
     */
    private static final int MAX_SIZE_KB = 200;

    /**
     * 按采样率读入Uri指向的图片，长边不超过 MAX_SIDE；读不出图片时返回null
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, decodeOptions);
        }
    }

    /**
     * 按质量压缩为JPEG（逐步降低质量直到不超过 MAX_SIZE_KB 或质量降到10），写入缓存目录，失败时返回null
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > MAX_SIZE_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(MyApplication.getContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            baos.writeTo(out);
            return file;
        } catch (IOException e) {
            Log.e(TAG, "compressImage: " + e.getMessage());
            return null;
        }
    }
}
