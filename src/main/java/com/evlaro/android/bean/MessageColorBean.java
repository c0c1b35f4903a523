/*
 * Plain data holder whose accessors, equals and toString Lombok @Data generates.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class MessageColorBean {
    private int start;
    private int end;
    private String color;
    private String textContent;
}
