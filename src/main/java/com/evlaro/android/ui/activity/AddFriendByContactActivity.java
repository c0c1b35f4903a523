/*
 * Shows the phone's contacts so the user can pick one, either to send a friend request or to add
 * them to a department, depending on the addType extra. Contacts are read on a background thread.
 * Then, on the UI thread, all their numbers go out through the presenter in one comma-joined
 * request. When the presenter reports back, each result is copied onto the contact at the same
 * index. The list is then sorted by first character and shown in a PhoneContactAdapter whose
 * filter follows the search box. A tap either sends the add-friend request, closing the screen on
 * success, or opens AddDepartmentMemberActivity with the department extras.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.MobileCheckInCompanyBean;
import com.evlaro.android.bean.message.ContactListBean;
import com.evlaro.android.databinding.ActivityAddFriendByContactBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.AddFriendByContactContract;
import com.evlaro.android.mvp.presenter.AddFriendByContactPresenter;
import com.evlaro.android.ui.adapter.PhoneContactAdapter;
import com.evlaro.android.utils.PhoneUtil;
import com.evlaro.android.utils.PingYinUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 添加好友 手机联系人添加
 * 添加成员到部门 手机联系人添加
 * addType 1.加好友 2.添加成员到部门
 */
public class AddFriendByContactActivity extends BaseBindingActivity<ActivityAddFriendByContactBinding> implements PhoneContactAdapter.OnContactMemberClickListener, AddFriendByContactContract.View {

    private static final String TAG = "AddFriendByContact";
    /**
     * 1 sends a friend request on tap. Any other value opens the department-member screen. The
     * value defaults to 1 when the extra is absent.
     */
    private int addType = 1;
    /**
     * Null until loading finishes. The same list is later given flags and first characters, and
     * sorted in place.
     */
    List<ContactListBean> contactList;  //联系人
    private PhoneContactAdapter phoneContactAdapter;
    private AddFriendByContactPresenter addFriendByContactPresenter;
    /**
     * These two are read only when addType is 2, so they are null otherwise.
     */
    private String departmentName;   //组织名称 非好友添加时候
    private String departmentId;     //组织id 非好友添加时候

    @Override
    public ActivityAddFriendByContactBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_add_friend_by_contact);
    }

    @Override
    public void initPresenter() {
        addFriendByContactPresenter = new AddFriendByContactPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after the server check returns, so typing before then
                // filters nothing.
                if (phoneContactAdapter != null) {
                    phoneContactAdapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        addType = intent.getIntExtra("addType", 1);
        if (addType == 2) {
            departmentId = intent.getStringExtra("departmentId");
            departmentName = intent.getStringExtra("departmentName");
        }
        loadPhoneContacts();
    }

    //获取手机通讯录
    private void loadPhoneContacts() {
        // Reading contacts runs off the main thread. The result is handed back with runOnUiThread,
        // so the field and the views are only touched on the UI thread.
        new Thread(() -> {
            PhoneUtil phoneUtil = new PhoneUtil(this);
            List<ContactListBean> contactList = phoneUtil.getPhone(); // 所有联系人
            Log.d(TAG, "run: " + contactList.size());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AddFriendByContactActivity.this.contactList = contactList;
                    //判断手机通讯录号码是否在公司
                    mobilesCheckInCompany();
                }
            });
        }).start();
    }

    //手机通讯录号码是否在公司内
    private void mobilesCheckInCompany() {
        // With no contacts the request is never sent, so the list stays empty and only a toast
        // shows.
        if (contactList == null || contactList.size() == 0) {
            ToastUtils.show("暂无手机联系人");
            return;
        }
        //拼接手机通讯录号码
        String mobiles = "";
        // Spaces are stripped and every number gets a trailing comma, e.g. numbers "12 34" and
        // "56" give "1234,56,".
        for (ContactListBean contactListBean : contactList) {
            mobiles += contactListBean.getPhoneNum().replaceAll(" ", "") + ",";
        }

        // Stays empty when no company information is stored.
        String companyId = "";

        if (UserDataUtil.getCompanyMessageBean() != null && UserDataUtil.getCompanyMessageBean().getCompany() != null) {
            companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("mobiles", mobiles);
        map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("type", "1");
        map.put("companyId", companyId);
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        addFriendByContactPresenter.mobilesCheckInCompany(signMap);
    }

    @Override
    public void mobilesCheckInCompanySuccess(List<MobileCheckInCompanyBean> mobileCheckInCompanyBeans) {
        //联系人是否在公司标记
        for (int i = 0; i < mobileCheckInCompanyBeans.size(); i++) {
            // Results are matched to contacts by position, so the response must hold one entry per
            // contact, in the same order as contactList.
            MobileCheckInCompanyBean mobileCheckInCompanyBean = mobileCheckInCompanyBeans.get(i);
            contactList.get(i).setRandomFlag(mobileCheckInCompanyBean.getRandomFlag());
        }
        if (contactList != null) {
            refreshContact(contactList);//刷新联系人
        }
    }

    //刷新联系人
    private void refreshContact(List<ContactListBean> phoneContact) {
        // First characters must be set before sorting, because the comparator reads them and would
        // fail on a null.
        for (ContactListBean contactListBean : phoneContact) {
            String pingYinFirstChar = PingYinUtils.getPingYinFirstChar(contactListBean.getPhoneName());
            contactListBean.setFirstChar(pingYinFirstChar);
            Log.e(TAG, "refreshContact: " + pingYinFirstChar);
        }
        // Sorting uses plain String comparison of the first characters, so "A" comes before "B".
        Collections.sort(phoneContact, new Comparator<ContactListBean>() {
            @Override
            public int compare(ContactListBean o1, ContactListBean o2) {

                return o1.getFirstChar().compareTo(o2.getFirstChar());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Each call builds a new adapter that replaces any earlier one, and the search watcher
        // always uses the current one.
        phoneContactAdapter = new PhoneContactAdapter(this, phoneContact);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        mBinding.recyclerview.setAdapter(phoneContactAdapter);
        phoneContactAdapter.setOnContactMemberClickListener(this);
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "手机联系人";
    }

    //联系人点击
    @Override
    public void contactClick(ContactListBean contactListBean) {
        // addType 1 sends the friend request directly. Otherwise the chosen name and number are
        // handed to the department screen, and this screen stays open.
        if (addType == 1) {
            addFriend(contactListBean.getPhoneNum());
        } else {
            //部门成员添加
            Intent intent = new Intent(this, AddDepartmentMemberActivity.class);
            intent.putExtra("departmentId", departmentId);
            intent.putExtra("departmentName", departmentName);
            intent.putExtra("userPhone", contactListBean.getPhoneNum());
            intent.putExtra("userName", contactListBean.getPhoneName());
            intent.putExtra("businessFunctionId", "1");
            startActivity(intent);
        }
    }

    private void addFriend(String phone) {
        HashMap<String, String> map = new HashMap<>();
        // Only spaces are removed from the number before it is sent.
        map.put("mobile", phone.replace(" ", ""));
        map.put("requestStatus", "1");
        map.put("isAgree", "1");
        map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        addFriendByContactPresenter.addFriends(signMap, "1");
    }
    //添加好友成功
    @Override
    public void AddFriendsSuccess(AddFriendsBean addFriendsBean) {
        // The screen closes only after the presenter reports a successful add.
        finish();
    }
}
