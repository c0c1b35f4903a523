/*
 * Holds a user's profile, contact details, employer and salary-card details as a Serializable
 * record. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersonInfoBean implements Serializable {

    private String userId;
    private String photo;
    private String name;
    private String introduction;
    private String email;
    private String mobile;
    private String nickName;
    private String birthdays;
    /**
     * This is a primitive int, so an unset gender reads as 0 rather than null.
     */
    private int gender;
    private String userLocation;
    private String companyName;
    private String salaryCardNum;
    private String openingCity;
    private String salaryCardBank;
}
