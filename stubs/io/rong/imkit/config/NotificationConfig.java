/*
 * Stand-in for the RongCloud IM SDK (not served): NotificationConfig, the app's interceptor for the kit's
 * message notifications.
 */
package io.rong.imkit.config;

import io.rong.imkit.notification.DefaultInterceptor;

public class NotificationConfig {

    private DefaultInterceptor interceptor;

    public void setInterceptor(DefaultInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public DefaultInterceptor getInterceptor() {
        return interceptor;
    }
}
