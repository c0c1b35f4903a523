/*
 * Shows one external member's details from the "detailBean" intent extra: name and company in text
 * views, tags as chips in a flow layout, and log entries in a vertical list through
 * BusinessRecordsAdapter. All the work happens in initData, which BaseBindingActivity calls after
 * the binding exists.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.ExternalMemberDetailBean;
import com.evlaro.android.databinding.ActivityBusinessRecordsBinding;
import com.evlaro.android.ui.adapter.BusinessRecordsAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class BusinessRecordsActivity extends BaseBindingActivity<ActivityBusinessRecordsBinding> {
    private ExternalMemberDetailBean detailBean;

    @Override
    public ActivityBusinessRecordsBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_business_records);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The extra must be present, since the lines below call its getters without a null check.
        detailBean = (ExternalMemberDetailBean) getIntent().getSerializableExtra("detailBean");
        mBinding.tvName.setText(detailBean.getName());
        mBinding.tvCompany.setText(detailBean.getCompanyName());
        List<ExternalMemberDetailBean.OfTagListBean> ofTagList = detailBean.getOfTagList();
        // Each tag becomes a TextView inflated from item_text_view_click_false without attaching
        // it, so the flow layout adds it itself, with the tag name as its text.
        mBinding.flowlayout.setAdapter(new TagAdapter<ExternalMemberDetailBean.OfTagListBean>(ofTagList) {
            @Override
            public View getView(FlowLayout parent, int position, ExternalMemberDetailBean.OfTagListBean bean) {
                TextView tv = (TextView) LayoutInflater.from(BusinessRecordsActivity.this).inflate(R.layout.item_text_view_click_false,
                        mBinding.flowlayout, false);
                tv.setText(bean.getName());
                return tv;
            }
        });

        List<ExternalMemberDetailBean.OfLogListBean> ofLogList = detailBean.getOfLogList();

        // The adapter receives the log list just as the bean returns it.
        BusinessRecordsAdapter adapter = new BusinessRecordsAdapter(this, ofLogList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setAdapter(adapter);
    }

    @Override
    public String returnTitle() {
        // Written into tv_title by BaseBindingActivity.setTitle.
        return "业务记录";
    }
}
