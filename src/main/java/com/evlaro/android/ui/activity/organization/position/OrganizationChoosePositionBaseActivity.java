/*
 * Hosts two tabbed fragments for choosing positions, one browsing by position and one by
 * department, and keeps each fragment's selection in step with its search screen. The launching
 * intent supplies the start tab and the multiSelect flag, and the company id from UserDataUtil is
 * given to the department fragment. The search icon opens a search activity for the visible tab,
 * passing that fragment's current selection, and onActivityResult hands the returned selection
 * back to the same fragment through refreshListData. Index 0 of fragments is always the position
 * fragment and index 1 the department fragment, and every cast relies on that order. Back asks for
 * confirmation whenever either fragment holds a selection.
 */
package com.evlaro.android.ui.activity.organization.position;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityOrganizationChoosePositionBaseBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.organization.OrganizationChooseSearchActivity;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.organization.OrganizationPositionByDepartmentFragment;
import com.evlaro.android.ui.fragment.organization.OrganizationPositionByPositionFragment;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.TabToastUtils;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

public class OrganizationChoosePositionBaseActivity extends BaseBindingActivity<ActivityOrganizationChoosePositionBaseBinding> {

    public static int REQUEST_CODE_BY_POSITION = 1000;
    public static int REQUEST_CODE_BY_DEPARTMENT = 1000;

    /**
     * currentShowPageIndex follows the visible tab through the tab listener, while
     * currentPageIndex only holds the start tab read from the intent.
     */
    private int currentShowPageIndex;
    private int currentPageIndex;

    private List<String> mTabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private OrganizationPositionByDepartmentFragment positionByDepartmentFragment;
    private OrganizationPositionByPositionFragment positionByPositionFragment;
    private String departmentId;
    private boolean multiSelect;


    @Override
    public ActivityOrganizationChoosePositionBaseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_choose_position_base);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setOnClickListener(v -> {
            // Tab 0 opens the position search with request code 1002; tab 1 opens the shared
            // search screen in department mode with searchType "office" and request code 1003.
            // Either way the fragment's current selection goes along under "hasChooseMemberList".
            if (currentShowPageIndex == 0) {
                OrganizationPositionByPositionFragment fragment = (OrganizationPositionByPositionFragment) fragments.get(0);
                ArrayList<SwitchMessageBean> hasChooseList = fragment.getHasChooseList();
                Intent it = new Intent(this, OrganizationChoosePositionSearchActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("hasChooseMemberList", hasChooseList);
                mBundle.putSerializable("CheckTypeEnum", CheckTypeEnum.POSITION);
                it.putExtra("multiSelect", multiSelect);
                it.putExtras(mBundle);
                startActivityForResult(it, 1002);
            }
            if (currentShowPageIndex == 1) {
                OrganizationPositionByDepartmentFragment fragment = (OrganizationPositionByDepartmentFragment) fragments.get(1);
                ArrayList<SwitchMessageBean> hasChooseList = fragment.getHasChooseList();
                //跳转到部门选择页面
                Intent it = new Intent(this, OrganizationChooseSearchActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("hasChooseMemberList", hasChooseList);
                mBundle.putSerializable("CheckTypeEnum", CheckTypeEnum.DEPARTMENT);
                it.putExtra("multiSelect", multiSelect);
                it.putExtra("searchType", "office");
                it.putExtras(mBundle);
                startActivityForResult(it, 1003);
            }
        });

    }

    @Override
    public void initData() {
        handleIntent();
        initFragment();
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
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean handleBack() {
        return false;
    }


    @Override
    public String returnTitle() {
        return "选择职位";
    }


    /**
     * 获取intent传值
     */
    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The department fragment is rooted at the company id, and this chain has no null checks,
        // so the company data in UserDataUtil must be loaded before this screen starts.
        departmentId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        // Both indices start from the "currentPageIndex" extra, which defaults to 0 (by position).
        currentShowPageIndex = currentPageIndex = intent.getIntExtra("currentPageIndex", 0);
        multiSelect = intent.getBooleanExtra("multiSelect", false);
    }

    private void initFragment() {
        // Titles are added in the same order as the fragments below, so tab 0 is "按职位" and tab 1
        // is "按部门".
        mTabTitle.add("按职位");
        mTabTitle.add("按部门");
        positionByPositionFragment = OrganizationPositionByPositionFragment.newInstance(multiSelect);
        positionByDepartmentFragment = OrganizationPositionByDepartmentFragment.newInstance(departmentId, multiSelect);
        fragments.add(positionByPositionFragment);
        fragments.add(positionByDepartmentFragment);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        myViewPagerAdapter.setList(fragments);
        myViewPagerAdapter.setTabTitle(mTabTitle);
        mBinding.viewPager.setAdapter(myViewPagerAdapter);
        // A limit of 3 is above the two pages, so neither fragment is torn down when switching
        // tabs and both selections can still be read in onBackPressed.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        //设置tab选中监听事件
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab header background is swapped to match the chosen tab before the pager
                // moves to it.
                int pos = tab.getPosition();
                currentShowPageIndex = pos;
                if (pos == 0) {
                    mBinding.llTab.setBackgroundResource(R.mipmap.icon_work_circle_message_response);
                }
                if (pos == 1) {
                    mBinding.llTab.setBackgroundResource(R.mipmap.icon_work_circle_message_like);
                }
                mBinding.viewPager.setCurrentItem(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the tab requested by the intent; currentShowPageIndex already matches it from
        // handleIntent.
        mBinding.viewPager.setCurrentItem(currentPageIndex, true);
        TabToastUtils.cancelToast(mBinding.tabLayout);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code tells which tab launched the search: 1003 returns to the department
        // fragment at index 1, and 1002 returns to the position fragment at index 0.
        if (requestCode == 1003) {
            Bundle bundle = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
            OrganizationPositionByDepartmentFragment fragment = (OrganizationPositionByDepartmentFragment) fragments.get(1);
            fragment.refreshListData(hasChooseList);
        }

        if (requestCode == 1002) {
            Bundle bundle = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
            OrganizationPositionByPositionFragment fragment = (OrganizationPositionByPositionFragment) fragments.get(0);
            fragment.refreshListData(hasChooseList);
        }
    }

    @Override
    public void onBackPressed() {
        // Selections are read from both fragments, not just the visible one, because leaving
        // discards both.
        OrganizationPositionByPositionFragment fragment = (OrganizationPositionByPositionFragment) fragments.get(0);
        ArrayList<SwitchMessageBean> hasChooseList = fragment.getHasChooseList();
        OrganizationPositionByDepartmentFragment fragment2 = (OrganizationPositionByDepartmentFragment) fragments.get(1);
        ArrayList<SwitchMessageBean> hasChooseList2 = fragment2.getHasChooseList();

        // The screen closes at once only when both selections are null or empty; e.g. 0 chosen by
        // position and 2 by department shows the dialog, where the right button closes the screen
        // and the left one only dismisses the dialog.
        if ((hasChooseList == null || hasChooseList.size() == 0) && (hasChooseList2 == null || hasChooseList2.size() == 0)) {
            finish();
        } else {
            ExitDialogUtil.newInstance().showExitDialog(this, "温馨提示", "当前操作将不会保存，确定要退出吗？", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightButtonClick(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }
}
