/*
 * Runs a picker screen that lets the user choose departments, members or both from one level of an
 * organization tree, and gathers every choice into the shared hasChooseList of SwitchMessageBean
 * entries matched by id. Intent extras set the mode (checkTypeEnum), single or multi select, the
 * entries chosen before, the breadcrumb list, and what the confirm button does
 * (chooseMemberStatus). initData reads the intent, builds the breadcrumb row, then asks the
 * presenter for the department; getDepartmentMessageSuccess rebuilds the member list, the
 * select-all row and the breadcrumb. Row taps, the select-all checkbox, the chosen-items popup and
 * results from other screens all change hasChooseList and then call setCount to refresh the count
 * text and the confirm button.
 */
package com.evlaro.android.ui.activity.organization;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.GroupQRCodeShareEvent;
import com.evlaro.android.bean.event.GroupSettingAddMemberEvent;
import com.evlaro.android.bean.organization.OfficeLevelBean;
import com.evlaro.android.databinding.ActivityOrganizationChooseNoDepartmentBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.mvp.contract.OrganizationChooseNextContract;
import com.evlaro.android.mvp.presenter.OrganizationChooseNextPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.GroupChatCompleteActivity;
import com.evlaro.android.ui.adapter.organization.OfficeLevelAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationMemberAdapter;
import com.evlaro.android.utils.ExitDialogUtil;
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
 * 对于单选来说，不展示checkbox
 */
public class OrganizationChooseNoDepartmentActivity extends BaseBindingActivity<ActivityOrganizationChooseNoDepartmentBinding> implements OrganizationChooseNextContract.View, OrganizationMemberAdapter.OnMemberClickListener, OrganizationDepartmentAdapter.OnMemberClickListener, OfficeLevelAdapter.OnLevelClickListener {
    /**
     * Adapter for the department rows; most refresh paths check it for null before notifying it.
     */
    private OrganizationDepartmentAdapter organizationDepartmentAdapter;
    /**
     * Turns the launching intent into screen state. tvTitle is assigned only in initView, so
     * initView has to run before this method. The order here matters: checkTypeEnum and
     * hasChooseList must be set before setChooseMember, because setCount reads both.
     */
    private void handleIntent(){
        Intent intent=getIntent();
        // Serializable extras (the mode, the breadcrumb list and the preselected list) are read
        // from this bundle, while plain extras are read from the intent directly.
        Bundle bundle=intent.getExtras();
        // When the caller gives no value, the screen is multi-select.
        multiSelect=intent.getBooleanExtra("multiSelect",true);
        tagMemberMessage=intent.getStringExtra("tagDepartmentMessage");
        departmentId=intent.getStringExtra("parentDepartmentId");
        type=intent.getStringExtra("type");
        checkTypeEnum= (CheckTypeEnum) bundle.getSerializable("CheckTypeEnum");
        groupType=intent.getStringExtra("groupType");
        // A missing value falls back to 100, so the confirm button takes the path that returns the
        // list to the caller.
        chooseMemberStatus=intent.getIntExtra("chooseMemberStatus",100);
        // This same list object is handed to OfficeLevelAdapter in initLevelList, and
        // setOfficeLevel later clears and refills it in place, which is why it must not be
        // replaced after the adapter is built.
        officeLevelList= (List<OfficeLevelBean>) bundle.getSerializable("officeLevelList");
        //启用的才能选择
        usingDisabled=intent.getBooleanExtra("usingDisabled",false);
        // Added to the department request only when it is non-empty; see getDepartmentMessage.
        functionId=intent.getStringExtra("functionId");
        // The three mode checks are independent ifs. Each one sets the title, the enable flags and
        // the member section visibility. If checkTypeEnum matches none of them, the title keeps
        // its layout text and the member section keeps its layout visibility.
        if(checkTypeEnum== CheckTypeEnum.DEPARTMENT){
            tvTitle.setText("选择部门");
            enableCheckDepartment=true;
            mBinding.llMember.setVisibility(View.GONE);
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER){
            tvTitle.setText("选择成员");
            enableCheckMember=true;
            mBinding.llMember.setVisibility(View.VISIBLE);
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
            tvTitle.setText("选择部门和成员");
            enableCheckDepartment=true;
            enableCheckMember=true;
            mBinding.llMember.setVisibility(View.VISIBLE);
        }
        // Entries the caller had already chosen. When the extra is absent the list starts empty,
        // so every later add, remove and size call can skip a null check.
        hasChooseList= (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
        if(hasChooseList ==null){
            hasChooseList =new ArrayList<>();
        }
        //人员选择的时候，会区分单选还是多选
        if(multiSelect==true){
            // The select-all row follows single or multi select here; setCheckboxVisible later
            // hides it again when the loaded department has nothing to select.
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        }else{
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
        // Shows the count for any preselected entries before the first server response arrives.
        setChooseMember();
    }
    private String functionId;
    //判断是部门选择，人员选择，还是部门和成员都可以
    private CheckTypeEnum checkTypeEnum;
    private boolean enableCheckDepartment;
    private boolean enableCheckMember;
    private String tagMemberMessage;
    private String departmentId;
    private String type;
    private boolean checked;
    private TextView tvTitle;
    /**
     * Creates the presenter whose getDepartmentMessage call later answers through
     * getDepartmentMessageSuccess on this view.
     */
    @Override
    public void initPresenter() {
        organizationChooseNextPresenter=new OrganizationChooseNextPresenter(this);
    }
    @Override
    public ActivityOrganizationChooseNoDepartmentBinding createDataBinding(Bundle savedInstanceState) {
        // Inflates the layout through data binding; the returned binding becomes mBinding, which
        // every view access below uses.
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_choose_no_department);
    }
    @Override
    public void initView() {
        ImageView ivSearch = findViewById(R.id.iv_search);
        tvTitle=findViewById(R.id.tv_title);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> onBackPressed());
        // INVISIBLE rather than GONE hides the search icon but keeps its space in the title bar.
        ivSearch.setVisibility(View.INVISIBLE);
        // By the time a click listener runs, the checkbox has already flipped its own state, so
        // isChecked() gives the new state: checked selects all, unchecked clears all.
        mBinding.checkbox.setOnClickListener(v -> {
            if(mBinding.checkbox.isChecked()){
                handleAllChoose();
            }else{
                handleNoChoose();
            }
        });
        // A tap on the surrounding row does not toggle the checkbox by itself, so the state is
        // flipped by hand first and then the same select-all or clear-all branch runs.
        mBinding.llCheckbox.setOnClickListener(v -> {
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
            if(mBinding.checkbox.isChecked()){
                handleAllChoose();
            }else{
                handleNoChoose();
            }
        });
        mBinding.tvSure.setOnClickListener(v -> {
            // Chooses what confirming means from the chooseMemberStatus extra; a value that
            // matches no case does nothing, and the screen stays open.
            switch (chooseMemberStatus){
                case 100:
                    //把选择的人员进行返回
                    confirmResult();
                    break;
                //点击单聊，只取第一条数据
                case 200:
                    // Only the first chosen entry is used: its id and name start a one-to-one chat
                    // through RongIM. Result code 4000 is the same code the back button sends.
                    if (hasChooseList !=null&&hasChooseList.size()!=0){
                        RongIM.getInstance().startPrivateChat(this, hasChooseList.get(0).getId(), hasChooseList.get(0).getName());
                        setResult(4000,new Intent());
                        finish();
                    }else {
                        ToastUtils.show("似乎没有选择任何成员");
                    }
                    break;
                //点击发起群聊，跳到完成页面
                case 300:
                    // Unlike the other cases, this opens the next screen without finishing this
                    // one.
                    createGroupChat();
                    break;
                case 400:
                    //把选择的人员进行返回
                    Intent returnIntent=new Intent();
                    returnIntent.putExtra("hasChooseMemberList",hasChooseList);
                    setResult(2000,returnIntent);
                    finish();
                    break;
                //点击加号，添加新的群成员
                case 500:
                    // Hands the list to whatever screen is listening through an EventBus event
                    // instead of an activity result, then closes. An empty list only shows a
                    // toast.
                    if (hasChooseList !=null&&hasChooseList.size()!=0){
                        GroupSettingAddMemberEvent groupSettingAddMemberEvent =new GroupSettingAddMemberEvent();
                        groupSettingAddMemberEvent.setHasChooseMemberList(hasChooseList);
                        EventBus.getDefault().post(groupSettingAddMemberEvent);
                        finish();
                    }else {
                        ToastUtils.show("似乎没有选择任何人员");
                    }
                    break;
                // Both values share the same return path as case 100.
                case 600:
                case 800:
                    //把选择的人员进行返回
                    confirmResult();
                    break;
                //把选择的人员发送给二维码分享
                case 900:
                    // Unlike case 500, this posts the event even when nothing is chosen.
                    GroupQRCodeShareEvent groupQRCodeShareEvent =new GroupQRCodeShareEvent();
                    groupQRCodeShareEvent.setHasChooseMemberList(hasChooseList);
                    EventBus.getDefault().post(groupQRCodeShareEvent);
                    finish();
                    break;
            }
        });
        mBinding.llChooseExpand.setOnClickListener(v -> {
            // Shows the chosen-items popup; showBottomPopup returns at once when the list is
            // empty.
            showBottomPopup(hasChooseList);
        });
    }
    @Override
    public void initData() {
        // handleIntent must come first: it fills officeLevelList for the breadcrumb adapter and
        // departmentId for the first request.
        handleIntent();
        initLevelList();
        getDepartmentMessage(departmentId);
    }
    //请求服务器获取他本身的id进行查询
    private void getDepartmentMessage(String id) {
        //根据id查看部门信息
        HashMap<String,String> params=new HashMap<>();
        // The request asks for department id together with the signed-in user's id.
        params.put("id",id);
        params.put("userId",UserDataUtil.getPersonaInfoBean().getId());
        if(!TextUtils.isEmpty(functionId)){
            params.put("functionId",functionId);
        }
        // TokenManager adds token fields to the parameters, and the resulting map is what the
        // presenter sends.
        HashMap<String,String> signMap=TokenManager.addTokens(params);
        organizationChooseNextPresenter.getDepartmentMessage(signMap);
    }
    private OfficeLevelAdapter officeLevelAdapter;
    /**
     * Builds the horizontal breadcrumb row over officeLevelList; setOfficeLevel refreshes it after
     * each department load.
     */
    private void initLevelList() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        officeLevelAdapter=new OfficeLevelAdapter(this, officeLevelList);
        mBinding.recyclerviewLevel.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewLevel.setAdapter(officeLevelAdapter);
        //设置每一项的点击事件
        officeLevelAdapter.setOnLevelClickListener(this);
    }
    private boolean multiSelect;
    /**
     * The single selection store shared by every handler, adapter and popup. Departments and
     * members live side by side and are told apart by ChooseTypeEnum. Membership is always tested
     * by comparing getId(), and the add paths check ids first, so an id appears at most once.
     */
    private ArrayList<SwitchMessageBean> hasChooseList;
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    private List<OfficeLevelBean> officeLevelList;
    /**
     * Read by the department select-all, clear-all and all-chosen checks; those loops see only
     * what this list holds.
     */
    private List<DepartmentMessageBean.OfficeListDTO> officeList=new ArrayList<>();
    /**
     * One list object for the whole screen: setDepartmentMember clears and refills it, so adapters
     * and loops that hold it see the current department's members.
     */
    private List<DepartmentMessageBean.UserListDTO> memberList=new ArrayList<>();
    /**
     * When true, only enabled entries count: a department row is enabled when its own isChecked()
     * is true, and members depend on the loaded department's checked flag.
     */
    private boolean usingDisabled;
    /**
     * Picks the confirm-button behavior in the switch in initView.
     */
    private int chooseMemberStatus;
    public void setChooseMember(){
        // Unreachable in the current flow after handleIntent, which replaces a null list with an
        // empty one; it still protects calls made before that.
        if (hasChooseList ==null){
            return;
        }
        //计算已选择的数量进行展示
        setCount();
    }

    /**
     * Writes the count text for the current mode. Example: in MEMBER_DEPARTMENT with 2 department
     * entries and 3 member entries, the text reads "已选 2 个部门 3 人". Entries whose type is neither
     * MEMBER nor DEPARTMENT are left out of that split. The expand strip is made INVISIBLE when
     * the list is empty.
     */
    private void setCount() {
        if (checkTypeEnum==CheckTypeEnum.DEPARTMENT){
            mBinding.tvChooseCount.setText("已选 "+hasChooseList.size()+" 个部门");
        }
        if (checkTypeEnum==CheckTypeEnum.MEMBER){
            mBinding.tvChooseCount.setText("已选 "+hasChooseList.size()+" 人");
        }
        if (checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
            ArrayList<SwitchMessageBean> chooseMemberList = getChooseMemberList(hasChooseList);
            ArrayList<SwitchMessageBean> chooseDepartmentList = getChooseDepartmentList(hasChooseList);
            mBinding.tvChooseCount.setText("已选 "+chooseDepartmentList.size()+" 个部门"+" "+chooseMemberList.size()+" 人");
        }
        if (hasChooseList.size()==0){
            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);
        }else {
            mBinding.llChooseExpand.setVisibility(View.VISIBLE);
        }
        //确定按钮亮暗
        checkSureBT();
    }

    /**
     * Builds the member list for a new group chat from a copy, so removing the signed-in user does
     * not change hasChooseList. The loop stops at the first matching id.
     */
    private void createGroupChat() {
        ArrayList<SwitchMessageBean> switchMessageBeanArrayList=new ArrayList<>();
        switchMessageBeanArrayList.addAll(hasChooseList);
        //遍历去掉自己
        String id = UserDataUtil.getPersonaInfoBean().getId();
        Iterator<SwitchMessageBean> iterator = switchMessageBeanArrayList.iterator();
        while (iterator.hasNext()){
            SwitchMessageBean switchMessageBean = iterator.next();
            if (switchMessageBean.getId().equals(id)){
                iterator.remove();
                break;
            }
        }
        // The current user is counted without being listed. Example: choosing [self, A] leaves
        // [A], so the chat goes ahead; choosing only [self] leaves an empty list and shows the
        // toast.
        if (switchMessageBeanArrayList.size()==0){
            ToastUtils.show("创建群聊至少需要选择2人");
            return;
        }
        Intent intent=new Intent(this, GroupChatCompleteActivity.class);
        intent.putExtra("groupType",groupType);
        intent.putExtra("hasChooseMemberList",switchMessageBeanArrayList);
        startActivity(intent);
    }

    private String groupType;

    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        // Handles one department response. After the per-mode work below, three steps run in
        // order: the select-all row visibility, the breadcrumb, and the select-all state. The
        // select-all state must come last because it scans memberList, which this method has just
        // rebuilt.
        String departmentName=departmentMessageBean.getOffice().getName();
        // Kept in a field because the member select-all, clear-all and all-chosen checks read it
        // together with usingDisabled.
        checked = departmentMessageBean.isChecked();
        List<DepartmentMessageBean.OfficeListDTO> officeListBeans = departmentMessageBean.getOfficeList();
        List<DepartmentMessageBean.UserListDTO> userListBeans=departmentMessageBean.getUserList();
        // Only MEMBER mode switches between content and empty views here. MEMBER and
        // MEMBER_DEPARTMENT rebuild the member list here.
        if (checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
            setDepartmentMember(departmentMessageBean);
        }
        if (checkTypeEnum==CheckTypeEnum.MEMBER){
            // In MEMBER mode the empty view shows only when the response has neither child
            // departments nor members; either one alone keeps the content visible.
            if(officeListBeans==null||officeListBeans.size()==0){
                if(userListBeans==null||userListBeans.size()==0){
                    mBinding.llContent.setVisibility(View.GONE);
                    mBinding.llEmpty.setVisibility(View.VISIBLE);
                }else{
                    //没有子部门，但是有成员
                    mBinding.llContent.setVisibility(View.VISIBLE);
                    mBinding.llEmpty.setVisibility(View.GONE);
                }
            }else{
                mBinding.llContent.setVisibility(View.VISIBLE);
                mBinding.llEmpty.setVisibility(View.GONE);
            }
            // Rebuilds the member rows and adapter from this response.
            setDepartmentMember(departmentMessageBean);
        }
        /**
         * 设置checkbox是否可见
         * DEPARTMENT（部门，不展示成员）：有子部门就显示，没有就隐藏
         * MEMBER（部门，不展示子部门）：有部门成员就显示，没有就隐藏
         * MEMBER_DEPARTMENT（部门，展示子部门和部门成员）：有部门成员或者子部门，一个有值才显示，都为空隐藏
         */
        setCheckboxVisible(checkTypeEnum,departmentMessageBean);
        //设置部门的层级栏
        setOfficeLevel(departmentMessageBean);
        //处理是否全部选择
        handleInitDataAllChoose();
    }

    /**
     * Refills memberList in place and builds a new member adapter for each response. The adapter
     * receives the shared hasChooseList, so its rows show the current selection without any
     * copying, and it also receives the department's checked flag.
     */
    private void setDepartmentMember(DepartmentMessageBean departmentMessageBean) {
        memberList.clear();
        if (departmentMessageBean.getUserList()!=null){
            memberList.addAll(departmentMessageBean.getUserList());
        }
        // The member section is hidden when the department has no members, so an empty member
        // header never appears.
        if (memberList ==null||memberList.size()==0){
            //隐藏成员部分
            mBinding.llMember.setVisibility(View.GONE);
        }else {
            mBinding.llMember.setVisibility(View.VISIBLE);
        }
        // The header shows the member count of the loaded department, not the number chosen.
        mBinding.tvMemberTitle.setText("部门成员 "+ memberList.size());
        organizationMemberAdapter =new OrganizationMemberAdapter(this, memberList, hasChooseList, usingDisabled,departmentMessageBean.isChecked());
        //设置点击事件
        organizationMemberAdapter.setOnMemberClickListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewMember.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off on the next line so this list scrolls with its parent
        // instead of taking its own scroll gestures.
        mBinding.recyclerviewMember.setAdapter(organizationMemberAdapter);
        //解决滑动冲突的代码
        mBinding.recyclerviewMember.setNestedScrollingEnabled(false);
    }
    private OrganizationChooseNextPresenter organizationChooseNextPresenter;
    private OrganizationMemberAdapter organizationMemberAdapter;
    //部门的选中和取消选中
    @Override
    public void onDepartmentCheckClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean hasCheck) {
        // hasCheck is the new state reported by the department row. In multi-select the id is
        // looked up in hasChooseList first, so a tap can only add an entry that is missing or
        // remove one that is there.
        if(multiSelect){
            String id = officeListBean.getId();
            SwitchMessageBean removeMessageBean = null;
            boolean hasChoose=false;
            for (SwitchMessageBean switchMessageBean: hasChooseList){
                if(switchMessageBean.getId().equals(id)){
                    hasChoose=true;
                    removeMessageBean=switchMessageBean;
                    break;
                }
            }
            // Four cases: chosen and now checked means no change; chosen and now unchecked removes
            // the entry; not chosen and now checked adds a new entry; not chosen and now unchecked
            // means no change. No duplicate id can be added.
            if(hasChoose){
                //自身之前已经点亮了
                if(hasCheck){
                    //选中，而且自己已经点亮了，那么啥也不干
                }else{
                    //取消选中了，自己之前已经点亮了，那么去掉
                    hasChooseList.remove(removeMessageBean);
                }
            }else{
                //之前没有点亮
                if(hasCheck){
                    //点亮了，那么加入hasChooseList
                    SwitchMessageBean addMessageBean=new SwitchMessageBean(officeListBean.getId(),officeListBean.getName(),null);
                    //判断是哪种选择类型
                    addMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                    //设置部门级别和标题
                    addMessageBean.setOfficeLabelLevel(officeListBean.getOfficeLabelLevel());
                    addMessageBean.setOfficeLabelName(officeListBean.getOfficeLabelName());
                    //设置全称和简称
                    addMessageBean.setFullName(officeListBean.getFullName());
                    addMessageBean.setShortName(officeListBean.getShortName());
                    // The new entry is tagged DEPARTMENT so that setCount, the popup grouping and
                    // getChooseDepartmentList pick it up, and it carries the label level, label
                    // name, full name and short name copied from the row.
                    hasChooseList.add(addMessageBean);
                }else{
                    //没有点亮，那么啥也不干
                }
            }
            // The count is refreshed first, then the select-all box is set again, since one tap
            // can complete or break a full selection.
            setCount();
            //然后查看是否全部点亮
            handleInitDataAllChoose();
        }else{
            //单选状态---直接清除全部，添加新的
            hasChooseList.clear();
            // Single select clears the whole list first, so at most one entry is left. Unchecking
            // leaves the list empty. In MEMBER_DEPARTMENT mode this also clears any member entry,
            // because both kinds share the list.
            if(hasCheck){
                SwitchMessageBean addMessageBean=new SwitchMessageBean(officeListBean.getId(),officeListBean.getName(),null);
                //判断是哪种选择类型
                addMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                //设置部门级别和标题
                addMessageBean.setOfficeLabelLevel(officeListBean.getOfficeLabelLevel());
                addMessageBean.setOfficeLabelName(officeListBean.getOfficeLabelName());
                //设置全称和简称
                addMessageBean.setFullName(officeListBean.getFullName());
                addMessageBean.setShortName(officeListBean.getShortName());
                hasChooseList.add(addMessageBean);
            }
            //更新UI
            organizationDepartmentAdapter.notifyDataSetChanged();
            // The select-all row is hidden when multiSelect is false, so the select-all state is
            // not set again here.
            setCount();
            //不用处理全部选中了
        }
    }

    //部门的正常点击
    @Override
    public void onDepartmentItemClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean hasCheck) {
        // A checked department is not opened: a toast is shown instead. Otherwise the child
        // department is requested, and the response replaces the rows on screen while
        // hasChooseList carries over, so choices made at other levels are kept.
        if(hasCheck){
            ToastUtils.show("您已选择该部门下的所有子部门");
        }else{
            //请求服务器获取下级部门信息
            String id = officeListBean.getId();
            getDepartmentMessage(id);
        }
    }

    //设置部门层级栏
    private void setOfficeLevel(DepartmentMessageBean departmentMessageBean) {
        // Rebuilds the breadcrumb in the order the server lists the parent offices, then scrolls
        // to the last item so the deepest level is in view. Example: four parents put the list at
        // position 3.
        officeLevelList.clear();
        for (DepartmentMessageBean.ParentOfficeListDTO parentOfficeListDTO : departmentMessageBean.getParentOfficeList()) {
            OfficeLevelBean officeLevelBean=new OfficeLevelBean();
            officeLevelBean.setOfficeName(parentOfficeListDTO.getOfficeName());
            officeLevelBean.setOfficeId(parentOfficeListDTO.getId());
            officeLevelList.add(officeLevelBean);
        }
        officeLevelAdapter.notifyDataSetChanged();
        mBinding.recyclerviewLevel.scrollToPosition(officeLevelAdapter.getItemCount()-1);
    }
    //成员的选中和取消选中
    @Override
    public void onMemberClick(DepartmentMessageBean.UserListDTO userListBean, boolean hasCheck) {
        // Same add, remove or skip logic as onDepartmentCheckClick, keyed on the member id. In
        // both branches the member adapter is told to redraw after each change.
        if(multiSelect){
            String id = userListBean.getId();
            SwitchMessageBean removeMessageBean = null;
            boolean hasChoose=false;
            for (SwitchMessageBean switchMessageBean: hasChooseList){
                if(switchMessageBean.getId().equals(id)){
                    hasChoose=true;
                    removeMessageBean=switchMessageBean;
                    break;
                }
            }
            if(hasChoose){
                //自身之前已经点亮了
                if(hasCheck){
                    //选中，而且自己已经点亮了，那么啥也不干
                }else{
                    //取消选中了，自己之前已经点亮了，那么去掉
                    hasChooseList.remove(removeMessageBean);
                }
            }else{
                //之前没有点亮
                if(hasCheck){
                    //点亮了，那么加入hasChooseList
                    SwitchMessageBean addMessageBean=new SwitchMessageBean(userListBean.getId(),userListBean.getName(),userListBean.getPhoto());
                    //判断是哪种选择类型
                    addMessageBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                    // Members without a position get an empty string rather than null, so code
                    // that reads positionName always gets a string.
                    addMessageBean.setPositionName(
                            userListBean.getPosition()==null?"":userListBean.getPosition().getName()
                    );
                    // New member entries are tagged MEMBER and keep the photo, so
                    // getChooseMemberList and the popup list them under members.
                    hasChooseList.add(addMessageBean);
                }else{
                    //没有点亮，那么啥也不干
                }
            }
            //更新adapter
            organizationMemberAdapter.notifyDataSetChanged();
            // In multi-select the count is refreshed first, then the select-all box is set again.
            setCount();
            //然后查看是否全部点亮
            handleInitDataAllChoose();
        }else{
            //单选状态---直接清除全部，添加新的
            hasChooseList.clear();
            // Single select: the list is cleared before adding, so it holds only this member, or
            // nothing when the tap unchecked it.
            if(hasCheck){
                SwitchMessageBean addMessageBean=new SwitchMessageBean(userListBean.getId(),userListBean.getName(),userListBean.getPhoto());
                //判断是哪种选择类型
                addMessageBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                addMessageBean.setPositionName(
                        userListBean.getPosition()==null?"":userListBean.getPosition().getName()
                );
                hasChooseList.add(addMessageBean);
            }
            //更新UI
            organizationMemberAdapter.notifyDataSetChanged();
            setCount();
            //不用处理全部选中了
        }
    }

    //处理全选checkbox的勾选状态
    public void handleInitDataAllChoose(){
        // Sets the select-all checkbox to match the current selection for the active mode; called
        // after each load and after each change in multi-select.
        if(checkTypeEnum==CheckTypeEnum.DEPARTMENT){
            handleInitDepartmentAllChoose();
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER){
            handleInitMemberAllChoose();
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
            handleInitDepartmentAndMemberAllChoose();
        }
    }
    //处理部门列表是否已经全部选中
    public boolean handleInitDepartmentAllChoose(){
        // Counts the office rows of the current level whose id is in hasChooseList and compares
        // that with the number of rows. With usingDisabled, only enabled rows (isChecked) count.
        // Example: 5 rows, 3 enabled, all 3 chosen gives 3 == 3, so the box is ticked. A match
        // count of zero never ticks the box, even when there are no rows. The result is returned
        // so the combined check can use it.
        if(officeList==null){
            return false;
        }
        List<DepartmentMessageBean.OfficeListDTO> allHasChoose=new ArrayList<>();
        for (DepartmentMessageBean.OfficeListDTO chooseData : officeList) {
            String itemId=chooseData.getId();
            boolean isChoose=false;
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    break;
                }
            }
            if(isChoose){
                allHasChoose.add(chooseData);
            }
        }
        int length=officeList.size();
        //处理启用的话可以选择
        if(usingDisabled){
            List<DepartmentMessageBean.OfficeListDTO> canUseList=new ArrayList<>();
            for (DepartmentMessageBean.OfficeListDTO chooseData : officeList) {
                if(chooseData.isChecked()){
                    canUseList.add(chooseData);
                }
            }
            length=canUseList.size();
        }
        if(allHasChoose.size()!=0&&allHasChoose.size()==length){
            //设置全部选择
            mBinding.checkbox.setChecked(true);
            return true;
        }else {
            mBinding.checkbox.setChecked(false);
            return false;
        }
    }
    //处理成员列表是否已经全部选中
    public boolean handleInitMemberAllChoose(){
        // Same counting as the department check, but over memberList.
        if(memberList==null){
            return false;
        }
        List<DepartmentMessageBean.UserListDTO> allHasChoose=new ArrayList<>();
        for (DepartmentMessageBean.UserListDTO chooseData : memberList) {
            String itemId=chooseData.getId();
            boolean isChoose=false;
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    break;
                }
            }
            if(isChoose){
                allHasChoose.add(chooseData);
            }
        }
        int length=memberList.size();
        // With usingDisabled and a department that is not checked, length becomes 0, and because
        // the match count must also be non-zero, the box can never be ticked for that department's
        // members.
        if(usingDisabled&&!checked){
            length=0;
        }
        if(allHasChoose.size()!=0&&allHasChoose.size()==length){
            //设置全部选择
            mBinding.checkbox.setChecked(true);
            return true;
        }else {
            mBinding.checkbox.setChecked(false);
            return false;
        }
    }
    //处理部门和成员列表是否全部选中
    public void handleInitDepartmentAndMemberAllChoose(){
        //只有都选中了才选中，有一个没选中就没选中
        if(handleInitMemberAllChoose()&&handleInitDepartmentAllChoose()){
            // Reached only when both checks return true. The && stops after the member check when
            // that check is false, so the department check then does not run. Each helper also
            // sets the checkbox itself, so this final call decides what is shown.
            mBinding.checkbox.setChecked(true);
        }else{
            mBinding.checkbox.setChecked(false);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handled request code replaces the whole selection with the list another screen
        // returns under hasChooseMemberList, then refreshes the count and the matching adapters.
        // When the result code is also 2000, this screen confirms at once, passing the list on to
        // its own caller and finishing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            Bundle bundle = data.getExtras();
            // The returned list replaces the current one in place, with clear followed by addAll,
            // so the adapters that hold hasChooseList stay bound to the same object.
            ArrayList<SwitchMessageBean> reachList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
            hasChooseList.clear();
            hasChooseList.addAll(reachList);
            setCount();
            if(organizationDepartmentAdapter!=null){
                organizationDepartmentAdapter.notifyDataSetChanged();
            }
            if(2000==resultCode){
                confirmResult();
            }
        }
        // Same replacement flow, but only the member adapter is refreshed.
        if (requestCode == 1001) {
            Bundle bundle = data.getExtras();
            ArrayList<SwitchMessageBean> reachList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
            hasChooseList.clear();
            hasChooseList.addAll(reachList);
            setCount();
            if(organizationMemberAdapter!=null){
                organizationMemberAdapter.notifyDataSetChanged();
            }
            if(2000==resultCode){
                confirmResult();
            }
        }
        // Same replacement flow, refreshing both adapters when they exist.
        if(requestCode==1007){
            Bundle bundle = data.getExtras();
            ArrayList<SwitchMessageBean> reachList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
            hasChooseList.clear();
            hasChooseList.addAll(reachList);
            setCount();
            if(organizationDepartmentAdapter!=null){
                organizationDepartmentAdapter.notifyDataSetChanged();
            }
            if(organizationMemberAdapter!=null){
                organizationMemberAdapter.notifyDataSetChanged();
            }
            if(2000==resultCode){
                confirmResult();
            }
        }
    }

    //处理是否全部需要选择
    public void handleAllChoose(){
        // Runs when the select-all box becomes checked; it calls the add-everything routine for
        // the active mode.
        if(checkTypeEnum==CheckTypeEnum.DEPARTMENT){
            handleDepartmentAllChoose();
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER){
            handleMemberAllChoose();
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
            handleDepartmentAndMemberAllChoose();
        }
    }
    //处理部门全选问题
    public void handleDepartmentAllChoose(){
        // Adds every row of the current level that is not yet chosen, leaving existing entries
        // untouched, so a second run adds nothing. Entries from other levels stay as they are.
        for (DepartmentMessageBean.OfficeListDTO chooseData : officeList) {
            String itemId=chooseData.getId();
            boolean isChoose=false;
            //处理启用的话可以选择
            boolean checked = chooseData.isChecked();
            if(usingDisabled&&!checked){
                continue;
            }
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    break;
                }
            }
            if(isChoose){
                //已经选择
            }else{
                //没有选择，那么加入，这里需要注意的是，自己需要使用构造函数new一个对象，同时把一些值原样进行赋值。
                SwitchMessageBean addMessageBean=new SwitchMessageBean(chooseData.getId(),chooseData.getName(),null);
                //判断是哪种选择类型
                addMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                //设置部门级别和标题
                addMessageBean.setOfficeLabelLevel(chooseData.getOfficeLabelLevel());
                addMessageBean.setOfficeLabelName(chooseData.getOfficeLabelName());
                //设置全称和简称
                addMessageBean.setFullName(chooseData.getFullName());
                addMessageBean.setShortName(chooseData.getShortName());
                // New entries are built from the row values with the DEPARTMENT tag and the same
                // fields that a single tap copies.
                hasChooseList.add(addMessageBean);
            }
        }
        //设置更新ui
        setCount();
        if(organizationDepartmentAdapter!=null){
            organizationDepartmentAdapter.notifyDataSetChanged();
        }
    }
    //处理成员全选问题
    public void handleMemberAllChoose(){
        // The member version skips on the department-level checked field, so with usingDisabled
        // and an unchecked department every member is skipped and nothing is added.
        for (DepartmentMessageBean.UserListDTO chooseData : memberList) {
            String itemId=chooseData.getId();
            boolean isChoose=false;
            //处理启用的话可以选择
            if(usingDisabled&&!checked){
                continue;
            }
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    break;
                }
            }
            if(isChoose){
                //已经选择
            }else{
                //没有选择，那么加入，这里需要注意的是，自己需要使用构造函数new一个对象，同时把一些值原样进行赋值。
                SwitchMessageBean addMessageBean=new SwitchMessageBean(chooseData.getId(),chooseData.getName(),chooseData.getPhoto());
                //判断是哪种选择类型
                addMessageBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                addMessageBean.setPositionName(
                        chooseData.getPosition()==null?"":chooseData.getPosition().getName()
                );
                hasChooseList.add(addMessageBean);
            }
        }
        //设置更新ui
        setCount();
        // Redraws the member rows so their checkboxes show the new selection.
        organizationMemberAdapter.notifyDataSetChanged();
    }
    //处理部门和成员全都全选问题
    public void handleDepartmentAndMemberAllChoose(){
        //处理所有部门数据
        for (DepartmentMessageBean.OfficeListDTO chooseData : officeList) {
            // Runs the department pass and then the member pass over the shared list, adding each
            // id that is missing.
            String itemId=chooseData.getId();
            boolean isChoose=false;
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    break;
                }
            }
            if(isChoose){
                //已经选择
            }else{
                //没有选择，那么加入，这里需要注意的是，自己需要使用构造函数new一个对象，同时把一些值原样进行赋值。
                SwitchMessageBean addMessageBean=new SwitchMessageBean(chooseData.getId(),chooseData.getName(),null);
                //判断是哪种选择类型
                addMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                //设置部门级别和标题
                addMessageBean.setOfficeLabelLevel(chooseData.getOfficeLabelLevel());
                addMessageBean.setOfficeLabelName(chooseData.getOfficeLabelName());
                //设置全称和简称
                addMessageBean.setFullName(chooseData.getFullName());
                addMessageBean.setShortName(chooseData.getShortName());
                hasChooseList.add(addMessageBean);
            }
        }
        //处理成员数据
        for (DepartmentMessageBean.UserListDTO chooseData : memberList) {
            String itemId=chooseData.getId();
            boolean isChoose=false;
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    break;
                }
            }
            if(isChoose){
                //已经选择
            }else{
                //没有选择，那么加入，这里需要注意的是，自己需要使用构造函数new一个对象，同时把一些值原样进行赋值。
                SwitchMessageBean addMessageBean=new SwitchMessageBean(chooseData.getId(),chooseData.getName(),chooseData.getPhoto());
                //判断是哪种选择类型
                addMessageBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                addMessageBean.setPositionName(
                        chooseData.getPosition()==null?"":chooseData.getPosition().getName()
                );
                hasChooseList.add(addMessageBean);
            }
        }
        //设置更新ui
        setCount();
        //更新两个ui
        if(organizationDepartmentAdapter!=null){
            organizationDepartmentAdapter.notifyDataSetChanged();
        }
        // Refreshes both lists; the department adapter only when it exists.
        organizationMemberAdapter.notifyDataSetChanged();
    }
    //处理全选之后，取消所有勾选问题
    public void handleNoChoose(){
        // Runs when the select-all box becomes unchecked; it calls the remove routine for the
        // active mode.
        if(checkTypeEnum==CheckTypeEnum.DEPARTMENT){
            handleDepartmentNoChoose();
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER){
            handleMemberNoChoose();
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
            handleDepartmentAndMemberNoChoose();
        }
    }
    //处理部门全都不选择问题
    public void handleDepartmentNoChoose(){
        // Removes only the entries that match rows of the current level; choices made at other
        // levels stay. Example: with A and B chosen here and C chosen under another department,
        // clearing leaves only C.
        for (DepartmentMessageBean.OfficeListDTO chooseData : officeList) {
            String itemId=chooseData.getId();
            boolean isChoose=false;
            SwitchMessageBean goalChoose=null;
            //处理启用的话可以选择
            boolean checked = chooseData.isChecked();
            // With usingDisabled, disabled rows are skipped, so any entry for them stays in the
            // list.
            if(usingDisabled&&!checked){
                continue;
            }
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    goalChoose=hasChooseData;
                    break;
                }
            }
            if(isChoose){
                //已经选择，那么去掉它
                hasChooseList.remove(goalChoose);
            }else{
                //没有选择，啥也不干
            }
        }
        //设置更新ui
        setCount();
        if(organizationDepartmentAdapter!=null){
            organizationDepartmentAdapter.notifyDataSetChanged();
        }
    }
    //处理成员全都不选择问题
    public void handleMemberNoChoose(){
        // Mirrors handleMemberAllChoose: with usingDisabled and an unchecked department, no member
        // entry is removed.
        for (DepartmentMessageBean.UserListDTO chooseData : memberList) {
            String itemId=chooseData.getId();
            boolean isChoose=false;
            SwitchMessageBean goalChoose=null;
            //处理启用的话可以选择
            if(usingDisabled&&!checked){
                continue;
            }
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    goalChoose=hasChooseData;
                    break;
                }
            }
            if(isChoose){
                //已经选择，那么去掉它
                hasChooseList.remove(goalChoose);
            }else{
                //没有选择，啥也不干
            }
        }
        //设置更新ui
        setCount();
        organizationMemberAdapter.notifyDataSetChanged();
    }
    //处理部门和成员都不选择问题
    public void handleDepartmentAndMemberNoChoose(){
        //处理所有部门数据
        for (DepartmentMessageBean.OfficeListDTO chooseData : officeList) {
            // Removes current-level department entries and then current-level member entries, each
            // matched by id.
            String itemId=chooseData.getId();
            boolean isChoose=false;
            SwitchMessageBean goalChoose=null;
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    goalChoose=hasChooseData;
                    break;
                }
            }
            if(isChoose){
                //已经选择，那么去掉它
                hasChooseList.remove(goalChoose);
            }else{
                //没有选择，啥也不干
            }
        }
        //处理成员数据
        for (DepartmentMessageBean.UserListDTO chooseData : memberList) {
            String itemId=chooseData.getId();
            boolean isChoose=false;
            SwitchMessageBean goalChoose=null;
            for (SwitchMessageBean hasChooseData : hasChooseList) {
                if (hasChooseData.getId().equals(itemId)){
                    isChoose=true;
                    goalChoose=hasChooseData;
                    break;
                }
            }
            if(isChoose){
                //已经选择，那么去掉它
                hasChooseList.remove(goalChoose);
            }else{
                //没有选择，啥也不干
            }
        }
        //设置更新ui
        setCount();
        //更新两个ui
        if(organizationDepartmentAdapter!=null){
            organizationDepartmentAdapter.notifyDataSetChanged();
        }
        organizationMemberAdapter.notifyDataSetChanged();
    }
    //展示已选择的部门和成员弹窗
    private void showBottomPopup(ArrayList<SwitchMessageBean> hasChooseMemberList) {
        // Opens a bottom sheet that lists the chosen entries. Departments are listed first and
        // members after them; entries of any other type are left out.
        if (hasChooseMemberList==null||hasChooseMemberList.size()==0){
            return;
        }
        // allHasChooseList holds the same SwitchMessageBean objects as hasChooseList, so removing
        // the tapped entry from both lists finds the same object in each.
        ArrayList<SwitchMessageBean> allHasChooseList=new ArrayList<>();
        ArrayList<SwitchMessageBean> departmentData = getChooseDepartmentList(hasChooseMemberList);
        ArrayList<SwitchMessageBean> memberData = getChooseMemberList(hasChooseMemberList);
        allHasChooseList.addAll(departmentData);
        allHasChooseList.addAll(memberData);
        // The dialog sits at the bottom of the screen, takes the full width and wraps the height
        // of its content.
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_department_member_position_choose, null);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recyclerview);
        dialog.setContentView(linearLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        //点击关闭
        linearLayout.findViewById(R.id.iv_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        //全部清除
        linearLayout.findViewById(R.id.ll_clear_all).setOnClickListener(view -> {
            // The popup closes before the confirmation dialog opens, so the two dialogs are never
            // shown together.
            dialog.dismiss();
            showClearAllDialog();
        });
        //设置列表
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        OrganizationDepartmentOrMemberPopupAdapter organizationDepartmentOrMemberPopupAdapter = new OrganizationDepartmentOrMemberPopupAdapter(this, allHasChooseList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(organizationDepartmentOrMemberPopupAdapter);
        organizationDepartmentOrMemberPopupAdapter.setOnRemoveItemClickListener(new OrganizationDepartmentOrMemberPopupAdapter.OnRemoveItemClickListener() {
            @Override
            public void RemoveClick(SwitchMessageBean switchMessageBean) {
                // Removes the entry from the shared selection and from the popup's own list, then
                // refreshes the count, the adapters of the active mode and the select-all state.
                hasChooseList.remove(switchMessageBean);
                allHasChooseList.remove(switchMessageBean);
                organizationDepartmentOrMemberPopupAdapter.notifyDataSetChanged();
                setCount();
                if (checkTypeEnum==CheckTypeEnum.DEPARTMENT&&organizationDepartmentAdapter!=null){
                    organizationDepartmentAdapter.notifyDataSetChanged();
                }
                if (checkTypeEnum==CheckTypeEnum.MEMBER){
                    organizationMemberAdapter.notifyDataSetChanged();
                }
                if (checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
                    //刷新两个选择
                    if(organizationDepartmentAdapter!=null){
                        organizationDepartmentAdapter.notifyDataSetChanged();
                    }
                    organizationMemberAdapter.notifyDataSetChanged();
                }
                handleInitDataAllChoose();
                // The popup closes itself once nothing is left to show.
                if (hasChooseList.size()==0){
                    dialog.dismiss();
                }
                ToastUtils.show("移除成功");
            }
        });
    }
    //全部清除
    private void showClearAllDialog() {
        // Asks for confirmation before clearing. The left button only closes the dialog; the right
        // button empties the whole selection, across all levels.
        ExitDialogUtil.newInstance().showDeleteDataDialog(this, "确定要删除吗?", "",
                "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onRightButtonClick(Dialog dialog) {
                        // Clears the list in place so that the adapters holding it show the empty
                        // state after they are notified.
                        hasChooseList.clear();
                        setCount();
                        if (checkTypeEnum==CheckTypeEnum.DEPARTMENT&&organizationDepartmentAdapter!=null){
                            organizationDepartmentAdapter.notifyDataSetChanged();
                        }
                        if (checkTypeEnum==CheckTypeEnum.MEMBER){
                            organizationMemberAdapter.notifyDataSetChanged();
                        }
                        if (checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
                            //刷新两个选择
                            if(organizationDepartmentAdapter!=null){
                                organizationDepartmentAdapter.notifyDataSetChanged();
                            }
                            organizationMemberAdapter.notifyDataSetChanged();
                        }
                        handleInitDataAllChoose();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Returns the whole selection under hasChooseMemberList with result code 2000 and closes the
     * screen. This is the same key and code that onActivityResult reads from other screens.
     */
    private void confirmResult(){
        //确认并返回
        Intent resultIntent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseList);
        resultIntent.putExtras(bundle);
        setResult(2000,resultIntent);
        finish();
    }

    @Override
    public boolean handleBack() {
        // Returning false here leaves back presses to the onBackPressed override below.
        return false;
    }
    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyInfoBean) {

    }
    @Override
    public void onLevelItemClick(OfficeLevelBean officeLevelBean, int position) {

    }

    @Override
    public void failure() {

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
        return null;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }
    //处理列表选择数据
    public ArrayList<SwitchMessageBean> getChooseMemberList(ArrayList<SwitchMessageBean> hasChooseList){
        ArrayList<SwitchMessageBean> memberTempList=new ArrayList<>();
        for (SwitchMessageBean switchMessageBean : hasChooseList) {
            //选择的类型
            ChooseTypeEnum chooseType = switchMessageBean.getChooseTypeEnum();
            if(ChooseTypeEnum.MEMBER==chooseType){
                memberTempList.add(switchMessageBean);
            }
        }
        return memberTempList;
    }
    /**
     * The department counterpart of getChooseMemberList: it keeps only the entries tagged
     * DEPARTMENT.
     */
    public ArrayList<SwitchMessageBean> getChooseDepartmentList(ArrayList<SwitchMessageBean> hasChooseList){
        ArrayList<SwitchMessageBean> departmentTempList=new ArrayList<>();
        for (SwitchMessageBean switchMessageBean : hasChooseList) {
            //选择的类型
            ChooseTypeEnum chooseType = switchMessageBean.getChooseTypeEnum();
            if(ChooseTypeEnum.DEPARTMENT==chooseType){
                departmentTempList.add(switchMessageBean);
            }
        }
        return departmentTempList;
    }
    /**
     * Decides whether the select-all row shows: DEPARTMENT needs child departments, MEMBER needs
     * members, and MEMBER_DEPARTMENT needs either one. For any other mode visible stays true. Even
     * then, the row shows only when multiSelect is on.
     */
    public void setCheckboxVisible(CheckTypeEnum checkTypeEnum,DepartmentMessageBean departmentMessageBean){
        List<DepartmentMessageBean.OfficeListDTO> officeListBeans = departmentMessageBean.getOfficeList();
        List<DepartmentMessageBean.UserListDTO> userListBeans=departmentMessageBean.getUserList();
        boolean visible=true;
        if(checkTypeEnum== CheckTypeEnum.DEPARTMENT){
            visible=(officeListBeans!=null&&officeListBeans.size()!=0);
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER){
            visible=(userListBeans!=null&&userListBeans.size()!=0);
        }
        if(checkTypeEnum==CheckTypeEnum.MEMBER_DEPARTMENT){
            visible=(userListBeans!=null&&userListBeans.size()!=0)||
                    (officeListBeans!=null&&officeListBeans.size()!=0);
        }
        if(visible&&multiSelect){
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        }else{
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
    }
    /**
     * The confirm button is enabled only while at least one entry is chosen; setCount calls this
     * after each change.
     */
    public void checkSureBT(){
        if (hasChooseList.size()>0){
            //改成亮
            TextViewAbleUtils.setAble(mBinding.tvSure,true);
        }else {
            TextViewAbleUtils.setAble(mBinding.tvSure,false);
        }
    }
    @Override
    public void onBackPressed() {
        // With a selection in progress, the user must confirm leaving, and the left button keeps
        // the screen open. Both exit paths send result code 4000 with an empty intent, so the
        // caller gets no list.
        if (hasChooseList !=null&&hasChooseList.size()!=0){
            ExitDialogUtil.newInstance().showExitDialog(this, "温馨提示", "当前操作将不会保存，确定要退出吗？", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(Dialog dialog) {
                    dialog.dismiss();
                }
                @Override
                public void onRightButtonClick(Dialog dialog) {
                    dialog.dismiss();
                    Intent intent=new Intent();
                    setResult(4000,intent);
                    finish();
                }
            });
        }else {
            setResult(4000,new Intent());
            finish();
        }
    }
}
