/*
 * Drives the contacts tab, which shows the user's own avatar and name, a company card and an
 * alphabetised friend list, and sends taps to search, organisation, new-friend, group, chat and
 * scan screens. All network work goes through TwoFragmentPresenter: the fragment builds request
 * maps with TokenManager tokens added, and the presenter answers through getCompanyLogoSuccess,
 * getFriendListSuccess and getWatermarkByCompanyIdSuccess. On each resume the friend list is drawn
 * first from a local cache and then redrawn when the network list arrives, and that list is also
 * written back to the cache. Watermark settings go into SPUtils preferences and are read back to
 * decide whether the watermark layer is shown. lazyInit registers with EventBus so home-screen and
 * profile-photo events can refresh the company card and header.
 */
package com.evlaro.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.databinding.FragmentTwoBinding;
import com.evlaro.android.mvp.contract.TwoFragmentContract;
import com.evlaro.android.mvp.presenter.TwoFragmentPresenter;
import com.evlaro.android.ui.activity.AddContactsActivity;
import com.evlaro.android.ui.activity.ChooseChatMemberActivity;
import com.evlaro.android.ui.activity.ContactsSearchActivity;
import com.evlaro.android.ui.activity.CreateGroupChatActivity;
import com.evlaro.android.ui.activity.CustomCaptureActivity;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;
import com.evlaro.android.ui.activity.MyChatGroupActivity;
import com.evlaro.android.ui.activity.NewFriendActivity;
import com.evlaro.android.ui.activity.PersonalPageActivity;
import com.evlaro.android.ui.activity.PersonalSettingActivity;
import com.evlaro.android.ui.activity.WechatListActivity;
import com.evlaro.android.ui.activity.WorkCircleActivity;
import com.evlaro.android.ui.activity.organization.OrganizationStructureBaseActivity;
import com.evlaro.android.ui.adapter.MyFriendsAdapter;
import com.evlaro.android.ui.dialog.MorePopWindow;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.IOCacheUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.PingYinUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TestCompanyAccountCheck;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.WaterMarkDrawable;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ContactFragment extends BaseFragment<FragmentTwoBinding> implements TwoFragmentContract.View, MyFriendsAdapter.OnFriendClickListener {

    /**
     * Log tag for the Log.e calls in onResume, onDestroy and handleMyFriendsData.
     */
    private static final String TAG = "TwoFragment";
    /**
     * Created in initPresenter. Every request in this class calls it, so it must exist before
     * lazyInit or onResume runs.
     */
    private TwoFragmentPresenter twoFragmentPresenter;
    /**
     * Last company logo response, or null until getCompanyLogoSuccess runs. The company row click
     * passes it to the organisation screen as it stands.
     */
    private CompanyLogoBean companyLogoBean;

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    public FragmentTwoBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two, container, false);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its View, so its results come back to the Success
        // callbacks below.
        twoFragmentPresenter = new TwoFragmentPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.ivSearch.setOnClickListener(view -> {
            // The literal "1" is passed through unchanged. ContactsSearchActivity decides what it
            // means.
            ContactsSearchActivity.startActivity(getContext(), "1");
        });
        mBinding.llCompany.setOnClickListener(view -> {
            // Membership is judged only from the cached profile. companyLogoBean can still be null
            // here if the logo request has not returned yet.
            boolean enterCompany = checkIsEnterCompany();
            if (!enterCompany){
                ToastUtils.show("您还没有加入公司!");
                return;
            }
            OrganizationStructureBaseActivity.startActivity(getLifecycleActivity(), companyLogoBean, "1");
        });
        mBinding.llNewFriend.setOnClickListener(view -> {
            Intent intent = new Intent(getLifecycleActivity(), NewFriendActivity.class);
            startActivity(intent);
        });
        mBinding.llMyGroup.setOnClickListener(view -> {
            MyChatGroupActivity.startActivity(getLifecycleActivity(),false);
        });
        mBinding.ivChatMore.setOnClickListener(view -> {
            // Four of the five popup actions open a screen directly. Scan goes through the camera
            // permission flow in checkCameraPermission first.
            MorePopWindow morePop = new MorePopWindow(getLifecycleActivity(), new MorePopWindow.OnPopWindowItemClickListener() {
                @Override
                public void onStartChartClick() {
                    Intent intent = new Intent(getLifecycleActivity(), ChooseChatMemberActivity.class);
                    // Fixed extras: status 200 and single selection. They are read by
                    // ChooseChatMemberActivity.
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
            // The x offset is the negated difference between the popup width resource and the
            // button width. For example, a 150px popup over a 40px button gives -110. The 0.8f and
            // 20 are passed as they are.
            morePop.showPopupWindow(mBinding.ivChatMore,0.8f,-getXOffset(),20);
        });
        mBinding.llHead.setOnClickListener(view -> PersonalPageActivity.startActivity(getLifecycleActivity()));
        mBinding.llWechat.setOnClickListener(view -> WechatListActivity.startActivity(getLifecycleActivity()));
    }

    @Override
    public void lazyInit() {
        // 注册事件
        EventBus.getDefault().register(this);
        // Runs on the first lazy load only. Test-company accounts have friend features hidden
        // before the company card and header are filled.
        checkTestCompany();
        getCompanyLogo();
        setUserInfo();
    }
    /**
     * For accounts flagged by TestCompanyAccountCheck, hides the new-friend row, my-group row,
     * friend card and three dividers, and shows view0 instead. The more button becomes INVISIBLE
     * rather than GONE, so it keeps its layout space. Nothing is restored when the flag is false.
     */
    private void checkTestCompany(){
        boolean testCompanyAccountCheck = TestCompanyAccountCheck.isTestCompanyAccountCheck();
        if (testCompanyAccountCheck){
            mBinding.llMyGroup.setVisibility(View.GONE);
            mBinding.llNewFriend.setVisibility(View.GONE);
            mBinding.view0.setVisibility(View.VISIBLE);
            mBinding.view1.setVisibility(View.GONE);
            mBinding.view2.setVisibility(View.GONE);
            mBinding.view3.setVisibility(View.GONE);
            mBinding.cvFriend.setVisibility(View.GONE);
            mBinding.ivChatMore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With no cached profile this returns silently. With a profile but no company id it shows a
     * toast asking the user to join or create a team. Otherwise it requests the logo using
     * companyId plus the tokens, and the answer arrives in getCompanyLogoSuccess.
     */
    private void getCompanyLogo() {
        if (UserDataUtil.getPersonaInfoBean() == null) {
            return;
        }
        HashMap<String, String> requestMap = new HashMap<>();
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        requestMap.put("companyId", companyId);
        requestMap = TokenManager.addTokens(requestMap);
        twoFragmentPresenter.getCompanyLogo(requestMap);
    }

    /**
     * 获取水印设置
     */
    private void getWatermarkSettings() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        String companyId = "";
        String userId = "";
        if (personaInfoBean != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }
        // Unlike getCompanyLogo, a missing company skips the request with no toast. This method is
        // called on every resume. userId is always filled in from the profile whenever a request
        // is sent.
        if (TextUtils.isEmpty(companyId)) {
            return;
        }
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("userId", userId);
        requestMap.put("companyId", companyId);
        requestMap = TokenManager.addTokens(requestMap);
        twoFragmentPresenter.getWatermarkByCompanyId(requestMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWatermarkSettings();
        loadCache();
        getMyFriends();
        setUserInfo();
        Log.e(TAG, "onResume: ");
    }

    private void loadCache() {
        // The cache callback may deliver null when nothing has been stored. Only a non-null bean
        // is drawn.
        IOCacheUtils.getCacheValue(IOCacheUtils.cacheContact, FriendListBean.class, fromJson -> {
            if (fromJson != null) {
                refreshUI(fromJson);
            }
        });
    }

    private void getMyFriends() {
        if (UserDataUtil.getPersonaInfoBean() == null) {
            return;
        }
        HashMap<String, String> requestMap = new HashMap<>();
        // The friend list is keyed by the cached profile's id, and the result arrives in
        // getFriendListSuccess.
        requestMap.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        requestMap = TokenManager.addTokens(requestMap);
        twoFragmentPresenter.getFriendList(requestMap);
    }

    @Override
    public void getCompanyLogoSuccess(CompanyLogoBean companyLogoBean) {
        // Kept for the company row click before the card is drawn.
        this.companyLogoBean = companyLogoBean;
        setLogo(companyLogoBean);
    }

    @Override
    public void getFriendListSuccess(FriendListBean friendListBean) {
        //存本地，刷新UI
        if (friendListBean != null) {
            if (friendListBean.getFriendsList() != null) {
                // A null response or null list leaves both the cache and the screen unchanged. A
                // non-null empty list is still saved and shown with a count of 0.
                IOCacheUtils.putCacheValue(IOCacheUtils.cacheContact, friendListBean, FriendListBean.class);
                refreshUI(friendListBean);
            }
        }
    }

    private void refreshUI(FriendListBean friendListBean) {
        // Both the cache path and the network path come through here, so both get the same pinyin
        // sort and adapter rebuild.
        handleMyFriendsData(friendListBean.getFriendsList());
    }

    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {
        if (watermarkBean != null) {
            // Each of the three pairs stores a status flag as a boolean (true only when the status
            // equals 1) and a watermark type as an int. Only the contact pair is read back in this
            // class, by initWatermark.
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
     * 初始化水印
     */
    private void initWatermark() {
        // With nothing stored, the watermark is hidden and the type defaults to 1. When shown, the
        // drawable uses waterColor text at 14sp over a transparent background.
        boolean isWatermark = SPUtils.getInstance().getBoolean("key_contact_watermark_lb", false);
        int contactWatermarkType = SPUtils.getInstance().getInt("key_contact_watermark_type", 1);
        if (isWatermark) {
            WaterMarkDrawable waterMarkDrawable = BitmapUtils.generateWaterMarkDrawable(contactWatermarkType, getResources().getColor(R.color.waterColor), DensityUtil.sp2px(getContext(), 14f), getResources().getColor(R.color.transparent));
            mBinding.rlWatermark.setBackground(waterMarkDrawable);
            mBinding.rlWatermark.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlWatermark.setVisibility(View.GONE);
        }
    }

    private void handleMyFriendsData(List<FriendListBean.FriendsListDTO> friendList) {
        // Each friend's name is converted to pinyin and stored on the friend object. The list is
        // then sorted in place, so the bean passed in, including one just cached, is reordered
        // too.
        for (FriendListBean.FriendsListDTO friendsListDTO : friendList) {
            String pingYin = PingYinUtils.getPingYin(friendsListDTO.getFriends().getName());
            friendsListDTO.getFriends().setPingYing(pingYin);
        }
        // Plain String.compareTo orders by UTF-16 code units. For example, "li" sorts before
        // "wang", and any uppercase letter sorts before any lowercase one.
        Collections.sort(friendList, new Comparator<FriendListBean.FriendsListDTO>() {
            @Override
            public int compare(FriendListBean.FriendsListDTO o1, FriendListBean.FriendsListDTO o2) {
                return o1.getFriends().getPingYing().compareTo(o2.getFriends().getPingYing());
            }
        });

        for (FriendListBean.FriendsListDTO friendsListDTO : friendList) {
            Log.e(TAG, "handleMyFriendsData: " + friendsListDTO.getFriends().getName());
        }

        // A new layout manager and adapter are built on every call. Each cache or network refresh
        // therefore replaces the whole list, and the click listener is attached again to the new
        // adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        MyFriendsAdapter myFriendsAdapter = new MyFriendsAdapter(getLifecycleActivity(), friendList);
        mBinding.recyclerview.setAdapter(myFriendsAdapter);
        myFriendsAdapter.setOnFriendClickListener(this);
        // The count is appended after two spaces. For example, 12 friends gives "我的好友  12".
        mBinding.tvMyFriends.setText("我的好友  " + (friendList == null ? "" : friendList.size()));
    }

    /**
     * Presenter failures leave the current screen, including any cached list, as it is.
     */
    @Override
    public void failure() {

    }

    /**
     * 判断有没有加入公司
     */
    public boolean checkIsEnterCompany() {
        // Returns true only when both the profile and its company object exist. Unlike
        // getCompanyLogo, it does not check that the company id is non-empty.
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        if (personaInfoBean != null) {
            if (personaInfoBean.getCompany() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a response with a company object changes the card. A non-empty logo URL is loaded by
     * Glide as a bitmap, and an empty one shows the default icon. The name shown comes from the
     * outer bean's getName, not from the nested company.
     */
    private void setLogo(CompanyLogoBean companyLogoBean) {
        if (companyLogoBean != null) {
            if (companyLogoBean.getCompany() != null) {
                String logo = companyLogoBean.getCompany().getLogo();
                if (!TextUtils.isEmpty(logo)) {
                    Glide.with(ContactFragment.this).asBitmap().load(logo).into(new BitmapImageViewTarget(mBinding.ivCompanyLogo) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The superclass sets the raw bitmap first. An 8dp rounded-corner
                            // drawable built from the same bitmap then replaces it.
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(ScreenUtils.dip2px(getContext(), 8f));//设置圆角
                            mBinding.ivCompanyLogo.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                } else {
                    mBinding.ivCompanyLogo.setImageResource(R.mipmap.icon_company_logo_default);
                }
                mBinding.tvCompanyName.setText(companyLogoBean.getName());
                companyLogoBean.getCorporationStatus();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    @Override
    public void friendClick(FriendListBean.FriendsListDTO friendsListDTO) {
        // Opens the member detail screen with the friend's id under the "userId" extra.
        String userId = friendsListDTO.getFriends().getId();
        Intent intent = new Intent(getLifecycleActivity(), DepartmentMemberDetailActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(EventBean eventBean){
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        if (eventBean.getFragment() instanceof HomeFragment){
            getCompanyLogo();
        }
        if (eventBean.getActivity() instanceof PersonalSettingActivity){
            if (actionStatus.getStatus() == EventBean.ActionStatus.PERSONAL_MESSAGE_SUCCESS.getStatus()){
                String contentMessage = eventBean.getContentMessage();
                if (TextUtils.isEmpty(contentMessage)){
                    return;
                }
                String[] split = contentMessage.split("_");
                if (split.length != 2){
                    return;
                }
                String[] split1 = contentMessage.split("_");
                //个人信息修改请求成功
                Glide.with(this).load(split1[1]).into(mBinding.ivHead);
                PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
                personaInfoBean.setPhoto(split1[1]);
                UserDataUtil.setPersonaInfoBean(personaInfoBean);
                //刷新一下融云头像信息
                UserInfo userInfo = new UserInfo(personaInfoBean.getId(), personaInfoBean.getName(), Uri.parse(split1[1]));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            }
        }
    }

    /**
     * The rationale dialog appears only while camera permission is missing, but the request is
     * always made. Full grant dismisses the dialog and opens the scanner. A permanent denial shows
     * the settings guide dialog, and any other denial just dismisses the rationale.
     */
    private void checkCameraPermission() {
        if (PermissionsUtil.lacksPermission(getLifecycleActivity(), Manifest.permission.CAMERA)) {
            AlertDialogUtil.newInstance().showPermissionDialog(getLifecycleActivity(), "相机权限说明", "用于扫一扫功能中二维码识别使用");
        }
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                if (all) {
                    Intent intent = new Intent(getLifecycleActivity(), CustomCaptureActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    PermissionsGuideUtils.showCommonPermissionDialog(getLifecycleActivity(), PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera, permissions);
                } else {
                    AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                }
            }
        });
    }

    private int getXOffset() {
        Resources resources = getResources();
        float width = resources.getDimension(R.dimen.seal_main_title_popup_width);
        // getDimension returns pixels, so both operands are in px. The button width is read at
        // click time, after layout has run.
        return (int) (width - mBinding.ivChatMore.getWidth());
    }

    /**
     * The photo is loaded only when non-null, but the name is always set from the profile. This
     * runs from both lazyInit and onResume.
     */
    private void setUserInfo() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        if (personaInfoBean != null){
            if (personaInfoBean.getPhoto() != null) {
                Glide.with(this).load(personaInfoBean.getPhoto()).into(mBinding.ivHead);
            }
            mBinding.tvUserName.setText(personaInfoBean.getName());
        }
    }
}
