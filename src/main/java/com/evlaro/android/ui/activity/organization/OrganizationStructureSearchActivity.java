/*
 * Lets the user search the organization for members by keyword and lists the matches, opening a
 * member's detail page on tap. initData reads the search type and optional business function id
 * from the launching intent and binds the adapter to the shared memberList. The search button runs
 * searchMember, which builds a token-enriched parameter map and hands it to the presenter.
 * getSearchResultSuccess, the contract's View callback, converts the returned users into
 * UserOrDepartmentBean rows, refills memberList in place and switches between the list and the
 * empty view. Because the adapter is created in initList, a result can only be shown after
 * initData has run.
 */
package com.evlaro.android.ui.activity.organization;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.bean.UserOrDepartmentBean;
import com.evlaro.android.databinding.ActivityOrganizationStructureSearchBinding;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.OrganizationStructureSearchContract;
import com.evlaro.android.mvp.presenter.OrganizationStructureSearchPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;
import com.evlaro.android.ui.adapter.organization.OrganizationStructureSearchAdapter;
import com.evlaro.android.utils.DisplayUtils;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrganizationStructureSearchActivity extends BaseBindingActivity<ActivityOrganizationStructureSearchBinding> implements OrganizationStructureSearchContract.View, OrganizationStructureSearchAdapter.OnMemberClickListener {
    private OrganizationStructureSearchAdapter organizationStructureSearchAdapter;
    private DepartmentSearchResultBean departmentMessageBean;

    private OrganizationStructureSearchPresenter organizationStructureSearchPresenter;
    /**
     * The same list instance is handed to the adapter in initList, so results are cleared and
     * refilled in place and then announced with notifyDataSetChanged; assigning a new list here
     * would leave the adapter showing the old one.
     */
    List<UserOrDepartmentBean> memberList = new ArrayList<>();

    /**
     * Trimmed copy of the search box text, kept current by the text watcher; searchMember reads
     * this rather than the EditText, so input made only of spaces counts as empty.
     */
    private String searchContent;
    /**
     * Both values come from the launching intent; searchType is always sent, businessFunctionId
     * only when it is non-empty.
     */
    private String searchType;
    private String businessFunctionId;


    @Override
    public ActivityOrganizationStructureSearchBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_structure_search);
    }


    @Override
    public void initPresenter() {
        organizationStructureSearchPresenter = new OrganizationStructureSearchPresenter(this);
    }

    @Override
    public void initView() {
        //左上角返回按钮
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // The focus listener is registered after this call, so it does not react to this first
        // focus; the highlighted background is therefore set by hand on the next line.
        mBinding.etSearch.requestFocus();
        mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));
        mBinding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.llSearch.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_white_8));
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility is based on the untrimmed text, so typing "  " shows the cancel icon
                // while searchContent becomes "".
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
        // A search runs only on this button tap, not as the text changes.
        mBinding.ibSearch.setOnClickListener(view -> {
            searchMember();
        });
        mBinding.ivCancel.setOnClickListener(view -> {
            // Clearing the text fires the watcher, which resets searchContent to "" and hides the
            // cancel icon.
            mBinding.etSearch.setText("");
            mBinding.etSearch.requestFocus();
        });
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
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public void initData() {
        handleIntent();
        initList();
    }

    /**
     * 获取intent传值
     */
    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        searchType = intent.getStringExtra("searchType");
        businessFunctionId = intent.getStringExtra("businessFunctionId");
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        organizationStructureSearchAdapter = new OrganizationStructureSearchAdapter(this, memberList);
        organizationStructureSearchAdapter.setOnMemberClickListener(this);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setAdapter(organizationStructureSearchAdapter);
    }

    //搜索人员
    private void searchMember() {
        // Blank or whitespace-only input stops here with a toast and sends no request.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("请输入姓名/手机号查询/工号");
            return;
        }
        // companyId and userInfoId fall back to "" when the cached company or personal data is
        // missing, so the request is still sent, with empty ids.
        String companyId = "";
        if (UserDataUtil.getCompanyMessageBean() != null && UserDataUtil.getCompanyMessageBean().getCompany() != null)
            companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();

        String userInfoId = "";
        if (UserDataUtil.getPersonaInfoBean() != null)
            userInfoId = UserDataUtil.getPersonaInfoBean().getId();

        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("searchType", searchType);
        map.put("keyWords", searchContent + "");
        map.put("userInfoId", userInfoId);
        if (!TextUtils.isEmpty(businessFunctionId)) {
            map.put("businessFunctionId", businessFunctionId);
        }


        // The map passed to the presenter is the one returned by addTokens.
        HashMap<String, String> mMap = TokenManager.addTokens(map);
        organizationStructureSearchPresenter.getSearchResult(mMap);
    }


    @Override
    public void getSearchResultSuccess(DepartmentSearchResultBean searchResultBeans) {
        // A null result leaves memberList untouched, so the visibility check below uses the
        // previous results; e.g. 3 earlier matches stay on screen.
        if (searchResultBeans != null) {
            departmentMessageBean = searchResultBeans;
            memberList.clear();
            List<DepartmentSearchResultBean.UserListDTO> bean = departmentMessageBean.getUserList();
            memberList.addAll(getSearchResultMemberList(bean));
            organizationStructureSearchAdapter.notifyDataSetChanged();
        }
        // No matches hides the list and shows both the empty view and its background container;
        // any match reverses all three.
        if (memberList.size() == 0) {
            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.rlContentBg.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.rlContentBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void failure() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that DisplayUtils judges to be outside the search box drops its focus, which
        // switches the background to white through the focus listener, and closes the keyboard;
        // the event is still passed on so the touched view gets it.
        if (DisplayUtils.hideInputWhenTouchOtherView(this, ev, mBinding.etSearch)) {
            mBinding.etSearch.clearFocus();
            KeyBoardUtils.closeKeybord(mBinding.etSearch, this);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMemberClick(UserOrDepartmentBean userOrDepartmentBean) {
        if (userOrDepartmentBean == null) {
            return;
        }
        String userId = userOrDepartmentBean.getId();
        String userName = userOrDepartmentBean.getName();
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        // Only the id and name are passed to the detail page.
        intent.setClass(getBaseContext(), DepartmentMemberDetailActivity.class);
        startActivity(intent);
    }



    /**
     * Maps each search hit to a list row; mList must not be null, since the for-each would throw
     * NullPointerException.
     */
    public ArrayList<UserOrDepartmentBean> getSearchResultMemberList(List<DepartmentSearchResultBean.UserListDTO> mList) {
        ArrayList<UserOrDepartmentBean> userOrDepartmentBeans = new ArrayList<>();
        for (DepartmentSearchResultBean.UserListDTO m : mList) {
            UserOrDepartmentBean bean = new UserOrDepartmentBean();
            bean.setId(m.getId());
            bean.setName(m.getName());
            bean.setWorknum(m.getWorknum());
            // A null position list is skipped; otherwise its entries replace the contents of the
            // list the new bean already holds, rather than replacing that list.
            List<DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO> mainPositionBeans1 = m.getOfficePositionSearchVOList();
            if (mainPositionBeans1 != null) {
                List<DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO> mainPositionBeans = bean.getOfficePositionSearchVOList();
                mainPositionBeans.clear();
                mainPositionBeans.addAll(mainPositionBeans1);
            }
            bean.setMainPositionName(m.getMainPositionName());
            bean.setPhoto(m.getPhoto());
            // Every converted row is tagged as a member.
            bean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
            userOrDepartmentBeans.add(bean);
        }
        return userOrDepartmentBeans;
    }
}
