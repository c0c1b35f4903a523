package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.PositionBean;
import com.evlaro.android.bean.event.DepartmentSettingEvent;
import com.evlaro.android.databinding.ActivityPositionListBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.PositionListContract;
import com.evlaro.android.mvp.presenter.PositionListPresenter;
import com.evlaro.android.ui.adapter.PositionListAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user tick positions and adds their names to the office given by the "id" extra.
 */
public class PositionListActivity extends BaseBindingActivity<ActivityPositionListBinding> implements PositionListContract.View, PositionListAdapter.OnCheckedChangeListener {

    private PositionListPresenter positionListPresenter;
    private PositionListAdapter positionListAdapter;
    private List<PositionBean> dataList = new ArrayList<>();
    private ArrayList<PositionBean> dataListCopy = new ArrayList<>();
    private ArrayList<PositionBean> hasChoosePositionListCopy = new ArrayList<>();//已选中的
    private String officeId;
    private String departmentId;
    private String departmentManagerId;
    private String officeName;

    @Override
    public String returnTitle() {
        return "职位选择";
    }

    @Override
    public ActivityPositionListBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_position_list);
    }

    @Override
    public void initPresenter() {
        positionListPresenter = new PositionListPresenter(this);
    }

    @Override
    public void initView() {
        // Filtering goes through the adapter's own filter; dataList itself is not changed.
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (positionListAdapter != null) {
                    positionListAdapter.getFilter().filter(s.toString());
                }
            }
        });
        mBinding.tvSure.setOnClickListener(view -> {
            createPosition();
        });
    }

    @Override
    public void initData() {
        handleIntent();
        getPositionList();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // officeId and departmentId come from the same "id" extra, so they always hold the same
        // value.
        officeId = intent.getStringExtra("id");
        officeName = intent.getStringExtra("officeName");
        departmentId = intent.getStringExtra("id");
        departmentManagerId = intent.getStringExtra("primaryId");
    }

    private void getPositionList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        map.put("officeId", officeId);
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        positionListPresenter.getPositionList(map1);
    }

    private void createPosition() {
        List<String> positionNames = new ArrayList<>();
        for (PositionBean positionBean : hasChoosePositionListCopy) {
            positionNames.add(positionBean.getPostName());
        }
        // Also guarded here, although the button is disabled while nothing is chosen.
        if (positionNames.size() <= 0) {
            ToastUtils.show("请选择职位");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", departmentId);
        map.put("officeName", officeName);
        // An absent manager id is sent as an empty string.
        map.put("primaryId", TextUtils.isEmpty(departmentManagerId) ? "" : departmentManagerId);
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        map.put("officeId", departmentId);
        // Sent in List.toString form: names "A" and "B" give "[A, B]".
        map.put("positionNames", positionNames.toString());
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        positionListPresenter.createPositionInOffice(map1);
    }

    @Override
    public void getPositionListSuccess(List<PositionBean> positionResponse) {
        dataList.clear();
        dataList.addAll(positionResponse);
        dataListCopy.addAll(positionResponse);
        initList();
    }

    @Override
    public void createPositionInOfficeSuccess() {
        DepartmentSettingEvent departmentSettingEvent = new DepartmentSettingEvent();
        // Tells other screens the department settings changed before this one closes.
        EventBus.getDefault().post(departmentSettingEvent);
        finish();
    }

    @Override
    public void failure() {

    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        // A new adapter is built on each list response, so the search watcher filters the latest
        // one.
        positionListAdapter = new PositionListAdapter(this,dataList);
        mBinding.recyclerview.setAdapter(positionListAdapter);
        positionListAdapter.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckChange(boolean isChecked, PositionBean positionBean) {
        boolean children = false;
        PositionBean positionBean1 = positionBean;
        for (PositionBean positionBean2 : hasChoosePositionListCopy) {
            if (positionBean2.getId().equals(positionBean.getId())) {
                children = true;
                positionBean1 = positionBean2;
            }
        }
        if (isChecked) {
            if (!children) {
                hasChoosePositionListCopy.add(positionBean1);
            }
        } else {
            if (children) {
                hasChoosePositionListCopy.remove(positionBean1);
            }
        }
        // The confirm button is enabled only while at least one position is chosen.
        if (hasChoosePositionListCopy.size() == 0) {
            mBinding.tvSure.setEnabled(false);
            mBinding.tvSure.setBackgroundResource(R.drawable.shape_blue_unable);
        } else {
            mBinding.tvSure.setEnabled(true);
            mBinding.tvSure.setBackgroundResource(R.drawable.shape_blue_able);
        }
    }
}
