/*
 * Lets the user pick files from five tabs, one DocumentListFragment per type (image, word, xls,
 * ppt, pdf), each told its type through the "type" argument. The selection lives in MyApplication
 * rather than here: the header count reads it, and back or the back icon clears it. Confirm opens
 * FileCheckActivity with request code 803, and an OK result from there is passed on as OK from
 * this screen. Every finish resets the application's max select file count to -1.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.FileInfo;
import com.evlaro.android.databinding.ActivityDocumentChooseBinding;
import com.evlaro.android.ui.adapter.DocumentViewPagerAdapter;
import com.evlaro.android.ui.fragment.DocumentListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择界面
 */
public class DocumentChooseActivity extends BaseBindingActivity<ActivityDocumentChooseBinding> {

    /**
     * Type codes handed to the tab fragments under the "type" key.
     */
    public static int transImgType = 0;
    public static int transWordType = 1;
    public static int transXlsType = 2;
    public static int transPPtType = 3;
    public static int transPDFType = 4;
    public static int transElseType = 5;

    /**
     * Titles and fragments are added in matching order, so index i of mTabTitle labels index i of
     * mFragment in the pager.
     */
    private List<String> mTabTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    public List<FileInfo> mFileList = new ArrayList<>();

    @Override
    public String returnTitle() {
        return "文件选择";
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public ActivityDocumentChooseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this,R.layout.activity_document_choose);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        this.mBinding.tvConfirm.setOnClickListener(view -> {
            confirmChoose();
        });
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            // The back icon clears the shared selection before finishing; finish then also resets
            // the max count.
            MyApplication.getInstance().clearFileInfos();
            finish();
        });
    }

    @Override
    public void initData() {
        // The count reflects whatever is already in MyApplication's file list when the screen
        // opens.
        updateFileSize();
        initFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tabs are built only for request code 0 when the first result is 0, which is
        // PackageManager.PERMISSION_GRANTED, and only if they have not been built yet.
        if (requestCode == 0){
            if (grantResults.length > 0 && grantResults[0] == 0 && mFragment.isEmpty()) {
                initFragment();
            }
        }
    }

    private void initFragment() {
        // Each call appends to both lists; the isEmpty guard in onRequestPermissionsResult keeps
        // the tabs from being added twice.
        mTabTitle.add("图片");
        mTabTitle.add("word");
        mTabTitle.add("xls");
        mTabTitle.add("ppt");
        mTabTitle.add("pdf");
        DocumentListFragment fragment1 = new DocumentListFragment();
        Bundle args1 = new Bundle();
        args1.putInt("type",transImgType);
        fragment1.setArguments(args1);
        mFragment.add(fragment1);
        DocumentListFragment fragment2 = new DocumentListFragment();
        Bundle args2 = new Bundle();
        args2.putInt("type",transWordType);
        fragment2.setArguments(args2);
        mFragment.add(fragment2);
        DocumentListFragment fragment3 = new DocumentListFragment();
        Bundle args3 = new Bundle();
        args3.putInt("type",transXlsType);
        fragment3.setArguments(args3);
        mFragment.add(fragment3);
        DocumentListFragment fragment4 = new DocumentListFragment();
        Bundle args4 = new Bundle();
        args4.putInt("type",transPPtType);
        fragment4.setArguments(args4);
        mFragment.add(fragment4);
        DocumentListFragment fragment5 = new DocumentListFragment();
        Bundle args5 = new Bundle();
        args5.putInt("type",transPDFType);
        fragment5.setArguments(args5);
        mFragment.add(fragment5);

        FragmentManager fm = getSupportFragmentManager();
        DocumentViewPagerAdapter documentViewPagerAdapter = new DocumentViewPagerAdapter(fm, mFragment, mTabTitle);
        this.mBinding.viewPager.setAdapter(documentViewPagerAdapter);
        // With five pages, a limit of 5 keeps every other page retained, so fragments are not
        // rebuilt when switching tabs.
        this.mBinding.viewPager.setOffscreenPageLimit(5);

        // setupWithViewPager builds the tabs from the adapter's titles; the extra listener also
        // moves the pager when a tab is selected.
        this.mBinding.tlFile.setupWithViewPager(this.mBinding.viewPager);
        this.mBinding.tlFile.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reads the size of MyApplication's file list on each call, e.g. three selected files gives
     * "已选择文件:(3)个".
     */
    public void updateFileSize() {
        this.mBinding.tvChooseSize.setText("已选择文件:(" + MyApplication.getInstance().getMyFileInfos().size() + ")个");
    }

    private void confirmChoose() {
        // Request code 803 is matched in onActivityResult.
        startActivityForResult(new Intent(this,FileCheckActivity.class),803);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 803){
            // -1 is Activity.RESULT_OK; any other result from FileCheckActivity leaves this screen
            // open with its selection.
            if (resultCode == -1){
                setResult(-1);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back clears the selection; super.onBackPressed then finishes the activity, and
        // finish resets the count again.
        MyApplication.getInstance().clearFileInfos();
        MyApplication.getInstance().setMaxSelectFileCount(-1);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Runs on every exit path, including confirm, so the limit of -1 is restored even when the
        // selection is kept.
        MyApplication.getInstance().setMaxSelectFileCount(-1);
        super.finish();
    }
}
