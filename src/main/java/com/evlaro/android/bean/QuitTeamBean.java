/*
 * Wraps a list of company invite or leave records, each made of flat string fields with
 * Lombok-generated accessors, equals, hashCode and toString.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

@Data
public class QuitTeamBean {

    private List<CompanyInviteLeaveListBean> companyInviteLeaveList;

    @Data
    public static class CompanyInviteLeaveListBean {

        private String id;
        private String remarks;
        /**
         * Dates stay raw strings, so nothing here parses or checks their format.
         */
        private String createDate;
        private String updateDate;
        private String handlerId;
        private String companyId;
        private String companyName;
        private String inviteUsername;
        private String inviteMobile;
        private String inviteReason;
        private String status;
        private String inviteUserPhoto;
    }
}
