/*
 * Lombok adds accessors, a no-argument constructor and a (value, desc) constructor in field order.
 */
package com.evlaro.android.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 选择列表的一项：value 为提交的值，desc 为显示的文字
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CommonListBean {

    private String value;
    private String desc;
}
