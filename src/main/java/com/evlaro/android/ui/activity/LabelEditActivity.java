/*
 * Shows the company's label groups and keeps them in step with changes made in LabelAddActivity.
 * initData registers on EventBus, sets up the RecyclerView over labelsTagBeans, then requests the
 * groups from ChooseLabelPresenter. getTagListSuccess refills the shared list in place. The add
 * button opens LabelAddActivity. When that screen posts a LabelAddEvent after a successful save or
 * delete, onResponseEvent fetches the list again.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.bean.event.LabelAddEvent;
import com.evlaro.android.databinding.ActivityLabelEditBinding;
import com.evlaro.android.mvp.contract.ChooseLabelContract;
import com.evlaro.android.mvp.presenter.ChooseLabelPresenter;
import com.evlaro.android.ui.adapter.LabelsEditAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑标签页面
 */

public class LabelEditActivity extends BaseBindingActivity<ActivityLabelEditBinding> implements ChooseLabelContract.View {

    //列表数据分组
    List<LabelsTagBean> labelsTagBeans = new ArrayList<>();
    /**
     * Built over labelsTagBeans, so refreshing means changing that list and notifying the adapter.
     */
    private LabelsEditAdapter labelsEditAdapter;
    private ChooseLabelPresenter chooseLabelPresenter;


    @Override
    public ActivityLabelEditBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_label_edit);
    }

    @Override
    public void initPresenter() {
        chooseLabelPresenter = new ChooseLabelPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvAdd.setOnClickListener(view -> {
            //添加标签
            startActivity(new Intent(LabelEditActivity.this, LabelAddActivity.class));
        });
    }


    @Override
    public void initData() {
        // Registration must come before any LabelAddEvent is posted, or the refresh is missed.
        EventBus.getDefault().register(this);
        initList();
        getLabels();
    }


    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        labelsEditAdapter = new LabelsEditAdapter(this, labelsTagBeans);
        mBinding.recyclerview.setAdapter(labelsEditAdapter);
    }


    private void getLabels() {
        HashMap<String, String> map = new HashMap<>();
        // Without a company no request is made and the list stays empty.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            map.put("id", "");
            HashMap<String, String> requestMap = TokenManager.addTokens(map);
            chooseLabelPresenter.getTagList(requestMap);
        }
    }


    @Override
    public String returnTitle() {
        return "编辑标签";
    }

    @Override
    public void getTagListSuccess(List<LabelsTagBean> labelsTagBeans) {
        // A null reply keeps the current list. Otherwise the list is cleared and refilled in
        // place, because the adapter keeps a reference to this same instance.
        if (labelsTagBeans != null) {
            this.labelsTagBeans.clear();
            this.labelsTagBeans.addAll(labelsTagBeans);
            labelsEditAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure() {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(Object object) {

        // Receives every event posted as Object and reacts only to LabelAddEvent, re-fetching the
        // full list on the main thread.
        if (object instanceof LabelAddEvent) {//新建标签组或修改标签之后，回调更新数据
            getLabels();
        }
    }

}
