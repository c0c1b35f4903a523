/*
 * Stand-in for the RongCloud IM SDK (not served): RongPushClient, vendor push registration. Vendor push is a
 * service this stand-in does not provide; messages reach the app through the IM connection only.
 */
package io.rong.push;

import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    public static void setPushConfig(PushConfig pushConfig) {
    }

    /**
     * Empty in this stub, unlike the SDK, where init registers the app key for vendor push.
     */
    public static void init(Context context, String appKey) {
    }
}
