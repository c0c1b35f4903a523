/*
 * String tags that pick a jump target. All values here are distinct, as the comment below demands,
 * and Java string comparison is case-sensitive, so a tag must match exactly.
 */
package com.evlaro.android.constant;

public interface JumpConstant {

    //跳转判断，必须保证唯一性！！！
    String ADVERT = "forwardUrl";
    String RESIGN_MSG = "resign_msg";
    String REEMPLOYMENT = "reemployment";
    String PERSON_TAX_MSG = "person_tax_msg";
    String EMPLOYEE_FILE = "employee_file";
    String COMPANY_NEWSPAPER = "company_newspaper";
    String ABOUT = "about";
    String MSG_NOTICE = "msg_notice";
    String MSG_PROCESS = "msg_process";
    String MSG_EMPLOYEE = "msg_employee";
    String STUDY_COURSE_DETAIL = "study_course_detail";
    String MY_APPROVAL = "my_approval";
    String APPROVE_DETAIL_V2 = "approve_detail_v2";
    String WX_APPROVE_DETAIL = "wx_approve_detail";
    String WX_APPROVE_DETAIL_OLD = "wx_approve_detail_old";
    String WAIT_APPROVAL = "wait_approval";
    String BACKLOG = "backlog";
    String SALARY_MSG = "salary_msg";
    String QUESTION_MSG = "question_msg";
    String PROJECT_MSG = "project_msg";
    String TRAINING_MSG = "training_msg";
    String INVOICE = "invoice";
    /**
     * Same name as the int ChooseMemberStatus.WORK_CLOUD, but this one is a String, so passing one
     * where the other is expected fails to compile.
     */
    String WORK_CLOUD = "work_cloud";
    /**
     * Likewise shares its name with the int ChooseMemberStatus.SHARE_QUESTION; unlike most tags
     * here, its value is upper case.
     */
    String SHARE_QUESTION = "SHARE_QUESTION";
    String SHARE_RESUME = "SHARE_RESUME";
    String STUDY_COURSE_LIST = "study_course_list";
    String EXAM_MSG = "exam_msg";
    /**
     * The only tag whose value is not ASCII text, so it must be kept as the exact Unicode string.
     */
    String SHORT_CUTS = "快捷方式";
    String PUNCH_CLOCK = "punch_clock";
    String SKY_DRIVE = "sky_drive"; //网盘
    String WEB_DEBUG = "web_debug";
    String TAG_LIBRARY = "tag_library";
    String TAG_ALERT_EVENT = "tag_alert_event";
    String alertReportAddContent = "alertReportAddContent";
    //消息为，通过消息执行返回首页操作
    String PUSH_DATA = "PUSH_DATA";
    String NO_READ = "no_read";

    //自定义审批消息
    String CUSTOM_APPROVE_SYSTEM_MESSAGE = "custom_approve_system_message";//工作台消息
    String CUSTOM_APPROVE_SYSTEM_CONVERSATION = "custom_approve_system_conversation";//消息款发送消息
    String CUSTOM_APPROVE_SYSTEM_PLUGIN = "custom_approve_system_plugin";//管家+号
    String CUSTOM_APPROVE_WECHAT_MESSAGE = "custom_approve_wechat_message";//微信消息
}
