/*
 * Shows a paged list of system to-do notifications and opens the screen that each one points to.
 * When lazyInit runs, it asks the presenter for the to-do types, takes the first type as the
 * filter, and loads page 1. Pull-to-refresh reloads from page 1 and load-more appends the next
 * page, so both paths share the page field. Tapping an item either dispatches on its msgType
 * straight away or, for a message from another company, asks the user and posts a company-change
 * event on EventBus, then dispatches once HomeFragment posts the matching end event. Each dispatch
 * builds an Intent, mostly for WebContentActivity, from the item's URL, remarks or data id.
 */
package com.evlaro.android.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.databinding.FragmentSysToDoBinding;
import com.evlaro.android.mvp.contract.SystemToDoContract;
import com.evlaro.android.mvp.presenter.SystemToDoPresenter;
import com.evlaro.android.ui.activity.CompanyAuthenticationOneActivity;
import com.evlaro.android.ui.activity.CompanyAuthenticationResultActivity;
import com.evlaro.android.ui.activity.FilePreviewActivity;
import com.evlaro.android.ui.activity.NewFriendActivity;
import com.evlaro.android.ui.activity.QuitTeamActivity;
import com.evlaro.android.ui.activity.SystemNotificationListActivity;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.ui.activity.WebContentFaceActivity;
import com.evlaro.android.ui.adapter.MessageToDoAdapter;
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

/**
 * 系统-待办
 */
public class SysToDoFragment extends BaseFragment<FragmentSysToDoBinding> implements SystemToDoContract.View, MessageToDoAdapter.OnItemClickListener {

    private static final String TAG = "SysToDoFragment";
    /**
     * Rows shown by the adapter; this list is handed to MessageToDoAdapter in initList, and the
     * success callbacks clear it or append to it before calling notifyDataSetChanged.
     */
    List<SystemNotificationBean.NotifyListDTO.ListDTO> dataList = new ArrayList<>();
    private MessageToDoAdapter messageToDoAdapter;
    private SystemToDoPresenter systemToDoPresenter;
    List<SystemNotificationTypeBean> sysToDoTypes;
    /**
     * Next page to request, counted from 1; a refresh resets it to 1 and every non-empty response
     * moves it forward by one.
     */
    private int page = 1;//当前页
    private int limit = 8;//每页数量
    public int currentTypeValue;

    public static SysToDoFragment newInstance() {
        return new SysToDoFragment();
    }

    @Override
    public FragmentSysToDoBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered guard keeps register from being called a second time when the binding
        // is inflated again for the same fragment instance, because EventBus rejects a duplicate
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sys_to_do, container, false);
    }

    @Override
    public void initPresenter() {
        systemToDoPresenter = new SystemToDoPresenter(this);

    }

    @Override
    public void initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes through getSysToDoList, which resets page to 1, so the list is
                // rebuilt from the start and not appended.
                getSysToDoList();
            }
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page value, which the last successful load already
                // advanced.
                loadMoreSysToDoList();
            }
        });
    }

    @Override
    public void lazyInit() {
        // The adapter must exist before the type request is sent, because the chain it starts ends
        // in getSysToDoListSuccess, which calls notifyDataSetChanged on messageToDoAdapter.
        initList();
        findSysToDoType();
    }

    private void initList() {
        // The adapter gets dataList itself, so later clear and addAll calls on that list are what
        // the adapter shows after notifyDataSetChanged.
        messageToDoAdapter = new MessageToDoAdapter(getLifecycleActivity(), dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        messageToDoAdapter.setOnItemClickListener(this);
        mBinding.recyclerview.setAdapter(messageToDoAdapter);
    }

    private void findSysToDoType() {
        // The type request carries only what TokenManager.addTokens puts into an empty map; the
        // answer comes back in findSysToDoTypeSuccess.
        HashMap<String, String> hashMap = TokenManager.addTokens(new HashMap<>());
        systemToDoPresenter.findSysToDoType(hashMap);
    }

    /**
     * Public entry that restarts paging. The request asks for page 1 with 8 items of the current
     * type for the user's id and company id, and the result arrives in getSysToDoListSuccess.
     */
    public void getSysToDoList() {
        page = 1;
        HashMap<String, String> networkParameter = new HashMap<>();
        networkParameter.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        networkParameter.put("pageNum", page + "");
        networkParameter.put("pageSize", limit + "");
        networkParameter.put("toDoSysNotifyType", currentTypeValue + "");
        networkParameter.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        HashMap<String, String> hashMap = TokenManager.addTokens(networkParameter);
        systemToDoPresenter.getSysToDoList(hashMap);
    }

    /**
     * Builds the same parameters as getSysToDoList but keeps page unchanged. For example, after a
     * first load of page 1 the field holds 2, so this asks for items 9 to 16.
     */
    private void loadMoreSysToDoList() {
        HashMap<String, String> networkParameter = new HashMap<>();
        networkParameter.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        networkParameter.put("pageNum", page + "");
        networkParameter.put("pageSize", limit + "");
        networkParameter.put("toDoSysNotifyType", currentTypeValue + "");
        networkParameter.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        HashMap<String, String> hashMap = TokenManager.addTokens(networkParameter);
        systemToDoPresenter.loadMoreSysToDoList(hashMap);
    }

    @Override
    public void failure() {

    }

    @Override
    public void findSysToDoTypeSuccess(List<SystemNotificationTypeBean> systemNotificationTypeBeans) {
        sysToDoTypes = systemNotificationTypeBeans;
        // Reads element 0 without a size check, so the presenter must return at least one type
        // here. That type becomes the active filter before the first list load starts.
        currentTypeValue = systemNotificationTypeBeans.get(0).getTypeValue();
        getSysToDoList();
    }

    @Override
    public void getSysToDoListSuccess(SystemNotificationBean systemNotificationBean) {
        // Stops the pull-to-refresh animation first, so it ends even when the returned list is
        // empty.
        mBinding.smartRefreshLayout.finishRefresh();
        List<SystemNotificationBean.NotifyListDTO.ListDTO> newList = systemNotificationBean.getNotifyList().getList();
        // A refresh replaces the rows: clear runs before the null check, so a null list from the
        // server leaves the screen empty rather than showing stale rows.
        dataList.clear();
        if (newList != null) {
            dataList.addAll(newList);
        }
        // The empty-state image shows when the list is null or has no items. Otherwise it is made
        // INVISIBLE, which still keeps its layout space.
        if (newList == null || newList.size() == 0) {
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivEmpty.setVisibility(View.INVISIBLE);
        }
        // Puts messageToDoAdapter back on the RecyclerView if some other adapter has replaced it,
        // so the notify call below reaches the view on screen.
        if (!(mBinding.recyclerview.getAdapter() instanceof MessageToDoAdapter)) {
            mBinding.recyclerview.setAdapter(messageToDoAdapter);
        }
        messageToDoAdapter.notifyDataSetChanged();
        // After page 1 loads, page becomes 2, which load-more then requests.
        page++;

        //设置系统消息未读数
        FragmentActivity activity = getLifecycleActivity();
        // The unread count shown on the host badge stays at 0 unless a response is present.
        int total = 0;
        if (systemNotificationBean != null){
            total  = systemNotificationBean.getAllSysNotifyCount();
            // Caps the badge count at 99; for example, a server count of 150 is logged and shown
            // as 99.
            if(total>99){
                Log.e("SystemTodoFragment","total > 99");
                total = 99;
            }
        }
        // The host must be a SystemNotificationListActivity, because the activity is cast to it
        // without a type check. The null check covers a fragment that is no longer attached.
        if (activity != null){
            ((SystemNotificationListActivity) activity).setSystemTodoNum(total);
        }
    }

    @Override
    public void loadMoreSysToDoListSuccess(SystemNotificationBean systemNotificationBean) {
        List<SystemNotificationBean.NotifyListDTO.ListDTO> newList = systemNotificationBean.getNotifyList().getList();
        // Only a non-empty page advances page and redraws. An empty or null page shows a toast and
        // leaves page unchanged, so the next load-more asks for the same page again.
        if (newList != null && newList.size() > 0) {
            dataList.addAll(newList);
            messageToDoAdapter.notifyDataSetChanged();
            page++;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }
        // finishLoadMore runs on both branches so the footer spinner always stops after a
        // response.
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    //点击跳转 如果不是当前公司
    @Override
    public void OnItemClick(SystemNotificationBean.NotifyListDTO.ListDTO bean) {


        // Compares the logged-in user's current company with the company that sent the message. If
        // either id is null, the message is treated as belonging to the current company.
        String currentCompanyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        String messageCompanyId = bean.getCompanyId();
        String messageCompanyName = bean.getCompanyName();
        // msgType picks the target screen in handleSwitchMessage. Types 1 and 13 skip the company
        // check entirely.
        int messageTypeValue = bean.getMsgType();

        //是当前公司  或类型为新朋友
        if (currentCompanyId == null || messageCompanyId == null || currentCompanyId.equals(messageCompanyId)
                || (messageTypeValue == 1 || messageTypeValue == 13)) {
            // Dispatches at once with no company switch. A type that has no case in
            // handleSwitchMessage, such as 13, reaches its default branch and opens nothing.
            handleSwitchMessage(bean);
            return;
        }


        //不是当前公司
        CommonDialogUtil.newInstance().showCommonDialog(getLifecycleActivity(),
                "温馨提示",
                "当前消息来自" + messageCompanyName + "，是否切换公司查看",
                new CommonDialogUtil.OnButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(Dialog dialog) {
                        // Declining only closes the dialog, so the message is not opened.
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightButtonClick(Dialog dialog) {
                        dialog.dismiss();
                        //切换公司  通知HomeFragment 切换公司
                        bean.setFragmentPosition(2);
                        // Posts the start event with this fragment as the source. EventBus also
                        // delivers it to this fragment's own onEvent, which drops it because the
                        // source is not a HomeFragment.
                        EventBus.getDefault().post(new EventBean(SysToDoFragment.this
                                , EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_START, bean));
                        //拨后续事件都发送到EventBean eventBean这个方法里 所以干脆自带一个转圈弹框，方法的完毕由他们执行
                        NetworkProgressUtil.showProgress(getLifecycleActivity());
                    }
                });
    }

    /**
     * 根据类型做出反应
     *
     * @param bean 消息实体类
     */
    private void handleSwitchMessage(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        // Maps each msgType to a target screen. Types 2, 3 and 5 share the approval view, and 18
        // to 20 share the resign page. Any value without a case does nothing.
        switch (bean.getMsgType()) {
            case 1://新朋友
                jumpNewFriends();
                break;
            case 2://审批信息
                setApprovalView(bean);
                break;
            case 3://审批信息
                setApprovalView(bean);
                break;
            case 4://打卡信息
                setPunchClockView(bean);
                break;
            case 5://审批信息
                setApprovalView(bean);
                break;
            case 6://公告
                setMsgNoticeView(bean);
                break;
            case 7://更改报告更改打卡
                setChangePunchClockView(bean);
                break;
            case 8:  //c查看文件预览
                startFilePreviewActivity(bean);
                break;
            case 10: //自动退出团队成员的列表
                jumpQuitTeamMemberList(bean);
                break;
            case 11://企业认证结果
                jumpAuthenticationStatues(bean);
                break;
            case 12://企业认证
                jumpToAuthentication(bean);
                break;
            case 15://项目汇报问答的问  详情
                jumpToProject(bean);
                break;
            case 16://项目汇报问答的问   答复汇报
                jumpToQuestion(bean);
                break;
            case 18://员工离职的消息通知
            case 19://员工离职的知会消息通知
            case 20://员工离职的通知 已交接
                jumpToResign(bean);

                break;
            case 23://举报上报 别人呢来通知我-- 通知需要业务填   员工档案信息待填写 不走审批的那种
                jumpToBadRecordReport(bean);
                break;
            case 24://汇报草稿提醒消息  每月月初提示  用户补充工资汇报
                jumpToSalaryReport(bean);
                break;
            case 25://培训考核，申请， 通知，反馈，评价
                jumpToTraining(bean);
                break;
            case 26://个税的消息
                jumpToPersonTaxInfo(bean);
                break;
            case 28://考试消息
                jumpToExamMsg(bean);
                break;
            case 29://招聘消息
                jumpToRecruit(bean);
                break;
            case 30://通讯录公告
                jumpToMsgDetail(bean, "msg_employee");
                break;
            case 31://标签库公告
                jumpToMsgDetail(bean, "tag_library");
                break;
            case 34://通用需要跳转审批流集合
                jumpToCustomApproveDetail(bean, "custom_approve_system_message");
                break;
            case 35://发票
                jumpInvoice(bean, "invoice");
                break;
            default:
                break;
        }
    }


    /**
     * 跳转新朋友
     */
    private void jumpNewFriends() {
        // New friend messages open NewFriendActivity and pass nothing from the bean.
        startActivity(new Intent(getLifecycleActivity(), NewFriendActivity.class));
    }

    /**
     * 审批信息
     */
    private void setApprovalView(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        String remark = bean.getRemarks();//remark=审批名称#审批人name#申请时间(格式如：2019-02-16 13:26:59)#审批状态(0：审批中、1：审批成功、2：审批拒绝、3：待审批)#applyId#approveType
//    approveType:(1：加班申请（加班前）、2：加班申请（加班后）、3：加班申请（特殊情况）、4：出差申请、5：离职申请、6：转正申请、7：请假申请、8：外出申请、9：入职申请、10：调岗申请、11：费用申请、12：合同申请、13：调休申请、14：工作报告)；
        String id = "";
        try {
            // Field 4 of the '#'-separated remarks holds the apply id. Remarks with fewer fields
            // throw inside the try, so id stays "". For example, "A#B#t#0#77#7" gives id "77".
            id = remark.split("#")[4];
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("SysToDoFragment", "setApprovalView id：数组越界!");
        }
        // The message type is read from msgType instead of being parsed from the remarks, and it
        // is sent as messageType.
        int itemType = bean.getMsgType();//直接获取是哪种审批 免去字段存取错误的问题
        String url = bean.getUrl();//webView显示的地址
        String approvalType = "";//审批类型
        try {
            // Field 5 holds the approval type, and a short string leaves it "". With the example
            // above it is "7".
            approvalType = remark.split("#")[5];
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("SysToDoFragment", "setApprovalView id：数组越界!");
        }
        //"contractReg/cancelContract.html" 解除合同的审批详情
        Intent intent = new Intent();
        // url is dereferenced here without a null check, so approval messages need a URL. Contract
        // signing and cancel pages open in WebContentFaceActivity, and every other approval page
        // opens in WebContentActivity.
        if (url.contains("contractReg/signIndex.html") || url.contains("contractReg/signContract.html")
                || url.contains("contractReg/cancelContract")) {//电子合同
            intent.setClass(getContext(), WebContentFaceActivity.class);

        } else {
            intent.setClass(getContext(), WebContentActivity.class);
        }
        // Every approval type uses the tag "my_approval". The id, approvalType and messageType
        // extras tell the web screen which detail to load.
        intent.putExtra("TAG", "my_approval");
        intent.putExtra("id", id);//审批详情接口 需要使用
        intent.putExtra("approvalType", approvalType);//审批详情执行的方法 需要根据 审批type
        intent.putExtra("messageType", itemType);//审批入口类型分发
        intent.putExtra("url", url);
        LogUtils.e("tag to2", url);
        startActivity(intent);


    }

    /**
     * 打卡信息
     */
    private void setPunchClockView(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        // Punch-clock messages pass the URL unchanged under the tag "punch_clock", with no extra
        // parameters.
        intent.putExtra("TAG", "punch_clock");
        intent.putExtra("url", bean.getUrl());//打卡信息的URl
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 公告消息
     */
    private void setMsgNoticeView(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "msg_notice");
        intent.setClass(getContext(), WebContentActivity.class);
        // Notices send their URL under "notice_url", and the full remarks string goes in as the
        // notice id.
        intent.putExtra("notice_url", bean.getUrl());
        intent.putExtra("msg_notice_id", bean.getRemarks());
        startActivity(intent);


    }

    /**
     * 更改打卡
     */
    private void setChangePunchClockView(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        String remark = bean.getRemarks();//remark=审批人name#打卡月份（yyyy-MM）#部门id#用户id
        // Needs the '#' separator and at least four fields. Otherwise no screen opens and the tap
        // does nothing.
        if (remark.contains("#")) {
            String[] remarkTxt = remark.split("#");
            if (remarkTxt.length >= 4) {
                // Builds the query suffix from the department and user fields. For example,
                // remarks "n#m#d1#u9" give "&d1&u9", which goes in the urlParams extra next to the
                // base URL.
                String parms = "&" + remarkTxt[2] + "&" + remarkTxt[3];
                //启动web页面 打卡H5页面
                Intent intent = new Intent();
                // Uses the same "punch_clock" tag as setPunchClockView. The two screens differ
                // only in the extra urlParams.
                intent.putExtra("TAG", "punch_clock");
                intent.setClass(getContext(), WebContentActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("urlParams", parms);//增加参数

                startActivity(intent);
            }
        }

    }

    /**
     * 跳转到文件预览界面
     */
    private void startFilePreviewActivity(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        //跳转到文件预览
        FilePreviewActivity.FileLink fileLinks = new FilePreviewActivity.FileLink();
        // The file URL is wrapped in a FileLink object and serialised to JSON. The preview screen
        // receives that JSON under the "fileName" key and not a bare URL.
        fileLinks.setFileLink(bean.getUrl());
        Intent intent = new Intent();
        intent.putExtra("fileName", JsonUtils.objectToJsonForFastJson(fileLinks));
        intent.setClass(getContext(), FilePreviewActivity.class);
        startActivity(intent);
    }

    /**
     * 自动退出团队成员的列表
     */
    private void jumpQuitTeamMemberList(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        // The bean is not read here, because the quit-team screen opens with no extras.
        Intent intent = new Intent(getContext(), QuitTeamActivity.class);
        startActivity(intent);


    }


    /**
     * 企业认证结果
     *
     * @param bean
     */
    private void jumpAuthenticationStatues(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        String remark = bean.getRemarks();
        int state = 0;
        try {
            // The state is the seventh '#'-separated field of the remarks. A missing field or a
            // non-numeric value is caught and leaves state at 0.
            String stateTxt = remark.split("#")[6];
            state = Integer.parseInt(stateTxt);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("SysToDoFragment", "setApprovalView id：数组越界!");
        }


        // Only states 1 and 2 open the result screen. Any other value, including the fallback 0,
        // opens nothing.
        if (state == 1 || state == 2) {//1成功 2拒绝
            Intent intent = new Intent(getContext(), CompanyAuthenticationResultActivity.class);
            intent.putExtra("authenticationResult", state);
            startActivity(intent);
        }

    }


    /**
     * 企业认证
     *
     * @param bean
     */
    private void jumpToAuthentication(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        // dataId carries the company id for authentication messages.
        String companyId = bean.getDataId();
        Intent intent = new Intent(getContext(), CompanyAuthenticationOneActivity.class);
        //直接跳转到第一个认证页面将参数携带过去
        intent.putExtra("companyId", companyId);
        //  传过来的公司名 格式不对 需要提取一下
        if (bean.getRemarks() != null && bean.getRemarks().contains("#")) {
            // The company name comes from the second field, after its first ':'. For example,
            // remarks "x#label:ABC" give companyName "ABC". If there is no ':' in that field, the
            // extra is simply left out.
            String[] temp = bean.getRemarks().split("#");
            if (temp != null && temp.length > 1) {
                String nameStr = temp[1];
                if (nameStr != null && nameStr.contains(":")) {
                    nameStr = nameStr.substring(nameStr.indexOf(":") + 1);
                    intent.putExtra("companyName", nameStr);
                }
            }
        }


        // The screen opens whether or not a company name was found.
        startActivity(intent);
    }


    /**
     * 跳转到项目汇报的回答
     */
    private void jumpToProject(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        // The project question detail and the reply page below differ only in their TAG,
        // "project_msg" versus "question_msg".
        intent.putExtra("TAG", "project_msg");
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到问答答复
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
     * 跳转到员工离职的消息确认 详情
     * 目前条目是有三种跳入
     * 一种是审批返回消息
     * 两种是webContentActivity内跳转
     */
    private void jumpToResign(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        // Types 18, 19 and 20 all land here with the same "resign_msg" tag. The URL decides which
        // page WebContentActivity shows.
        intent.putExtra("TAG", "resign_msg");
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到举报上报
     */
    private void jumpToBadRecordReport(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        // The report screen gets only the data id, with no URL and no TAG.
        intent.putExtra("dataId", bean.getDataId());
        intent.setClass(getContext(), FilePreviewActivity.class);
        startActivity(intent);
    }


    /**
     * 跳转到汇报草稿提醒消息
     */
    private void jumpToSalaryReport(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        intent.putExtra("TAG", "salary_msg");
        //  &&url的问题
        String url = bean.getUrl();
        // Turns HTML-escaped ampersands back into real query separators. For example,
        // "a=1&amp;b=2" becomes "a=1&b=2". The pattern has no regex metacharacters, so replaceAll
        // matches it literally.
        if(!TextUtils.isEmpty(url)&&url.contains("&amp;")){
            url = url.replaceAll("&amp;","&");
        }

        intent.putExtra("url",  url);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到培训考核，申请， 通知，反馈，评价
     */
    private void jumpToTraining(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        // Applies the same &amp; unescaping as jumpToSalaryReport before passing the URL, under
        // the tag "training_msg".
        intent.putExtra("TAG", "training_msg");
        //  &&url的问题
        String url = bean.getUrl();
        if(!TextUtils.isEmpty(url)&&url.contains("&amp;")){
            url = url.replaceAll("&amp;","&");
        }
        intent.putExtra("url",  url);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }





    /**
     * 跳转到个税的消息內容
     */
    private void jumpToPersonTaxInfo(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        // Uses the same URL unescaping as jumpToSalaryReport, with the tag "person_tax_msg".
        intent.putExtra("TAG", "person_tax_msg");
        //  &&url的问题
        String url = bean.getUrl();
        if(!TextUtils.isEmpty(url)&&url.contains("&amp;")){
            url = url.replaceAll("&amp;","&");
        }
        intent.putExtra("url",  url);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到考试消息
     */
    private void jumpToExamMsg(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent();
        // Uses the same URL unescaping as jumpToSalaryReport, with the tag "exam_msg".
        intent.putExtra("TAG", "exam_msg");
        //  &&url的问题
        String url = bean.getUrl();
        if(!TextUtils.isEmpty(url)&&url.contains("&amp;")){
            url = url.replaceAll("&amp;","&");
        }
        intent.putExtra("url",  url);
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }


    /**
     * 跳转到招聘消息
     */
    private void jumpToRecruit(SystemNotificationBean.NotifyListDTO.ListDTO bean) {
        Intent intent = new Intent(getContext(), WebContentActivity.class);
        intent.putExtra("TAG", "SHARE_RESUME");
        intent.putExtra("url", bean.getUrl());
        // This is the only jump that sets FLAG_ACTIVITY_NEW_TASK, so the recruit page starts in
        // its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 跳转到通讯录公告
     */
    private void jumpToMsgDetail(SystemNotificationBean.NotifyListDTO.ListDTO bean, String msgTag) {
        // Shared by types 30 and 31; the msgTag argument ("msg_employee" or "tag_library") is the
        // only thing that differs.
        Intent intent = new Intent();
        intent.putExtra("TAG", msgTag);
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到通用审批消息集合
     */
    private void jumpToCustomApproveDetail(SystemNotificationBean.NotifyListDTO.ListDTO bean, String msgTag) {
        // Opens the generic approval page for type 34. The caller passes
        // "custom_approve_system_message" as the tag.
        Intent intent = new Intent();
        intent.putExtra("TAG", msgTag);
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);

    }

    /**
     * 跳转到发票详情
     */
    public void jumpInvoice(SystemNotificationBean.NotifyListDTO.ListDTO bean, String msgTag) {

        // Invoices open only when the cached permissions grant the invoice operation. Without it,
        // a toast is shown and no screen starts.
        if(!checkModulePermission()){
            ToastUtils.show("暂无菜单权限，请联系管理员");
            return ;
        }

        Intent intent = new Intent();
        intent.putExtra("TAG", msgTag);
        intent.putExtra("url", bean.getUrl());
        intent.setClass(getContext(), WebContentActivity.class);
        startActivity(intent);
    }

    private boolean checkModulePermission() {

        // Permissions come from the JSON cached in SPUtils under "permissionJson". When nothing is
        // cached, access is denied without parsing.
        String permissionJson = SPUtils.getInstance().getString("permissionJson", "");
        if (TextUtils.isEmpty(permissionJson)) {
           return false;
        }

        LogUtils.e(TAG, "checkModulePermission: "+permissionJson );
        Type jsonType = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        Gson gson = new Gson();
        // Gson rebuilds the list of PermissionsBean from the cached JSON through the TypeToken.
        List<PermissionsBean> permissionsBeans = gson.fromJson(permissionJson, jsonType);
        // Returns true at the first matching operation inside the matching menu and function
        // entry. It returns false when no entry matches.
        for (PermissionsBean permissionsBean : permissionsBeans) {
            //103 业务协同 2019090901 待办任务 2019090909 发票查看分发权限
            if (permissionsBean!=null&&permissionsBean.getMenuId().equals("103") && permissionsBean.getFunctionId().equals("2019090901")) {
                List<PermissionsBean.MenuOprBean> menuOpr = permissionsBean.getMenuOpr();
                for (PermissionsBean.MenuOprBean menuOprBean : menuOpr) {
                    if (menuOprBean.getId().equals("2019090909")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Runs on the main thread, because the matching branch dismisses a dialog and starts
     * activities.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        // Only events whose source is a HomeFragment are handled. This also drops the start event
        // that this fragment posts itself.
        if (!(eventBean.getFragment() instanceof HomeFragment)) {
            return;
        }
        switch (eventBean.getActionStatus()) {
            //如果切换公司完成 跳入对应页面
            case NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_END:
                //数据判定
                Object dataBean = eventBean.getObjectBean();
                // The payload must be the message bean. fragmentPosition 2 confirms that this
                // fragment started the switch, so the progress dialog is closed and the original
                // tap is dispatched now that the company has changed.
                if (dataBean instanceof SystemNotificationBean.NotifyListDTO.ListDTO) {
                    SystemNotificationBean.NotifyListDTO.ListDTO messageBean = (SystemNotificationBean.NotifyListDTO.ListDTO) dataBean;
                    if (messageBean.getFragmentPosition() == 2) {
                        //关闭菊花动画
                        NetworkProgressUtil.dismissProgress();
                        handleSwitchMessage(messageBean);
                    }
                }
                break;
            default:
                break;
        }

    }

}
