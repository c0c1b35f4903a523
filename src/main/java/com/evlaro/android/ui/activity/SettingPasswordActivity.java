/*
 * Lets the signed-in user set a login password using an image captcha, an SMS code and a new
 * password entered twice. Tapping the code label calls getPictureCode; getPictureSuccess shows the
 * captcha in a dialog, and confirming it calls getSMSCode; getSMSCodeSuccess then starts the
 * resend countdown. Text watchers copy each input into a field and re-check the commit button.
 * commit validates the password and sends resetPassword, and resetPasswordSuccess marks the cached
 * login data as having a password and closes the screen. All server calls go through
 * ForgetPasswordPresenter, which reports back through the ForgetPasswordContract.View callbacks.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.databinding.ActivitySettingPasswordBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.ForgetPasswordContract;
import com.evlaro.android.mvp.presenter.ForgetPasswordPresenter;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.RegexUtils;
import com.evlaro.android.utils.TimeUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import java.util.HashMap;

public class SettingPasswordActivity extends BaseBindingActivity<ActivitySettingPasswordBinding> implements ForgetPasswordContract.View {
    private ForgetPasswordPresenter forgetPasswordPresenter;
    /**
     * Read from the stored profile in initData and sent as "mobile" with both the SMS and reset
     * requests; if it is empty, the commit button can never enable.
     */
    private String phoneNumber;
    /**
     * smsCode, password and passwordAgain mirror their text fields through the watchers and stay
     * null until the first edit, so the button starts disabled.
     */
    private String smsCode;
    private String password;
    private String passwordAgain;
    /**
     * The dialog and its image view are kept so that a new captcha can replace the image in an
     * open dialog instead of opening a second one.
     */
    private CustomDialog dialogPictureCode;
    private ImageView ivPictureCode;
    /**
     * The last captcha response; its imageKey is sent with the typed code so the server can pair
     * them.
     */
    private PictureCodeBean pictureCodeBean;
    /**
     * The text typed in the captcha dialog, captured when Confirm is tapped.
     */
    private String pictureCode;


    @NonNull
    @Override
    public ActivitySettingPasswordBinding createDataBinding(@Nullable Bundle data) {
        // Inflates the layout and sets it as the content view in one step.
        return DataBindingUtil.setContentView(this, R.layout.activity_setting_password);
    }

    /**
     * No extras are needed because the screen reads everything from UserDataUtil.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SettingPasswordActivity.class));
    }

    @Override
    public void initPresenter() {
        // The presenter gets this view and reports results through getPictureSuccess,
        // getSMSCodeSuccess, resetPasswordSuccess and failure.
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvAccount.setText(UserDataUtil.getPersonaInfoBean().getLoginName());
        // Tapping the code label first requests an image captcha; the SMS is only requested after
        // the captcha is confirmed.
        mBinding.tvIdentifyCode.setOnClickListener(view -> {
            getPictureCode();
        });
        mBinding.tvCommit.setOnClickListener(view -> {
            commit();
        });
        // Each watcher stores the new text and re-evaluates the commit button, so the button
        // follows every keystroke.
        mBinding.etIdentifyCode.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                smsCode = s.toString();
                changeButtonStatus();
            }
        });

        mBinding.etPasswordNew.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                changeButtonStatus();
                if (password != null) {
                    // The show/hide toggle is visible only while the field holds text.
                    if (TextUtils.isEmpty(s.toString())) {
                        mBinding.cbPasswordNew.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.cbPasswordNew.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mBinding.etPasswordAgain.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordAgain = s.toString();
                changeButtonStatus();
                if (passwordAgain != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        mBinding.cbPasswordNewAgain.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.cbPasswordNewAgain.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The toggle is hidden when focus leaves, even if text remains; typing again brings it
        // back through the watcher.
        mBinding.etPasswordNew.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mBinding.etPasswordNew.getText().toString())) {
                mBinding.cbPasswordNew.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbPasswordNew.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.etPasswordAgain.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mBinding.etPasswordAgain.getText().toString())) {
                mBinding.cbPasswordNewAgain.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbPasswordNewAgain.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.cbPasswordNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, and unchecked masks it.
                if (isChecked) {
                    mBinding.etPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mBinding.etPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation can move the cursor, so it is placed back after the
                // last character.
                if (!TextUtils.isEmpty(mBinding.etPasswordNew.getText())) {
                    mBinding.etPasswordNew.setSelection(mBinding.etPasswordNew.getText().length());
                }
            }
        });
        mBinding.cbPasswordNewAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mBinding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!TextUtils.isEmpty(mBinding.etPasswordAgain.getText())) {
                    mBinding.etPasswordAgain.setSelection(mBinding.etPasswordAgain.getText().length());
                }
            }
        });
    }

    @Override
    public void initData() {
        // initUI fills the header first, then the mobile number needed by the button check and by
        // the requests is loaded.
        initUI();
        phoneNumber = UserDataUtil.getPersonaInfoBean().getMobile();
    }

    public void getPictureCode() {
        // The captcha request carries no fields of its own, only what TokenManager.addTokens adds.
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> params = TokenManager.addTokens(map);
        forgetPasswordPresenter.getPictureCode(params);
    }

    public void changeButtonStatus() {
        // Only emptiness is checked here; format and matching are left to commit. For example,
        // code "123456", password "abc12345" and repeat "abc1234" enable the button, and commit
        // then rejects the mismatch.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_bt_unable_10);
            mBinding.tvCommit.setEnabled(false);
        } else {
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_bt_able_10);
            mBinding.tvCommit.setEnabled(true);
        }
    }

    public void commit() {
        // The format rule in RegexUtils is checked before equality, and either failure shows a
        // toast and sends nothing.
        if (!RegexUtils.checkPassword(password)) {
            ToastUtils.show("密码长度在8-20位，必须包含字\u2e9f和数字");
            return;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        // The repeated copy is encoded; the equality check above guarantees it matches password.
        map.put("newPassword", CommonUtil.getBase64Password(passwordAgain, 4));
        map.put("code", smsCode);
        HashMap<String, String> params = TokenManager.addTokens(map);
        forgetPasswordPresenter.resetPassword(params);

    }

    @Override
    public void getPictureSuccess(PictureCodeBean pictureCodeBean) {
        // Kept so that getSMSCode can send the imageKey that belongs to the image now shown.
        this.pictureCodeBean = pictureCodeBean;
        // The image arrives as a Base64 string and is decoded to bytes, then to a bitmap.
        byte[] decodeString = Base64.decode(pictureCodeBean.getImageBase64(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
        // Refresh the image in place when the dialog is already open
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            ivPictureCode.setImageBitmap(bitmap);
        } else {
            showPictureCode(bitmap);
        }
    }

    public void showPictureCode(Bitmap bitmap) {
        // Prevents stacking a second dialog if this is called while one is open.
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            return;
        }
        // A new dialog is built each time it opens, and it can be dismissed by touching outside it
        // or by pressing back.
        dialogPictureCode = new CustomDialog.Builder(this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp270)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(true)
                .cancelAble(true)
                .view(R.layout.dialog_picture_code)
                .build();
        View contentView = dialogPictureCode.getContentView();
        EditText etPictureCode = contentView.findViewById(R.id.et_picture_code);
        // Stored in the field so that getPictureSuccess can swap the image while the dialog stays
        // open.
        ivPictureCode = contentView.findViewById(R.id.iv_picture_code);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        LinearLayout llpictureCode = contentView.findViewById(R.id.ll_picture_code);
        ivPictureCode.setImageBitmap(bitmap);
        dialogPictureCode.show();
        // Tapping the image asks for a new captcha; because the dialog is still showing, the
        // result replaces the image in place.
        ivPictureCode.setOnClickListener(view -> {
            getPictureCode();
        });
        etPictureCode.setOnFocusChangeListener((view, b) -> {
            if (b) {
                llpictureCode.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));
            } else {
                llpictureCode.setBackground(getResources().getDrawable(R.drawable.bg_verify_login_edit));
            }
        });
        // The typed code is read after dismissing, then the SMS request runs; an empty entry is
        // caught in getSMSCode.
        tvConfirm.setOnClickListener(view -> {
            dialogPictureCode.dismiss();
            pictureCode = etPictureCode.getText().toString();
            getSMSCode();
        });
        tvCancel.setOnClickListener(view -> dialogPictureCode.dismiss());

    }

    public void getSMSCode() {
        // Stops with a toast when no captcha text was entered, so no SMS request is sent.
        if (TextUtils.isEmpty(pictureCode)) {
            ToastUtils.show("请输入图形验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        // imageKey is added only when a captcha response has been received.
        if (pictureCodeBean != null) {
            map.put("imageKey", pictureCodeBean.getImageKey());
        }
        map.put("imageVerifiCode", pictureCode);
        map.put("type", String.valueOf(3));
        HashMap<String, String> params = TokenManager.addTokens(map);
        forgetPasswordPresenter.getSMSCode(params);
    }

    @Override
    public void getSMSCodeSuccess(SMSCodeBean smsCodeBean) {
        // The countdown starts only after the server accepts the SMS request.
        countDown();

    }

    @Override
    public void resetPasswordSuccess() {
        // Flags the cached login data as having a password and saves it back before the screen
        // closes.
        LoginSuccessBean loginSuccessBean = UserDataUtil.getPXLoginData();
        if (loginSuccessBean != null) {
            loginSuccessBean.setHasSetPwd(true);
        }
        UserDataUtil.setPXLoginData(loginSuccessBean);
        ToastUtils.show("密码设置成功");
        finish();
    }

    @Override
    public void failure() {

    }

    public void countDown() {
        ToastUtils.show("短信已发送，请注意查看");
        // A new TimeUtil drives the code label each time an SMS is sent, and the label shows the
        // retry text when the timer ends.
        TimeUtil timer = new TimeUtil(mBinding.tvIdentifyCode, "重新获取");
        timer.RunTimer();
    }

    private void initUI() {
        // Without a profile, the header keeps its layout defaults.
        PersonaInfoBean memberInfoBean = UserDataUtil.getPersonaInfoBean();
        if (memberInfoBean == null) {
            return;
        }
        String name = memberInfoBean.getName();
        Glide.with(this).load(memberInfoBean.getPhoto()).into(mBinding.ivHead);
        PersonaInfoBean.UserInfoDetailDTO userInfoDetailDTO = memberInfoBean.getUserInfoDetail();
        // The name is set only after this check, so it stays unset when the detail object is
        // missing.
        if (userInfoDetailDTO == null) {
            return;
        }
        Integer sex = userInfoDetailDTO.getSex();
        mBinding.tvName.setText(name);
        // Sex 1 shows the male icon and 2 shows the female icon; any other value or null leaves
        // ivSex as the layout defines it.
        if (sex != null && sex == 1) {
            mBinding.ivSex.setVisibility(View.VISIBLE);
            mBinding.ivSex.setImageResource(R.mipmap.icon_sex_man);
        }
        if (sex != null && sex == 2) {
            mBinding.ivSex.setVisibility(View.VISIBLE);
            mBinding.ivSex.setImageResource(R.mipmap.icon_sex_woman);
        }
    }

    /**
     * Fixed answers that configure the window and the title for the base activity.
     */
    @Override
    public boolean ifTransparent() {
        return true;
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
        return "设置密码";
    }
}
