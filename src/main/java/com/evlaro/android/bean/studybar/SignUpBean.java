/*
 * A boxed Integer, so an unset value stays null rather than 0.
 */
package com.evlaro.android.bean.studybar;

import lombok.Data;

/**
 * 是否已报名学习：signupDatas 为 1 表示已报名
 */
@Data
public class SignUpBean {

    private Integer signupDatas;
}
