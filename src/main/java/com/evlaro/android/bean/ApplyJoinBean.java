/*
 * Carries a list of company invitation records, with Lombok @Data generating accessors, equals,
 * hashCode and toString for both classes.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ApplyJoinBean implements Serializable {

    private List<CompanyInviteJoinListBean> companyInviteJoinList;

    /**
     * Must be Serializable too, since serializing the outer bean writes every element of its list.
     */
    @Data
    public static class CompanyInviteJoinListBean implements Serializable{

        private String id;
        private String handlerId;
        private String companyId;
        private String companyName;
        private String inviteUsername;
        private String inviteMobile;
        private String inviteReason;
        private String inviteType;
        private String status;
        private String treatUserName;
        private String handlerName;
        private String treatUserId;
        private String inviteUserPhoto;//头像
    }
}
