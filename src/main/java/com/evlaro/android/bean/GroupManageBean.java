package com.evlaro.android.bean;

import lombok.Data;

@Data
public class GroupManageBean {
    private GroupSetting groupSetting;

    /**
     * Primitive ints default to 0 when never set, so an unset masterAdd reads as allowed, and
     * masterCallAll or securityModel fall outside their listed values.
     */
    @Data
    public static class GroupSetting {
        /**
         * 获取聊天群组ID
         */
        private String groupsId;

        /**
         * 获取0关闭1开启 屏蔽群消息标志
         */
        private int msgDenie;
        /**
         * 获取是否屏蔽 0关闭1开启
         */
        private int groupBlock;
        /**
         * 获取是否允许群成员邀请其他好友进群 0允许1不允许
         */
        private int masterAdd;
        /**
         * 获取是否开启群成员入群审核
         */
        private int requestMaster;
        /**
         * 获取群名称是否由管理员设置 0允许管理员设置 1群管理员设置
         */
        private int masterUpdateGroupName;
        /**
         * 获取群@全体 1群成员 2管理员 3超级管理员
         */
        private int masterCallAll;
        /**
         * 获取是否开启新群成员弹出群历史消息 0关闭 1开启
         */
        private int enableNewmemberQhistory;

        /**
         * 加密模式 1.默认全机构 2.仅群内成员
         */
        private int securityModel;
    }
}
