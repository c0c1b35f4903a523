/*
 * Filters service functions locally as the user types. Callers open it through startActivity with
 * a list of service modules serialized under "dataList". initData flattens the functions of every
 * module after the first into one list and hands it to ModuleSearchAdapter. Each text change runs
 * the adapter's filter, and the adapter reports the filtered result to onSearchComplete, which
 * switches between the list and the empty view. The presenter is created, but its view callbacks
 * do nothing here.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.ServiceModuleSearchBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.databinding.ActivityWorkCloudSearchBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.WorkCloudSearchContract;
import com.evlaro.android.mvp.presenter.WorkCloudSearchPresenter;
import com.evlaro.android.ui.adapter.ModuleSearchAdapter;
import com.evlaro.android.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkCloudSearchActivity extends BaseBindingActivity<ActivityWorkCloudSearchBinding> implements WorkCloudSearchContract.View, ModuleSearchAdapter.OnSearchCompleteListener {

    private WorkCloudSearchPresenter workCloudSearchPresenter;
    private ModuleSearchAdapter moduleSearchAdapter;
    private List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> serviceFunctionsFilterList;


    @Override
    public ActivityWorkCloudSearchBinding createDataBinding(Bundle savedInstanceState) {

        return DataBindingUtil.setContentView(this, R.layout.activity_work_cloud_search);

    }

    /**
     * The list is stored as Serializable under "dataList", the key handleIntent reads back; the
     * parameter type is ArrayList, which is Serializable.
     */
    public static void startActivity(Context context, ArrayList<WorkCloudModeBean.ServiceModelsDTO> dataList) {
        Intent intent = new Intent(context, WorkCloudSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataList", dataList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void initPresenter() {
        workCloudSearchPresenter = new WorkCloudSearchPresenter(this);
    }

    @Override
    public void initView() {
        //搜索框默认获取焦点
        mBinding.etSearch.requestFocus();
        // The field was just given focus, so the highlighted border is set here; the focus
        // listener only fires on later focus changes.
        mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));
        mBinding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.llSearch.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_white_8));
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //每次输入内容，过滤底下的列表
                moduleSearchAdapter.getFilter().filter(s.toString());
                // INVISIBLE keeps the clear icon's layout space, so the field's width does not
                // jump as text appears and disappears.
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.ivCancel.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.ivCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.ivCancel.setOnClickListener(v -> {
            // Clearing the text fires onTextChanged, which re-runs the filter with an empty string
            // and hides the clear icon.
            mBinding.etSearch.setText("");
            mBinding.etSearch.requestFocus();
        });
    }


    @Override
    public void initData() {
        //获取传过来的所有应用的集合
        handleIntent();
        initList();

    }

    private void handleIntent() {
        Bundle bundle = getIntent().getExtras();
        // The unchecked cast relies on startActivity having stored an ArrayList under this key.
        ArrayList<WorkCloudModeBean.ServiceModelsDTO> dataList = (ArrayList<WorkCloudModeBean.ServiceModelsDTO>) bundle.get("dataList");
        serviceFunctionsFilterList = new ArrayList<>();
        // subList(1, size) skips the first module. For example, with modules A, B and C, the
        // functions of B then C are appended in order.
        for (WorkCloudModeBean.ServiceModelsDTO serviceModelsDTO : dataList.subList(1, dataList.size())) {
            List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> serviceFunctions = serviceModelsDTO.getServiceFunctions();
            serviceFunctionsFilterList.addAll(serviceFunctions);
        }

    }

    /**
     * 初始化建议列表
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //setOrientation()用来指定方向，默认为vertical，还可以选择horizontal
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Built in initData after handleIntent, so the flattened list is already filled when the
        // adapter receives it.
        moduleSearchAdapter = new ModuleSearchAdapter(this, serviceFunctionsFilterList);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setAdapter(moduleSearchAdapter);
        moduleSearchAdapter.setOnSearchCompleteListener(this);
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
    public String returnTitle() {
        return "搜索";
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the utility reports a touch outside the search field, focus is cleared, and the
        // focus listener then switches the background to the white shape.
        if (DisplayUtils.hideInputWhenTouchOtherView(this, ev, mBinding.etSearch)) {
            //清除搜索框的焦点
            mBinding.etSearch.clearFocus();
        }
        // The touch is still dispatched normally whether or not focus was cleared.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void failure() {

    }


    @Override
    public void moduleSearchSuccess(ServiceModuleSearchBean serviceModuleSearchBean) {

    }

    @Override
    public void onSearchComplete(List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> dataList) {
        // A null or empty filter result hides the list and shows the empty layout; any non-empty
        // result reverses that.
        if (dataList == null || dataList.size() == 0) {
            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);
        }
    }
}
