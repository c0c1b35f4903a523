/*
 * Drives the work-cloud tab. On its lazy first load it shows the cached module list, then asks the
 * presenter for the module list, watermark settings, company list, user permissions and message
 * counts, each as a parameter map with tokens added by TokenManager. The presenter answers through
 * the ThreeFragmentContract.View callbacks below, which update the binding, shared preferences and
 * the shared dataList rendered by AppsOneAdapter. Most requests and shortcut entries need a
 * non-empty companyId, set by initData and updateCompanySuccess from the stored profile. Picking
 * another company in the popup calls updateCompany, whose success re-runs the per-company requests
 * and posts a ChangeCompanyEvent; EventBean messages from other screens trigger refreshes, avatar
 * updates or a deferred permission re-check tied to onResume.
 */
package com.evlaro.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.MsgNumberBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.bean.event.ChangeCompanyEvent;
import com.evlaro.android.databinding.FragmentThreeBinding;
import com.evlaro.android.mvp.contract.ThreeFragmentContract;
import com.evlaro.android.mvp.presenter.ThreeFragmentPresenter;
import com.evlaro.android.sitepatrol.entry.SitePatrolEntryHelper;
import com.evlaro.android.sitepatrol.model.FencePermissionBody;
import com.evlaro.android.ui.activity.AddCommonUseActivity;
import com.evlaro.android.ui.activity.AddContactsActivity;
import com.evlaro.android.ui.activity.ChooseChatMemberActivity;
import com.evlaro.android.ui.activity.CreateGroupChatActivity;
import com.evlaro.android.ui.activity.CustomCaptureActivity;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.PersonalPageActivity;
import com.evlaro.android.ui.activity.PersonalSettingActivity;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.ui.activity.WorkCircleActivity;
import com.evlaro.android.ui.activity.WorkCloudSearchActivity;
import com.evlaro.android.ui.adapter.AppsOneAdapter;
import com.evlaro.android.ui.adapter.CompanyChooseAdapter;
import com.evlaro.android.ui.dialog.MorePopWindow;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.IOCacheUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TestCompanyAccountCheck;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.WaterMarkDrawable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves both as the presenter's view and as the click listener of the company chooser list, so
 * taps in the popup come back to onItemClick.
 */
public class WorkCloudFragment extends BaseFragment<FragmentThreeBinding> implements ThreeFragmentContract.View, CompanyChooseAdapter.OnItemClickListener {

    private static final String TAG = "ThreeFragment";
    private ThreeFragmentPresenter threeFragmentPresenter;
    private AppsOneAdapter appsOneAdapter;
    private CompanyChooseAdapter companyChooseAdapter;
    /**
     * Shared module list. refreshUI clears and refills this same instance instead of replacing it.
     * It is the list handed to each new AppsOneAdapter and to the search screen.
     */
    ArrayList<WorkCloudModeBean.ServiceModelsDTO> dataList = new ArrayList<>();
    /**
     * Last company list from getMyCompanySuccess; null until the first response arrives, and the
     * switch popup opens only when it holds two or more entries.
     */
    private List<MyCompanyListBean> myCompanyListBeanList;
    /**
     * Current company id, or an empty string when the profile or its company is missing; in that
     * case most requests and the shortcut entries show the join-or-create-a-team toast instead.
     */
    private String companyId;
    private PopupWindow popupWindow;
    /**
     * True between onResume and onPause; onEvent uses it to decide whether a permission change is
     * handled at once or left for the next resume.
     */
    public boolean isOnResume = false;
    /**
     * Pending permission-change flag, set by onEvent and cleared by whichever of onEvent or
     * onResume runs checkModulePermission.
     */
    public boolean needCheckPermission = false;
    /**
     * Single background thread for the blocking fence lookup in getModelServiceSuccess, so lookups
     * run one at a time off the main thread; onDestroy shuts it down.
     */
    private final ExecutorService sitePatrolExecutor = Executors.newSingleThreadExecutor();
    private final ApiService apiService = RetrofitUtil.getService(ApiService.class);
    private final SitePatrolEntryHelper sitePatrolEntryHelper = new SitePatrolEntryHelper();

    public static WorkCloudFragment newInstance() {
        return new WorkCloudFragment();
    }

    @Override
    public FragmentThreeBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered check keeps a re-created view from registering a second time, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return DataBindingUtil.inflate(inflater, R.layout.fragment_three, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;
        // A change flagged while paused is handled here, but only after the first resume. The
        // first resume only sets the inherited hasInitChildOnResume flag and drops any pending
        // flag, so no re-check runs then. E.g. event while paused sets the flag, and the next
        // later onResume clears it and calls checkModulePermission.
        if (needCheckPermission && hasInitChildOnResume) {
            needCheckPermission = false;
            checkModulePermission();
        }
        if (!hasInitChildOnResume) {
            hasInitChildOnResume = true;
            needCheckPermission = false;
        }
        Log.e(TAG, "onResume: ");
    }

    @Override
    public void initPresenter() {
        threeFragmentPresenter = new ThreeFragmentPresenter(this);
    }

    @Override
    public void initView() {
        // Whether the service section shows comes from UIConfigUtils under the key "10047"; when
        // hidden it uses GONE, so the section takes no space.
        boolean isHide = UIConfigUtils.isViewHidden(requireContext(), "10047");
        mBinding.llService.setVisibility(isHide ? View.GONE : View.VISIBLE);

        mBinding.llMyApproval.setOnClickListener(view -> {
            myApproval();
        });
        mBinding.llDoSomething.setOnClickListener(view -> {
            doSomeThing();
        });
        mBinding.llNoRead.setOnClickListener(view -> {
            noReadMessage();
        });
        mBinding.llCompany.setOnClickListener(view -> {
            showCompanyListPopup();
        });
        //下拉刷新
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        // initApps and initData run before the network calls, so the requests see a fresh adapter
        // and the current companyId. Unlike refreshData, this skips the cache and the user header.
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initApps();
                initData();
                getWorkCloudModel();
                getWatermarkSettings();
                getMyCompany();
                getUserPermissions();
                getMessageCount();
            }
        });
        mBinding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll view is at the top (scrollY 0).
                // A downward drag in scrolled content then scrolls instead of starting a refresh.
                mBinding.smartRefreshLayout.setEnabled(mBinding.nestedScrollView.getScrollY()==0);
            }
        });
        // The menu popup is built anew on each tap and anchored to ivChatMore with the negated
        // getXOffset, shifting it left by the amount it is wider than the icon. Scan goes through
        // the camera permission flow; the other items open their screens directly.
        mBinding.ivChatMore.setOnClickListener(view -> new MorePopWindow(getLifecycleActivity(), new MorePopWindow.OnPopWindowItemClickListener() {
            @Override
            public void onStartChartClick() {
                Intent intent = new Intent(getLifecycleActivity(), ChooseChatMemberActivity.class);
                intent.putExtra("chooseMemberStatus", 200);
                intent.putExtra("multiSelect", false);
                startActivity(intent);
            }

            @Override
            public void onCreateGroupClick() {
                CreateGroupChatActivity.startActivity(getLifecycleActivity());
            }

            @Override
            public void onAddFriendClick() {
                AddContactsActivity.startActivity(getLifecycleActivity());
            }

            @Override
            public void onScanClick() {
                checkCameraPermission();
            }

            @Override
            public void onPublishCircleClick() {
                Intent intent = new Intent(getContext(), WorkCircleActivity.class);
                startActivity(intent);
            }
        }).showPopupWindow(mBinding.ivChatMore, 0.8f, -getXOffset(), 20));
        //个人信息点击跳转
        mBinding.llHead.setOnClickListener(view -> PersonalPageActivity.startActivity(getLifecycleActivity()));
        //搜索工作云内容
        mBinding.ivSearch.setOnClickListener(v -> WorkCloudSearchActivity.startActivity(getLifecycleActivity(), dataList));
    }

    /**
     * initApps must run before refreshData, because the cache and network callbacks reach
     * refreshUI, which uses appsOneAdapter.
     */
    @Override
    public void lazyInit() {
        checkTestCompany();
        initApps();
        refreshData();
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the header layout does not shift for
     * the test-company account.
     */
    private void checkTestCompany() {
        if (TestCompanyAccountCheck.isTestCompanyAccountCheck()) {
            mBinding.ivChatMore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * initData comes first so companyId is set before the requests that check it. loadCache shows
     * the last stored module list, if any, and getModelServiceSuccess later replaces it.
     */
    private void refreshData() {
        initData();
        loadCache();
        getWorkCloudModel();
        getWatermarkSettings();
        getMyCompany();
        getUserPermissions();
        getMessageCount();
        setUserInfo();
    }

    /**
     * A missing profile or company leaves the company name text unchanged and sets companyId to
     * empty, which the request methods treat as having no team.
     */
    public void initData() {
        if (UserDataUtil.getPersonaInfoBean() == null || UserDataUtil.getPersonaInfoBean().getCompany() == null) {
            companyId = "";
        } else {
            mBinding.tvCompanyName.setText(UserDataUtil.getPersonaInfoBean().getCompany().getName());
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
    }

    /**
     * Builds a new adapter on each call (lazy init and every pull-to-refresh) over the same
     * dataList. Nested scrolling is off so the enclosing nestedScrollView does the scrolling.
     */
    public void initApps() {
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        appsOneAdapter = new AppsOneAdapter(getLifecycleActivity(), dataList);
        appsOneAdapter.initHideStatus(dataList);
        mBinding.recyclerview.setLayoutManager(manager);
        mBinding.recyclerview.setAdapter(appsOneAdapter);
        LogUtils.e(TAG, "initApps: " + dataList.size());
    }


    /**
     * Requests page 1 with five notifications of type 6 for the user, or an empty userId when
     * there is no profile; getNoticeListSuccess shows the result.
     */
    private void getNoticeList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "");
        map.put("pageNum", "1");
        map.put("pageSize", "5");
        map.put("toDoSysNotifyType", "6");
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        threeFragmentPresenter.getNoticeList(map1);
    }

    /**
     * Reads the company id from the profile rather than the companyId field. With no company it
     * returns silently, without the toast the other requests show.
     */
    private void getWatermarkSettings() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        String companyId = "";
        String userInfoId = "";
        if (personaInfoBean != null) {
            userInfoId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }
        if (TextUtils.isEmpty(companyId)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userInfoId);
        map.put("companyId", companyId);
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        threeFragmentPresenter.getWatermarkByCompanyId(map1);
    }

    private void loadCache() {
        // A null cached bean, as when nothing is stored yet, is skipped and dataList keeps its
        // content.
        IOCacheUtils.getCacheValue(IOCacheUtils.cacheWorkCloud, WorkCloudModeBean.class, mBean -> {
            if (mBean != null) refreshUI(mBean);
        });
    }

    private void getWorkCloudModel() {
        // Besides the toast, it ends a running pull-to-refresh here, since no response callback
        // will arrive to end it.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            mBinding.smartRefreshLayout.finishRefresh();
            return;
        }
        if (UserDataUtil.getPersonaInfoBean() == null) return;
        String userInfoId = UserDataUtil.getPersonaInfoBean().getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("userInfoId", userInfoId);
        map.put("companyId", companyId);
        // versionCode is sent as the fixed string "266" whatever the installed build.
        map.put("versionCode", String.valueOf(266));
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        threeFragmentPresenter.getModelService(map1);
    }

    /**
     * Needs no company, so it runs even for a user without one; a missing profile sends an empty
     * userInfoId.
     */
    private void getMyCompany() {
        String userId  = UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "";
        HashMap<String, String> map = new HashMap<>();
        map.put("userInfoId", userId);
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        threeFragmentPresenter.getMyCompany(map1);
    }

    /**
     * Called only after a company switch; getCompanyInfoSuccess stores the result, which
     * chooseCompany checks before allowing another switch.
     */
    private void getCompanyMessage() {
        String userId = UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "";
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", userId);
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        threeFragmentPresenter.getCompanyInfo(map1);
    }

    /**
     * Fetches the user's permission set for the current company; getUserPermissionSuccess stores
     * it as JSON in preferences.
     */
    private void getUserPermissions() {
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        String userID = UserDataUtil.getPersonaInfoBean().getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", userID);
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        threeFragmentPresenter.getUserPermission(map1);
    }

    /**
     * Fetches the three badge counts shown by getMessageNumberSuccess; it also runs after a notice
     * is read and after a company switch.
     */
    private void getMessageCount() {
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        String userId = UserDataUtil.getPersonaInfoBean().getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userInfoId", userId);
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        threeFragmentPresenter.getMessageNumber(map1);
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts a fence lookup still waiting; a task that finishes anyway checks
        // isAdded before touching the UI.
        sitePatrolExecutor.shutdownNow();
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    @Override
    public void failure() {
        mBinding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getModelServiceSuccess(WorkCloudModeBean baseBean) {
        // Stopped before branching, so the spinner ends even on the background path, where the UI
        // update comes later.
        mBinding.smartRefreshLayout.finishRefresh();
        if (baseBean == null || baseBean.getServiceModels() == null) {
            refreshUI(new WorkCloudModeBean());
        } else {
            if (baseBean.getServiceModels().isEmpty()) {
                ToastUtils.show("该账号暂未授权，请先联系管理员进行授权");
                refreshUI(baseBean);
            } else {
                sitePatrolExecutor.execute(() -> {
                    try {
                        // blockingFirst waits on the calling thread for the first response item.
                        // That is why this runs on the executor and not on the main thread.
                        BaseBean<FencePermissionBody> fenceResp = apiService.getDynamicIslandFenceId(TokenManager.addTokens(new HashMap<>()))
                                .blockingFirst();
                        // inject runs only for a successful response with a body and a non-empty
                        // fence id. Any other answer, or an exception from the call, skips it and
                        // the list is still cached and shown.
                        if (fenceResp != null
                                && fenceResp.isSuccess()
                                && fenceResp.getBody() != null
                                && !TextUtils.isEmpty(fenceResp.getBody().getFenceId())) {
                            sitePatrolEntryHelper.inject(baseBean.getServiceModels());
                        }
                    } catch (Exception ignored) {
                    }
                    // Written whether or not the lookup succeeded and before the isAdded check, so
                    // the stored list is updated even if the fragment has been detached.
                    IOCacheUtils.putCacheValue(IOCacheUtils.cacheWorkCloud, baseBean, WorkCloudModeBean.class);
                    // requireActivity throws when the fragment is not attached, so the task ends
                    // here in that case.
                    if (!isAdded()) {
                        return;
                    }
                    // refreshUI touches views and the adapter, so it is posted to the main thread.
                    requireActivity().runOnUiThread(() -> refreshUI(baseBean));
                });
                return;
            }
        }
    }

    /**
     * 根据 baseBean 刷新 UI（dataList 数据 with null-safe fallback）
     */
    private void refreshUI(WorkCloudModeBean baseBean) {
        // A null list is treated as empty, which clears the modules. initHideStatus is rerun on
        // the new content before notifyDataSetChanged.
        List<WorkCloudModeBean.ServiceModelsDTO> list = baseBean.getServiceModels() == null ? new ArrayList<>() : baseBean.getServiceModels();
        dataList.clear();
        dataList.addAll(list);
        appsOneAdapter.initHideStatus(dataList);
        appsOneAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserPermissionSuccess(BaseBean<Object> baseBean) {
        // Only an errorCode of "-1" stores the Gson-serialised body under permissionJson. Any
        // other code stores an empty string, so permissions from an earlier answer are dropped.
        String jsonSQB = new Gson().toJson(baseBean.getBody());
        if (baseBean.getErrorCode().equals("-1")) {
            SPUtils.getInstance().putString("permissionJson", jsonSQB);
        } else {
            SPUtils.getInstance().putString("permissionJson", "");
        }
    }

    @Override
    public void getMessageNumberSuccess(MsgNumberBean bean) {
        // Each of the three badges follows one rule: zero hides it with INVISIBLE, up to 99 shows
        // the number, above 99 shows "99+". E.g. a count of 150 displays 99+, and 7 displays 7.
        if (bean.getCulvatiteSize() == 0) {
            mBinding.tvCount1.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvCount1.setVisibility(View.VISIBLE);
            if (bean.getCulvatiteSize() > 99) {
                mBinding.tvCount1.setText("99+");
            } else {
                mBinding.tvCount1.setText(bean.getCulvatiteSize() + "");
            }
        }

        if (bean.getHandleSize() == 0) {
            mBinding.tvCount2.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvCount2.setVisibility(View.VISIBLE);
            if (bean.getHandleSize() > 99) {
                mBinding.tvCount2.setText("99+");
            } else {
                mBinding.tvCount2.setText(bean.getHandleSize() + "");
            }
        }
        if (bean.getWorkReportSize() == 0) {
            mBinding.tvCount3.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvCount3.setVisibility(View.VISIBLE);
            if (bean.getWorkReportSize() > 99) {
                mBinding.tvCount3.setText("99+");
            } else {
                mBinding.tvCount3.setText(bean.getWorkReportSize() + "");
            }
        }
    }

    @Override
    public void getMyCompanySuccess(List<MyCompanyListBean> myCompanyListBeans) {
        // A null list keeps the previous list and arrow state. The ivMore arrow shows only when
        // there are at least two companies to switch between.
        if (myCompanyListBeans != null) {
            myCompanyListBeanList = myCompanyListBeans;
            if (myCompanyListBeans.size() <= 1) {
                mBinding.ivMore.setVisibility(View.GONE);
            } else {
                mBinding.ivMore.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showCompanyListPopup() {
        // Opens only with a company set and at least two companies, the same rule as the ivMore
        // arrow. The layout is inflated anew each time.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }

        if (myCompanyListBeanList == null || myCompanyListBeanList.size() == 0 || myCompanyListBeanList.size() == 1) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.layout_company, null);

        //配置弹出框
        popupWindow = new PopupWindow(getLifecycleActivity());
        //宽高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //使外部或物理返回实现dismiss
        popupWindow.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside taps and the back key to dismiss it
        // on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //进入退出动画
        popupWindow.setAnimationStyle(R.style.popwindow_anim);
        popupWindow.showAsDropDown(mBinding.rlCompany);

        View view_dismiss = view.findViewById(R.id.view_dismiss);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        // Tapping view_dismiss closes the popup if it is still showing.
        view_dismiss.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        companyChooseAdapter = new CompanyChooseAdapter(getLifecycleActivity(), myCompanyListBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        companyChooseAdapter.setOnItemClickListener(this);
        // The adapter receives the active company id; item taps reach this fragment's onItemClick.
        companyChooseAdapter.setCompanyId(companyId);
        recyclerview.setAdapter(companyChooseAdapter);
    }

    @Override
    public void onItemClick(int position, MyCompanyListBean myCompanyListBean) {
        // Closes the popup first. Picking the company that is already active does nothing, so only
        // a real change reaches chooseCompany.
        popupWindow.dismiss();
        String toCompanyId = myCompanyListBean.getMyCompany().getId();
        if (!companyId.equals(toCompanyId)) {
            chooseCompany(myCompanyListBean);
        }
    }

    public void chooseCompany(MyCompanyListBean myCompanyListBean) {

        // Office and position ids fall back to empty strings when the object or its id is missing;
        // e.g. a membership with no position sends toPositionId as empty.
        String departmentId = myCompanyListBean.getMyOffice() != null ? (!TextUtils.isEmpty(myCompanyListBean.getMyOffice().getId()) ? myCompanyListBean.getMyOffice().getId() : "") : "";
        String positionId = myCompanyListBean.getMyPosition() != null ? (!TextUtils.isEmpty(myCompanyListBean.getMyPosition().getId()) ? myCompanyListBean.getMyPosition().getId() : "") : "";
        CompanyMessageBean companyMessageBean = UserDataUtil.getCompanyMessageBean();
        // The switch request is sent only when a CompanyMessageBean is stored; otherwise a
        // no-company-info toast is shown instead.
        if (companyMessageBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
            map.put("toCompanyId", myCompanyListBean.getMyCompany().getId());
            map.put("toOfficeId", departmentId);
            map.put("toPositionId", positionId);
            HashMap<String, String> map1 = TokenManager.addTokens(map);
            threeFragmentPresenter.updateCompany(map1);
        } else {
            ToastUtils.show("暂无公司信息");
        }
    }

    @Override
    public void updateCompanySuccess(PersonaInfoBean info) {
        // A null response keeps the stored profile, and the screen still re-reads the company from
        // it.
        if (info != null) {
            UserDataUtil.setPersonaInfoBean(info);
        }
        mBinding.tvCompanyName.setText(UserDataUtil.getPersonaInfoBean().getCompany().getName());
        // companyId must be updated before the follow-up requests, since each reads the field. The
        // ChangeCompanyEvent afterwards tells other subscribers about the switch.
        companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        getCompanyMessage();
        getMessageCount();
        getUserPermissions();
        getWorkCloudModel();
        getWatermarkSettings();
        EventBus.getDefault().post(new ChangeCompanyEvent());
    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        // Stored so that chooseCompany's check passes for the next switch.
        UserDataUtil.setCompanyMessageBean(companyMessageBean);
    }

    @Override
    public void getNoticeListSuccess(SystemNotificationBean systemNotificationBean) {
        // A missing level or an empty list hides the notice bar.
        if (systemNotificationBean == null || systemNotificationBean.getNotifyList() == null || systemNotificationBean.getNotifyList().getList() == null || systemNotificationBean.getNotifyList().getList().size() == 0) {
            mBinding.llNotice.setVisibility(View.GONE);
        } else {
            mBinding.llNotice.setVisibility(View.VISIBLE);
            List<String> data = new ArrayList<>();
            List<SystemNotificationBean.NotifyListDTO.ListDTO> list = systemNotificationBean.getNotifyList().getList();
            for (SystemNotificationBean.NotifyListDTO.ListDTO bean : list) {
                data.add(bean.getContents());
            }
            // The flipper is stopped and emptied before new texts are added, so earlier notices do
            // not remain.
            if (mBinding.noticeView.isFlipping()) {
                mBinding.noticeView.stopFlipping();
            }
            mBinding.noticeView.removeAllViews();
            mBinding.noticeView.addNoticeData(data);
            // Indexes the same list the texts came from, so a tapped position opens that notice's
            // remarks id and url in WebContentActivity.
            mBinding.noticeView.setNoticeClickListener((position, text) -> {
                Intent intent = new Intent();
                intent.putExtra("TAG", "msg_notice");
                intent.setClass(getContext(), WebContentActivity.class);
                intent.putExtra("msg_notice_id", list.get(position).getRemarks());
                intent.putExtra("notice_url", list.get(position).getUrl());
                startActivity(intent);
            });
            // Flipping restarts only for two or more notices; a single notice stays still.
            if (data.size() > 1) {
                mBinding.noticeView.startFlipping();
            }
        }
    }

    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean bean) {
        if (bean != null) {
            // Stores switch and type for contact, chat and important watermarks, a status of 1
            // becoming true. Only the contact watermark is applied on this screen, through
            // initWatermark.
            SPUtils.getInstance().putBoolean("key_contact_watermark_lb", bean.getAddressBookWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_contact_watermark_type", bean.getAddressBookWatermark());
            SPUtils.getInstance().putBoolean("key_chat_watermark_lb", bean.getChatWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_chat_watermark_type", bean.getChatWatermark());
            SPUtils.getInstance().putBoolean("key_important_watermark_lb", bean.getImportantWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_important_watermark_type", bean.getImportantWatermark());
            initWatermark();
        }
    }

    private void initWatermark() {
        // Reads back the contact watermark keys, defaulting to off and type 1. When enabled,
        // rlWatermark's background becomes a drawable built from the type, waterColor, 14sp text
        // size and a transparent color.
        boolean isEnable = SPUtils.getInstance().getBoolean("key_contact_watermark_lb", false);
        int type = SPUtils.getInstance().getInt("key_contact_watermark_type", 1);
        if (isEnable) {
            WaterMarkDrawable drawable = BitmapUtils.generateWaterMarkDrawable(type, getResources().getColor(R.color.waterColor), DensityUtil.sp2px(getContext(), 14), getResources().getColor(R.color.transparent));
            mBinding.rlWatermark.setBackground(drawable);
            mBinding.rlWatermark.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlWatermark.setVisibility(View.GONE);
        }
    }

    private void myApproval() {
        // Each of the three shortcuts opens WebContentActivity with a TAG extra naming the page,
        // here wait_approval, and requires a company.
        if (!TextUtils.isEmpty(companyId)) {
            Intent intent = new Intent();
            intent.setClass(getContext(), WebContentActivity.class);
            intent.putExtra("TAG", "wait_approval");
            startActivity(intent);
        } else {
            ToastUtils.show("请先加入或创建团队");
        }

    }

    void doSomeThing() {
        // Same pattern as myApproval, with the backlog page.
        if (!TextUtils.isEmpty(companyId)) {
            Intent intent = new Intent();
            intent.setClass(getContext(), WebContentActivity.class);
            intent.putExtra("TAG", "backlog");
            startActivity(intent);
        } else {
            ToastUtils.show("请先加入或创建团队");
        }

    }

    /**
     * 未读消息未办事宜跳转未读事宜页面
     */
    void noReadMessage() {
        // Same pattern as myApproval, with the no_read page.
        if (!TextUtils.isEmpty(companyId)) {
            Intent intent = new Intent();
            intent.setClass(getContext(), WebContentActivity.class);
            intent.putExtra("TAG", "no_read");
            startActivity(intent);
        } else {
            ToastUtils.show("请先加入或创建团队");
        }

    }

    /**
     * 设置个人信息
     */
    private void setUserInfo() {
        // The avatar loads only when a photo is set, while the name is set whenever a profile
        // exists. Without a profile both stay as they were.
        PersonaInfoBean bean = UserDataUtil.getPersonaInfoBean();
        if (bean != null) {
            if (bean.getPhoto() != null)
                //设置头像
                Glide.with(this).load(bean.getPhoto()).into(mBinding.ivHead);
            //设置名字
            mBinding.tvUserName.setText(bean.getName());
        }
    }

    /**
     * 相机权限判断申请
     */
    private void checkCameraPermission() {
        // When the permission is missing, an explanation dialog is shown while XXPermissions makes
        // the system request.
        if (PermissionsUtil.lacksPermission(getLifecycleActivity(), Manifest.permission.CAMERA)) {
            AlertDialogUtil.newInstance().showPermissionDialog(getLifecycleActivity(), "相机权限说明", "用于扫一扫功能中二维码识别使用");
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                        // The explanation dialog is closed first; the scanner starts only when
                        // every requested permission was granted.
                        if (all) {
                            Intent intent = new Intent(getLifecycleActivity(), CustomCaptureActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the guide dialog and leaves the explanation
                        // dialog up; a plain denial just closes it.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(getLifecycleActivity(), PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera, permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                        }
                    }

                });
    }

    /**
     * 获取偏移量
     *
     * @return 偏移量
     */
    private int getXOffset() {
        // Popup width dimension minus the icon width; e.g. a 160px popup over a 48px icon gives
        // 112, which the caller negates to shift the popup left.
        return (int) (getResources().getDimension(R.dimen.seal_main_title_popup_width) - mBinding.ivChatMore.getWidth());
    }

    /**
     * Delivered on the main thread and dispatched by the event's source screen. Several branches
     * can run for one event when they match.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        if (eventBean.getActivity() instanceof AddCommonUseActivity) {
            if (actionStatus.getStatus() == EventBean.ActionStatus.COMMON_APP_ADD_SUCCESS.getStatus()) {
                // 添加常用应用成功，刷新页面
                mBinding.smartRefreshLayout.autoRefresh();
            }
        }
        if (eventBean.getActivity() instanceof WebContentActivity) {
            // Skipped until the inherited isLoaded flag is set.
            if (actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_READ_SUCCESS.getStatus() && isLoaded) {
                //阅读消息成功，刷新消息
                getMessageCount();
            }

        }
        // An event from HomeFragment reloads everything, the cache included, once the lazy first
        // load has happened.
        if (eventBean.getFragment() instanceof HomeFragment && isLoaded) {
            refreshData();
        }
        if (eventBean.getActivity() instanceof PersonalSettingActivity) {
            if (actionStatus.getStatus() == EventBean.ActionStatus.PERSONAL_MESSAGE_SUCCESS.getStatus()) {
                String message = eventBean.getContentMessage();
                if (!TextUtils.isEmpty(message)) {
                    // The message must split on underscores into exactly two parts, the second
                    // being the new photo URL; e.g. "prefix_photoUrl" gives two parts and loads
                    // the second.
                    String[] strings = message.split("_");
                    if (strings.length == 2) {
                        Glide.with(this).load(strings[1]).into(mBinding.ivHead);
                        // The stored profile gets the new photo, then the IM SDK's user cache is
                        // refreshed with the same id, name and photo so chat screens show it.
                        PersonaInfoBean bean = UserDataUtil.getPersonaInfoBean();
                        bean.setPhoto(strings[1]);
                        UserDataUtil.setPersonaInfoBean(bean);
                        //同步融云缓存
                        UserInfo mUserInfo = new UserInfo(bean.getId(), bean.getName(), Uri.parse(strings[1]));
                        RongUserInfoManager.getInstance().refreshUserInfoCache(mUserInfo);
                    }
                }
            }
        }
        if (eventBean.getActivity() instanceof MainActivity) {
            if (actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_PERMISSION_CHANGE.getStatus()) {
                // The flag is cleared only after a check runs. While paused it stays set until
                // onResume handles it.
                needCheckPermission = true;
                if (isOnResume) {
                    checkModulePermission();
                    needCheckPermission = false;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes later permission-change events wait for onResume.
        isOnResume = false;
        Log.e(TAG, "onPause: ");
    }

    /**
     * Shows a permissions-changed toast and reloads the module list through getWorkCloudModel;
     * with no company, that method shows the join-or-create toast instead.
     */
    public void checkModulePermission() {
        ToastUtils.show("当前权限发生变更，已获取最新权限");
        getWorkCloudModel();
    }

}
