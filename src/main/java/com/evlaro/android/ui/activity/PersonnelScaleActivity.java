/*
 * Lets the user pick a company size from a fixed list of seven ranges. Tapping one shows it in a
 * toast and returns it to the calling activity as the "personScale" extra with result code 18.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityPersonnelScaleBinding;
import com.evlaro.android.ui.adapter.PersonScaleAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonnelScaleActivity
    extends BaseBindingActivity<ActivityPersonnelScaleBinding> {
    private PersonScaleAdapter adapter;


    @Override
    public ActivityPersonnelScaleBinding createDataBinding(Bundle savedInstanceState){
        return DataBindingUtil.setContentView(this,R.layout.activity_personnel_scale);
    }

    @Override
    public void initPresenter() {}

    @Override
    public String returnTitle() {
        return "请选择规模";
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {
        // The displayed order follows insertion order, from smallest to largest range.
        List<String> scaleList = new ArrayList<>();
        scaleList.add("49人及以下");
        scaleList.add("50-99人");
        scaleList.add("100-499人");
        scaleList.add("500-999人");
        scaleList.add("1000-4999人");
        scaleList.add("5000-9999人");
        scaleList.add("10000人及以上");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        adapter = new PersonScaleAdapter(this, scaleList);
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(content -> {
            ToastUtils.show(content);
            Intent intent = new Intent();
            intent.putExtra("personScale", content);
            // The caller must check for result code 18, which is used here in place of RESULT_OK,
            // and then read the "personScale" string.
            setResult(18, intent);
            finish();
        });
    }
}
