/*
 * Seeds preferences, then hands over to MyApplication. The writes come before super.onCreate so
 * that the startup code finds the server settings and privacy consent already present.
 */
package com.evlaro.android.launch;

import android.content.Context;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.constant.Environment;
import com.evlaro.android.utils.MyOSSClient;

/**
 * The app's application for a launch: before MyApplication starts, it writes the server settings
 * given by AppLauncher (system properties launch.baseUrl, launch.trainUrl; the OSS endpoint is the
 * server's origin) into the
 * SharedPreferences store that SPUtils uses, as a device that was pointed at the server earlier.
 * With a stored login (launch.login) the user has agreed to the privacy terms before, so the SDKs
 * start with the app.
 */
public class LaunchApplication extends MyApplication {

    @Override
    public void onCreate() {
        String baseUrl = System.getProperty("launch.baseUrl");
        if (baseUrl != null) {
            getSharedPreferences("sp_utils", Context.MODE_PRIVATE).edit()
                    .putString(Environment.Environment_KEY_BASE_URL, baseUrl)
                    .putString(Environment.Environment_KEY_BASE_H5_URL, baseUrl)
                    .putString(Environment.Environment_KEY_BASE_TRAIN_URL, System.getProperty("launch.trainUrl"))
                    .putString(MyOSSClient.KEY_OSS_ENDPOINT, baseUrl.substring(0, baseUrl.indexOf('/', "http://".length())))
                    .commit();
        }
        if (System.getProperty("launch.login") != null) {
            getSharedPreferences("sp_other_message", Context.MODE_PRIVATE).edit().putBoolean("agreeDeclare", true).commit();
        }
        super.onCreate();
    }
}
