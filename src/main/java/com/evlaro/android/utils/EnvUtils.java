/*
 * Supplies a fixed environment prefix: currentEnvPrefix always returns "prod".
 */
package com.evlaro.android.utils;

public final class EnvUtils {

    private EnvUtils() {
    }

    public static String currentEnvPrefix() {
        return "prod";
    }
}
