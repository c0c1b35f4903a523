/*
 * Pairs one date string with its int count; the class implements Serializable.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class WeekWaitHandleCountBean implements Serializable {

    /**
     * forDate : 日期(eg:2022-04-25)
     * allCount : 数量
     */

    private String forDate;
    private int allCount;

}
