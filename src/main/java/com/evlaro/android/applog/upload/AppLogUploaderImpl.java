/*
 * Collects the daily log files named as in the parser below from AppLogManager's base directory
 * for the last N days, zips them with a manifest.json holding each file's size and SHA-1, and
 * uploads the zip to an OSS bucket using a token fetched over HTTP. startUpload checks its input
 * and finds the files on the caller's thread, then hands packaging and the upload start to a
 * single background thread; the OSS SDK callbacks finish the job. Progress, success and failure
 * reach the caller through a main-looper Handler, and each posted callback is dropped once the
 * returned Task is cancelled. START, SUCCESS and FAIL events also go to AppLogManager.logUpload
 * with the request's scene and trace id.
 */
package com.evlaro.android.applog.upload;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.applog.AppLogGson;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.UploadPayload;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.ResponseEvent;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.logupload.LogUploadCallback;
import com.evlaro.android.logupload.LogUploadError;
import com.evlaro.android.logupload.LogUploadProgress;
import com.evlaro.android.logupload.LogUploadRequest;
import com.evlaro.android.logupload.LogUploadResult;
import com.evlaro.android.logupload.LogUploadTask;
import com.evlaro.android.logupload.LogUploader;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.EnvUtils;
import com.evlaro.android.utils.JsonUtils;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The executor thread returns as soon as the asynchronous OSS put has started, so a later request
 * can begin packaging while an earlier upload is still in progress.
 */
public class AppLogUploaderImpl implements LogUploader {

    /**
     * Range bounds are found by subtracting whole multiples of this from local midnight, not by
     * calendar arithmetic.
     */
    private static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    /**
     * SimpleDateFormat is not thread-safe, so each thread that formats a timestamp gets its own
     * instance.
     */
    private static final ThreadLocal<SimpleDateFormat> TS_FMT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        }
    };

    /**
     * Every callback invocation is posted here, so the callback always runs on the main thread,
     * even for failures detected synchronously in startUpload.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so packaging jobs run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public LogUploadTask startUpload(Context context, LogUploadRequest request, LogUploadCallback callback) {
        Task task = new Task();

        // Values below 1 are clamped, so a request for 0 days uploads today's file only; 3 applies
        // only when the request is null, which fails just below anyway.
        int days = request == null ? 3 : Math.max(1, request.getDays());

        // The application context is captured by the background job, so no activity is held while
        // packaging runs.
        Context ctx = context == null ? null : context.getApplicationContext();
        // Even early failures are posted through the handler, so the callback never runs inside
        // startUpload, and the task is returned in every case.
        if (ctx == null || request == null) {
            postFailure(task, callback, "参数错误，无法提交");
            return task;
        }

        // 保证输出目录存在
        try {
            // A failing init is ignored; the directory checks below decide whether there is
            // anything to upload.
            AppLogManager.getInstance().init(ctx);
        } catch (Throwable ignored) {
        }
        File baseDir = AppLogManager.getInstance().getBaseDir();
        if (baseDir != null && !baseDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            baseDir.mkdirs();
        }

        // Checked again after mkdirs, because mkdirs can fail silently.
        if (baseDir == null || !baseDir.exists() || !baseDir.isDirectory()) {
            postFailure(task, callback, "日志目录不存在");
            return task;
        }

        final long nowTs = System.currentTimeMillis();
        final long todayStartTs = startOfDayMillis(nowTs);
        // With days = 3 and today's midnight T, the range starts at T - 2 * DAY_MILLIS, covering
        // the day before yesterday, yesterday and today.
        final long rangeStartTs = todayStartTs - (Math.max(days, 1) - 1L) * DAY_MILLIS;
        final long rangeEndTs = todayStartTs + DAY_MILLIS - 1L; // 含今日
        // Files are chosen by the date in their names, not by modification time, and the upper
        // bound is today's start, so a file dated tomorrow is left out.
        final List<File> candidates = collectLogsInRange(baseDir, rangeStartTs, todayStartTs);

        if (candidates.isEmpty()) {
            postFailure(task, callback, "最近" + days + "天暂无可提交日志");
            return task;
        }

        executor.execute(() -> {
            // Recorded so Task.cancel can interrupt this thread while it is packaging.
            task.runningThread = Thread.currentThread();

            // Start time used for costMs in every SUCCESS or FAIL event of this upload.
            long st = System.currentTimeMillis();
            UploadPayload payload = new UploadPayload();
            payload.setUploadAction("START");
            try {
                AppLogManager.getInstance().logUpload(request.getScene(), request.getTraceId(), payload);
            } catch (Throwable ignored) {
            }

            try {
                // The key is built before packaging, so its timestamp marks when this job started,
                // not when the upload began.
                String ossKey = buildOssKey(ctx);
                File zipFile = createZip(ctx, task, days, rangeStartTs, rangeEndTs, candidates, callback);
                if (zipFile == null) return;
                // A cancel between packaging and upload removes the zip and ends silently;
                // callbacks would be suppressed anyway.
                if (task.cancelled) {
                    deleteQuietly(zipFile);
                    return;
                }

                startUploadToOss(task, ctx, callback, zipFile, ossKey, request, st);
            } catch (Throwable t) {
                UploadPayload fail = new UploadPayload();
                fail.setUploadAction("FAIL");
                fail.setCostMs(Math.max(0L, System.currentTimeMillis() - st));
                fail.setErrorMsg(safeMessage(t));
                try {
                    AppLogManager.getInstance().logUpload(request.getScene(), request.getTraceId(), fail);
                } catch (Throwable ignored) {
                }

                postFailure(task, callback, safeMessage(t));
            }
        });

        return task;
    }

    /**
     * Writes the zip to the cache directory under a name holding its creation time, reporting
     * progress per file and adding the manifest as the last entry; on any error the partial zip is
     * deleted and the error rethrown.
     */
    private File createZip(Context context, Task task, int days, long rangeStartTs, long rangeEndTs,
                           List<File> files, LogUploadCallback callback) throws IOException, NoSuchAlgorithmException {
        long createdAtTs = System.currentTimeMillis();
        File zipFile = new File(context.getCacheDir(), "logs_" + createdAtTs + ".zip");
        if (zipFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            zipFile.delete();
        }

        // Counting the manifest keeps per-file progress below 100; with 3 files, total = 4 gives
        // 25, 50, 75, then 100 once the manifest is written.
        int total = files.size() + 1; // + manifest
        postProgress(task, callback, LogUploadProgress.Stage.PACKAGING, 0, "正在打包（最近" + days + "天）");

        Manifest manifest = buildManifest(context, days, rangeStartTs, rangeEndTs, createdAtTs);

        List<ManifestFile> manifestFiles = new ArrayList<>();
        byte[] buffer = new byte[16 * 1024];
        try (FileOutputStream fos = new FileOutputStream(zipFile);
             ZipOutputStream zos = new ZipOutputStream(fos)) {

            int done = 0;
            for (File f : files) {
                // Checked before each file, so a cancel takes effect between files, not partway
                // through one.
                ensureNotCancelled(task);
                ManifestFile mf = addFileToZip(zos, f, buffer);
                manifestFiles.add(mf);
                done++;
                int progress = (int) (done * 100L / total);
                postProgress(task, callback, LogUploadProgress.Stage.PACKAGING, progress, "正在打包（最近" + days + "天）");
            }

            // The manifest lists files in the same order as the zip entries, which is name order
            // from collectLogsInRange.
            manifest.files = manifestFiles;

            ensureNotCancelled(task);
            String manifestJson = AppLogGson.get().toJson(manifest);
            // Written after all logs so the list is complete; every collected name starts with
            // "app_", so this entry name cannot clash.
            zos.putNextEntry(new ZipEntry("manifest.json"));
            zos.write(manifestJson.getBytes("UTF-8"));
            zos.closeEntry();

            postProgress(task, callback, LogUploadProgress.Stage.PACKAGING, 100, "打包完成");
            return zipFile;
        } catch (Throwable t) {
            deleteQuietly(zipFile);
            throw t;
        }
    }

    /**
     * Reads the file once, writing each chunk to the open entry and to the digest together, so
     * size and hash match the bytes stored even if the file grows while it is read. Entries use
     * the bare file name, so the archive is flat.
     */
    private ManifestFile addFileToZip(ZipOutputStream zos, File file, byte[] buffer)
            throws IOException, NoSuchAlgorithmException {
        ZipEntry entry = new ZipEntry(file.getName());
        zos.putNextEntry(entry);

        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        long size = 0L;
        try (FileInputStream fis = new FileInputStream(file)) {
            int len;
            while ((len = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
                digest.update(buffer, 0, len);
                size += len;
            }
        }
        zos.closeEntry();

        // SHA-1 yields 20 bytes, which toHex turns into 40 characters.
        byte[] shaBytes = digest.digest();
        String shaHex = toHex(shaBytes);

        ManifestFile mf = new ManifestFile();
        mf.fileName = file.getName();
        mf.size = size;
        mf.sha1 = shaHex;
        return mf;
    }

    /**
     * listFiles returns null on an I/O error or a non-directory, which is treated as no files;
     * only regular files whose names parse to a date are kept.
     */
    private List<File> collectLogsInRange(File baseDir, long rangeStartTs, long rangeEndDayStartTs) {
        File[] files = baseDir.listFiles();
        if (files == null || files.length == 0) return Collections.emptyList();

        ArrayList<File> out = new ArrayList<>();
        for (File f : files) {
            if (f == null || !f.isFile()) continue;
            Long dayStart = parseDayStartFromName(f.getName());
            if (dayStart == null) continue;
            // Both bounds are inclusive and compared as local day starts, so the file for the
            // first day of the range is included.
            if (dayStart >= rangeStartTs && dayStart <= rangeEndDayStartTs) {
                out.add(f);
            }
        }

        // Names embed the date as yyyyMMdd after a fixed prefix, so lexical order equals date
        // order.
        Collections.sort(out, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                String a = o1 == null ? null : o1.getName();
                String b = o2 == null ? null : o2.getName();
                if (a == null && b == null) return 0;
                if (a == null) return -1;
                if (b == null) return 1;
                return a.compareTo(b);
            }
        });
        return out;
    }

    /**
     * Returns the local-time midnight of the date in the name, or null when the name does not
     * match.
     */
    private Long parseDayStartFromName(String fileName) {
        // app_YYYYMMDD.jsonl
        if (fileName == null) return null;
        if (!fileName.endsWith(".jsonl")) return null;
        if (!fileName.startsWith("app_")) return null;
        // Passing both checks means the name is at least 10 characters long, so these indices are
        // valid; the slice drops the 4-character prefix and the 6-character suffix.
        String d = fileName.substring(4, fileName.length() - 6);
        if (d.length() != 8) return null;
        int y = parseIntOrMinusOne(d, 0, 4);
        int m = parseIntOrMinusOne(d, 4, 6);
        int day = parseIntOrMinusOne(d, 6, 8);
        // Rejects parts that failed to parse (-1) or are zero.
        if (y <= 0 || m <= 0 || day <= 0) return null;

        // The locale affects only week rules; the default time zone is used, matching
        // startOfDayMillis, so day starts from names and from the clock compare directly.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.set(Calendar.YEAR, y);
        cal.set(Calendar.MONTH, m - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Returns -1 for a bad range or non-numeric text, which callers treat as invalid.
     */
    private int parseIntOrMinusOne(String s, int start, int end) {
        try {
            String sub = s.substring(start, end);
            return Integer.parseInt(sub);
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * Midnight in the device's default time zone of the day that contains the given instant.
     */
    private long startOfDayMillis(long tsMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(tsMillis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Uses the environment prefix from EnvUtils and falls back to "unknown" when there is no
     * profile or reading it throws.
     */
    private String buildOssKey(Context ctx) {
        String prefix = EnvUtils.currentEnvPrefix();
        String userId = "unknown";
        try {
            if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getId() != null) {
                userId = UserDataUtil.getPersonaInfoBean().getId();
            }
        } catch (Throwable ignored) {
        }
        // The key holds the environment prefix, the user id and the creation time, so each upload
        // by the same user is written to its own object.
        return "app-logs/" + prefix + "/" + userId + "_" + System.currentTimeMillis() + ".zip";
    }

    /**
     * Runs on the executor thread: the token fetch blocks here, then the asynchronous put is
     * started and this method returns. Every failure path and both SDK outcomes delete the zip.
     */
    private void startUploadToOss(Task task, Context context, LogUploadCallback callback, File zipFile,
                                 String ossKey, LogUploadRequest req, long startTs) {
        postProgress(task, callback, LogUploadProgress.Stage.UPLOADING, 0, "正在提交...");

        AliTokenBean tokenBean = null;
        try {
            // A thrown fetch error is logged as FAIL and reported with the exception's message
            // appended.
            tokenBean = fetchAliTokenBean();
        } catch (Throwable t) {
            deleteQuietly(zipFile);
            UploadPayload fail = new UploadPayload();
            fail.setUploadAction("FAIL");
            fail.setCostMs(Math.max(0L, System.currentTimeMillis() - startTs));
            fail.setErrorMsg("获取阿里云Token失败：" + safeMessage(t));
            try {
                AppLogManager.getInstance().logUpload(req.getScene(), req.getTraceId(), fail);
            } catch (Throwable ignored) {
            }
            postFailure(task, callback, "获取阿里云Token失败：" + safeMessage(t));
            return;
        }

        // A null token (non-success response or unparsable body) or a blank bucket name is
        // reported as a plain token failure.
        if (tokenBean == null || tokenBean.getBucketName() == null || tokenBean.getBucketName().trim().isEmpty()) {
            deleteQuietly(zipFile);
            UploadPayload fail = new UploadPayload();
            fail.setUploadAction("FAIL");
            fail.setCostMs(Math.max(0L, System.currentTimeMillis() - startTs));
            fail.setErrorMsg("获取阿里云Token失败");
            try {
                AppLogManager.getInstance().logUpload(req.getScene(), req.getTraceId(), fail);
            } catch (Throwable ignored) {
            }
            postFailure(task, callback, "获取阿里云Token失败");
            return;
        }

        try {
            // Errors while configuring the client are swallowed, so the put below is attempted
            // regardless.
            ALiOSSClientUtil.iniTOSSUtil2(tokenBean);
        } catch (Throwable ignored) {
        }

        String bucketName = tokenBean.getBucketName();
        // Kept on the task so cancel can stop the SDK request; the SDK callbacks run off the main
        // thread, which is why results are posted through the handler.
        task.ossTask = ALiOSSClientUtil.asyncPutObjectFromLocationWithTask(bucketName, ossKey, zipFile.getAbsolutePath(), new ALiOSSClientUtil.IOSSCallBack() {
            @Override
            public void success(PutObjectRequest request, PutObjectResult result) {
                // The zip is deleted as soon as the upload ends, so uploads do not pile up in the
                // cache directory.
                deleteQuietly(zipFile);
                postProgress(task, callback, LogUploadProgress.Stage.UPLOADING, 100, "提交完成");

                UploadPayload ok = new UploadPayload();
                ok.setUploadAction("SUCCESS");
                ok.setOssKey(ossKey);
                ok.setCostMs(Math.max(0L, System.currentTimeMillis() - startTs));
                try {
                    AppLogManager.getInstance().logUpload(req.getScene(), req.getTraceId(), ok);
                } catch (Throwable ignored) {
                }
                postSuccess(task, callback, ossKey);
            }

            @Override
            public void error(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                deleteQuietly(zipFile);
                String errMsg = buildOssErrorMessage(clientExcepion, serviceException);

                UploadPayload fail = new UploadPayload();
                fail.setUploadAction("FAIL");
                fail.setCostMs(Math.max(0L, System.currentTimeMillis() - startTs));
                fail.setErrorMsg(errMsg);
                try {
                    AppLogManager.getInstance().logUpload(req.getScene(), req.getTraceId(), fail);
                } catch (Throwable ignored) {
                }

                postFailure(task, callback, errMsg);
            }

            @Override
            public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // With 512 of 2048 bytes sent this gives 25; the result is clamped to 0..100, and
                // a non-positive total yields 0 instead of dividing by zero.
                int percent = totalSize <= 0 ? 0 : (int) Math.min(100L, Math.max(0L, currentSize * 100L / totalSize));
                postProgress(task, callback, LogUploadProgress.Stage.UPLOADING, percent, "正在提交...");
            }
        });
    }

    /**
     * Prefers the client exception's message, then the service's raw message, then its error code,
     * then a generic text; blank strings are skipped at each step.
     */
    private String buildOssErrorMessage(ClientException clientExcepion, ServiceException serviceException) {
        if (clientExcepion != null && clientExcepion.getMessage() != null && !clientExcepion.getMessage().trim().isEmpty()) {
            return clientExcepion.getMessage();
        }
        if (serviceException != null) {
            String raw = serviceException.getRawMessage();
            if (raw != null && !raw.trim().isEmpty()) return raw;
            String code = serviceException.getErrorCode();
            if (code != null && !code.trim().isEmpty()) return code;
        }
        return "提交失败";
    }

    /**
     * Synchronous POST that sends the session tokens from TokenManager as form fields; returns
     * null unless the response envelope reports success, otherwise parses the envelope's body as
     * the token.
     */
    private AliTokenBean fetchAliTokenBean() throws Exception {
        OkHttpClient client = RetrofitUtil.provideOkhttpClient(
                MyApplication.getContext(), RetrofitUtil.provideInterceptor());
        HashMap<String, String> params = TokenManager.addTokens(new HashMap<String, String>());

        FormBody.Builder formBuilder = new FormBody.Builder();
        for (String key : params.keySet()) {
            formBuilder.add(key, params.get(key));
        }
        FormBody formBody = formBuilder.build();

        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "app/companyDiskFile/getOssTokenForApp")
                .post(formBody)
                .build();

        Response response = client.newCall(request).execute();
        // A missing body becomes an empty string before parsing.
        String body = response.body() == null ? "" : response.body().string();
        ResponseEvent responseEvent = JsonUtils.jsonToObjectForFastJson(body, ResponseEvent.class);
        if (responseEvent != null && responseEvent.success) {
            return JsonUtils.jsonToObjectForFastJson(responseEvent.getBody(), AliTokenBean.class);
        }
        return null;
    }

    /**
     * Fills the manifest: each time is stored both formatted and as milliseconds, plus fixed app
     * values, device build fields, and user, company and device ids read from the profile and
     * DeviceIdUtils.
     */
    private Manifest buildManifest(Context context, int days, long rangeStartTs, long rangeEndTs, long createdAtTs) {
        Manifest manifest = new Manifest();
        manifest.schemaVersion = 2;
        manifest.createdAtTs = formatTs(createdAtTs);
        manifest.createdAtTsMillis = createdAtTs;
        manifest.rangeStartTs = formatTs(rangeStartTs);
        manifest.rangeStartTsMillis = rangeStartTs;
        manifest.rangeEndTs = formatTs(rangeEndTs);
        manifest.rangeEndTsMillis = rangeEndTs;
        manifest.daysSelected = days;

        manifest.env = "CPROD";

        manifest.appVersion = "2.6.6";
        manifest.buildCode = 266;
        manifest.brand = Build.BRAND;
        manifest.model = Build.MODEL;
        manifest.osVersion = String.valueOf(Build.VERSION.SDK_INT);

        try {
            if (UserDataUtil.getPersonaInfoBean() != null) {
                manifest.userId = UserDataUtil.getPersonaInfoBean().getId();
                // The profile's own company id wins; the nested company object's id is used only
                // when it is null.
                if (UserDataUtil.getPersonaInfoBean().getCompanyId() != null) {
                    manifest.companyId = UserDataUtil.getPersonaInfoBean().getCompanyId();
                } else if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                    manifest.companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            manifest.deviceId = DeviceIdUtils.getDeviceId(context);
        } catch (Throwable ignored) {
        }

        // Applied after both lookups, so a missing profile, a thrown error or a blank value all
        // end as "unknown".
        if (manifest.userId == null || manifest.userId.trim().isEmpty()) manifest.userId = "unknown";
        if (manifest.deviceId == null || manifest.deviceId.trim().isEmpty()) manifest.deviceId = "unknown";

        return manifest;
    }

    /**
     * Falls back to the raw millisecond count if formatting throws.
     */
    private String formatTs(long ts) {
        try {
            return TS_FMT.get().format(ts);
        } catch (Throwable t) {
            return String.valueOf(ts);
        }
    }

    /**
     * The cancel flag is read when the runnable runs on the main thread, not when it is posted, so
     * progress queued before a cancel is still dropped.
     */
    private void postProgress(Task task, LogUploadCallback callback, LogUploadProgress.Stage stage, int percent, String message) {
        handler.post(() -> {
            if (task.cancelled) return;
            if (callback != null) {
                callback.onProgress(new LogUploadProgress(stage, percent, message));
            }
        });
    }

    private void postSuccess(Task task, LogUploadCallback callback, String ossKey) {
        handler.post(() -> {
            if (task.cancelled) return;
            if (callback != null) {
                callback.onSuccess(new LogUploadResult(ossKey));
            }
        });
    }

    private void postFailure(Task task, LogUploadCallback callback, String message) {
        handler.post(() -> {
            if (task.cancelled) return;
            if (callback != null) {
                callback.onFailure(new LogUploadError(message));
            }
        });
    }

    /**
     * Reads the interrupt flag without clearing it, and treats an interrupt like a cancel.
     */
    private void ensureNotCancelled(Task task) {
        if (task.cancelled) throw new CancelledException();
        if (Thread.currentThread().isInterrupted()) throw new CancelledException();
    }

    /**
     * Errors while deleting are swallowed, so cleanup never hides the original error or result.
     */
    private void deleteQuietly(File f) {
        try {
            if (f != null && f.exists()) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Falls back to the simple class name when the message is null or blank.
     */
    private String safeMessage(Throwable t) {
        if (t == null) return "未知错误";
        String m = t.getMessage();
        if (m == null || m.trim().isEmpty()) return t.getClass().getSimpleName();
        return m;
    }

    /**
     * Each byte becomes two lowercase hex characters, high nibble first; masking with 0xFF stops
     * bytes such as (byte) 0xA7, which is -89, from giving a negative index, and yields "a7".
     */
    private String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return "";
        char[] out = new char[bytes.length * 2];
        char[] hex = "0123456789abcdef".toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            out[i * 2] = hex[v >>> 4];
            out[i * 2 + 1] = hex[v & 0x0F];
        }
        return new String(out);
    }

    /**
     * Handle returned to the caller; its fields are volatile because the executor and SDK threads
     * write them while the caller or main thread cancels.
     */
    private static final class Task implements LogUploadTask {

        private volatile boolean cancelled;
        private volatile Thread runningThread;
        private volatile OSSAsyncTask ossTask;

        @Override
        public void cancel() {
            // The flag is set before interrupting, so the worker sees cancelled whenever it sees
            // the interrupt.
            cancelled = true;
            Thread t = runningThread;
            if (t != null) {
                try {
                    t.interrupt();
                } catch (Throwable ignored) {
                }
            }
            OSSAsyncTask ossTaskLocal = ossTask;
            if (ossTaskLocal != null) {
                try {
                    ossTaskLocal.cancel();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Unchecked, so it passes through createZip's throws clause and reaches the catch in
     * startUpload.
     */
    private static final class CancelledException extends RuntimeException {
    }

    /**
     * Serialized by AppLogGson into manifest.json; field names become the JSON keys, so renaming a
     * field changes the file format.
     */
    private static final class Manifest {
        int schemaVersion;
        String createdAtTs;
        long createdAtTsMillis;
        String rangeStartTs;
        long rangeStartTsMillis;
        String rangeEndTs;
        long rangeEndTsMillis;
        int daysSelected;

        String userId;
        String companyId;
        String deviceId;
        String env;

        String appVersion;
        int buildCode;
        String brand;
        String model;
        String osVersion;

        List<ManifestFile> files;
    }

    /**
     * One entry per zipped log file, with its byte count and SHA-1 in hex.
     */
    private static final class ManifestFile {
        String fileName;
        long size;
        String sha1;
    }
}
