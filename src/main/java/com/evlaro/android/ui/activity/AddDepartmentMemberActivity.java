/*
 * Runs the add-employee form: it collects a new member's details, checks them, and submits them
 * through a presenter. initData reads per-field required flags, takes the starting department and
 * any preset phone and name from the launching Intent, builds the fixed option lists, and requests
 * the department's phone-hiding setting and its position list. Wheel dialogs and the date picker
 * fill option fields. Department and reporter choices come back from
 * OrganizationChooseBaseActivity through onActivityResult, keyed by request code. Position lists
 * arrive asynchronously and are cached per department id. Saving runs checkValue, flattens the
 * form into a token-signed string map, and then either finishes the page or clears the form for
 * another entry.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CommonListBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.MainPositionBean;
import com.evlaro.android.bean.OfficeBean;
import com.evlaro.android.bean.OfficePositionBean;
import com.evlaro.android.bean.PartTimeBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.databinding.ActivityAddDepartmentMemberBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.mvp.contract.AddDepartmentMemberContract;
import com.evlaro.android.mvp.presenter.AddDepartmentMemberPresenter;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.ui.adapter.DepartmentAndPositionAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 内容描述：添加员工页面
 */
public class AddDepartmentMemberActivity extends BaseBindingActivity<ActivityAddDepartmentMemberBinding> implements DepartmentAndPositionAdapter.OnMessageItemClickListener, AddDepartmentMemberContract.View {
    /**
     * Log tag; only the date picker callback writes to the log.
     */
    private static final String TAG = "AddDepartmentMember";
    /**
     * Holds the part-time department/position rows. initList hands this same list instance to the
     * adapter, so every add, remove or clear here must be followed by notifyDataSetChanged for the
     * screen to match. saveMessage turns each row into one entry of listVo.
     */
    private List<PartTimeBean> partTimeBeanList = new ArrayList<>();
    private DepartmentAndPositionAdapter departmentAndPositionAdapter;
    /**
     * Starting department from the Intent. It also seeds mainPositionBean and is the office used
     * for the phone-hiding setting request.
     */
    private String departmentId;
    private String departmentName;
    /**
     * The five beans below hold the chosen option, or null when nothing is chosen. saveMessage
     * sends the optional ones only when they are non-null. It reads sexBean and monthTryBean
     * directly, which relies on checkValue having rejected a null first.
     */
    CommonListBean statusBean;
    CommonListBean workTypeBean;
    CommonListBean sexBean;
    CommonListBean identificationTypeBean;
    CommonListBean monthTryBean;
    /**
     * Part-time row whose department picker is open. Request 1005's result is written into this
     * row, so it must be set before that picker starts.
     */
    private PartTimeBean choosePartTimeBean;
    private List<CommonListBean> statusList;
    private List<CommonListBean> workTypeList;
    private List<CommonListBean> sexList;
    private List<CommonListBean> identificationTypeList;
    private List<CommonListBean> monthTryList;
    private AddDepartmentMemberPresenter addDepartmentMemberPresenter;
    /**
     * Cache of position lists keyed by department id, filled by findPositionListByOfficeSuccess. A
     * missing key means the list has not arrived yet, or the server returned no list.
     */
    private HashMap<String, List<DepartmentMessageBean.PositionListDTO>> positionListHashMap = new HashMap<>();
    /**
     * Department id of the latest position request. The success callback receives no id of its
     * own, so it files the returned list under this value.
     */
    private String selectDepartmentId;
    private String businessFunctionId;
    /**
     * True when the department's office setting has hideUser equal to "1". In that case the
     * hide-phone button shows a notice instead of toggling mHasInvisible.
     */
    private boolean isEditPhoneVisible;
    /**
     * Sent as "hide": "1" when the hide-phone button was toggled on, otherwise "0".
     */
    private String mHasInvisible = "0";
    /**
     * Main department id and name plus main position id. checkValue requires both ids before
     * saving.
     */
    private MainPositionBean mainPositionBean = new MainPositionBean();
    /**
     * Chosen reporter's id. It is sent as replyUserId even when it is still empty.
     */
    private String reportMemberId = "";
    /**
     * Entry date as "yyyy-MM-dd" from the picker, or "" when none is chosen or it was cleared.
     */
    private String entryData = "";
    private String userPhone;
    private String userName;
    //1必填   0不必填
    private int isMustFillIdentifyType = 1;//证件类型
    private int isMustFillIdentifyNumber = 1;//证件号码
    private int isMustFillWorkTypeTips = 1;//工作性质
    private int isMustFillWorkerStatus = 1;//员工状态
    private int isMustFillEntryDate = 1;//入职日期

    @Override
    public ActivityAddDepartmentMemberBinding createDataBinding(Bundle savedInstanceState) {
        // Inflates the layout and sets it as the content view in one step, returning the binding
        // for the generated view fields.
        return DataBindingUtil.setContentView(this, R.layout.activity_add_department_member);
    }

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its view, so its results come back through the
        // success and failure methods below.
        addDepartmentMemberPresenter = new AddDepartmentMemberPresenter(this);
    }

    @Override
    public void initView() {
        // When the department locks phone hiding, a tap marks the button selected and explains the
        // lock, leaving mHasInvisible as it is. Otherwise the selected state and mHasInvisible
        // flip together, for example unselected with "0" becomes selected with "1".
        mBinding.ibInvisiblePhone.setOnClickListener(view -> {
            if (isEditPhoneVisible){
                mBinding.ibInvisiblePhone.setSelected(true);
                showPhoneDialog();
            }else {
                if (mBinding.ibInvisiblePhone.isSelected()) {
                    mBinding.ibInvisiblePhone.setSelected(false);
                    mHasInvisible = "0";
                } else {
                    mBinding.ibInvisiblePhone.setSelected(true);
                    mHasInvisible = "1";
                }
            }
        });

        mBinding.tvAddMemberSex.setOnClickListener(view -> {
            showSexDialog();
        });
        mBinding.tvIdentifyType.setOnClickListener(view -> {
            showIdentifyTypeDialog();
        });
        mBinding.tvEntryDate.setOnClickListener(view -> {
            showDateChooseDialog();
        });
        mBinding.tvWorkType.setOnClickListener(view -> {
            showWorkTypeDialog();
        });
        mBinding.tvWorkerStatus.setOnClickListener(view -> {
            showWorkerStatusDialog();
        });
        mBinding.tvMonthTry.setOnClickListener(view -> {
            showMonthTryDialog();
        });
        // Opens the single-select department chooser. Its result returns under request code 1003
        // and replaces the main department.
        mBinding.tvAddMemberDepartmentName.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("multiSelect",false);
            intent.setClass(this,OrganizationChooseBaseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.DEPARTMENT);
            intent.putExtras(bundle);
            intent.putExtra("businessFunctionId",businessFunctionId);
            startActivityForResult(intent,1003);
        });

        // Uses the cached positions of the current main department. If they have not loaded, get
        // returns null and showPositionDialog shows a toast instead of a dialog.
        mBinding.tvAddMemberPosition.setOnClickListener(view -> {
            showPositionDialog(positionListHashMap.get(mainPositionBean.getDepartmentId()),null,true);
        });

        // Opens the single-select member chooser, limited to the company as parent. The choice
        // returns under request code 1006 as the reporter.
        mBinding.tvAddMemberReportPeople.setOnClickListener(view -> {
            Intent intent1 = new Intent();
            Bundle b = new Bundle();
            intent1.setClass(this, OrganizationChooseBaseActivity.class);
            intent1.putExtra("multiSelect",false);
            b.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER);
            intent1.putExtra("chooseMemberStatus", 600);
            intent1.putExtra("parentDepartmentId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
            intent1.putExtra("businessFunctionId",businessFunctionId);
            intent1.putExtras(b);
            startActivityForResult(intent1,1006);
        });

        // Adds an empty row. The row's department and position are filled later through the
        // adapter's chooseDepartment and choosePosition callbacks.
        mBinding.llAddPartTimeJob.setOnClickListener(view -> {
            partTimeBeanList.add(new PartTimeBean());
            departmentAndPositionAdapter.notifyDataSetChanged();
        });
        // Both save buttons validate first. The boolean picks the presenter call, and with it
        // whether success finishes the page or clears the form.
        mBinding.tvSave.setOnClickListener(view -> {
            if (checkValue()){
                saveMessage(false);
            }
        });
        mBinding.tvSaveContinue.setOnClickListener(view -> {
            if (checkValue()){
                saveMessage(true);
            }
        });

        // Each clear icon resets its field to null or "", restores the placeholder and hides
        // itself. The matching picker shows the icon again after a new selection.
        mBinding.ivCancelIdentifyType.setOnClickListener(view -> {
            identificationTypeBean = null;
            mBinding.tvIdentifyType.setText("请选择");
            mBinding.ivCancelIdentifyType.setVisibility(View.GONE);
        });

        mBinding.ivCancelWorkType.setOnClickListener(view -> {
            workTypeBean = null;
            mBinding.tvWorkType.setText("请选择");
            mBinding.ivCancelWorkType.setVisibility(View.GONE);
        });

        mBinding.ivCancelWorkerStatus.setOnClickListener(view -> {
            statusBean = null;
            mBinding.tvWorkerStatus.setText("请选择");
            mBinding.ivCancelWorkerStatus.setVisibility(View.GONE);
        });

        mBinding.ivCancelEntryDate.setOnClickListener(view -> {
            entryData = "";
            mBinding.tvEntryDate.setText("请选择");
            mBinding.ivCancelEntryDate.setVisibility(View.GONE);
        });
    }

    @Override
    public void initData() {
        // handleIntent must run before getPhoneStatus and getDepartmentPosition, since both read
        // departmentId. initList must run before any callback touches the adapter.
        uiConfig();
        handleIntent();
        initArray();
        initList();
        getPhoneStatus();
        getDepartmentPosition(departmentId);
    }

    /**
     * Looks up one config per field by key. A null config leaves the field required with its
     * marker visible, while isMustFill 0 makes it optional and hides the marker. The probation
     * config is only checked for presence.
     */
    public void uiConfig() {
        UIConfigBean identifyTypeConfig = UIConfigUtils.getUIConfigBean(this, "10035");
        UIConfigBean identifyNumberConfig = UIConfigUtils.getUIConfigBean(this, "10036");
        UIConfigBean workTypeConfig = UIConfigUtils.getUIConfigBean(this, "10037");
        UIConfigBean workerStatusConfig = UIConfigUtils.getUIConfigBean(this, "10038");
        UIConfigBean entryDataConfig = UIConfigUtils.getUIConfigBean(this, "10039");
        UIConfigBean monthTryConfig = UIConfigUtils.getUIConfigBean(this, "10043");


        if (identifyTypeConfig != null) {
            isMustFillIdentifyType = identifyTypeConfig.getIsMustFill();
            if (isMustFillIdentifyType == 0) {
                mBinding.tvNeedIdentifyType.setVisibility(View.GONE);
            }
        }

        if (identifyNumberConfig != null) {
            isMustFillIdentifyNumber = identifyNumberConfig.getIsMustFill();
            if (isMustFillIdentifyNumber == 0) {
                mBinding.tvNeedIdentifyNumber.setVisibility(View.GONE);
            }
        }

        if (workTypeConfig != null) {
            isMustFillWorkTypeTips = workTypeConfig.getIsMustFill();
            if (isMustFillWorkTypeTips == 0) {
                mBinding.tvNeedWorkTypeTips.setVisibility(View.GONE);
            }
        }

        if (workerStatusConfig != null) {
            isMustFillWorkerStatus = workerStatusConfig.getIsMustFill();
            if (isMustFillWorkerStatus == 0) {
                mBinding.tvNeedWorkerStatus.setVisibility(View.GONE);
            }
        }

        if (entryDataConfig != null) {
            isMustFillEntryDate = entryDataConfig.getIsMustFill();
            if (isMustFillEntryDate == 0) {
                mBinding.tvNeedEntryDate.setVisibility(View.GONE);
            }
        }

        // When the probation config exists, the form starts with the "no probation" option (value
        // "0") already selected. Without it monthTryBean stays null until the user picks one, and
        // checkValue blocks saving.
        if (monthTryConfig!=null){
            monthTryBean = new CommonListBean("0","无试用期");
            mBinding.tvMonthTry.setText(monthTryBean.getDesc());
        }

    }

    //处理传递过来的数据
    private void handleIntent() {
        // Missing extras come back as null. departmentId then stays null, and so does the main
        // department id checkValue looks for.
        Intent intent = getIntent();
        departmentId = intent.getStringExtra("departmentId");
        departmentName = intent.getStringExtra("departmentName");

        mainPositionBean.setDepartmentId(departmentId);
        mainPositionBean.setDepartmentName(departmentName);

        userPhone = intent.getStringExtra("userPhone");
        userName = intent.getStringExtra("userName");
        businessFunctionId = intent.getStringExtra("businessFunctionId");

        // Prefills only when both phone and name were passed. Spaces are stripped from the phone,
        // so "12 34" becomes "1234".
        if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userName)) {
            String replace = userPhone.replace(" ", "");
            mBinding.etAddMemberPhone.setText(replace);
            mBinding.etAddMemberName.setText(userName);
        }

        mBinding.tvAddMemberDepartmentName.setText(departmentName);
    }

    private void initList() {
        // Vertical list for the part-time rows. The adapter reports row taps back through the
        // OnMessageItemClickListener methods implemented below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        departmentAndPositionAdapter = new DepartmentAndPositionAdapter(this, partTimeBeanList);
        mBinding.recyclerview.setAdapter(departmentAndPositionAdapter);
        //条目点击后的结果回调
        departmentAndPositionAdapter.setOnMessageItemClickListener(this);
    }

    private void initArray() {
        // Fixed option lists. Each bean's value is the code sent to the server and its desc is the
        // text shown. Sex, ID type and status use numeric codes, work type uses the text itself as
        // the value, and probation uses month counts "0" to "6".
        sexList = new ArrayList<>();
        sexList.add(new CommonListBean("1", "男"));
        sexList.add(new CommonListBean("2", "女"));

        identificationTypeList = new ArrayList<>();
        identificationTypeList.add(new CommonListBean("1", "身份证"));
        identificationTypeList.add(new CommonListBean("2", "居住证"));
        identificationTypeList.add(new CommonListBean("3", "签证"));
        identificationTypeList.add(new CommonListBean("4", "护照"));
        identificationTypeList.add(new CommonListBean("5", "户口本"));
        identificationTypeList.add(new CommonListBean("6", "军人证"));
        identificationTypeList.add(new CommonListBean("7", "团员证"));
        identificationTypeList.add(new CommonListBean("8", "党员证"));
        identificationTypeList.add(new CommonListBean("9", "港澳通行证"));
        identificationTypeList.add(new CommonListBean("10", "台胞证"));
        identificationTypeList.add(new CommonListBean("11", "回乡证"));
        identificationTypeList.add(new CommonListBean("12", "其他"));

        workTypeList = new ArrayList<>();
        workTypeList.add(new CommonListBean("全职", "全职"));
        workTypeList.add(new CommonListBean("兼职", "兼职"));
        workTypeList.add(new CommonListBean("实习", "实习"));
        workTypeList.add(new CommonListBean("退休返聘", "退休返聘"));
        workTypeList.add(new CommonListBean("劳务派遣", "劳务派遣"));
        workTypeList.add(new CommonListBean("劳务外包", "劳务外包"));
        workTypeList.add(new CommonListBean("其他", "其他"));

        monthTryList = new ArrayList<>();
        monthTryList.add(new CommonListBean("0","无试用期"));
        monthTryList.add(new CommonListBean("1","1个月"));
        monthTryList.add(new CommonListBean("2","2个月"));
        monthTryList.add(new CommonListBean("3","3个月"));
        monthTryList.add(new CommonListBean("4","4个月"));
        monthTryList.add(new CommonListBean("5","5个月"));
        monthTryList.add(new CommonListBean("6","6个月"));


        statusList = new ArrayList<>();
        statusList.add(new CommonListBean("1", "试用"));
        statusList.add(new CommonListBean("2", "正式"));
    }

    //获取部门的手机号隐藏设置
    private void getPhoneStatus() {
        // companyId stays empty when no personal info or company is available. The request is made
        // once, for the department from the Intent.
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean()!=null &&UserDataUtil.getPersonaInfoBean().getCompany()!=null){
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("officeId", departmentId);
        // Every request here goes through TokenManager.addTokens, and the returned map is what the
        // presenter receives.
        HashMap<String, String> saveHashMap = TokenManager.addTokens(map);
        addDepartmentMemberPresenter.getOfficeSetting(saveHashMap);
    }

    private void showDateChooseDialog() {
        // The type array enables only year, month and day, so hours, minutes and seconds are never
        // offered. The result is formatted zero-padded as yyyy-MM-dd and stored in entryData as
        // well as shown.
        TimePickerView timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String format = sdf.format(date);
                mBinding.tvEntryDate.setText(format);
                entryData = format;
                Log.e(TAG, "onTimeSelect: "+format );
                mBinding.ivCancelEntryDate.setVisibility(View.VISIBLE);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        timePicker.show();
    }

    private void showSexDialog() {
        // Bottom-anchored, full-width dialog around a non-cyclic WheelView. The other option
        // dialogs repeat this setup with a different list.
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
        WheelView wheelview = dialogView.findViewById(R.id.wheelview);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        wheelview.setCyclic(false);
        List<String> sexTypeList = new ArrayList<>();
        sexTypeList.add("男");
        sexTypeList.add("女");
        // The wheel shows each bean's desc, but the selection callback maps the index back to the
        // bean itself, so the stored value is the code, not the label.
        wheelview.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return sexList.size();
            }

            @Override
            public Object getItem(int index) {
                return sexList.get(index).getDesc();
            }

            @Override
            public int indexOf(Object o) {
                return sexList.indexOf(o);
            }
        });
        // The dialog closes as soon as the wheel reports a selection. Leaving without moving the
        // wheel keeps the previous choice.
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                sexBean = sexList.get(index);
                mBinding.tvAddMemberSex.setText(sexBean.getDesc());
                dialog.dismiss();
            }
        });
    }

    private void showIdentifyTypeDialog() {
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
        WheelView wheelview = dialogView.findViewById(R.id.wheelview);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        wheelview.setCyclic(false);
        wheelview.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return identificationTypeList.size();
            }

            @Override
            public Object getItem(int index) {
                return identificationTypeList.get(index).getDesc();
            }

            @Override
            public int indexOf(Object o) {
                return identificationTypeList.indexOf(o);
            }
        });
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The chosen bean supplies the identificationType code when saving.
                identificationTypeBean = identificationTypeList.get(index);
                mBinding.tvIdentifyType.setText(identificationTypeBean.getDesc());
                dialog.dismiss();
                mBinding.ivCancelIdentifyType.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showWorkTypeDialog() {
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
        WheelView wheelview = dialogView.findViewById(R.id.wheelview);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        wheelview.setCyclic(false);
        wheelview.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return workTypeList.size();
            }

            @Override
            public Object getItem(int index) {
                return workTypeList.get(index).getDesc();
            }

            @Override
            public int indexOf(Object o) {
                return workTypeList.indexOf(o);
            }
        });
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The work type value equals its label, so the label itself is sent as workType.
                workTypeBean = workTypeList.get(index);
                mBinding.tvWorkType.setText(workTypeBean.getDesc());
                dialog.dismiss();
                mBinding.ivCancelWorkType.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showWorkerStatusDialog() {
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
        WheelView wheelview = dialogView.findViewById(R.id.wheelview);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        wheelview.setCyclic(false);
        wheelview.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return statusList.size();
            }

            @Override
            public Object getItem(int index) {
                return statusList.get(index).getDesc();
            }

            @Override
            public int indexOf(Object o) {
                return statusList.indexOf(o);
            }
        });
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Status value "1" or "2" is sent as status when one is chosen.
                statusBean = statusList.get(index);
                mBinding.tvWorkerStatus.setText(statusBean.getDesc());
                dialog.dismiss();
                mBinding.ivCancelWorkerStatus.setVisibility(View.VISIBLE);
            }
        });
    }


    private void showMonthTryDialog() {
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
        WheelView wheelview = dialogView.findViewById(R.id.wheelview);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        wheelview.setCyclic(false);
        wheelview.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return monthTryList.size();
            }

            @Override
            public Object getItem(int index) {
                return monthTryList.get(index).getDesc();
            }

            @Override
            public int indexOf(Object o) {
                return monthTryList.indexOf(o);
            }
        });
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // This dialog has no clear icon. Once a choice is made the field can only be
                // changed to another option, not emptied.
                monthTryBean = monthTryList.get(index);
                mBinding.tvMonthTry.setText(monthTryBean.getDesc());
                dialog.dismiss();
            }
        });
    }

    //选择职位的弹出框
    private void showPositionDialog(List<DepartmentMessageBean.PositionListDTO> positionList,PartTimeBean partTimeBean,boolean isMainPosition) {
        // A null or empty list means nothing to choose, so only a toast is shown. This covers
        // departments whose positions have not loaded yet.
        if (positionList == null || positionList.size()==0){
            ToastUtils.show("当前部门暂无职位，请先去部门设置中添加职位！");
            return;
        }
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
        WheelView wheelview = dialogView.findViewById(R.id.wheelview);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        wheelview.setCyclic(false);
        wheelview.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return positionList.size();
            }

            @Override
            public Object getItem(int index) {
                return positionList.get(index).getName();
            }

            @Override
            public int indexOf(Object o) {
                return positionList.indexOf(o);
            }
        });
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // isMainPosition picks the target. True writes to mainPositionBean and its label.
                // False writes into the given part-time row, which is null on the main path, and
                // refreshes the list.
                DepartmentMessageBean.PositionListDTO positionListDTO = positionList.get(index);
                String name = positionListDTO.getName();
                String id = positionListDTO.getId();
                if (isMainPosition){
                    mainPositionBean.setPositionId(id);
                    mainPositionBean.setDepartmentPositionName(name);
                    mBinding.tvAddMemberPosition.setText(name);
                }else {
                    partTimeBean.setDepartmentPositionName(name);
                    partTimeBean.setPositionId(id);
                    departmentAndPositionAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void delete(PartTimeBean partTimeBean, int position) {
        partTimeBeanList.remove(position);
        departmentAndPositionAdapter.notifyDataSetChanged();
    }

    @Override
    public void chooseDepartment(PartTimeBean partTimeBean, int position) {
        choosePartTimeBean = partTimeBean;
        Intent intent1 = new Intent();
        intent1.putExtra("multiSelect",false);
        intent1.setClass(this,OrganizationChooseBaseActivity.class);
        intent1.putExtra("businessFunctionId",businessFunctionId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.DEPARTMENT);
        intent1.putExtras(bundle);
        startActivityForResult(intent1,1005);
    }

    @Override
    public void choosePosition(PartTimeBean partTimeBean, int position) {
        // A row with no department yet has a null id, which finds no cache entry and gets the
        // toast. A department picked moments ago may also miss here until its positions arrive.
        String partTimeJobDepartmentId = partTimeBean.getDepartmentId();
        List<DepartmentMessageBean.PositionListDTO> positionList = positionListHashMap.get(partTimeJobDepartmentId);
        if (positionList == null){
            ToastUtils.show("未选择部门或该部门暂无职位");
            return;
        }
        showPositionDialog(positionList,partTimeBean,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code only, without checking resultCode. Each branch expects
        // exactly one SwitchMessageBean under "hasChooseMemberList", and any other count leaves
        // the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case 1003://主部门id
                if (data==null){
                    return;
                }
                Bundle bundle1 = data.getExtras();
                ArrayList<SwitchMessageBean> hasChooseMemberList1 = (ArrayList<SwitchMessageBean>) bundle1.getSerializable("hasChooseMemberList");
                if (hasChooseMemberList1==null || hasChooseMemberList1.size() != 1){
                    break;
                }

                SwitchMessageBean switchMessageBean1 = hasChooseMemberList1.get(0);

                String departmentId1 = switchMessageBean1.getId();
                String departmentName1 = switchMessageBean1.getName();

                // A new main department invalidates the old position, so the position id and label
                // are cleared and the new department's positions are requested.
                mainPositionBean.setDepartmentId(departmentId1);
                mainPositionBean.setDepartmentName(departmentName1);
                getDepartmentPosition(departmentId1);

                mBinding.tvAddMemberDepartmentName.setText(departmentName1);
                mBinding.tvAddMemberPosition.setText("");
                mainPositionBean.setPositionId("");

                break;
            case 1005:
                if (data==null){
                    return;
                }
                Bundle bundle = data.getExtras();
                ArrayList<SwitchMessageBean> hasChooseMemberList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
                if (hasChooseMemberList==null || hasChooseMemberList.size() != 1){
                    break;
                }

                SwitchMessageBean switchMessageBean = hasChooseMemberList.get(0);

                String departmentId = switchMessageBean.getId();
                String departmentName = switchMessageBean.getName();

                // Fetches the new department's positions so choosePosition can use them, then
                // writes the department into the row remembered by chooseDepartment.
                getDepartmentPosition(departmentId);

                choosePartTimeBean.setDepartmentName(departmentName);
                choosePartTimeBean.setDepartmentId(departmentId);
                departmentAndPositionAdapter.notifyDataSetChanged();
                break;
            case 1006://选择汇报人返回的数据
                if (data==null){
                    return;
                }
                Bundle bundle2 = data.getExtras();
                if (bundle2==null){
                    return;
                }
                ArrayList<SwitchMessageBean> hasChooseMemberList2 = (ArrayList<SwitchMessageBean>) bundle2.getSerializable("hasChooseMemberList");
                if (hasChooseMemberList2==null || hasChooseMemberList2.size() != 1){
                    break;
                }

                SwitchMessageBean switchMessageBean2 = hasChooseMemberList2.get(0);

                String id = switchMessageBean2.getId();
                String name = switchMessageBean2.getName();
                // Only the id is kept for saving; the name is just displayed.
                reportMemberId = id;
                mBinding.tvAddMemberReportPeople.setText(name);

                break;
        }
    }

    //请求职位列表的接口
    private void getDepartmentPosition(String departmentId) {
        //记录正在请求的部门
        selectDepartmentId = departmentId;
        // Requests the positions of one department within the user's company. The reply is matched
        // back through selectDepartmentId.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("officeId",departmentId);
        hashMap.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        hashMap.put("functionId","2");
        HashMap<String, String> saveHashMap = TokenManager.addTokens(hashMap);
        addDepartmentMemberPresenter.findPositionListByOffice(saveHashMap);
    }

    @Override
    public void findPositionListByOfficeSuccess(DepartmentMessageBean departmentMessageBean) {
        // A non-null list replaces any cached list for that department. A null list leaves the
        // cache unchanged.
        List<DepartmentMessageBean.PositionListDTO> positionList = departmentMessageBean.getPositionList();
        if (positionList!=null){
            positionListHashMap.put(selectDepartmentId,positionList);
        }
    }

    @Override
    public void getOfficeSettingSuccess(OfficeBean officeBean) {
        // A trimmed hideUser of "1" locks the phone-hiding choice. Both branches start the button
        // unselected, and mHasInvisible keeps its "0" default.
        if (officeBean.getOfficeSetting().getHideUser().trim().equals("1")){
            isEditPhoneVisible = true;
            mBinding.ibInvisiblePhone.setSelected(false);
        }else {
            isEditPhoneVisible = false;
            mBinding.ibInvisiblePhone.setSelected(false);
        }
    }

    private void showPhoneDialog(){
        // Only explains why the choice is locked; dismissing it changes nothing.
        new AlertDialog.Builder(this).setMessage("该成员所在部门已隐藏手机号并设置了可见范围,不允许单独修改员工手机号可见范围,请先到部门设置调整").setPositiveButton("确定",((dialogInterface, i) -> {
            dialogInterface.dismiss();
        })).show();
    }

    //添加员工的接口
    private void saveMessage(boolean isSaveMore) {
        // checkValue has already passed, so sexBean and monthTryBean are non-null here. Phone and
        // name are trimmed; the optional fields are added only when set or non-empty.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mBinding.etAddMemberPhone.getText().toString().trim());
        hashMap.put("name", mBinding.etAddMemberName.getText().toString().trim());
        hashMap.put("sex", sexBean.getValue());
        if (!TextUtils.isEmpty(mBinding.etAddMemberEmail.getText().toString()))
            hashMap.put("emial", mBinding.etAddMemberEmail.getText().toString());
        hashMap.put("toCompanyId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
        hashMap.put("toOfficeId", mainPositionBean.getDepartmentId());
        hashMap.put("toPositionId", mainPositionBean.getPositionId());
        hashMap.put("replyUserId", reportMemberId);
        hashMap.put("hide", mHasInvisible);
        hashMap.put("handlerId", UserDataUtil.getPersonaInfoBean().getId());
        hashMap.put("sendMsg", "0");
        if (identificationTypeBean != null)
            hashMap.put("identificationType", identificationTypeBean.getValue());
        if (!TextUtils.isEmpty(mBinding.etIdentifyNumber.getText().toString()))
            hashMap.put("identificationNumber", mBinding.etIdentifyNumber.getText().toString());
        if (workTypeBean != null)
            hashMap.put("workType", workTypeBean.getValue());
        if (statusBean != null)
            hashMap.put("status", statusBean.getValue());
        if (!TextUtils.isEmpty(entryData))
            hashMap.put("entryDate", entryData);
        hashMap.put("monthTry", monthTryBean.getValue());
        hashMap.put("workLocation", mBinding.etWorkLocation.getText().toString());

        // Every row becomes one office/position pair, by id only, whether or not both were chosen.
        List<OfficePositionBean> officePositionBeanList = new ArrayList<>();
        for (int i = 0; i < partTimeBeanList.size(); i++) {
            PartTimeBean partTimeBean = partTimeBeanList.get(i);
            OfficePositionBean officePositionBean = new OfficePositionBean();
            OfficePositionBean.Office office = new OfficePositionBean.Office(partTimeBean.getDepartmentId());
            officePositionBean.setOffice(office);
            OfficePositionBean.Position position = new OfficePositionBean.Position(partTimeBean.getPositionId());
            officePositionBean.setPosition(position);
            officePositionBeanList.add(officePositionBean);
        }

        // The rows travel as a single JSON string, so with no part-time rows listVo is "[]".
        Gson gson = new Gson();
        String listVo = gson.toJson(officePositionBeanList);
        hashMap.put("listVo", listVo);

        // Both calls receive the same map; only the success callback that follows differs.
        HashMap<String, String> saveHashMap = TokenManager.addTokens(hashMap);
        if (isSaveMore) {
            addDepartmentMemberPresenter.addDepartmentMemberContinue(saveHashMap, "1");
        } else {
            addDepartmentMemberPresenter.addDepartmentMember(saveHashMap, "1");
        }
    }

    /**
     * 保存前判断是否填写
     */
    private boolean checkValue() {
        //判断手机号
        if (TextUtils.isEmpty(mBinding.etAddMemberPhone.getText().toString().trim())) {
            // Checks run top to bottom and stop at the first failure, so the user sees one message
            // at a time. Phone and name are trimmed, so input made only of spaces counts as empty.
            ToastUtils.show("请输入手机号!");
            return false;
        }
        //判断姓名
        if (TextUtils.isEmpty(mBinding.etAddMemberName.getText().toString().trim())) {
            ToastUtils.show("请输入姓名!");
            return false;
        }
        //判断性别
        if (sexBean == null || TextUtils.isEmpty(sexBean.getValue())) {
            ToastUtils.show("请选择性别!");
            return false;
        }
        //判断部门
        if (mainPositionBean ==null || TextUtils.isEmpty(mainPositionBean.getDepartmentId())) {
            ToastUtils.show("请输入部门!");
            return false;
        }
        //判断职位
        if (mainPositionBean ==null || TextUtils.isEmpty(mainPositionBean.getPositionId())) {
            ToastUtils.show("请选择职位!");
            return false;
        }
        //判断证件类型
        if (isMustFillIdentifyType == 1){
            if (identificationTypeBean==null || TextUtils.isEmpty(identificationTypeBean.getValue())){
                ToastUtils.show("请选择证件类型!");
                return false;
            }
        }
        if (isMustFillIdentifyNumber == 1){
            if (TextUtils.isEmpty(mBinding.etIdentifyNumber.getText().toString())){
                ToastUtils.show("请输入证件号码!");
                return false;
            }
        }

        if (isMustFillWorkTypeTips == 1){
            if (workTypeBean == null || TextUtils.isEmpty(workTypeBean.getValue())){
                ToastUtils.show("请选择工作性质!");
                return false;
            }
        }
        if (isMustFillWorkerStatus == 1){
            if (statusBean ==null || TextUtils.isEmpty(statusBean.getValue())){
                ToastUtils.show("请选择员工状态!");
                return false;
            }
        }

        if (isMustFillEntryDate == 1){
            if (TextUtils.isEmpty(entryData)){
                ToastUtils.show("请选择入职日期!");
                return false;
            }
        }

        // Probation is checked whatever the config says; it can be null only when no config preset
        // it or after a save-and-continue cleared it.
        if (monthTryBean == null || TextUtils.isEmpty(monthTryBean.getValue())){
            ToastUtils.show("请选择试用期！");
            return false;
        }

        return true;
    }

    @Override
    public void failure() {

    }

    @Override
    public void addDepartmentMemberSuccess() {
        // A plain save closes the page once the server accepts it.
        finish();
    }

    @Override
    public void addDepartmentMemberContinueSuccess() {
        //清空页面，以便再次添加
        mBinding.etAddMemberName.setText("");
        // Text inputs are emptied. The option beans below go back to null so checkValue asks for
        // them again.
        mBinding.etAddMemberPhone.setText("");
        mBinding.etAddMemberEmail.setText("");
        mBinding.etIdentifyNumber.setText("");
        mBinding.etWorkLocation.setText("");

        sexBean = null;
        mBinding.tvAddMemberSex.setText("请选择");
        identificationTypeBean = null;
        mBinding.tvIdentifyType.setText("请选择");
        workTypeBean = null;
        mBinding.tvWorkType.setText("请选择");
        statusBean = null;
        mBinding.tvWorkerStatus.setText("请选择");

        // Probation is nulled too, even when the config preset it, so the next entry must pick it
        // before saving.
        monthTryBean = null;
        mBinding.tvMonthTry.setText("请选择");
        mBinding.tvEntryDate.setText("请选择");
        entryData = "";
        mBinding.ibInvisiblePhone.setSelected(false);
        mHasInvisible = "0";
        reportMemberId = "";
        mBinding.tvAddMemberReportPeople.setText("");
        // The main department id is cleared, so the next member needs a department chosen again.
        // Cached position lists are kept.
        mainPositionBean.setDepartmentId("");
        mainPositionBean.setDepartmentName("");
        mBinding.tvAddMemberDepartmentName.setText("");
        mBinding.tvAddMemberPosition.setText("");

        // Clears the shared list in place and refreshes the adapter.
        partTimeBeanList.clear();
        departmentAndPositionAdapter.notifyDataSetChanged();
    }

    @Override
    public String returnTitle() {
        // Title text for the screen.
        return "添加员工";
    }
}
