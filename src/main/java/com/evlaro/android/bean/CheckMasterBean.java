/*
 * Wraps a single boolean result; Lombok generates its isResult and setResult accessors.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class CheckMasterBean {
    private boolean result;
}
