/*
 * Edits the details of one contact before a batch add of external contacts. It receives a contact
 * object and its list position, fills the form from the non-empty fields, and on save copies the
 * trimmed inputs back into that object. It then returns the object and the position with result
 * code 2000, so the caller can replace the right entry. The phone field is shown but not written
 * back.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.bean.OutFriendsContactsBean;
import com.evlaro.android.databinding.ActivityAddExternalByContactThreeBinding;

/**
 * 添加外部通讯录 联系人 详细信息
 */
public class AddExternalByContactThreeActivity extends BaseBindingActivity<ActivityAddExternalByContactThreeBinding> {

    private OutFriendsContactsBean outFriendsContactsBean;
    /**
     * Defaults to 0 when the caller passes no position.
     */
    private int position;

    @Override
    public ActivityAddExternalByContactThreeBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_add_external_by_contact_three);
    }

    @Override
    public void initView() {
        // Name, company, position, address and email are copied back; the phone number keeps its
        // incoming value.
        mBinding.tvSave.setOnClickListener(view->{
            outFriendsContactsBean.setName(mBinding.etContactsName.getText().toString().trim());
            outFriendsContactsBean.setCompanyName(mBinding.etContactsCompany.getText().toString().trim());
            outFriendsContactsBean.setPositionName(mBinding.etContactsPosition.getText().toString().trim());
            outFriendsContactsBean.setAddress(mBinding.etContactsAddress.getText().toString().trim());
            outFriendsContactsBean.setEmail(mBinding.etContactsMail.getText().toString().trim());
            Intent intent = new Intent();
            intent.putExtra("position",position);
            intent.putExtra("outFriendsContactsBean",outFriendsContactsBean);
            // The caller must check for result code 2000, not RESULT_OK, to pick up the edited
            // contact.
            setResult(2000,intent);
            finish();
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        outFriendsContactsBean = (OutFriendsContactsBean) intent.getSerializableExtra("outFriendsContactsBean");
        position = intent.getIntExtra("position",0);

        refreshUI();
    }

    private void refreshUI() {
        String contactName = outFriendsContactsBean.getName();
        String contactPhone = outFriendsContactsBean.getMobile();
        String contactCompany = outFriendsContactsBean.getCompanyName();
        String contactPosition = outFriendsContactsBean.getPositionName();
        String contactAddress = outFriendsContactsBean.getAddress();
        String contactMail = outFriendsContactsBean.getEmail();

        // Only non-empty values are written, so empty ones leave each field's layout hint visible.
        if (!TextUtils.isEmpty(contactName)){
            mBinding.etContactsName.setText(contactName);
        }
        if (!TextUtils.isEmpty(contactPhone)){
            mBinding.etContactsPhone.setText(contactPhone);
        }
        if (!TextUtils.isEmpty(contactCompany)){
            mBinding.etContactsCompany.setText(contactCompany);
        }
        if (!TextUtils.isEmpty(contactPosition)){
            mBinding.etContactsPosition.setText(contactPosition);
        }
        if (!TextUtils.isEmpty(contactAddress)){
            mBinding.etContactsAddress.setText(contactAddress);
        }
        if (!TextUtils.isEmpty(contactMail)){
            mBinding.etContactsMail.setText(contactMail);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String returnTitle() {
        return "批量添加外部联系人";
    }
}
