/*
 * Shows a two-page pager of system notifications and system to-dos, with custom tab views that
 * hold a title, a label for the chosen type filter and, on the to-do tab, a pending-count badge.
 * initData builds the fragments and tabs, then asks the presenter for the notification types and
 * the to-do types. The presenter's callbacks store those lists for the filter popups, and the
 * to-do callback also starts a count query whose result fills the badge. Picking a type in a popup
 * copies its value into the matching fragment and asks that fragment to reload. currentPage
 * follows the pager and decides which tab label shows the chosen name; the settings icon is shown
 * only when a stored permission JSON grants one particular operation.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.databinding.ActivitySystemNotificationListBinding;
import com.evlaro.android.mvp.contract.SystemNotificationListContract;
import com.evlaro.android.mvp.presenter.SystemNotificationListPresenter;
import com.evlaro.android.ui.adapter.NotificationTypeAdapter;
import com.evlaro.android.ui.adapter.SystemNotifyAdapter;
import com.evlaro.android.ui.fragment.SysNotifyFragment;
import com.evlaro.android.ui.fragment.SysToDoFragment;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemNotificationListActivity extends BaseBindingActivity<ActivitySystemNotificationListBinding> implements SystemNotificationListContract.View {

    /**
     * Log tag used by checkModulePermission when it prints the stored permission JSON.
     */
    private static final String TAG = "SystemNotificationList";
    private TextView tvNotifySpinnerContent,tvNotifyTitle,tvTodoNum,tvTodoSpinnerContent,tvTodoTitle;
    private LinearLayout llNotifySpinnerLayout,llTodoSpinnerLayout;

    private SystemNotificationListPresenter systemNotificationListPresenter;
    /**
     * Last type value picked in either popup; it is copied into the fragment that reloads.
     */
    private int currentTypeValue;
    /**
     * Picked type name with a full-width colon in front, shown after the tab title, e.g. a type
     * named Alarm becomes "：Alarm".
     */
    private String currentTypeName;
    /**
     * Kept in step with the pager by onPageSelected, and read to choose which tab label to update
     * and whether an event may refresh the notification page.
     */
    private int currentPage = 0;//0系统通知，1系统待办
    /**
     * Stays null until findSysNotifyTypeSuccess runs; while it is null, tapping the notification
     * filter does nothing.
     */
    List<SystemNotificationTypeBean> sysNotifyTypes;
    /**
     * 待办事件类型
     */
    List<SystemNotificationTypeBean> sysToDoTypes;
    /**
     * Index 0 holds the SysNotifyFragment and index 1 the SysToDoFragment; the casts in the popup
     * and the event handler depend on this order.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public ActivitySystemNotificationListBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this,R.layout.activity_system_notification_list);
    }

    /**
     * Launches this screen from any context with no extras.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,SystemNotificationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        systemNotificationListPresenter = new SystemNotificationListPresenter(this);
    }

    @Override
    public void initView() {
        // The settings icon's visibility is set later by handleEventPermission; this listener only
        // opens the event message settings.
        mBinding.ivSetting.setOnClickListener(v -> {
            EventMessageSettingActivity.startActivity(SystemNotificationListActivity.this);
        });
    }

    @Override
    public void initData() {
        // Runs first because it creates the fragment list and the tab views, such as tvTodoNum,
        // that the presenter callbacks and popups later use.
        initFragment();
        findSysNotifyType();
        findSysToDoType();
        handleEventPermission();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        SysNotifyFragment sysNotifyFragment = SysNotifyFragment.newInstance();
        fragments.add(sysNotifyFragment);
        SysToDoFragment sysToDoFragment = SysToDoFragment.newInstance();
        fragments.add(sysToDoFragment);
        SystemNotifyAdapter systemNotifyAdapter = new SystemNotifyAdapter(getSupportFragmentManager(),fragments);
        // With only two pages, a limit of one keeps both fragments alive, so the popup and event
        // handler can call into either page.
        mBinding.viewPager.setOffscreenPageLimit(1);
        mBinding.viewPager.setAdapter(systemNotifyAdapter);
        mBinding.viewPager.setCurrentItem(0);
        // setupWithViewPager makes one tab per adapter page, so getTabAt(0) and getTabAt(1) return
        // tabs only after this call; custom views then replace the default tab text.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        TabLayout.Tab notifyTab = mBinding.tabLayout.getTabAt(0);
        View notifyTabView = LayoutInflater.from(this).inflate(R.layout.tab_filter,null);
        notifyTab.setCustomView(notifyTabView);
        tvNotifyTitle = notifyTabView.findViewById(R.id.tv_system_filter_title);
        llNotifySpinnerLayout = notifyTabView.findViewById(R.id.ll_system_filter_content);
        tvNotifySpinnerContent = notifyTabView.findViewById(R.id.tv_system_filter_content);
        TabLayout.Tab todoTab = mBinding.tabLayout.getTabAt(1);
        View todoTabView = LayoutInflater.from(this).inflate(R.layout.tab_todo,null);
        todoTab.setCustomView(todoTabView);
        tvTodoTitle = todoTabView.findViewById(R.id.tv_system_todo_title);
        tvTodoNum = todoTabView.findViewById(R.id.tv_system_todo_num);
        llTodoSpinnerLayout = todoTabView.findViewById(R.id.ll_system_todo_content);
        tvTodoSpinnerContent = todoTabView.findViewById(R.id.tv_system_todo_content);
        // Selecting a tab only recolours the two titles: the selected one gets c288CE9 and the
        // other c4D4D4D.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0){
                    tvNotifyTitle.setTextColor(getResources().getColor(R.color.c288CE9));
                    tvTodoTitle.setTextColor(getResources().getColor(R.color.c4D4D4D));
                }else {
                    tvNotifyTitle.setTextColor(getResources().getColor(R.color.c4D4D4D));
                    tvTodoTitle.setTextColor(getResources().getColor(R.color.c288CE9));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Moves the pager to the notification page if it is elsewhere, then opens the popup in
        // notification mode (type 1).
        llNotifySpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sysNotifyTypes != null){
                    if (currentPage!=0){
                        mBinding.viewPager.setCurrentItem(0,true);
                    }
                    popupMessageType(sysNotifyTypes,1);
                    currentTypeValue = sysNotifyTypes.get(0).getTypeValue();
                }
            }
        });
        // Same flow for to-dos: switch to page 1 if needed and open the popup in to-do mode (type
        // 2).
        llTodoSpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sysToDoTypes != null) {
                    if (currentPage != 1) {
                        mBinding.viewPager.setCurrentItem(1, true);
                    }
                    popupMessageType(sysToDoTypes, 2);
                    currentTypeValue = sysToDoTypes.get(0).getTypeValue();
                }
            }
        });
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The filter taps call setCurrentItem, and this keeps currentPage in line with
                // whatever page results.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout when permission is missing.
     */
    private void handleEventPermission(){
        if (checkModulePermission()){
            mBinding.ivSetting.setVisibility(View.VISIBLE);
        }else {
            mBinding.ivSetting.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads "permissionJson" from SPUtils and parses it into PermissionsBean entries. It returns
     * true as soon as an entry with the expected menu id and function id has a menu operation with
     * the expected id. An empty stored string returns false before parsing, and null entries are
     * skipped.
     */
    private boolean checkModulePermission() {
        //获取权限json
        String permissionStr = SPUtils.getInstance().getString("permissionJson","");
        if (TextUtils.isEmpty(permissionStr)){
            return false;
        }
        LogUtils.e(TAG,"checkModulePermission: "+permissionStr);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a List
        // of PermissionsBean instead of raw maps.
        Type type = new TypeToken<List<PermissionsBean>>(){}.getType();
        List<PermissionsBean> permissionList = gson.fromJson(permissionStr,type);
        //获取权限集合
        //判断权限
        for (PermissionsBean permissionsBean: permissionList){
            if (permissionsBean != null){
                if (permissionsBean.getMenuId().equals("103")){
                    if (permissionsBean.getFunctionId().equals("2023070501")){
                        List<PermissionsBean.MenuOprBean> menuOprBeans = permissionsBean.getMenuOpr();
                        for (PermissionsBean.MenuOprBean menuOprBean : menuOprBeans){
                            if (menuOprBean.getId().equals("6d3d97c4c9e24e72815e17e0288777f9")){
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends the user's company id plus the TokenManager tokens; the list comes back through
     * findSysNotifyTypeSuccess, or failure is called instead.
     */
    private void findSysNotifyType() {
        HashMap<String,String> maps = new HashMap<>();
        maps.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        // addTokens returns the map that is sent, so the result is assigned back to maps.
        maps = TokenManager.addTokens(maps);
        systemNotificationListPresenter.findSysNotifyType(maps);
    }

    /**
     * Same request shape as findSysNotifyType, but the answer goes to findSysToDoTypeSuccess.
     */
    private void findSysToDoType(){
        HashMap<String,String> maps = new HashMap<>();
        maps.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        maps = TokenManager.addTokens(maps);
        systemNotificationListPresenter.findSysToDoType(maps);
    }

    @Override
    public String returnTitle() {
        return "系统通知";
    }

    @Override
    public void findSysNotifyTypeSuccess(List<SystemNotificationTypeBean> sysNotifyTypes2) {
        // Only stores the list; the popup reads it the next time the notification filter is
        // tapped.
        sysNotifyTypes = sysNotifyTypes2;
    }

    @Override
    public void failure() {

    }

    @Override
    public void findSysToDoTypeSuccess(List<SystemNotificationTypeBean> sysNotifyTypes) {
        // Stores the to-do types and uses the first type's value to ask for the badge count; an
        // empty list sends no count request, so the badge keeps its current state.
        sysToDoTypes = sysNotifyTypes;
        if (sysNotifyTypes.size()>0){
            getSysToDoList(sysNotifyTypes.get(0).getTypeValue());
        }
    }

    /**
     * 根据分类获取系统待办(统计数量)
     * @param typeValue
     */
    public void getSysToDoList(int typeValue) {
        // The answer arrives in getSysToDoListSuccess, which passes the total to the badge.
        HashMap<String,String> maps = new HashMap<>();
        maps.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        maps.put("pageNum","1");
        maps.put("pageSize","1");//只查总数量用一条就行了
        // The type value goes out as a string, e.g. 3 becomes "3".
        maps.put("toDoSysNotifyType",typeValue+"");
        maps = TokenManager.addTokens(maps);
        systemNotificationListPresenter.getSysToDoList(maps);
    }

    @Override
    public void getSysToDoListSuccess(SystemNotificationBean systemNotificationBean) {
        // A null response gives 0, which hides the badge; totals above 99 are capped, e.g. 150
        // shows as 99.
        int total = 0;
        if (systemNotificationBean != null){
            total = systemNotificationBean.getAllSysNotifyCount();
            if (total>99){
                Log.e("SystemTodoFragment","total > 99");
                total = 99;
            }
        }
        setSystemTodoNum(total);
    }

    /**
     * 消息类型选择器
     * @param type  1系统通知，2系统待办
     */
    private void popupMessageType(List<SystemNotificationTypeBean> typeBeans, int type) {
        if (typeBeans == null){
            ToastUtils.show("数据加载中...");
        }
        ArrayList<String> categoryList = new ArrayList<>();
        for(SystemNotificationTypeBean bean:typeBeans){
            categoryList.add(bean.getTypeName());
        }
        View view = getLayoutInflater().inflate(R.layout.layout_notify_type,null);

        final PopupWindow popupWindow =new PopupWindow(this);
        // -1 is MATCH_PARENT, so the popup fills the screen and is placed at the bottom edge via
        // showAtLocation.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable and setFocusable, a non-null background lets outside
        // taps and the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim);
        popupWindow.showAtLocation(mBinding.tabLayout, Gravity.BOTTOM,0,0);

        View dismiss = view.findViewById(R.id.view_dismiss);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        NotificationTypeAdapter adapter = new NotificationTypeAdapter(this,typeBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnTypeItemClickListener(new NotificationTypeAdapter.OnTypeItemClickListener() {
            @Override
            public void onTypeClick(SystemNotificationTypeBean typeBean) {
                // The reload and label update run only while the popup is still showing, so a tap
                // that lands after it closes changes only the stored value and name.
                currentTypeValue = typeBean.getTypeValue();
                currentTypeName ="："+typeBean.getTypeName();
                if (popupWindow!=null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    if(type == 1){
                        SysNotifyFragment sysNotifyFragment = (SysNotifyFragment)fragments.get(0);
                        sysNotifyFragment.currentTypeValue = currentTypeValue;
                        sysNotifyFragment.getSysNotifyList();
                    }else {
                        SysToDoFragment sysToDoFragment = (SysToDoFragment)fragments.get(1);
                        sysToDoFragment.currentTypeValue = currentTypeValue;
                        sysToDoFragment.getSysToDoList();
                    }
                    // currentPage follows the pager, which the filter tap moved to the matching
                    // page, so the label updated is normally the tab whose popup was opened.
                    if (currentPage == 0){
                        tvNotifySpinnerContent.setText(currentTypeName);
                    }else {
                        tvTodoSpinnerContent.setText(currentTypeName);
                    }

                }
            }
        });

        // Tapping the view_dismiss area closes the popup without changing the filter.
        dismiss.setOnClickListener((view1)->{
            if (popupWindow!=null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        });
    }

    /**
     * EventBus delivers on the main thread. Only events whose activity is
     * EventMessageSettingActivity matter, and they refresh the notification fragment only while it
     * is the current page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(EventBean eventBean){
        if (eventBean.getActivity() != null && eventBean.getActivity() instanceof EventMessageSettingActivity){
            if (currentPage == 0){
                ((SysNotifyFragment)fragments.get(0)).refreshAuto();
            }
        }
    }

    /**
     * Writes the count into the to-do tab badge; a count of 0 makes it INVISIBLE, keeping its
     * space, and any other count shows it.
     */
    public void setSystemTodoNum(int num){
        if (tvTodoNum != null){
            tvTodoNum.setText(num+"");
        }
        if (num == 0){
            tvTodoNum.setVisibility(View.INVISIBLE);
        }else {
            tvTodoNum.setVisibility(View.VISIBLE);
        }
    }
}
