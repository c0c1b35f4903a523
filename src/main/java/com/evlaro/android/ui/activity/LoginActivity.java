/*
 * Runs the login screen, which offers password login and SMS-code login over one shared phone
 * field, and drives the steps after login through LoginPresenter callbacks. SMS login first
 * fetches a picture captcha (getPictureCode, then getPictureSuccess, then showPictureCode); the
 * captcha dialog's confirm button sends the SMS request, whose success starts countDown. Each
 * login path validates the phone, shows a progress indicator and sends a token-augmented map to
 * the presenter. On success the screen stores credentials, saves a history record and requests
 * user info, and then either requests company info and opens MainActivity or opens
 * WithoutCompanyActivity. Text watchers keep phoneNumber, password and smsCode in sync and drive
 * the login button, currentLoginMethod selects which fields and request are used, and consent
 * dialogs gate first use and any login tried while the agreement checkbox is unchecked.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.bean.login.HistoryLoginBean;
import com.evlaro.android.databinding.ActivityLoginBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.LoginContract;
import com.evlaro.android.mvp.presenter.LoginPresenter;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LoginUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.PhoneNumberUtil;
import com.evlaro.android.utils.RegexUtils;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TimeUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import java.util.HashMap;

/**
 * @Desc 登录
 */
public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding> implements View.OnClickListener, LoginContract.View {


    /**
     * Mirrors the phone field through its text watcher; loginPassword2 and loginSmsCode2 validate
     * it and send it as userName or mobile.
     */
    private String phoneNumber = "";
    /**
     * Starts as an empty string rather than null because changePasswordLoginButtonStatus calls
     * length() on it before anything is typed.
     */
    private String password = "";
    /**
     * Empty until the SMS field changes, which keeps the login button disabled in SMS mode.
     */
    private String smsCode = "";
    /**
     * The starting value 2 opens the screen in SMS mode; tvChangeLoginMethod flips it, and onClick
     * and applyCurrentLoginMethodUi branch on it.
     */
    private int currentLoginMethod = 2; // 1 密码登录 2 验证码登录
    private int chooseLoginType = 1;
    /**
     * Reassigned each time showPictureCode builds the captcha dialog, so that getPictureSuccess
     * can swap the image in place while the dialog is open.
     */
    private ImageView ivPictureCode;
    /**
     * Kept from the login callback until getUserInfoSuccess or getCompanyInfoSuccess passes it to
     * UserDataUtil.saveUserData at the end of the chain.
     */
    private LoginSuccessBean loginSuccessBean;
    /**
     * Set from the captcha dialog's input on confirm and read by getSMSCode; it keeps its last
     * value after the dialog closes.
     */
    private String pictureCode;
    private LoginPresenter loginPresenter;
    /**
     * noticeDialog is the first-run consent dialog. dialogPictureCode is the captcha dialog, and
     * its isShowing state decides whether a new captcha image opens a dialog or refreshes the open
     * one.
     */
    private CustomDialog noticeDialog, dialogPictureCode;
    /**
     * Holds the latest captcha response; its image key is sent next to the typed code in the SMS
     * request.
     */
    private PictureCodeBean pictureCodeBean;

    @Override
    public ActivityLoginBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_login);
    }


    /**
     * Clears the existing task and starts a new one, so login becomes the only screen on the back
     * stack; initData reads the two extras to decide whether to show the logout reason.
     */
    public static void startActivity(Context context, boolean isAbnormalLogout, String abnormalMessage) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isAbnormalLogout", isAbnormalLogout);
        intent.putExtra("abnormalMessage", abnormalMessage);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        // Listeners are attached before applyCurrentLoginMethodUi so the first button state is
        // computed with the watchers already in place.
        initClick();

        // With nothing typed yet, this leaves the login button disabled in either mode.
        applyCurrentLoginMethodUi();

        // The stored flag defaults to false, so a fresh install shows the blocking consent dialog;
        // the cast expects getOtherMessage to return a Boolean for this key.
        if (!((boolean) SPLoginUtils.getOtherMessage(LoginActivity.this, "agreeDeclare", false))) {
            showAgreeDialog();
        }

        mBinding.tvPrivacyPolicy.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("TAG", "privacy_policy");
            startActivity(intent);
        });

        mBinding.tvUserAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("TAG", "user_agreement");
            startActivity(intent);
        });

        // Any value other than 1 switches to password mode, and only 1 switches back to SMS mode.
        // Re-applying the UI swaps the visible fields and re-evaluates the button with the new
        // mode's rule.
        mBinding.tvChangeLoginMethod.setOnClickListener(v -> {
            if (currentLoginMethod == 1) {
                currentLoginMethod = 2;
            } else {
                currentLoginMethod = 1;
            }

            applyCurrentLoginMethodUi();
        });

        // This button starts the captcha step, not the SMS request; the SMS is requested only from
        // the captcha dialog's confirm button.
        mBinding.tvMessageCode.setOnClickListener(v -> {
            getPictureCode();
        });

        //清空手机号
        mBinding.ivCancel.setOnClickListener(v -> {
            mBinding.etPhoneNumber.setText("");
            mBinding.etPhoneNumber.requestFocus();
        });

        //切换 密码是否可见
        mBinding.cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Visible mode uses the visible-password variation, and hidden mode combines the
                // text class with the password variation.
                if (isChecked) {
                    //密码为可见状态
                    mBinding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //密码为隐藏状态
                    mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the caret is moved back to the end of any typed
                // text.
                if (!TextUtils.isEmpty(mBinding.etPassword.getText())) {
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
                }

            }
        });

        // Tapping the agreement label toggles the checkbox, so it acts like tapping the box.
        mBinding.tvAgree.setOnClickListener(v -> {
            //我已阅读并同意  隐私政策、用户协议
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
        });

        // The focus and keyboard request wait 300 ms after initView; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.etPhoneNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mBinding.etPhoneNumber, 1);
                }
            }
        }, 300);
    }


    @Override
    public void initData() {
        // The history record fills the phone first, so a historyPhoneNumber extra set below
        // overrides it.
        handleHistoryAccount();

        Intent intent = getIntent();
        String historyPhoneNumber = intent.getStringExtra("historyPhoneNumber");
        boolean isAbnormalLogout = intent.getBooleanExtra("isAbnormalLogout", false);
        String abnormalMessage = intent.getStringExtra("abnormalMessage");

        if (!TextUtils.isEmpty(historyPhoneNumber)) {
            mBinding.etPhoneNumber.setText(historyPhoneNumber);
        }

        if (isAbnormalLogout) {
            // The concatenation passes showLogoutDialog a non-null String even when the extra is
            // absent.
            showLogoutDialog(abnormalMessage + "");
        }

    }

    /**
     * Parses the saved JSON login record and fills the phone field with its mobile, placing the
     * caret at the end. A missing record, null bean, empty mobile, or mobile containing '*' leaves
     * the field untouched.
     */
    private void handleHistoryAccount() {
        String loginRecord = LoginUtils.getLoginRecord(LoginActivity.this);
        if (!TextUtils.isEmpty(loginRecord)) {
            HistoryLoginBean historyLoginBean = new Gson().fromJson(loginRecord, HistoryLoginBean.class);
            if (historyLoginBean != null) {
                String mobile = historyLoginBean.getMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    if (!mobile.contains("*")) {
                        mBinding.etPhoneNumber.setText(mobile);
                        mBinding.etPhoneNumber.setSelection(mBinding.etPhoneNumber.getText().length());
                    }
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter(LoginActivity.this);
    }

    /**
     * Wires the login, register and forgot-password buttons, the shared focus listener for the
     * three inputs, and the watchers that keep the text fields mirrored into phoneNumber, password
     * and smsCode.
     */
    public void initClick() {
        mBinding.btLogin.setOnClickListener(this);

        mBinding.tvRegister.setOnClickListener(v -> {
            RegisterActivity.startActivity(LoginActivity.this);
        });
        mBinding.tvForgetPassword.setOnClickListener(v -> {
            ForgetPasswordActivity.startActivity(LoginActivity.this);
        });

        mBinding.etPhoneNumber.setOnFocusChangeListener(onFocusChangeListener);
        mBinding.etPassword.setOnFocusChangeListener(onFocusChangeListener);
        mBinding.etSmsCode.setOnFocusChangeListener(onFocusChangeListener);

        // On each change it syncs phoneNumber, re-evaluates the button with the password-mode
        // rule, and shows the clear icon only while the field has text.
        mBinding.etPhoneNumber.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneNumber = mBinding.etPhoneNumber.getText().toString();
                changePasswordLoginButtonStatus();
                if (null != phoneNumber) {
                    if (TextUtils.isEmpty(s.toString())) {
                        mBinding.ivCancel.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.ivCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Syncs password, re-evaluates the button, and shows the visibility toggle only while the
        // field has text.
        mBinding.etPassword.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                changePasswordLoginButtonStatus();
                if (password != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        mBinding.cbPassword.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.cbPassword.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Only onTextChanged does work; every edit updates smsCode and re-evaluates the button
        // with the SMS-mode rule.
        mBinding.etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                smsCode = s.toString();
                changeSmsLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only bt_login is routed here; currentLoginMethod 1 goes to password login and any other
        // value goes to SMS login.
        if (v.getId() == R.id.bt_login) {
            if (currentLoginMethod == 1) {
                loginPassword();
            } else {
                loginSmsCode();
            }
        }
    }

    /**
     * Also called when the captcha image is tapped, which refreshes it. The phone is checked with
     * isMobilePhoneNumber, but the request map carries only the tokens that TokenManager adds.
     */
    public void getPictureCode() {
        String phone = mBinding.etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobilePhoneNumber(phone)) {
            ToastUtils.show("请输入正确手机号码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        loginPresenter.getPictureCode(stringStringHashMap);


    }

    /**
     * Rejects an empty phone, a phone that fails RegexUtils.isPhoneNumber, or an empty captcha
     * code, showing a toast each time. Otherwise it sends mobile, the captcha's image key when a
     * captcha has been received, the typed code and type 4. Success arrives in getSMSCodeSuccess.
     */
    private void getSMSCode() {
        String phone = mBinding.etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空!");
            return;
        }

        if (!RegexUtils.isPhoneNumber(mBinding.etPhoneNumber.getText().toString().trim())) {
            ToastUtils.show("手机号码格式不正确!");
            return;
        }
        if (TextUtils.isEmpty(pictureCode)) {
            ToastUtils.show("请输入图形验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        if (pictureCodeBean != null) {
            map.put("imageKey", pictureCodeBean.getImageKey());
        }
        map.put("imageVerifiCode", pictureCode);
        map.put("type", String.valueOf(4));
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        loginPresenter.getSMSCode(stringStringHashMap);
    }

    /**
     * 密码登录
     */
    private void loginPassword() {
        // With the agreement unchecked, the bottom popup takes over: its agree button checks the
        // box and calls loginPassword2. The keyboard is closed, and the early return means no
        // request is sent until the user agrees.
        if (!mBinding.checkbox.isChecked()) {
            showAgreeDialogAgain(new OnAgreeListener() {
                @Override
                public void onAgree() {
                    loginPassword2();
                }
            });
            KeyBoardUtils.closeKeybord(mBinding.etPhoneNumber, this);
            return;
        }
        loginPassword2();

    }

    private void loginPassword2() {
        // Validation here uses PhoneNumberUtil, a different helper from the RegexUtils checks in
        // the captcha and SMS steps.
        if (!PhoneNumberUtil.isPhoneNumber(phoneNumber)) {
            ToastUtils.show(getString(R.string.alert_mobile));
            return;
        }

        // The progress shown here stays until failure() or the end of the user or company info
        // chain dismisses it.
        NetworkProgressUtil.showProgress(LoginActivity.this);

        HashMap<String, String> map = new HashMap<>();
        map.put("userName", phoneNumber);
        // The password is passed through CommonUtil.getBase64Password with argument 4 before
        // sending, and the plain text never goes into the map.
        map.put("password", CommonUtil.getBase64Password(password, 4));
        map.put("deviceCode", DeviceIdUtils.getDeviceId(this));
        map.put("doubleFactor", "1");
        map.put("encryption", "1");
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        loginPresenter.login(stringStringHashMap);

    }

    /**
     * 验证码登录
     */
    public void loginSmsCode() {
        // Same consent gate as loginPassword; agreeing continues with loginSmsCode2.
        if (!mBinding.checkbox.isChecked()) {
            showAgreeDialogAgain(new OnAgreeListener() {
                @Override
                public void onAgree() {
                    loginSmsCode2();
                }
            });
            KeyBoardUtils.closeKeybord(mBinding.etPhoneNumber, this);
            return;
        }
        loginSmsCode2();
    }

    /**
     * The code is read and trimmed from the field rather than taken from smsCode. The request goes
     * to securityLogin, and its success arrives in securityLoginSuccess.
     */
    public void loginSmsCode2() {
        if (!PhoneNumberUtil.isPhoneNumber(phoneNumber)) {
            ToastUtils.show(getString(R.string.alert_mobile));
            return;
        }
        NetworkProgressUtil.showProgress(LoginActivity.this);
        HashMap<String, String> map = new HashMap<>();
        map.put("code", mBinding.etSmsCode.getText().toString().trim());
        map.put("mobile", phoneNumber);
        map.put("deviceCode", DeviceIdUtils.getDeviceId(this));
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        loginPresenter.securityLogin(stringStringHashMap);
    }


    /**
     * 手机号，密码登录按钮不一样的状态
     */
    public void changePasswordLoginButtonStatus() {
        // Enabled only when both phone and password are non-empty; for example, a typed phone with
        // an empty password keeps the button disabled.
        if (TextUtils.isEmpty(phoneNumber) || password.length() < 1) {
            mBinding.btLogin.setBackgroundResource(R.drawable.shape_bt_unable_10);
            mBinding.btLogin.setEnabled(false);
        } else {
            mBinding.btLogin.setBackgroundResource(R.drawable.shape_bt_able_10);
            mBinding.btLogin.setEnabled(true);
        }
    }

    /**
     * 手机号，短信登录按钮不一样的状态
     */
    public void changeSmsLoginButtonStatus() {
        // Depends only on the SMS code; the phone is checked later, when the button is tapped.
        if (TextUtils.isEmpty(smsCode)) {
            mBinding.btLogin.setBackgroundResource(R.drawable.shape_bt_unable_10);
            mBinding.btLogin.setEnabled(false);
        } else {
            mBinding.btLogin.setBackgroundResource(R.drawable.shape_bt_able_10);
            mBinding.btLogin.setEnabled(true);
        }
    }

    // 切换密码登录或验证码登录的界面
    private void applyCurrentLoginMethodUi() {
        // The switch label names the other mode and the title names the current one. The button is
        // recomputed because the two modes use different enabling rules.
        if (currentLoginMethod == 1) {
            mBinding.llPasswordLogin.setVisibility(View.VISIBLE);
            mBinding.llCodeLogin.setVisibility(View.GONE);
            mBinding.tvChangeLoginMethod.setText("验证码登录");
            mBinding.tvTitle.setText("密码登录");
            changePasswordLoginButtonStatus();
        } else {
            mBinding.llPasswordLogin.setVisibility(View.GONE);
            mBinding.llCodeLogin.setVisibility(View.VISIBLE);
            mBinding.tvChangeLoginMethod.setText("密码登录");
            mBinding.tvTitle.setText("验证码登录");
            changeSmsLoginButtonStatus();
        }
    }

    @Override
    public void failure() {
        // Called for presenter failures; it only hides the progress and leaves the fields as they
        // are, so the user can retry.
        NetworkProgressUtil.dismissProgress();
    }

    /**
     * Decodes the Base64 image into a bitmap. If the captcha dialog is already open (a refresh
     * tap), only its image changes; otherwise a new dialog is opened with it.
     */
    @Override
    public void getPictureSuccess(PictureCodeBean pictureCodeBean) {
        this.pictureCodeBean = pictureCodeBean;
        byte[] decode = Base64.decode(pictureCodeBean.getImageBase64(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            ivPictureCode.setImageBitmap(bitmap);
        } else {
            showPictureCode(bitmap);
        }
    }

    @Override
    public void getSMSCodeSuccess(SMSCodeBean smsCodeBean) {
        // A successful SMS request starts the retry timer on tvMessageCode.
        countDown();
    }


    @Override
    public void securityLoginSuccess(LoginSuccessBean loginSuccessBean) {
        // SMS login has no trusted-device branch: a non-null result stores account, client token
        // and key, saves the history record, and continues straight to getUserInfo. A null bean
        // changes nothing.
        this.loginSuccessBean = loginSuccessBean;
        if (loginSuccessBean != null) {
            SPUtils.getInstance().putString("key_account", phoneNumber);
            SPUtils.getInstance().putString("key_client_token", loginSuccessBean.getClientToken());
            SPUtils.getInstance().putString("key_private_key", loginSuccessBean.getNakupanda());

            UserDataUtil.setPXLoginData(loginSuccessBean);
            //历史账号保存
            LoginUtils.savaLoginRecord(LoginActivity.this, 1, loginSuccessBean.getUser().getMobile(), loginSuccessBean.getUser().getName(), loginSuccessBean.getUser().getPhoto());
            getUserInfo(loginSuccessBean.getUser().getId());
            LogReportUtil.uploadLog(loginSuccessBean.getUser().getId(), "登录", "短信验证码登录");


        }
    }

    @Override
    public void loginSuccess(LoginSuccessBean loginSuccessBean) {
        this.loginSuccessBean = loginSuccessBean;
        if (loginSuccessBean != null) {
            // Only a trusted device is logged in here. Otherwise the user gets a toast and is sent
            // to SecurityLoginActivity with the phone text for SMS verification.
            if (loginSuccessBean.getTrustDevice()) {
                SPUtils.getInstance().putString("key_account", phoneNumber);
                // In this branch the stored password entry is a fixed two-space string, not the
                // typed password.
                SPUtils.getInstance().putString("key_password", "  ");
                SPUtils.getInstance().putString("key_client_token", loginSuccessBean.getClientToken());
                SPUtils.getInstance().putString("key_private_key", loginSuccessBean.getNakupanda());

                UserDataUtil.setPXLoginData(loginSuccessBean);
                //历史账号保存
                LoginUtils.savaLoginRecord(LoginActivity.this, 1, loginSuccessBean.getUser().getMobile(), loginSuccessBean.getUser().getName(), loginSuccessBean.getUser().getPhoto());
                getUserInfo(loginSuccessBean.getUser().getId());
                LogReportUtil.uploadLog(loginSuccessBean.getUser().getId(), "登录", "密码登录");
            } else {
                ToastUtils.show("该设备不被信任，请进行短信验证码校验");
                SecurityLoginActivity.startActivity(this, mBinding.etPhoneNumber.getText().toString());
            }

        }

    }


    public void showPictureCode(Bitmap bitmap) {
        // Returns early while a captcha dialog is showing, so repeated calls never stack dialogs.
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            return;
        }
        dialogPictureCode = new CustomDialog.Builder(LoginActivity.this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp270)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(true)
                .cancelAble(true)
                .view(R.layout.dialog_picture_code)
                .build();

        View view = dialogPictureCode.getContentView();
        EditText etPictureCode = view.findViewById(R.id.et_picture_code);
        // Stored in the field so getPictureSuccess can update this dialog's image on refresh.
        ivPictureCode = view.findViewById(R.id.iv_picture_code);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        LinearLayout llPictureCode = view.findViewById(R.id.ll_picture_code);

        ivPictureCode.setImageBitmap(bitmap);

        dialogPictureCode.show();

        ivPictureCode.setOnClickListener(v -> {
            getPictureCode();
        });

        // The input's container switches to the highlighted background while the input has focus.
        etPictureCode.setOnFocusChangeListener((v, hasFocus) -> llPictureCode.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.bg_verify_login_edit)));

        // The dialog is dismissed before getSMSCode validates, so an empty code shows a toast with
        // the dialog already closed, and the user must start again from tvMessageCode.
        tvConfirm.setOnClickListener(v -> {
            dialogPictureCode.dismiss();
            pictureCode = etPictureCode.getText().toString();
            getSMSCode();
        });
        tvCancel.setOnClickListener(v -> {
            dialogPictureCode.dismiss();
        });
    }

    /**
     * Requests the profile for the logged-in user id; the result arrives in getUserInfoSuccess.
     */
    public void getUserInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", id);
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        loginPresenter.getUserInfo(stringStringHashMap);

    }

    @Override
    public void getUserInfoSuccess(PersonaInfoBean personaInfoBean) {
        // The profile is stored first because getCompanyMessage reads the user id back from
        // UserDataUtil. Without a company, the chain ends here: progress is dismissed, user data
        // saved, the company flag set to false, the IM connection started, and
        // WithoutCompanyActivity opened.
        UserDataUtil.setPersonaInfoBean(personaInfoBean);
        if (personaInfoBean.getCompany() != null) {
            String companyId = personaInfoBean.getCompany().getId();
            getCompanyMessage(companyId);
        } else {
            NetworkProgressUtil.dismissProgress();
            ToastUtils.show("登录成功");
            UserDataUtil.saveUserData(loginSuccessBean);
            UserDataUtil.saveCompanyData(false);
            IMUtils.connectionRYCloud();

            WithoutCompanyActivity.startActivity(LoginActivity.this);
        }
    }


    /**
     * The user id comes from the profile stored just before and falls back to an empty string if
     * it is missing; the result arrives in getCompanyInfoSuccess.
     */
    public void getCompanyMessage(String companyId) {
        String userId = "";
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getId() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", userId);
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        loginPresenter.getCompanyInfo(stringStringHashMap);

    }

    /**
     * Last step of the company path: the same saving as the no-company branch, plus the company
     * bean, then MainActivity is opened and the IM connection started.
     */
    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        NetworkProgressUtil.dismissProgress();
        ToastUtils.show("登录成功");
        UserDataUtil.saveUserData(loginSuccessBean);
        UserDataUtil.setCompanyMessageBean(companyMessageBean);
        MainActivity.startActivity(LoginActivity.this);
        IMUtils.connectionRYCloud();
    }

    public void countDown() {
        ToastUtils.show("短信已发送，请注意查看");
        // TimeUtil is given tvMessageCode and the label text for requesting again, and RunTimer
        // starts it.
        TimeUtil timeUtil = new TimeUtil(mBinding.tvMessageCode, "重新获取");
        timeUtil.RunTimer();

    }


    /**
     * A modal consent dialog that cannot be dismissed by touch or back; its content links to both
     * documents.
     */
    public void showAgreeDialog() {
        noticeDialog = new CustomDialog.Builder(LoginActivity.this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp380)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(false)
                .cancelAble(false)
                .view(R.layout.dialog_privacy)
                .build();

        View view = noticeDialog.getContentView();
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final String text = getString(R.string.user_privacy_desc);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        //获取用户协议字符串所在位置
        int agreementIndexStart = text.indexOf("《");
        int agreementIndexEnd = agreementIndexStart + 6;
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //《用户协议》
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("TAG", "user_agreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link colour is overridden and the underline removed, so the links differ
                // from the body text only by colour.
                ds.setColor(Color.parseColor("#1887fb"));
                ds.setUnderlineText(false);
            }
        }, agreementIndexStart, agreementIndexEnd, 0);

        int policyIndexStart = text.lastIndexOf("《");
        int policyIndexEnd = policyIndexStart + 6;
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //《用户隐私政策》
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("TAG", "privacy_policy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1887fb"));
                ds.setUnderlineText(false);
            }
        }, policyIndexStart, policyIndexEnd, 0);

        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb, TextView.BufferType.SPANNABLE);

        noticeDialog.show();

        // Agreeing checks the box, persists the flag so later launches skip this dialog, and calls
        // MyApplication's initIM, initBugly and initQbSdk.
        tvAgree.setOnClickListener(v -> {
            mBinding.checkbox.setChecked(true);
            noticeDialog.dismiss();
            SPLoginUtils.putOtherMessage(LoginActivity.this, "agreeDeclare", true);
            MyApplication.getInstance().initIM();
            MyApplication.getInstance().initBugly();
            MyApplication.getInstance().initQbSdk();
        });
        // Declining closes the login screen, so login is unreachable without consent.
        tvCancel.setOnClickListener(v -> {
            noticeDialog.dismiss();
            finish();
        });


    }


    //登录/注册勾选协议弹窗
    public void showAgreeDialogAgain(OnAgreeListener onAgreeListener) {
        // A cancelable bottom popup. Dismissing it by touching outside, by back, or with the left
        // button drops the pending login.
        Dialog popupDialog = new Dialog(LoginActivity.this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(LoginActivity.this).inflate(R.layout.popup_page_login_alert, null);
        popupDialog.setContentView(inflate);
        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        popupDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        popupDialog.setCancelable(true);
        popupDialog.show();

        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        final String content = getString(R.string.user_privacy_desc2);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content);
        //获取用户协议字符串所在位置
        int agreementIndexStart = content.indexOf("《");
        int agreementIndexEnd = agreementIndexStart + 6;
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //《用户协议》
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("TAG", "user_agreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1887fb"));
                ds.setUnderlineText(false);
            }
        }, agreementIndexStart, agreementIndexEnd, 0);

        int policyIndexStart = content.lastIndexOf("《");
        int policyIndexEnd = policyIndexStart + 6;
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //《用户隐私政策》
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("TAG", "privacy_policy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1887fb"));
                ds.setUnderlineText(false);
            }
        }, policyIndexStart, policyIndexEnd, 0);

        tvTitle.setText("用户协议与隐私政策");

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb, TextView.BufferType.SPANNABLE);


        TextView tvLeft = inflate.findViewById(R.id.tv_left);
        TextView tvRight = inflate.findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(v -> {
            popupDialog.dismiss();

        });
        //同意
        tvRight.setOnClickListener(v -> {
            // The box is checked before the callback runs, so the resumed login and any later tap
            // pass the consent check.
            mBinding.checkbox.setChecked(true);
            popupDialog.dismiss();
            onAgreeListener.onAgree();
        });
    }

    /**
     * Instance field initializers run at construction, so this listener exists before initView
     * attaches it in initClick. Each input highlights its container while focused. The clear icon
     * and the visibility toggle are shown only when their field is both focused and non-empty.
     */
    View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
        switch (v.getId()) {
            case R.id.et_phone_number:
                mBinding.llPhoneNumber.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
                if (hasFocus && !TextUtils.isEmpty(mBinding.etPhoneNumber.getText().toString())) {
                    mBinding.ivCancel.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivCancel.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_password:
                mBinding.llPasswordLogin.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
                if (hasFocus && !TextUtils.isEmpty(mBinding.etPassword.getText().toString())) {
                    mBinding.cbPassword.setVisibility(View.VISIBLE);
                } else {
                    mBinding.cbPassword.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_sms_code:
                mBinding.llCodeLogin.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
                break;
            default:
                break;
        }
    };


    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public String returnTitle() {
        return "验证码登录";
    }

    /**
     * A bottom popup with the forced-logout reason, closed by its cancel button, by back or by
     * touching outside.
     */
    private void showLogoutDialog(String content) {
        Dialog popupDialog = new Dialog(LoginActivity.this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(LoginActivity.this).inflate(R.layout.popup_logout, null);
        popupDialog.setContentView(inflate);
        Window dialogWindow = popupDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.setCancelable(true);
        popupDialog.show();


        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvContent = inflate.findViewById(R.id.tv_content);

        tvContent.setText(content);


        tvCancel.setOnClickListener(v -> popupDialog.dismiss());

    }

    /**
     * Passed to showAgreeDialogAgain and run after the user agrees, so the interrupted login
     * continues without a second tap.
     */
    public interface OnAgreeListener {
        void onAgree();
    }

}
