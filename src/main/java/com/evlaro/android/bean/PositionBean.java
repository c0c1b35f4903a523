/*
 * Holds a post's id, code and name, plus a checked flag.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class PositionBean {
    String id;
    String postCode;
    String postName;
    boolean isChecked;
}
