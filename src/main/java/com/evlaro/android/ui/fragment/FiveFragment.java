/*
 * Backs a profile and settings page: the signed-in user's photo, name, company and position from
 * UserDataUtil, the app cache size, and links to system setting, password, about and personal
 * setting screens. User info is refreshed on every onResume, and the cache size on lazy init and
 * again after clearing. The fragment is subscribed to EventBus from view creation until onDestroy.
 * A photo change sent from PersonalSettingActivity updates the header image, the stored user data
 * and the RongCloud user cache.
 */
package com.evlaro.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.databinding.FragmentFiveBinding;
import com.evlaro.android.ui.activity.AboutUsActivity;
import com.evlaro.android.ui.activity.AlterPasswordActivity;
import com.evlaro.android.ui.activity.PersonalSettingActivity;
import com.evlaro.android.ui.activity.SystemSettingActivity;
import com.evlaro.android.utils.CacheDataManager;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class FiveFragment extends BaseFragment<FragmentFiveBinding> {
    private static final String TAG = "FourFragment";


    public static FiveFragment newInstance() {
        return new FiveFragment();
    }

    @Override
    public FragmentFiveBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createDataBinding can run again when the view is recreated, so the isRegistered check
        // keeps the subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return DataBindingUtil.inflate(inflater, R.layout.fragment_five, container, false);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so changes saved to UserDataUtil while the user was on another
        // screen show on return.
        setUserInfo();
        Log.e(TAG, "onResume: " );
    }

    @Override
    public void initPresenter() {


    }

    @Override
    public void initView() {
        mBinding.llClearCache.setOnClickListener(view->{
            showClearCacheDialog();
        });

        mBinding.llSystemSetting.setOnClickListener(view->{
            SystemSettingActivity.startActivity(getLifecycleActivity());
        });

        mBinding.llAlterPassword.setOnClickListener(view->{
            AlterPasswordActivity.startActivity(getLifecycleActivity());
        });

        mBinding.llAbout.setOnClickListener(view->{
            AboutUsActivity.startActivity(getLifecycleActivity());
        });
        mBinding. llSelfMessage.setOnClickListener(view->{
            // Personal setting opens only when the stored profile has a non-empty company id,
            // passed along with the user id. Otherwise a toast says company data could not be
            // loaded.
            PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
            String userId = personaInfoBean.getId();
            String companyId = personaInfoBean.getCompanyId();
            if (!TextUtils.isEmpty(companyId)) {
                Intent intent = new Intent(getLifecycleActivity(), PersonalSettingActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            } else {
                ToastUtils.show("未能获取到公司数据");
            }
        });
    }

    @Override
    public void lazyInit() {
        getCacheData();
    }

    private void getCacheData() {
        try {
            // If reading the cache size throws, the exception is printed and tvCache keeps its
            // previous text.
            String totalCacheSize = CacheDataManager.getTotalCacheSize(getLifecycleActivity());
            LogUtils.e(TAG, "getCacheData: " + totalCacheSize);
            mBinding.tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void showClearCacheDialog() {
        new AlertDialog.Builder(getLifecycleActivity())
                .setMessage("确定要清除缓存吗")
                .setPositiveButton("确定", (di, i) -> {
                    // The size is read again after clearing so the label shows what remains.
                    CacheDataManager.clearAllCache(getLifecycleActivity());
                    di.dismiss();
                    getCacheData();
                })
                .setNeutralButton("取消", (di, i) -> {
                    di.dismiss();
                }).create().show();
    }

    /**
     * Each view is set only when its source is present; a null photo, company or position leaves
     * that view as it was, and a null profile changes nothing.
     */
    private void setUserInfo(){
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();

        if (personaInfoBean!=null){
            PersonaInfoBean.PositionDTO position = personaInfoBean.getPosition();
            if (personaInfoBean.getPhoto()!=null){
                Glide.with(this).load(personaInfoBean.getPhoto()).into(mBinding.ivHead);
            }
            if (personaInfoBean.getCompany()!=null){
                mBinding.tvCompanyName.setText(personaInfoBean.getCompany().getName());
            }
            mBinding.tvUserName.setText(personaInfoBean.getName());
            if (position!=null){
                mBinding.tvPositionName.setText(position.getName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        // Only events sent by PersonalSettingActivity with the PERSONAL_MESSAGE_SUCCESS status are
        // handled.
        if (eventBean.getActivity() instanceof PersonalSettingActivity){
            if (actionStatus.getStatus()== EventBean.ActionStatus.PERSONAL_MESSAGE_SUCCESS.getStatus()) {
                String contentMessage = eventBean.getContentMessage();
                // The message must split on "_" into exactly two parts, and the second is loaded
                // as the new photo. "a_b" gives ["a","b"], while "a_b_c" or text without "_" is
                // ignored.
                if (!TextUtils.isEmpty(contentMessage) && contentMessage.split("_").length == 2) {
                    String[] photosArr = contentMessage.split("_");
                    Glide.with(this).load(photosArr[1]).into(mBinding.ivHead);
                    PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
                    // Stored back so later onResume calls and other readers of UserDataUtil see
                    // the new photo.
                    personaInfoBean.setPhoto(photosArr[1]);
                    UserDataUtil.setPersonaInfoBean(personaInfoBean);
                    //同步到融云
                    Uri headUri = Uri.parse(photosArr[1]);
                    UserInfo userInfo = new UserInfo(personaInfoBean.getId(), personaInfoBean.getName(), headUri);
                    // RongUserInfoManager's cache gets the id, name and new photo, so RongCloud's
                    // chat views show the new picture.
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in createDataBinding.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.e(TAG, "onDestroy: " );
    }
}
