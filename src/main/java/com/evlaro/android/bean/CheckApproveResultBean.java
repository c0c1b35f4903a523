/*
 * Holds a send-message flag and an approval list URL, with Lombok-generated accessors.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class CheckApproveResultBean {
    public boolean sendMessage;
    public String approvalListUrl;
}
