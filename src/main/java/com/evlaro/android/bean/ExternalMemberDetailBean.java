/*
 * Detail record of one contact: plain string fields, a tag list and a call-record list. The outer
 * class and both nested classes implement Serializable, so each class in the graph qualifies for
 * Java serialization. A nested class without that interface would fail there with
 * NotSerializableException. Lombok @Data supplies every accessor.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 外部联系人详情
 */
@Data
public class ExternalMemberDetailBean implements Serializable {

    private String id;
    private String name;
    private String mobile;
    private String companyName;
    private String positionName;
    private String email;
    private String address;
    private String headSculpture;
    private String principalId;
    private String principalName;
    private String principalUserOffice;
    private String principalUserPosition;
    /**
     * 共享范围，形如 "userIdCount:3_orgIdCount:2"
     */
    private String shareScopeCount;
    private List<OfTagListBean> ofTagList;
    private List<OfLogListBean> ofLogList;

    @Data
    public static class OfTagListBean implements Serializable {
        private String id;
        private String name;
    }

    /**
     * 业务记录（拨打电话的记录）
     */
    @Data
    public static class OfLogListBean implements Serializable {
        private String id;
        private String handlerId;
        private String handlerName;
        private String createDate;
    }
}
