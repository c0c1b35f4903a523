/*
 * Lombok-generated data holder for a group invitation: who sent it and when, the target group, the
 * invited users, an audit status, and a flag for the current user.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

@Data
public class GroupInviteBean {

    private String id;
    private Long createDate;
    private InviteUserDTO inviteUser;

    @Data
    public static class InviteUserDTO {
        private String userId;
        private String userName;
        private String userPhoto;
    }

    private String inviteId;
    private String groupsId;
    private String groupsName;
    private List<UserListDTO> userList;


    @Data
    public static class UserListDTO {
        private String userId;
        private String userName;
        private String userPhoto;
    }

    /**
     * A boxed Integer, so it can be null when no status is set, unlike the primitive flag below,
     * which defaults to false.
     */
    private Integer auditStatus;

    // 是否标记超管或各群管理员
    private boolean currentUserMorS;
}
