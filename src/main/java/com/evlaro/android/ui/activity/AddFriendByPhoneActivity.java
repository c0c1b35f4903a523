/*
 * Lets the user type a mobile number and a name, then send a friend request for that number. The
 * confirm button is enabled only while both fields are non-empty, and the number's length is
 * checked on tap. The request goes through the presenter, and the screen closes when the presenter
 * reports success.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.databinding.ActivityAddFriendByPhoneBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.AddFriendByPhoneContract;
import com.evlaro.android.mvp.presenter.AddFriendByPhonePresenter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.HashMap;

/**
 * 添加好友 输入手机号添加界面
 */
public class AddFriendByPhoneActivity extends BaseBindingActivity<ActivityAddFriendByPhoneBinding> implements AddFriendByPhoneContract.View{

    private AddFriendByPhonePresenter addFriendByPhonePresenter;

    @Override
    public ActivityAddFriendByPhoneBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this,R.layout.activity_add_friend_by_phone);
    }

    @Override
    public void initPresenter() {
        addFriendByPhonePresenter = new AddFriendByPhonePresenter(this);
    }

    @Override
    public String returnTitle() {
        return "手机号添加";
    }

    @Override
    public void initView() {
        // Both watchers call the same check, so the button state always reflects both fields after
        // any edit.
        mBinding.etPhoneNumber.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButtonStatus();
            }
        });

        mBinding.etName.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButtonStatus();
            }
        });

        mBinding.tvSure.setOnClickListener(view -> addFriends());
    }

    @Override
    public void initData() {

    }

    public void addFriends(){
        String phone = mBinding.etPhoneNumber.getText().toString();
        String name = mBinding.etName.getText().toString();
        // Only the length is checked: 11 characters pass, while a 10-character entry shows a toast
        // and nothing is sent.
        if(phone.length() != 11){
            ToastUtils.show("请输入正确手机号码");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        // The number is sent exactly as typed. The map then passes through TokenManager.addTokens
        // before the presenter call.
        map.put("mobile",phone);
        map.put("requestStatus","1");
        map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("isAgree","1");
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        addFriendByPhonePresenter.addFriends(signMap,"1");
    }
    public void changeButtonStatus() {
        // If either field is empty, the button is disabled and greyed out. Only when both are
        // filled is it enabled, with the active background and white text.
        if (TextUtils.isEmpty(mBinding.etPhoneNumber.getText().toString()) || TextUtils.isEmpty(mBinding.etName.getText().toString())) {
            mBinding.tvSure.setEnabled(false);
            mBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.shape_bt_unable));
            mBinding.tvSure.setTextColor(getResources().getColor(R.color.gray));

        }else {
            mBinding.tvSure.setEnabled(true);
            mBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.shape_bt_able));
            mBinding.tvSure.setTextColor(getResources().getColor(R.color.white));

        }

    }
    //添加好友成功
    @Override
    public void AddFriendsSuccess(AddFriendsBean addFriendsBean) {
       // The screen closes only after the presenter reports a successful add.
       finish();
    }

    @Override
    public void failure() {

    }
}
