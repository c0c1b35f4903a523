/*
 * Carries a single token string, with Lombok @Data generating its getter and setter.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class IMTokenBean {
    String token;
}
