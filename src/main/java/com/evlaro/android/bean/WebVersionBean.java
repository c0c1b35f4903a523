/*
 * Holds a version code and a required flag, both as strings.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class WebVersionBean {

    private String versionCode;
    private String required;

}
