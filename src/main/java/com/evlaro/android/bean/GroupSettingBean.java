/*
 * Holds one group's settings in a single nested DTO. Its fields are boxed Integers, so they can be
 * null rather than defaulting to zero.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GroupSettingBean implements Serializable {
    private GroupSettingDTO groupSetting;

    /**
     * The nested DTO also implements Serializable, so serializing the outer bean does not fail on
     * this field.
     */
    @Data
    public static class GroupSettingDTO implements Serializable {
        /**
         * 聊天群组ID
         */
        private String groupsId;

        private Integer msgDenie;

        private Integer groupBlock;

        private Integer masterAdd;

        private Integer requestMaster;

        private Integer masterUpdateGroupName;

        private Integer masterCallAll;

        private Integer enableNewmemberQhistory;

        /**
         * 加密模式 1.默认全机构 2.仅群内成员
         */
        private Integer securityModel;
    }

}
