/*
 * Shows a study screen with a horizontal row of live items and a two-column course grid, plus a
 * user header and a popup menu for chat, group, contact, scan and post actions. On lazy init it
 * first draws any cached StudyBarBean from IOCacheUtils and then requests fresh data. Each
 * successful response is written back to that cache and drawn by refreshUI, which refills the
 * lists behind both adapters and sets which sections and the empty image are visible. The fragment
 * registers itself with EventBus when its binding is created and, on events from HomeFragment or
 * PersonalSettingActivity, reloads the data or updates the avatar. The scan action first asks for
 * camera permission and only then opens the capture screen.
 */
package com.evlaro.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.LiveItemBean;
import com.evlaro.android.bean.studybar.StudyBarBean;
import com.evlaro.android.databinding.FragmentFourBinding;
import com.evlaro.android.mvp.contract.FourFragmentContract;
import com.evlaro.android.mvp.presenter.FourFragmentPresenter;
import com.evlaro.android.ui.activity.AddContactsActivity;
import com.evlaro.android.ui.activity.ChooseChatMemberActivity;
import com.evlaro.android.ui.activity.CreateGroupChatActivity;
import com.evlaro.android.ui.activity.CustomCaptureActivity;
import com.evlaro.android.ui.activity.PersonalPageActivity;
import com.evlaro.android.ui.activity.PersonalSettingActivity;
import com.evlaro.android.ui.activity.WorkCircleActivity;
import com.evlaro.android.ui.activity.study.CourseListActivity;
import com.evlaro.android.ui.activity.study.LiveListActivity;
import com.evlaro.android.ui.adapter.study.CourseAdapter;
import com.evlaro.android.ui.adapter.study.LiveAdapter;
import com.evlaro.android.ui.dialog.MorePopWindow;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.IOCacheUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.TestCompanyAccountCheck;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudyBarFragment extends BaseFragment<FragmentFourBinding> implements FourFragmentContract.View {

    /**
     * These instances are passed to the adapters in initList and refilled in place by refreshUI,
     * so they must not be reassigned.
     */
    List<LiveItemBean> liveList = new ArrayList<>();
    List<ClassItemBean> classList = new ArrayList<>();
    private FourFragmentPresenter fourFragmentPresenter;
    private LiveAdapter liveAdapter;
    private CourseAdapter courseAdapter;

    public static StudyBarFragment newInstance() {
        return new StudyBarFragment();
    }

    @Override
    public FragmentFourBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The isRegistered check stops this instance from being registered twice if
        // createDataBinding runs again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return DataBindingUtil.inflate(inflater, R.layout.fragment_four, container, false);
    }

    @Override
    public void initPresenter() {
        fourFragmentPresenter = new FourFragmentPresenter(this);
    }

    @Override
    public void initView() {
        //禁用RecyclerView的嵌套滑动
        mBinding.recyclerviewLive.setNestedScrollingEnabled(false);
        mBinding.recyclerviewCourse.setNestedScrollingEnabled(false);

        mBinding.tvMoreLive.setOnClickListener(v -> LiveListActivity.startActivity(getLifecycleActivity()));

        mBinding.tvMoreCourse.setOnClickListener(v -> CourseListActivity.startActivity(getLifecycleActivity()));

        mBinding.ivChatMore.setOnClickListener(v -> {
            MorePopWindow morePopWindow = new MorePopWindow(getLifecycleActivity(), new MorePopWindow.OnPopWindowItemClickListener() {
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
            });
            // The x offset is the negated getXOffset, which moves the popup left by the popup
            // width minus the icon width.
            morePopWindow.showPopupWindow(mBinding.ivChatMore, 0.8f, -getXOffset(), 20);
        });

        // Only pull-to-refresh is enabled, and each refresh reloads both full lists instead of
        // paging.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getLiveAndCourse());

        mBinding.llHead.setOnClickListener(v -> {
            PersonalPageActivity.startActivity(getLifecycleActivity());
        });
    }

    @Override
    public void lazyInit() {
        // Order matters: initList must run before loadCache and the network reply, because
        // refreshUI calls notifyDataSetChanged on both adapters. The cached data is drawn first
        // and is then replaced by the response.
        checkTestCompany();
        initList();
        loadCache();
        getLiveAndCourse();
        setUserInfo();
    }

    private void checkTestCompany() {
        // For a test company account the popup menu button is hidden and the course heading text
        // is replaced.
        if (TestCompanyAccountCheck.isTestCompanyAccountCheck()) {
            mBinding.ivChatMore.setVisibility(View.GONE);
            mBinding.tvCourse.setText("员工手册");
        }
    }

    private void loadCache() {
        IOCacheUtils.getCacheValue(IOCacheUtils.cacheStudyBar,
                StudyBarBean.class, bean -> {
                    // A null bean means nothing was cached, and in that case the screen is left as
                    // it is.
                    if (bean != null) {
                        refreshUI(bean);
                    }
                });
    }

    private void initList() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        liveAdapter = new LiveAdapter(getLifecycleActivity(), liveList);
        mBinding.recyclerviewLive.setLayoutManager(gridLayoutManager);
        mBinding.recyclerviewLive.setAdapter(liveAdapter);

        // The course grid uses two columns, so four courses fill two rows.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getLifecycleActivity(), 2);
        courseAdapter = new CourseAdapter(getLifecycleActivity(), classList);
        mBinding.recyclerviewCourse.setLayoutManager(gridLayoutManager2);
        mBinding.recyclerviewCourse.setAdapter(courseAdapter);
    }

    /**
     * 请求课程中心数据
     */
    private void getLiveAndCourse() {
        HashMap<String, String> params = new HashMap<>();
        // userId and companyId are added only when the stored profile, and for companyId its
        // company, exist, so the request can go out without them.
        if (UserDataUtil.getPersonaInfoBean() != null) {
            params.put("userId", UserDataUtil.getPersonaInfoBean().getId());

            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(params);
        fourFragmentPresenter.findAllList(stringStringHashMap);
    }

    @Override
    public void failure() {
        // A failed request only stops the refresh indicator; the lists, the cache and the
        // visibility states stay as they were.
        mBinding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void findAllListSuccess(StudyBarBean studyBarBean) {
        mBinding.smartRefreshLayout.finishRefresh();
        if (studyBarBean != null) {
            // The cache is written before the screen is drawn, so the next loadCache shows this
            // response.
            IOCacheUtils.putCacheValue(IOCacheUtils.cacheStudyBar, studyBarBean, StudyBarBean.class);
            refreshUI(studyBarBean);
        }
    }

    private void refreshUI(StudyBarBean studyBarBean) {
        // These locals shadow the fields; the this-qualified lists are the ones the adapters read.
        List<LiveItemBean> liveList = studyBarBean.getLiveList();
        List<ClassItemBean> classList = studyBarBean.getClassList();
        this.liveList.clear();
        if (liveList != null) {
            this.liveList.addAll(liveList);
        }
        // A null list from the server clears its section instead of leaving the old rows showing.
        liveAdapter.notifyDataSetChanged();

        this.classList.clear();
        if (classList != null) {
            this.classList.addAll(classList);
        }
        courseAdapter.notifyDataSetChanged();

        if (liveList != null && liveList.size() > 0) {
            mBinding.llLive.setVisibility(View.VISIBLE);
        } else {
            mBinding.llLive.setVisibility(View.GONE);
        }

        if (classList != null && classList.size() > 0) {
            mBinding.llCourse.setVisibility(View.VISIBLE);
        } else {
            mBinding.llCourse.setVisibility(View.GONE);
        }

        // Example: 0 live items and 3 courses hide llLive, show llCourse, show llStudyBar and hide
        // ivEmpty. Only when both lists are null or empty does the empty image appear.
        if ((liveList != null && liveList.size() > 0) || (classList != null && classList.size() > 0)) {
            mBinding.llStudyBar.setVisibility(View.VISIBLE);
            mBinding.ivEmpty.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llStudyBar.setVisibility(View.INVISIBLE);
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void checkCameraPermission() {
        // The explanation dialog is shown only while the permission is missing. It stays up during
        // the system request and is dismissed in onGranted or on a denial that is not permanent.
        if (PermissionsUtil.lacksPermission(getLifecycleActivity(), Manifest.permission.CAMERA)) {
            AlertDialogUtil.newInstance().showPermissionDialog(getLifecycleActivity(), "相机权限说明", "用于扫一扫功能中二维码识别使用");
        }

        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                        // all is true only when every requested permission was granted, and here
                        // only CAMERA is requested.
                        if (all) {
                            Intent intent = new Intent(getLifecycleActivity(), CustomCaptureActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true, the common permission guide dialog is shown for the
                        // denied permissions instead of just closing the explanation dialog.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(getLifecycleActivity(),
                                    PermissionsGuideUtils.commonTitle,
                                    PermissionsGuideUtils.PermissionType.camera,
                                    permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                        }
                    }
                });
    }

    private int getXOffset() {
        // Example: a popup width of 160px and an icon 48px wide give 112, so the popup is shifted
        // 112px to the left. getWidth is read on click, after the icon has been laid out.
        return (int) (getResources().getDimension(R.dimen.seal_main_title_popup_width) - mBinding.ivChatMore.getWidth());
    }


    //设置个人信息
    private void setUserInfo() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();

        if (personaInfoBean != null) {

            if (personaInfoBean.getPhoto() != null) {
                // The photo is loaded only when it is non-null, but the name is set in every case.
                Glide.with(this).load(personaInfoBean.getPhoto()).into(mBinding.ivHead);
            }

            mBinding.tvUserName.setText(personaInfoBean.getName());
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(EventBean eventBean) {
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();

        // Any event whose fragment is a HomeFragment triggers a full reload, whatever its action
        // status.
        if (eventBean.getFragment() instanceof HomeFragment) {
            getLiveAndCourse();
        }

        //刷新个人信息
        if (eventBean.getActivity() instanceof PersonalSettingActivity) {

            if (actionStatus.getStatus() == EventBean.ActionStatus.PERSONAL_MESSAGE_SUCCESS.getStatus()) {
                String contentMessage = eventBean.getContentMessage();
                // The message must split on underscores into exactly two parts, and the second
                // part is used as the photo URL. Example: "a_b" gives b, while "a_b_c" splits into
                // three parts and is ignored.
                if (!TextUtils.isEmpty(contentMessage) && contentMessage.split("_").length == 2) {
                    String[] split = contentMessage.split("_");
                    Glide.with(this).load(split[1]).into(mBinding.ivHead);

                    //更新本地存储的头像
                    PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
                    // The stored profile gets the new photo, so later reads such as setUserInfo
                    // use it.
                    personaInfoBean.setPhoto(split[1]);
                    UserDataUtil.setPersonaInfoBean(personaInfoBean);

                    //刷新融云的缓存
                    UserInfo userInfo = new UserInfo(personaInfoBean.getId(), personaInfoBean.getName(), Uri.parse(split[1]));
                    // The Rong IM user cache is refreshed with the same id, name and new photo
                    // URI, so screens that read that cache pick up the new avatar.
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        }
    }

}
