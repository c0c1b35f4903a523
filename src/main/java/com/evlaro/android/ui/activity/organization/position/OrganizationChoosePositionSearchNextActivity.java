/*
 * Lets the user search an organization by keyword and tick departments or positions, working on a
 * copy of the selection held in DataSavePool. The PositionFilterTypeEnum from the launch extras
 * picks one of two paired paths. POSITION searches departments under the given postIds, and
 * DEPARTMENT searches positions under the given officeIds; most search, select-all, untick-all and
 * count logic exists once per mode. The presenter calls back with grouped results, and each
 * callback rebuilds the list adapter. hasChooseList is the shared state that the adapter, the
 * select-all checkbox, the count label and the bottom popup all read again after each change.
 * Confirm writes the selection back to DataSavePool with result 2000, while back returns it as
 * JSON with result 3000.
 */
package com.evlaro.android.ui.activity.organization.position;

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

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.organization.PositionNextBean;
import com.evlaro.android.constant.DataSavePool;
import com.evlaro.android.databinding.ActivityOrganizationChoosePositionSearchNextBinding;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.enums.PositionFilterTypeEnum;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.OrganizationChoosePositionNextContract;
import com.evlaro.android.mvp.presenter.OrganizationChoosePositionNextPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.ui.adapter.organization.PositionFilterOneAdapter;
import com.evlaro.android.utils.DisplayUtils;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 职位筛选搜索二级页面
 */
public class OrganizationChoosePositionSearchNextActivity extends BaseBindingActivity<ActivityOrganizationChoosePositionSearchNextBinding> implements OrganizationChoosePositionNextContract.View, PositionFilterOneAdapter.OnMemberClickListener {
    private OrganizationChoosePositionNextPresenter organizationChoosePositionNextPresenter;
    /**
     * Read once from the launch extras and checked by every paired method. A value other than
     * POSITION or DEPARTMENT would leave search, hint, count and select-all doing nothing.
     */
    private PositionFilterTypeEnum positionFilterTypeEnum;
    //已选择的集合
    private ArrayList<SwitchMessageBean> hasChooseList;
    //fiter_list
    private List<PositionNextBean> positionBeans;

    /**
     * Stays null until the first search result arrives and is replaced by a new instance on every
     * result, which is why the popup paths check it for null before refreshing.
     */
    private PositionFilterOneAdapter positionFilterOneAdapter;

    //搜索的内容
    private String searchContent;
    //根据职位设置的参数
    private List<String> postIds;
    //根据部门设置的参数
    private List<String> officeIds;
    //单选多选
    private boolean multiSelect;

    @Override
    public ActivityOrganizationChoosePositionSearchNextBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_choose_position_search_next);
    }

    @Override
    public void initPresenter() {
        organizationChoosePositionNextPresenter = new OrganizationChoosePositionNextPresenter(this);
    }

    @Override
    public void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        // Routed through onBackPressed so that leaving by the arrow still hands the working
        // selection back in the result intent.
        iv_back.setOnClickListener(view -> onBackPressed());

        // The field is focused and given the focused border directly here, because the focus
        // listener registered below is not yet attached when this first focus happens.
        mBinding.etSearch.requestFocus();
        mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));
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
                if (s != null) {
                    // Searches use the trimmed text, but the cancel icon follows the raw text.
                    // Typing three spaces shows the icon, yet searching with them still reports an
                    // empty keyword.
                    searchContent = s.toString().trim();
                }
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.ivCancel.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.ivCancel.setVisibility(View.VISIBLE);
                }
            }
        });


        // Only this button starts a request; typing just stores the keyword. The mode decides
        // which of the two request builders runs.
        mBinding.ibSearch.setOnClickListener(v -> {
            if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION) {
                //搜索部门和层级名称
                getPositionByPosition();
            }
            if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT) {
                //根据职位名称搜索
                getPositionByDepartment();
            }
        });

        mBinding.ivCancel.setOnClickListener(v -> {
            // Clearing the text fires the watcher, which sets searchContent to an empty string and
            // hides the cancel icon again.
            mBinding.etSearch.setText("");
            mBinding.etSearch.requestFocus();
        });

        mBinding.checkbox.setOnClickListener(view -> {
            // By the time this click listener runs, the CheckBox has already toggled itself, so
            // isChecked is the new state. With no results there is nothing to select, so the tick
            // is forced back off.
            if (!(positionBeans == null || positionBeans.size() == 0)) {
                if (mBinding.checkbox.isChecked()) {
                    handleAllChoose();
                } else {
                    handleNoChoose();
                }
            } else {
                mBinding.checkbox.setChecked(false);
            }
        });

        mBinding.llCheckbox.setOnClickListener(view -> {
            if (!(positionBeans == null || positionBeans.size() == 0)) {
                // The surrounding row is not the checkbox, so it flips the box by hand before
                // reading the state, then follows the same rules as a direct tap.
                mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
                if (mBinding.checkbox.isChecked()) {
                    handleAllChoose();
                } else {
                    handleNoChoose();
                }
            } else {
                mBinding.checkbox.setChecked(false);
            }
        });

        // Opens the popup on the live selection; the popup returns at once when the selection is
        // empty.
        mBinding.llChooseExpand.setOnClickListener(view -> showBottomPopup(hasChooseList));

        mBinding.tvSure.setOnClickListener(v -> confirmResult());
    }

    @Override
    public void initData() {
        handleIntent();
    }

    private void handleIntent() {
        Bundle bundle = getIntent().getExtras();
        // The mode must be in the extras. The two id lists are unchecked casts, and a missing key
        // leaves the list null, in which case null is sent in the request.
        positionFilterTypeEnum = (PositionFilterTypeEnum) bundle.getSerializable("PositionFilterTypeEnum");
        hasChooseList = new ArrayList<>();
        // Because edits go to a separate list, ticks made on this screen reach DataSavePool only
        // through confirmResult. Leaving by back passes them out only inside the result intent.
        ArrayList<SwitchMessageBean> list = DataSavePool.getHasChooseList();
        hasChooseList.addAll(list);  //复制一份，不直接引用
        //根据职位设置的参数
        Object postIdsList = bundle.getSerializable("postIds");
        postIds = (List<String>) postIdsList;
        //根据部门设置的参数
        Object officeIdsList = bundle.getSerializable("officeIds");
        officeIds = (List<String>) officeIdsList;
        // 单选多选
        multiSelect = bundle.getBoolean("multiSelect");

        //设置搜索结果提示词
        setHintText();
        //初始化选中的人
        setChooseMember();
    }

    /**
     * 按照职位搜索所得的部门和层级名称
     */
    private void getPositionByPosition() {
        // The toast fires both before any typing, when searchContent is still null, and when the
        // field holds only whitespace.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("请输入关键词搜索");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // The request map holds the company id, this mode's id list and the keyword. TokenManager
        // returns the map with its token entries added, and the reply arrives in
        // getPositionByPositionSuccess.
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        //岗位ID
        map.put("postIds", postIds);
        //模糊搜索关键词
        map.put("keywords", searchContent);
        map = TokenManager.addObjectTokens(map);
        organizationChoosePositionNextPresenter.getPositionByPositionListNext(map);
    }

    /**
     * 按照部门搜索所得的职位
     */
    private void getPositionByDepartment() {
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("请输入关键词搜索");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // Same request shape as the position search but carrying officeIds; the reply arrives in
        // getPositionByDepartmentSuccess.
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        //部门ID
        map.put("officeIds", officeIds);
        //模糊搜索关键词
        map.put("keywords", searchContent);
        map = TokenManager.addObjectTokens(map);
        organizationChoosePositionNextPresenter.getPositionByDepartmentListNext(map);
    }

    /**
     * A failed request changes nothing on screen: the previous results, selection, count and
     * checkbox stay as they were.
     */
    @Override
    public void failure() {
    }

    @Override
    public void getPositionByPositionSuccess(List<PositionNextBean> beanList) {
        // A null reply is treated as an empty list so the select-all and count loops can run
        // without null checks and the empty view is shown.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        this.positionBeans = beanList;

        // A fresh adapter is built for each reply and given hasChooseList itself rather than a
        // copy. Later edits to the selection are therefore what notifyDataSetChanged redraws.
        positionFilterOneAdapter = new PositionFilterOneAdapter(this, beanList, hasChooseList, PositionFilterOneAdapter.FILTER_TYPE_BY_POSITION);
        positionFilterOneAdapter.initHideStatus(beanList);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(llm);
        mBinding.recyclerview.setAdapter(positionFilterOneAdapter);
        // 设置某一项条目点击事件
        positionFilterOneAdapter.setOnMemberClickListener(this);
        mBinding.recyclerview.setNestedScrollingEnabled(false);

        //全选
        handleInitDataAllChoose();
        //设置已选个数
        setCount();

        // An empty reply swaps the list for the empty-state view; any rows present switch it back.
        if (beanList == null || beanList.size() == 0) {
            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);
        }

    }

    /**
     * 根据部门搜索所得的职位
     */
    @Override
    public void getPositionByDepartmentSuccess(List<PositionNextBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        this.positionBeans = beanList;

        positionFilterOneAdapter = new PositionFilterOneAdapter(this, beanList, hasChooseList, PositionFilterOneAdapter.FILTER_TYPE_BY_DEPARTMENT);
        positionFilterOneAdapter.initHideStatus(beanList);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(llm);
        mBinding.recyclerview.setAdapter(positionFilterOneAdapter);
        // 设置某一项条目点击事件
        positionFilterOneAdapter.setOnMemberClickListener(this);

        //全选
        handleInitDataAllChoose();
        //设置已选个数
        setCount();

        // Department mode also shows the content background and hides the divider when empty, and
        // reverses both when there are rows.
        if (beanList == null || beanList.size() == 0) {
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
     * 全选时的处理
     */
    public void handleAllChoose() {
        // Single-select forbids select-all. Since the box has already ticked itself, recomputing
        // restores its real state: unchecked, unless the only visible row is the selected one.
        if (!multiSelect) {
            // 单选时不支持全选,恢复勾选框为当前实际状态
            handleInitDataAllChoose();
            return;
        }
        if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION) {
            handleAllChooseByPosition();
        }

        if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT) {
            handleAllChooseByDepartment();
        }
    }

    public void handleAllChooseByPosition() {
        //根据职位搜索部门
        for (PositionNextBean oBean : positionBeans) {
            // Walks each group's department entries. An id already in the selection is skipped, so
            // pressing select-all twice adds nothing the second time.
            List<PositionNextBean.OfficeRespVOListDTO> memberBeans = oBean.getOfficeRespVOList();
            for (PositionNextBean.OfficeRespVOListDTO mBean : memberBeans) {
                String mMemberId = mBean.getId();
                //数据处理
                boolean exist = false;   //默认不存在
                for (SwitchMessageBean mess : hasChooseList) {
                    if (mMemberId.equals(mess.getId())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    // The label is the entry name followed by its group name in brackets;
                    // department "Sales" under group "Manager" becomes "Sales(Manager)". The entry
                    // is tagged POSITION and keeps the full name.
                    SwitchMessageBean item = new SwitchMessageBean(mBean.getId(), mBean.getName() + "(" + oBean.getName() + ")", null);
                    item.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    item.setFullName(mBean.getFullName());
                    hasChooseList.add(item);
                }
            }
        }
        //设置已选个数
        setCount();
        // The whole list is redrawn because any row in any group may have changed.
        positionFilterOneAdapter.notifyDataSetChanged();
    }

    public void handleAllChooseByDepartment() {
        //根据部门搜索职位
        for (PositionNextBean oBean : positionBeans) {
            // Mirrors the position version over each group's position entries. The items built
            // here carry the bracketed label and the POSITION tag but no full name.
            List<PositionNextBean.PostDoRespVOListDTO> memberBeans = oBean.getPostDoRespVOList();
            for (PositionNextBean.PostDoRespVOListDTO mBean : memberBeans) {
                String mMemberId = mBean.getId();
                //数据处理
                boolean exist = false;   //默认不存在
                for (SwitchMessageBean mess : hasChooseList) {
                    if (mMemberId.equals(mess.getId())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    SwitchMessageBean item = new SwitchMessageBean(mBean.getId(), mBean.getName() + "(" + oBean.getName() + ")", null);
                    item.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    hasChooseList.add(item);
                }
            }
        }
        //设置已选个数
        setCount();
        positionFilterOneAdapter.notifyDataSetChanged();
    }

    /**
     * 全不选时的处理
     */
    public void handleNoChoose() {
        // Unlike select-all there is no multiSelect check, so untick-all also clears the visible
        // rows in single-select mode.
        if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION) {
            handleNoChooseByPosition();
        }
        if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT) {
            handleNoChooseByDepartment();
        }
    }

    /**
     * 根据职位条件不选时处理
     */
    public void handleNoChooseByPosition() {
        //根据职位搜索部门
        for (PositionNextBean oBean : positionBeans) {
            // Only ids shown in the current results are removed. Selections from earlier searches
            // or from the pool stay; for example, selection {A,B,C} with results showing A and B
            // leaves {C}.
            List<PositionNextBean.OfficeRespVOListDTO> memberBeans = oBean.getOfficeRespVOList();
            for (PositionNextBean.OfficeRespVOListDTO mBean : memberBeans) {
                String mMemberId = mBean.getId();
                //数据处理
                boolean exist = false;   //默认不存在
                SwitchMessageBean remObject = null;
                for (SwitchMessageBean mess : hasChooseList) {
                    if (mMemberId.equals(mess.getId())) {
                        exist = true;
                        remObject = mess;
                        break;
                    }
                }

                if (exist) {
                    // One entry is removed per row id, which matches the select-all paths that
                    // never add a second entry for the same id.
                    hasChooseList.remove(remObject);
                }

            }
        }
        //设置已选个数
        setCount();
        positionFilterOneAdapter.notifyDataSetChanged();
    }


    /**
     * 根据部门条件不选时处理
     */
    public void handleNoChooseByDepartment() {
        //根据部门搜索职位
        for (PositionNextBean oBean : positionBeans) {
            // Same removal over each group's position entries.
            List<PositionNextBean.PostDoRespVOListDTO> memberBeans = oBean.getPostDoRespVOList();
            for (PositionNextBean.PostDoRespVOListDTO mBean : memberBeans) {
                String mMemberId = mBean.getId();
                //数据处理
                boolean exist = false;   //默认不存在
                SwitchMessageBean remObject = null;
                for (SwitchMessageBean mess : hasChooseList) {
                    if (mMemberId.equals(mess.getId())) {
                        exist = true;
                        remObject = mess;
                        break;
                    }
                }

                if (exist) {
                    hasChooseList.remove(remObject);
                }

            }
        }
        //设置已选个数
        setCount();
        positionFilterOneAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选择的成员
     */
    public void setChooseMember() {
        // handleIntent always assigns the list before calling this, so the guard only matters if
        // the method is called from elsewhere.
        if (hasChooseList == null) {
            return;
        }
        setCount();
    }

    /**
     * 设置搜索框提示词
     */
    public void setHintText() {
        // The hint names what the keyword matches: level or department names in POSITION mode,
        // position names in DEPARTMENT mode.
        if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION) {
            String indexHintText = "请输入层级/部门名称查询";
            mBinding.etSearch.setHint(indexHintText);
        }
        if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT) {
            String hintText = "请输入职位名称查询";
            mBinding.etSearch.setHint(hintText);
        }
    }

    /**
     * 设置已选个数
     */
    private void setCount() {
        // The count covers the whole selection, including entries outside the current results and
        // those carried in from the pool. Only the unit word differs by mode.
        if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION) {
            mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 个部门");
        }
        if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT) {
            mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 职位");
        }

        // INVISIBLE rather than GONE keeps the expand control's space, so the label beside it does
        // not shift when the selection empties.
        if (hasChooseList.size() == 0) {
            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llChooseExpand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 列表全选时处理已选中部分,默认加载
     */
    public void handleInitDataAllChoose() {
        // Recomputes the select-all box from the data. Every path that changes the selection or
        // the results calls this afterwards to keep the box in step.
        if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION) {
            handleInitDataAllChooseByPosition();
        }

        if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT) {
            handleInitDataAllChooseByDepartment();
        }

    }

    public boolean handleInitDataAllChooseByPosition() {
        // Before the first reply there are no rows, so the checkbox is left untouched.
        if (positionBeans == null) {
            return false;
        }
        //list对比进行初始化数据
        List<PositionNextBean.OfficeRespVOListDTO> chooseList = new ArrayList<>();
        //页面所有条目的个数
        int baseSize = 0;
        //根据职位搜索部门
        for (PositionNextBean oBean : positionBeans) {
            List<PositionNextBean.OfficeRespVOListDTO> memberBeans = oBean.getOfficeRespVOList();
            for (PositionNextBean.OfficeRespVOListDTO mBean : memberBeans) {
                String mMemberId = mBean.getId();
                // baseSize counts every child row across all groups, and chooseList collects those
                // whose id is selected. With groups of 3 and 2 departments, baseSize is 5: 5
                // matches tick the box and 4 clear it. No rows also clears it, even though 0
                // equals 0.
                baseSize++;
                for (SwitchMessageBean mess : hasChooseList) {
                    if (mess.getId().equals(mMemberId)) {
                        chooseList.add(mBean);
                        break;
                    }
                }
            }
        }

        if (chooseList.size() == baseSize && baseSize != 0) {
            mBinding.checkbox.setChecked(true);
            return true;

        } else {
            mBinding.checkbox.setChecked(false);
            return false;
        }

    }

    public boolean handleInitDataAllChooseByDepartment() {
        if (positionBeans == null) {
            return false;
        }
        //list对比进行初始化数据
        List<PositionNextBean.PostDoRespVOListDTO> chooseList = new ArrayList<>();
        //页面所有条目的个数
        int baseSize = 0;
        //根据部门搜索职位
        for (PositionNextBean oBean : positionBeans) {
            List<PositionNextBean.PostDoRespVOListDTO> memberBeans = oBean.getPostDoRespVOList();
            for (PositionNextBean.PostDoRespVOListDTO mBean : memberBeans) {
                String mMemberId = mBean.getId();
                // Same counting as the position version, run over each group's position entries.
                baseSize++;
                for (SwitchMessageBean mess : hasChooseList) {
                    if (mess.getId().equals(mMemberId)) {
                        chooseList.add(mBean);
                        break;
                    }
                }
            }
        }

        if (chooseList.size() == baseSize && baseSize != 0) {
            mBinding.checkbox.setChecked(true);
            return true;
        } else {
            mBinding.checkbox.setChecked(false);
            return false;
        }

    }


    @Override
    public void onPositionByPositionCheckClick(PositionNextBean oBean, PositionNextBean.OfficeRespVOListDTO data, boolean isChecked) {
        // Multi-select keeps the list in step with the row's new state. It adds when checked and
        // missing, and removes when unchecked and present. Every other combination leaves the list
        // alone, so repeated events never duplicate an entry.
        if (multiSelect) {
            String mMemberId = data.getId();
            boolean exist = false;   //默认不存在
            SwitchMessageBean hasObject = null;
            for (SwitchMessageBean mess : hasChooseList) {
                if (mess.getId().equals(mMemberId)) {
                    exist = true;
                    hasObject = mess;
                    break;
                }
            }

            if (exist) {
                //状态必须保持一致性
                if (!isChecked) {
                    hasChooseList.remove(hasObject);
                }

            } else {
                if (isChecked) {
                    SwitchMessageBean item = new SwitchMessageBean(data.getId(), data.getName() + "(" + oBean.getName() + ")", null);
                    item.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    item.setFullName(data.getFullName());
                    hasChooseList.add(item);
                }

            }

            //设置已选个数
            setCount();

            //全选切换
            handleInitDataAllChoose();
        } else {
            // Single-select replaces the whole selection, including entries from other searches or
            // the pool, with at most this one. Unchecking the selected row leaves the selection
            // empty.
            hasChooseList.clear();
            if (isChecked) {
                SwitchMessageBean item = new SwitchMessageBean(data.getId(), data.getName() + "(" + oBean.getName() + ")", null);
                item.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                item.setFullName(data.getFullName());
                hasChooseList.add(item);
            }

            // All rows are redrawn because a previously ticked row elsewhere must lose its tick.
            // The select-all box is not recomputed on this branch.
            positionFilterOneAdapter.notifyDataSetChanged();

            //设置已选个数
            setCount();
        }


    }


    @Override
    public void onPositionByOfficeCheckClick(PositionNextBean oBean, PositionNextBean.PostDoRespVOListDTO data, boolean isChecked) {
        // Mirrors the department-row handler for position rows. New entries get the bracketed
        // label and POSITION tag without a full name.
        if (multiSelect) {
            String mMemberId = data.getId();
            boolean exist = false;   //默认不存在
            SwitchMessageBean hasObject = null;
            for (SwitchMessageBean mess : hasChooseList) {
                if (mess.getId().equals(mMemberId)) {
                    exist = true;
                    hasObject = mess;
                    break;
                }
            }

            if (exist) {
                //状态必须保持一致性
                if (!isChecked) {
                    hasChooseList.remove(hasObject);
                }

            } else {
                if (isChecked) {
                    SwitchMessageBean item = new SwitchMessageBean(data.getId(), data.getName() + "(" + oBean.getName() + ")", null);
                    item.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    hasChooseList.add(item);
                }

            }
            //设置已选个数
            setCount();

            //全选切换
            handleInitDataAllChoose();
        } else {
            // Single-select for position rows: the selection becomes just this row, or empty when
            // it is unchecked.
            hasChooseList.clear();
            if (isChecked) {
                SwitchMessageBean item = new SwitchMessageBean(data.getId(), data.getName() + "(" + oBean.getName() + ")", null);
                item.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                hasChooseList.add(item);
            }

            positionFilterOneAdapter.notifyDataSetChanged();

            //设置已选个数
            setCount();
        }
    }


    /**
     * 已选中部门或人员列表
     */
    private void showBottomPopup(ArrayList<SwitchMessageBean> hasChooseMemberList) {
        // With nothing selected no dialog is built; the expand control is invisible in that state
        // anyway.
        if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
            return;
        }
        // A transparent-style dialog anchored to the bottom edge, full width and as tall as its
        // content.
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout popupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_department_member_position_choose, null);
        RecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);
        dialog.setContentView(popupView);
        //获得window对象并设置布局
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//让对话框在底部
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        View iv_cancel = popupView.findViewById(R.id.iv_cancel);
        View ll_clear_all = popupView.findViewById(R.id.ll_clear_all);//清空
        iv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        ll_clear_all.setOnClickListener(view -> {
            // The popup closes first so the confirmation stands alone. Nothing is cleared unless
            // the user confirms there.
            dialog.dismiss();
            //清空成员,弹窗提醒
            showClearAllDialog();
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        // The popup adapter gets the field rather than the parameter. Removals therefore act on
        // the real selection, which is the same list when opened from the expand control.
        OrganizationDepartmentOrMemberPopupAdapter adapter = new OrganizationDepartmentOrMemberPopupAdapter(this, hasChooseList);
        recyclerview.setLayoutManager(llm);
        recyclerview.setAdapter(adapter);

        adapter.setOnRemoveItemClickListener(data -> {
            //移除对应的人员
            hasChooseList.remove(data);

            // After a removal, the popup, the count, the main list (once a search has run) and the
            // select-all box are all refreshed. The popup closes when the last entry goes.
            adapter.notifyDataSetChanged();

            //设置已选个数
            setCount();

            if (null != positionFilterOneAdapter) {
                positionFilterOneAdapter.notifyDataSetChanged();
            }
            //全选切换
            handleInitDataAllChoose();

            if (hasChooseList.size() == 0) {
                dialog.dismiss();
            }
            ToastUtils.show("移除成功");

        });

    }

    /**
     * 清空确认框
     */
    private void showClearAllDialog() {
        // The right button empties the entire selection, including entries outside the current
        // results, then resyncs the count, list and checkbox. The left button only closes the
        // dialog.
        ExitDialogUtil.newInstance().showDeleteDataDialog(this, "确定要删除吗?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                hasChooseList.clear();
                setCount();
                if (null != positionFilterOneAdapter) {
                    positionFilterOneAdapter.notifyDataSetChanged();
                }
                //全选切换
                handleInitDataAllChoose();
                dialog.dismiss();
            }
        });
    }


    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back returns the selection serialized by Gson under "hasChooseMemberListJson" with
        // result code 3000 and leaves DataSavePool untouched. The empty bundle adds no extras.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtra("hasChooseMemberListJson", new Gson().toJson(hasChooseList));
        intent.putExtras(bundle);
        setResult(3000, intent);
        finish();
    }

    /***************************************************************************状态栏设置针对全面屏的配置*****************************************************************************/

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    /**
     * 沉浸式需要补偿高度
     */
    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    /**
     * 是否透明
     */
    @Override
    public boolean ifTransparent() {
        return true;
    }

    //---------------------------------------------------------------------------------------软键盘关闭相关,随手关闭---------------------------------------
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the utility reports a touch outside the search field, focus is cleared, which also
        // switches the border to white via the focus listener, and the keyboard is closed. The
        // event is always passed on, so the touched view still receives it.
        if (DisplayUtils.hideInputWhenTouchOtherView(this, ev, mBinding.etSearch)) {
            //焦点设置消失
            mBinding.etSearch.clearFocus();
            KeyBoardUtils.closeKeybord(mBinding.etSearch, this);
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * 确定后执行的结果
     */
    private void confirmResult() {
        Intent intent = new Intent();
        // Confirm writes the working list into DataSavePool and returns code 2000 with an empty
        // intent. The caller has to read the selection from the pool rather than from the result.
        DataSavePool.saveHasChooseList(hasChooseList);
        setResult(2000, intent);
        finish();
    }
}
