/*
 * Lets the user pick people from the phone's address book. On open it requests READ_CONTACTS and
 * closes the screen if the permission is still missing. Once granted, it reads the contacts on a
 * worker thread, then stores them and builds the list on the UI thread. The search box filters the
 * adapter. Each tick updates a checked flag on the contact itself and recounts the selection from
 * the full list. The confirm button sends the selection on to the next step.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.message.ContactListBean;
import com.evlaro.android.databinding.ActivityAddExternalByContactBinding;
import com.evlaro.android.interfaces.OnRequirePermissionCompleteListener;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.ui.adapter.PhoneExternalContactAdapter;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加外部通讯录联系人
 */
public class AddExternalByContactActivity extends BaseBindingActivity<ActivityAddExternalByContactBinding> implements PhoneExternalContactAdapter.OnContactMemberClickListener {
    private static final  String TAG ="AddExternalByContact";
    /**
     * Holds the full address book, not the filtered view, so contacts hidden by a search stay
     * selected and keep being counted.
     */
    List<ContactListBean> contactList;
    private PhoneExternalContactAdapter phoneExternalContactAdapter;
    /**
     * Rebuilt after every tick and null before the first one, which the confirm handler treats as
     * no selection.
     */
    private ArrayList<ContactListBean> chooseContactListBeans;

    @Override
    public ActivityAddExternalByContactBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_add_external_by_contact);
    }

    @Override
    public void initView() {
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 通讯录尚未加载完成时没有可过滤的列表
                if (phoneExternalContactAdapter == null) {
                    return;
                }
                phoneExternalContactAdapter.getFilter().filter(charSequence.toString());
            }
        });

        mBinding.tvSure.setOnClickListener(view->{
            // At least one contact must be selected before moving on.
            if (chooseContactListBeans == null || chooseContactListBeans.size() == 0) {
                ToastUtils.show("请选择联系人");
                return;
            }
            Intent intent = new Intent(this, AddExternalByContactTwoActivity.class);
            intent.putExtra("chooseContactListBeans", chooseContactListBeans);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        initPermissions();
    }

    private void initPermissions() {
        // onComplete is called whatever the user chose, so the permission is checked again before
        // reading contacts.
        PermissionsUtil.requestSingle(Manifest.permission.READ_CONTACTS, this, new OnRequirePermissionCompleteListener() {
            @Override
            public void onComplete() {
                if (!PermissionsUtil.lacksPermission(AddExternalByContactActivity.this, Manifest.permission.READ_CONTACTS)) {
                    // The address book is read off the main thread; only the hand-off below
                    // touches views.
                    Thread thread = new Thread(() -> {

                        PhoneUtil myPhoneUtil = new PhoneUtil(AddExternalByContactActivity.this);
                        List<ContactListBean> contactList = myPhoneUtil.getPhone();

                        Log.d(TAG, "run: " + contactList.size());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The field is set on the UI thread together with the adapter, so
                                // search and tick handlers, which run there, never see one without
                                // the other.
                                AddExternalByContactActivity.this.contactList = contactList;
                                refreshContact(contactList);
                            }
                        });

                    });
                    thread.start();
                } else {
                    AddExternalByContactActivity.this.finish();
                }
            }
        });
    }

    /**
     * Each call builds a new adapter from the given list and makes this activity its click
     * listener.
     */
    private void refreshContact(List<ContactListBean> contactList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        phoneExternalContactAdapter = new PhoneExternalContactAdapter(this, contactList);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setAdapter(phoneExternalContactAdapter);
        phoneExternalContactAdapter.setOnContactMemberClickListener(this);
    }

    @Override
    public void contactClick(ContactListBean contactListBean,boolean isChecked) {
        // The selection lives on the contact object itself, which is why the count can be rebuilt
        // from contactList at any time.
        contactListBean.setChecked(isChecked);
        chooseContactListBeans = sumChooseContact();
    }

    private ArrayList<ContactListBean> sumChooseContact() {
        ArrayList<ContactListBean> chooseList = new ArrayList<>();
        for (ContactListBean contactListBean : contactList) {
            if (contactListBean.isChecked()) {
                chooseList.add(contactListBean);
            }
        }
        // For example, three ticked contacts show "已选择3人".
        mBinding.tvChooseCount.setText("已选择" + chooseList.size() + "人");
        return chooseList;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String returnTitle() {
        return "请选择手机通讯录成员";
    }
}
