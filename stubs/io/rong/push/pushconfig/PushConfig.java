/*
 * Stand-in for the RongCloud IM SDK (not served): PushConfig, the vendor push channels to use. Vendor push is a
 * service this stand-in does not provide; the settings are accepted and not used.
 */
package io.rong.push.pushconfig;

public class PushConfig {

    private PushConfig() {
    }

    public static class Builder {

        public Builder enableVivoPush(boolean enable) {
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
