/*
 * Int codes in steps of 100, from 100 to 1300, that name each case in which members, departments
 * or positions are picked. All values are distinct, so a new case needs a value not already used
 * here.
 */
package com.evlaro.android.constant;

public interface ChooseMemberStatus {

    /**
     * Lowest code of the set and the only one with no description; the others follow it in steps
     * of 100.
     */
    int WORK_CLOUD = 100;

    /**
     * 工作云，单聊
     */
    int SINGLE_CHAT = 200;

    /**
     * 工作云，群聊
     */
    int GROUP_CHAT = 300;

    /**
     * 工作云，完善通讯录选择成员
     */
    int ADD_GROUP_MEMBER_FROM_COMPLETE = 400;

    /**
     * 工作云，群设置 -> 点添加 ->通讯录选择成员
     */
    int ADD_GROUP_MEMBER_FROM_SETTING = 500;

    /***
     * 工作云，添加部门成员
     */
    int ADD_DEPARTMENT_MEMBER = 600;

    /**
     * 我的，添加好友，资源成员
     */
    int ADD_DEPARTMENT_MEMBER_BY_FRIENDS = 700;

    /**
     * 问卷，成员选择
     */
    int SHARE_QUESTION = 800;

    /**
     * 完善通讯，选择成员分享链接
     */
    int SHARE_GROUP_QR_CODE = 900;

    /**
     * 单选部门
     */
    int NOTICE_SELECT_DEPARTMENT = 1000;

    /**
     * 单选成员
     */
    int NOTICE_SELECT_MEMBER = 1100;

    /**
     * 部门及成员混选
     */
    int NOTICE_SELECT_DEPARTMENT_AND_MEMBER = 1200;

    /**
     * 选择职位
     */
    int NOTICE_SELECT_POSITION = 1300;
}
