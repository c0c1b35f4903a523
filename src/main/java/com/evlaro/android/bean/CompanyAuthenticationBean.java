/*
 * Carries company verification details, including the legal representative and paths to the
 * licence and ID-card images, in a serializable Lombok bean with generated accessors and
 * constructors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 企业认证信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CompanyAuthenticationBean implements Serializable {

    private String companyId;/* 企业信息ID */
    private String companyName;/* 企业名称 */
    private String companyAddress;/* 企业地址 */
    private String companyCode;/* 企业社会信用代码 */
    private String companyLicensePic;/* 营业执照路径 */
    private String legalPersonName;/* 法人姓名 */
    private String legalPersonIdCard;/* 法人身份证号 */
    private String legalPersonMobile;/* 法人手机号码 */
    private String legalPersonIdCardPic;/* 法人身份证路径 */
    /**
     * A plain string like the other fields; nothing here checks its value.
     */
    private String verifyCode;

}
