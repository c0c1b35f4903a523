/*
 * Makes this object the Rong IM kit's source of user, group and group-member data, backed by two
 * presenters that query the server. On init it may first delete the current user's local kit
 * database, when the stored marker is missing or older than a hard-coded stamp. It then registers
 * three provider inner classes. Each provider returns null or nothing at once and starts a
 * presenter request. The success callbacks on this object later turn the returned beans into
 * UserInfo or Group objects and push them into the kit cache or the saved mention callback. init
 * must run before the kit queries any provider, because the presenters are created there.
 */
package com.evlaro.android.rongyun;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.mvp.contract.IMInfoProviderContract;
import com.evlaro.android.mvp.contract.OneFragmentContract;
import com.evlaro.android.mvp.presenter.IMInfoProviderPresenter;
import com.evlaro.android.mvp.presenter.OneFragmentPresenter;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取用户信息和群组信息
 */
public class IMInfoProvider implements OneFragmentContract.View, IMInfoProviderContract.View {


    private static final String TAG = "IMInfoProvider";
    /**
     * Both presenters take this object as their view and stay null until init runs.
     */
    private OneFragmentPresenter oneFragmentPresenter;
    private IMInfoProviderPresenter imInfoProviderPresenter;
    /**
     * Holds the callback from the latest getGroupMembers call. A newer request replaces it, so
     * queryGroupUsersSuccess answers only the most recent caller.
     */
    private RongMentionManager.IGroupMemberCallback iGroupMemberCallback;

    public void init(Context context) {
        // Presenters are built before the providers are registered, because the providers use them
        // as soon as the kit asks for data.
        initPresenter();
        initInfoProvider();
    }

    private void initPresenter() {
        oneFragmentPresenter = new OneFragmentPresenter(this);
        imInfoProviderPresenter = new IMInfoProviderPresenter(this);
    }

    /**
     * 设置用户信息、群组信息和群成员的提供者
     */
    private void initInfoProvider() {
        //获取上次更新本地群组数据的时间
        String buildData = (String) SPLoginUtils.getOtherMessage(MyApplication.getContext(), "BUILD_DATE", "");
        // An empty marker means the cleanup has not yet recorded a run. deleteLocalGroups writes
        // the marker only when a user is logged in, so without a login the check repeats on the
        // next init.
        if (TextUtils.isEmpty(buildData)) {
            //未记录更新日期，需要更新
            deleteLocalGroups();
        } else {
            //已记录更新日期，早于20260904则需要更新
            Integer buildDataDate = Integer.valueOf(buildData);
            Integer fixDate = 20260904;
            // The comparison is numeric: a stored value below fixDate triggers cleanup, and an
            // equal or higher one skips it. valueOf above throws NumberFormatException if the
            // stored text is not an integer.
            if (fixDate > buildDataDate) {
                deleteLocalGroups();
            }
        }
        //1、获取用户信息
        RongUserInfoManager.getInstance().setUserInfoProvider(new RongGetUserInfoProvider(), true);
        //2、获取群组信息
        RongUserInfoManager.getInstance().setGroupInfoProvider(new RongGetGroupInfoProvider(), true);

        RongIM.getInstance().setGroupMembersProvider(new RongGroupMembersProvider());

    }

    /**
     * 删除当前用户的本地融云数据库，并记录更新日期
     */
    private void deleteLocalGroups() {
        // Nothing is deleted or recorded unless a user is logged in and the profile is loaded.
        if (LoginUtil.isLogin() && UserDataUtil.getPersonaInfoBean() != null) {
            // The name is kit_user_ followed by the Base64 text of the user id, with each double
            // slash replaced by an underscore.
            String databaseName = String.format("kit_user_%s",Base64.encodeToString(UserDataUtil.getPersonaInfoBean().getId().getBytes(), Base64.DEFAULT).replaceAll("//","_"));
            if (!TextUtils.isEmpty(databaseName)){
                // The marker is written after the delete, with the same value fixDate is compared
                // against, so later inits skip the cleanup.
                MyApplication.getContext().deleteDatabase(databaseName);
                //记录本次更新日期
                SPLoginUtils.putOtherMessage(MyApplication.getContext(),"BUILD_DATE","20260904");
            }
        }
    }

    /************************群成员和群聊匹配方法************************/
    /**
     * 群成员Provider
     */
    public class RongGroupMembersProvider implements RongMentionManager.IGroupMembersProvider {

        /**
         * 查询群成员列表，结果在queryGroupUsersSuccess中回调
         *
         * @param groupId 群ID
         */
        @Override
        public void getGroupMembers(String groupId, RongMentionManager.IGroupMemberCallback callback) {
            // The callback is saved on the outer object, because the member list arrives later in
            // queryGroupUsersSuccess rather than from this call.
            iGroupMemberCallback = callback;
            HashMap<String, String> params = new HashMap<>();
            params.put("groupId", groupId);
            params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            // The map returned by addTokens is the one sent to the presenter, not params.
            HashMap<String, String> addTokens = TokenManager.addTokens(params);
            imInfoProviderPresenter.queryGroupUsers(addTokens);
        }
    }

    /**
     * 群成员查询成功，转换为融云用户信息并回调
     *
     * @param groupUserDetailBean 群成员详情
     */
    @Override
    public void queryGroupUsersSuccess(GroupUserDetailBean groupUserDetailBean) {
        List<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList = groupUserDetailBean.getGroupUserDetailList();
        // A null or empty member list never invokes the callback, so that request gets no result.
        if (groupUserDetailList != null && groupUserDetailList.size() != 0) {
            List<UserInfo> list = new ArrayList<>();
            for (GroupUserDetailBean.GroupUserDetailListDTO groupUser : groupUserDetailList) {
                UserInfo userInfo;
                // A member with a blank photo gets the bundled default head, as an
                // android.resource URI built from the package name and resource id. Otherwise the
                // photo string is parsed as given.
                if (!TextUtils.isEmpty(groupUser.getUserInfo().getPhoto())) {
                    userInfo = new UserInfo(groupUser.getUserInfo().getId(),groupUser.getUserInfo().getName(), Uri.parse(groupUser.getUserInfo().getPhoto()));
                }else {
                    userInfo = new UserInfo(groupUser.getUserInfo().getId(), groupUser.getUserInfo().getName(), Uri.parse("android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.mipmap.ic_head));
                }
                list.add(userInfo);
            }
            //调用callback的onGetGroupMembersResult方法返回数据
            if (iGroupMemberCallback != null) {
                // The whole converted list is delivered in one call after the loop.
                iGroupMemberCallback.onGetGroupMembersResult(list);
            }
        }
    }

    /**
     * 获取用户信息
     */
    public class RongGetUserInfoProvider implements UserDataProvider.UserInfoProvider {
        @Override
        public UserInfo getUserInfo(String userId) {
            // Ids 1 and 2 are answered locally with fixed names and images and never reach the
            // server. Any other id starts a fetch and returns null.
            if (userId.equals("1")) {
                return new UserInfo("1", "系统通知", Uri.parse("https://cdn.example/app/image_20190107210810"));
            } else if (userId.equals("2")) {
                return new UserInfo("2", "资讯小报", Uri.parse("https://cdn.example/app/jijixiaomi.png"));
            }
            LogUtils.e(TAG, "RongGetUserInfoProvider userId: " + userId);
            //如果在本地数据库没有获取到userId的信息，那从服务器端获取，并刷新本地数据
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            HashMap<String, String> addTokens = TokenManager.addTokens(params);
            // The fetch result is handled in getUserInfoSuccess, which refreshes the kit's user
            // cache. Until then the kit receives null for this id.
            oneFragmentPresenter.getUserInfo(addTokens);
            return null;
        }
    }

    /**
     * 获取群组信息
     */
    public class RongGetGroupInfoProvider implements UserDataProvider.GroupInfoProvider {
        @Override
        public Group getGroupInfo(String groupId) {
            LogUtils.e(TAG, "RongGetGroupInfoProvider groupId: " + groupId);
            HashMap<String, String> params = new HashMap<>();
            params.put("groupId", groupId);
            HashMap<String, String> addTokens = TokenManager.addTokens(params);
            // The fetched group is handled in getGroupInfoSuccess, which refreshes the kit's group
            // cache. This method itself always returns null.
            oneFragmentPresenter.getGroupInfo(addTokens);
            return null;
        }
    }


    /**************获取用户信息的方法**************/
    @Override
    public void getUserInfoSuccess(PersonaInfoBean personaInfoBean) {
        if (personaInfoBean != null) {
            UserInfo userInfo;
            // Ids 1 and 2 repeat the fixed entries in RongGetUserInfoProvider, so a change to one
            // place must be matched in the other.
            if (personaInfoBean.getId().equals("1")){
                //系统通知,不需要再去查询，直接返回
                userInfo = new UserInfo("1", "系统通知", Uri.parse("https://cdn.example/app/image_20190107210810"));
                //刷新本地数据
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                LogUtils.e(TAG,"融云系统通知 refreshUserInfoCache");
                return;
            } else if (personaInfoBean.getId().equals("2")) {
                //资讯小报,不需要再去查询，直接返回
                userInfo = new UserInfo("2", "资讯小报", Uri.parse("https://cdn.example/app/jijixiaomi.png"));
                //刷新本地数据
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                LogUtils.e(TAG,"融云资讯小报 refreshUserInfoCache");
                return;
            }
            // Same photo fallback as for group members: a blank photo maps to the bundled default
            // head resource.
            if (!TextUtils.isEmpty(personaInfoBean.getPhoto())){
                userInfo = new UserInfo(personaInfoBean.getId(), personaInfoBean.getName(), Uri.parse(personaInfoBean.getPhoto()));
            }else {
                userInfo = new UserInfo(personaInfoBean.getId(), personaInfoBean.getName(), Uri.parse("android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.mipmap.ic_head));
            }
            //刷新本地数据
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            LogUtils.e(TAG,"融云用户信息 refreshUserInfoCache===="+personaInfoBean.getName());
        }
    }


    /**************获取群组信息的方法**************/
    @Override
    public void getGroupInfoSuccess(List<GroupBean> groupBeans) {
        if (groupBeans != null && groupBeans.size() != 0) {
            Group group;
            // Only the first bean is used and any further entries are ignored. An empty or null
            // list leaves the cache unchanged.
            GroupBean groupBean = groupBeans.get(0);
            LogUtils.e(TAG,"getGroupInfoSuccess refreshGroupInfoCache"+groupBean.getGroupName());
            //处理群组信息
            String groupPhoto = groupBean.getGroupPhoto();
            // A blank group photo falls back to the bundled group head resource URI.
            if (TextUtils.isEmpty(groupPhoto)){
                group = new Group(groupBean.getId(), groupBean.getGroupName(), Uri.parse("android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.mipmap.ic_group_head));
                RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
            }else {
                group = new Group(groupBean.getId(),groupBean.getGroupName(), Uri.parse(groupPhoto));
                RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
            }
        }
    }


    @Override
    public void failure() {

    }

    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {

    }

}
