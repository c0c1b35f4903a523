/*
 * Produces a device identifier that stays the same across calls by persisting it in deviceId.txt.
 * getDeviceId prefers the stored value, then an MD5 of a DRM unique ID or of the Android ID, and
 * falls back to a random UUID. The chosen value is written back without a prefix and returned with
 * the environment prefix added. normalizeStoredId and appendEnvPrefix work as a pair, so stored
 * ids carry no prefix and returned ones carry it once.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 设备号获取工具类
 * <p>
 * 获取策略（按优先级）：
 * 1. 本地文件缓存
 * 2. MediaDrm DRM 设备 ID
 * 3. Android ID
 * 4. 生成随机 UUID（作为兜底，保存到本地）
 */
public class DeviceIdUtils {

    // Widevine DRM UUID
    private static final UUID WIDEVINE_UUID =
            new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    // PlayReady DRM UUID
    private static final UUID PLAYREADY_UUID =
            new UUID(0x9A04F07998404286L, 0xAB92E65BE0885F95L);

    // ClearKey DRM UUID
    private static final UUID CLEARKEY_UUID =
            new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);

    /**
     * Schemes are tried in this order, and the first one that is supported and yields a unique ID
     * wins.
     */
    private static final UUID[] DRM_SCHEMES = {
            WIDEVINE_UUID,
            PLAYREADY_UUID,
            CLEARKEY_UUID
    };

    /**
     * 获取设备 ID
     * 优先级：文件缓存 > MediaDrm > Android ID > 随机生成
     *
     * @param context 上下文
     * @return 设备 ID
     */
    public static String getDeviceId(Context context) {
        String envPrefix = getEnvPrefix();

        // 1. 尝试从本地文件获取
        String fileUuid = normalizeStoredId(getFileUuid(context));
        if (!TextUtils.isEmpty(fileUuid)) {
            // Rewrites the file with the normalised value, so a file holding "prodab12" is stored
            // back as "ab12" and returned as "prodab12".
            FileUtils.saveUuidToFile(context, "deviceId.txt", fileUuid);
            return appendEnvPrefix(fileUuid, envPrefix);
        }

        // 2. 尝试从 MediaDrm 获取
        String mediaDrmId = getMediaDrmId();
        if (TextUtils.isEmpty(mediaDrmId)) {
            // 3. 尝试从 Android ID 获取
            mediaDrmId = getAndroidId(context);
        }

        if (TextUtils.isEmpty(mediaDrmId)) {
            // 4. 生成随机 UUID 并保存
            String randomUuid = getOrCreateFileUuid(context);
            return appendEnvPrefix(randomUuid, envPrefix);
        }

        // 将获取到的 ID 进行 MD5 哈希
        String hash = md5(mediaDrmId);
        if (TextUtils.isEmpty(hash)) {
            String randomUuid = getOrCreateFileUuid(context);
            return appendEnvPrefix(randomUuid, envPrefix);
        }

        // 保存到文件
        FileUtils.saveUuidToFile(context, "deviceId.txt", hash);
        return appendEnvPrefix(hash, envPrefix);
    }

    public static String getCachedDeviceId(Context context) {
        String cachedDeviceId = normalizeStoredId(getFileUuid(context));
        if (TextUtils.isEmpty(cachedDeviceId)) {
            return "";
        }
        return appendEnvPrefix(cachedDeviceId, getEnvPrefix());
    }

    /**
     * 从本地文件获取 UUID
     */
    private static String getFileUuid(Context context) {
        return FileUtils.getUuidFromFile(context, "deviceId.txt");
    }

    /**
     * 获取（或新建）文件 UUID
     */
    private static String getOrCreateFileUuid(Context context) {
        String fileUuid = normalizeStoredId(getFileUuid(context));
        if (TextUtils.isEmpty(fileUuid)) {
            // Dashes are removed so the result is 32 hex characters, the same shape as an MD5 id.
            fileUuid = UUID.randomUUID().toString().replace("-", "");
        }
        FileUtils.saveUuidToFile(context, "deviceId.txt", fileUuid);
        return fileUuid;
    }

    private static String appendEnvPrefix(String id, String envPrefix) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(envPrefix)) {
            return id;
        }

        // Ids from md5 or a random UUID can never start with these words, because p, t, u and v
        // are not hex digits, so this check only matters for ids that already carry a prefix.
        if (id.startsWith("dev") || id.startsWith("test") || id.startsWith("uat") || id.startsWith("prod")) {
            return id;
        }

        return envPrefix + id;
    }

    // 去掉已拼接的环境前缀，回退到原始 ID，避免重复拼接
    private static String normalizeStoredId(String id) {
        if (TextUtils.isEmpty(id)) {
            return id;
        }
        // Only one prefix is stripped, so "prodprodx" becomes "prodx".
        if (id.startsWith("dev")) {
            return id.substring(3);
        }
        if (id.startsWith("test")) {
            return id.substring(4);
        }
        if (id.startsWith("uat")) {
            return id.substring(3);
        }
        if (id.startsWith("prod")) {
            return id.substring(4);
        }
        return id;
    }

    /**
     * 从 MediaDrm 获取设备 ID
     */
    private static String getMediaDrmId() {
        // Each MediaDrm is freed in finally, with close on API 28 and later and release before
        // that, even when the property read throws. A failure moves on to the next scheme.
        for (UUID drmScheme : DRM_SCHEMES) {
            if (MediaDrm.isCryptoSchemeSupported(drmScheme)) {
                MediaDrm mediaDrm = null;
                try {
                    mediaDrm = new MediaDrm(drmScheme);
                    byte[] imei = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                    if (imei != null) {
                        // NO_WRAP keeps the encoding on one line, giving a single string to hash.
                        return Base64.encodeToString(imei, Base64.NO_WRAP);
                    }
                } catch (Exception e) {
                    Log.e("asdasdsa", "1231:" + e);
                } finally {
                    if (mediaDrm != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            mediaDrm.close();
                        } else {
                            mediaDrm.release();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 从 Android ID 获取设备 ID
     */
    private static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
        } catch (Exception e) {
            // Null here sends getDeviceId on to the random UUID fallback.
            return null;
        }
    }

    /**
     * MD5 哈希
     */
    private static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF turns a negative byte into 0–255. Single digits are
                // zero-padded, so 0x0A gives "0a" and the 16 digest bytes give 32 characters.
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always "prod", so every non-empty id this class returns starts with prod.
     */
    private static String getEnvPrefix() {
        return "prod";
    }
}
