/*
 * Lets the user edit the set of common apps. getWorkCloudModel requests service models. On
 * success, the first model's function ids are marked true in functionIdStatus, except 999, and ids
 * 100, 101 and 999 are removed from that model's list before the adapter shows all models. Adapter
 * edit clicks update both the first model's list and the map. Tapping the edit label enters edit
 * mode; tapping it again saves every true id except 100 and 101. A successful save posts
 * COMMON_APP_ADD_SUCCESS on EventBus and closes the screen.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.databinding.ActivityAddCommonUseBinding;
import com.evlaro.android.mvp.contract.AddCommonUseContract;
import com.evlaro.android.mvp.presenter.AddCommonUsePresenter;
import com.evlaro.android.ui.adapter.AddCommonAppsOneAdapter;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddCommonUseActivity extends BaseBindingActivity<ActivityAddCommonUseBinding> implements AddCommonUseContract.View, AddCommonAppsOneAdapter.OnModuleItemClickListener {
    private static final String TAG = "AddCommonUseActivity";

    /**
     * View层中实例化Presenter的总类
     */
    private AddCommonUsePresenter addCommonUsePresenter;
    private AddCommonAppsOneAdapter addCommonAppsOneAdapter;
    /**
     * This list is passed to the adapter's constructor and changed in place. Entry 0 serves as the
     * user's current set of common apps.
     */
    ArrayList<WorkCloudModeBean.ServiceModelsDTO> dataList = new ArrayList<>();

    /**
     * Insertion-ordered map from functionId to whether that function is chosen. It is shared with
     * the adapter, and saveModule sends the true keys in this order.
     */
    HashMap<String, Boolean> functionIdStatus = new LinkedHashMap<>();
    Boolean isEdit = false;

    @Override
    public ActivityAddCommonUseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_add_common_use);
    }

    @Override
    public void initPresenter() {
        addCommonUsePresenter = new AddCommonUsePresenter(this);
    }

    @Override
    public void initView() {


        // The label text doubles as state: "edit" enters edit mode and "done" saves. The label is
        // not reset after saving, because a successful save finishes the activity.
        mBinding.tvEdit.setOnClickListener(v -> {
            if (mBinding.tvEdit.getText().equals("编辑")) {
                isEdit = true;
                addCommonAppsOneAdapter.setEdit(true);
                mBinding.tvEdit.setText("完成");
            } else if (mBinding.tvEdit.getText().equals("完成")) {
                saveModule();
            }
        });
    }

    @Override
    public void initData() {
        initApps();
        getWorkCloudModel();
    }

    public void initApps() {
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives the same list and map objects that this activity later changes.
        addCommonAppsOneAdapter = new AddCommonAppsOneAdapter(this, dataList, functionIdStatus);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        mBinding.recyclerview.setAdapter(addCommonAppsOneAdapter);
        LogUtils.e(TAG, "initApps: " + dataList.size());
        addCommonAppsOneAdapter.setOnModuleItemClickListener(this);
    }

    private void getWorkCloudModel() {
        String companyId;
        // When the profile has no company, an empty companyId is sent.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        } else {
            companyId = "";
        }
        HashMap<String, String> params = new HashMap<>();
        String userInfoId = UserDataUtil.getPersonaInfoBean().getId();
        params.put("userInfoId", userInfoId);
        params.put("companyId", companyId);
        params.put("versionCode", String.valueOf(266));
        HashMap<String, String> tokenMap = TokenManager.addTokens(params);
        addCommonUsePresenter.getModelService(tokenMap);
    }

    /**
     * For example, {12:true, 100:true, 30:false, 7:true} sends functionIds [12, 7] with the
     * userId, wrapped by addObjectTokens.
     */
    private void saveModule() {
        // 定义一个列表来存储true的键
        List<String> trueFunctionIds = new ArrayList<>();

        // 遍历哈希表中的所有条目
        for (Map.Entry<String, Boolean> entry : functionIdStatus.entrySet()) {
            // 如果值为true
            if (entry.getValue()) {
                // 排除键为"100"和"101"的条目
                if (!entry.getKey().equals("100") && !entry.getKey().equals("101")) {
                    // 将键添加到列表中
                    trueFunctionIds.add(entry.getKey());
                }
            }
        }

        // 将列表转换为字符串数组
        String[] functionIdsArray = trueFunctionIds.toArray(new String[0]);

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("functionIds", functionIdsArray);
        HashMap<String, Object> tokenMap = TokenManager.addObjectTokens(params);
        addCommonUsePresenter.saveCommonApp(tokenMap);
    }

    @Override
    public void getModelServiceSuccess(WorkCloudModeBean workCloudModeBean) {
        // Only the first service model is treated as the chosen set, so the reply must contain at
        // least one model. The others are shown unchanged.
        List<WorkCloudModeBean.ServiceModelsDTO> serviceModelsDTOS = workCloudModeBean.getServiceModels();
        WorkCloudModeBean.ServiceModelsDTO serviceFunctionsDTOS = serviceModelsDTOS.get(0);
        serviceFunctionsDTOS.getServiceFunctions();
        // Order matters. handleData marks ids before handleWechatApplication removes 100, 101 and
        // 999. As a result, 100 and 101 stay true in the map but are filtered out by saveModule.
        handleData(serviceFunctionsDTOS);
        handleWechatApplication(serviceFunctionsDTOS);
        dataList.clear();
        dataList.addAll(serviceModelsDTOS);
        addCommonAppsOneAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveCommonAppSuccess() {
        // The event is posted before finish() so other screens can refresh their common apps.
        EventBean bean = new EventBean(this, EventBean.ActionStatus.COMMON_APP_ADD_SUCCESS);
        EventBus.getDefault().post(bean);
        finish();
    }

    private void handleData(WorkCloudModeBean.ServiceModelsDTO dataModel) {
        for (WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO data : dataModel.getServiceFunctions()) {
            if (!data.getFunctionId().equals("999")) {
                functionIdStatus.put(data.getFunctionId(), true);
            }
        }
    }

    /**
     * Compares trimmed ids, whereas handleData compares the raw ids.
     */
    private void handleWechatApplication(WorkCloudModeBean.ServiceModelsDTO model) {
        Iterator<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> iterator = model.getServiceFunctions().iterator(); // 获取迭代器
        while (iterator.hasNext()) {
            WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO data = iterator.next(); // 获取下一个元素
            if (data.getFunctionId().trim().equals("100") || data.getFunctionId().trim().equals("101") || data.getFunctionId().trim().equals("999")) {
                iterator.remove(); // 使用迭代器的 remove() 方法安全地删除元素
            }
        }
    }

    @Override
    public void editClick(WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO data, int i, int pos) {
        String functionId = data.getFunctionId();
        if (i == 0) {
            // 这部分代码主要用于从数据列表中删除指定的数据对象
            dataList.get(0).getServiceFunctions().remove(data);
            functionIdStatus.put(functionId, false);
        } else {
            boolean isFound = false;
            if (functionIdStatus.containsKey(functionId)) {
                // isFound holds the previous flag, so true here means the function is now being
                // deselected.
                isFound = functionIdStatus.get(functionId);
                functionIdStatus.put(functionId, !isFound);
                List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> serviceFunctions = dataList.get(0).getServiceFunctions();
                if (isFound) {
                    boolean remove = serviceFunctions.remove(data);
                    // If no element equals data as an object, the first entry with the same
                    // functionId is removed instead.
                    if (!remove) {
                        for (Iterator<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> i1 = serviceFunctions.iterator(); i1.hasNext(); ) {
                            WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO dataModel = i1.next();
                            if (dataModel.getFunctionId().equals(functionId)) {
                                i1.remove();
                                break;
                            }
                        }
                    }
                } else {
                    serviceFunctions.add(data);
                }
            } else {
                functionIdStatus.put(functionId, true);
                dataList.get(0).getServiceFunctions().add(data);
            }
        }
        // Does a full refresh, because both the list and the map flags may have changed.
        addCommonAppsOneAdapter.notifyDataSetChanged();
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "常用应用编辑";
    }
}
