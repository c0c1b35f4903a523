/*
 * Generic envelope holding a status code, message, error text and a typed data payload.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class BaseTrainBean<T> {
    private Integer code;
    private String msg;
    private String err = "";
    private T data;
}
