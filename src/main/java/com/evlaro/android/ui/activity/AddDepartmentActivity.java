/*
 * Builds a form that creates a sub-department. The parent department, its grade and a business
 * function id arrive in the Intent. The user may replace the parent through an organization
 * chooser, pick a department type in a bottom wheel dialog, and type a name. initData asks the
 * presenter for the type list, and the presenter calls back into getDepartmentTypeListSuccess.
 * Save checks the fields and sends a token-signed map to the presenter; on success an event tells
 * other screens to refresh and this screen closes. The parent id, grade and chosen type are kept
 * in fields and read only when the request is built.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentTypeBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.OrganizationStructureDepartmentEvent;
import com.evlaro.android.databinding.ActivityAddDepartmentBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.mvp.contract.AddDepartmentContract;
import com.evlaro.android.mvp.presenter.AddDepartmentPresenter;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加子部门
 */
public class AddDepartmentActivity extends BaseBindingActivity<ActivityAddDepartmentBinding> implements AddDepartmentContract.View {
    /**
     * Created in initPresenter with this activity as its View, so its results come back through
     * the callback methods below.
     */
    private AddDepartmentPresenter addDepartmentPresenter;

    private String parentDepartmentName;
    /**
     * The empty default is overwritten in handleIntent by getStringExtra, which gives null when
     * the extra is absent.
     */
    private String parentDepartmentId = "";
    /**
     * Set only from the Intent; picking another parent in onActivityResult does not change it.
     */
    private String grade;
    private String childDepartmentName = "";
    private String businessFunctionId = "";

    /**
     * Stays null until the user confirms a choice in the type dialog; save refuses to run while it
     * is null.
     */
    private DepartmentTypeBean departmentTypeBean;
    /**
     * The same list instance is cleared and refilled on load, so the wheel adapter, which reads
     * this field directly, always sees the current data.
     */
    List<DepartmentTypeBean> departmentTypeBeans= new ArrayList<>();

    @Override
    public ActivityAddDepartmentBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_add_department);
    }

    @Override
    public void initPresenter() {
        addDepartmentPresenter = new AddDepartmentPresenter(this);
    }

    @Override
    public void initView() {
        // 选择上级部门
        mBinding.tvSuperDepartment.setOnClickListener(view->{
            // Opens the chooser in single-select department mode with request code 1003; the
            // picked department comes back in onActivityResult.
            Intent intent = new Intent();
            intent.putExtra("multiSelect", false);
            intent.putExtra("businessFunctionId", businessFunctionId);
            intent.setClass(this, OrganizationChooseBaseActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("CheckTypeEnum",CheckTypeEnum.DEPARTMENT);
            intent.putExtras(bundle2);
            startActivityForResult(intent, 1003);
        });

        // 保存
        mBinding.tvSave.setOnClickListener(view->{
          saveChildDepartment();
        });

        // 部门类型
        mBinding.tvDepartmentType.setOnClickListener(view->{
            showDepartmentTypeDialog();
        });

    }

    @Override
    public void initData() {
        // The Intent must be read before the types are requested; the type dialog refuses to open
        // until the presenter has filled the list.
        handleIntent();
        getDepartmentType();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        parentDepartmentName = intent.getStringExtra("parentDepartmentName");
        parentDepartmentId = intent.getStringExtra("parentDepartmentId");
        grade = intent.getStringExtra("grade");
        businessFunctionId = intent.getStringExtra("businessFunctionId");

        // When no parent name is passed, the label keeps its text from the layout.
        if (!TextUtils.isEmpty(parentDepartmentName)){
            mBinding.tvSuperDepartment.setText(parentDepartmentName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that carries data is handled here, whatever its request or result code, and
        // the first entry of the chosen list becomes the new parent.
        if(data !=null){
            List<SwitchMessageBean> hasChooseMemberList = (List<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
            // An empty selection leaves the previous parent in place.
            if (hasChooseMemberList.size()>0){
                SwitchMessageBean switchMessageBean = hasChooseMemberList.get(0);

                String chooseName = switchMessageBean.getName();
                String idDepartment = switchMessageBean.getId();
                parentDepartmentName = chooseName;
                parentDepartmentId = idDepartment;

                mBinding.tvSuperDepartment.setText(parentDepartmentName);
            }
        }
    }

    private void saveChildDepartment() {
        childDepartmentName = mBinding.etDepartmentName.getText().toString();
        // Checks run in this order: the name first, then the type, each with its own toast.
        if (TextUtils.isEmpty(childDepartmentName)){
            ToastUtils.show("请填写正确的部门名称");
            return;
        }
        if (departmentTypeBean==null){
            ToastUtils.show("请选择部门类型");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("name", childDepartmentName);
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        map.put("parentId",parentDepartmentId);
        map.put("grade",grade);
        // Concatenating with an empty string turns the numeric id into text, e.g. 5 becomes "5".
        map.put("officeLabelId",departmentTypeBean.getId()+"");
        // The request is sent with the map returned by addTokens.
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        addDepartmentPresenter.createDepartment(stringStringHashMap);
    }

    /**
     * 获取部门类型选项
     */
    private void getDepartmentType(){
        // The type list needs no parameters beyond the tokens added to the empty map.
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);

        addDepartmentPresenter.getDepartmentTypeList(stringStringHashMap);
    }

    private void showDepartmentTypeDialog() {
        // Until the presenter has answered, the dialog is not built and a loading toast is shown.
        if (departmentTypeBeans==null||departmentTypeBeans.size()==0){
            ToastUtils.show("数据填充中...");
            return;
        }
        Dialog selectDialog = new Dialog(AddDepartmentActivity.this, R.style.AlertDialog_PopupWindow);
        View view = LayoutInflater.from(AddDepartmentActivity.this).inflate(R.layout.dialog_choose2, null);
        WheelView wheelView = view.findViewById(R.id.wheelView);
        TextView cancleTV = view.findViewById(R.id.tv_cancel);
        TextView sureTV = view.findViewById(R.id.tv_sure);

        selectDialog.setContentView(view);
        Window dialogWindow = selectDialog.getWindow();
        // The window is pinned to the bottom and spans the full width, so the dialog sits like a
        // bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        selectDialog.show();
        wheelView.setCyclic(false);//是否显示循环
        cancleTV.setOnClickListener(view14 -> selectDialog.dismiss());
        sureTV.setOnClickListener(view13 -> {
            // The wheel index maps straight to the list index because the adapter serves the same
            // list in the same order; level 2 with label "Sales" then reads "2级 Sales" on the
            // form.
            int chooseItem = wheelView.getCurrentItem();//选择的item
            departmentTypeBean = departmentTypeBeans.get(chooseItem);
            mBinding.tvDepartmentType.setText(departmentTypeBean.getLevel()+"级 "+departmentTypeBean.getLabel());
            selectDialog.dismiss();
        });
        // Recomputed every time the dialog opens, e.g. level 2 and label "Sales" become "2-Sales",
        // which is the text the wheel shows.
        for (DepartmentTypeBean departmentTypeBean : departmentTypeBeans) {
            departmentTypeBean.setLevelAndLabel(departmentTypeBean.getLevel()+"-"+departmentTypeBean.getLabel());
        }
        // The adapter reads the field list on every call instead of a copy.
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return departmentTypeBeans.size();
            }

            @Override
            public Object getItem(int i) {
                DepartmentTypeBean departmentTypeBean = departmentTypeBeans.get(i);
                return departmentTypeBean.getLevelAndLabel();
            }

            @Override
            public int indexOf(Object o) {
                return departmentTypeBeans.indexOf(o);
            }
        });
    }

    @Override
    public void createDepartmentSuccess() {
        //通知部门名称刷新
        EventBus.getDefault().post(new OrganizationStructureDepartmentEvent());
        finish();
    }

    @Override
    public void getDepartmentTypeListSuccess(List<DepartmentTypeBean> departmentTypeBeanList) {
        // Replaces the contents instead of the reference to keep the list instance that the dialog
        // adapter uses.
        departmentTypeBeans.clear();
        departmentTypeBeans.addAll(departmentTypeBeanList);
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "添加子部门";
    }
}
