/*
 * Endpoint paths as string constants, grouped by feature. None starts with a slash, so each joins
 * a base address ending in one, such as Constant.BASE_URL, with a single separator. Paths of one
 * feature share a controller prefix, and where a newer endpoint exists it sits beside the old one
 * as a separate field.
 */
package com.evlaro.android.constant;

/**
 * Interface fields are implicitly public, static and final, so these strings are compile-time
 * constants copied into every class that uses them; after changing one, recompile the callers too.
 */
public interface UrlPath {

    //框架类
    String moduleSearch = "";

    /**
     * Already carries the query string system=android, so any further parameter must follow with
     * an ampersand, not a second question mark.
     */
    String getAppShortMenu = "a/app/appVersions/getAppShortMenu?system=android";
    String checkUpdate = "a/app/appVersions/checkUpdate";
    String checkWebUpdate = "a/app/appVersions/checkWebUpdate";
    String getSMSCode = "a/sys/register/getSmsVerifyCode";
    String register = "a/sys/register/registerUser";
    String checkWhiteList = "a/app/appVersions/checkIsWhiteList";
    String getLoopConfig = "a/app/appVersions/getAppUploadSetting";
    String uploadLog = "a/app/appVersions/appLogReport";
    /**
     * Also ends in a query part, the __ajax flag, so the same ampersand rule applies; like the
     * paths above, it sits under a/ rather than app/.
     */
    String logout = "a/logout?__ajax";

    //authentication
    String downloadBadRecordReport = "app/authentication/downloadBadRecordReport";

    //当前报警
    String getAlertType = "app/homePage/getAlarmType";
    /**
     * Differs from getAlertType only by an inserted v2/ segment on the same homePage controller.
     */
    String getAlertTypeV2 = "app/homePage/v2/getAlarmType";
    String getAlarmInfoList = "app/homePage/getAlarmInfoList";
    String getAlertHistory = "app/homePage/getHistoryAlarmInfoList";
    /**
     * Sits under setting/, outside the homePage prefix of the alert paths around it.
     */
    String findTableTitleList = "setting/findOneLevelList";
    //保存上报信息
    String alertReport = "app/homePage/saveAlarmInfo";
    /**
     * The newer save path moves to the alarm/event controller instead of adding a version segment;
     * getEventListModel uses that controller too.
     */
    String alertReportV2 = "alarm/event/saveAlarmInfo";

    //system
    String getAdvertInfo = "app/user/getAppAdvertInfo";
    String userModelService = "app/serviceModel/userModelService";

    //message
    String messageCount = "app/appScan/getMessageList";
    String getNoticeList = "app/notice/getNoticeListByUser";
    String getMyEntryMessage = "app/homePage/getUserInductionInfo";
    String getMyUsedModule = "app/homePage/getUserCommonApp";
    String saveCommonApp = "app/serviceModel/saveCommonApplication";
    String editUserCommonApp = "app/homePage/saveUserCommonApp";
    /**
     * This and the next path share app/utils/sysNotify with findSysToDoType, the newspaper paths
     * and findSysNotifyType.
     */
    String getMyTodoMsgListByOwnType = "app/utils/sysNotify/getMyTodoMsgListByOwnType";
    String getMsgListByUserId = "app/utils/sysNotify/getMsgListByUserId";
    String getHomeInfoList = "app/homePage/getInfoList";
    String getBanner = "app/homePage/getbannerList";
    //首页版本2
    String getMyEntryMessageHome = "app/homePage/getUserInductionInfoV2";
    /**
     * Like the home-page entry path before it, this one ends in V2, while findSysToDoType goes to
     * sysNotify instead.
     */
    String getHomeTableList = "app/homePage/getInformationTabListV2";
    String findSysToDoType = "app/utils/sysNotify/toDoSysNotifyType";

    //newspaper
    String getNewspaperList = "app/utils/sysNotify/getSysNotifyAdList";
    String newspaperHasRead = "app/utils/sysNotify/visibleSysnotifyAd";
    String setTopping = "app/utils/sysNotify/setTopping";//置顶信息
    String getTopping = "app/utils/sysNotify/getTopping";//置顶信息

    //company
    String getUserProfile = "app/user/profile";
    String userInfo = "app/user/userInfo";
    String getCompanyMessage = "app/office/getThreeOfficeList";
    /**
     * Uses the listNext endpoint of app/office; getThreeOfficeList just above is on the same
     * controller.
     */
    String getDepartmentMessage = "app/office/listNext";

    //organization
    String findMyCompany = "app/organization/userCompany/findMyCompany";
    String updateCompanyId = "app/organization/userCompany/updateCompanyId";

    //phonebook
    String getOrganizationPositionList = "org/post/office/list";

    //workcircle
    String getSingleWorkCircle = "app/workcircle/workCircle/findWorkCircle";
    String getCircleList = "app/workcircle/workCircle/getList";
    /**
     * A separate endpoint on the same controller, homePageGetList, not a versioned copy of
     * getList.
     */
    String getCircleListNew = "app/workcircle/workCircle/homePageGetList";
    String getNewLikeCounts = "app/workcircle/workCircle/getNewCounts";
    String getNewLike = "app/workcircle/workCircle/findNewLikeListByUserId";
    String getNewResponse = "app/workcircle/workCircle/findNewCommentListByUserId";
    String getNewAllResponseAllLike = "app/workcircle/workCircle/findNewListByUserId";
    String getAllLike = "app/workcircle/workCircle/findZanByUserId";
    String getAllResponse = "app/workcircle/workCircle/findWorkCircleCommentsByUserId";
    String getPersonalCircleList = "app/workcircle/workCircle/getListByUserId";
    String publishWorkCircle = "app/workcircle/workCircle/publish";
    String likeCircle = "app/workcircle/workCircle/zan";
    String saveWorkCircleComment = "app/workcircle/workCircle/saveWorkCircle";
    String deleteCircle = "app/workcircle/workCircle/deleteAll";
    String delWorkCircleComment = "app/workcircle/workCircle/delWorkCircle";
    String getVideoCount = "app/workcircle/workCircle/getVideoCount";
    String getSensitiveWord = "app/workcircle/workCircle/getSensitiveWordsConfig";
    /**
     * These New fields point at getMyComment and getMyLike, endpoints distinct from those of
     * getAllResponse and getAllLike above, not versions of them.
     */
    String getAllResponseNew = "app/workcircle/workCircle/getMyComment";
    String getAllLikeNew = "app/workcircle/workCircle/getMyLike";

    //im
    String getIMToken = "org/getIMToken";
    /**
     * The getter and setter share the wx/ prefix and differ only in the last segment,
     * getWXMsgSwitch versus onWXMsgSwitch.
     */
    String getMessageSwitchState = "wx/getWXMsgSwitch";
    String setWechatMessageSwitchState = "wx/onWXMsgSwitch";
    /**
     * Adding and reading share the app/topContacts controller.
     */
    String uploadUserConversationAction = "app/topContacts/add";
    String getRecentChatMember = "app/topContacts/get";

    //cloud
    String getFaceOssTokenForApp = "app/companyDiskFile/getFaceOssTokenForApp";
    /**
     * Both token paths live on app/companyDiskFile; the face variant differs only by Face in its
     * last segment.
     */
    String getAliToken = "app/companyDiskFile/getOssTokenForApp";

    //行政
    String saveOutChockInInfo = "app/chockIn/saveOutChockInInfo";

    //OA
    String compareFace = "app/faceClockIn/compareFace";
    String enrollFace = "app/faceClockIn/enrollFace";
    /**
     * The app/unregister controller also serves unregisterMember, setOrgDisplayLevel,
     * updateCompanySetting, notifyMemberDownloadApp and both watermark paths.
     */
    String getCompanySetting = "app/unregister/getCompanySetting";
    String getOfficeSetting = "app/unregister/getOfficeSetting";
    String unregisterMember = "app/unregister/list";
    String getAttendanceList = "app/attendance/getAttndanceListByCompanyIdAndUserId";
    String getExampleId = "app/attendance/getExampleIdByShouldId";
    /**
     * Points at the general app/office/get endpoint; only the field name ties it to a logo.
     */
    String getCompanyLogo = "app/office/get";

    //登录
    String login = "org/login";
    String thirdLogin = "org/thirdLogin";
    /**
     * The third-party login itself goes through org/, but its configuration comes from oauth/,
     * like the state and mobile info paths below.
     */
    String getThirdLoginConfig = "oauth/getThirdLoginConfig";
    /**
     * Has no controller prefix at all, so it resolves directly under the base address.
     */
    String securityLogin = "validateCodeLogin";
    //微信登录部分
    String getWechatState = "oauth/wx/createState";
    String submitMobileInfo = "oauth/submitMobileInfo";
    String forgetPassword = "app/user/forgerPwd";
    String alterPassword = "app/user/updatePwd";
    String bingWeChat = "thirdBinding/wx/bind";
    String getPictureCode = "org/getVerifiCode";

    String saveEnterpriseCertificate = "app/enterpriseCertificate/saveEnterpriseCertificate";
    String getEnterpriseCertificateResultByCompanyId = "app/enterpriseCertificate/getEnterpriseCertificateResultByCompanyId";
    /**
     * A certificate verification code endpoint, separate from getSMSCode under a/sys/register.
     */
    String sendVerifyCode = "app/enterpriseCertificate/sendVerifyCode";
    String saveStudyRecord = "studyrecord/save";
    //工作圈部分
    String addFriends = "app/friends/requestFriends/add";
    String findFriendWorkCircle = "app/friends/findFriendWorkcircle";

    /**
     * Shares user/permissions/ with getUserOfficePermissions further down.
     */
    String getUserPermission = "user/permissions/resultUserPermission";

    //删除通讯录中的好友
    String deleteFriend = "app/friends/deleteMyFriends";

    //添加好友操作
    String agreeAndRefuse = "app/friends/requestFriends/AgreeAndRefuse";
    /**
     * Sits under app/friends directly, not app/friends/requestFriends like agreeAndRefuse and
     * addFriends.
     */
    String deleteResponseFriendsList = "app/friends/deleteRequestStatus";

    //审批问题
    String findSysNotifyType = "app/utils/sysNotify/findSysNotifyType";
    String messageReport = "app/user/report/save";

    /**
     * The five track paths share app/dynamicIsland and differ only in their last segment.
     */
    String dynamicIslandUploadTrack = "app/dynamicIsland/uploadTrack";
    String dynamicIslandGetFenceId = "app/dynamicIsland/getFenceId";
    String dynamicIslandGetTrackList = "app/dynamicIsland/getTrackList";
    String dynamicIslandGetTrackDetail = "app/dynamicIsland/getTrackDetail";
    String dynamicIslandDeleteTrack = "app/dynamicIsland/deleteTrack";

    /**
     * This and userActiveReport are the only paths under largeScreenOa/app.
     */
    String userLocationAddressReport = "largeScreenOa/app/addUserCoordinates";
    String userActiveReport = "largeScreenOa/app/addUserActiveRecord";

    /**
     * Group paths split across two controllers: app/groupsDetail holds the master and slave,
     * member list and transfer paths, and app/groups holds the rest of this block.
     */
    String checkIsMasterOrSlave = "app/groupsDetail/checkIsMasterOrSlave";
    String addGroupSlave = "app/groupsDetail/addGroupSlave";
    String removeGroupSlave = "app/groupsDetail/removeGroupSlave";
    String updateGroupsNotice = "app/groups/updateGroupsNotice";
    String getGroupsList = "app/groups/getGroupsList";
    String findGroupsUserList = "app/groupsDetail/findGroupsUserList";
    String updateGroupSetting = "app/groups/updateGroupSetting";
    /**
     * The getter's last segment is getGroupsSetting, plural, while the updater's is
     * updateGroupSetting, so neither path can be derived from the other.
     */
    String getGroupSetting = "app/groups/getGroupsSetting";
    String dismissGroup = "app/groups/groupDismiss";
    String groupQuitUsers = "app/groups/groupQuitUsers";
    String transferGroupMaster = "app/groupsDetail/transferGroupMaster";
    String createGroups = "app/groups/createGroup";
    String joinGroups = "app/groups/groupJoinUsers";
    String queryGroupUsers = "app/groups/groupQueryUsers";
    String queryGroupInfo = "app/groups/getGroupInfoById";
    String updateGroupsInfo = "app/groups/updateGroupsInfo";

    /**
     * Begin and end share livewatchrecord and differ only in beginWatch versus endWatch.
     */
    String updateBeginWatch = "livewatchrecord/beginWatch";
    String updateEndWatch = "livewatchrecord/endWatch";

    //fast
    String fastSearchUser = "app/office/fastSearchUser";
    /**
     * Here the version is a V2 suffix on the last segment, not a v2/ segment as in getAlertTypeV2.
     */
    String fastSearchUserV2 = "app/office/fastSearchUserV2";

    //新 职位部门人员
    String preSaveNewTeam = "app/office/preSaveNewTeam";
    String getPreNewTeamInfo = "app/office/getPreNewTeamInfo";
    String findPositionListByOffice = "app/office/findPositionListByOffice";
    String findPositionRank = "org/position/findPositionSettings";
    String createPositionInOffice = "app/office/createPositionInOffice";
    String editPosition = "app/office/editPosition";
    String editCompanyInfo = "app/office/editCompanyInfo";
    /**
     * Department creation uses the saveSub endpoint of app/office; removal uses the bare
     * app/office/delete path below.
     */
    String createDepartment = "app/office/saveSub";
    String updateOffice = "app/office/updateOffice";
    String mobilesCheckInCompany = "app/office/MobilesCheckInCompany";

    /**
     * Department types come from org/office/label, not from app/office like the other office paths
     * here.
     */
    String getDepartmentTypeList = "org/office/label/list";

    String getUserDetail = "app/user/getUserUseCompany";
    String updateUserInfo = "app/user/updateUserInfo";

    String getUnassignedMember = "app/office/getUserInCompanyNoOffice";
    /**
     * The field named for departments points at getPostListByOfficeIds, and the one named for
     * positions points at getOfficeListByPostIds.
     */
    String getPositionByDepartmentListNext = "app/office/getPostListByOfficeIds";
    String getPositionByPositionListNext = "app/office/getOfficeListByPostIds";
    String searchOfficeUserNew = "app/office/searchUserOffice";
    String searchOfficeUserPosition = "app/office/searchOfficeUserPosition";

    //补卡显示
    String getWaitHandle = "app/homePage/getWaitExamine";
    /**
     * The date and week variants share the getWaitExamine stem on app/homePage with getWaitHandle.
     */
    String getWaitHandleByDate = "app/homePage/getWaitExamineForDate";
    String getWeekWaitHandleCount = "app/homePage/getWeekWaitExamine";

    //设置部门可见权限
    String setOrgDisplayLevel = "app/unregister/setOrgDisplayLevel";

    //添加成员操作
    String addDepartmentMember = "app/office/saveEmpFromInputForWeb";
    /**
     * Adding and updating a member both use ForWeb endpoints on app/office.
     */
    String updateMemberMessage = "app/office/updateEmpFromInputForWeb";

    //删除职位
    String deleteDepartment = "app/office/delete";
    String deletePosition = "app/office/deletePosition";
    /**
     * Sits on app/groupsDetailPerInsert, a controller no other path here uses.
     */
    String getInfoByInviteId = "app/groupsDetailPerInsert/getInfoByInviteId";
    String getEventListModel = "alarm/event/getAuthByUserId";
    String getUserOfficePermissions = "user/permissions/resultOfficePermision";

    String updateCompanySetting = "app/unregister/updateCompanySetting";

    //外部好友
    String getOutFriendsList = "app/outfriends/getOutfriendsList";
    /**
     * Friend records use app/outfriends, while their tags use the separate app/outfriendstag
     * controller.
     */
    String getOutFriendsById = "app/outfriends/getOutfriendsById";

    //标签
    String getTagList = "app/outfriendstag/getTagList";
    String updateTags = "app/outfriendstag/updateTag";

    //业务跟踪记录
    String businessRecords = "app/outfriends/recordCallLog";
    /**
     * Updating, deleting and adding use updateOutfriends, deleteOutfriends and addOutfriends on
     * the same controller as the call-log path.
     */
    String updateOutFriends = "app/outfriends/updateOutfriends";
    String deleteOutFriends = "app/outfriends/deleteOutfriends";
    String addOutFriendLists = "app/outfriends/addOutfriends";

    //找工作找人接口
    String getPositionList = "org/post/remove/list";

    //分享试卷
    String shareQuestionnaire = "taskQuestion/app/questionnaire/shareidqnnireBy";
    /**
     * A plain list endpoint on app/friends, the controller also used by deleteFriend and the
     * friend circle path.
     */
    String friendList = "app/friends/list";
    String getUserCommonAppAndAll = "app/homePage/getUserCommonAppAndAll";

    //企业证书+水印
    String getWatermarkByCompanyId = "app/unregister/getWatermarkByCompanyId";
    String updateWatermark = "app/unregister/updateWatermarkByCompanyId";


    /**
     * Course paths share classManagement/ at the top level, with no app/ prefix.
     */
    String getCourseDetail = "classManagement/get";
    String joinLearnClass = "classManagement/joinLearn";
    String findCommentList = "classManagement/findCommentList";
    String findColumn = "classManagement/findColumn";
    String findClassListByUserId = "classManagement/findListByUserId";
    String findCommentByUserId = "classManagement/findCommentByUserId";
    String saveComment = "classManagement/saveComment";
    /**
     * Its last segment, findJoinLearn, also appears under live/ below; only the controller segment
     * tells the course query from the live one.
     */
    String findClassJoinLearn = "classManagement/findJoinLearn";

    //直播
    String findAllList = "live/findAllList";
    String findLiveListByUserId = "live/findListByUserId";
    String findJoinLearn = "live/findJoinLearn";
    /**
     * Same last segment as joinLearnClass above, but under live/.
     */
    String joinLearn = "live/joinLearn";
    String listOneLiveRecord = "live/listOneLiveRecord";

    /**
     * The app/companyInviteJoinAndLeave controller serves the join-list paths here and the
     * leave-list paths in getTeamQuitList and saveQuitTeamInfo below.
     */
    String getApplyMemberList = "app/companyInviteJoinAndLeave/companyInviteJoinList";
    /**
     * Despite the delete name, the path is the updateCompanyInviteJoinInfo endpoint.
     */
    String deleteMemberList = "app/companyInviteJoinAndLeave/updateCompanyInviteJoinInfo";
    String notifyMemberDownloadApp = "app/unregister/sendMessageByUser";

    //或许投屏信息
    String getScreenProjectInfo = "project/getScreenProjectInfo";

    //自定义审批消息发送
    String checkTargetUserAppVersion = "customApproval/checkSendCustomApprovalMessage";

    //退团相关
    String deleteUser = "org/usertype/delUserInfoData";
    /**
     * Mirrors the join paths: a leave list and an update of leave info on the same controller.
     */
    String getTeamQuitList = "app/companyInviteJoinAndLeave/companyInviteLeaveList";
    String saveQuitTeamInfo = "app/companyInviteJoinAndLeave/updateCompanyInviteLeaveInfo";

    //获取水印配置
    String getCommonConfig = "app/common/getCommonConfig";

    //问卷调查贴标签 链接分享到工作圈
    String parseLinkAddress = "app/workCircle/link/parseUrlContent";

    /**
     * Lives under platform/custom, a prefix no other path here uses.
     */
    String getCompanyUIConfig = "platform/custom/getConfig";
}
