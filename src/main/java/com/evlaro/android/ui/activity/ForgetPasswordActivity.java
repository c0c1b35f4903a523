/*
 * Runs the forgotten-password screen, keeping phone number, SMS code and both password entries in
 * fields that text watchers update as the user types. The commit button is enabled only while all
 * four are non-empty. Getting an SMS code takes two rounds through the presenter. Tapping the code
 * button first checks the phone and requests an image captcha, which getPictureSuccess decodes and
 * shows in a dialog. Confirming that dialog sends the typed captcha and its image key to request
 * the SMS, and getSMSCodeSuccess starts a countdown. commit validates the form, sends the reset,
 * and on success logs the user out.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.databinding.ActivityForgetPasswordBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.ForgetPasswordContract;
import com.evlaro.android.mvp.presenter.ForgetPasswordPresenter;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.RegexUtils;
import com.evlaro.android.utils.TimeUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.widget.CustomDialog;

import java.util.HashMap;

/**
 * 忘记密码
 **/
public class ForgetPasswordActivity extends BaseBindingActivity<ActivityForgetPasswordBinding> implements ForgetPasswordContract.View {

    private ForgetPasswordPresenter forgetPasswordPresenter;
    /**
     * These mirror the input views and are written only by the text watchers in initView, so
     * changeButtonStatus, getSMSCode and commit read them instead of the views; they stay null
     * until the first edit of each field.
     */
    private String phoneNumber;//电话号码
    private String smsCode;//短信验证码
    private String password;//密码
    private String passwordAgain;//确认密码
    /**
     * Set only when the captcha dialog is confirmed; getSMSCode refuses to send while it is null
     * or empty.
     */
    private String pictureCode;//图片验证码
    /**
     * Both are assigned in showPictureCode and kept so getPictureSuccess can swap the image inside
     * an already open dialog instead of opening a second one.
     */
    private CustomDialog dialogPictureCode;
    private ImageView ivPictureCode;
    /**
     * Latest captcha response; getSMSCode sends its image key alongside the typed captcha.
     */
    private PictureCodeBean pictureCodeBean;

    @Override
    public ActivityForgetPasswordBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
    }

    /**
     * Starts this screen with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
    }

    @Override
    public void initView() {
        // The code button does not request an SMS directly; it starts the captcha step, and the
        // SMS request follows from the dialog's confirm button.
        mBinding.tvIdentifyCode.setOnClickListener(v -> getPictureCode());
        mBinding.tvCommit.setOnClickListener(v -> commit());

        mBinding.etPhoneNumber.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneNumber = s.toString();
                changeButtonStatus();
                // The clear icon is visible only while the phone field has text; INVISIBLE keeps
                // its space in the layout.
                if (phoneNumber != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        mBinding.ivCancel.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.ivCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mBinding.ivCancel.setOnClickListener(v -> {
            // setText fires the phone watcher above, which resets phoneNumber and hides the clear
            // icon.
            mBinding.etPhoneNumber.setText("");
            mBinding.etPhoneNumber.requestFocus();
            changeButtonStatus();
        });
        //短信验证码
        mBinding.etIdentifyCode.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                smsCode = s.toString();
                changeButtonStatus();
            }
        });
        //密码
        mBinding.etPassword.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                changeButtonStatus();
                if (password != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        mBinding.cbPassword.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.cbPassword.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //确认密码
        mBinding.etAgainPassword.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordAgain = s.toString();
                changeButtonStatus();
                if (passwordAgain != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        mBinding.cbAgainPassword.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.cbAgainPassword.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Each field's container gets a blue outline while focused and the grey background
        // otherwise.
        mBinding.etPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.llPhoneNumber.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
        });
        mBinding.etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.llPasswordOne.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
            // The show-password toggle appears only when the field is both focused and non-empty,
            // so leaving the field hides it even if text remains.
            if (hasFocus && !TextUtils.isEmpty(mBinding.etPassword.getText().toString())) {
                mBinding.cbPassword.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbPassword.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.etAgainPassword.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.llPasswordTwo.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
            if (hasFocus && !TextUtils.isEmpty(mBinding.etAgainPassword.getText().toString())) {
                mBinding.cbAgainPassword.setVisibility(View.VISIBLE);
            } else {
                mBinding.cbAgainPassword.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.etIdentifyCode.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.llSms.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
        });

        //密码是否加密
        mBinding.cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text; unchecked restores the masked
                    // input type.
                    mBinding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //否则隐藏密码
                    mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // 密码框的光标一直会跑到开头，所以这里判断一下
                if (!TextUtils.isEmpty(mBinding.etPassword.getText())) {
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
                }
            }
        });
        mBinding.cbAgainPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.etAgainPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //否则隐藏密码
                    mBinding.etAgainPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // 密码框的光标一直会跑到开头，所以这里判断一下
                if (!TextUtils.isEmpty(mBinding.etAgainPassword.getText())) {
                    mBinding.etAgainPassword.setSelection(mBinding.etAgainPassword.getText().length());
                }
            }
        });

        // 显示键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after initView; the phone field is focused first so showSoftInput
                // has a target view, and SHOW_IMPLICIT leaves the system free to decline.
                mBinding.etPhoneNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mBinding.etPhoneNumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 300);

    }


    @Override
    public void initData() {

    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public String returnTitle() {
        // Title text handed to the base activity.
        return "忘记密码";
    }


    /**
     * 获取图形验证码
     */
    public void getPictureCode() {
        // Reads and trims the phone straight from the view rather than using the field; the phone
        // is only validated here and is not part of this request, which carries only the tokens.
        String phoneNumber = mBinding.etPhoneNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNumber) && RegexUtils.isMobilePhoneNumber(phoneNumber)) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap = TokenManager.addTokens(paramsMap);
            forgetPasswordPresenter.getPictureCode(paramsMap);
        } else {
            ToastUtils.show(getString(R.string.alert_mobile));
        }
    }

    /**
     * 改变按钮样式
     */
    public void changeButtonStatus() {
        // 进行空字符串判断，防止出现"null"空指针闪退
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(smsCode)
                && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)) {
            // TextUtils.isEmpty treats the initial null fields as empty, so the button stays
            // disabled until all four fields have been typed into; e.g. clearing only the confirm
            // password disables it again.
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_bt_able_10);
            mBinding.tvCommit.setEnabled(true);
        } else {
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_bt_unable_10);
            mBinding.tvCommit.setEnabled(false);
        }
    }

    @Override
    public void getPictureSuccess(PictureCodeBean pictureCodeBean) {
        this.pictureCodeBean = pictureCodeBean;
        // The captcha arrives as a Base64 string and is decoded to bytes, then to a Bitmap.
        byte[] decodedString = Base64.decode(pictureCodeBean.getImageBase64(), Base64.DEFAULT);
        Bitmap photo = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        // When the dialog is open, the image was tapped to refresh, so only its picture is
        // replaced; otherwise a new dialog is built.
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            ivPictureCode.setImageBitmap(photo);
        } else {
            showPictureCode(photo);
        }
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void getSMSCodeSuccess(SMSCodeBean smsCodeBean) {
        // Called after the SMS request succeeds, so the countdown starts only once the server
        // accepted the captcha.
        countDown();
    }

    /**
     * 重置密码成功
     */
    @Override
    public void resetPasswordSuccess() {
        //重置密码成功后，退出登录
        ToastUtils.show("重置密码成功，请使用新密码重新登录");
        // A log entry is uploaded before LoginUtil ends the session.
        LogReportUtil.uploadLog("退出登录", "重置密码");
        LoginUtil.loginOutAndStart();
    }

    /**
     * 显示图片验证码弹窗
     */
    public void showPictureCode(Bitmap photo) {
        // Guards against stacking dialogs when a captcha response arrives while one is already
        // shown.
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            return;
        }
        dialogPictureCode = new CustomDialog.Builder(this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp270)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(true)
                .cancelAble(true)
                .view(R.layout.dialog_picture_code)
                .build();
        View view = dialogPictureCode.getContentView();
        EditText etPictureCode = view.findViewById(R.id.et_picture_code);
        // Stored in the field so later captcha responses can update this same view.
        ivPictureCode = view.findViewById(R.id.iv_picture_code);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        LinearLayout llPictureCode = view.findViewById(R.id.ll_picture_code);
        ivPictureCode.setImageBitmap(photo);
        dialogPictureCode.show();
        // Tapping the image re-runs getPictureCode; the new image lands here through
        // getPictureSuccess because the dialog is still showing.
        ivPictureCode.setOnClickListener(v -> getPictureCode());
        etPictureCode.setOnFocusChangeListener((v, hasFocus) -> llPictureCode.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.bg_verify_login_edit)));

        tvConfirm.setOnClickListener(v -> {
            dialogPictureCode.dismiss();
            // An empty entry is still accepted here; getSMSCode rejects it with a toast.
            pictureCode = etPictureCode.getText().toString();
            getSMSCode();

        });
        tvCancel.setOnClickListener(v -> dialogPictureCode.dismiss());
    }

    public void getSMSCode() {
        if (TextUtils.isEmpty(pictureCode)) {
            ToastUtils.show("请输入图形验证码");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // Uses the watcher-maintained phone number, untrimmed, unlike getPictureCode which trims
        // what it validates.
        paramsMap.put("mobile", phoneNumber);
        // Without a captcha response the image key is simply left out of the request.
        if (pictureCodeBean != null) {
            paramsMap.put("imageKey", pictureCodeBean.getImageKey());
        }
        paramsMap.put("imageVerifiCode", pictureCode);
        paramsMap.put("type", String.valueOf(3));
        paramsMap = TokenManager.addTokens(paramsMap);
        forgetPasswordPresenter.getSMSCode(paramsMap);
    }

    /**
     * 重置密码
     */
    public void commit() {

        // Uses isPhoneNumber, while getPictureCode checks with isMobilePhoneNumber; both must
        // accept the number for the flow to finish.
        if (!RegexUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        // The toast states the expected rule of 8 to 20 characters with letters and digits; what
        // is accepted is decided by RegexUtils.checkPassword.
        if (!RegexUtils.checkPassword(password)) {
            ToastUtils.show("密码长度在8-20位，必须包含字⺟和数字");
            return;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNumber);
        // passwordAgain equals password at this point, so either could be encoded; the SMS code is
        // only known to be non-empty, via the enabled button.
        paramsMap.put("newPassword", CommonUtil.getBase64Password(passwordAgain, 4));
        paramsMap.put("code", smsCode);
        paramsMap = TokenManager.addTokens(paramsMap);
        forgetPasswordPresenter.resetPassword(paramsMap);
    }

    public void countDown() {
        ToastUtils.show("短信已发送，请注意查看");
        // TimeUtil drives the countdown on the code button with the given label text.
        new TimeUtil(mBinding.tvIdentifyCode, "重新获取").RunTimer();
    }

    @Override
    public void failure() {

    }


}
