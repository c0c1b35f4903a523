/*
 * Mutable holder of user, company, device, build, OS and process fields with Lombok-generated
 * accessors, equals, hashCode and toString; extra carries any further keys.
 */
package com.evlaro.android.applog;

import java.util.Map;

import lombok.Data;

@Data
public class AppLogContext {
    private String userId;
    private String companyId;
    private String deviceId;
    private String appVersion;
    private Integer buildCode;
    private String env;
    private String brand;
    private String model;
    private String osVersion;
    private String process;
    private String appState;
    private Map<String, Object> extra;
}
