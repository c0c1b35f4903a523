/*
 * Six string fields with Lombok @Data accessors; Serializable, so an instance can pass through
 * Java serialization.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增外部联系人时提交的一位联系人
 */
@Data
public class OutFriendsContactsBean implements Serializable {

    private String name;
    private String mobile;
    private String companyName;
    private String positionName;
    private String email;
    private String address;
}
