/*
 * Shows external contacts in tabs, one ExternalContactsFragment per tab. initData first scans the
 * permission list saved in SPUtils. It then builds three tabs that always appear, plus two more
 * when a matching permission entry is found. The tab titles and fragments go into one adapter
 * shared by the ViewPager and TabLayout. The add button opens a dialog that leads either to
 * picking from the phone contacts or to a blank edit screen.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.android.R;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.databinding.ActivityExternalContactsBinding;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.ExternalContactsFragment;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.widget.CustomDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExternalContactsActivity extends BaseBindingActivity<ActivityExternalContactsBinding> {
    /**
     * Kept in a field so the dialog's click handlers can dismiss it.
     */
    private CustomDialog dialogAddMember;
    /**
     * Parallel to fragments: title i labels fragment i in the adapter.
     */
    private List<String> mTabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private static final String TAG = "ExternalContacts";
    /**
     * Set only by checkModulePermission and read by initFragment to decide whether the last two
     * tabs are built.
     */
    private boolean hasOtherContactsPermission;

    @Override
    public String returnTitle() {
        return "外部联系人";
    }

    @Override
    public ActivityExternalContactsBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_external_contacts);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.tvAdd.setOnClickListener(view -> showAddMemberDialog());
    }

    @Override
    public void initData() {
        // Must run before initFragment, since the tab count depends on the flag it sets.
        checkModulePermission();
        initFragment();
    }

    private void initFragment() {
        mTabTitle.add("我负责的");
        mTabTitle.add("共享给我的");
        mTabTitle.add("我下属的");
        // Each fragment takes the constant for the list it shows.
        ExternalContactsFragment mineChargeFragment = ExternalContactsFragment.newInstance(ExternalContactsFragment.mineCharge);
        ExternalContactsFragment shareToMeFragment = ExternalContactsFragment.newInstance(ExternalContactsFragment.shareToMe);
        ExternalContactsFragment mineBranchFragment = ExternalContactsFragment.newInstance(ExternalContactsFragment.mineBranch);
        fragments.add(mineChargeFragment);
        fragments.add(shareToMeFragment);
        fragments.add(mineBranchFragment);
        // The last two tabs are added only when a matching permission entry was found. Titles and
        // fragments are paired by index, so both lists must be added in the same order.
        if (hasOtherContactsPermission) {
            mTabTitle.add("全公司的");
            mTabTitle.add("无人负责的");
            ExternalContactsFragment allCompanyFragment = ExternalContactsFragment.newInstance(ExternalContactsFragment.allCompany);
            ExternalContactsFragment noChargeFragment = ExternalContactsFragment.newInstance(ExternalContactsFragment.noCharge);
            fragments.add(allCompanyFragment);
            fragments.add(noChargeFragment);
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setList(fragments);// 将fragment列表设置进适配器
        adapter.setTabTitle(mTabTitle);
        mBinding.viewpager.setAdapter(adapter);
        // Keeps up to three pages on either side of the current one alive; with five tabs, being
        // on the first page keeps four loaded and drops the fifth.
        mBinding.viewpager.setOffscreenPageLimit(3);
        // 设置绑定
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        // Moves the pager to whichever tab is tapped.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换到选中的页面
                mBinding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void checkModulePermission() {
        // Reads the JSON list saved under "permissionJson", or an empty string when none is
        // stored.
        String permissionsJson = SPUtils.getInstance().getString("permissionJson", "");
        Log.e(TAG, "checkIfCanManageOrganization: " + permissionsJson);
        // The anonymous TypeToken subclass keeps the generic type List<PermissionsBean>, which
        // Gson needs to build the elements as beans.
        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        List<PermissionsBean> permissionsBeanList = new Gson().fromJson(permissionsJson, type);
        // 未保存权限数据时解析结果为空
        if (permissionsBeanList == null) {
            return;
        }
        for (PermissionsBean permissionsBean : permissionsBeanList) {
            // An entry counts only if both its menu ID and function ID match; one such entry is
            // enough, and the flag is never cleared.
            if (permissionsBean != null && permissionsBean.getMenuId().equals("100") && permissionsBean.getFunctionId().equals("74")) {
                hasOtherContactsPermission = true;
            }
        }
    }

    private void showAddMemberDialog() {
        // A new dialog is built on each tap of the add button and can be closed by touching
        // outside or by back.
        dialogAddMember = new CustomDialog.Builder(this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp120)
                .widthDimenRes(R.dimen.dp380)
                .cancelTouchout(true)
                .cancelAble(true)
                .view(R.layout.dialog_add_external_contacts)
                .build();

        View contentView = dialogAddMember.getContentView();
        TextView tvAddByContact = contentView.findViewById(R.id.tv_add_by_contact);//从通讯录中添加
        TextView tvAddByEdit = contentView.findViewById(R.id.tv_add_by_edit);//直接编辑添加
        dialogAddMember.show();
        tvAddByContact.setOnClickListener(view -> {
            // Each option closes the dialog first, then starts its screen.
            dialogAddMember.dismiss();
            //从通讯录中选择
            startActivity(new Intent(this, AddExternalByContactActivity.class));
        });
        tvAddByEdit.setOnClickListener(view -> {
            dialogAddMember.dismiss();
            //编辑外部联系人信息
            Intent intent = new Intent(this, AddExternalContactsActivity.class);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        });

    }

}
