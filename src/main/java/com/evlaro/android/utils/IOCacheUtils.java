package com.evlaro.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlaro.android.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description: last server answers of the home tabs kept as JSON files in the cache folder, so a
 * cold start shows them before the new request returns. Reads and writes run in order on one
 * background thread; read results are delivered on the main thread, null when nothing is cached.
 */
public class IOCacheUtils {

    private static final String TAG = "IOCacheUtils";

    public static final String cacheHomeInfo = "cache_home_info";
    public static final String cacheContact = "cache_contact";
    public static final String cacheHomeCircleList = "cache_home_circle_list";
    public static final String cacheHomeNoticeList = "cache_home_notice_list";
    public static final String cacheHomeTableList = "cache_home_table_list";
    public static final String cacheHomeWeekWaitHandleCountList = "cache_home_week_wait_handle_count_list";
    public static final String cacheHomeWeekWaitHandleList = "cache_home_week_wait_handle_list";
    public static final String cacheStudyBar = "cache_study_bar";
    public static final String cacheWorkCloud = "cache_work_cloud";

    public interface CacheCallback<T> {
        void onResult(T value);
    }

    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 写入缓存。value 按它自身的类型转成 JSON，clazz 只标明写入的是什么
     */
    public static void putCacheValue(final String key, final Object value, final Class<?> clazz) {
        final String json = GSON.toJson(value);
        EXECUTOR.execute(() -> {
            try (OutputStream out = new FileOutputStream(getCacheFile(key))) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.e(TAG, "putCacheValue " + key + " (" + clazz.getSimpleName() + "): " + e.getMessage());
            }
        });
    }

    /**
     * 读取对象缓存
     */
    public static <T> void getCacheValue(String key, Class<T> clazz, CacheCallback<T> callback) {
        read(key, clazz, callback);
    }

    /**
     * 读取列表缓存
     */
    public static <T> void getListCacheValue(String key, Class<T> clazz, CacheCallback<List<T>> callback) {
        read(key, TypeToken.getParameterized(List.class, clazz).getType(), callback);
    }

    private static <T> void read(final String key, final Type type, final CacheCallback<T> callback) {
        EXECUTOR.execute(() -> {
            T value = null;
            File file = getCacheFile(key);
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    value = GSON.fromJson(FileUtils.readUtf8(in), type);
                } catch (Exception e) {
                    Log.e(TAG, "getCacheValue " + key + ": " + e.getMessage());
                }
            }
            final T result = value;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        });
    }

    private static File getCacheFile(String key) {
        Context context = MyApplication.getContext();
        File dir = new File(context.getCacheDir(), "io_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key + ".json");
    }
}
