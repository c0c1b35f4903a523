/*
 * Shows a paged list of system notifications for the current user and company, and routes a tapped
 * notification to the screen its message type calls for. Loading runs through the presenter: the
 * first lazy load fetches the notification types, takes the first type's value, then requests page
 * 1. Pull-to-refresh and load-more then request further pages, and the presenter's callbacks
 * update dataList and the page counter. A tap on a message from another company first posts a
 * company-change event; the message is handled only when the matching end event comes back through
 * onEvent. Several handlers stash query values in fields that later presenter callbacks read.
 */
package com.evlaro.android.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.AttendanceListBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.ExampleIdBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.RemakrsBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.FragmentSysNotifyBinding;
import com.evlaro.android.mvp.contract.SystemNotifyContract;
import com.evlaro.android.mvp.presenter.SystemNotifyPresenter;
import com.evlaro.android.ui.activity.CompanyAuthenticationOneActivity;
import com.evlaro.android.ui.activity.CompanyAuthenticationResultActivity;
import com.evlaro.android.ui.activity.FilePreviewActivity;
import com.evlaro.android.ui.activity.NewFriendActivity;
import com.evlaro.android.ui.activity.PersonalPageActivity;
import com.evlaro.android.ui.activity.QuitTeamActivity;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.ui.activity.WebContentFaceActivity;
import com.evlaro.android.ui.adapter.MessageNotifyAdapter;
import com.evlaro.android.utils.CommonDialogUtil;
import com.evlaro.android.utils.JsonUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SysNotifyFragment extends BaseFragment<FragmentSysNotifyBinding> implements SystemNotifyContract.View , MessageNotifyAdapter.OnItemClickListener{
    private static final String TAG = "SysNotifyFragment";
    private SystemNotifyPresenter systemNotifyPresenter;
    /**
     * The type filter sent as "ownType" on every list request; set from the first fetched type and
     * public so other code can change it before a refresh.
     */
    public int currentTypeValue;
    List<SystemNotificationTypeBean> sysNotifyTypes;
    /**
     * Passed to the adapter in initList and changed in place: cleared and refilled on refresh,
     * appended on load-more, each time followed by notifyDataSetChanged.
     */
    List<SystemNotificationBean.NotifyListDTO.ListDTO> dataList = new ArrayList<>();
    private MessageNotifyAdapter messageNotifyAdapter;
    /**
     * Next page number to request. getSysNotifyList resets it to 1, and each successful load
     * raises it by one, so after a refresh it is 2 and the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Page size sent as "pageSize"; every request asks for 8 items.
     */
    private int limit = 8;

    /**
     * shouldId, todayDate, attendanceId and classType are set by checkMessage from a clicked URL's
     * query and read later by the getExampleId and getAttendanceList success callbacks, so they
     * hold values from the most recent click.
     */
    private String shouldId;

    private String todayDate;

    private String attendanceId;

    private String classType;

    public SysNotifyFragment() {
    }

    public static SysNotifyFragment newInstance() {
        return new SysNotifyFragment();
    }

    @Override
    public FragmentSysNotifyBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered guard keeps a second view creation from registering this fragment with
        // EventBus again; registration is needed for onEvent to receive the company-change end
        // event.
        if (!EventBus.getDefault().isRegistered(this) ){
            EventBus.getDefault().register(this);
        }
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sys_notify, container, false);
    }

    @Override
    public void initPresenter() {
        systemNotifyPresenter = new SystemNotifyPresenter(this);
    }

    @Override
    public void initView() {
        // Both listeners are wired here, but nothing loads until lazyInit; a refresh restarts at
        // page 1 and a load-more uses the current page.
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSysNotifyList();
            }
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreSysNotifyList();
            }
        });

    }

    @Override
    public void lazyInit() {
        // The adapter must exist before the type request goes out, because its success path ends
        // in getSysNotifyListSuccess, which calls notifyDataSetChanged on it.
        initList();
        findSysNotifyType();
    }

    private void initList() {
        messageNotifyAdapter = new MessageNotifyAdapter(getLifecycleActivity(), dataList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        messageNotifyAdapter.setOnItemClickListener(this);
        mBinding.recyclerview.setAdapter(messageNotifyAdapter);
    }

    /**
     * Sends only the token fields; the reply arrives in findSysNotifyTypeSuccess, which starts the
     * first list load.
     */
    private void findSysNotifyType() {
        HashMap<String, String> map = new HashMap<>();
        map = TokenManager.addTokens(map);
        systemNotifyPresenter.findSysNotifyType(map);
    }

    /**
     * Resets page to 1 so the reply replaces the whole list; the user id and company id are read
     * fresh from UserDataUtil on each call.
     */
    public void getSysNotifyList() {
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("ownType", "" + currentTypeValue);
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + limit);
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        map = TokenManager.addTokens(map);
        systemNotifyPresenter.getSysNotifyList(map);
    }

    /**
     * Same parameters as a refresh, but keeps the current page, so it asks for the page after the
     * last one that loaded.
     */
    private void loadMoreSysNotifyList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("ownType", "" + currentTypeValue);
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + limit);
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        map = TokenManager.addTokens(map);
        systemNotifyPresenter.loadMoreSysNotifyList(map);
    }

    /**
     * Ends both the refresh and load-more indicators, since the presenter reports every failed
     * request here and the fragment does not track which kind was pending.
     */
    @Override
    public void failure() {
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void findSysNotifyTypeSuccess(List<SystemNotificationTypeBean> sysNotifyTypes) {
        this.sysNotifyTypes = sysNotifyTypes;
        currentTypeValue = sysNotifyTypes.get(0).getTypeValue();
        getSysNotifyList();
    }

    @Override
    public void getSysNotifyListSuccess(SystemNotificationBean systemNotificationBean) {
        // A refresh reply replaces dataList entirely. A null list is treated as empty, shows the
        // empty image and still raises page from 1 to 2.
        mBinding.smartRefreshLayout.finishRefresh();
        List<SystemNotificationBean.NotifyListDTO.ListDTO> list = systemNotificationBean.getNotifyList().getList();
        dataList.clear();

        if (list != null) {
            dataList.addAll(list);
        }
        if(list == null || list.size() == 0){
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
        }else{
            mBinding.ivEmpty.setVisibility(View.INVISIBLE);
        }

        // Reattaches this fragment's adapter if the RecyclerView holds any other adapter or none,
        // before notifying it.
        if(!(mBinding.recyclerview.getAdapter() instanceof MessageNotifyAdapter)){
            mBinding.recyclerview.setAdapter(messageNotifyAdapter);
        }
        messageNotifyAdapter.notifyDataSetChanged();
        page ++;
    }



    @Override
    public void loadMoreSysNotifyListSuccess(SystemNotificationBean systemNotificationBean) {
        // Appends only a non-empty page and only then advances page, so an empty reply leaves page
        // where it was and shows the no-more-data toast; the load-more indicator is closed either
        // way.
        List<SystemNotificationBean.NotifyListDTO.ListDTO> list = systemNotificationBean.getNotifyList().getList();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
            messageNotifyAdapter.notifyDataSetChanged();
            page ++;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void OnItemClick(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        // Compares the user's current company with the message's company. Message types 1 and 13
        // skip the check and are handled at once.
        String id = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        String companyId = bean.getCompanyId();
        String companyName = bean.getCompanyName();
        int intValue = bean.getMsgType();
        // The switch dialog appears only when both ids are non-null and differ; a null on either
        // side falls through to direct handling.
        if(id != null && companyId != null && !id.equals(companyId)
                && (intValue != 1 && intValue != 13)){
            CommonDialogUtil.newInstance().showCommonDialog(getLifecycleActivity(), "温馨提示", "当前消息来自"+companyName+"，是否切换公司查看",
                    new CommonDialogUtil.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightButtonClick(Dialog dialog) {
                            dialog.dismiss();
                            // fragmentPosition 1 tags the bean so that onEvent, on receiving the
                            // end event, knows this fragment asked for the switch; the progress
                            // shown here is dismissed there.
                            bean.setFragmentPosition(1);
                            EventBus.getDefault().post(new EventBean(SysNotifyFragment.this, EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_START,bean));
                            NetworkProgressUtil.showProgress(getLifecycleActivity());
                        }
                    });
        }else{
            handleSwitchMessage(bean);
        }
    }

    private void handleSwitchMessage(SystemNotificationBean.NotifyListDTO.ListDTO bean){
        // Any message type without a case here, such as 9 or 13, does nothing when tapped.
        switch (bean.getMsgType()){
            case 1:
                // For type 1 the remarks are first tried as JSON for a RemakrsBean. If that gives
                // null, the raw remarks decide: exactly "1" opens the personal page, and any other
                // value, null included, opens the new-friends screen.
                String remarks = bean.getRemarks();
                RemakrsBean bean1 = JsonUtils.jsonToObjectForFastJson(remarks,RemakrsBean.class);
                if (bean1 != null){
                    jumpToWallet(bean,bean1);
                }else{
                    if ("1".equals(remarks)) {
                        jumpPersonPage();
                    }else{
                        jumpNewFriends();
                    }
                }
                break;
            case 2:
            case 3:
            case 5:
                setApprovalView(bean);
                break;
            case 4:
                checkMessage(bean);
                break;
            case 6:
                setMsgNoticeView(bean);
                break;
            case 7:
                setChangePunchClockView(bean);
                break;
            case 8:
                startFilePreviewActivity(bean);
                break;
            case 10:
                jumpQuitTeamMemberList(bean);
                break;
            case 11:
                //认证状态
                jumpAuthenticationStatues(bean);
                break;
            case 12:
                //去认证
                jumpToAuthentication(bean);
                break;
            case 15:
                jumpToProject(bean);
                break;
            case 16:
                jumpToQuestion(bean);
                break;
            case 18:
            case 19:
            case 20:
                jumpToResign(bean);
                break;
            case 23:
                jumpToBadRecordReport(bean);
                break;
            case 24:
                jumpToSalaryReport(bean);
                break;
            case 25:
                jumpToTraining(bean);
                break;
            case 26:
                jumpToPersonTaxInfo(bean);
                break;
            case 28:
                jumpToExamMsg(bean);
                break;
            case 29:
                jumpToRecruit(bean);
                break;
            case 30:
                jumpToMsgDetail(bean,"msg_employee");
                break;
            case 31:
                jumpToMsgDetail(bean,"tag_library");
                break;
            case 32:
                jumpToMsgDetailV2(bean,"tag_alert_event");
                break;
            case 34:
                jumpToCustomApproveDetail(bean,"custom_approve_system_message");
                break;
            case 35:
                jumpInvoice(bean,"invoice");
                break;
        }
    }

    /**
     * Remarks are '#'-separated, with the id at index 4 and the approval type at index 5. For
     * "a#b#c#d#42#x", id is "42" and approvalType is "x". Too few parts or null remarks leave the
     * value as the empty string, since the exception is caught and logged.
     */
    private void setApprovalView(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        String remarks = bean.getRemarks();
        String id = "";
        try {
            id = remarks.split("#")[4];
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "setApprovalView id：数组越界!");
        }
        int intValue = bean.getMsgType();
        String url = bean.getUrl();
        String approvalType = "";
        try {
            approvalType = remarks.split("#")[5];
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "setApprovalView id：数组越界!");
        }
        Intent intent = new Intent();
        // The three contract-signing paths open WebContentFaceActivity; every other approval URL
        // opens WebContentActivity with the same extras.
        if (url.contains("contractReg/signIndex.html") || url.contains("contractReg/signContract.html") || url.contains("contractReg/cancelContract")) {
            intent.setClass(getContext(), WebContentFaceActivity.class);
        } else {
            intent.setClass(getContext(), WebContentActivity.class);
        }
        intent.putExtra("TAG", "my_approval");
        intent.putExtra("id", id);
        intent.putExtra("approvalType", approvalType);
        intent.putExtra("messageType", intValue);
        intent.putExtra("url", url);
        LogUtils.e("tag to2", url);
        startActivity(intent);
    }

    /**
     * The URL is prefixed with BASE_H5_URL so that Uri.parse yields a hierarchical URI whose query
     * parameters can be read. The values go into fields for the later callbacks.
     */
    private void checkMessage(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        String url = bean.getUrl();
        Uri uri = Uri.parse(Constant.BASE_H5_URL + url);
        String messageFlag = uri.getQueryParameter("messageFlag");
        shouldId = uri.getQueryParameter("shouldId");
        todayDate = uri.getQueryParameter("todayDate");
        attendanceId = uri.getQueryParameter("attendanceId");
        classType = uri.getQueryParameter("classType");
        // An empty or missing messageFlag opens the punch-clock page directly; "1" looks up an
        // approval example, "2" loads the attendance list, and any other value does nothing.
        if(TextUtils.isEmpty(messageFlag)){
            setPunchClockView(bean);
        }else{
            if(messageFlag.equals("1")){
                getExampleId(shouldId, todayDate);
            }else if(messageFlag.equals("2")){
                getAttendanceList(attendanceId);
            }
        }

    }

    /**
     * The reply lands in getExampleIdSuccess, which reads todayDate from the field set in
     * checkMessage.
     */
    private void getExampleId(String shouldId,String todayDate){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("shouldId", shouldId);
        map.put("todayDate", todayDate);
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        map = TokenManager.addTokens(map);
        systemNotifyPresenter.getExampleId(map);
    }

    private void getAttendanceList(String attendanceId){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        map.put("attendanceId", attendanceId);
        // This functionId is the same value checkEditClassPermission matches against, so the
        // request and the permission check refer to the same function.
        map.put("functionId", "2023121120001");
        map = TokenManager.addTokens(map);
        systemNotifyPresenter.getAttendanceList(map);
    }

    @Override
    public void getExampleIdSuccess(ExampleIdBean exampleIdBean) {
        // Starts from a fallback page built from todayDate; a non-null example id replaces it with
        // the approval detail page for that example.
        String approveDetailUrl = Constant.BASE_H5_URL + "attendanceApp/page/approval/application/LeakCardView.html?userInfoId="
                +UserDataUtil.getPersonaInfoBean().getId()
                +"&companyId="
                +UserDataUtil.getPersonaInfoBean().getCompanyId()
                +"&messageFlag=1"
                +"&messageDate="
                +todayDate
                +"&isFromAndroid=true";
        if(exampleIdBean != null){
            approveDetailUrl = Constant.BASE_H5_URL + "cloudApp/index.html#/approvalDetail"
                    +"?type="
                    +13
                    +"&exampleId="
                    +exampleIdBean.getExampleId()
                    +"&userInfoId="
                    +UserDataUtil.getPersonaInfoBean().getId()
                    +"&companyId="
                    +UserDataUtil.getPersonaInfoBean().getCompanyId()
                    +"&FromApprovalInduction=true"
                    +"&isShowBottom=false"
                    +"&isShowItem2=true"
                    +"&isFromAndroid=true";
        }
        setApproveDetail(approveDetailUrl);
    }

    @Override
    public void getAttendanceListSuccess(List<AttendanceListBean> attendanceListBean) {
        // The page opens only when the list is non-empty and the stored permissions grant the edit
        // operation; otherwise the no-permission toast shows.
        boolean hasClassEditPermission = checkEditClassPermission();
        if(attendanceListBean != null && attendanceListBean.size() > 0 && hasClassEditPermission){
            String approveDetailUrl = "";
            // classType comes from the clicked URL's query. "2" and "3" each pick a page; for any
            // other value the URL stays the empty string and is still passed on.
            if("2".equals(classType)){
                //排班
                approveDetailUrl = Constant.BASE_H5_URL + "attendanceApp/page/checkwork/GeneralSchedulingView.html"
                        +"?p=jijiyunios://SHOW_CROSS_SCREEN"
                        +"&userId="
                        +UserDataUtil.getPersonaInfoBean().getId()
                        +"&companyId="
                        +UserDataUtil.getPersonaInfoBean().getCompanyId()
                        +"&attendanceId="
                        +attendanceId
                        +"&messageFlag=2"
                        +"&isFromAndroid=true";
            }
            if("3".equals(classType)){
                //值班表
                approveDetailUrl = Constant.BASE_H5_URL + "attendanceApp/page/checkwork/SentryDutyView.html"
                        +"?p=jijiyunios://SHOW_CROSS_SCREEN"
                        +"&userId="
                        +UserDataUtil.getPersonaInfoBean().getId()
                        +"&companyId="
                        +UserDataUtil.getPersonaInfoBean().getCompanyId()
                        +"&attendanceId="
                        +attendanceId
                        +"&messageFlag=2"
                        +"&isFromAndroid=true";
            }
            setApproveDetail(approveDetailUrl);
        }else{
            ToastUtils.show("无排班权限");
        }

    }

    /**
     * Every approval-detail route built above opens WebContentActivity under the tag
     * "approve_detail_v2".
     */
    private void setApproveDetail(String url){
        Intent intent = new Intent();
        intent.putExtra("TAG", "approve_detail_v2");
        intent.putExtra("url", url);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    private void setPunchClockView(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        String url = bean.getUrl();
        // Only the attendance-confirmation page needs the permission check; any other punch-clock
        // URL opens without one.
        if (url.contains("AttendanceConfirmRootLevelList.html") && !hasAttendanceCheckPermission()) {
            ToastUtils.show("暂无考勤核对权限");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("TAG", "punch_clock");
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * Reads the cached permission JSON, parses it with Gson into PermissionsBean items, and
     * returns true when one item has the given menu id together with the given function id.
     * Missing or empty JSON returns false without parsing.
     */
    private boolean hasAttendanceCheckPermission() {
        String permissions = SPUtils.getInstance().getString("permissionJson", "");
        if (TextUtils.isEmpty(permissions)) {
            return false;
        }
        LogUtils.e(TAG, "hasAttendanceCheckPermission: " + permissions);
        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        List<PermissionsBean> list = new Gson().fromJson(permissions, type);
        for (PermissionsBean bean : list) {
            if (bean != null) {
                // Null list entries are skipped; the id fields are compared with equals called on
                // the bean's values, so those values must be non-null.
                boolean bool = bean.getMenuId().equals("2401d6c083bb20250711001");
                if (bool && bean.getFunctionId().equals("20250701001")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The notice URL and the remarks go out under their own keys, "notice_url" and
     * "msg_notice_id", not the "url" key the other routes use.
     */
    private void setMsgNoticeView(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "msg_notice");
        intent.putExtra("notice_url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        intent.putExtra("msg_notice_id", bean.getRemarks());
        startActivity(intent);
    }

    private void setChangePunchClockView(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        String remarks = bean.getRemarks();
        // Needs at least four '#'-separated parts; parts 2 and 3 become extra query text. For
        // "a#b#k=1#m=2" urlParams is "&k=1&m=2". Fewer parts, or no '#', open nothing.
        if(remarks.contains("#")){
            String[] split = remarks.split("#");
            if(split.length >= 4){
                String urlParams = "&"
                        +split[2]
                        +"&"
                        +split[3];
                Intent intent = new Intent();
                intent.putExtra("TAG", "punch_clock");
                intent.setClass(getContext(), WebContentActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("urlParams", urlParams);
                startActivity(intent);
            }
        }
    }

    private void startFilePreviewActivity(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        // The file URL is wrapped in a FileLink and sent as JSON under the "fileName" key.
        FilePreviewActivity.FileLink fileLink = new FilePreviewActivity.FileLink();
        fileLink.setFileLink(bean.getUrl());
        Intent intent = new Intent();
        intent.putExtra("fileName", JsonUtils.objectToJsonForFastJson(fileLink));
        intent.setClass(getContext(), FilePreviewActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转离职成员列表
     *
     * @param bean
     */
    private void jumpQuitTeamMemberList(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        // clickEffect 1 opens the URL from the message, prefixed with BASE_H5_URL, in a web page;
        // any other value opens the native list of members who left.
        if(bean.getClickEffect()==1){
            String url = bean.getUrl();
            url = Constant.BASE_H5_URL+url;
            Intent intent = new Intent();
            intent.putExtra("TAG", "msg_employee_info");
            intent.putExtra("url", url);
            intent.setClass(getContext(), WebContentActivity.class);
            startActivity(intent);
        }else{
            startActivity(new Intent(getContext(), QuitTeamActivity.class));
        }
    }

    /**
     * 跳转企业认证成功失败页面
     *
     * @param bean
     */
    private void jumpAuthenticationStatues(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        // The result code is the '#'-separated part at index 6 of the remarks. A missing part
        // leaves the empty string, which fails parseInt, so the method returns quietly.
        String remarks = bean.getRemarks();
        String remarkParam = "";
        try {
            remarkParam = remarks.split("#")[6];
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "setApprovalView id：数组越界!");
        }
        int auResult;
        try {
            auResult = Integer.parseInt(remarkParam);
        } catch (NumberFormatException e) {
            return;
        }
        // Only results 1 and 2 open the result screen; any other number does nothing.
        if (auResult == 1 || auResult == 2) {
            Intent intent = new Intent(getContext(), CompanyAuthenticationResultActivity.class);
            intent.putExtra("authenticationResult", auResult);
            startActivity(intent);
        }
    }

    /**
     * 跳转提交企业认证
     *
     * @param bean
     */
    private void jumpToAuthentication(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent(getContext(), CompanyAuthenticationOneActivity.class);
        // The message's dataId serves as the company id for the authentication flow.
        intent.putExtra("companyId", bean.getDataId());
        if (bean.getRemarks() != null && bean.getRemarks().contains("#")) {
            String[] array = bean.getRemarks().split("#");
            if (array != null && array.length > 1) {
                // The company name is read from the second '#' part, after its first ':'. For
                // "x#name:ABC" the extra is "ABC"; without a ':' the extra is left out.
                String companyNameString = array[1];
                if (companyNameString != null && companyNameString.contains(":")) {
                    String companyName = companyNameString.substring(companyNameString.indexOf(":") + 1);
                    intent.putExtra("companyName", companyName);
                }
            }
        }
        startActivity(intent);
    }

    /**
     * 跳转项目消息
     *
     * @param bean
     */
    private void jumpToProject(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "project_msg");
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转问题消息
     *
     * @param bean
     */
    private void jumpToQuestion(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "question_msg");
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转离职相关消息
     *
     * @param bean
     */
    private void jumpToResign(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "resign_msg");
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转不良记录报告
     *
     * @param bean
     */
    private void jumpToBadRecordReport(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        // Only the dataId is sent, with no URL or file name, unlike startFilePreviewActivity.
        intent.putExtra("dataId", bean.getDataId());
        intent.setClass(getContext(), FilePreviewActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转工资条消息
     *
     * @param bean
     */
    private void jumpToSalaryReport(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "salary_msg");
        String salaryUrl = bean.getUrl();
        // The url arrives with HTML-escaped ampersands, which are turned back into '&' so the
        // query splits correctly. For example, "a=1&amp;b=2" becomes "a=1&b=2". The pattern has no
        // regex metacharacters, so replaceAll acts as a literal replace.
        if (!TextUtils.isEmpty(salaryUrl) && salaryUrl.contains("&amp;")) {
            salaryUrl = salaryUrl.replaceAll("&amp;", "&");
        }
        intent.putExtra("url", salaryUrl);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转培训消息
     *
     * @param bean
     */
    private void jumpToTraining(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "training_msg");
        String trainingUrl = bean.getUrl();
        // Same '&amp;' unescaping as the salary report, so the web page gets a URL whose query
        // splits correctly.
        if (!TextUtils.isEmpty(trainingUrl) && trainingUrl.contains("&amp;")) {
            trainingUrl = trainingUrl.replaceAll("&amp;", "&");
        }
        intent.putExtra("url", trainingUrl);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转个税信息
     *
     * @param bean
     */
    private void jumpToPersonTaxInfo(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "person_tax_msg");
        String taxInfoUrl = bean.getUrl();
        // Same '&amp;' unescaping as the salary and training routes.
        if (!TextUtils.isEmpty(taxInfoUrl) && taxInfoUrl.contains("&amp;")) {
            taxInfoUrl = taxInfoUrl.replaceAll("&amp;", "&");
        }
        intent.putExtra("url", taxInfoUrl);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转考试消息
     *
     * @param bean
     */
    private void jumpToExamMsg(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "exam_msg");
        String examMsgUrl = bean.getUrl();
        // Same '&amp;' unescaping as the other report routes.
        if (!TextUtils.isEmpty(examMsgUrl) && examMsgUrl.contains("&amp;")) {
            examMsgUrl = examMsgUrl.replaceAll("&amp;", "&");
        }
        intent.putExtra("url", examMsgUrl);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转招聘
     *
     * @param bean
     */
    private void jumpToRecruit(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent(getContext(), WebContentActivity.class);
        intent.putExtra("TAG", "SHARE_RESUME");
        intent.putExtra("url", bean.getUrl());
        // Unlike the other routes, this one starts the web page with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shared by types 30 and 31; the caller's tag decides how WebContentActivity treats the page.
     */
    private void jumpToMsgDetail(SystemNotificationBean.NotifyListDTO.ListDTO bean,String tag) {
        Intent intent = new Intent();
        intent.putExtra("TAG", tag);
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * Used for type 32; builds the same intent as jumpToMsgDetail, with only the caller's tag
     * telling them apart.
     */
    private void jumpToMsgDetailV2(SystemNotificationBean.NotifyListDTO.ListDTO bean,String tag) {
        Intent intent = new Intent();
        intent.putExtra("TAG", tag);
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    //自定义审批
    private void jumpToCustomApproveDetail(SystemNotificationBean.NotifyListDTO.ListDTO bean,String tag) {
        Intent intent = new Intent();
        intent.putExtra("TAG", tag);
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    //跳转新的朋友
    private void jumpNewFriends() {
        startActivity(new Intent(getLifecycleActivity(), NewFriendActivity.class));
    }
    //跳转到个人主页
    private void jumpPersonPage() {
        PersonalPageActivity.startActivity(getLifecycleActivity());
    }

    /**
     * Opens the invoice page only when checkModulePermission finds the needed menu operation;
     * otherwise a toast tells the user to contact an administrator.
     */
    public void jumpInvoice(SystemNotificationBean.NotifyListDTO.ListDTO bean,String msgTag){
        //权限校验
        if (!checkModulePermission()){
            ToastUtils.show("暂无菜单权限，请联系管理员");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("TAG", msgTag);
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }


    //钱包导向
    public void jumpToWallet(SystemNotificationBean.NotifyListDTO.ListDTO bean,RemakrsBean remakrsBean){
        // A non-empty message from the remarks is shown as a toast whatever the type; only type 1
        // goes on to open the message URL with ACTION_VIEW.
        if (!TextUtils.isEmpty(remakrsBean.getMsg())){
            ToastUtils.show(remakrsBean.getMsg());
        }
        if (remakrsBean.getType()==1){
            // ACTION_VIEW leaves the URL to whatever app handles it, not the in-app web page.
            Uri uri = Uri.parse(bean.getUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * 刷新
     */
    public void refreshAuto(){
        // autoRefresh triggers the onRefresh listener set in initView, which reloads page 1.
        mBinding.smartRefreshLayout.autoRefresh();
    }

    /**
     * 判断是否有菜单权限
     */
    private boolean checkModulePermission() {
        String permissions = SPUtils.getInstance().getString("permissionJson", "");
        if (TextUtils.isEmpty(permissions)) {
            return false;
        }
        LogUtils.e(TAG, "checkModulePermission: " + permissions);
        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        List<PermissionsBean> list = new Gson().fromJson(permissions, type);
        for (PermissionsBean bean : list) {
            if (bean != null) {
                boolean b1 = bean.getMenuId().equals("103");
                if (b1 && bean.getFunctionId().equals("2019090901")) {
                    List<PermissionsBean.MenuOprBean> oprBeans = bean.getMenuOpr();
                    // menuOpr is iterated directly, so a matching entry must carry a non-null
                    // operation list.
                    for (PermissionsBean.MenuOprBean oprBean : oprBeans) {
                        if (oprBean.getId().equals("2019090909")) {
                            return true;
                        }
                    }
                }
            }

        }
        return false;
    }

    /**
     * Same shape as checkModulePermission, for a different menu, function and operation;
     * getAttendanceListSuccess uses it to decide whether the scheduling page may open.
     */
    private boolean checkEditClassPermission(){
        String permissions = SPUtils.getInstance().getString("permissionJson", "");
        if (TextUtils.isEmpty(permissions)) {
            return false;
        }
        LogUtils.e(TAG, "checkModulePermission: " + permissions);
        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        List<PermissionsBean> list = new Gson().fromJson(permissions, type);
        for (PermissionsBean bean : list) {
            if (bean != null) {
                boolean b1 = bean.getMenuId().equals("112");
                if (b1 && bean.getFunctionId().equals("2023121120001")) {
                    List<PermissionsBean.MenuOprBean> oprBeans = bean.getMenuOpr();
                    for (PermissionsBean.MenuOprBean oprBean : oprBeans) {
                        if (oprBean.getId().equals("2023121130008")) {
                            return true;
                        }
                    }
                }
            }

        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        // Only end events sent from a HomeFragment are handled, and only for beans this fragment
        // tagged with fragmentPosition 1 in OnItemClick, so another fragment's switch request does
        // not open a message here.
        if (eventBean.getFragment() instanceof HomeFragment) {
            if(eventBean.getActionStatus() == EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_END){
                Object bean = eventBean.getObjectBean();
                if(bean instanceof SystemNotificationBean.NotifyListDTO.ListDTO){
                    SystemNotificationBean.NotifyListDTO.ListDTO typeBean = (SystemNotificationBean.NotifyListDTO.ListDTO)bean;
                    if(typeBean.getFragmentPosition()==1){
                        NetworkProgressUtil.dismissProgress();
                        // Handles the message directly, without the company check in OnItemClick,
                        // so the dialog does not come up a second time.
                        handleSwitchMessage(typeBean);
                    }
                }
            }
        }
    }
}
