/*
 * Builds flat key-to-value maps that describe device state at a point in time, for attaching to
 * log payloads. One builder reports location permissions and location switches; the other reports
 * the active network. Both return an empty map for a null context. A failure while reading is
 * swallowed, so the map holds whatever keys were filled before it. Which keys appear depends on
 * the Android API level.
 */
package com.evlaro.android.applog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public final class AppLogSnapshots {
    private AppLogSnapshots() {
    }

    /**
     * Keys: fineLocationGranted and coarseLocationGranted as booleans, plus locationEnabled,
     * gpsEnabled and networkProviderEnabled when a location service is available.
     */
    public static Map<String, Object> buildPermissionSnapshot(Context context) {
        // 权限与定位开关快照
        Map<String, Object> data = new HashMap<>();
        if (context == null) {
            return data;
        }
        // The two permission checks sit in separate try blocks, so a failure on one still records
        // the other.
        try {
            data.put("fineLocationGranted",
                    ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED);
        } catch (Throwable ignored) {
        }
        try {
            data.put("coarseLocationGranted",
                    ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED);
        } catch (Throwable ignored) {
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                // From API 28, LocationManager reports the master switch directly; older versions
                // read the secure setting instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    data.put("locationEnabled", lm.isLocationEnabled());
                } else {
                    // A missing setting defaults to OFF, so locationEnabled is false unless the
                    // mode is set to something other than OFF.
                    int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                            Settings.Secure.LOCATION_MODE_OFF);
                    data.put("locationEnabled", mode != Settings.Secure.LOCATION_MODE_OFF);
                }
                // Provider checks share the try block with the switch check, so a failure there
                // can also leave these keys out.
                data.put("gpsEnabled", lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
                data.put("networkProviderEnabled", lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            }
        } catch (Throwable ignored) {
        }
        return data;
    }

    /**
     * From API 23 the keys are connected, validated, metered and transport; on older versions they
     * are connected, type and subtype, so readers must handle both shapes.
     */
    public static Map<String, Object> buildNetworkSnapshot(Context context) {
        // 网络状态快照
        Map<String, Object> data = new HashMap<>();
        if (context == null) {
            return data;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no connectivity service the map stays empty, with no connected key at all,
            // unlike the no-network case below.
            if (cm == null) {
                return data;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                // No active network, or no capabilities for it, is recorded as connected=false,
                // and the remaining keys are left out.
                if (network == null) {
                    data.put("connected", false);
                    return data;
                }
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps == null) {
                    data.put("connected", false);
                    return data;
                }
                boolean hasInternet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                boolean validated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                // Here connected means the network claims internet access; validated separately
                // records whether that access was confirmed.
                data.put("connected", hasInternet);
                data.put("validated", validated);
                data.put("metered", cm.isActiveNetworkMetered());
                // Only one transport is recorded, tested in this order: a network that reports
                // both Wi-Fi and cellular is logged as WIFI.
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    data.put("transport", "WIFI");
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    data.put("transport", "CELLULAR");
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    data.put("transport", "ETHERNET");
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    data.put("transport", "BLUETOOTH");
                } else {
                    data.put("transport", "OTHER");
                }
            } else {
                // Before API 23, the deprecated NetworkInfo supplies connectivity and the type and
                // subtype names as the platform reports them.
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info == null) {
                    data.put("connected", false);
                    return data;
                }
                data.put("connected", info.isConnected());
                data.put("type", info.getTypeName());
                data.put("subtype", info.getSubtypeName());
            }
        } catch (Throwable ignored) {
        }
        // An exception part way through leaves a partial map rather than an empty one.
        return data;
    }
}
