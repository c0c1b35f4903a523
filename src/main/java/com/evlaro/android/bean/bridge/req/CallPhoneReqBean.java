/*
 * Request data carrying one phone number string, with Lombok-generated accessors and equality.
 */
package com.evlaro.android.bean.bridge.req;

import lombok.Data;

@Data
public class CallPhoneReqBean {
    String phoneNumber;
}
