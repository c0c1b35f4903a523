/*
 * Collects static helpers that each stand alone: checks on files, installed packages, permissions
 * and network addresses, plus intents that hand a phone number or a video to the system. No state
 * is shared between calls. The permission helpers only start a request; the grant arrives later in
 * the activity's onRequestPermissionsResult with the given request code.
 */
package com.evlaro.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * @Description: app and device info, permission checks and system intents
 */
public class AppUtils {

    /**
     * 文件路径是否存在
     */
    public static boolean isPathExists(String path) {
        // An empty or null path returns false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 拨打电话（打开拨号盘，由用户确认）
     */
    public static void callDial(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 用系统播放器播放视频
     */
    public static void callSystemPlayer(Context context, String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 检查定位权限，未授权时申请，结果回到 onRequestPermissionsResult(requestCode)
     *
     * @return true:已授权
     */
    public static boolean checkLocationPermission(Activity activity, int requestCode) {
        // Only fine location is checked, while both fine and coarse location are requested.
        if (!PermissionsUtil.lacksPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        return false;
    }

    /**
     * 是否已有存储写入权限
     */
    public static boolean checkFileGrantPermission(Context context) {
        return !PermissionsUtil.lacksPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 检查存储写入权限，未授权时申请
     *
     * @return true:已授权
     */
    public static boolean checkFileSavePermission(Activity activity, int requestCode) {
        if (checkFileGrantPermission(activity)) {
            return true;
        }
        // Read access is requested together with write access in one dialog.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean checkApkInstalled(Context context, String packageName) {
        try {
            // Flags of 0 fetch only basic info, and NameNotFoundException is the not-installed
            // answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 本机的IPv4地址（非回环），没有网络时为null
     */
    public static String getIPAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces enumerate,
            // so with several active networks the result depends on that order. Any exception,
            // including a null enumeration, falls through to null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // 0 and "" are returned when the app's own package cannot be found.
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
