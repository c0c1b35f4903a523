/*
 * Holds a success value and a message, both as Strings, so success is compared as text rather than
 * as a boolean.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class LogoutBean {

    private String success;
    private String msg;

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
