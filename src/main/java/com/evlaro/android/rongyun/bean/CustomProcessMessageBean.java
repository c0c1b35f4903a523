/*
 * Serializable name/value pair for one property, with accessors, equals and hashCode generated by
 * Lombok's @Data.
 */
package com.evlaro.android.rongyun.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CustomProcessMessageBean implements Serializable {
    // 属性名称
    private String name;
    // 属性值
    private String value;
}
