/*
 * Shows the chat tab: a header with the stored user's photo and name, an optional watermark layer,
 * and one of two child fragments in a shared container. lazyInit registers for EventBus, asks the
 * presenter for watermark settings, and picks the real conversation list or a cover fragment
 * depending on the test-account check. When the presenter returns, getWatermarkByCompanyIdSuccess
 * saves six settings to SPUtils and initWatermark reads the contact pair back to draw or hide the
 * layer. Items in the popup menu open activities, and scanning goes through a camera permission
 * request first. Events from HomeFragment fetch the watermark again, and profile events from
 * PersonalSettingActivity update the avatar everywhere it is cached.
 */
package com.evlaro.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.databinding.FragmentOneBinding;
import com.evlaro.android.mvp.contract.OneFragmentContract;
import com.evlaro.android.mvp.presenter.OneFragmentPresenter;
import com.evlaro.android.ui.activity.AddContactsActivity;
import com.evlaro.android.ui.activity.ChooseChatMemberActivity;
import com.evlaro.android.ui.activity.CreateGroupChatActivity;
import com.evlaro.android.ui.activity.CustomCaptureActivity;
import com.evlaro.android.ui.activity.PersonalPageActivity;
import com.evlaro.android.ui.activity.PersonalSettingActivity;
import com.evlaro.android.ui.activity.SystemNotificationListActivity;
import com.evlaro.android.ui.activity.WorkCircleActivity;
import com.evlaro.android.ui.adapter.MessagesAdapter;
import com.evlaro.android.ui.dialog.MorePopWindow;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TestCompanyAccountCheck;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.WaterMarkDrawable;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

//聊天消息页面
public class MessageFragment extends BaseFragment<FragmentOneBinding> implements MessagesAdapter.OnItemClickListener, OneFragmentContract.View, MorePopWindow.OnPopWindowItemClickListener {

    /**
     * Tag for the lifecycle log lines in onResume and onDestroyView.
     */
    private static final String TAG = "OneFragment";
    /**
     * Created in initPresenter; getWatermarkSettings calls it, so it must exist before lazyInit
     * runs.
     */
    private OneFragmentPresenter oneFragmentPresenter;

    /**
     * Both child fragments are created on first selection and kept afterwards, so later switches
     * hide and show the same instances rather than adding new ones.
     */
    Fragment conversationListFragment;
    Fragment conversationListCoverFragment;
    /**
     * Set in lazyInit before checkTestCompany runs, because selectFragment begins its transaction
     * on it.
     */
    FragmentManager childFragmentManager;


    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public FragmentOneBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_one, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
    }

    @Override
    public void initPresenter() {
        oneFragmentPresenter = new OneFragmentPresenter(this);
    }

    @Override
    public void initView() {
        // The x offset is getXOffset negated. For example, a 150px popup width and a 40px icon
        // give -110. The 0.8f and 20 are passed to MorePopWindow as they stand.
        mBinding.ivChatMore.setOnClickListener(v -> {
            new MorePopWindow(getLifecycleActivity(), MessageFragment.this).showPopupWindow(mBinding.ivChatMore, 0.8f,
                    -getXOffset(), 20);
        });

        mBinding.llHead.setOnClickListener(v -> PersonalPageActivity.startActivity(getLifecycleActivity()));
    }


    @Override
    public void lazyInit() {
        EventBus.getDefault().register(this);
        // Must be assigned before checkTestCompany, which calls selectFragment.
        childFragmentManager = getChildFragmentManager();
        getWatermarkSettings();
        checkTestCompany();

        //刷新个人信息
        setUserInfo();
    }

    private void checkTestCompany() {
        // A test account sees the cover fragment, and the more icon is removed, so none of the
        // popup actions can be reached.
        if (TestCompanyAccountCheck.isTestCompanyAccountCheck()) {//测试账号处理
            selectFragment(1);
            mBinding.ivChatMore.setVisibility(View.GONE);
        } else {
            selectFragment(0);
        }
    }

    private void getWatermarkSettings() {
        // userId stays "" without a profile, and companyId stays "" without a profile or company.
        // An empty companyId skips the request, leaving the watermark as it was.
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        String userId = "";
        String companyId = "";
        if (personaInfoBean != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }

        if (TextUtils.isEmpty(companyId)) {
            return;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("companyId", companyId);
        // The request map goes through TokenManager.addTokens, and only the returned map is sent
        // to the presenter.
        HashMap<String, String> tokenMap = TokenManager.addTokens(hashMap);
        oneFragmentPresenter.getWatermarkByCompanyId(tokenMap);
    }


    /**
     * 0 selects the real conversation list and 1 the cover fragment. Any other value begins a
     * transaction and queues hides but never commits it, so nothing changes on screen.
     */
    private void selectFragment(int i) {
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // Both existing children are hidden first so that only the selected one is visible in
        // R.id.container.
        hideFragment(beginTransaction);
        switch (i) {
            case 0:
                // The first selection adds the fragment; later selections only show it, keeping
                // its state.
                if (conversationListFragment == null) {
                    conversationListFragment = new ConversationListFragment();
                    beginTransaction.add(R.id.container, conversationListFragment);
                } else {
                    beginTransaction.show(conversationListFragment);
                }
                beginTransaction.commit();
                break;
            case 1:
                if (conversationListCoverFragment == null) {
                    conversationListCoverFragment = new MessageCoverFragment();
                    beginTransaction.add(R.id.container, conversationListCoverFragment);
                } else {
                    beginTransaction.show(conversationListCoverFragment);
                }
                beginTransaction.commit();
                break;
            default:
                break;
        }
    }

    /**
     * Null checks are needed because each child exists only after its first selection.
     */
    private void hideFragment(FragmentTransaction beginTransaction) {
        if (conversationListFragment != null) {
            beginTransaction.hide(conversationListFragment);
        }
        if (conversationListCoverFragment != null) {
            beginTransaction.hide(conversationListCoverFragment);
        }
    }


    @Override
    public void onStartChartClick() {
        Intent intent = new Intent(getLifecycleActivity(), ChooseChatMemberActivity.class);
        // Opens member selection in single-select mode; the status value 200 is passed through as
        // it stands.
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
        startActivity(new Intent(getContext(), WorkCircleActivity.class));
    }

    //申请相机权限，用于扫一扫
    private void checkCameraPermission() {
        // The explanatory dialog appears only while the camera permission is missing, but the
        // request below is made either way; the callbacks dismiss the dialog.
        if (PermissionsUtil.lacksPermission(getLifecycleActivity(), Manifest.permission.CAMERA)) {
            AlertDialogUtil.newInstance().showPermissionDialog(getLifecycleActivity(), "相机权限说明", "用于扫一扫功能中二维码识别使用");
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                        // all is true only when every requested permission was granted; with
                        // camera as the sole request, this opens the scanner.
                        if (all) {
                            Intent intent = new Intent(getLifecycleActivity(), CustomCaptureActivity.class);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was permanently denied, so the common guide
                        // dialog for camera is shown instead of just closing the explanation.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(getLifecycleActivity(), PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera, permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                        }

                    }
                });
    }


    /*
     * 保存水印设置并刷新水印
     * */
    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {

        // A null bean leaves the stored settings and the current watermark unchanged. Each status
        // is stored as true only when it equals 1, and each type is stored as received.
        if (watermarkBean != null) {
            SPUtils.getInstance().putBoolean("key_contact_watermark_lb", watermarkBean.getAddressBookWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_contact_watermark_type", watermarkBean.getAddressBookWatermark());
            SPUtils.getInstance().putBoolean("key_chat_watermark_lb", watermarkBean.getChatWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_chat_watermark_type", watermarkBean.getChatWatermark());
            SPUtils.getInstance().putBoolean("key_important_watermark_lb", watermarkBean.getImportantWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_important_watermark_type", watermarkBean.getImportantWatermark());
            initWatermark();
        }
    }

    /**
     * Only the contact pair is read here; the chat and important pairs are only stored.
     */
    private void initWatermark() {
        boolean isContactWatermark = SPUtils.getInstance().getBoolean("key_contact_watermark_lb", false);

        // The defaults, off and type 1, apply when the presenter has never saved the settings.
        int contactWatermarkWaterMarkType = SPUtils.getInstance().getInt("key_contact_watermark_type", 1);

        if (isContactWatermark) {
            // The drawable is built from the stored type, the water colour, a 14sp size converted
            // to pixels and a transparent background.
            WaterMarkDrawable waterMarkDrawable = BitmapUtils.generateWaterMarkDrawable(contactWatermarkWaterMarkType,
                    getResources().getColor(R.color.waterColor),
                    DensityUtil.sp2px(getContext(), 14.0f),
                    getResources().getColor(R.color.transparent));
            mBinding.rlWatermark.setBackground(waterMarkDrawable);
            mBinding.rlWatermark.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlWatermark.setVisibility(View.GONE);
        }
    }

    /**
     * Failures have no handling here; the watermark keeps its previous state.
     */
    @Override
    public void failure() {

    }

    @Override
    public void getUserInfoSuccess(PersonaInfoBean userDetailBean) {

    }

    @Override
    public void getGroupInfoSuccess(List<GroupBean> groupBeans) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroy: ");
    }

    @Override
    public void onItemClick(int position) {
        SystemNotificationListActivity.startActivity(getLifecycleActivity());
    }

    /**
     * The popup width dimension minus the icon's measured width, for example 150 - 40 = 110. The
     * icon has been laid out by the time it can be clicked.
     */
    private int getXOffset() {
        return (int) (getResources().getDimension(R.dimen.seal_main_title_popup_width) - mBinding.ivChatMore.getWidth());
    }

    /**
     * The photo is loaded only when non-null, but the name is set whenever a profile exists.
     */
    private void setUserInfo() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();

        if (personaInfoBean != null) {
            if (personaInfoBean.getPhoto() != null) {
                Glide.with(this)
                        .load(personaInfoBean.getPhoto())
                        .into(mBinding.ivHead);
            }
            mBinding.tvUserName.setText(personaInfoBean.getName());
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(EventBean eventBean) {
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        // Any event from HomeFragment refreshes the watermark, whatever its action status.
        if (eventBean.getFragment() instanceof HomeFragment) {
            getWatermarkSettings();
        }
        if (eventBean.getActivity() instanceof PersonalSettingActivity) {
            // The content must split on "_" into exactly two parts, and the second part is used as
            // the photo URL. For example, "x_y" yields "y", while "a_b_c" gives three parts and is
            // ignored.
            if (actionStatus.getStatus() == EventBean.ActionStatus.PERSONAL_MESSAGE_SUCCESS.getStatus()) {
                String s = eventBean.getContentMessage();
                if (!TextUtils.isEmpty(s) && s.split("_").length == 2) {
                    String[] split = s.split("_");
                    //刷新头像
                    Glide.with(this)
                            .load(split[1])
                            .into(mBinding.ivHead);

                    //更新userinfo 用于消息中心用户信息刷新
                    PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
                    // The new photo is written into the stored profile so that later reads of
                    // UserDataUtil see it.
                    personaInfoBean.setPhoto(split[1]);
                    //将PersonaInfoBean写入内存
                    UserDataUtil.setPersonaInfoBean(personaInfoBean);
                    UserInfo userInfo = new UserInfo(personaInfoBean.getId(), personaInfoBean.getName(), Uri.parse(split[1]));

                    // Refreshing the Rong user cache with the same id, name and new portrait lets
                    // the IM views pick up the new avatar.
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

                }

            }
        }
    }
}
