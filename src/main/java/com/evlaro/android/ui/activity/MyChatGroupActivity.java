/*
 * Lists the user's chat groups and, in selection mode, lets the user tick groups and return their
 * ids to the caller. handleIntent reads the mode flag and any preselected ids into chooseGroup.
 * getGroups asks the presenter for the list, and the success callback builds an adapter that
 * receives that same chooseGroup map. onGroupClick and the confirm button both read the ticked ids
 * from chooseGroup. An EventBus subscription marks the list stale when a group is quit, and
 * onResume reloads it.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.GroupDetailBean;
import com.evlaro.android.databinding.ActivityMyChatGroupBinding;
import com.evlaro.android.mvp.contract.MyGroupDetailContract;
import com.evlaro.android.mvp.presenter.MyGroupDetailPresenter;
import com.evlaro.android.ui.adapter.GroupListAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyChatGroupActivity extends BaseBindingActivity<ActivityMyChatGroupBinding> implements MyGroupDetailContract.View, GroupListAdapter.OnGroupClickListener {

    private GroupListAdapter groupListAdapter;
    private MyGroupDetailPresenter myGroupDetailPresenter;
    // 是否需要选择
    private boolean isNeedCheck;
    /**
     * Maps group id to ticked state; unticked groups keep a false entry and are only filtered out
     * when the list is built.
     */
    private HashMap<String, Boolean> chooseGroup = new HashMap<>();
    /**
     * A reused buffer: getChooseGroupList clears and refills it, then returns this same instance
     * each time.
     */
    private ArrayList<String> groupsList = new ArrayList<>();
    // 标记是否需要重新刷新
    private boolean needRefresh;

    @Override
    public ActivityMyChatGroupBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_my_chat_group);
    }

    @Override
    public void initPresenter() {
        this.myGroupDetailPresenter = new MyGroupDetailPresenter(this);
    }

    /**
     * Passes only the isNeedCheck flag, so a launch through this method has no preselected ids.
     */
    public static void startActivity(Context context, boolean isNeedCheck) {
        Intent intent = new Intent();
        intent.putExtra("isNeedCheck", isNeedCheck);
        intent.setClass(context, MyChatGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mBinding.tvSure.setOnClickListener(v -> {
            ArrayList chooseGroupList = getChooseGroupList();
            Intent intent = new Intent();
            intent.putExtra("groupsList", chooseGroupList);
            // Returns the ticked ids to the caller under "groupsList" with result code 2000.
            setResult(2000, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        // 注册eventbus
        EventBus.getDefault().register(this);
        handleIntent();
        getGroups();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one quit event causes exactly one reload.
        if (needRefresh) {
            // 如果从聊天页面返回刷新一次页面
            needRefresh = false;
            getGroups();
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        isNeedCheck = intent.getBooleanExtra("isNeedCheck", false);
        if (isNeedCheck) {
            mBinding.llChooseGroup.setVisibility(View.VISIBLE);
            // Each preselected id is seeded as ticked, so it is included in the count and the
            // result even before the user touches it.
            ArrayList<String> groupsList1 = (ArrayList<String>) intent.getSerializableExtra("groupsList");
            if (groupsList1 != null) {
                for (String s : groupsList1) {
                    chooseGroup.put(s, true);
                }
            }
        }
    }

    private void getGroups() {
        // Without a stored profile, no request is made and the list is never filled.
        if (UserDataUtil.getPersonaInfoBean() == null)
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        HashMap<String, String> stringHashMap = TokenManager.addTokens(params);
        myGroupDetailPresenter.getGroupsList(stringHashMap);
    }

    @Override
    public void getGroupsListSuccess(List<GroupDetailBean> groupDetailBeans) {
        // An empty or null result only shows the empty image; an adapter from an earlier load
        // stays attached.
        if (groupDetailBeans == null || groupDetailBeans.size() <= 0) {
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivEmpty.setVisibility(View.INVISIBLE);
            // The layout manager and adapter are rebuilt on every successful load; ticks survive
            // because the same chooseGroup map is passed in again.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerview.setLayoutManager(mLinearLayoutManager);
            groupListAdapter = new GroupListAdapter(this, groupDetailBeans, isNeedCheck, chooseGroup);
            mBinding.recyclerview.setAdapter(groupListAdapter);
            groupListAdapter.setOnGroupClickListener(this);
        }
    }

    @Override
    public void onGroupClick(String groupId, boolean isCheck) {
        chooseGroup.put(groupId, isCheck);
        ArrayList chooseGroupList = getChooseGroupList();
        // The label counts only true entries; for {a:true, b:false, c:true} it reads 2.
        mBinding.tvChooseDesc.setText("已选择" + chooseGroupList.size() + "个群组");
    }

    private ArrayList getChooseGroupList() {
        groupsList.clear();
        for (Map.Entry<String, Boolean> entry : chooseGroup.entrySet()) {
            String key = entry.getKey();
            Boolean value = entry.getValue();
            // Values are only ever put as true or a primitive boolean, so unboxing never meets
            // null.
            if (value) {
                groupsList.add(key);
            }
        }
        return groupsList;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        super.onEvent(eventBean);
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        // Reacts only to a successful group quit posted from GroupChatSettingActivity, and sets a
        // flag instead of reloading, so the reload happens when this screen resumes.
        if (eventBean.getActivity() instanceof GroupChatSettingActivity) {
            // 如果从聊天页面退出群组则刷新群组列表界面（退出按钮在聊天群组设置页面）
            if (actionStatus.getStatus() == EventBean.ActionStatus.QUIT_GROUP_SUCCESS.getStatus()) {
                needRefresh = true;
            }
        }
    }

    @Override
    public String returnTitle() {
        return "我的群组";
    }

    @Override
    public void failure() {

    }

}
