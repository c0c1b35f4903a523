/*
 * A two-level type list: each entry keeps its display fields and a child list of ChildBean. @Data
 * on both classes supplies accessors, equals and toString.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

/**
 * 事件上报的大类，child 为其下的详细类别
 */
@Data
public class EventReportType {

    private int id;
    private String level;
    private String details;
    private String icon;
    private String iconSelect;
    private List<ChildBean> child;

    @Data
    public static class ChildBean {
        private int id;
        private String level;
        private String details;
        private String detailsDescription;
        private String levelIcon;
    }
}
