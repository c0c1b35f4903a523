/*
 * Pairs a name with a type string, with Lombok @Data generating accessors, equals and hashCode.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class HomeTableBean {
    String name;
    String type;
}
