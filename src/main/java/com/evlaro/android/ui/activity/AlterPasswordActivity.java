/*
 * Lets the signed-in user change their password. Three input fields feed the shared oldPassword,
 * newPassword and newAgainPassword fields through text watchers, and each change re-runs
 * checkPassword to enable or disable the commit button. Each field has a checkbox that shows or
 * masks its text, and the checkbox is visible only while the field has text. On commit the two new
 * entries must match; alterPassword then checks the new password with RegexUtils, encodes both
 * passwords, adds tokens and hands the map to AlterPasswordPresenter. A successful change reports
 * a log entry and logs the user out. initUI fills the avatar, name and sex icon from the cached
 * PersonaInfoBean.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.AlterPasswordBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.databinding.ActivityAlterPasswordBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.AlterPasswordContract;
import com.evlaro.android.mvp.presenter.AlterPasswordPresenter;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.RegexUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.HashMap;

public class AlterPasswordActivity extends BaseBindingActivity<ActivityAlterPasswordBinding> implements AlterPasswordContract.View {

    private AlterPasswordPresenter alterPasswordPresenter;

    /**
     * Latest text of each of the three input fields, copied in by the text watchers. Each stays
     * null until its field first changes, and checkPassword treats null the same as empty.
     */
    String oldPassword;
    String newPassword;
    String newAgainPassword;

    /**
     * Launcher that needs only a Context and adds no extras, since the screen reads everything it
     * shows from UserDataUtil.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AlterPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ActivityAlterPasswordBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_alter_password);
    }

    @Override
    public void initPresenter() {
        alterPasswordPresenter = new AlterPasswordPresenter(this);
    }

    @Override
    public void initView() {
        // Reads the cached profile directly, so a profile must already be cached when this screen
        // opens.
        mBinding.tvAccount.setText(UserDataUtil.getPersonaInfoBean().getMobile());
        //原始密码
        mBinding.etPasswordOld.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is stored before the commit button is re-evaluated, because
                // checkPassword reads these fields rather than the views.
                oldPassword = s.toString();
                checkPassword();
                if (oldPassword == null) return;
                // The show/hide toggle is visible only while the field has text, and clearing the
                // field hides it again.
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.cbPasswordOld.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.cbPasswordOld.setVisibility(View.VISIBLE);
                }
            }
        });
        //新密码
        mBinding.etPasswordNew.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newPassword = s.toString();
                checkPassword();
                // The guard checks oldPassword, so until the old-password field has changed at
                // least once, this field's toggle visibility is left as it was.
                if (oldPassword == null) return;
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.cbPasswordNew.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.cbPasswordNew.setVisibility(View.VISIBLE);
                }
            }
        });

        //再次输入新密码
        mBinding.etPasswordAgain.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newAgainPassword = s.toString();
                checkPassword();
                // Same oldPassword guard as above, then the same visibility rule for the repeat
                // field's toggle.
                if (oldPassword == null) return;
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.cbPasswordNewAgain.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.cbPasswordNewAgain.setVisibility(View.VISIBLE);
                }
            }
        });

        // The button is enabled only when checkPassword saw all three fields non-empty, so both
        // new entries are non-null here. The match is exact and case-sensitive: "abc12345" against
        // "abc12346" shows the mismatch toast and sends nothing.
        mBinding.tvCommit.setOnClickListener(view -> {
            if (newPassword.contentEquals(newAgainPassword)) {
                alterPassword();
            } else {
                ToastUtils.show("两次新密码输入不一致，请重新输入");
            }
        });

        // 给原始密码输入框控件设置选中监听
        mBinding.cbPasswordOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checked shows the old password as plain text and unchecked masks it; the two toggles
            // below follow the same pattern for their own fields.
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    // 如果选中，显示密码
                    mBinding.etPasswordOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 否则隐藏密码
                    mBinding.etPasswordOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                if (!TextUtils.isEmpty(mBinding.etPasswordOld.getText())) {
                    mBinding.etPasswordOld.setSelection(mBinding.etPasswordOld.getText().length());
                }
            }
        });

        // 给新密码输入框控件设置选中监听
        mBinding.cbPasswordNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    // 如果选中，显示密码
                    mBinding.etPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 否则隐藏密码
                    mBinding.etPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                if (!TextUtils.isEmpty(mBinding.etPasswordNew.getText())) {
                    mBinding.etPasswordNew.setSelection(mBinding.etPasswordNew.getText().length());
                }
            }
        });

        // 给再次输入新密码输入框控件设置选中监听
        mBinding.cbPasswordNewAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    // 如果选中，显示密码
                    mBinding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 否则隐藏密码
                    mBinding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                if (!TextUtils.isEmpty(mBinding.etPasswordAgain.getText())) {
                    mBinding.etPasswordAgain.setSelection(mBinding.etPasswordAgain.getText().length());
                }
            }
        });

        // Focus also drives the toggle. It appears on gaining focus only if the field already has
        // text, and it is hidden whenever the field loses focus; the text watchers above can show
        // it again as the user types.
        mBinding.etPasswordOld.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mBinding.etPasswordOld.getText().toString())) {
                mBinding.cbPasswordOld.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbPasswordOld.setVisibility(View.INVISIBLE);
            }
        });

        mBinding.etPasswordNew.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mBinding.etPasswordNew.getText().toString())) {
                mBinding.cbPasswordNew.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbPasswordNew.setVisibility(View.INVISIBLE);
            }
        });

        mBinding.etPasswordAgain.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mBinding.etPasswordAgain.getText().toString())) {
                mBinding.cbPasswordNewAgain.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbPasswordNewAgain.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        // 初始化 UI
        initUI();
    }

    /**
     * Fills the header from the cached profile. With no profile nothing changes. With no detail
     * object the avatar still loads, but the name and sex icon stay as the layout set them.
     */
    private void initUI() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        if (personaInfoBean != null) {
            String name = personaInfoBean.getName();
            Glide.with(this)
                    .load(personaInfoBean.getPhoto())
                    .into(mBinding.ivHead);

            PersonaInfoBean.UserInfoDetailDTO userInfoDetailDTO = personaInfoBean.getUserInfoDetail();
            if (userInfoDetailDTO == null) {
                return;
            }
            Integer sex = userInfoDetailDTO.getSex();
            //处理性别名字栏数据
            mBinding.tvName.setText(name);
            // Sex code 1 picks the male icon and 2 the female one; null or any other value leaves
            // ivSex untouched.
            if (sex != null && sex == 1) {
                mBinding.ivSex.setVisibility(View.VISIBLE);
                mBinding.ivSex.setImageResource(R.mipmap.icon_sex_man);
            }
            if (sex != null && sex == 2) {
                mBinding.ivSex.setVisibility(View.VISIBLE);
                mBinding.ivSex.setImageResource(R.mipmap.icon_sex_woman);
            }
        }
    }

    private void alterPassword() {
        // Only the new password is checked here. If RegexUtils.checkPassword rejects it, a hint
        // toast is shown and no request is made.
        if (!RegexUtils.checkPassword(newPassword)) {
            ToastUtils.show("密码长度在8-20位，必须包含字\u2e9f和数字");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        map.put("userId", personaInfoBean.getId());
        // Both passwords go through CommonUtil.getBase64Password with the same second argument, so
        // old and new are encoded the same way. TokenManager.addTokens then supplies the map that
        // the presenter sends.
        map.put("oldPassword", CommonUtil.getBase64Password(oldPassword, 4));
        map.put("newPassword", CommonUtil.getBase64Password(newPassword, 4));
        HashMap<String, String> requestBodyTokens = TokenManager.addTokens(map);
        alterPasswordPresenter.alterPassword(requestBodyTokens);
    }

    @Override
    public void alterPasswordSuccess(AlterPasswordBean alterPasswordBean) {
        // Once the server accepts the change, the user is told to sign in again, the logout is
        // reported through LogReportUtil, and LoginUtil.loginOutAndStart ends the session.
        ToastUtils.show("密码修改成功，请使用新密码重新登录");
        LogReportUtil.uploadLog("退出登录", "修改密码");
        LoginUtil.loginOutAndStart();
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "修改密码";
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
    public boolean getFitSystemWindow() {
        return false;
    }

    /**
     * Recomputes the commit button after every text change. Each guard disables it with the unable
     * background as soon as one field is null or empty; for example, old "a" and new "" stops at
     * the second guard. Only when all three fields have text is the button enabled with the able
     * background, and the text stays white in both states.
     */
    private void checkPassword() {
        if (oldPassword == null || oldPassword.length() <= 0) {
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_blue_unable));
            mBinding.tvCommit.setTextColor(getResources().getColor(R.color.white));
            return;
        }
        if (newPassword == null || newPassword.length() <= 0) {
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_blue_unable));
            mBinding.tvCommit.setTextColor(getResources().getColor(R.color.white));
            return;
        }
        if (newAgainPassword == null || newAgainPassword.length() <= 0) {
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_blue_unable));
            mBinding.tvCommit.setTextColor(getResources().getColor(R.color.white));
            return;
        }
        mBinding.tvCommit.setEnabled(true);
        mBinding.tvCommit.setTextColor(getResources().getColor(R.color.white));
        mBinding.tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_blue_able));

    }
}
