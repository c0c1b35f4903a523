/*
 * Holds two lists of recent contacts as plain data, with Lombok's @Data generating getters,
 * setters, equals, hashCode and toString for the outer class and both nested types.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

@Data
public class RecentChatMemberBean {
    private List<ShareUserListDTO> shareUserList;
    private List<ChatUserListDTO> chatUserList;

    /**
     * Each entry carries person fields (photo, userName) and group fields (groupName, groupPhoto)
     * in one shape; this code does not decide which are filled.
     */
    @Data
    public static class ShareUserListDTO {
        private String id;
        private Integer delFlag;
        private Integer type;
        private String sourceId;
        private Integer source;
        private String createBy;
        private String updateBy;
        /**
         * The boxed Long timestamps can be null when absent, unlike a primitive long.
         */
        private Long createDate;
        private Long updateDate;
        private String photo;
        private String userName;
        private String groupName;
        private String groupPhoto;
    }

    /**
     * Field for field the same as ShareUserListDTO, but a separate class, so the generated equals
     * never matches an instance of one against the other.
     */
    @Data
    public static class ChatUserListDTO {
        private String id;
        private Integer delFlag;
        private Integer type;
        private String sourceId;
        private Integer source;
        private String createBy;
        private String updateBy;
        private Long createDate;
        private Long updateDate;
        private String photo;
        private String userName;
        private String groupName;
        private String groupPhoto;
    }
}
