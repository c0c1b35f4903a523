/*
 * Carries a notification between screens: a sender (an activity, a fragment or any other object),
 * an ActionStatus saying what happened, and an optional text message or payload object. Each
 * constructor fills exactly one of the three sender fields and leaves the other two null, so a
 * receiver must check which one is set. Lombok's @Data supplies accessors, equality and hashing
 * over all six fields.
 */
package com.evlaro.android.bean;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class EventBean {

    AppCompatActivity activity;
    Fragment fragment;
    ActionStatus actionStatus;
    String contentMessage;
    Object objectBean;
    Object fromObject;

    /**
     * An argument statically typed as AppCompatActivity selects the more specific constructor
     * below, so fromObject is set only for other static types.
     */
    public EventBean(Object fromObject, ActionStatus actionStatus, String contentMessage) {
        this.fromObject = fromObject;
        this.actionStatus = actionStatus;
        this.contentMessage = contentMessage;
    }

    public EventBean(AppCompatActivity activity, ActionStatus actionStatus, String contentMessage) {
        this.activity = activity;
        this.actionStatus = actionStatus;
        this.contentMessage = contentMessage;
    }

    public EventBean(AppCompatActivity activity, ActionStatus actionStatus) {
        this.activity = activity;
        this.actionStatus = actionStatus;
    }

    /**
     * When the third argument is statically a String or a null literal, Java picks the String
     * overload above. A String meant for objectBean must therefore be cast to Object, or it lands
     * in contentMessage.
     */
    public EventBean(AppCompatActivity activity, ActionStatus actionStatus, Object objectBean) {
        this.activity = activity;
        this.actionStatus = actionStatus;
        this.objectBean = objectBean;
    }

    public EventBean(Fragment fragment, ActionStatus actionStatus) {
        this.fragment = fragment;
        this.actionStatus = actionStatus;
    }

    public EventBean(Fragment fragment, ActionStatus actionStatus, Object objectBean) {
        this.fragment = fragment;
        this.actionStatus = actionStatus;
        this.objectBean = objectBean;
    }

    /**
     * Event kinds, each with a numeric code in status and a description in des. The codes are
     * distinct but not contiguous and jump from 20 to 25.
     */
    public enum ActionStatus {
        NOTICE_SUCCESS(1, "发送公告成功"),
        EDIT_GROUP_NAME_SUCCESS(2, "修改群名称成功"),
        QUIT_GROUP_SUCCESS(3, "退出群聊成功"),
        QUERY_NUMBER_COUNT_SUCCESS(4, "获取群成员数量"),
        DISMISS_GROUP_SUCCESS(5, "解散群聊成功"),
        PERSONAL_MESSAGE_SUCCESS(6, "个人信息修改成功"),
        COMMON_APP_ADD_SUCCESS(7, "常用应用编辑"),
        CHANGE_GROUP_MASTER_SUCCESS(8, "转让群组"),

        NOTIFY_READ_SUCCESS(9, "通知工作云消息已读刷新"),
        PUBLISH_COURSE_COMMENT(10, "发布课程评论"),
        UPDATE_COMPANY_SUCCESS(11, "更新公司成功"),

        NOTIFY_WAIT_HANDLE_SUCCESS(12, "通知首页消息已读刷新"),
        NOTIFY_WPS_SEND_SUCCESS(13, "wps分享成功"),
        NOTIFY_CONVERSATION_START_SUCCESS(14, "wps聊天页面启动成功"),
        NOTIFY_BACK_WPS(15, "回到wps页面"),
        NOTIFY_GROUP_MEMBER_CHANGE(16, "群成员改变"),

        NOTIFY_REFRESH_HOME_NOTICE(17, "首页公告刷新"),

        NOTIFY_PERMISSION_CHANGE(18, "通知权限改变"),
        NOTIFY_PERMISSION_GET_COMPLETE(19, "通知权限加载完成"),
        NOTIFY_REFRESH_TREE_LEVEL(20, "组织树层级刷新"),

        NOTIFY_PERMISSION_DIALOG_DISMISS(25, "控制权限描述弹窗消失"),
        NOTIFY_COMPANY_CHANGE(26, "公司切换通知——弹出切换dialog"),
        NOTIFY_COMPANY_CHANGE_START(27, "公司切换通知——首页开始切换(IM 推送而来)"),
        NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_START(28, "公司切换通知——首页开始切换(系统消息而来)"),
        NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_END(29, "公司切换通知——首页切换完成(系统消息而来)"),

        NOTIFY_USER_INFO_GET_COMPLETE(30, "用户信息加载完成"),

        NOTIFY_WECHAT_CODE_RECEIVER(31, "微信登录获取code码"),
        NOTIFY_WECHAT_CODE_RECEIVER_WECHAT_BIND(32, "微信绑定-登录获取code码"),
        NOTIFY_EVENT_TOP_CHANGE(33, "事件置顶状态改变"),
        ;

        int status;
        /**
         * Has no getter, and its package-private visibility limits direct reads to this package.
         */
        String des;

        ActionStatus(int status, String des) {
            this.status = status;
            this.des = des;
        }

        /**
         * Returns the code given at declaration, for example 33 for NOTIFY_EVENT_TOP_CHANGE,
         * unless setStatus has replaced it.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
