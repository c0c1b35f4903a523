package com.evlaro.android.bean;

import lombok.Data;

/**
 * randomFlag is a primitive int, so an unset flag reads 0.
 */
@Data
public class MobileCheckInCompanyBean {
    /**
     * mobile : 拥有活体检测能力的手机号码
     */
    private String mobile;
    /**
     * randomFlag : 总开字 1活体检测 0 非活体检测
     */
    private int randomFlag;
}
