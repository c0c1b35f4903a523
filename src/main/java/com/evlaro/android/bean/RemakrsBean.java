/*
 * A serializable holder for a type code, an external-use flag and a message.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RemakrsBean implements Serializable {
    private Integer type;
    private Boolean useExternal;
    private String msg;
}
