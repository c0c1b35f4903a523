/*
 * Creates a new label group, or edits or deletes an existing one, then reports the change to the
 * server through LabelAddPresenter. dataList holds the group's labels followed by one placeholder
 * item ("添加标签") that stays last. Adapter taps on the placeholder add a label and taps on other
 * rows rename one, both through a name dialog. The save button builds an insert or update request
 * from the title and the labels without the placeholder; the delete button, shown only in edit
 * mode, sends a delete. When the presenter reports success, a LabelAddEvent is posted for the list
 * screen and this screen closes.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.bean.event.LabelAddEvent;
import com.evlaro.android.databinding.ActivityLabelAddBinding;
import com.evlaro.android.mvp.contract.LabelAddContract;
import com.evlaro.android.mvp.presenter.LabelAddPresenter;
import com.evlaro.android.ui.adapter.LabelAddAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LabelAddActivity extends BaseBindingActivity<ActivityLabelAddBinding> implements LabelAddAdapter.OnLabelItemClickListener, LabelAddContract.View {

    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    List<LabelsTagBean.OutFriendsSubTagListBean> dataList = new ArrayList<>();
    private LabelAddAdapter labelAddAdapter;
    private CustomDialog dialogName;
    private LabelAddPresenter labelAddPresenter;
    /**
     * Set from the "isEdit" extra; it decides insert versus update on save and whether the delete
     * button is visible.
     */
    private boolean isEdit;
    /**
     * Only set in edit mode; its id identifies the group in update and delete requests.
     */
    private LabelsTagBean originalLabelsTagBean;
    private List<LabelsTagBean.OutFriendsSubTagListBean> originalDataList;


    @Override
    public ActivityLabelAddBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_label_add);
    }

    @Override
    public void initPresenter() {
        labelAddPresenter = new LabelAddPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvSave.setOnClickListener(view -> {
            addLabelGroup();
        });
        mBinding.tvDelLabelsGroup.setOnClickListener(view -> {
            showDeleteLabelDialog();
        });
    }


    @Override
    public void initData() {
        // handleIntent must run before initList so that the existing labels come first and the
        // placeholder appended by initList ends up last.
        handleIntent();
        initList();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (isEdit) {
            String labelTitle = intent.getStringExtra("labelTitle");
            originalLabelsTagBean = (LabelsTagBean) intent.getSerializableExtra("labelsTagBean");
            originalDataList = (List<LabelsTagBean.OutFriendsSubTagListBean>) intent.getSerializableExtra("outFriendsSubTagList");
            // In edit mode the existing labels are copied in before the placeholder exists.
            dataList.addAll(originalDataList);
            //设置title
            mBinding.etLabelsType.setText(labelTitle);

            mBinding.tvDelLabelsGroup.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvDelLabelsGroup.setVisibility(View.GONE);
        }
    }

    private void initList() {
        LabelsTagBean.OutFriendsSubTagListBean outFriendsSubTagListBean = new LabelsTagBean.OutFriendsSubTagListBean();
        outFriendsSubTagListBean.setName("添加标签");
        dataList.add(outFriendsSubTagListBean);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        labelAddAdapter = new LabelAddAdapter(this, dataList);
        mBinding.recyclerview.setAdapter(labelAddAdapter);
        labelAddAdapter.setOnLabelItemClickListener(this);
    }

    @Override
    public void onLabelClick(LabelsTagBean.OutFriendsSubTagListBean outFriendsSubTagListBean, int position) {
        // The last position is always the placeholder. For example, with labels A and B plus the
        // placeholder, position 2 opens an empty dialog to add a new label.
        if (position == dataList.size() - 1) {
            showEditNameDialog("", "请输入标签", position);

        } else {
            showEditNameDialog(outFriendsSubTagListBean.getName(), "请输入标签", position);
        }
    }

    @Override
    public void onLabelDeleteClick(LabelsTagBean.OutFriendsSubTagListBean outFriendsSubTagListBean, int position) {
        // Removes by adapter position, so the position must index dataList directly.
        dataList.remove(position);
        labelAddAdapter.notifyDataSetChanged();
    }

    private void showEditNameDialog(String originalName, String dialogTitle, int position) {
        dialogName = new CustomDialog.Builder(this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp270)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(true)
                .cancelAble(true)
                .view(R.layout.dialog_custom_name)
                .build();
        View contentView = dialogName.getContentView();
        EditText etGroupName = contentView.findViewById(R.id.et_group_name);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvDialogTitle = contentView.findViewById(R.id.tv_dialog_title);
        etGroupName.setText(originalName);
        tvDialogTitle.setText(dialogTitle);
        dialogName.show();


        tvConfirm.setOnClickListener(v -> {
            // The dialog closes before validation, so an empty name closes it and only shows a
            // toast.
            dialogName.dismiss();

            String labelName = etGroupName.getText().toString().trim();
            if (TextUtils.isEmpty(labelName.trim())) {
                ToastUtils.show("标签名称不能为空");
                return;
            }


            //添加一条
            if (position == dataList.size() - 1) {
                LabelsTagBean.OutFriendsSubTagListBean outFriendsSubTagListBean = new LabelsTagBean.OutFriendsSubTagListBean();
                outFriendsSubTagListBean.setName(labelName.trim());
                //添加在“添加标签”控件之上
                dataList.add(dataList.size() - 1, outFriendsSubTagListBean);
            } else {
                //修改
                dataList.get(position).setName(labelName.trim());
            }
            labelAddAdapter.notifyDataSetChanged();
        });

        tvCancel.setOnClickListener(v -> {
            dialogName.dismiss();
        });

    }

    private void showDeleteLabelDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定要删除该标签组吗")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    deleteLabelGroup();
                }).setNeutralButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }


    private void deleteLabelGroup() {
        // Nothing is sent when the user has no company.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();

            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("handlerId", UserDataUtil.getPersonaInfoBean().getId());
            // Only reachable in edit mode, where the delete button is shown, so
            // originalLabelsTagBean has been set.
            requestMap.put("id", originalLabelsTagBean.getId());
            requestMap.put("name", mBinding.etLabelsType.getText().toString().trim());
            requestMap.put("companyId", companyId);
            //标签组删除
            requestMap.put("changeType", "delete");

            HashMap<String, Object> map = TokenManager.addObjectTokens(requestMap);
            labelAddPresenter.updateTags(map);
        }

    }

    //标签组添加
    private void addLabelGroup() {
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();

            if (TextUtils.isEmpty(mBinding.etLabelsType.getText().toString().trim())) {
                ToastUtils.show("标签组名称不能为空");
                return;
            }
            // A size of 1 means only the placeholder is present, i.e. no real labels were added.
            if (dataList.size() <= 1) {
                ToastUtils.show("请添加标签");
                return;
            }

            //去掉最后一项，最后一项是“添加标签”占位
            List<LabelsTagBean.OutFriendsSubTagListBean> labels = new ArrayList<>(dataList.subList(0, dataList.size() - 1));

            //添加序号
            for (int i = 0; i < labels.size(); i++) {
                // The copied list holds the same label objects as dataList, so these 1-based sort
                // strings ("1", "2", ...) are also written onto the displayed items.
                labels.get(i).setSort(i + 1 + "");
            }

            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("handlerId", UserDataUtil.getPersonaInfoBean().getId());
            requestMap.put("name", mBinding.etLabelsType.getText().toString().trim());
            requestMap.put("companyId", companyId);
            // Only an update carries the group id; an insert leaves it for the server.
            if (isEdit) {
                //标签组修改
                requestMap.put("changeType", "update");
                requestMap.put("id", originalLabelsTagBean.getId());
            }else {
                //标签组添加
                requestMap.put("changeType", "insert");
            }

            //标签列表
            requestMap.put("outfriendsSubTagList", labels);

            HashMap<String, Object> map = TokenManager.addObjectTokens(requestMap);
            labelAddPresenter.updateTags(map);
        }
    }

    /**
     * Builds an edit request map in which the group's changeType stays "none" unless the trimmed
     * title differs from the original name. Every item in dataList that lacks an id is marked
     * "insert".
     */
    private void editLabelGroup() {

        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();

            //编辑标签组的时候
            //标签组 的changType 默认为none
            String changType = "none";

            if (!originalLabelsTagBean.getName().trim().equals(mBinding.etLabelsType.getText().toString().trim())) {
                //当原来标签和当前标签不一致的时候
                changType = "update";
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("handlerId", UserDataUtil.getPersonaInfoBean().getId());
            map.put("name", mBinding.etLabelsType.getText().toString().trim());
            map.put("companyId", companyId);
            map.put("changeType", changType);
            map.put("id", originalLabelsTagBean.getId());
            //编辑标签的时候
            for (LabelsTagBean.OutFriendsSubTagListBean dados : dataList) {
                if (TextUtils.isEmpty(dados.getId())) {
                    dados.setChangeType("insert");
                }
            }


        }

    }

    @Override
    public String returnTitle() {
        return "标签组";
    }


    @Override
    public void updateTagsSuccess() {
        //标签组修改成功
        EventBus.getDefault().post(new LabelAddEvent());
        finish();
    }

    @Override
    public void failure() {

    }


}
