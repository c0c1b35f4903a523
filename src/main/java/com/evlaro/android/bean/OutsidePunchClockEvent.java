/*
 * Carries a single int type; Lombok adds accessors and both constructors.
 */
package com.evlaro.android.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 外勤打卡完成的事件
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OutsidePunchClockEvent {

    private int type;
}
