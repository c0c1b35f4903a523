package com.evlaro.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.databinding.ActivityAboutUsBindingImpl;
import com.evlaro.android.databinding.ActivityAddCommonUseBindingImpl;
import com.evlaro.android.databinding.ActivityAddContactsBindingImpl;
import com.evlaro.android.databinding.ActivityAddDepartmentBindingImpl;
import com.evlaro.android.databinding.ActivityAddDepartmentMemberBindingImpl;
import com.evlaro.android.databinding.ActivityAddExternalByContactBindingImpl;
import com.evlaro.android.databinding.ActivityAddExternalByContactThreeBindingImpl;
import com.evlaro.android.databinding.ActivityAddExternalByContactTwoBindingImpl;
import com.evlaro.android.databinding.ActivityAddExternalContactsBindingImpl;
import com.evlaro.android.databinding.ActivityAddFriendByContactBindingImpl;
import com.evlaro.android.databinding.ActivityAddFriendByPhoneBindingImpl;
import com.evlaro.android.databinding.ActivityAdvertBindingImpl;
import com.evlaro.android.databinding.ActivityAlertReportBindingImpl;
import com.evlaro.android.databinding.ActivityAlterPasswordBindingImpl;
import com.evlaro.android.databinding.ActivityApplyMemberBindingImpl;
import com.evlaro.android.databinding.ActivityApplyMemberDetailBindingImpl;
import com.evlaro.android.databinding.ActivityAttendanceScopeBindingImpl;
import com.evlaro.android.databinding.ActivityAuthenticationFailedBindingImpl;
import com.evlaro.android.databinding.ActivityBannerDetailBindingImpl;
import com.evlaro.android.databinding.ActivityBusinessRecordsBindingImpl;
import com.evlaro.android.databinding.ActivityChatMessageRecordBindingImpl;
import com.evlaro.android.databinding.ActivityChatMessageRecordImageBindingImpl;
import com.evlaro.android.databinding.ActivityChatSettingBindingImpl;
import com.evlaro.android.databinding.ActivityChooseChatMemberBindingImpl;
import com.evlaro.android.databinding.ActivityChooseLabelBindingImpl;
import com.evlaro.android.databinding.ActivityChooseLocationMapBindingImpl;
import com.evlaro.android.databinding.ActivityCompanyAuthenticationOneBindingImpl;
import com.evlaro.android.databinding.ActivityCompanyAuthenticationResultBindingImpl;
import com.evlaro.android.databinding.ActivityCompanyAuthenticationTwoBindingImpl;
import com.evlaro.android.databinding.ActivityCompanyNewspaperBindingImpl;
import com.evlaro.android.databinding.ActivityContactsSearchBindingImpl;
import com.evlaro.android.databinding.ActivityCourseDetailBindingImpl;
import com.evlaro.android.databinding.ActivityCourseListBindingImpl;
import com.evlaro.android.databinding.ActivityCourseSearchBindingImpl;
import com.evlaro.android.databinding.ActivityCreateCompanyBindingImpl;
import com.evlaro.android.databinding.ActivityCreateGroupChatBindingImpl;
import com.evlaro.android.databinding.ActivityCreatePositionBindingImpl;
import com.evlaro.android.databinding.ActivityCustomCaptureBindingImpl;
import com.evlaro.android.databinding.ActivityDepartmentChooseBindingImpl;
import com.evlaro.android.databinding.ActivityDepartmentChooseNextBindingImpl;
import com.evlaro.android.databinding.ActivityDepartmentChooseSearchBindingImpl;
import com.evlaro.android.databinding.ActivityDepartmentMemberBindingImpl;
import com.evlaro.android.databinding.ActivityDepartmentMemberDetailRewriteBindingImpl;
import com.evlaro.android.databinding.ActivityDepartmentMemberNoDepartmentBindingImpl;
import com.evlaro.android.databinding.ActivityDepartmentMemberSearchBindingImpl;
import com.evlaro.android.databinding.ActivityDepartmentSettingBindingImpl;
import com.evlaro.android.databinding.ActivityDocumentChooseBindingImpl;
import com.evlaro.android.databinding.ActivityEditMemberMessageBindingImpl;
import com.evlaro.android.databinding.ActivityEventAddressChooseBindingImpl;
import com.evlaro.android.databinding.ActivityEventMessageSettingBindingImpl;
import com.evlaro.android.databinding.ActivityExternalContactsBindingImpl;
import com.evlaro.android.databinding.ActivityExternalContactsDetailBindingImpl;
import com.evlaro.android.databinding.ActivityExternalContactsSearchBindingImpl;
import com.evlaro.android.databinding.ActivityFaceAuthBindingImpl;
import com.evlaro.android.databinding.ActivityFaceAutoCaptureBindingImpl;
import com.evlaro.android.databinding.ActivityFaceCaptureBindingImpl;
import com.evlaro.android.databinding.ActivityFaceCaptureGuideBindingImpl;
import com.evlaro.android.databinding.ActivityFaceRecognitionResultBindingImpl;
import com.evlaro.android.databinding.ActivityFileCheckBindingImpl;
import com.evlaro.android.databinding.ActivityFilePreviewBindingImpl;
import com.evlaro.android.databinding.ActivityForgetPasswordBindingImpl;
import com.evlaro.android.databinding.ActivityGroupCancelMemberBindingImpl;
import com.evlaro.android.databinding.ActivityGroupChatCompleteBindingImpl;
import com.evlaro.android.databinding.ActivityGroupChatQrcodeBindingImpl;
import com.evlaro.android.databinding.ActivityGroupChatSettingBindingImpl;
import com.evlaro.android.databinding.ActivityGroupInvitationDetailBindingImpl;
import com.evlaro.android.databinding.ActivityGroupManageAddBindingImpl;
import com.evlaro.android.databinding.ActivityGroupManageBindingImpl;
import com.evlaro.android.databinding.ActivityGroupManageMemberBindingImpl;
import com.evlaro.android.databinding.ActivityGroupMemberBindingImpl;
import com.evlaro.android.databinding.ActivityGroupNoticeDetailBindingImpl;
import com.evlaro.android.databinding.ActivityHistoryEventBindingImpl;
import com.evlaro.android.databinding.ActivityIndustryBindingImpl;
import com.evlaro.android.databinding.ActivityInvisibleScopeBindingImpl;
import com.evlaro.android.databinding.ActivityLabelAddBindingImpl;
import com.evlaro.android.databinding.ActivityLabelEditBindingImpl;
import com.evlaro.android.databinding.ActivityLabelFilterBindingImpl;
import com.evlaro.android.databinding.ActivityLikeOrResponseBindingImpl;
import com.evlaro.android.databinding.ActivityLiveDetailBindingImpl;
import com.evlaro.android.databinding.ActivityLiveListBindingImpl;
import com.evlaro.android.databinding.ActivityLivePastVideoBindingImpl;
import com.evlaro.android.databinding.ActivityLogUploadBindingImpl;
import com.evlaro.android.databinding.ActivityLoginBindingImpl;
import com.evlaro.android.databinding.ActivityLoginMainBindingImpl;
import com.evlaro.android.databinding.ActivityMainBindingImpl;
import com.evlaro.android.databinding.ActivityMapLocationChooseBindingImpl;
import com.evlaro.android.databinding.ActivityMentionMemberBindingImpl;
import com.evlaro.android.databinding.ActivityMessageReportBindingImpl;
import com.evlaro.android.databinding.ActivityMobileBindBindingImpl;
import com.evlaro.android.databinding.ActivityMyCardBindingImpl;
import com.evlaro.android.databinding.ActivityMyChatGroupBindingImpl;
import com.evlaro.android.databinding.ActivityMyConversationBindingImpl;
import com.evlaro.android.databinding.ActivityNewFriendBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationChooseNextBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationChooseNoDepartmentBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationChoosePositionBaseBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationChoosePositionNextBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationChoosePositionSearchBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationChoosePositionSearchNextBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationChooseSearchBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationDepartmentChooseBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationDepartmentChooseNextBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationDepartmentSearchBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationManagerBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationManagerV2BindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationMemberChooseBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationMemberSearchBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationMemberSearchRewriteBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationStructureBaseBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationStructureBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationStructureDepartmentBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationStructureNextBindingImpl;
import com.evlaro.android.databinding.ActivityOrganizationStructureSearchBindingImpl;
import com.evlaro.android.databinding.ActivityOutWorkClockBindingImpl;
import com.evlaro.android.databinding.ActivityPersonalPageBindingImpl;
import com.evlaro.android.databinding.ActivityPersonalSettingBindingImpl;
import com.evlaro.android.databinding.ActivityPersonalWorkCircleBindingImpl;
import com.evlaro.android.databinding.ActivityPersonalWorkCirclePlusBindingImpl;
import com.evlaro.android.databinding.ActivityPersonnelScaleBindingImpl;
import com.evlaro.android.databinding.ActivityPhotoPreviewBindingImpl;
import com.evlaro.android.databinding.ActivityPoiKeywordSearchBindingImpl;
import com.evlaro.android.databinding.ActivityPositionChooseBindingImpl;
import com.evlaro.android.databinding.ActivityPositionListBindingImpl;
import com.evlaro.android.databinding.ActivityPositionSearchBindingImpl;
import com.evlaro.android.databinding.ActivityPublishCommentBindingImpl;
import com.evlaro.android.databinding.ActivityPublishWorkCircleBindingImpl;
import com.evlaro.android.databinding.ActivityQuestionRankBindingImpl;
import com.evlaro.android.databinding.ActivityQuestionShareBindingImpl;
import com.evlaro.android.databinding.ActivityQuickServiceBindingImpl;
import com.evlaro.android.databinding.ActivityQuitTeamBindingImpl;
import com.evlaro.android.databinding.ActivityRecentChatMemberBindingImpl;
import com.evlaro.android.databinding.ActivityRegisterBindingImpl;
import com.evlaro.android.databinding.ActivityScanResultBindingImpl;
import com.evlaro.android.databinding.ActivitySecurityVerifyLoginBindingImpl;
import com.evlaro.android.databinding.ActivitySettingPasswordBindingImpl;
import com.evlaro.android.databinding.ActivityShowLocationBindingImpl;
import com.evlaro.android.databinding.ActivitySitePatrolBindingImpl;
import com.evlaro.android.databinding.ActivitySitePatrolHistoryBindingImpl;
import com.evlaro.android.databinding.ActivitySitePatrolPlaybackBindingImpl;
import com.evlaro.android.databinding.ActivitySplashBindingImpl;
import com.evlaro.android.databinding.ActivitySwitchReceiveMemberBindingImpl;
import com.evlaro.android.databinding.ActivitySystemNotificationListBindingImpl;
import com.evlaro.android.databinding.ActivitySystemSettingBindingImpl;
import com.evlaro.android.databinding.ActivityTestBindingImpl;
import com.evlaro.android.databinding.ActivityUnRegisterMemberBindingImpl;
import com.evlaro.android.databinding.ActivityUnassignedMemberBindingImpl;
import com.evlaro.android.databinding.ActivityVersionUpdateBindingImpl;
import com.evlaro.android.databinding.ActivityVideoPlayBindingImpl;
import com.evlaro.android.databinding.ActivityVideoTestJumpBindingImpl;
import com.evlaro.android.databinding.ActivityWatermarkSettingBindingImpl;
import com.evlaro.android.databinding.ActivityWebBindingImpl;
import com.evlaro.android.databinding.ActivityWebContentBindingImpl;
import com.evlaro.android.databinding.ActivityWebContentFaceBindingImpl;
import com.evlaro.android.databinding.ActivityWebContentPlusBindingImpl;
import com.evlaro.android.databinding.ActivityWebContentRewriteBindingImpl;
import com.evlaro.android.databinding.ActivityWechatListBindingImpl;
import com.evlaro.android.databinding.ActivityWithoutCompanyBindingImpl;
import com.evlaro.android.databinding.ActivityWorkCircleBindingImpl;
import com.evlaro.android.databinding.ActivityWorkCircleDetailBindingImpl;
import com.evlaro.android.databinding.ActivityWorkCircleLocationChooseBindingImpl;
import com.evlaro.android.databinding.ActivityWorkCloudSearchBindingImpl;
import com.evlaro.android.databinding.BannerVideoBindingImpl;
import com.evlaro.android.databinding.FragmentCourseCommentBindingImpl;
import com.evlaro.android.databinding.FragmentCourseDetailBindingImpl;
import com.evlaro.android.databinding.FragmentCourseDirectoryBindingImpl;
import com.evlaro.android.databinding.FragmentCourseListBindingImpl;
import com.evlaro.android.databinding.FragmentDocumentListBindingImpl;
import com.evlaro.android.databinding.FragmentExternalContactsBindingImpl;
import com.evlaro.android.databinding.FragmentFiveBindingImpl;
import com.evlaro.android.databinding.FragmentFourBindingImpl;
import com.evlaro.android.databinding.FragmentHomeBindingImpl;
import com.evlaro.android.databinding.FragmentHomeCircleBindingImpl;
import com.evlaro.android.databinding.FragmentHomeNoticeBindingImpl;
import com.evlaro.android.databinding.FragmentLikeBindingImpl;
import com.evlaro.android.databinding.FragmentLiveDetailBindingImpl;
import com.evlaro.android.databinding.FragmentLivePastListBindingImpl;
import com.evlaro.android.databinding.FragmentMessageCoverBindingImpl;
import com.evlaro.android.databinding.FragmentOneBindingImpl;
import com.evlaro.android.databinding.FragmentOrganizationPositionByDepartmentBindingImpl;
import com.evlaro.android.databinding.FragmentOrganizationPositionByPositionBindingImpl;
import com.evlaro.android.databinding.FragmentPhotoPreviewBindingImpl;
import com.evlaro.android.databinding.FragmentResponseBindingImpl;
import com.evlaro.android.databinding.FragmentSysNotifyBindingImpl;
import com.evlaro.android.databinding.FragmentSysToDoBindingImpl;
import com.evlaro.android.databinding.FragmentThreeBindingImpl;
import com.evlaro.android.databinding.FragmentTwoBindingImpl;
import com.evlaro.android.databinding.FragmentWorkCircleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's R.layout ids to binding classes, and root tags back to layout ids. Every
 * layout has to appear in four places that agree with each other: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a key in InnerLayoutIdLookup, and one case in the
 * internalGetViewDataBinding method for its group. If any one is left out, that layout resolves to
 * null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Nested holder class. The JVM initialises it on the first access to sKeys, and class
     * initialisation is thread-safe under the language rules, so the map is filled once without
     * any locking.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            // Capacity 1 is enough for the single entry below.
            sKeys = new SparseArray<>(1);
            // Id 0 is the only BR id this module names. convertBrIdToString returns null for any
            // other id.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder for the reverse lookup from root tag string to R.layout id. It is filled lazily on
     * first use, like InnerBrLookup.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            // Java rounds a capacity of 187 up to 256 buckets, with a resize threshold of 192 (256
            // × 0.75). All 187 entries therefore fit without a rehash. More than 192 entries would
            // trigger one resize, which is harmless, but keep this figure in step with the entry
            // count.
            sKeys = new HashMap<>(187);

            // Each key is "layout/" + layout name + "_0", exactly the string the matching switch
            // case compares against. If a key is changed here but not in its case, getLayoutId
            // still returns an id, while getDataBinder throws for views carrying the new tag.
            sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
            sKeys.put("layout/activity_add_common_use_0", R.layout.activity_add_common_use);
            sKeys.put("layout/activity_add_contacts_0", R.layout.activity_add_contacts);
            sKeys.put("layout/activity_add_department_0", R.layout.activity_add_department);
            sKeys.put("layout/activity_add_department_member_0", R.layout.activity_add_department_member);
            sKeys.put("layout/activity_add_external_by_contact_0", R.layout.activity_add_external_by_contact);
            sKeys.put("layout/activity_add_external_by_contact_three_0", R.layout.activity_add_external_by_contact_three);
            sKeys.put("layout/activity_add_external_by_contact_two_0", R.layout.activity_add_external_by_contact_two);
            sKeys.put("layout/activity_add_external_contacts_0", R.layout.activity_add_external_contacts);
            sKeys.put("layout/activity_add_friend_by_contact_0", R.layout.activity_add_friend_by_contact);
            sKeys.put("layout/activity_add_friend_by_phone_0", R.layout.activity_add_friend_by_phone);
            sKeys.put("layout/activity_advert_0", R.layout.activity_advert);
            sKeys.put("layout/activity_alert_report_0", R.layout.activity_alert_report);
            sKeys.put("layout/activity_alter_password_0", R.layout.activity_alter_password);
            sKeys.put("layout/activity_apply_member_0", R.layout.activity_apply_member);
            sKeys.put("layout/activity_apply_member_detail_0", R.layout.activity_apply_member_detail);
            sKeys.put("layout/activity_attendance_scope_0", R.layout.activity_attendance_scope);
            sKeys.put("layout/activity_authentication_failed_0", R.layout.activity_authentication_failed);
            sKeys.put("layout/activity_banner_detail_0", R.layout.activity_banner_detail);
            sKeys.put("layout/activity_business_records_0", R.layout.activity_business_records);
            sKeys.put("layout/activity_chat_message_record_0", R.layout.activity_chat_message_record);
            sKeys.put("layout/activity_chat_message_record_image_0", R.layout.activity_chat_message_record_image);
            sKeys.put("layout/activity_chat_setting_0", R.layout.activity_chat_setting);
            sKeys.put("layout/activity_choose_chat_member_0", R.layout.activity_choose_chat_member);
            sKeys.put("layout/activity_choose_label_0", R.layout.activity_choose_label);
            sKeys.put("layout/activity_choose_location_map_0", R.layout.activity_choose_location_map);
            sKeys.put("layout/activity_company_authentication_one_0", R.layout.activity_company_authentication_one);
            sKeys.put("layout/activity_company_authentication_result_0", R.layout.activity_company_authentication_result);
            sKeys.put("layout/activity_company_authentication_two_0", R.layout.activity_company_authentication_two);
            sKeys.put("layout/activity_company_newspaper_0", R.layout.activity_company_newspaper);
            sKeys.put("layout/activity_contacts_search_0", R.layout.activity_contacts_search);
            sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
            sKeys.put("layout/activity_course_list_0", R.layout.activity_course_list);
            sKeys.put("layout/activity_course_search_0", R.layout.activity_course_search);
            sKeys.put("layout/activity_create_company_0", R.layout.activity_create_company);
            sKeys.put("layout/activity_create_group_chat_0", R.layout.activity_create_group_chat);
            sKeys.put("layout/activity_create_position_0", R.layout.activity_create_position);
            sKeys.put("layout/activity_custom_capture_0", R.layout.activity_custom_capture);
            sKeys.put("layout/activity_department_choose_0", R.layout.activity_department_choose);
            sKeys.put("layout/activity_department_choose_next_0", R.layout.activity_department_choose_next);
            sKeys.put("layout/activity_department_choose_search_0", R.layout.activity_department_choose_search);
            sKeys.put("layout/activity_department_member_0", R.layout.activity_department_member);
            sKeys.put("layout/activity_department_member_detail_rewrite_0", R.layout.activity_department_member_detail_rewrite);
            sKeys.put("layout/activity_department_member_no_department_0", R.layout.activity_department_member_no_department);
            sKeys.put("layout/activity_department_member_search_0", R.layout.activity_department_member_search);
            sKeys.put("layout/activity_department_setting_0", R.layout.activity_department_setting);
            sKeys.put("layout/activity_document_choose_0", R.layout.activity_document_choose);
            sKeys.put("layout/activity_edit_member_message_0", R.layout.activity_edit_member_message);
            sKeys.put("layout/activity_event_address_choose_0", R.layout.activity_event_address_choose);
            sKeys.put("layout/activity_event_message_setting_0", R.layout.activity_event_message_setting);
            sKeys.put("layout/activity_external_contacts_0", R.layout.activity_external_contacts);
            sKeys.put("layout/activity_external_contacts_detail_0", R.layout.activity_external_contacts_detail);
            sKeys.put("layout/activity_external_contacts_search_0", R.layout.activity_external_contacts_search);
            sKeys.put("layout/activity_face_auth_0", R.layout.activity_face_auth);
            sKeys.put("layout/activity_face_auto_capture_0", R.layout.activity_face_auto_capture);
            sKeys.put("layout/activity_face_capture_0", R.layout.activity_face_capture);
            sKeys.put("layout/activity_face_capture_guide_0", R.layout.activity_face_capture_guide);
            sKeys.put("layout/activity_face_recognition_result_0", R.layout.activity_face_recognition_result);
            sKeys.put("layout/activity_file_check_0", R.layout.activity_file_check);
            sKeys.put("layout/activity_file_preview_0", R.layout.activity_file_preview);
            sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
            sKeys.put("layout/activity_group_cancel_member_0", R.layout.activity_group_cancel_member);
            sKeys.put("layout/activity_group_chat_complete_0", R.layout.activity_group_chat_complete);
            sKeys.put("layout/activity_group_chat_qrcode_0", R.layout.activity_group_chat_qrcode);
            sKeys.put("layout/activity_group_chat_setting_0", R.layout.activity_group_chat_setting);
            sKeys.put("layout/activity_group_invitation_detail_0", R.layout.activity_group_invitation_detail);
            sKeys.put("layout/activity_group_manage_0", R.layout.activity_group_manage);
            sKeys.put("layout/activity_group_manage_add_0", R.layout.activity_group_manage_add);
            sKeys.put("layout/activity_group_manage_member_0", R.layout.activity_group_manage_member);
            sKeys.put("layout/activity_group_member_0", R.layout.activity_group_member);
            sKeys.put("layout/activity_group_notice_detail_0", R.layout.activity_group_notice_detail);
            sKeys.put("layout/activity_history_event_0", R.layout.activity_history_event);
            sKeys.put("layout/activity_industry_0", R.layout.activity_industry);
            sKeys.put("layout/activity_invisible_scope_0", R.layout.activity_invisible_scope);
            sKeys.put("layout/activity_label_add_0", R.layout.activity_label_add);
            sKeys.put("layout/activity_label_edit_0", R.layout.activity_label_edit);
            sKeys.put("layout/activity_label_filter_0", R.layout.activity_label_filter);
            sKeys.put("layout/activity_like_or_response_0", R.layout.activity_like_or_response);
            sKeys.put("layout/activity_live_detail_0", R.layout.activity_live_detail);
            sKeys.put("layout/activity_live_list_0", R.layout.activity_live_list);
            sKeys.put("layout/activity_live_past_video_0", R.layout.activity_live_past_video);
            sKeys.put("layout/activity_log_upload_0", R.layout.activity_log_upload);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_map_location_choose_0", R.layout.activity_map_location_choose);
            sKeys.put("layout/activity_mention_member_0", R.layout.activity_mention_member);
            sKeys.put("layout/activity_message_report_0", R.layout.activity_message_report);
            sKeys.put("layout/activity_mobile_bind_0", R.layout.activity_mobile_bind);
            sKeys.put("layout/activity_my_card_0", R.layout.activity_my_card);
            sKeys.put("layout/activity_my_chat_group_0", R.layout.activity_my_chat_group);
            sKeys.put("layout/activity_my_conversation_0", R.layout.activity_my_conversation);
            sKeys.put("layout/activity_new_friend_0", R.layout.activity_new_friend);
            sKeys.put("layout/activity_organization_choose_next_0", R.layout.activity_organization_choose_next);
            sKeys.put("layout/activity_organization_choose_no_department_0", R.layout.activity_organization_choose_no_department);
            sKeys.put("layout/activity_organization_choose_position_base_0", R.layout.activity_organization_choose_position_base);
            sKeys.put("layout/activity_organization_choose_position_next_0", R.layout.activity_organization_choose_position_next);
            sKeys.put("layout/activity_organization_choose_position_search_0", R.layout.activity_organization_choose_position_search);
            sKeys.put("layout/activity_organization_choose_position_search_next_0", R.layout.activity_organization_choose_position_search_next);
            sKeys.put("layout/activity_organization_choose_search_0", R.layout.activity_organization_choose_search);
            sKeys.put("layout/activity_organization_department_choose_0", R.layout.activity_organization_department_choose);
            sKeys.put("layout/activity_organization_department_choose_next_0", R.layout.activity_organization_department_choose_next);
            sKeys.put("layout/activity_organization_department_search_0", R.layout.activity_organization_department_search);
            sKeys.put("layout/activity_organization_manager_0", R.layout.activity_organization_manager);
            sKeys.put("layout/activity_organization_manager_v2_0", R.layout.activity_organization_manager_v2);
            sKeys.put("layout/activity_organization_member_choose_0", R.layout.activity_organization_member_choose);
            sKeys.put("layout/activity_organization_member_search_0", R.layout.activity_organization_member_search);
            sKeys.put("layout/activity_organization_member_search_rewrite_0", R.layout.activity_organization_member_search_rewrite);
            sKeys.put("layout/activity_organization_structure_0", R.layout.activity_organization_structure);
            sKeys.put("layout/activity_organization_structure_base_0", R.layout.activity_organization_structure_base);
            sKeys.put("layout/activity_organization_structure_department_0", R.layout.activity_organization_structure_department);
            sKeys.put("layout/activity_organization_structure_next_0", R.layout.activity_organization_structure_next);
            sKeys.put("layout/activity_organization_structure_search_0", R.layout.activity_organization_structure_search);
            sKeys.put("layout/activity_out_work_clock_0", R.layout.activity_out_work_clock);
            sKeys.put("layout/activity_personal_page_0", R.layout.activity_personal_page);
            sKeys.put("layout/activity_personal_setting_0", R.layout.activity_personal_setting);
            sKeys.put("layout/activity_personal_work_circle_0", R.layout.activity_personal_work_circle);
            sKeys.put("layout/activity_personal_work_circle_plus_0", R.layout.activity_personal_work_circle_plus);
            sKeys.put("layout/activity_personnel_scale_0", R.layout.activity_personnel_scale);
            sKeys.put("layout/activity_photo_preview_0", R.layout.activity_photo_preview);
            sKeys.put("layout/activity_poi_keyword_search_0", R.layout.activity_poi_keyword_search);
            sKeys.put("layout/activity_position_choose_0", R.layout.activity_position_choose);
            sKeys.put("layout/activity_position_list_0", R.layout.activity_position_list);
            sKeys.put("layout/activity_position_search_0", R.layout.activity_position_search);
            sKeys.put("layout/activity_publish_comment_0", R.layout.activity_publish_comment);
            sKeys.put("layout/activity_publish_work_circle_0", R.layout.activity_publish_work_circle);
            sKeys.put("layout/activity_question_rank_0", R.layout.activity_question_rank);
            sKeys.put("layout/activity_question_share_0", R.layout.activity_question_share);
            sKeys.put("layout/activity_quick_service_0", R.layout.activity_quick_service);
            sKeys.put("layout/activity_quit_team_0", R.layout.activity_quit_team);
            sKeys.put("layout/activity_recent_chat_member_0", R.layout.activity_recent_chat_member);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_scan_result_0", R.layout.activity_scan_result);
            sKeys.put("layout/activity_security_verify_login_0", R.layout.activity_security_verify_login);
            sKeys.put("layout/activity_setting_password_0", R.layout.activity_setting_password);
            sKeys.put("layout/activity_show_location_0", R.layout.activity_show_location);
            sKeys.put("layout/activity_site_patrol_0", R.layout.activity_site_patrol);
            sKeys.put("layout/activity_site_patrol_history_0", R.layout.activity_site_patrol_history);
            sKeys.put("layout/activity_site_patrol_playback_0", R.layout.activity_site_patrol_playback);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_switch_receive_member_0", R.layout.activity_switch_receive_member);
            sKeys.put("layout/activity_system_notification_list_0", R.layout.activity_system_notification_list);
            sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
            sKeys.put("layout/activity_test_0", R.layout.activity_test);
            sKeys.put("layout/activity_un_register_member_0", R.layout.activity_un_register_member);
            sKeys.put("layout/activity_unassigned_member_0", R.layout.activity_unassigned_member);
            sKeys.put("layout/activity_version_update_0", R.layout.activity_version_update);
            sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
            sKeys.put("layout/activity_video_test_jump_0", R.layout.activity_video_test_jump);
            sKeys.put("layout/activity_watermark_setting_0", R.layout.activity_watermark_setting);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/activity_web_content_0", R.layout.activity_web_content);
            sKeys.put("layout/activity_web_content_face_0", R.layout.activity_web_content_face);
            sKeys.put("layout/activity_web_content_plus_0", R.layout.activity_web_content_plus);
            sKeys.put("layout/activity_web_content_rewrite_0", R.layout.activity_web_content_rewrite);
            sKeys.put("layout/activity_wechat_list_0", R.layout.activity_wechat_list);
            sKeys.put("layout/activity_without_company_0", R.layout.activity_without_company);
            sKeys.put("layout/activity_work_circle_0", R.layout.activity_work_circle);
            sKeys.put("layout/activity_work_circle_detail_0", R.layout.activity_work_circle_detail);
            sKeys.put("layout/activity_work_circle_location_choose_0", R.layout.activity_work_circle_location_choose);
            sKeys.put("layout/activity_work_cloud_search_0", R.layout.activity_work_cloud_search);
            sKeys.put("layout/banner_video_0", R.layout.banner_video);
            sKeys.put("layout/fragment_course_comment_0", R.layout.fragment_course_comment);
            sKeys.put("layout/fragment_course_detail_0", R.layout.fragment_course_detail);
            sKeys.put("layout/fragment_course_directory_0", R.layout.fragment_course_directory);
            sKeys.put("layout/fragment_course_list_0", R.layout.fragment_course_list);
            sKeys.put("layout/fragment_document_list_0", R.layout.fragment_document_list);
            sKeys.put("layout/fragment_external_contacts_0", R.layout.fragment_external_contacts);
            sKeys.put("layout/fragment_five_0", R.layout.fragment_five);
            sKeys.put("layout/fragment_four_0", R.layout.fragment_four);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_home_circle_0", R.layout.fragment_home_circle);
            sKeys.put("layout/fragment_home_notice_0", R.layout.fragment_home_notice);
            sKeys.put("layout/fragment_like_0", R.layout.fragment_like);
            sKeys.put("layout/fragment_live_detail_0", R.layout.fragment_live_detail);
            sKeys.put("layout/fragment_live_past_list_0", R.layout.fragment_live_past_list);
            sKeys.put("layout/fragment_message_cover_0", R.layout.fragment_message_cover);
            sKeys.put("layout/fragment_one_0", R.layout.fragment_one);
            sKeys.put("layout/fragment_organization_position_by_department_0", R.layout.fragment_organization_position_by_department);
            sKeys.put("layout/fragment_organization_position_by_position_0", R.layout.fragment_organization_position_by_position);
            sKeys.put("layout/fragment_photo_preview_0", R.layout.fragment_photo_preview);
            sKeys.put("layout/fragment_response_0", R.layout.fragment_response);
            sKeys.put("layout/fragment_sys_notify_0", R.layout.fragment_sys_notify);
            sKeys.put("layout/fragment_sys_to_do_0", R.layout.fragment_sys_to_do);
            sKeys.put("layout/fragment_three_0", R.layout.fragment_three);
            sKeys.put("layout/fragment_two_0", R.layout.fragment_two);
            sKeys.put("layout/fragment_work_circle_0", R.layout.fragment_work_circle);
        }
    }


    /**
     * Internal ids run from 1 to 187 with no gaps. 0 is kept free because SparseIntArray.get
     * returns 0 for a missing key, and getDataBinder treats only values above 0 as its own. The
     * group formula (id − 1) / 50 also depends on numbering starting at 1.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;

    private static final int LAYOUT_ACTIVITYADDCOMMONUSE = 2;

    private static final int LAYOUT_ACTIVITYADDCONTACTS = 3;

    private static final int LAYOUT_ACTIVITYADDDEPARTMENT = 4;

    private static final int LAYOUT_ACTIVITYADDDEPARTMENTMEMBER = 5;

    private static final int LAYOUT_ACTIVITYADDEXTERNALBYCONTACT = 6;

    private static final int LAYOUT_ACTIVITYADDEXTERNALBYCONTACTTHREE = 7;

    private static final int LAYOUT_ACTIVITYADDEXTERNALBYCONTACTTWO = 8;

    private static final int LAYOUT_ACTIVITYADDEXTERNALCONTACTS = 9;

    private static final int LAYOUT_ACTIVITYADDFRIENDBYCONTACT = 10;

    private static final int LAYOUT_ACTIVITYADDFRIENDBYPHONE = 11;

    private static final int LAYOUT_ACTIVITYADVERT = 12;

    private static final int LAYOUT_ACTIVITYALERTREPORT = 13;

    private static final int LAYOUT_ACTIVITYALTERPASSWORD = 14;

    private static final int LAYOUT_ACTIVITYAPPLYMEMBER = 15;

    private static final int LAYOUT_ACTIVITYAPPLYMEMBERDETAIL = 16;

    private static final int LAYOUT_ACTIVITYATTENDANCESCOPE = 17;

    private static final int LAYOUT_ACTIVITYAUTHENTICATIONFAILED = 18;

    private static final int LAYOUT_ACTIVITYBANNERDETAIL = 19;

    private static final int LAYOUT_ACTIVITYBUSINESSRECORDS = 20;

    private static final int LAYOUT_ACTIVITYCHATMESSAGERECORD = 21;

    private static final int LAYOUT_ACTIVITYCHATMESSAGERECORDIMAGE = 22;

    private static final int LAYOUT_ACTIVITYCHATSETTING = 23;

    private static final int LAYOUT_ACTIVITYCHOOSECHATMEMBER = 24;

    private static final int LAYOUT_ACTIVITYCHOOSELABEL = 25;

    private static final int LAYOUT_ACTIVITYCHOOSELOCATIONMAP = 26;

    private static final int LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONONE = 27;

    private static final int LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONRESULT = 28;

    private static final int LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONTWO = 29;

    private static final int LAYOUT_ACTIVITYCOMPANYNEWSPAPER = 30;

    private static final int LAYOUT_ACTIVITYCONTACTSSEARCH = 31;

    private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 32;

    private static final int LAYOUT_ACTIVITYCOURSELIST = 33;

    private static final int LAYOUT_ACTIVITYCOURSESEARCH = 34;

    private static final int LAYOUT_ACTIVITYCREATECOMPANY = 35;

    private static final int LAYOUT_ACTIVITYCREATEGROUPCHAT = 36;

    private static final int LAYOUT_ACTIVITYCREATEPOSITION = 37;

    private static final int LAYOUT_ACTIVITYCUSTOMCAPTURE = 38;

    private static final int LAYOUT_ACTIVITYDEPARTMENTCHOOSE = 39;

    private static final int LAYOUT_ACTIVITYDEPARTMENTCHOOSENEXT = 40;

    private static final int LAYOUT_ACTIVITYDEPARTMENTCHOOSESEARCH = 41;

    private static final int LAYOUT_ACTIVITYDEPARTMENTMEMBER = 42;

    private static final int LAYOUT_ACTIVITYDEPARTMENTMEMBERDETAILREWRITE = 43;

    private static final int LAYOUT_ACTIVITYDEPARTMENTMEMBERNODEPARTMENT = 44;

    private static final int LAYOUT_ACTIVITYDEPARTMENTMEMBERSEARCH = 45;

    private static final int LAYOUT_ACTIVITYDEPARTMENTSETTING = 46;

    private static final int LAYOUT_ACTIVITYDOCUMENTCHOOSE = 47;

    private static final int LAYOUT_ACTIVITYEDITMEMBERMESSAGE = 48;

    private static final int LAYOUT_ACTIVITYEVENTADDRESSCHOOSE = 49;

    /**
     * 50 is the last id in group 0: (50 − 1) / 50 = 0. Its case must stay in
     * internalGetViewDataBinding0.
     */
    private static final int LAYOUT_ACTIVITYEVENTMESSAGESETTING = 50;

    /**
     * 51 opens group 1: (51 − 1) / 50 = 1. Its case lives in internalGetViewDataBinding1.
     */
    private static final int LAYOUT_ACTIVITYEXTERNALCONTACTS = 51;

    private static final int LAYOUT_ACTIVITYEXTERNALCONTACTSDETAIL = 52;

    private static final int LAYOUT_ACTIVITYEXTERNALCONTACTSSEARCH = 53;

    private static final int LAYOUT_ACTIVITYFACEAUTH = 54;

    private static final int LAYOUT_ACTIVITYFACEAUTOCAPTURE = 55;

    private static final int LAYOUT_ACTIVITYFACECAPTURE = 56;

    private static final int LAYOUT_ACTIVITYFACECAPTUREGUIDE = 57;

    private static final int LAYOUT_ACTIVITYFACERECOGNITIONRESULT = 58;

    private static final int LAYOUT_ACTIVITYFILECHECK = 59;

    private static final int LAYOUT_ACTIVITYFILEPREVIEW = 60;

    private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 61;

    private static final int LAYOUT_ACTIVITYGROUPCANCELMEMBER = 62;

    private static final int LAYOUT_ACTIVITYGROUPCHATCOMPLETE = 63;

    private static final int LAYOUT_ACTIVITYGROUPCHATQRCODE = 64;

    private static final int LAYOUT_ACTIVITYGROUPCHATSETTING = 65;

    private static final int LAYOUT_ACTIVITYGROUPINVITATIONDETAIL = 66;

    private static final int LAYOUT_ACTIVITYGROUPMANAGE = 67;

    private static final int LAYOUT_ACTIVITYGROUPMANAGEADD = 68;

    private static final int LAYOUT_ACTIVITYGROUPMANAGEMEMBER = 69;

    private static final int LAYOUT_ACTIVITYGROUPMEMBER = 70;

    private static final int LAYOUT_ACTIVITYGROUPNOTICEDETAIL = 71;

    private static final int LAYOUT_ACTIVITYHISTORYEVENT = 72;

    private static final int LAYOUT_ACTIVITYINDUSTRY = 73;

    private static final int LAYOUT_ACTIVITYINVISIBLESCOPE = 74;

    private static final int LAYOUT_ACTIVITYLABELADD = 75;

    private static final int LAYOUT_ACTIVITYLABELEDIT = 76;

    private static final int LAYOUT_ACTIVITYLABELFILTER = 77;

    private static final int LAYOUT_ACTIVITYLIKEORRESPONSE = 78;

    private static final int LAYOUT_ACTIVITYLIVEDETAIL = 79;

    private static final int LAYOUT_ACTIVITYLIVELIST = 80;

    private static final int LAYOUT_ACTIVITYLIVEPASTVIDEO = 81;

    /**
     * LOGIN is 83 even though it is declared before LOGUPLOAD (82). The numbers follow the layout
     * names in character order. activity_log_upload sorts before activity_login because '_' (95)
     * comes before 'i' (105). The constant names drop the underscore and so list in a different
     * order.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 83;

    private static final int LAYOUT_ACTIVITYLOGINMAIN = 84;

    /**
     * 82 falls between LIVEPASTVIDEO (81) and LOGIN (83). A new layout inserted by name order
     * shifts every id after it, and may move boundary layouts into another group method.
     */
    private static final int LAYOUT_ACTIVITYLOGUPLOAD = 82;

    private static final int LAYOUT_ACTIVITYMAIN = 85;

    private static final int LAYOUT_ACTIVITYMAPLOCATIONCHOOSE = 86;

    private static final int LAYOUT_ACTIVITYMENTIONMEMBER = 87;

    private static final int LAYOUT_ACTIVITYMESSAGEREPORT = 88;

    private static final int LAYOUT_ACTIVITYMOBILEBIND = 89;

    private static final int LAYOUT_ACTIVITYMYCARD = 90;

    private static final int LAYOUT_ACTIVITYMYCHATGROUP = 91;

    private static final int LAYOUT_ACTIVITYMYCONVERSATION = 92;

    private static final int LAYOUT_ACTIVITYNEWFRIEND = 93;

    private static final int LAYOUT_ACTIVITYORGANIZATIONCHOOSENEXT = 94;

    private static final int LAYOUT_ACTIVITYORGANIZATIONCHOOSENODEPARTMENT = 95;

    private static final int LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONBASE = 96;

    private static final int LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONNEXT = 97;

    private static final int LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONSEARCH = 98;

    private static final int LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONSEARCHNEXT = 99;

    /**
     * 100 is the last id in group 1: (100 − 1) / 50 = 1.
     */
    private static final int LAYOUT_ACTIVITYORGANIZATIONCHOOSESEARCH = 100;

    /**
     * 101 opens group 2: (101 − 1) / 50 = 2. Its case lives in internalGetViewDataBinding2.
     */
    private static final int LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTCHOOSE = 101;

    private static final int LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTCHOOSENEXT = 102;

    private static final int LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTSEARCH = 103;

    private static final int LAYOUT_ACTIVITYORGANIZATIONMANAGER = 104;

    private static final int LAYOUT_ACTIVITYORGANIZATIONMANAGERV2 = 105;

    private static final int LAYOUT_ACTIVITYORGANIZATIONMEMBERCHOOSE = 106;

    private static final int LAYOUT_ACTIVITYORGANIZATIONMEMBERSEARCH = 107;

    private static final int LAYOUT_ACTIVITYORGANIZATIONMEMBERSEARCHREWRITE = 108;

    private static final int LAYOUT_ACTIVITYORGANIZATIONSTRUCTURE = 109;

    private static final int LAYOUT_ACTIVITYORGANIZATIONSTRUCTUREBASE = 110;

    private static final int LAYOUT_ACTIVITYORGANIZATIONSTRUCTUREDEPARTMENT = 111;

    private static final int LAYOUT_ACTIVITYORGANIZATIONSTRUCTURENEXT = 112;

    private static final int LAYOUT_ACTIVITYORGANIZATIONSTRUCTURESEARCH = 113;

    private static final int LAYOUT_ACTIVITYOUTWORKCLOCK = 114;

    private static final int LAYOUT_ACTIVITYPERSONALPAGE = 115;

    private static final int LAYOUT_ACTIVITYPERSONALSETTING = 116;

    private static final int LAYOUT_ACTIVITYPERSONALWORKCIRCLE = 117;

    private static final int LAYOUT_ACTIVITYPERSONALWORKCIRCLEPLUS = 118;

    private static final int LAYOUT_ACTIVITYPERSONNELSCALE = 119;

    private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 120;

    private static final int LAYOUT_ACTIVITYPOIKEYWORDSEARCH = 121;

    private static final int LAYOUT_ACTIVITYPOSITIONCHOOSE = 122;

    private static final int LAYOUT_ACTIVITYPOSITIONLIST = 123;

    private static final int LAYOUT_ACTIVITYPOSITIONSEARCH = 124;

    private static final int LAYOUT_ACTIVITYPUBLISHCOMMENT = 125;

    private static final int LAYOUT_ACTIVITYPUBLISHWORKCIRCLE = 126;

    private static final int LAYOUT_ACTIVITYQUESTIONRANK = 127;

    private static final int LAYOUT_ACTIVITYQUESTIONSHARE = 128;

    private static final int LAYOUT_ACTIVITYQUICKSERVICE = 129;

    private static final int LAYOUT_ACTIVITYQUITTEAM = 130;

    private static final int LAYOUT_ACTIVITYRECENTCHATMEMBER = 131;

    private static final int LAYOUT_ACTIVITYREGISTER = 132;

    private static final int LAYOUT_ACTIVITYSCANRESULT = 133;

    private static final int LAYOUT_ACTIVITYSECURITYVERIFYLOGIN = 134;

    private static final int LAYOUT_ACTIVITYSETTINGPASSWORD = 135;

    private static final int LAYOUT_ACTIVITYSHOWLOCATION = 136;

    private static final int LAYOUT_ACTIVITYSITEPATROL = 137;

    private static final int LAYOUT_ACTIVITYSITEPATROLHISTORY = 138;

    private static final int LAYOUT_ACTIVITYSITEPATROLPLAYBACK = 139;

    private static final int LAYOUT_ACTIVITYSPLASH = 140;

    private static final int LAYOUT_ACTIVITYSWITCHRECEIVEMEMBER = 141;

    private static final int LAYOUT_ACTIVITYSYSTEMNOTIFICATIONLIST = 142;

    private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 143;

    private static final int LAYOUT_ACTIVITYTEST = 144;

    /**
     * UNASSIGNEDMEMBER is 146 and UNREGISTERMEMBER is 145, the reverse of their declaration order.
     * activity_un_register_member sorts before activity_unassigned_member because '_' (95) comes
     * before 'a' (97).
     */
    private static final int LAYOUT_ACTIVITYUNASSIGNEDMEMBER = 146;

    private static final int LAYOUT_ACTIVITYUNREGISTERMEMBER = 145;

    private static final int LAYOUT_ACTIVITYVERSIONUPDATE = 147;

    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 148;

    private static final int LAYOUT_ACTIVITYVIDEOTESTJUMP = 149;

    /**
     * 150 is the last id in group 2: (150 − 1) / 50 = 2.
     */
    private static final int LAYOUT_ACTIVITYWATERMARKSETTING = 150;

    /**
     * 151 opens group 3: (151 − 1) / 50 = 3. Its case lives in internalGetViewDataBinding3.
     */
    private static final int LAYOUT_ACTIVITYWEB = 151;

    private static final int LAYOUT_ACTIVITYWEBCONTENT = 152;

    private static final int LAYOUT_ACTIVITYWEBCONTENTFACE = 153;

    private static final int LAYOUT_ACTIVITYWEBCONTENTPLUS = 154;

    private static final int LAYOUT_ACTIVITYWEBCONTENTREWRITE = 155;

    private static final int LAYOUT_ACTIVITYWECHATLIST = 156;

    private static final int LAYOUT_ACTIVITYWITHOUTCOMPANY = 157;

    private static final int LAYOUT_ACTIVITYWORKCIRCLE = 158;

    private static final int LAYOUT_ACTIVITYWORKCIRCLEDETAIL = 159;

    private static final int LAYOUT_ACTIVITYWORKCIRCLELOCATIONCHOOSE = 160;

    private static final int LAYOUT_ACTIVITYWORKCLOUDSEARCH = 161;

    private static final int LAYOUT_BANNERVIDEO = 162;

    private static final int LAYOUT_FRAGMENTCOURSECOMMENT = 163;

    private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 164;

    private static final int LAYOUT_FRAGMENTCOURSEDIRECTORY = 165;

    private static final int LAYOUT_FRAGMENTCOURSELIST = 166;

    private static final int LAYOUT_FRAGMENTDOCUMENTLIST = 167;

    private static final int LAYOUT_FRAGMENTEXTERNALCONTACTS = 168;

    private static final int LAYOUT_FRAGMENTFIVE = 169;

    private static final int LAYOUT_FRAGMENTFOUR = 170;

    private static final int LAYOUT_FRAGMENTHOME = 171;

    private static final int LAYOUT_FRAGMENTHOMECIRCLE = 172;

    private static final int LAYOUT_FRAGMENTHOMENOTICE = 173;

    private static final int LAYOUT_FRAGMENTLIKE = 174;

    private static final int LAYOUT_FRAGMENTLIVEDETAIL = 175;

    private static final int LAYOUT_FRAGMENTLIVEPASTLIST = 176;

    private static final int LAYOUT_FRAGMENTMESSAGECOVER = 177;

    private static final int LAYOUT_FRAGMENTONE = 178;

    private static final int LAYOUT_FRAGMENTORGANIZATIONPOSITIONBYDEPARTMENT = 179;

    private static final int LAYOUT_FRAGMENTORGANIZATIONPOSITIONBYPOSITION = 180;

    private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 181;

    private static final int LAYOUT_FRAGMENTRESPONSE = 182;

    private static final int LAYOUT_FRAGMENTSYSNOTIFY = 183;

    private static final int LAYOUT_FRAGMENTSYSTODO = 184;

    private static final int LAYOUT_FRAGMENTTHREE = 185;

    private static final int LAYOUT_FRAGMENTTWO = 186;

    /**
     * 187 is the highest id: (187 − 1) / 50 = 3. Group 3 can hold ids up to 200. Id 201 would give
     * group index 4, which has no case in getDataBinder, so that layout would silently get null.
     */
    private static final int LAYOUT_FRAGMENTWORKCIRCLE = 187;

    /**
     * Initial capacity matches the 187 puts in the static block below. The values are the internal
     * ids 1–187, and a missing key reads back as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(187);

    static {
        // Keys are R.layout ids. SparseIntArray keeps its keys sorted and looks them up by binary
        // search, so the order of these puts does not matter. Putting the same layout id twice
        // would keep only the later value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_common_use, LAYOUT_ACTIVITYADDCOMMONUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_contacts, LAYOUT_ACTIVITYADDCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_department, LAYOUT_ACTIVITYADDDEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_department_member, LAYOUT_ACTIVITYADDDEPARTMENTMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_external_by_contact, LAYOUT_ACTIVITYADDEXTERNALBYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_external_by_contact_three, LAYOUT_ACTIVITYADDEXTERNALBYCONTACTTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_external_by_contact_two, LAYOUT_ACTIVITYADDEXTERNALBYCONTACTTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_external_contacts, LAYOUT_ACTIVITYADDEXTERNALCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_friend_by_contact, LAYOUT_ACTIVITYADDFRIENDBYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_add_friend_by_phone, LAYOUT_ACTIVITYADDFRIENDBYPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_advert, LAYOUT_ACTIVITYADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_alert_report, LAYOUT_ACTIVITYALERTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_alter_password, LAYOUT_ACTIVITYALTERPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_apply_member, LAYOUT_ACTIVITYAPPLYMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_apply_member_detail, LAYOUT_ACTIVITYAPPLYMEMBERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_attendance_scope, LAYOUT_ACTIVITYATTENDANCESCOPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_authentication_failed, LAYOUT_ACTIVITYAUTHENTICATIONFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_banner_detail, LAYOUT_ACTIVITYBANNERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_business_records, LAYOUT_ACTIVITYBUSINESSRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_chat_message_record, LAYOUT_ACTIVITYCHATMESSAGERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_chat_message_record_image, LAYOUT_ACTIVITYCHATMESSAGERECORDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_choose_chat_member, LAYOUT_ACTIVITYCHOOSECHATMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_choose_label, LAYOUT_ACTIVITYCHOOSELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_choose_location_map, LAYOUT_ACTIVITYCHOOSELOCATIONMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_company_authentication_one, LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_company_authentication_result, LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_company_authentication_two, LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_company_newspaper, LAYOUT_ACTIVITYCOMPANYNEWSPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_contacts_search, LAYOUT_ACTIVITYCONTACTSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_course_search, LAYOUT_ACTIVITYCOURSESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_create_company, LAYOUT_ACTIVITYCREATECOMPANY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_create_group_chat, LAYOUT_ACTIVITYCREATEGROUPCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_create_position, LAYOUT_ACTIVITYCREATEPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_custom_capture, LAYOUT_ACTIVITYCUSTOMCAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_department_choose, LAYOUT_ACTIVITYDEPARTMENTCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_department_choose_next, LAYOUT_ACTIVITYDEPARTMENTCHOOSENEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_department_choose_search, LAYOUT_ACTIVITYDEPARTMENTCHOOSESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_department_member, LAYOUT_ACTIVITYDEPARTMENTMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_department_member_detail_rewrite, LAYOUT_ACTIVITYDEPARTMENTMEMBERDETAILREWRITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_department_member_no_department, LAYOUT_ACTIVITYDEPARTMENTMEMBERNODEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_department_member_search, LAYOUT_ACTIVITYDEPARTMENTMEMBERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_department_setting, LAYOUT_ACTIVITYDEPARTMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_document_choose, LAYOUT_ACTIVITYDOCUMENTCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_edit_member_message, LAYOUT_ACTIVITYEDITMEMBERMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_event_address_choose, LAYOUT_ACTIVITYEVENTADDRESSCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_event_message_setting, LAYOUT_ACTIVITYEVENTMESSAGESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_external_contacts, LAYOUT_ACTIVITYEXTERNALCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_external_contacts_detail, LAYOUT_ACTIVITYEXTERNALCONTACTSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_external_contacts_search, LAYOUT_ACTIVITYEXTERNALCONTACTSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_face_auth, LAYOUT_ACTIVITYFACEAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_face_auto_capture, LAYOUT_ACTIVITYFACEAUTOCAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_face_capture, LAYOUT_ACTIVITYFACECAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_face_capture_guide, LAYOUT_ACTIVITYFACECAPTUREGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_face_recognition_result, LAYOUT_ACTIVITYFACERECOGNITIONRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_file_check, LAYOUT_ACTIVITYFILECHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_file_preview, LAYOUT_ACTIVITYFILEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_cancel_member, LAYOUT_ACTIVITYGROUPCANCELMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_chat_complete, LAYOUT_ACTIVITYGROUPCHATCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_chat_qrcode, LAYOUT_ACTIVITYGROUPCHATQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_chat_setting, LAYOUT_ACTIVITYGROUPCHATSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_invitation_detail, LAYOUT_ACTIVITYGROUPINVITATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_manage, LAYOUT_ACTIVITYGROUPMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_manage_add, LAYOUT_ACTIVITYGROUPMANAGEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_manage_member, LAYOUT_ACTIVITYGROUPMANAGEMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_member, LAYOUT_ACTIVITYGROUPMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_group_notice_detail, LAYOUT_ACTIVITYGROUPNOTICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_history_event, LAYOUT_ACTIVITYHISTORYEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_industry, LAYOUT_ACTIVITYINDUSTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_invisible_scope, LAYOUT_ACTIVITYINVISIBLESCOPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_label_add, LAYOUT_ACTIVITYLABELADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_label_edit, LAYOUT_ACTIVITYLABELEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_label_filter, LAYOUT_ACTIVITYLABELFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_like_or_response, LAYOUT_ACTIVITYLIKEORRESPONSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_live_detail, LAYOUT_ACTIVITYLIVEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_live_list, LAYOUT_ACTIVITYLIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_live_past_video, LAYOUT_ACTIVITYLIVEPASTVIDEO);
        // activity_log_upload maps to 82, ahead of activity_login at 83, matching the name-order
        // numbering above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_log_upload, LAYOUT_ACTIVITYLOGUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_map_location_choose, LAYOUT_ACTIVITYMAPLOCATIONCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_mention_member, LAYOUT_ACTIVITYMENTIONMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_message_report, LAYOUT_ACTIVITYMESSAGEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_mobile_bind, LAYOUT_ACTIVITYMOBILEBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_my_card, LAYOUT_ACTIVITYMYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_my_chat_group, LAYOUT_ACTIVITYMYCHATGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_my_conversation, LAYOUT_ACTIVITYMYCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_new_friend, LAYOUT_ACTIVITYNEWFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_choose_next, LAYOUT_ACTIVITYORGANIZATIONCHOOSENEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_choose_no_department, LAYOUT_ACTIVITYORGANIZATIONCHOOSENODEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_choose_position_base, LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_choose_position_next, LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONNEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_choose_position_search, LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_choose_position_search_next, LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONSEARCHNEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_choose_search, LAYOUT_ACTIVITYORGANIZATIONCHOOSESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_department_choose, LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_department_choose_next, LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTCHOOSENEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_department_search, LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_manager, LAYOUT_ACTIVITYORGANIZATIONMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_manager_v2, LAYOUT_ACTIVITYORGANIZATIONMANAGERV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_member_choose, LAYOUT_ACTIVITYORGANIZATIONMEMBERCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_member_search, LAYOUT_ACTIVITYORGANIZATIONMEMBERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_member_search_rewrite, LAYOUT_ACTIVITYORGANIZATIONMEMBERSEARCHREWRITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_structure, LAYOUT_ACTIVITYORGANIZATIONSTRUCTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_structure_base, LAYOUT_ACTIVITYORGANIZATIONSTRUCTUREBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_structure_department, LAYOUT_ACTIVITYORGANIZATIONSTRUCTUREDEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_structure_next, LAYOUT_ACTIVITYORGANIZATIONSTRUCTURENEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_organization_structure_search, LAYOUT_ACTIVITYORGANIZATIONSTRUCTURESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_out_work_clock, LAYOUT_ACTIVITYOUTWORKCLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_personal_page, LAYOUT_ACTIVITYPERSONALPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_personal_setting, LAYOUT_ACTIVITYPERSONALSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_personal_work_circle, LAYOUT_ACTIVITYPERSONALWORKCIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_personal_work_circle_plus, LAYOUT_ACTIVITYPERSONALWORKCIRCLEPLUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_personnel_scale, LAYOUT_ACTIVITYPERSONNELSCALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_poi_keyword_search, LAYOUT_ACTIVITYPOIKEYWORDSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_position_choose, LAYOUT_ACTIVITYPOSITIONCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_position_list, LAYOUT_ACTIVITYPOSITIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_position_search, LAYOUT_ACTIVITYPOSITIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_publish_comment, LAYOUT_ACTIVITYPUBLISHCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_publish_work_circle, LAYOUT_ACTIVITYPUBLISHWORKCIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_question_rank, LAYOUT_ACTIVITYQUESTIONRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_question_share, LAYOUT_ACTIVITYQUESTIONSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_quick_service, LAYOUT_ACTIVITYQUICKSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_quit_team, LAYOUT_ACTIVITYQUITTEAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_recent_chat_member, LAYOUT_ACTIVITYRECENTCHATMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_security_verify_login, LAYOUT_ACTIVITYSECURITYVERIFYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_setting_password, LAYOUT_ACTIVITYSETTINGPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_show_location, LAYOUT_ACTIVITYSHOWLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_site_patrol, LAYOUT_ACTIVITYSITEPATROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_site_patrol_history, LAYOUT_ACTIVITYSITEPATROLHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_site_patrol_playback, LAYOUT_ACTIVITYSITEPATROLPLAYBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_switch_receive_member, LAYOUT_ACTIVITYSWITCHRECEIVEMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_system_notification_list, LAYOUT_ACTIVITYSYSTEMNOTIFICATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        // activity_un_register_member maps to 145, ahead of activity_unassigned_member at 146.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_un_register_member, LAYOUT_ACTIVITYUNREGISTERMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_unassigned_member, LAYOUT_ACTIVITYUNASSIGNEDMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_version_update, LAYOUT_ACTIVITYVERSIONUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_video_test_jump, LAYOUT_ACTIVITYVIDEOTESTJUMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_watermark_setting, LAYOUT_ACTIVITYWATERMARKSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_web_content, LAYOUT_ACTIVITYWEBCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_web_content_face, LAYOUT_ACTIVITYWEBCONTENTFACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_web_content_plus, LAYOUT_ACTIVITYWEBCONTENTPLUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_web_content_rewrite, LAYOUT_ACTIVITYWEBCONTENTREWRITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_wechat_list, LAYOUT_ACTIVITYWECHATLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_without_company, LAYOUT_ACTIVITYWITHOUTCOMPANY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_work_circle, LAYOUT_ACTIVITYWORKCIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_work_circle_detail, LAYOUT_ACTIVITYWORKCIRCLEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_work_circle_location_choose, LAYOUT_ACTIVITYWORKCIRCLELOCATIONCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.activity_work_cloud_search, LAYOUT_ACTIVITYWORKCLOUDSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.banner_video, LAYOUT_BANNERVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_course_comment, LAYOUT_FRAGMENTCOURSECOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_course_directory, LAYOUT_FRAGMENTCOURSEDIRECTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_document_list, LAYOUT_FRAGMENTDOCUMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_external_contacts, LAYOUT_FRAGMENTEXTERNALCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_five, LAYOUT_FRAGMENTFIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_four, LAYOUT_FRAGMENTFOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_home_circle, LAYOUT_FRAGMENTHOMECIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_home_notice, LAYOUT_FRAGMENTHOMENOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_live_detail, LAYOUT_FRAGMENTLIVEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_live_past_list, LAYOUT_FRAGMENTLIVEPASTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_message_cover, LAYOUT_FRAGMENTMESSAGECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_one, LAYOUT_FRAGMENTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_organization_position_by_department, LAYOUT_FRAGMENTORGANIZATIONPOSITIONBYDEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_organization_position_by_position, LAYOUT_FRAGMENTORGANIZATIONPOSITIONBYPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_response, LAYOUT_FRAGMENTRESPONSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_sys_notify, LAYOUT_FRAGMENTSYSNOTIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_sys_to_do, LAYOUT_FRAGMENTSYSTODO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_three, LAYOUT_FRAGMENTTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_two, LAYOUT_FRAGMENTTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlaro.android.R.layout.fragment_work_circle, LAYOUT_FRAGMENTWORKCIRCLE);
    }

    /**
     * Builds bindings for internal ids 1–50. Each case returns a new binding only when the root
     * tag matches its layout exactly; any other tag for that id throws IllegalArgumentException.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            case LAYOUT_ACTIVITYABOUTUS: {
                // equals is called on the literal, so tag is the argument. getDataBinder has
                // already rejected null, and a tag that is not a String compares false and reaches
                // the throw instead of failing on a cast.
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new ActivityAboutUsBindingImpl(component, view);
                }
                // The message names the expected layout and echoes the tag received. For example,
                // a view that carries "layout/activity_main_0" but is looked up with this id
                // reports that string.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDCOMMONUSE: {
                if ("layout/activity_add_common_use_0".equals(tag)) {
                    return new ActivityAddCommonUseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_common_use is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDCONTACTS: {
                if ("layout/activity_add_contacts_0".equals(tag)) {
                    return new ActivityAddContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_contacts is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDDEPARTMENT: {
                if ("layout/activity_add_department_0".equals(tag)) {
                    return new ActivityAddDepartmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_department is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDDEPARTMENTMEMBER: {
                if ("layout/activity_add_department_member_0".equals(tag)) {
                    return new ActivityAddDepartmentMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_department_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDEXTERNALBYCONTACT: {
                if ("layout/activity_add_external_by_contact_0".equals(tag)) {
                    return new ActivityAddExternalByContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_external_by_contact is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDEXTERNALBYCONTACTTHREE: {
                if ("layout/activity_add_external_by_contact_three_0".equals(tag)) {
                    return new ActivityAddExternalByContactThreeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_external_by_contact_three is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDEXTERNALBYCONTACTTWO: {
                if ("layout/activity_add_external_by_contact_two_0".equals(tag)) {
                    return new ActivityAddExternalByContactTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_external_by_contact_two is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDEXTERNALCONTACTS: {
                if ("layout/activity_add_external_contacts_0".equals(tag)) {
                    return new ActivityAddExternalContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_external_contacts is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDFRIENDBYCONTACT: {
                if ("layout/activity_add_friend_by_contact_0".equals(tag)) {
                    return new ActivityAddFriendByContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_friend_by_contact is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDFRIENDBYPHONE: {
                if ("layout/activity_add_friend_by_phone_0".equals(tag)) {
                    return new ActivityAddFriendByPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_friend_by_phone is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADVERT: {
                if ("layout/activity_advert_0".equals(tag)) {
                    return new ActivityAdvertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_advert is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYALERTREPORT: {
                if ("layout/activity_alert_report_0".equals(tag)) {
                    return new ActivityAlertReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_alert_report is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYALTERPASSWORD: {
                if ("layout/activity_alter_password_0".equals(tag)) {
                    return new ActivityAlterPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_alter_password is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYAPPLYMEMBER: {
                if ("layout/activity_apply_member_0".equals(tag)) {
                    return new ActivityApplyMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYAPPLYMEMBERDETAIL: {
                if ("layout/activity_apply_member_detail_0".equals(tag)) {
                    return new ActivityApplyMemberDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_member_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYATTENDANCESCOPE: {
                if ("layout/activity_attendance_scope_0".equals(tag)) {
                    return new ActivityAttendanceScopeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_attendance_scope is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYAUTHENTICATIONFAILED: {
                if ("layout/activity_authentication_failed_0".equals(tag)) {
                    return new ActivityAuthenticationFailedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_authentication_failed is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBANNERDETAIL: {
                if ("layout/activity_banner_detail_0".equals(tag)) {
                    return new ActivityBannerDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_banner_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBUSINESSRECORDS: {
                if ("layout/activity_business_records_0".equals(tag)) {
                    return new ActivityBusinessRecordsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_business_records is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHATMESSAGERECORD: {
                if ("layout/activity_chat_message_record_0".equals(tag)) {
                    return new ActivityChatMessageRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_message_record is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHATMESSAGERECORDIMAGE: {
                if ("layout/activity_chat_message_record_image_0".equals(tag)) {
                    return new ActivityChatMessageRecordImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_message_record_image is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHATSETTING: {
                if ("layout/activity_chat_setting_0".equals(tag)) {
                    return new ActivityChatSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHOOSECHATMEMBER: {
                if ("layout/activity_choose_chat_member_0".equals(tag)) {
                    return new ActivityChooseChatMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_chat_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHOOSELABEL: {
                if ("layout/activity_choose_label_0".equals(tag)) {
                    return new ActivityChooseLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_label is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHOOSELOCATIONMAP: {
                if ("layout/activity_choose_location_map_0".equals(tag)) {
                    return new ActivityChooseLocationMapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_location_map is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONONE: {
                if ("layout/activity_company_authentication_one_0".equals(tag)) {
                    return new ActivityCompanyAuthenticationOneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_company_authentication_one is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONRESULT: {
                if ("layout/activity_company_authentication_result_0".equals(tag)) {
                    return new ActivityCompanyAuthenticationResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_company_authentication_result is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMPANYAUTHENTICATIONTWO: {
                if ("layout/activity_company_authentication_two_0".equals(tag)) {
                    return new ActivityCompanyAuthenticationTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_company_authentication_two is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMPANYNEWSPAPER: {
                if ("layout/activity_company_newspaper_0".equals(tag)) {
                    return new ActivityCompanyNewspaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_company_newspaper is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCONTACTSSEARCH: {
                if ("layout/activity_contacts_search_0".equals(tag)) {
                    return new ActivityContactsSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contacts_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOURSEDETAIL: {
                if ("layout/activity_course_detail_0".equals(tag)) {
                    return new ActivityCourseDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOURSELIST: {
                if ("layout/activity_course_list_0".equals(tag)) {
                    return new ActivityCourseListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOURSESEARCH: {
                if ("layout/activity_course_search_0".equals(tag)) {
                    return new ActivityCourseSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCREATECOMPANY: {
                if ("layout/activity_create_company_0".equals(tag)) {
                    return new ActivityCreateCompanyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_company is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCREATEGROUPCHAT: {
                if ("layout/activity_create_group_chat_0".equals(tag)) {
                    return new ActivityCreateGroupChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_group_chat is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCREATEPOSITION: {
                if ("layout/activity_create_position_0".equals(tag)) {
                    return new ActivityCreatePositionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_position is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCUSTOMCAPTURE: {
                if ("layout/activity_custom_capture_0".equals(tag)) {
                    return new ActivityCustomCaptureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_custom_capture is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEPARTMENTCHOOSE: {
                if ("layout/activity_department_choose_0".equals(tag)) {
                    return new ActivityDepartmentChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_choose is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEPARTMENTCHOOSENEXT: {
                if ("layout/activity_department_choose_next_0".equals(tag)) {
                    return new ActivityDepartmentChooseNextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_choose_next is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEPARTMENTCHOOSESEARCH: {
                if ("layout/activity_department_choose_search_0".equals(tag)) {
                    return new ActivityDepartmentChooseSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_choose_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEPARTMENTMEMBER: {
                if ("layout/activity_department_member_0".equals(tag)) {
                    return new ActivityDepartmentMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEPARTMENTMEMBERDETAILREWRITE: {
                if ("layout/activity_department_member_detail_rewrite_0".equals(tag)) {
                    return new ActivityDepartmentMemberDetailRewriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_member_detail_rewrite is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEPARTMENTMEMBERNODEPARTMENT: {
                if ("layout/activity_department_member_no_department_0".equals(tag)) {
                    return new ActivityDepartmentMemberNoDepartmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_member_no_department is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEPARTMENTMEMBERSEARCH: {
                if ("layout/activity_department_member_search_0".equals(tag)) {
                    return new ActivityDepartmentMemberSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_member_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEPARTMENTSETTING: {
                if ("layout/activity_department_setting_0".equals(tag)) {
                    return new ActivityDepartmentSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_department_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDOCUMENTCHOOSE: {
                if ("layout/activity_document_choose_0".equals(tag)) {
                    return new ActivityDocumentChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_document_choose is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYEDITMEMBERMESSAGE: {
                if ("layout/activity_edit_member_message_0".equals(tag)) {
                    return new ActivityEditMemberMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_member_message is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYEVENTADDRESSCHOOSE: {
                if ("layout/activity_event_address_choose_0".equals(tag)) {
                    return new ActivityEventAddressChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_event_address_choose is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYEVENTMESSAGESETTING: {
                if ("layout/activity_event_message_setting_0".equals(tag)) {
                    return new ActivityEventMessageSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_event_message_setting is invalid. Received: " + tag);
            }
        }
        // Reached only for an id that has no case in this method. getDataBinder sends only ids
        // 1–50 here, and each of those has a case.
        return null;
    }

    /**
     * Builds bindings for internal ids 51–100 under the same tag rule as group 0.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            case LAYOUT_ACTIVITYEXTERNALCONTACTS: {
                if ("layout/activity_external_contacts_0".equals(tag)) {
                    return new ActivityExternalContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_external_contacts is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYEXTERNALCONTACTSDETAIL: {
                if ("layout/activity_external_contacts_detail_0".equals(tag)) {
                    return new ActivityExternalContactsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_external_contacts_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYEXTERNALCONTACTSSEARCH: {
                if ("layout/activity_external_contacts_search_0".equals(tag)) {
                    return new ActivityExternalContactsSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_external_contacts_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFACEAUTH: {
                if ("layout/activity_face_auth_0".equals(tag)) {
                    return new ActivityFaceAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_face_auth is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFACEAUTOCAPTURE: {
                if ("layout/activity_face_auto_capture_0".equals(tag)) {
                    return new ActivityFaceAutoCaptureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_face_auto_capture is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFACECAPTURE: {
                if ("layout/activity_face_capture_0".equals(tag)) {
                    return new ActivityFaceCaptureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_face_capture is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFACECAPTUREGUIDE: {
                if ("layout/activity_face_capture_guide_0".equals(tag)) {
                    return new ActivityFaceCaptureGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_face_capture_guide is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFACERECOGNITIONRESULT: {
                if ("layout/activity_face_recognition_result_0".equals(tag)) {
                    return new ActivityFaceRecognitionResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_face_recognition_result is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFILECHECK: {
                if ("layout/activity_file_check_0".equals(tag)) {
                    return new ActivityFileCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_file_check is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFILEPREVIEW: {
                if ("layout/activity_file_preview_0".equals(tag)) {
                    return new ActivityFilePreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_file_preview is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFORGETPASSWORD: {
                if ("layout/activity_forget_password_0".equals(tag)) {
                    return new ActivityForgetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPCANCELMEMBER: {
                if ("layout/activity_group_cancel_member_0".equals(tag)) {
                    return new ActivityGroupCancelMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_cancel_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPCHATCOMPLETE: {
                if ("layout/activity_group_chat_complete_0".equals(tag)) {
                    return new ActivityGroupChatCompleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_chat_complete is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPCHATQRCODE: {
                if ("layout/activity_group_chat_qrcode_0".equals(tag)) {
                    return new ActivityGroupChatQrcodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_chat_qrcode is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPCHATSETTING: {
                if ("layout/activity_group_chat_setting_0".equals(tag)) {
                    return new ActivityGroupChatSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_chat_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPINVITATIONDETAIL: {
                if ("layout/activity_group_invitation_detail_0".equals(tag)) {
                    return new ActivityGroupInvitationDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_invitation_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPMANAGE: {
                if ("layout/activity_group_manage_0".equals(tag)) {
                    return new ActivityGroupManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_manage is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPMANAGEADD: {
                if ("layout/activity_group_manage_add_0".equals(tag)) {
                    return new ActivityGroupManageAddBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_manage_add is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPMANAGEMEMBER: {
                if ("layout/activity_group_manage_member_0".equals(tag)) {
                    return new ActivityGroupManageMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_manage_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPMEMBER: {
                if ("layout/activity_group_member_0".equals(tag)) {
                    return new ActivityGroupMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPNOTICEDETAIL: {
                if ("layout/activity_group_notice_detail_0".equals(tag)) {
                    return new ActivityGroupNoticeDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_notice_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYHISTORYEVENT: {
                if ("layout/activity_history_event_0".equals(tag)) {
                    return new ActivityHistoryEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_history_event is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYINDUSTRY: {
                if ("layout/activity_industry_0".equals(tag)) {
                    return new ActivityIndustryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_industry is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYINVISIBLESCOPE: {
                if ("layout/activity_invisible_scope_0".equals(tag)) {
                    return new ActivityInvisibleScopeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invisible_scope is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLABELADD: {
                if ("layout/activity_label_add_0".equals(tag)) {
                    return new ActivityLabelAddBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_label_add is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLABELEDIT: {
                if ("layout/activity_label_edit_0".equals(tag)) {
                    return new ActivityLabelEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_label_edit is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLABELFILTER: {
                if ("layout/activity_label_filter_0".equals(tag)) {
                    return new ActivityLabelFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_label_filter is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIKEORRESPONSE: {
                if ("layout/activity_like_or_response_0".equals(tag)) {
                    return new ActivityLikeOrResponseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_like_or_response is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIVEDETAIL: {
                if ("layout/activity_live_detail_0".equals(tag)) {
                    return new ActivityLiveDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIVELIST: {
                if ("layout/activity_live_list_0".equals(tag)) {
                    return new ActivityLiveListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIVEPASTVIDEO: {
                if ("layout/activity_live_past_video_0".equals(tag)) {
                    return new ActivityLivePastVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_past_video is invalid. Received: " + tag);
            }
            // The order of cases does not affect dispatch. LOGUPLOAD (82) is listed before LOGIN
            // (83) only to follow the numbering.
            case LAYOUT_ACTIVITYLOGUPLOAD: {
                if ("layout/activity_log_upload_0".equals(tag)) {
                    return new ActivityLogUploadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_log_upload is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINMAIN: {
                if ("layout/activity_login_main_0".equals(tag)) {
                    return new ActivityLoginMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAPLOCATIONCHOOSE: {
                if ("layout/activity_map_location_choose_0".equals(tag)) {
                    return new ActivityMapLocationChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_map_location_choose is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMENTIONMEMBER: {
                if ("layout/activity_mention_member_0".equals(tag)) {
                    return new ActivityMentionMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mention_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMESSAGEREPORT: {
                if ("layout/activity_message_report_0".equals(tag)) {
                    return new ActivityMessageReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_report is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMOBILEBIND: {
                if ("layout/activity_mobile_bind_0".equals(tag)) {
                    return new ActivityMobileBindBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_bind is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMYCARD: {
                if ("layout/activity_my_card_0".equals(tag)) {
                    return new ActivityMyCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_card is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMYCHATGROUP: {
                if ("layout/activity_my_chat_group_0".equals(tag)) {
                    return new ActivityMyChatGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_chat_group is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMYCONVERSATION: {
                if ("layout/activity_my_conversation_0".equals(tag)) {
                    return new ActivityMyConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_conversation is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYNEWFRIEND: {
                if ("layout/activity_new_friend_0".equals(tag)) {
                    return new ActivityNewFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_friend is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONCHOOSENEXT: {
                if ("layout/activity_organization_choose_next_0".equals(tag)) {
                    return new ActivityOrganizationChooseNextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_choose_next is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONCHOOSENODEPARTMENT: {
                if ("layout/activity_organization_choose_no_department_0".equals(tag)) {
                    return new ActivityOrganizationChooseNoDepartmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_choose_no_department is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONBASE: {
                if ("layout/activity_organization_choose_position_base_0".equals(tag)) {
                    return new ActivityOrganizationChoosePositionBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_choose_position_base is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONNEXT: {
                if ("layout/activity_organization_choose_position_next_0".equals(tag)) {
                    return new ActivityOrganizationChoosePositionNextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_choose_position_next is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONSEARCH: {
                if ("layout/activity_organization_choose_position_search_0".equals(tag)) {
                    return new ActivityOrganizationChoosePositionSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_choose_position_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONCHOOSEPOSITIONSEARCHNEXT: {
                if ("layout/activity_organization_choose_position_search_next_0".equals(tag)) {
                    return new ActivityOrganizationChoosePositionSearchNextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_choose_position_search_next is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONCHOOSESEARCH: {
                if ("layout/activity_organization_choose_search_0".equals(tag)) {
                    return new ActivityOrganizationChooseSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_choose_search is invalid. Received: " + tag);
            }
        }
        // Reached only for an id in 51–100 without a case. None is left out at present.
        return null;
    }

    /**
     * Builds bindings for internal ids 101–150 under the same tag rule as group 0.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            case LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTCHOOSE: {
                if ("layout/activity_organization_department_choose_0".equals(tag)) {
                    return new ActivityOrganizationDepartmentChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_department_choose is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTCHOOSENEXT: {
                if ("layout/activity_organization_department_choose_next_0".equals(tag)) {
                    return new ActivityOrganizationDepartmentChooseNextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_department_choose_next is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONDEPARTMENTSEARCH: {
                if ("layout/activity_organization_department_search_0".equals(tag)) {
                    return new ActivityOrganizationDepartmentSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_department_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONMANAGER: {
                if ("layout/activity_organization_manager_0".equals(tag)) {
                    return new ActivityOrganizationManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_manager is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONMANAGERV2: {
                if ("layout/activity_organization_manager_v2_0".equals(tag)) {
                    return new ActivityOrganizationManagerV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_manager_v2 is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONMEMBERCHOOSE: {
                if ("layout/activity_organization_member_choose_0".equals(tag)) {
                    return new ActivityOrganizationMemberChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_member_choose is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONMEMBERSEARCH: {
                if ("layout/activity_organization_member_search_0".equals(tag)) {
                    return new ActivityOrganizationMemberSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_member_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONMEMBERSEARCHREWRITE: {
                if ("layout/activity_organization_member_search_rewrite_0".equals(tag)) {
                    return new ActivityOrganizationMemberSearchRewriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_member_search_rewrite is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONSTRUCTURE: {
                if ("layout/activity_organization_structure_0".equals(tag)) {
                    return new ActivityOrganizationStructureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_structure is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONSTRUCTUREBASE: {
                if ("layout/activity_organization_structure_base_0".equals(tag)) {
                    return new ActivityOrganizationStructureBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_structure_base is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONSTRUCTUREDEPARTMENT: {
                if ("layout/activity_organization_structure_department_0".equals(tag)) {
                    return new ActivityOrganizationStructureDepartmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_structure_department is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONSTRUCTURENEXT: {
                if ("layout/activity_organization_structure_next_0".equals(tag)) {
                    return new ActivityOrganizationStructureNextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_structure_next is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYORGANIZATIONSTRUCTURESEARCH: {
                if ("layout/activity_organization_structure_search_0".equals(tag)) {
                    return new ActivityOrganizationStructureSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_organization_structure_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYOUTWORKCLOCK: {
                if ("layout/activity_out_work_clock_0".equals(tag)) {
                    return new ActivityOutWorkClockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_out_work_clock is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPERSONALPAGE: {
                if ("layout/activity_personal_page_0".equals(tag)) {
                    return new ActivityPersonalPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_page is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPERSONALSETTING: {
                if ("layout/activity_personal_setting_0".equals(tag)) {
                    return new ActivityPersonalSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPERSONALWORKCIRCLE: {
                if ("layout/activity_personal_work_circle_0".equals(tag)) {
                    return new ActivityPersonalWorkCircleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_work_circle is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPERSONALWORKCIRCLEPLUS: {
                if ("layout/activity_personal_work_circle_plus_0".equals(tag)) {
                    return new ActivityPersonalWorkCirclePlusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_work_circle_plus is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPERSONNELSCALE: {
                if ("layout/activity_personnel_scale_0".equals(tag)) {
                    return new ActivityPersonnelScaleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personnel_scale is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPHOTOPREVIEW: {
                if ("layout/activity_photo_preview_0".equals(tag)) {
                    return new ActivityPhotoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPOIKEYWORDSEARCH: {
                if ("layout/activity_poi_keyword_search_0".equals(tag)) {
                    return new ActivityPoiKeywordSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_poi_keyword_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPOSITIONCHOOSE: {
                if ("layout/activity_position_choose_0".equals(tag)) {
                    return new ActivityPositionChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_position_choose is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPOSITIONLIST: {
                if ("layout/activity_position_list_0".equals(tag)) {
                    return new ActivityPositionListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_position_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPOSITIONSEARCH: {
                if ("layout/activity_position_search_0".equals(tag)) {
                    return new ActivityPositionSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_position_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPUBLISHCOMMENT: {
                if ("layout/activity_publish_comment_0".equals(tag)) {
                    return new ActivityPublishCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_publish_comment is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPUBLISHWORKCIRCLE: {
                if ("layout/activity_publish_work_circle_0".equals(tag)) {
                    return new ActivityPublishWorkCircleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_publish_work_circle is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYQUESTIONRANK: {
                if ("layout/activity_question_rank_0".equals(tag)) {
                    return new ActivityQuestionRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_question_rank is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYQUESTIONSHARE: {
                if ("layout/activity_question_share_0".equals(tag)) {
                    return new ActivityQuestionShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_question_share is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYQUICKSERVICE: {
                if ("layout/activity_quick_service_0".equals(tag)) {
                    return new ActivityQuickServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_quick_service is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYQUITTEAM: {
                if ("layout/activity_quit_team_0".equals(tag)) {
                    return new ActivityQuitTeamBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_quit_team is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECENTCHATMEMBER: {
                if ("layout/activity_recent_chat_member_0".equals(tag)) {
                    return new ActivityRecentChatMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recent_chat_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREGISTER: {
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSCANRESULT: {
                if ("layout/activity_scan_result_0".equals(tag)) {
                    return new ActivityScanResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSECURITYVERIFYLOGIN: {
                if ("layout/activity_security_verify_login_0".equals(tag)) {
                    return new ActivitySecurityVerifyLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_security_verify_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSETTINGPASSWORD: {
                if ("layout/activity_setting_password_0".equals(tag)) {
                    return new ActivitySettingPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_password is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSHOWLOCATION: {
                if ("layout/activity_show_location_0".equals(tag)) {
                    return new ActivityShowLocationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_location is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSITEPATROL: {
                if ("layout/activity_site_patrol_0".equals(tag)) {
                    return new ActivitySitePatrolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_site_patrol is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSITEPATROLHISTORY: {
                if ("layout/activity_site_patrol_history_0".equals(tag)) {
                    return new ActivitySitePatrolHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_site_patrol_history is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSITEPATROLPLAYBACK: {
                if ("layout/activity_site_patrol_playback_0".equals(tag)) {
                    return new ActivitySitePatrolPlaybackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_site_patrol_playback is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSWITCHRECEIVEMEMBER: {
                if ("layout/activity_switch_receive_member_0".equals(tag)) {
                    return new ActivitySwitchReceiveMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_switch_receive_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSYSTEMNOTIFICATIONLIST: {
                if ("layout/activity_system_notification_list_0".equals(tag)) {
                    return new ActivitySystemNotificationListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_notification_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSYSTEMSETTING: {
                if ("layout/activity_system_setting_0".equals(tag)) {
                    return new ActivitySystemSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYTEST: {
                if ("layout/activity_test_0".equals(tag)) {
                    return new ActivityTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
            }
            // UNREGISTERMEMBER (145) comes before UNASSIGNEDMEMBER (146) to match the numbering,
            // not the constant names.
            case LAYOUT_ACTIVITYUNREGISTERMEMBER: {
                if ("layout/activity_un_register_member_0".equals(tag)) {
                    return new ActivityUnRegisterMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_un_register_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYUNASSIGNEDMEMBER: {
                if ("layout/activity_unassigned_member_0".equals(tag)) {
                    return new ActivityUnassignedMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_unassigned_member is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVERSIONUPDATE: {
                if ("layout/activity_version_update_0".equals(tag)) {
                    return new ActivityVersionUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_version_update is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVIDEOPLAY: {
                if ("layout/activity_video_play_0".equals(tag)) {
                    return new ActivityVideoPlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVIDEOTESTJUMP: {
                if ("layout/activity_video_test_jump_0".equals(tag)) {
                    return new ActivityVideoTestJumpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_test_jump is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWATERMARKSETTING: {
                if ("layout/activity_watermark_setting_0".equals(tag)) {
                    return new ActivityWatermarkSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_watermark_setting is invalid. Received: " + tag);
            }
        }
        // Reached only for an id in 101–150 without a case. None is left out at present.
        return null;
    }

    /**
     * Builds bindings for internal ids 151–200. Only 151–187 are in use, so this group has room
     * for 13 more layouts before a fifth method is needed.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            case LAYOUT_ACTIVITYWEB: {
                if ("layout/activity_web_0".equals(tag)) {
                    return new ActivityWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEBCONTENT: {
                if ("layout/activity_web_content_0".equals(tag)) {
                    return new ActivityWebContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEBCONTENTFACE: {
                if ("layout/activity_web_content_face_0".equals(tag)) {
                    return new ActivityWebContentFaceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_content_face is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEBCONTENTPLUS: {
                if ("layout/activity_web_content_plus_0".equals(tag)) {
                    return new ActivityWebContentPlusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_content_plus is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEBCONTENTREWRITE: {
                if ("layout/activity_web_content_rewrite_0".equals(tag)) {
                    return new ActivityWebContentRewriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_content_rewrite is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWECHATLIST: {
                if ("layout/activity_wechat_list_0".equals(tag)) {
                    return new ActivityWechatListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wechat_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWITHOUTCOMPANY: {
                if ("layout/activity_without_company_0".equals(tag)) {
                    return new ActivityWithoutCompanyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_without_company is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWORKCIRCLE: {
                if ("layout/activity_work_circle_0".equals(tag)) {
                    return new ActivityWorkCircleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_work_circle is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWORKCIRCLEDETAIL: {
                if ("layout/activity_work_circle_detail_0".equals(tag)) {
                    return new ActivityWorkCircleDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_work_circle_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWORKCIRCLELOCATIONCHOOSE: {
                if ("layout/activity_work_circle_location_choose_0".equals(tag)) {
                    return new ActivityWorkCircleLocationChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_work_circle_location_choose is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWORKCLOUDSEARCH: {
                if ("layout/activity_work_cloud_search_0".equals(tag)) {
                    return new ActivityWorkCloudSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_work_cloud_search is invalid. Received: " + tag);
            }
            case LAYOUT_BANNERVIDEO: {
                if ("layout/banner_video_0".equals(tag)) {
                    return new BannerVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_video is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCOURSECOMMENT: {
                if ("layout/fragment_course_comment_0".equals(tag)) {
                    return new FragmentCourseCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course_comment is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCOURSEDETAIL: {
                if ("layout/fragment_course_detail_0".equals(tag)) {
                    return new FragmentCourseDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCOURSEDIRECTORY: {
                if ("layout/fragment_course_directory_0".equals(tag)) {
                    return new FragmentCourseDirectoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course_directory is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCOURSELIST: {
                if ("layout/fragment_course_list_0".equals(tag)) {
                    return new FragmentCourseListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDOCUMENTLIST: {
                if ("layout/fragment_document_list_0".equals(tag)) {
                    return new FragmentDocumentListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_document_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTEXTERNALCONTACTS: {
                if ("layout/fragment_external_contacts_0".equals(tag)) {
                    return new FragmentExternalContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_external_contacts is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFIVE: {
                if ("layout/fragment_five_0".equals(tag)) {
                    return new FragmentFiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_five is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFOUR: {
                if ("layout/fragment_four_0".equals(tag)) {
                    return new FragmentFourBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_four is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHOMECIRCLE: {
                if ("layout/fragment_home_circle_0".equals(tag)) {
                    return new FragmentHomeCircleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_circle is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHOMENOTICE: {
                if ("layout/fragment_home_notice_0".equals(tag)) {
                    return new FragmentHomeNoticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_notice is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLIKE: {
                if ("layout/fragment_like_0".equals(tag)) {
                    return new FragmentLikeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLIVEDETAIL: {
                if ("layout/fragment_live_detail_0".equals(tag)) {
                    return new FragmentLiveDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLIVEPASTLIST: {
                if ("layout/fragment_live_past_list_0".equals(tag)) {
                    return new FragmentLivePastListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_past_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMESSAGECOVER: {
                if ("layout/fragment_message_cover_0".equals(tag)) {
                    return new FragmentMessageCoverBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message_cover is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTONE: {
                if ("layout/fragment_one_0".equals(tag)) {
                    return new FragmentOneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_one is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTORGANIZATIONPOSITIONBYDEPARTMENT: {
                if ("layout/fragment_organization_position_by_department_0".equals(tag)) {
                    return new FragmentOrganizationPositionByDepartmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_organization_position_by_department is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTORGANIZATIONPOSITIONBYPOSITION: {
                if ("layout/fragment_organization_position_by_position_0".equals(tag)) {
                    return new FragmentOrganizationPositionByPositionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_organization_position_by_position is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPHOTOPREVIEW: {
                if ("layout/fragment_photo_preview_0".equals(tag)) {
                    return new FragmentPhotoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTRESPONSE: {
                if ("layout/fragment_response_0".equals(tag)) {
                    return new FragmentResponseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_response is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSYSNOTIFY: {
                if ("layout/fragment_sys_notify_0".equals(tag)) {
                    return new FragmentSysNotifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sys_notify is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSYSTODO: {
                if ("layout/fragment_sys_to_do_0".equals(tag)) {
                    return new FragmentSysToDoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sys_to_do is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTHREE: {
                if ("layout/fragment_three_0".equals(tag)) {
                    return new FragmentThreeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_three is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTWO: {
                if ("layout/fragment_two_0".equals(tag)) {
                    return new FragmentTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_two is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTWORKCIRCLE: {
                if ("layout/fragment_work_circle_0".equals(tag)) {
                    return new FragmentWorkCircleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_work_circle is invalid. Received: " + tag);
            }
        }
        // Reached for ids 188–200, which are not assigned, or for any id in 151–187 whose case is
        // missing.
        return null;
    }

    /**
     * Single-root path. It translates the R.layout id to an internal id, checks that the root view
     * has a tag, and hands off to the group method that holds that id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids from other modules are not keys in this array, so they read back as 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Anything not above 0 is not one of this module's layouts. It skips the tag check and
        // falls through to return null.
        if(localizedLayoutId > 0) {
            // Only the root view's tag is read. It selects the variant string that every case
            // compares against.
            final Object tag = view.getTag();
            // A missing tag stops here with a RuntimeException, so the group methods never receive
            // null. A tag that is present but wrong becomes IllegalArgumentException further down.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            // Bindings are split into groups of 50 layouts per method
            final int groupIndex = (localizedLayoutId - 1) / 50;
            // Worked values: id 1 → (0 / 50) = 0, id 50 → (49 / 50) = 0, id 51 → (50 / 50) = 1, id
            // 187 → (186 / 50) = 3. Integer division truncates, so each group covers 50
            // consecutive ids.
            switch(groupIndex) {
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case 3: {
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Null for layout ids that this module does not own.
        return null;
    }

    /**
     * Multi-root path. A null or empty array gives null before any lookup. For one of this
     * module's ids it checks the first view's tag, then still returns null, because this module
     * builds no binding from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. Later entries are never read, whatever tags they carry.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this method that does not throw ends here with null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated like an unknown one and returns 0 rather than throwing.
        if (tag == null) {
            return 0;
        }
        // Matching is exact, including the "layout/" prefix and the "_0" suffix. For example,
        // "layout/activity_main" without the suffix is not found and yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing. Returning tmpVal directly would throw
        // NullPointerException for an unknown tag instead of returning 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key. Only id 0 yields "_all", so callers must
        // accept null for every other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh instance of the base adapters mapper is created on every call. It is this
        // mapper's only dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
