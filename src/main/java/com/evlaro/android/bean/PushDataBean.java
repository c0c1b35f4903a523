/*
 * Carries separate push payloads for iOS and Android. Each has a type code, an H5 URL and a
 * function id, and the Android payload also carries a company id. The outer class and both nested
 * classes are Serializable Lombok beans.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PushDataBean implements Serializable {

    private IosInfoDTO iosInfo;
    private AndroidInfoDTO androidInfo;

    @Data
    public static class IosInfoDTO implements Serializable {
        /**
         * type : 1
         * h5Url : string
         * functionId : string
         */

        private int type;
        private String h5Url;
        private String functionId;
    }

    @Data
    public static class AndroidInfoDTO implements Serializable {
        /**
         * type : 1
         * h5Url : string
         * functionId : string
         * companyId : string
         */

        private int type;
        private String h5Url;
        private String functionId;
        private String companyId;
    }
}
