/*
 * Edits the user's common apps using two lists: the chosen ones, shown in recyclerview1, and the
 * rest, shown in recyclerview2. initData reads the event permission, binds an adapter to each list
 * and requests all apps. The success callback refills both lists and, when permitted, puts a
 * locally built event-report entry first. Clicks move entries between the lists, with at most two
 * non-default chosen apps. Saving sends the ids of the non-default chosen apps; on success it
 * posts an EventBean through EventBus and finishes.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.QuickServiceBean;
import com.evlaro.android.databinding.ActivityQuickServiceBinding;
import com.evlaro.android.mvp.contract.QuickServiceContract;
import com.evlaro.android.mvp.presenter.QuickServicePresenter;
import com.evlaro.android.ui.adapter.QuickServiceOneAdapter;
import com.evlaro.android.ui.adapter.QuickServiceTwoAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 快捷服务
 */
public class QuickServiceActivity extends BaseBindingActivity<ActivityQuickServiceBinding> implements QuickServiceContract.View,
        QuickServiceOneAdapter.ServiceClickListener, QuickServiceTwoAdapter.ServiceClickListener {

    private QuickServiceOneAdapter quickServiceOneAdapter;
    private QuickServiceTwoAdapter quickServiceTwoAdapter;
    /**
     * The adapters hold these same list instances. The lists are only changed in place and then
     * notifyDataSetChanged is called, never reassigned, or the adapters would show stale data.
     */
    private List<QuickServiceBean.UserAppDTO> userApp = new ArrayList<>();
    private List<QuickServiceBean.OtherAppDTO> otherApp = new ArrayList<>();

    private QuickServicePresenter quickServicePresenter;
    public boolean eventPermission;

    @Override
    public ActivityQuickServiceBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_quick_service);
    }

    /**
     * Launches the screen with the permission flag that decides whether the event-report entry
     * appears.
     */
    public static void startActivity(Context context, boolean eventPermission) {
        Intent intent = new Intent(context, QuickServiceActivity.class);
        intent.putExtra("eventPermission", eventPermission);
        context.startActivity(intent);
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public void initPresenter() {
        quickServicePresenter = new QuickServicePresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvSave.setOnClickListener(view -> editUseModule());
    }

    @Override
    public void initData() {
        // The order matters. The flag must be read before the success callback uses it, and the
        // adapters must exist before the result arrives.
        handleIntent();
        initList();
        getAllServices();
    }

    private void handleIntent() {
        eventPermission = getIntent().getBooleanExtra("eventPermission", false);
    }

    /**
     * 调取常用应用（含我的常用应用）
     */
    private void getAllServices() {
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, String> params = TokenManager.addTokens(hashMap);
        quickServicePresenter.getUserCommonAppAndAll(params);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(QuickServiceActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager layoutManagerTwo = new LinearLayoutManager(QuickServiceActivity.this);
        layoutManagerTwo.setOrientation(RecyclerView.VERTICAL);

        quickServiceOneAdapter = new QuickServiceOneAdapter(this, userApp);
        quickServiceTwoAdapter = new QuickServiceTwoAdapter(this, otherApp);
        quickServiceOneAdapter.setOnServiceClickListener(this);
        quickServiceTwoAdapter.setOnServiceClickListener(this);

        mBinding.recyclerview1.setLayoutManager(layoutManager);
        mBinding.recyclerview1.setAdapter(quickServiceOneAdapter);
        mBinding.recyclerview2.setLayoutManager(layoutManagerTwo);
        mBinding.recyclerview2.setAdapter(quickServiceTwoAdapter);
        mBinding.recyclerview1.setNestedScrollingEnabled(false);
        mBinding.recyclerview2.setNestedScrollingEnabled(false);
    }

    /**
     * 编辑我的常用应用
     */
    private void editUseModule() {
        // Joins the ids with a trailing comma and skips the default entry. Apps "a" and "b" give
        // "a,b,"; with none chosen the string is "".
        String ids = "";
        for (QuickServiceBean.UserAppDTO userAppBean : userApp) {
            if (!userAppBean.isDefault()) {
                ids = ids + userAppBean.getId() + ",";
            }
        }

        HashMap<String, String> map = new HashMap<>();
        // Company and user ids come from the stored personal info.
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("commonAppIds", ids);
        HashMap<String, String> hashMap = TokenManager.addTokens(map);
        quickServicePresenter.editUserCommonApp(hashMap);
    }

    @Override
    public void failure() {
    }

    @Override
    public String returnTitle() {
        return "常用应用";
    }

    @Override
    public void getUserCommonAppAndAllSuccess(QuickServiceBean quickServiceBean) {
        userApp.clear();
        // A local entry with no id, flagged as default so saving and the two-app cap ignore it; it
        // is added first only when eventPermission is true.
        QuickServiceBean.UserAppDTO userAppDTO = new QuickServiceBean.UserAppDTO();
        userAppDTO.setDefault(true);
        userAppDTO.setTitle("事件上报");
        userAppDTO.setSubheading("事件极速上报");
        if (eventPermission) {
            userApp.add(userAppDTO);
        }
        if (quickServiceBean.getUserApp() != null) {
            userApp.addAll(quickServiceBean.getUserApp());
        }

        otherApp.clear();
        if (quickServiceBean.getOtherApp() != null) {
            otherApp.addAll(quickServiceBean.getOtherApp());
        }

        quickServiceOneAdapter.notifyDataSetChanged();
        quickServiceTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void editUserCommonAppSuccess(List<HomeInfoBean.UserCommonAppDtoListDTO> myUsedModuleBeans) {
        ToastUtils.show("保存成功");
        // Carries the saved list returned by the server to EventBus subscribers before the screen
        // closes.
        EventBean eventBean = new EventBean(this, null, myUsedModuleBeans);
        EventBus.getDefault().post(eventBean);
        finish();
    }

    @Override
    public void onUserAppServiceClick(QuickServiceBean.UserAppDTO userAppDTO) {
        // Copies the clicked chosen app into the other-app list, then removes it from the chosen
        // list by id.
        String userAppId = userAppDTO.getId();
        String icon = userAppDTO.getIcon();  //  图标
        String title = userAppDTO.getTitle();  //  标题
        String subheading = userAppDTO.getSubheading();  //  介绍

        QuickServiceBean.OtherAppDTO otherAppBean = new QuickServiceBean.OtherAppDTO();
        otherAppBean.setId(userAppId);
        otherAppBean.setIcon(icon);
        otherAppBean.setTitle(title);
        otherAppBean.setSubheading(subheading);
        otherApp.add(otherAppBean);

        // Removes through the iterator to avoid a ConcurrentModificationException. Entries with a
        // null id, such as the default entry, are never removed here.
        for (Iterator<QuickServiceBean.UserAppDTO> iterator = userApp.iterator(); iterator.hasNext(); ) {
            QuickServiceBean.UserAppDTO value = iterator.next();
            if (value.getId() != null) {
                if (value.getId().equals(userAppDTO.getId())) {
                    iterator.remove();
                }
            }
        }

        quickServiceOneAdapter.notifyDataSetChanged();
        quickServiceTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOtherAppServiceClick(QuickServiceBean.OtherAppDTO otherAppDTO) {

        // Counts only non-default chosen apps. With the default entry plus two others, the count
        // is 2, so the add is refused with a toast.
        List<QuickServiceBean.UserAppDTO> userAppList = new ArrayList<>();
        for (QuickServiceBean.UserAppDTO userApp1 : userApp) {
            if (!userApp1.isDefault()) {
                userAppList.add(userApp1);
            }
        }
        if (userAppList.size() == 2) {
            ToastUtils.show("最多添加两个常用应用");
        } else {
            String s = otherAppDTO.getId();
            String icon = otherAppDTO.getIcon();  //  图标
            String title = otherAppDTO.getTitle();  //  标题
            String subheading = otherAppDTO.getSubheading();  //  介绍
            //  1. 添加
            QuickServiceBean.UserAppDTO dto = new QuickServiceBean.UserAppDTO();
            dto.setId(s);
            dto.setIcon(icon);
            dto.setTitle(title);
            dto.setSubheading(subheading);
            // The new choice is added at the end of the chosen list.
            userApp.add(dto);
            //  2. 删除
            for (Iterator<QuickServiceBean.OtherAppDTO> iterator = otherApp.iterator(); iterator.hasNext(); ) {
                QuickServiceBean.OtherAppDTO value = iterator.next();
                if (value.getId().equals(dto.getId())) {
                    iterator.remove();
                }
            }
            quickServiceOneAdapter.notifyDataSetChanged();
            quickServiceTwoAdapter.notifyDataSetChanged();
        }
    }
}
