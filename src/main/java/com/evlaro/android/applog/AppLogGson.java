/*
 * Creates the Gson once when the class loads; get() returns that same instance every time, never a
 * new one.
 */
package com.evlaro.android.applog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One shared Gson for the log lines and the upload manifest. HTML escaping is off so URLs and
 * query strings stay readable in the logs.
 */
public class AppLogGson {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson get() {
        return GSON;
    }
}
