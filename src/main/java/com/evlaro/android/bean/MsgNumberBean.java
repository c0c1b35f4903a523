/*
 * Four counts held as boxed Integers, with accessors generated by Lombok @Data.
 */
package com.evlaro.android.bean;

import lombok.Data;

/**
 * A field left unset stays null, so check before unboxing it to int.
 */
@Data
public class MsgNumberBean {
    /**
     * "待办任务数量
     */
    private Integer toDoTaskSize;
    /**
     * "抄送任务数量
     */
    private Integer culvatiteSize;
    /**
     * "工作报告数量
     */
    private Integer workReportSize;
    /**
     * "经办数量
     */
    private Integer handleSize;
}
