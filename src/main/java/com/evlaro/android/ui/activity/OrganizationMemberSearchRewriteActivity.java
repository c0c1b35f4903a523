/*
 * Searches organisation members by keyword and builds a selection, which is handed on according to
 * the chooseMemberStatus mode in the launching intent. initData reads the intent first, so
 * hasChooseMemberList exists before initList passes that same list object to the result adapter.
 * Both adapters and the count on the confirm button share that one list, and onMemberClick edits
 * it in place. Search results arrive in getSearchResultSuccess, which refills userList in place.
 * The confirm button then acts on the mode: it returns a result, opens a chat, starts group
 * creation or posts an EventBus event.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.GroupQRCodeShareEvent;
import com.evlaro.android.bean.event.GroupSettingAddMemberEvent;
import com.evlaro.android.databinding.ActivityOrganizationMemberSearchRewriteBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.OrganizationMemberSearchContract;
import com.evlaro.android.mvp.presenter.OrganizationMemberSearchPresenter;
import com.evlaro.android.ui.adapter.RewriteDepartmentMemberAdapter;
import com.evlaro.android.ui.adapter.RewriteDepartmentMemberChooseAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OrganizationMemberSearchRewriteActivity extends BaseBindingActivity<ActivityOrganizationMemberSearchRewriteBinding>
        implements OrganizationMemberSearchContract.View, RewriteDepartmentMemberAdapter.OnMemberClickListener {

    private OrganizationMemberSearchPresenter organizationMemberSearchPresenter;
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    private RewriteDepartmentMemberAdapter rewriteDepartmentMemberAdapter;
    /**
     * Shared with the result adapter by reference; it is cleared and refilled, never replaced, so
     * notifyDataSetChanged picks up the new rows.
     */
    List<DepartmentMessageBean.UserListDTO> userList = new ArrayList<>();
    /**
     * Defaults to 100 when the intent lacks it; it selects what the confirm button does.
     */
    private int chooseMemberStatus;
    private DepartmentMessageBean departmentMessageBean;
    private RewriteDepartmentMemberChooseAdapter rewriteDepartmentMemberChooseAdapter;
    private String searchType;
    private String searchContent;
    /**
     * Defaults to true; when false, each click replaces the whole selection.
     */
    private boolean multiSelect;
    private String groupType;

    @Override
    public ActivityOrganizationMemberSearchRewriteBinding createDataBinding(Bundle savedInstanceState){
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_member_search_rewrite);
    }

    @Override
    public void initPresenter() {
        organizationMemberSearchPresenter = new OrganizationMemberSearchPresenter(this);
    }

    @Override
    public void initView() {
        // 设置监听
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Reacts to the IME search or done actions and to a hardware Enter key. Enter searches
        // only on ACTION_UP, so one press does not search twice on key down and key up. Returning
        // true for every action consumes it.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 判断是否按了搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                searchMember();
            } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // 判断是否松开了回车键
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    searchMember();
                }
            }
            return true;
        });

        // Cancel goes through onBackPressed, so it also returns the current selection with result
        // code 3000.
        mBinding.tvCancel.setOnClickListener(v -> onBackPressed());

        mBinding.tvSure.setOnClickListener(v -> {
            // A mode not listed here makes the button do nothing. Example: mode 200 with members A
            // and B chosen opens a private chat with A only, since only index 0 is read.
            switch (chooseMemberStatus) {
                case 100:
                case 600:
                case 800:
                    confirmResult();
                    break;
                case 200:
                    if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
                        ToastUtils.show("似乎没有选择任何人员");
                    } else {
                        RongIM.getInstance().startPrivateChat(this, hasChooseMemberList.get(0).getId(), hasChooseMemberList.get(0).getName());
                        finish();
                    }
                    break;
                case 300:
                    createGroupChat();
                    break;
                case 400:
                    // Puts the list directly on the intent instead of in a Bundle; confirmResult
                    // uses the same key, hasChooseMemberList, and the same result code, 2000.
                    Intent intent = new Intent();
                    intent.putExtra("hasChooseMemberList", hasChooseMemberList);
                    setResult(2000, intent);
                    finish();
                    break;
                case 500:
                    if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
                        ToastUtils.show("似乎没有选择任何人员");
                    } else {
                        // 新增的人
                        GroupSettingAddMemberEvent groupSettingAddMemberEvent = new GroupSettingAddMemberEvent();
                        groupSettingAddMemberEvent.setHasChooseMemberList(hasChooseMemberList);
                        EventBus.getDefault().post(groupSettingAddMemberEvent);

                        finish();
                    }
                    break;
                case 900:
                    // Mode 900 posts the event and finishes even when nothing is chosen, whereas
                    // mode 500 requires at least one member.
                    GroupQRCodeShareEvent groupQRCodeShareEvent = new GroupQRCodeShareEvent();
                    groupQRCodeShareEvent.setHasChooseMemberList(hasChooseMemberList);
                    EventBus.getDefault().post(groupQRCodeShareEvent);

                    finish();
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // Order matters: handleIntent creates hasChooseMemberList and the chosen-row adapter,
        // which initList and onMemberClick depend on.
        handleIntent();

        initList();
    }

    /**
     * 处理intent
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // The intent must carry extras. If the list key is absent, an empty list is used, so the
        // chosen row starts empty.
        hasChooseMemberList = (ArrayList<SwitchMessageBean>) intent.getExtras().getSerializable("hasChooseMemberList");
        if (hasChooseMemberList == null) {
            hasChooseMemberList = new ArrayList<>();
        }

        chooseMemberStatus = intent.getIntExtra("chooseMemberStatus", 100);
        searchType = intent.getStringExtra("searchType");
        multiSelect = intent.getBooleanExtra("multiSelect", true);
        groupType = intent.getStringExtra("groupType");

        // 处理已经选择的人员
        setChooseMember();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rewriteDepartmentMemberAdapter = new RewriteDepartmentMemberAdapter(this, userList, hasChooseMemberList);

        rewriteDepartmentMemberAdapter.setOnMemberClickListener(this);

        mBinding.recyclerviewMember.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewMember.setAdapter(rewriteDepartmentMemberAdapter);
    }

    private void searchMember() {
        // The text is trimmed first, so input made only of spaces counts as empty and shows a
        // toast instead of searching.
        searchContent = mBinding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("请先输入搜索词");
        } else {
            // Missing company or profile data sends an empty string for that key rather than
            // skipping the search; searchType comes straight from the intent and may be null.
            String companyId = "";
            if (UserDataUtil.getCompanyMessageBean() != null) {
                if (UserDataUtil.getCompanyMessageBean().getCompany() != null) {
                    companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
                }
            }

            String userInfoId = "";
            if (UserDataUtil.getPersonaInfoBean() != null) {
                userInfoId = UserDataUtil.getPersonaInfoBean().getId();
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("companyId", companyId);
            params.put("searchType", searchType);
            params.put("keyWords", searchContent);
            params.put("userInfoId", userInfoId);

            HashMap<String, String> addTokens = TokenManager.addTokens(params);

            organizationMemberSearchPresenter.getSearchResult(addTokens);
        }
    }

    /**
     * 设置已经选择的人员
     */
    public void setChooseMember() {
        // hasChooseMemberList is non-null once handleIntent has run; this check stops the public
        // method from failing if it is called earlier.
        if (hasChooseMemberList == null) {
            return;
        }

        // The chosen members appear in a horizontal row backed by the same list object the search
        // adapter uses to mark checked rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        rewriteDepartmentMemberChooseAdapter = new RewriteDepartmentMemberChooseAdapter(this, hasChooseMemberList);

        mBinding.recyclerviewChoose.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewChoose.setAdapter(rewriteDepartmentMemberChooseAdapter);

        setCount();
    }

    private void setCount() {
        // Example: with three members chosen the button reads 确定(3). It has to be called after
        // every change to the list.
        mBinding.tvSure.setText("确定(" + hasChooseMemberList.size() + ")");
    }

    @Override
    public void getSearchResultSuccess(DepartmentMessageBean searchResultBeans) {
        // A null result leaves the previous rows on screen. departmentMessageBean keeps the last
        // response, and the local userList shadows the field.
        if (searchResultBeans != null) {
            departmentMessageBean = searchResultBeans;

            List<DepartmentMessageBean.UserListDTO> userList = searchResultBeans.getUserList();
            this.userList.clear();
            this.userList.addAll(userList);
            rewriteDepartmentMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public void onMemberClick(DepartmentMessageBean.UserListDTO userListBean, boolean hasCheck) {


        // In multi-select mode, the clicked id is looked up in the selection, and the list changes
        // only when the checked state disagrees with it. Example: with selection [A], checking B
        // gives [A, B] and unchecking A gives [B]. Checking A while A is present does nothing, so
        // no duplicates appear.
        if (multiSelect) {
            String id = userListBean.getId();

            boolean hasContain = false;
            SwitchMessageBean switchMessageBean = null;

            for (SwitchMessageBean messageBean : hasChooseMemberList) {
                if (messageBean.getId().equals(id)) {
                    hasContain = true;
                    switchMessageBean = messageBean;
                    break;
                }
            }

            if (hasContain) {
                if (!hasCheck) {
                    hasChooseMemberList.remove(switchMessageBean);
                }
            } else {
                if (hasCheck) {
                    SwitchMessageBean switchMessage = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                    hasChooseMemberList.add(switchMessage);
                }
            }

            // 刷新选择的人员
            rewriteDepartmentMemberChooseAdapter.notifyDataSetChanged();
            setCount();
        } else {
            // In single-select mode the selection is cleared first, so it holds at most one
            // member. The search adapter is refreshed too, so the previously checked row is
            // redrawn unchecked.
            hasChooseMemberList.clear();

            if (hasCheck) {
                SwitchMessageBean switchMessage = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                hasChooseMemberList.add(switchMessage);
            }

            rewriteDepartmentMemberAdapter.notifyDataSetChanged();
            rewriteDepartmentMemberChooseAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns the current selection with code 3000, whether or not confirm was pressed.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        setResult(3000, intent);
        finish();
    }

    private void confirmResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        setResult(2000, intent);
        finish();
    }

    private void createGroupChat() {
        // Works on a copy, so removing the current user leaves hasChooseMemberList unchanged. Only
        // the first entry with the user's id is removed. Example: [self, A] becomes [A] and
        // continues; [self] becomes empty and shows the toast.
        ArrayList<SwitchMessageBean> switchMessageBeans = new ArrayList<>();
        switchMessageBeans.addAll(hasChooseMemberList);

        // 去除自己
        String id = UserDataUtil.getPersonaInfoBean().getId();

        Iterator<SwitchMessageBean> iterator = switchMessageBeans.iterator();
        while (iterator.hasNext()) {
            SwitchMessageBean switchMessageBean = iterator.next();
            if (switchMessageBean.getId().equals(id)) {
                iterator.remove();
                break;
            }
        }

        if (switchMessageBeans.size() == 0) {
            ToastUtils.show("创建群聊至少需要选择2人");
            return;
        }

        // GroupChatCompleteActivity receives the filtered list, which excludes the current user,
        // along with groupType from the launching intent.
        Intent intent = new Intent(this, GroupChatCompleteActivity.class);
        intent.putExtra("groupType", groupType);
        intent.putExtra("hasChooseMemberList", switchMessageBeans);

        startActivity(intent);

        finish();
    }
}
