/*
 * Declares, as Retrofit annotations, the HTTP calls the app makes to its servers, and for each one
 * the RxJava Observable that delivers the parsed reply. Retrofit builds the implementation from
 * these annotations, so each method only names a relative path, the request shape and the reply
 * type. @FormUrlEncoded with @FieldMap sends the map as form fields, @Body sends a RequestBody the
 * caller has built, and @QueryMap appends the map to the URL. Most replies are parsed into
 * BaseBean<T>, the learning calls into BaseTrainBean<T>, and a few come back as a raw ResponseBody
 * or as LogoutBean. The interface keeps no state, so calls can be made in any order.
 */
package com.evlaro.android.api;

import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.AddGroupSlaveBean;
import com.evlaro.android.bean.AdvertInfoBean;
import com.evlaro.android.bean.AlarmInfoBean;
import com.evlaro.android.bean.AlertHistoryBean;
import com.evlaro.android.bean.AlertTypeBean;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.AlterPasswordBean;
import com.evlaro.android.bean.ApplyJoinBean;
import com.evlaro.android.bean.AttendanceListBean;
import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.bean.BannerBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.CheckApproveResultBean;
import com.evlaro.android.bean.CheckMasterBean;
import com.evlaro.android.bean.CommonConfigBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.CompanyNewspaperBean;
import com.evlaro.android.bean.CompanySettingBeans;
import com.evlaro.android.bean.CreateGroupBean;
import com.evlaro.android.bean.DayWaitHandleBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.bean.DepartmentTypeBean;
import com.evlaro.android.bean.DismissGroupBean;
import com.evlaro.android.bean.DownloadFileBean;
import com.evlaro.android.bean.EventReportType;
import com.evlaro.android.bean.EventUrlBean;
import com.evlaro.android.bean.ExampleIdBean;
import com.evlaro.android.bean.ExternalMemberDetailBean;
import com.evlaro.android.bean.FaceRecognitionResultBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.GroupDetailBean;
import com.evlaro.android.bean.GroupInviteBean;
import com.evlaro.android.bean.GroupManageBean;
import com.evlaro.android.bean.GroupQuitUsersBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.HomeTableBean;
import com.evlaro.android.bean.IMTokenBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.bean.LikeCountBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.LoopConfigBean;
import com.evlaro.android.bean.MessageSwitchStateBean;
import com.evlaro.android.bean.MobileCheckInCompanyBean;
import com.evlaro.android.bean.MsgNumberBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.NoticeListBean;
import com.evlaro.android.bean.OfficeBean;
import com.evlaro.android.bean.OutFriendsListBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.bean.PersonInfoBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.QuickServiceBean;
import com.evlaro.android.bean.QuitTeamBean;
import com.evlaro.android.bean.RecentChatMemberBean;
import com.evlaro.android.bean.RegisterBean;
import com.evlaro.android.bean.RemoveGroupSlaveBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.bean.SearchResultBean;
import com.evlaro.android.bean.ServiceModuleSearchBean;
import com.evlaro.android.bean.ShortCutsBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.bean.TeamBean;
import com.evlaro.android.bean.TopStatusBean;
import com.evlaro.android.bean.TransferGroupMasterBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.UnRegisterBean;
import com.evlaro.android.bean.UpdateGroupsInfoBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WaitHandleBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.WebVersionBean;
import com.evlaro.android.bean.WechatBindBean;
import com.evlaro.android.bean.WechatMessageSwitchBean;
import com.evlaro.android.bean.WeekWaitHandleCountBean;
import com.evlaro.android.bean.WhiteListInfoBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.LikeMessageBean;
import com.evlaro.android.bean.circle.ParseLinkAddressBean;
import com.evlaro.android.bean.circle.ResponseLikeListBean;
import com.evlaro.android.bean.circle.ResponseMessageBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.bean.login.ThirdLoginConfigBean;
import com.evlaro.android.bean.login.WechatStateBean;
import com.evlaro.android.bean.message.AgreeAndRefuseFriendBean;
import com.evlaro.android.bean.message.DeleteFriendBean;
import com.evlaro.android.bean.message.DeleteFriendsListBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.bean.organization.PositionBean;
import com.evlaro.android.bean.organization.PositionNextBean;
import com.evlaro.android.bean.share.QuestionRankBean;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.ClassListBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;
import com.evlaro.android.bean.studybar.CourseTypeBean;
import com.evlaro.android.bean.studybar.LiveListBean;
import com.evlaro.android.bean.studybar.LivePastItemBean;
import com.evlaro.android.bean.studybar.SignUpBean;
import com.evlaro.android.bean.studybar.StudyBarBean;
import com.evlaro.android.sitepatrol.model.FencePermissionBody;
import com.evlaro.android.sitepatrol.model.RemotePatrolDetailBean;
import com.evlaro.android.sitepatrol.model.RemotePatrolHistoryBean;
import com.evlaro.android.sitepatrol.model.RemoteProjectInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * 巡查事件上报(v1)
     *
     * @param body
     * @return
     */
    @POST("app/homePage/saveAlarmInfo")
    Observable<BaseBean<Object>> alertReport(@Body RequestBody body);

    /**
     * 巡查事件上报(v2)
     *
     * @param body
     * @return
     */
    @POST("alarm/event/saveAlarmInfo")
    Observable<BaseBean<Object>> alertReportV2(@Body RequestBody body);

    /**
     * 版本升级检查
     *
     * @param body
     * @return
     */
    @POST("a/app/appVersions/checkUpdate")
    Observable<BaseBean<VersionUpdateBean>> checkUpdate(@Body RequestBody body);

    /**
     * 密码登录
     *
     * @param params phone，password
     * @return
     */
    @FormUrlEncoded
    @POST("org/login")
    Observable<BaseBean<LoginSuccessBean>> login(@FieldMap HashMap<String, String> params);

    /**
     * 三方登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("org/thirdLogin")
    Observable<BaseBean<LoginSuccessBean>> thirdLogin(@FieldMap HashMap<String, String> params);

    /**
     * 验证码登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("validateCodeLogin")
    Observable<BaseBean<LoginSuccessBean>> securityLogin(@FieldMap HashMap<String, String> params);

    /**
     * 登出
     *
     * @return
     */
    @FormUrlEncoded
    @POST("a/logout?__ajax")
    Observable<LogoutBean> logout(@FieldMap HashMap<String, String> params);

    /**
     * 发送短信验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("a/sys/register/getSmsVerifyCode")
    Observable<BaseBean<SMSCodeBean>> getSMSCode(@FieldMap HashMap<String, String> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("a/sys/register/registerUser")
    Observable<BaseBean<RegisterBean>> register(@FieldMap HashMap<String, String> params);

    /**
     * 获取IM Token
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("org/getIMToken")
    Observable<BaseBean<IMTokenBean>> getIMToken(@FieldMap HashMap<String, String> params);

    /**
     * 获取用户的公司和部门以及职位结构
     *
     * @return
     */
    @FormUrlEncoded
    @POST("org/post/remove/list")
    Observable<BaseBean<List<com.evlaro.android.bean.PositionBean>>> getPositionList(@FieldMap HashMap<String, String> params);

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/forgerPwd")
    Observable<BaseBean<Object>> resetPassword(@FieldMap HashMap<String, String> params);

    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/updatePwd")
    Observable<BaseBean<AlterPasswordBean>> alterPassword(@FieldMap HashMap<String, String> params);

    /**
     * 下载不良记录报告文件地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/authentication/downloadBadRecordReport")
    Observable<BaseBean<DownloadFileBean>> getDownloadBadRecordReport(@FieldMap HashMap<String, String> params);

    /**
     * 获取文件的OSS上传Token
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/companyDiskFile/getOssTokenForApp")
    Observable<BaseBean<AliTokenBean>> getAliToken(@FieldMap HashMap<String, String> params);

    /**
     * 获取人脸图片的OSS上传Token
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/companyDiskFile/getFaceOssTokenForApp")
    Observable<BaseBean<AliTokenBean>> getFaceOssToken(@FieldMap HashMap<String, String> params);

    /**
     * 企业证件上传
     *
     * @param body
     * @return
     */
    @POST("app/enterpriseCertificate/saveEnterpriseCertificate")
    Observable<BaseBean<Object>> commitCompanyMessage(@Body RequestBody body);

    /**
     * 查询企业认证结果
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/enterpriseCertificate/getEnterpriseCertificateResultByCompanyId")
    Observable<BaseBean<AuthenticationBean>> getCompanyCertificateInfo(@FieldMap HashMap<String, String> params);

    /**
     * 发送验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/enterpriseCertificate/sendVerifyCode")
    Observable<BaseBean<SMSCodeBean>> sendCompanyIdentifyCode(@FieldMap HashMap<String, String> params);

    /**
     * 获取轮播广告图片
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getbannerList")
    Observable<BaseBean<List<BannerBean>>> getBanner(@FieldMap HashMap<String, String> params);

    /**
     * 获取App广告信息
     *
     * @param params
     * @return
     */
    @GET("app/user/getAppAdvertInfo")
    Observable<BaseBean<AdvertInfoBean>> getAdvertInfo(@QueryMap HashMap<String, String> params);

    /**
     * 获取巡查事件上报的类型
     *
     * @param params
     * @return
     */
    @GET("app/homePage/getAlarmType")
    Observable<BaseBean<List<AlertTypeBean>>> getAlertType(@QueryMap HashMap<String, String> params);

    /**
     * 获取巡查事件上报的类型（v2）
     *
     * @param params
     * @return
     */
    @GET("app/homePage/v2/getAlarmType")
    Observable<BaseBean<List<EventReportType>>> getAlertTypeV2(@QueryMap HashMap<String, String> params);

    /**
     * 获取系统通知类型
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/utils/sysNotify/findSysNotifyType")
    Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysNotifyType(@FieldMap HashMap<String, String> params);

    /**
     * 获取待办通知类型
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/utils/sysNotify/toDoSysNotifyType")
    Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysToDoType(@FieldMap HashMap<String, String> params);

    /**
     * 获取水印
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/unregister/getWatermarkByCompanyId")
    Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(@FieldMap HashMap<String, String> params);

    /**
     * 获取动态岛围栏id
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/dynamicIsland/getFenceId")
    Observable<BaseBean<FencePermissionBody>> getDynamicIslandFenceId(@FieldMap HashMap<String, String> params);

    /**
     * 上传动态岛轨迹
     *
     * @param body
     * @return
     */
    @POST("app/dynamicIsland/uploadTrack")
    Observable<ResponseBody> uploadDynamicIslandTrack(@Body RequestBody body);

    /**
     * 动态岛历史记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/dynamicIsland/getTrackList")
    Observable<BaseBean<RemotePatrolHistoryBean.HistoryPageBody>> getDynamicIslandTrackList(@FieldMap HashMap<String, String> params);

    /**
     * 历史记录详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/dynamicIsland/getTrackDetail")
    Observable<BaseBean<RemotePatrolDetailBean.DetailBody>> getDynamicIslandTrackDetail(@FieldMap HashMap<String, String> params);

    /**
     * 历史记录批量删除
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/dynamicIsland/deleteTrack")
    Observable<BaseBean<RemotePatrolHistoryBean.DeleteBody>> deleteDynamicIslandTrack(@FieldMap HashMap<String, String> params);

    /**
     * 获取挂载数据大屏关联信息
     *
     * @param params
     * @return
     */
    @GET("project/getScreenProjectInfo")
    Observable<BaseBean<RemoteProjectInfoBean>> getScreenProjectInfo(@QueryMap HashMap<String, String> params);

    /**
     * 查询用户作为创建者或者监理创建的巡查事件
     *
     * @param params
     * @return
     */
    @GET("app/homePage/getAlarmInfoList")
    Observable<BaseBean<AlarmInfoBean>> getAlarmInfoList(@QueryMap HashMap<String, String> params);

    /**
     * 获取用户的巡查事件列表地址(v2)
     *
     * @param params
     * @return
     */
    @GET("alarm/event/getAuthByUserId")
    Observable<BaseBean<EventUrlBean>> getEventListModel(@QueryMap HashMap<String, String> params);

    /**
     * 查询单个巡查事件的处理历史
     *
     * @param params
     * @return
     */
    @GET("app/homePage/getHistoryAlarmInfoList")
    Observable<BaseBean<List<AlertHistoryBean>>> getAlertHistory(@QueryMap HashMap<String, String> params);

    /**
     * 获取所有应用的详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/serviceModel/userModelService")
    Observable<BaseBean<WorkCloudModeBean>> getModelService(@FieldMap HashMap<String, String> params);

    /**
     * 搜索应用
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("")
    Observable<BaseBean<ServiceModuleSearchBean>> moduleSearch(@FieldMap HashMap<String, String> params);

    /**
     * 设置常用应用
     *
     * @param body
     * @return
     */
    @POST("app/homePage/saveUserCommonApp")
    Observable<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>> editUserCommonApp(@Body RequestBody body);

    /**
     * 获取常用应用
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getUserCommonApp")
    Observable<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>> getMyUsedModule(@FieldMap HashMap<String, String> params);

    /**
     * 获取所有的应用
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getUserCommonAppAndAll")
    Observable<BaseBean<QuickServiceBean>> getUserCommonAppAndAll(@FieldMap HashMap<String, String> params);

    /**
     * 获取用户相关信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/userInfo")
    Observable<BaseBean<PersonaInfoBean>> getUserInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取用户资料
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/profile")
    Observable<BaseBean<PersonInfoBean>> getUserProfile(@FieldMap HashMap<String, String> params);

    /**
     * 获取公司UI相关详情
     *
     * @param body
     * @return
     */
    @POST("platform/custom/getConfig")
    Observable<BaseBean<List<UIConfigBean>>> getCompanyUIConfig(@Body RequestBody body);

    /**
     * 获取通用配置
     *
     * @param body
     * @return
     */
    @POST("app/common/getCommonConfig")
    Observable<BaseBean<CommonConfigBean>> getCommonConfig(@Body RequestBody body);

    /**
     * 查询公司信息（Logo）
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/get")
    Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(@FieldMap HashMap<String, String> params);

    /**
     * 修改公司信息
     *
     * @param body
     * @return
     */
    @POST("app/office/editCompanyInfo")
    Observable<BaseBean<Object>> editCompanyInfo(@Body RequestBody body);

    /**
     * 查询公司下的部门列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/getThreeOfficeList")
    Observable<BaseBean<CompanyMessageBean>> getCompanyMessage(@FieldMap HashMap<String, String> params);

    /**
     * 查询公司下的子的部门列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/listNext")
    Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(@FieldMap HashMap<String, String> params);

    /**
     * 查询部门下的职位列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/findPositionListByOffice")
    Observable<BaseBean<DepartmentMessageBean>> findPositionListByOffice(@FieldMap HashMap<String, String> params);

    /**
     * 查询公司部门类型
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("org/office/label/list")
    Observable<BaseBean<List<DepartmentTypeBean>>> getDepartmentTypeList(@FieldMap HashMap<String, String> params);

    /**
     * 查询公司下父部门下的组织结构
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/getPreNewTeamInfo")
    Observable<BaseBean<TeamBean>> getPreNewTeamInfo(@FieldMap HashMap<String, String> params);

    /**
     * 修改（创建）组织结构
     *
     * @param body
     * @return
     */
    @POST("app/office/preSaveNewTeam")
    Observable<BaseBean<Object>> preSaveNewTeam(@Body RequestBody body);

    /**
     * 修改部门
     *
     * @param body
     * @return
     */
    @POST("app/office/updateOffice")
    Observable<BaseBean<Object>> updateOffice(@Body RequestBody body);

    /**
     * 修改用户的部门职位
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/saveEmpFromInputForWeb/{type}")
    Observable<BaseBean<Object>> addDepartmentMember(@FieldMap HashMap<String, String> params, @Path("type") String type);

    /**
     * 修改成员信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/updateEmpFromInputForWeb")
    Observable<BaseBean<Object>> updateMemberMessage(@FieldMap HashMap<String, String> params);

    /**
     * 通知成员下载App
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/unregister/sendMessageByUser")
    Observable<BaseBean<Object>> notifyMemberDownloadApp(@FieldMap HashMap<String, String> params);

    /**
     * 获取未注册成员列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/unregister/list")
    Observable<BaseBean<UnRegisterBean>> getUnRegisterMember(@FieldMap HashMap<String, String> params);

    /**
     * 新建部门
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/saveSub")
    Observable<BaseBean<Object>> createDepartment(@FieldMap HashMap<String, String> params);

    /**
     * 删除部门
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/delete")
    Observable<BaseBean<Object>> deleteDepartment(@FieldMap HashMap<String, String> params);

    /**
     * 修改（创建）组织结构
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/preSaveNewTeam")
    Observable<BaseBean<Object>> preSaveNewTeam(@FieldMap HashMap<String, String> params);

    /**
     * 删除成员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("org/usertype/delUserInfoData")
    Observable<BaseBean<Object>> deleteUser(@FieldMap HashMap<String, String> params);

    /**
     * 获取职位列表
     *
     * @param params
     * @return
     */
    @POST("org/post/office/list")
    Observable<BaseBean<List<PositionBean>>> getOrganizationPositionList(@QueryMap HashMap<String, String> params);

    /**
     * 修改职位
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/editPosition")
    Observable<BaseBean<Object>> editPosition(@FieldMap HashMap<String, String> params);

    /**
     * 部门来源创建职位
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/createPositionInOffice")
    Observable<BaseBean<Object>> createPositionInOffice(@FieldMap HashMap<String, String> params);

    /**
     * 根据职位获取部门属性
     *
     * @param body
     * @return
     */
    @POST("app/office/getOfficeListByPostIds")
    Observable<BaseBean<List<PositionNextBean>>> getPositionByPositionListNext(@Body RequestBody body);

    /**
     * 根据部门获取职位属性
     *
     * @param body
     * @return
     */
    @POST("app/office/getPostListByOfficeIds")
    Observable<BaseBean<List<PositionNextBean>>> getPositionByDepartmentListNext(@Body RequestBody body);

    /**
     * 删除职位
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/deletePosition")
    Observable<BaseBean<Object>> deletePosition(@FieldMap HashMap<String, String> params);

    /**
     * 获取图片验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("org/getVerifiCode")
    Observable<BaseBean<PictureCodeBean>> getPictureCode(@FieldMap HashMap<String, String> params);

    /**
     * 获取用户未分配的所有成员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/getUserInCompanyNoOffice")
    Observable<BaseBean<List<CompanyMessageBean.UserListDTO>>> getUnassignedMember(@FieldMap HashMap<String, String> params);

    /**
     * 根据关键字来搜索部门或用户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/searchUserOffice")
    Observable<BaseBean<DepartmentSearchResultBean>> searchOfficeUserNew(@FieldMap HashMap<String, String> params);

    /**
     * 保存活跃记录
     *
     * @param params
     * @return
     */
    @GET("largeScreenOa/app/addUserActiveRecord")
    Observable<BaseBean<Object>> userActiveReport(@QueryMap HashMap<String, String> params);

    /**
     * 保存位置、设备信息记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("largeScreenOa/app/addUserCoordinates")
    Observable<BaseBean<Object>> userLocationAddressReport(@FieldMap HashMap<String, String> params);

    /**
     * 获取通知公告
     *
     * @param params
     * @return
     */
    @GET("app/notice/getNoticeListByUser")
    Observable<BaseBean<NoticeListBean>> getNoticeList(@QueryMap HashMap<String, String> params);

    /**
     * Web版本升级检查
     *
     * @param body
     * @return
     */
    @POST("a/app/appVersions/checkWebUpdate")
    Observable<BaseBean<WebVersionBean>> checkWebUpdate(@Body RequestBody body);

    /**
     * 检查是否在白名单中
     *
     * @param params
     * @return
     */
    @GET("a/app/appVersions/checkIsWhiteList")
    Observable<BaseBean<WhiteListInfoBean>> checkWhiteList(@QueryMap HashMap<String, String> params);

    /**
     * 查询未读消息的数量
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/appScan/getMessageList")
    Observable<BaseBean<MsgNumberBean>> getMessageCount(@FieldMap HashMap<String, String> params);

    /**
     * 查询群组设置
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groups/getGroupsSetting")
    Observable<ResponseBody> getGroupSetting(@FieldMap HashMap<String, String> params);

    /**
     * 查询群组信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groups/getGroupInfoById")
    Observable<BaseBean<List<GroupBean>>> getGroupInfo(@FieldMap HashMap<String, String> params);

    /**
     * 保存常用应用
     *
     * @param body
     * @return
     */
    @POST("app/serviceModel/saveCommonApplication")
    Observable<BaseBean<Object>> saveCommonApp(@Body RequestBody body);

    /**
     * 获取待办事项
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getWaitExamine")
    Observable<BaseBean<WaitHandleBean>> getWaitHandle(@FieldMap HashMap<String, String> params);

    /**
     * 按日期获取待办事项
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getWaitExamineForDate")
    Observable<BaseBean<List<DayWaitHandleBean>>> getWaitHandleByDate(@FieldMap HashMap<String, String> params);

    /**
     * 获取一周每天的待办数量
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getWeekWaitExamine")
    Observable<BaseBean<List<WeekWaitHandleCountBean>>> getWeekWaitHandleCount(@FieldMap HashMap<String, String> params);

    /**
     * 查询baas入职信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getUserInductionInfo")
    Observable<BaseBean<MyEntryMessageBean>> getMyEntryMessage(@FieldMap HashMap<String, String> params);

    /**
     * 查询baas入职信息(首页)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getUserInductionInfoV2")
    Observable<BaseBean<MyEntryMessageBean>> getMyEntryMessageHome(@FieldMap HashMap<String, String> params);

    /**
     * 获取首页消息列表
     *
     * @param params
     * @return
     */
    @GET("app/homePage/getInfoList")
    Observable<BaseBean<HomeInfoBean>> getHomeInfoList(@QueryMap HashMap<String, String> params);

    /**
     * 获取看板轮播配置
     *
     * @param params
     * @return
     */
    @GET("a/app/appVersions/getAppUploadSetting")
    Observable<BaseBean<LoopConfigBean>> getLoopConfig(@QueryMap HashMap<String, String> params);

    /**
     * 查询用户详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/getUserUseCompany")
    Observable<BaseBean<PersonDetailBean>> getUserDetail(@FieldMap HashMap<String, String> params);

    /**
     * 查询用户的部门权限
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/permissions/resultOfficePermision")
    Observable<BaseBean<List<PermissionsBean>>> getUserOfficePermissions(@FieldMap HashMap<String, String> params);

    /**
     * 查询用户权限
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/permissions/resultUserPermission")
    Observable<BaseBean<Object>> getUserPermission(@FieldMap HashMap<String, String> params);

    /**
     * 检查是否属于群主或管理员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groupsDetail/checkIsMasterOrSlave")
    Observable<BaseBean<CheckMasterBean>> checkIsMasterOrSlave(@FieldMap HashMap<String, String> params);

    /**
     * 管理群组成员 邀请新成员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groupsDetail/findGroupsUserList")
    Observable<BaseBean<GroupUserDetailBean>> findGroupsUserList(@FieldMap HashMap<String, String> params);

    /**
     * 管理群组成员 添加管理员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groupsDetail/addGroupSlave")
    Observable<BaseBean<AddGroupSlaveBean>> addGroupSlave(@FieldMap HashMap<String, String> params);

    /**
     * 管理群组成员 删除管理员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groupsDetail/removeGroupSlave")
    Observable<BaseBean<RemoveGroupSlaveBean>> removeGroupSlave(@FieldMap HashMap<String, String> params);

    /**
     * 人性化签到信息保存
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/chockIn/saveOutChockInInfo")
    Observable<BaseBean<Object>> saveOutChockInInfo(@FieldMap HashMap<String, String> params);

    /**
     * 录入人脸
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/faceClockIn/enrollFace")
    Observable<BaseBean<FaceRecognitionResultBean>> enrollFace(@FieldMap HashMap<String, String> params);

    /**
     * 人脸比对
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/faceClockIn/compareFace")
    Observable<BaseBean<FaceRecognitionResultBean>> compareFace(@FieldMap HashMap<String, String> params);


    /**
     * 转移群主
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groupsDetail/transferGroupMaster")
    Observable<BaseBean<TransferGroupMasterBean>> transferGroupMaster(@FieldMap HashMap<String, String> params);

    /**
     * 快速搜索用户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/fastSearchUser")
    Observable<BaseBean<List<SearchResultBean>>> fastSearchUser(@FieldMap HashMap<String, String> params);

    /**
     * 快速搜索用户（V2）
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/fastSearchUserV2")
    Observable<BaseBean<List<SearchResultBean>>> fastSearchUserV2(@FieldMap HashMap<String, String> params);

    /**
     * 邀请加入的群组信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groupsDetailPerInsert/getInfoByInviteId")
    Observable<BaseBean<GroupInviteBean>> getInfoByInviteId(@FieldMap HashMap<String, String> params);

    /**
     * 群组信息更新
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groups/updateGroupsInfo")
    Observable<BaseBean<UpdateGroupsInfoBean>> updateGroupsInfo(@FieldMap HashMap<String, String> params);

    /**
     * 群公告更新
     *
     * @param body
     * @return
     */
    @POST("app/groups/updateGroupsNotice")
    Observable<BaseBean<GroupBean.GroupNotice>> updateGroupsNotice(@Body RequestBody body);

    /**
     * 获取公司设置
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/unregister/getCompanySetting")
    Observable<BaseBean<CompanySettingBeans>> getCompanySetting(@FieldMap HashMap<String, String> params);

    /**
     * 更新单个设置
     *
     * @param params
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app/unregister/updateCompanySetting/{type}")
    Observable<BaseBean<Object>> updateCompanySetting(@FieldMap HashMap<String, String> params, @Path("type") String type);

    /**
     * 获取公告
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/utils/sysNotify/getMsgListByUserId")
    Observable<BaseBean<SystemNotificationBean>> getSysNotifyList(@FieldMap HashMap<String, String> params);

    /**
     * 获取待办已办
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/utils/sysNotify/getMyTodoMsgListByOwnType")
    Observable<BaseBean<SystemNotificationBean>> getSysToDoList(@FieldMap HashMap<String, String> params);

    /**
     * 套红信息查看
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/utils/sysNotify/getSysNotifyAdList")
    Observable<BaseBean<CompanyNewspaperBean>> getNewspaperList(@FieldMap HashMap<String, String> params);

    /**
     * 套红查看
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/utils/sysNotify/visibleSysnotifyAd")
    Observable<BaseBean<Object>> newspaperHasRead(@FieldMap HashMap<String, String> params);

    /**
     * 获取群组信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groups/getGroupsList")
    Observable<BaseBean<List<GroupDetailBean>>> getGroupsList(@FieldMap HashMap<String, String> params);

    /**
     * 检查手机号是否在公司中
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/MobilesCheckInCompany")
    Observable<BaseBean<List<MobileCheckInCompanyBean>>> mobilesCheckInCompany(@FieldMap HashMap<String, String> params);

    /**
     * 调查问卷添加分享记录
     *
     * @param body
     * @return
     */

    @POST("taskQuestion/app/questionnaire/shareidqnnireBy")
    Observable<BaseBean<Object>> shareQuestionnaire(@Body RequestBody body);

    /**
     * 获取组织架构的等级
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/unregister/getOfficeSetting")
    Observable<BaseBean<OfficeBean>> getOfficeSetting(@FieldMap HashMap<String, String> params);

    /**
     * 设置组织架构的等级
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/unregister/setOrgDisplayLevel")
    Observable<BaseBean<Object>> setOrgDisplayLevel(@FieldMap HashMap<String, String> params);

    /**
     * 查询最近的聊天记录
     *
     * @param params
     * @return
     */
    @GET("app/topContacts/get")
    Observable<BaseBean<RecentChatMemberBean>> getRecentChatMember(@QueryMap HashMap<String, String> params);

    /**
     * 上传最近联系人记录
     *
     * @param body
     * @return
     */
    @POST("app/topContacts/add")
    Observable<BaseBean<Object>> uploadUserConversationAction(@Body RequestBody body);

    /**
     * 绑定微信
     *
     * @param params
     * @return
     */
    @GET("thirdBinding/wx/bind")
    Observable<BaseBean<WechatBindBean>> bingWeChat(@QueryMap HashMap<String, String> params);

    /**
     * 加入群组
     *
     * @param body
     * @return
     */
    @POST("app/groups/groupJoinUsers")
    Observable<BaseBean<JoinGroupBean>> joinGroups(@Body RequestBody body);

    /**
     * 根据ShouldId获取ExampleId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/attendance/getExampleIdByShouldId")
    Observable<BaseBean<ExampleIdBean>> getExampleId(@FieldMap HashMap<String, String> params);

    /**
     * 查询好友的同事圈
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/friends/findFriendWorkcircle")
    Observable<BaseBean<Object>> findFriendWorkCircle(@FieldMap HashMap<String, String> params);

    /**
     * 获取App快捷菜单
     *
     * @param params
     * @return
     */

    @GET("a/app/appVersions/getAppShortMenu?system=android")
    Observable<BaseBean<List<ShortCutsBean>>> getAppShortMenu(@QueryMap HashMap<String, String> params);

    /**
     * 调用自定义审批接口
     *
     * @param params
     * @return
     */

    @GET("customApproval/checkSendCustomApprovalMessage")
    Observable<BaseBean<CheckApproveResultBean>> checkTargetUserAppVersion(@QueryMap HashMap<String, String> params);

    /**
     * 检测敏感词列表
     *
     * @param params
     * @return
     */
    @GET("app/workcircle/workCircle/getSensitiveWordsConfig")
    Observable<BaseBean<List<String>>> getSensitiveWord(@QueryMap HashMap<String, String> params);

    /**
     * 查询职位信息 以及是否被人下级和上级
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("org/position/findPositionSettings")
    Observable<BaseBean<QuestionRankBean>> findPositionRank(@FieldMap HashMap<String, String> params);

    /**
     * 登录页面是否展示三方登录信息
     *
     * @param params
     * @return
     */
    @GET("oauth/getThirdLoginConfig")
    Observable<BaseBean<ThirdLoginConfigBean>> getThirdLoginConfig(@QueryMap HashMap<String, String> params);

    /**
     * 智慧学习首页轮播
     *
     * @param body
     * @return
     */
    @POST("live/findAllList")
    Observable<BaseTrainBean<StudyBarBean>> findAllList(@Body RequestBody body);

    /**
     * 智慧学习标签详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("setting/findOneLevelList")
    Observable<BaseTrainBean<List<CourseTypeBean>>> findTableTitleList(@FieldMap HashMap<String, String> params);

    /**
     * 智慧学习直播课程
     *
     * @param body
     * @return
     */
    @POST("live/findListByUserId")
    Observable<BaseTrainBean<LiveListBean>> findLiveListByUserId(@Body RequestBody body);

    /**
     * 智慧学习我的课程
     *
     * @param body
     * @return
     */
    @POST("classManagement/findListByUserId")
    Observable<BaseTrainBean<ClassListBean>> findClassListByUserId(@Body RequestBody body);

    /**
     * 智慧学习开/报名列表（直播）
     *
     * @param body
     * @return
     */
    @POST("live/findJoinLearn")
    Observable<BaseTrainBean<SignUpBean>> findLiveJoinLearn(@Body RequestBody body);

    /**
     * 智慧学习开/报名列表（课程）
     *
     * @param body
     * @return
     */
    @POST("classManagement/findJoinLearn")
    Observable<BaseTrainBean<SignUpBean>> findClassJoinLearn(@Body RequestBody body);

    /**
     * 智慧学习报名/开课
     *
     * @param body
     * @return
     */
    @POST("live/joinLearn")
    Observable<BaseTrainBean<Object>> joinLiveLearn(@Body RequestBody body);

    /**
     * 智慧学习报名/开课
     *
     * @param body
     * @return
     */
    @POST("classManagement/joinLearn")
    Observable<BaseTrainBean<Object>> joinLearnClass(@Body RequestBody body);

    /**
     * 智慧学习课程详情
     *
     * @param body
     * @return
     */
    @POST("classManagement/findColumn")
    Observable<BaseTrainBean<List<ClassItemBean>>> findColumn(@Body RequestBody body);

    /**
     * 更新直播时间
     *
     * @param body
     * @return
     */
    @POST("livewatchrecord/beginWatch")
    Observable<BaseTrainBean<Object>> updateBeginWatch(@Body RequestBody body);

    /**
     * 更新直播结束时间
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("livewatchrecord/endWatch")
    Observable<BaseTrainBean<Object>> updateEndWatch(@FieldMap HashMap<String, String> body);

    /**
     * 更新学习记录
     *
     * @param body
     * @return
     */
    @POST("studyrecord/save")
    Observable<BaseTrainBean<Object>> saveStudyRecord(@Body RequestBody body);

    /**
     * 获取课程评论列表
     *
     * @param body
     * @return
     */
    @POST("classManagement/findCommentList")
    Observable<BaseTrainBean<List<CourseCommentBean>>> findCommentList(@Body RequestBody body);

    /**
     * Posts a body the caller has built to classManagement/get and reads back a single
     * ClassItemBean inside the BaseTrainBean wrapper used by the other learning calls. findColumn,
     * by contrast, returns a List of the same type. Callers therefore unwrap this reply through
     * BaseTrainBean, not BaseBean.
     */
    @POST("classManagement/get")
    Observable<BaseTrainBean<ClassItemBean>> getCourseDetail(@Body RequestBody body);

    /**
     * 获取我的课程评论列表
     *
     * @param body
     * @return
     */
    @POST("classManagement/findCommentByUserId")
    Observable<BaseTrainBean<CourseCommentBean>> findCommentByUserId(@Body RequestBody body);

    /**
     * 保存课程评论
     *
     * @param body
     * @return
     */
    @POST("classManagement/saveComment")
    Observable<BaseTrainBean<Object>> saveComment(@Body RequestBody body);

    /**
     * 直播回放列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("live/listOneLiveRecord")
    Observable<BaseTrainBean<List<LivePastItemBean>>> listOneLiveRecord(@FieldMap HashMap<String, String> params);

    /**
     * 查询新点赞和评论的数量
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/getNewCounts")
    Observable<BaseBean<LikeCountBean>> getNewLikeCounts(@FieldMap HashMap<String, String> params);

    /**
     * 获取新的点赞列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/findNewLikeListByUserId")
    Observable<BaseBean<ResponseLikeListBean>> getNewLike(@FieldMap HashMap<String, String> params);

    /**
     * 获取新的评论列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/findNewCommentListByUserId")
    Observable<BaseBean<ResponseLikeListBean>> getNewResponse(@FieldMap HashMap<String, String> params);

    /**
     * 获取我的点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/getMyLike")
    Observable<BaseBean<LikeMessageBean>> getAllLike(@FieldMap HashMap<String, String> params);

    /**
     * 获取新的评论和点赞列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/findNewListByUserId")
    Observable<BaseBean<ResponseLikeListBean>> getNewAllResponseAllLike(@FieldMap HashMap<String, String> params);

    /**
     * 获取我的评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/getMyComment")
    Observable<BaseBean<ResponseMessageBean>> getAllResponse(@FieldMap HashMap<String, String> params);

    /**
     * 解析链接文字
     */
    @POST("app/workCircle/link/parseUrlContent")
    Observable<BaseBean<ParseLinkAddressBean>> parseLinkAddress(@Body RequestBody body);

    /**
     * 获取视频数量
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/getVideoCount")
    Observable<BaseBean<Integer>> getVideoCount(@FieldMap HashMap<String, String> params);

    /**
     * 获取申请加入成员列表
     */
    @FormUrlEncoded
    @POST("app/companyInviteJoinAndLeave/companyInviteJoinList")
    Observable<BaseBean<ApplyJoinBean>> getApplyMemberList(@FieldMap HashMap<String, String> params);

    /**
     * 获取离职列表
     */
    @FormUrlEncoded
    @POST("app/companyInviteJoinAndLeave/companyInviteLeaveList")
    Observable<BaseBean<QuitTeamBean>> getTeamQuitList(@FieldMap HashMap<String, String> params);

    /**
     * 退出群组
     */
    @FormUrlEncoded
    @POST("app/groups/groupQuitUsers")
    Observable<BaseBean<GroupQuitUsersBean>> groupQuitUsers(@FieldMap HashMap<String, String> params);

    /**
     * 查询群组成员
     */
    @FormUrlEncoded
    @POST("app/groups/groupQueryUsers")
    Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(@FieldMap HashMap<String, String> params);

    /**
     * 删除成员
     */
    @FormUrlEncoded
    @POST("app/companyInviteJoinAndLeave/updateCompanyInviteJoinInfo")
    Observable<BaseBean<Object>> deleteMemberList(@FieldMap HashMap<String, String> params);

    /**
     * 保存离职
     */
    @FormUrlEncoded
    @POST("app/companyInviteJoinAndLeave/updateCompanyInviteLeaveInfo")
    Observable<BaseBean<Object>> saveQuitTeamInfo(@FieldMap HashMap<String, String> params);

    /**
     * 更新水印
     */
    @POST("app/unregister/updateWatermarkByCompanyId")
    Observable<BaseBean<Object>> updateWatermark(@Body RequestBody body);

    /**
     * 获取朋友关系列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/friends/list")
    Observable<BaseBean<FriendListBean>> friendList(@FieldMap HashMap<String, String> params);

    /**
     * 解散群聊
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/groups/groupDismiss")
    Observable<BaseBean<DismissGroupBean>> dismissGroup(@FieldMap HashMap<String, String> params);

    /**
     * 获取业务标签列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/outfriendstag/getTagList")
    Observable<BaseBean<List<LabelsTagBean>>> getTagList(@FieldMap HashMap<String, String> params);

    /**
     * 根据标签id修改外部联系人
     *
     * @param body
     * @return
     */
    @POST("app/outfriendstag/updateTag")
    Observable<BaseBean<Object>> updateTags(@Body RequestBody body);

    /**
     * 添加外部联系人
     *
     * @param body
     * @return
     */
    @POST("app/outfriends/addOutfriends")
    Observable<BaseBean<Object>> addOutFriendLists(@Body RequestBody body);

    /**
     * 删除外部联系人
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/outfriends/deleteOutfriends")
    Observable<BaseBean<Object>> deleteOutFriends(@FieldMap HashMap<String, String> params);

    /**
     * 获取外部联系人列表
     *
     * @param body
     * @return
     */
    @POST("app/outfriends/getOutfriendsList/{type}")
    Observable<BaseBean<OutFriendsListBean>> getOutFriendsList(@Body RequestBody body, @Path("type") String type);

    /**
     * 根据外部联系人id查看外部联系人详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/outfriends/getOutfriendsById")
    Observable<BaseBean<ExternalMemberDetailBean>> getOutFriendsById(@FieldMap HashMap<String, String> params);

    /**
     * 修改用户信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/updateUserInfo")
    Observable<BaseBean<Object>> updateUserInfo(@FieldMap HashMap<String, String> params);

    /**
     * 举报
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/report/save")
    Observable<BaseBean<Object>> messageReport(@FieldMap HashMap<String, String> params);

    /**
     * 修改外部联系人信息
     *
     * @param body
     * @return
     */
    @POST("app/outfriends/updateOutfriends")
    Observable<BaseBean<Object>> updateOutFriends(@Body RequestBody body);

    /**
     * 业务记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/outfriends/recordCallLog")
    Observable<BaseBean<Object>> businessRecords(@FieldMap HashMap<String, String> params);

    /**
     * 删除好友
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/friends/deleteMyFriends")
    Observable<BaseBean<DeleteFriendBean>> deleteFriend(@FieldMap HashMap<String, String> params);

    /**
     * 同意或拒绝好友申请
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/friends/requestFriends/AgreeAndRefuse")
    Observable<BaseBean<AgreeAndRefuseFriendBean>> agreeAndRefuseFriend(@FieldMap HashMap<String, String> params);

    /**
     * 删除好友申请记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/friends/deleteRequestStatus")
    Observable<BaseBean<DeleteFriendsListBean>> deleteFriendsList(@FieldMap HashMap<String, String> params);

    /**
     * 添加好友
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/friends/requestFriends/add/{type}")
    Observable<BaseBean<AddFriendsBean>> addFriends(@FieldMap HashMap<String, String> params, @Path("type") String type);

    /**
     * 创建群聊
     *
     * @param body
     * @return
     */
    @POST("app/groups/createGroup")
    Observable<BaseBean<CreateGroupBean>> createGroup(@Body RequestBody body);

    /**
     * 删除同事圈
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/deleteAll")
    Observable<BaseBean<Object>> deleteCircle(@FieldMap HashMap<String, String> params);

    /**
     * 发布同事圈
     *
     * @param body
     * @return
     */
    @POST("app/workcircle/workCircle/publish")
    Observable<BaseBean<Object>> publishWorkCircle(@Body RequestBody body);

    /**
     * 查询单条同事圈
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/findWorkCircle")
    Observable<BaseBean<ColleagueCircleBean>> getSingleWorkCircle(@FieldMap HashMap<String, String> params);

    /**
     * 同事圈点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/zan")
    Observable<BaseBean<Object>> likeCircleControl(@FieldMap HashMap<String, String> params);

    /**
     * 查询社交圈
     *
     * @param body
     * @return
     */
    @POST("app/workcircle/workCircle/getList")
    Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(@Body RequestBody body);

    /**
     * 查询社交圈
     *
     * @param body
     * @return
     */
    @POST("app/workcircle/workCircle/homePageGetList")
    Observable<BaseBean<List<ColleagueCircleBean>>> getCircleListNew(@Body RequestBody body);

    /**
     * 查询个人社交圈
     *
     * @param body
     * @return
     */
    @POST("app/workcircle/workCircle/getListByUserId")
    Observable<BaseBean<List<ColleagueCircleBean>>> getPersonalCircleList(@Body RequestBody body);

    /**
     * 删除社交圈评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/delWorkCircle")
    Observable<BaseBean<String>> deleteWorkCircleComment(@FieldMap HashMap<String, String> params);

    /**
     * 保存社交圈评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/workcircle/workCircle/saveWorkCircle")
    Observable<BaseBean<SingleCommentBean>> saveWorkCircleComment(@FieldMap HashMap<String, String> params);

    /**
     * 查询可选择的公司
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/organization/userCompany/findMyCompany")
    Observable<BaseBean<List<MyCompanyListBean>>> findMyCompany(@FieldMap HashMap<String, String> params);

    /**
     * 更换默认公司
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/organization/userCompany/updateCompanyId")
    Observable<BaseBean<PersonaInfoBean>> updateCompany(@FieldMap HashMap<String, String> params);

    /**
     * 获取首页信息标签列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/homePage/getInformationTabListV2")
    Observable<BaseBean<List<HomeTableBean>>> getHomeTableList(@FieldMap HashMap<String, String> params);

    /**
     * 获取微信登录state
     *
     * @param params
     * @return
     */
    @GET("oauth/wx/createState")
    Observable<BaseBean<WechatStateBean>> getWechatState(@QueryMap HashMap<String, String> params);

    /**
     * 查询小程序消息订阅状态
     *
     * @param params
     * @return
     */
    @GET("wx/getWXMsgSwitch")
    Observable<BaseBean<MessageSwitchStateBean>> getMessageSwitchState(@QueryMap HashMap<String, String> params);

    /**
     * 开启关闭小程序消息订阅
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("wx/onWXMsgSwitch")
    Observable<BaseBean<WechatMessageSwitchBean>> setWechatMessageSwitchState(@FieldMap HashMap<String, String> params);

    /**
     * 提交手机信息
     *
     * @param body
     * @return
     */
    @POST("oauth/submitMobileInfo")
    Observable<BaseBean<Object>> submitMobileInfo(@Body RequestBody body);

    /**
     * 获取置顶状态
     *
     * @param params
     * @return
     */
    @GET("app/utils/sysNotify/getTopping")
    Observable<BaseBean<TopStatusBean>> getTopping(@QueryMap HashMap<String, String> params);

    /**
     * 设置置顶
     *
     * @param params
     * @return
     */
    @GET("app/utils/sysNotify/setTopping")
    Observable<BaseBean<Object>> setTopping(@QueryMap HashMap<String, String> params);

    /**
     * 上传日志
     *
     * @param body
     * @return
     */
    @POST("a/app/appVersions/appLogReport")
    Observable<BaseBean<Object>> uploadLog(@Body RequestBody body);

    /**
     * 获取考勤列表
     *
     * @param params
     * @return
     */
    @GET("app/attendance/getAttndanceListByCompanyIdAndUserId")
    Observable<BaseBean<List<AttendanceListBean>>> getAttendanceList(@QueryMap HashMap<String, String> params);

    /**
     * 根据关键字来搜索部门或用户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/office/searchOfficeUserPosition")
    Observable<BaseBean<DepartmentMessageBean>> searchOfficeUser(@FieldMap HashMap<String, String> params);

    /**
     * 更新群组设置
     */
    @POST("app/groups/updateGroupSetting")
    Observable<BaseBean<GroupManageBean>> updateGroupSetting(@Body RequestBody body);
}
