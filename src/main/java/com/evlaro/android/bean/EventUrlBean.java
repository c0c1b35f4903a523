/*
 * Data holder with five text fields and two int fields; Lombok generates the accessors, and an
 * unset int defaults to 0.
 */
package com.evlaro.android.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class EventUrlBean {

    private String functionId;
    private String modelTypeId;
    private String name;
    private String icon;
    private String url;
    private int countTodo;
    private int chosenFlag;
}
