/*
 * Plain data holder with five text fields; Lombok's @Data generates accessors, equality and
 * hashing.
 */
package com.evlaro.android.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CustomApproveContentBean {

    private String content;
    private String imageUri;
    private String url;
    private String title;
    private String extra;
}
