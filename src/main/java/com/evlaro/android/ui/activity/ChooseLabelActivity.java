/*
 * Shows the company's tag groups for outside friends, lets the user pick sub-tags and returns them
 * as the activity result. initList binds an adapter to labelsTagBeans, getLabels asks the
 * presenter for the groups, and getTagListSuccess refills that same list in place. The adapter
 * reports the positions picked in each group through OnItemClick into selectMap. On confirm,
 * handleSelectData turns those positions into sub-tag beans and finishes with result 2000 and the
 * list, or 2001 when nothing was picked. A LabelAddEvent posted after editing makes it load the
 * tags again.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.bean.event.LabelAddEvent;
import com.evlaro.android.databinding.ActivityChooseLabelBinding;
import com.evlaro.android.mvp.contract.ChooseLabelContract;
import com.evlaro.android.mvp.presenter.ChooseLabelPresenter;
import com.evlaro.android.ui.adapter.LabelsAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 标签分组页面
 */
public class ChooseLabelActivity extends BaseBindingActivity<ActivityChooseLabelBinding> implements ChooseLabelContract.View, LabelsAdapter.OnItemClickListener {
    /**
     * The adapter holds this same list, so it is only refilled in place.
     */
    List<LabelsTagBean> labelsTagBeans = new ArrayList<>();
    private LabelsAdapter labelsAdapter;
    private ChooseLabelPresenter chooseLabelPresenter;

    @Override
    public String returnTitle() {
        return "选择标签";
    }

    @Override
    public ActivityChooseLabelBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_choose_label);
    }

    @Override
    public void initPresenter() {
        chooseLabelPresenter =new ChooseLabelPresenter(this);
    }


    @Override
    public void failure() {

    }

    /**
     * 获取标签分类成功
     * @param labelsTagBeans
     */
    @Override
    public void getTagListSuccess(List<LabelsTagBean> labelsTagBeans) {
        if (labelsTagBeans != null) {
            // Clearing and then adding keeps the instance held by labelsAdapter.
            this.labelsTagBeans.clear();
            this.labelsTagBeans.addAll(labelsTagBeans);
            labelsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 定义选择事件
     */
    private HashMap<Integer, Set<Integer>> selectMap = new HashMap<>();

    @Override
    public void initView() {
        mBinding.btConfirm.setOnClickListener(v -> {

            //获取选择的子标签数据
            ArrayList<LabelsTagBean.OutFriendsSubTagListBean> outFriendsSubTagListBeans = handleSelectData();
            // Result 2000 returns the picked sub-tags in the "outFriendsSubTagListBeans" extra;
            // 2001 means nothing was picked.
            if (outFriendsSubTagListBeans.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("outFriendsSubTagListBeans", outFriendsSubTagListBeans);
                setResult(2000, intent);
                finish();
            } else {
                setResult(2001);
                finish();
            }
        });
        mBinding.tvEdit.setOnClickListener(v -> {
            startActivity(new Intent(ChooseLabelActivity.this, LabelEditActivity.class));
        });
    }


    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        handleIntent();
        // The adapter has to exist before getLabels, because getTagListSuccess calls
        // labelsAdapter.notifyDataSetChanged.
        initList();
        getLabels();//获取标签列表
    }

    /**
     * 处理intent 数据
     */
    private void handleIntent() {
        Intent intent = getIntent();
        boolean isFilter = intent.getBooleanExtra("isFilter", false);
        //如果是点击的列表筛选
        if (isFilter) {
            // INVISIBLE rather than GONE, so the header layout does not shift when the edit button
            // is hidden in filter mode.
            mBinding.tvEdit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化数据List
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        labelsAdapter = new LabelsAdapter(this, labelsTagBeans);
        mBinding.recyclerview.setAdapter(labelsAdapter);
        labelsAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取外部好友标签 方法
     */
    private void getLabels() {
        HashMap<String, String> parms = new HashMap<>();
        // Without a company no request is made and the list stays empty.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            parms.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            parms.put("id", "");
            HashMap<String, String> stringStringMap = TokenManager.addTokens(parms);
            chooseLabelPresenter.getTagList(stringStringMap);
        }
    }

    /**
     * 标签添加后重新获取标签
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(Object event) {
        if (event instanceof LabelAddEvent) {
            // The whole tag list is fetched again, and getTagListSuccess replaces it.
            getLabels();
        }
    }

    @Override
    public void OnItemClick(Set<Integer> selectPosSet, int parentPosition) {
        //选择事件
        selectMap.put(parentPosition, selectPosSet);
    }

    /**
     * 处理选择好的数据
     */
    private ArrayList<LabelsTagBean.OutFriendsSubTagListBean> handleSelectData() {
        ArrayList<LabelsTagBean.OutFriendsSubTagListBean> outFriendsSubTagListBeans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> integerSetEntry : selectMap.entrySet()) {//循环便利选择到的标签，取出子标签，目前只只支持拿到一个标签
            Integer next = integerSetEntry.getKey();//被选择标签的位置
            Set<Integer> nextSet = integerSetEntry.getValue();
            // Only the first position in the set's iteration order is used, so each group gives at
            // most one sub-tag. For example, a group reporting {0, 3} adds a single sub-tag.
            List<Integer> integers = new ArrayList<>(nextSet);
            if (nextSet.size() == 0) {
                continue;
            }
            //取出对应位置的标签的子标签
            outFriendsSubTagListBeans.add(labelsTagBeans.get(next).getOutfriendsSubTagList().get(integers.get(0)));
        }
        return outFriendsSubTagListBeans;
    }

}
