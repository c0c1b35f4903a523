package com.evlaro.android.bean;

import lombok.Data;

/**
 * Flags are ints, not booleans, as in the sample (0); an absent flag also reads as 0.
 */
@Data
public class UIConfigBean {
    /**
     * businessCode : R_DAILY_REPORT_Content
     * isHidden : 0
     * isValueRequired : 0
     * displayName : 销售语录
     * isMustFill : 0
     */
    // 可见项(组)业务code
    private String businessCode;
    // 是否隐藏项
    private int isHidden;
    private int isValueRequired;
    // 名称
    private String displayName;
    // 是否必填项
    private int isMustFill;
}
