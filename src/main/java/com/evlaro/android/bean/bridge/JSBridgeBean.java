/*
 * Carries a bridge message as an operation name plus a data payload, with Lombok generating
 * accessors and toString.
 */
package com.evlaro.android.bean.bridge;

import com.google.gson.JsonObject;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class JSBridgeBean {

    String operation;

    DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String userId;
        private String speechContent;
        private boolean hideAlbum;
        private boolean useSystemBrowser;
        private boolean useShield;
        private String url;
        private String type;
        private String shouldId;
        /**
         * A freshly constructed DataBean starts with webCallback true and every other boolean
         * false.
         */
        private boolean webCallback = true;
        private boolean interceptBackEvent = false;
        private boolean force;
        private String requestId;
        private String traceId;
        /**
         * Holds a raw Gson JSON tree rather than a typed object.
         */
        private JsonObject event;
    }
}
