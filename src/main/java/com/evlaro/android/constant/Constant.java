/*
 * Global static settings: server base addresses, ids, a storage path prefix, legal page addresses
 * and a few fixed string keys.
 */
package com.evlaro.android.constant;

public class Constant {

    /**
     * Unassigned, so it starts as false until some code sets it.
     */
    public static boolean IF_LOG;


    /**
     * Not final, so replaceable at runtime; it ends in a slash, so a relative UrlPath string joins
     * it with one separator.
     */
    public static String BASE_URL = "https://cloud.example/pxprod/";
    public static String BASE_H5_URL = "https://cloud.example/pxprod/";
    public static String BASE_TRAIN_URL = "https://cloud.example/jijiCloudTraining/";
    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static String SYSTEM_CENTER_ID = "10000";
    public static String OSS_PATH = "qiniu/";
    public static String userAgreement = "https://cloud.example/protocol/userAgreement.html";
    public static String privacyPolicy = "https://cloud.example/protocol/privacyPolicy.html";
    public static final String LONGITUDE_NUM = "longitudeNum";
    public static final String LATITUDE_NUM = "latitudeNum";
    public static final String SHOW_MAP_AT_LOCATION = "SHOW_MAP_AT_LOCATION";
    public static final String SCHEME = "kaopu";
}
