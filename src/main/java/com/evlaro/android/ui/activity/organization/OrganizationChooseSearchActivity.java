/*
 * Lets the user search an organization by keyword for members, departments or both, tick results
 * into a shared selection list handed in by the caller, and then return or act on that selection.
 * handleIntent reads the extras. initList binds an adapter over both memberList and hasChooseList.
 * The search button sends a parameter map through the presenter, and getSearchResultSuccess
 * rebuilds memberList according to checkTypeEnum. Row clicks, the select-all checkbox and the
 * selected-items popup all edit hasChooseList, then call setCount and handleInitDataAllChoose to
 * refresh the label, the confirm button and the select-all box. The confirm button branches on
 * chooseMemberStatus, while back always returns the current selection with result code 3000.
 */
package com.evlaro.android.ui.activity.organization;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.UserOrDepartmentBean;
import com.evlaro.android.bean.event.GroupQRCodeShareEvent;
import com.evlaro.android.bean.event.GroupSettingAddMemberEvent;
import com.evlaro.android.databinding.ActivityOrganizationChooseSearchBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.OrganizationChooseSearchContract;
import com.evlaro.android.mvp.presenter.OrganizationChooseSearchPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.GroupChatCompleteActivity;
import com.evlaro.android.ui.adapter.organization.OrganizationChooseSearchAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.utils.DisplayUtils;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.TextViewAbleUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 组织架构选择搜索页面
 */
public class OrganizationChooseSearchActivity
        extends BaseBindingActivity<ActivityOrganizationChooseSearchBinding>
        implements OrganizationChooseSearchContract.View,
        OrganizationChooseSearchAdapter.OnMemberClickListener {

    /**
     * Created in initPresenter; searchMember sends each query through it, and results come back
     * through getSearchResultSuccess.
     */
    private OrganizationChooseSearchPresenter organizationChooseSearchPresenter;
    /**
     * Built over memberList and hasChooseList, so each change to those lists is shown by calling
     * notifyDataSetChanged on this adapter.
     */
    private OrganizationChooseSearchAdapter organizationChooseSearchAdapter;
    /**
     * Rows of the latest search. The list is cleared and refilled on each non-null result; in
     * MEMBER_DEPARTMENT mode departments come before members.
     */
    List<UserOrDepartmentBean> memberList = new ArrayList<>();
    /**
     * Holds the last non-null search result; only getSearchResultSuccess assigns it.
     */
    private DepartmentSearchResultBean departmentMessageBean;

    /**
     * Trimmed text of the search box, updated on every keystroke; searchMember refuses to search
     * while it is empty.
     */
    private String searchContent;
    /**
     * Passed to the search request unchanged under the key searchType.
     */
    private String searchType;
    /**
     * The selection read from the intent, shown by the adapter and returned to the caller; entries
     * are matched to search rows by id.
     */
    private ArrayList<SwitchMessageBean> hasChooseList;
    /**
     * Status code read from the intent, default 100; it selects which branch the confirm button
     * takes.
     */
    private int chooseMemberStatus;
    /**
     * Defaults to true; when false, a row click replaces the whole selection and the select-all
     * row is hidden.
     */
    private boolean multiSelect;
    //群的类型
    private String groupType;
    //审批流程选人时候传入的标识
    private String functionId;
    //业务模块传入的类型参数
    private String businessFunctionId;

    /**
     * Decides which result lists are shown, which hint the search box gets and how setCount words
     * the selected count.
     */
    private CheckTypeEnum checkTypeEnum;

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its view, so it can call getSearchResultSuccess
        // and failure.
        organizationChooseSearchPresenter = new OrganizationChooseSearchPresenter(this);
    }

    @Override
    public ActivityOrganizationChooseSearchBinding createDataBinding(Bundle savedInstanceState) {
        // Inflates the layout and sets it as the content view in one step, returning the generated
        // binding.
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_choose_search);
    }

    @Override
    public void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> onBackPressed());
        // The box starts focused, so the focused border is set here directly; the focus listener
        // below only reacts to later focus changes.
        mBinding.etSearch.requestFocus();
        mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));
        // The search box border follows focus: a blue line while editing, a white shape once focus
        // leaves, for example after dispatchTouchEvent clears it.
        mBinding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));
            } else {
                mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_white_8));
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchContent is trimmed but the cancel icon tests the raw text. Typing "  "
                // shows the icon, yet searchContent becomes "" and searchMember shows the prompt
                // toast instead of searching.
                if (s != null) {
                    searchContent = s.toString().trim();
                    if (TextUtils.isEmpty(s.toString())) {
                        mBinding.ivCancel.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.ivCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A search runs only on this button, not on each keystroke.
        mBinding.ibSearch.setOnClickListener(v -> {
            searchMember();
        });
        // By the time this listener runs the checkbox has already toggled, so isChecked is the new
        // state. With no results it is forced back to unchecked and nothing changes.
        mBinding.checkbox.setOnClickListener(v -> {
            if (memberList.size() == 0) {
                mBinding.checkbox.setChecked(false);
                return;
            }
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });
        // The surrounding row toggles the checkbox itself and then applies the same select-all or
        // clear-all logic as a direct tap.
        mBinding.llCheckbox.setOnClickListener(v -> {
            if (memberList.size() == 0) {
                mBinding.checkbox.setChecked(false);
                return;
            }
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });
        //取消搜索内容
        mBinding.ivCancel.setOnClickListener(v -> {
            // Setting empty text fires the text watcher, which hides the cancel icon and empties
            // searchContent.
            mBinding.etSearch.setText("");
            mBinding.etSearch.requestFocus();
        });
        //确定选择
        mBinding.tvSure.setOnClickListener(v -> {
            // Codes 100, 600, 800, 1000, 1100, 1200 and 1300 return the selection with 2000. 200
            // opens a private chat and 300 creates a group chat. 400 returns 2000 with the list as
            // a direct extra. 500 and 900 post an event and return 4000. Any other code does
            // nothing.
            switch (chooseMemberStatus) {
                case 100:
                case 600:
                case 800:
                case 1000:
                case 1200:
                case 1300:
                case 1100:
                    confirmResult();
                    break;
                case 200:
                    // 发起单聊
                    RongIM.getInstance().startPrivateChat(this, hasChooseList.get(0).getId(), hasChooseList.get(0).getName());
                    setResult(4000, new Intent());
                    finish();
                    break;
                case 300:
                    // 发起群聊
                    createGroupChat();
                    break;
                case 400:
                    // The list is put straight onto the intent rather than into a Bundle, under
                    // the same key used by confirmResult and onBackPressed.
                    Intent intent = new Intent();
                    intent.putExtra("hasChooseMemberList", hasChooseList);
                    setResult(2000, intent);
                    finish();
                    break;
                case 500:
                    // The selection reaches its listeners through an EventBus event rather than
                    // through the activity result, which carries only code 4000.
                    GroupSettingAddMemberEvent groupSettingAddMemberEvent = new GroupSettingAddMemberEvent();
                    groupSettingAddMemberEvent.setHasChooseMemberList(hasChooseList);
                    EventBus.getDefault().post(groupSettingAddMemberEvent);
                    setResult(4000, new Intent());
                    finish();
                    break;
                case 900:
                    // 群二维码分享
                    GroupQRCodeShareEvent groupQRCodeShareEvent = new GroupQRCodeShareEvent();
                    groupQRCodeShareEvent.setHasChooseMemberList(hasChooseList);
                    EventBus.getDefault().post(groupQRCodeShareEvent);
                    setResult(4000, new Intent());
                    finish();
                    break;
            }
        });
        //已选
        mBinding.llChooseExpand.setOnClickListener(v -> {
                    // Opens the popup listing the current selection; showBottomPopup returns at
                    // once when nothing is selected.
                    showBottomPopup(hasChooseList);
                }
        );
    }

    @Override
    public void initData() {
        // handleIntent must run first because initList hands hasChooseList, read from the extras,
        // to the adapter.
        handleIntent();
        initList();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The list and the check type come from the extras Bundle, while the other values are read
        // through the intent's typed getters.
        hasChooseList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
        // With no status extra the confirm button takes the plain return-selection path of code
        // 100.
        chooseMemberStatus = intent.getIntExtra("chooseMemberStatus", 100);
        checkTypeEnum = (CheckTypeEnum) bundle.getSerializable("CheckTypeEnum");
        searchType = intent.getStringExtra("searchType");
        multiSelect = intent.getBooleanExtra("multiSelect",true);
        groupType = intent.getStringExtra("groupType");
        functionId = intent.getStringExtra("functionId");
        businessFunctionId = intent.getStringExtra("businessFunctionId");
        // setHintText and setChooseMember rely on checkTypeEnum and hasChooseList, so they run
        // only after both are read.
        setHintText();
        setChooseMember();
        // Single-select mode hides the select-all row with GONE, so it takes no space.
        if (multiSelect){
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        }else {
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
    }

    private void initList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives the activity's own memberList and hasChooseList, and reports row
        // taps back through onMemberClick.
        organizationChooseSearchAdapter = new OrganizationChooseSearchAdapter(this, memberList, hasChooseList);
        organizationChooseSearchAdapter.setOnMemberClickListener(this);
        mBinding.recyclerview.setLayoutManager(mLayoutManager);
        mBinding.recyclerview.setAdapter(organizationChooseSearchAdapter);
        // Turns off nested scrolling for the result list.
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }

    //搜索成员
    private void searchMember() {
        // An empty or spaces-only keyword is rejected with a toast, and no request is sent.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("请输入关键词搜索");
            return;
        }
        // Company and user ids fall back to an empty string when the stored profile data is
        // missing.
        String companyId = "";
        if (UserDataUtil.getCompanyMessageBean() != null && UserDataUtil.getCompanyMessageBean().getCompany() != null) {
            companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        }
        String personalId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            personalId = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("searchType", searchType);
        // searchContent is already trimmed and non-empty here, so the keyword is sent exactly as
        // trimmed.
        map.put("keyWords", "" + searchContent);
        map.put("userInfoId", personalId);
        // The two optional ids are added only when the caller supplied non-empty values, so absent
        // ones are left out of the map.
        if(!TextUtils.isEmpty(functionId)){
            map.put("functionId",functionId);
        }
        if(!TextUtils.isEmpty(businessFunctionId)){
            map.put("businessFunctionId",businessFunctionId);
        }
        // addTokens returns the map that is finally sent, so its result replaces the local
        // reference.
        map = TokenManager.addTokens(map);
        organizationChooseSearchPresenter.getSearchResult(map);
    }

    /**
     * 展示已选的成员
     */
    public void setChooseMember() {
        // Without a selection list there is no count to show, so the label and confirm state are
        // left as laid out.
        if (hasChooseList == null) {
            return;
        }
        setCount();
    }

    /**
     * 设置搜索框文字提示
     */
    public void setHintText() {
        // Exactly one of the three hints applies; any other check type keeps the hint from the
        // layout.
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            mBinding.etSearch.setHint("请输入层级/部门名称查询");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            mBinding.etSearch.setHint("请输入姓名/手机号查询/工号");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            mBinding.etSearch.setHint("请输入关键字查询");
        }
    }

    // 设置已选人数
    private void setCount() {
        // DEPARTMENT and MEMBER count the whole list. MEMBER_DEPARTMENT splits it by
        // ChooseTypeEnum: 2 departments and 3 members give "已选 2 个部门 3 人". In that mode, entries
        // of any other type are counted by neither filter.
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 个部门");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 人");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            ArrayList<SwitchMessageBean> chooseMemberList = getChooseMemberList(hasChooseList);
            ArrayList<SwitchMessageBean> chooseDepartmentList = getChooseDepartmentList(hasChooseList);
            mBinding.tvChooseCount.setText("已选 " + chooseDepartmentList.size() + " 个部门 " + chooseMemberList.size() + " 人");
        }
        // INVISIBLE keeps the expand row's space, so the bottom bar layout does not shift when the
        // selection empties.
        if (hasChooseList.size() == 0) {
            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llChooseExpand.setVisibility(View.VISIBLE);
        }
        // setCount is the shared refresh after every selection change: count label, expand row and
        // confirm button state.
        checkSureBT();
    }

    //搜索之后刷新页面
    @Override
    public void getSearchResultSuccess(DepartmentSearchResultBean searchResultBeans) {
        // A null result leaves memberList as it was, but the empty-view toggle below still runs
        // against it.
        if (searchResultBeans != null) {
            departmentMessageBean = searchResultBeans;
            memberList.clear();
            List<DepartmentSearchResultBean.UserListDTO> userList = departmentMessageBean.getUserList();
            List<DepartmentSearchResultBean.OfficeListDTO> officeList = departmentMessageBean.getOfficeList();

            // The chosen lists follow checkTypeEnum: offices only, users only, or offices followed
            // by users.
            if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
                memberList.addAll(getSearchResultDepartmentList(officeList));
            }
            if (checkTypeEnum == CheckTypeEnum.MEMBER) {
                memberList.addAll(getSearchResultMemberList(userList));
            }
            if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
                memberList.addAll(getSearchResultDepartmentList(officeList));
                memberList.addAll(getSearchResultMemberList(userList));
            }
            // The adapter is notified before the select-all state is recomputed from the new rows.
            organizationChooseSearchAdapter.notifyDataSetChanged();
            handleInitDataAllChoose();
        }
        // With no rows the list and divider are hidden and the empty view and its background are
        // shown; any rows reverse all four.
        if (memberList.size() == 0) {
            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.rlContentBg.setVisibility(View.VISIBLE);
            mBinding.viewLine.setVisibility(View.GONE);
        } else {
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.rlContentBg.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so a failed search keeps the previous rows and selection on screen.
     */
    @Override
    public void failure() {

    }

    @Override
    public void onMemberClick(UserOrDepartmentBean userOrDepartmentBean, boolean hasCheck) {
        // In multi-select mode the row's id is looked up in the selection. Unticking a selected
        // row removes its entry, ticking an unselected row adds one, and the other two
        // combinations leave the list unchanged.
        if (multiSelect){
            String id = userOrDepartmentBean.getId();
            boolean contains = false;
            SwitchMessageBean sw = null;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                if (switchMessageBean.getId().equals(id)) {
                    contains = true;
                    sw = switchMessageBean;
                    break;
                }
            }
            if (contains) {
                // 当前item中的成员选择了false且hasChooseList中包含，应该在hasChooseList中去除此成员
                if (!hasCheck) {
                    // sw is the very object found in the list, so remove finds and drops that
                    // entry.
                    hasChooseList.remove(sw);
                }
            } else {
                if (hasCheck) {
                    // The entry copies id, name, photo and type. Members also get position and
                    // primary flag when a main position exists; departments get level, label, full
                    // name and short name.
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(userOrDepartmentBean.getId(), userOrDepartmentBean.getName(), userOrDepartmentBean.getPhoto());
                    switchMessageBean.setChooseTypeEnum(userOrDepartmentBean.getChooseTypeEnum());
                    if (userOrDepartmentBean.getChooseTypeEnum() == ChooseTypeEnum.MEMBER && userOrDepartmentBean.getMainPositionName() != null) {
                        switchMessageBean.setPositionName(userOrDepartmentBean.getMainPositionName());
                        switchMessageBean.setPrimary(userOrDepartmentBean.isPrimary());
                    }
                    if (userOrDepartmentBean.getChooseTypeEnum() == ChooseTypeEnum.DEPARTMENT) {
                        switchMessageBean.setOfficeLabelLevel(userOrDepartmentBean.getLevel());
                        switchMessageBean.setOfficeLabelName(userOrDepartmentBean.getLabel());
                        switchMessageBean.setFullName(userOrDepartmentBean.getFullName());
                        switchMessageBean.setShortName(userOrDepartmentBean.getShortName());
                    }
                    hasChooseList.add(switchMessageBean);
                }
            }
        }else {
            // In single-select mode the list is cleared first, so it holds at most one entry. The
            // full refresh clears the tick on the previously chosen row.
            hasChooseList.clear();
            if (hasCheck) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(userOrDepartmentBean.getId(), userOrDepartmentBean.getName(), userOrDepartmentBean.getPhoto());
                switchMessageBean.setChooseTypeEnum(userOrDepartmentBean.getChooseTypeEnum());
                if (userOrDepartmentBean.getChooseTypeEnum() == ChooseTypeEnum.MEMBER && userOrDepartmentBean.getMainPositionName() != null) {
                    switchMessageBean.setPositionName(userOrDepartmentBean.getMainPositionName());
                    switchMessageBean.setPrimary(userOrDepartmentBean.isPrimary());
                }
                if (userOrDepartmentBean.getChooseTypeEnum() == ChooseTypeEnum.DEPARTMENT) {
                    switchMessageBean.setOfficeLabelLevel(userOrDepartmentBean.getLevel());
                    switchMessageBean.setOfficeLabelName(userOrDepartmentBean.getLabel());
                    switchMessageBean.setFullName(userOrDepartmentBean.getFullName());
                    switchMessageBean.setShortName(userOrDepartmentBean.getShortName());
                }
                hasChooseList.add(switchMessageBean);
            }
            organizationChooseSearchAdapter.notifyDataSetChanged();
        }
        // The count label and the select-all box are refreshed after every click in both modes.
        setCount();
        handleInitDataAllChoose();
    }

    /**
     * 根据已选列表刷新全选框状态：搜索结果全部已选时勾选，否则取消勾选
     */
    public void handleInitDataAllChoose() {
        if (memberList == null) {
            return;
        }
        // Counts the rows whose id is in the selection. With 3 rows and 2 selected, the box is
        // unticked; with 0 rows it is always unticked. Selected entries outside the current
        // results do not affect it.
        List<UserOrDepartmentBean> chooseList = new ArrayList<>();
        for (UserOrDepartmentBean bean : memberList) {
            String id = bean.getId();
            for (SwitchMessageBean swb : hasChooseList) {
                if (swb.getId().equals(id)) {
                    chooseList.add(bean);
                    break;
                }
            }
        }
        if (chooseList.size() == memberList.size() && memberList.size() != 0) {
            mBinding.checkbox.setChecked(true);
        } else {
            mBinding.checkbox.setChecked(false);
        }
    }

    /**
     * 全部选择
     */
    public void handleAllChoose() {
        // Adds an entry for each row not already selected by id, so no duplicates are made.
        // Selections from earlier searches stay in the list.
        for (UserOrDepartmentBean bean : memberList) {
            String id = bean.getId();
            boolean contains = false;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                // Compares from the row's id, so each row must have a non-null id.
                if (id.equals(switchMessageBean.getId())) {
                    contains = true;
                    break;
                }
            }
            // list中不包含该条信息
            if (!contains) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(bean.getId(), bean.getName(), bean.getPhoto());
                switchMessageBean.setChooseTypeEnum(bean.getChooseTypeEnum());
                if (bean.getChooseTypeEnum() == ChooseTypeEnum.MEMBER && bean.getMainPositionName() != null) {
                    switchMessageBean.setPositionName(bean.getMainPositionName());
                    switchMessageBean.setPrimary(bean.isPrimary());
                }
                if (bean.getChooseTypeEnum() == ChooseTypeEnum.DEPARTMENT) {
                    switchMessageBean.setOfficeLabelLevel(bean.getLevel());
                    switchMessageBean.setOfficeLabelName(bean.getLabel());
                    switchMessageBean.setFullName(bean.getFullName());
                    switchMessageBean.setShortName(bean.getShortName());
                }
                hasChooseList.add(switchMessageBean);
            }
        }
        setCount();
        organizationChooseSearchAdapter.notifyDataSetChanged();
    }

    /**
     * 全部不选择
     */
    public void handleNoChoose() {
        // Removes only entries whose id matches a current row; anything selected outside this
        // search result stays chosen.
        for (UserOrDepartmentBean bean : memberList) {
            String id = bean.getId();
            boolean contains = false;
            SwitchMessageBean sw = null;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                if (id.equals(switchMessageBean.getId())) {
                    contains = true;
                    sw = switchMessageBean;
                    break;
                }
            }
            if (contains) {
                // At most one entry per row is removed, namely the first found with that id.
                hasChooseList.remove(sw);
            }
        }
        setCount();
        organizationChooseSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back returns code 3000 with the current selection, so the caller receives edits made
        // here even without pressing confirm.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseList);
        intent.putExtras(bundle);
        setResult(3000, intent);
        finish();
    }

    /**
     * Used by most status codes: returns code 2000 with the selection in a Bundle under
     * hasChooseMemberList.
     */
    private void confirmResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseList);
        intent.putExtras(bundle);
        setResult(2000, intent);
        finish();
    }

    // 展示已选的部门&成员，可逐个移除
    private void showBottomPopup(final ArrayList<SwitchMessageBean> hasChooseMemberList) {
        // A null or empty selection shows no popup.
        if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
            return;
        }

        // 用于展示用的list
        final ArrayList<SwitchMessageBean> popupMemberList = new ArrayList<>();
        final ArrayList<SwitchMessageBean> chooseDepartmentList = getChooseDepartmentList(hasChooseMemberList);
        final ArrayList<SwitchMessageBean> chooseMemberList = getChooseMemberList(hasChooseMemberList);
        popupMemberList.addAll(chooseDepartmentList);
        popupMemberList.addAll(chooseMemberList);

        // 显示popup
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        @SuppressLint("InflateParams") LinearLayout llRoot = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_department_member_position_choose, null);
        RecyclerView recyclerview = llRoot.findViewById(R.id.recyclerview);
        dialog.setContentView(llRoot);

        final Window window = dialog.getWindow();
        // The popup sits at the bottom of the screen, full width and as tall as its content.
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        llRoot.findViewById(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
        // Clear-all closes this popup before asking for confirmation, so the popup does not stay
        // behind after the list is cleared.
        llRoot.findViewById(R.id.ll_clear_all).setOnClickListener(v -> {
            dialog.dismiss();
            showClearAllDialog();
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final OrganizationDepartmentOrMemberPopupAdapter organizationDepartmentOrMemberPopupAdapter = new OrganizationDepartmentOrMemberPopupAdapter(this, popupMemberList);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(organizationDepartmentOrMemberPopupAdapter);
        organizationDepartmentOrMemberPopupAdapter.setOnRemoveItemClickListener(new OrganizationDepartmentOrMemberPopupAdapter.OnRemoveItemClickListener() {
            @Override
            public void RemoveClick(SwitchMessageBean switchMessageBean) {
                // The entry is removed from both the selection and the popup copy, because they
                // are separate lists. Then the count, result rows and select-all box are
                // refreshed.
                hasChooseList.remove(switchMessageBean);
                popupMemberList.remove(switchMessageBean);
                organizationDepartmentOrMemberPopupAdapter.notifyDataSetChanged();
                setCount();
                organizationChooseSearchAdapter.notifyDataSetChanged();
                handleInitDataAllChoose();
                // Removing the last entry closes the popup, since nothing is left to list.
                if (hasChooseList.size() == 0) {
                    dialog.dismiss();
                }
                ToastUtils.show("移除成功");
            }
        });
    }

    // 清空
    private void showClearAllDialog() {
        // Only the right button clears; the left one just closes the dialog.
        ExitDialogUtil.newInstance().showDeleteDataDialog(this, "确定要删除吗?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                // Clears every selection, including entries chosen outside the current search,
                // then refreshes the label, rows and select-all box.
                hasChooseList.clear();
                setCount();
                organizationChooseSearchAdapter.notifyDataSetChanged();
                handleInitDataAllChoose();
                dialog.dismiss();
            }
        });
    }

    /**
     * 创建群聊
     */
    private void createGroupChat() {
        // 去掉自己
        ArrayList<SwitchMessageBean> chooseList = new ArrayList<>();
        // Works on a copy, so dropping the current user does not change hasChooseList.
        chooseList.addAll(hasChooseList);
        String personId = UserDataUtil.getPersonaInfoBean().getId();
        // Removes only the first entry whose id equals the current user's id.
        for (Iterator<SwitchMessageBean> iterator = chooseList.iterator(); iterator.hasNext(); ) {
            SwitchMessageBean next = iterator.next();
            if (next.getId().equals(personId)) {
                iterator.remove();
                break;
            }
        }
        // If the user chose only themselves, nothing remains and a toast asks for more people. For
        // example, [self, A] continues with [A], while [self] stops here.
        if (chooseList.size() == 0) {
            ToastUtils.show("创建群聊至少需要选择2人");
            return;
        }
        // The next screen gets the group type and the list without the current user, and this
        // screen finishes with code 4000.
        Intent intent = new Intent(this, GroupChatCompleteActivity.class);
        intent.putExtra("groupType", groupType);
        intent.putExtra("hasChooseMemberList", chooseList);
        startActivity(intent);
        setResult(4000, new Intent());
        finish();
    }

    /**
     * 筛选信息中的成员的列表
     */
    public ArrayList<SwitchMessageBean> getChooseMemberList(ArrayList<SwitchMessageBean> hasChooseList) {
        // Keeps only entries typed MEMBER, in their original order.
        ArrayList<SwitchMessageBean> chooseMemberMessageList = new ArrayList<>();
        for (SwitchMessageBean bean : hasChooseList) {
            ChooseTypeEnum chooseTypeEnum = bean.getChooseTypeEnum();
            if (ChooseTypeEnum.MEMBER == chooseTypeEnum) {
                chooseMemberMessageList.add(bean);
            }
        }
        return chooseMemberMessageList;
    }

    /**
     * 筛选信息中的部门的列表
     */
    public ArrayList<SwitchMessageBean> getChooseDepartmentList(ArrayList<SwitchMessageBean> hasChooseList) {
        // Keeps only entries typed DEPARTMENT, in their original order.
        ArrayList<SwitchMessageBean> chooseDepartmentMessageList = new ArrayList<>();
        for (SwitchMessageBean bean : hasChooseList) {
            ChooseTypeEnum chooseTypeEnum = bean.getChooseTypeEnum();
            if (ChooseTypeEnum.DEPARTMENT == chooseTypeEnum) {
                chooseDepartmentMessageList.add(bean);
            }
        }
        return chooseDepartmentMessageList;
    }

    /**
     * 筛选搜索的数据中的成员的列表
     *
     * @param userListDTOS
     */
    public ArrayList<UserOrDepartmentBean> getSearchResultMemberList(List<DepartmentSearchResultBean.UserListDTO> userListDTOS) {
        ArrayList<UserOrDepartmentBean> userOrDepartmentBeans = new ArrayList<>();
        // Turns each user result into a row. Its position list is copied into the list the bean
        // returns, replacing that list's contents.
        for (DepartmentSearchResultBean.UserListDTO userListDTO : userListDTOS) {
            UserOrDepartmentBean userOrDepartmentBean = new UserOrDepartmentBean();
            userOrDepartmentBean.setId(userListDTO.getId());
            userOrDepartmentBean.setName(userListDTO.getName());
            userOrDepartmentBean.setWorknum(userListDTO.getWorknum());
            List<DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO> officePositionSearchVOList = userListDTO.getOfficePositionSearchVOList();
            if (officePositionSearchVOList != null) {
                List<DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO> userOfficeList = userOrDepartmentBean.getOfficePositionSearchVOList();
                userOfficeList.clear();
                userOfficeList.addAll(officePositionSearchVOList);
            }
            userOrDepartmentBean.setMainPositionName(userListDTO.getMainPositionName());
            userOrDepartmentBean.setPhoto(userListDTO.getPhoto());
            // The MEMBER tag is what onMemberClick, setCount and the popup use to treat this row
            // as a person.
            userOrDepartmentBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
            userOrDepartmentBeans.add(userOrDepartmentBean);
        }
        return userOrDepartmentBeans;
    }

    /**
     * 筛选搜索的数据中的部门的列表
     *
     * @param officeListDTOS
     */
    public ArrayList<UserOrDepartmentBean> getSearchResultDepartmentList(List<DepartmentSearchResultBean.OfficeListDTO> officeListDTOS) {
        ArrayList<UserOrDepartmentBean> userOrDepartmentBeans = new ArrayList<>();
        // Each office result becomes a row tagged DEPARTMENT, carrying label, level and full and
        // short names for later selection entries.
        for (DepartmentSearchResultBean.OfficeListDTO officeListDTO : officeListDTOS) {
            UserOrDepartmentBean departmentBean = new UserOrDepartmentBean();
            departmentBean.setId(officeListDTO.getId());
            departmentBean.setName(officeListDTO.getName());
            departmentBean.setLabel(officeListDTO.getLabel());
            departmentBean.setLevel(officeListDTO.getLevel());
            departmentBean.setFullName(officeListDTO.getFullName());
            departmentBean.setShortName(officeListDTO.getShortName());
            departmentBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
            userOrDepartmentBeans.add(departmentBean);
        }
        return userOrDepartmentBeans;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the search box clears its focus, which switches the border to white, and
        // closes the keyboard. The event is still dispatched as usual.
        if (DisplayUtils.hideInputWhenTouchOtherView(this, ev, mBinding.etSearch)) {
            mBinding.etSearch.clearFocus();
            KeyBoardUtils.closeKeybord(mBinding.etSearch, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 有已选项时确定按钮才可用
     */
    public void checkSureBT() {
        // The confirm button is enabled only while at least one entry is selected.
        if (hasChooseList.size() > 0) {
            TextViewAbleUtils.setAble(mBinding.tvSure, true);
        } else {
            TextViewAbleUtils.setAble(mBinding.tvSure, false);
        }
    }

    /**
     * Returns false for this window setting to the base activity.
     */
    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public String returnTitle() {
        return null;
    }
}
