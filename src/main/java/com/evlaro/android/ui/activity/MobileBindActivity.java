/*
 * Binds a phone number to a social login and then signs the user in. The intent supplies the login
 * code, state, openId and access token, and the user types a phone number and SMS code. Getting
 * the SMS code goes through a picture-code dialog first: getPictureCode, then getPictureSuccess
 * shows the image, then confirm stores pictureCode and calls getSMSCode, then getSMSCodeSuccess
 * starts the countdown. Submitting calls thirdLogin. On a trusted device the login is saved, then
 * user info and, when the user has a company, company info are fetched in turn before the main or
 * no-company screen opens. An untrusted device is sent to the SMS security login screen instead.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.databinding.ActivityMobileBindBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.MobileBindContract;
import com.evlaro.android.mvp.presenter.MobileBindPresenter;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.utils.CommonDialogUtil;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.LoginUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.RegexUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TimeUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import java.util.HashMap;

/**
 * 社交登录 之 手机绑定
 */
public class MobileBindActivity extends BaseBindingActivity<ActivityMobileBindBinding> implements MobileBindContract.View {

    /**
     * Set from the login response in thirdLoginSuccess and saved by the later success callbacks,
     * so it must be assigned before those callbacks run.
     */
    protected LoginSuccessBean loginSuccessBean;
    /**
     * code and state come from the intent extras and are passed unchanged to thirdLogin.
     */
    private String code;
    private String state;
    private MobileBindPresenter mobileBindPresenter;
    /**
     * phoneNumber and smsCode mirror the untrimmed text of their fields, kept current by the text
     * watchers.
     */
    private String phoneNumber;
    private String smsCode;
    /**
     * Filled from the dialog's input when the user confirms, and sent as imageVerifiCode.
     */
    private String pictureCode;
    private String openId;
    private String accessToken;
    /**
     * The dialog and its image view are kept so that a refreshed picture replaces the image in an
     * open dialog instead of opening another one.
     */
    private CustomDialog dialogPictureCode;
    private ImageView ivPictureCode;
    /**
     * Holds the key of the last picture received; getSMSCode sends it as imageKey alongside the
     * typed characters.
     */
    private PictureCodeBean pictureCodeBean;

    @Override
    public ActivityMobileBindBinding createDataBinding(final Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_mobile_bind);
    }

    @Override
    public void initPresenter() {
        mobileBindPresenter = new MobileBindPresenter(this);
    }

    @Override
    public void initView() {
        // Each input's container switches to the highlighted background while its field has focus
        // and reverts when focus leaves.
        mBinding.etPhoneNumber.setOnFocusChangeListener((view, hasFocus) -> mBinding.llPhoneNumber.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10)));
        mBinding.etSmsCode.setOnFocusChangeListener((view, hasFocus) -> mBinding.llCodeLogin.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10)));

        // Tapping the code button only requests a picture code; the SMS request follows later,
        // from the dialog's confirm button.
        mBinding.tvMessageCode.setOnClickListener(v -> getPictureCode());

        // Every keystroke updates the stored value and re-evaluates whether the submit button is
        // enabled.
        mBinding.etPhoneNumber.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneNumber = s.toString();
                changeSmsLoginButtonStatus();
            }
        });

        mBinding.etSmsCode.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                smsCode = s.toString();
                changeSmsLoginButtonStatus();
            }
        });

        mBinding.btSure.setOnClickListener(v -> {
            // If the agreement box is unchecked, a dialog asks again; accepting ticks the box and
            // continues, so this button only binds once the box is checked.
            if (!mBinding.checkbox.isChecked()) {
                CommonDialogUtil.showAgreeDialogAgain(this, () -> {
                    mBinding.checkbox.setChecked(true);
                    bindMobileAndLogin();
                });
            } else {
                bindMobileAndLogin();
            }
        });

        //延迟加载获取焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示键盘
                mBinding.etPhoneNumber.requestFocus();
                // The phone field is focused and the keyboard requested 300 ms after initView; the
                // service can be null, hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(mBinding.etPhoneNumber, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        code = intent.getStringExtra("wechatCode");
        state = intent.getStringExtra("wechatState");
        accessToken = intent.getStringExtra("accessToken");
        openId = intent.getStringExtra("openId");
    }

    public void getPictureCode() {
        String phoneNumber = mBinding.etPhoneNumber.getText().toString().trim();
        // The number must be non-empty and pass the mobile-number check before a picture is
        // requested.
        if (TextUtils.isEmpty(phoneNumber) || !RegexUtils.isMobilePhoneNumber(phoneNumber)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The picture request carries only what addTokens adds to an empty map.
        HashMap<String, String> signMap = TokenManager.addTokens(params);
        mobileBindPresenter.getPictureCode(signMap);
    }

    /**
     * Each failed check shows a toast and returns without sending; the picture code must have been
     * entered in the dialog first.
     */
    private void getSMSCode() {
        if (TextUtils.isEmpty(mBinding.etPhoneNumber.getText().toString().trim())) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        } else if (!RegexUtils.isPhoneNumber(mBinding.etPhoneNumber.getText().toString().trim())) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(pictureCode)) {
            ToastUtils.show("请输入图形验证码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        // imageKey is added only once a picture has been received.
        if (pictureCodeBean != null)
            params.put("imageKey", pictureCodeBean.getImageKey());
        params.put("imageVerifiCode", pictureCode);
        params.put("type", String.valueOf(4));
        HashMap<String, String> signMap = TokenManager.addTokens(params);
        mobileBindPresenter.getSMSCode(signMap);
    }

    @Override
    public void getPictureSuccess(PictureCodeBean pictureCodeBean) {
        this.pictureCodeBean = pictureCodeBean;
        // The server's Base64 text is decoded to bytes and then to a bitmap for the dialog's image
        // view.
        byte[] bytes = Base64.decode(pictureCodeBean.getImageBase64(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // When the dialog is already open, for example after the user taps the image for a new
        // one, only the image is swapped.
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            ivPictureCode.setImageBitmap(bitmap);
        } else {
            showPictureCode(bitmap);
        }
    }

    public void showPictureCode(Bitmap bitmap) {
        // Prevents a second dialog from stacking on one that is already showing.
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

        View contentView = dialogPictureCode.getContentView();
        final EditText etPictureCode = contentView.findViewById(R.id.et_picture_code);
        ivPictureCode = contentView.findViewById(R.id.iv_picture_code);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        LinearLayout llPictureCode = contentView.findViewById(R.id.ll_picture_code);

        ivPictureCode.setImageBitmap(bitmap);

        dialogPictureCode.show();

        // Tapping the image requests a fresh picture, which arrives through getPictureSuccess and
        // replaces this image.
        ivPictureCode.setOnClickListener(v -> getPictureCode());

        etPictureCode.setOnFocusChangeListener((view, hasFocus) ->
                llPictureCode.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.bg_verify_login_edit)));
        tvConfirm.setOnClickListener(v -> {
            dialogPictureCode.dismiss();
            // The typed text is stored before getSMSCode runs because that method reads
            // pictureCode from the field.
            pictureCode = etPictureCode.getText().toString();
            getSMSCode();
        });

        tvCancel.setOnClickListener(v -> dialogPictureCode.dismiss());
    }

    @Override
    public void getSMSCodeSuccess(SMSCodeBean smsCodeBean) {
        // The countdown starts only after the server accepts the SMS request.
        countDown();
    }

    private void bindMobileAndLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("terminal", "2");
        params.put("loginType", "1");
        // The timestamp is the current time in milliseconds, as a decimal string.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("deviceCode", DeviceIdUtils.getDeviceId(this));
        params.put("code", code);
        params.put("state", state);
        params.put("userName", phoneNumber);
        params.put("smsCode", smsCode);
        params.put("openId", openId);
        params.put("accessToken", accessToken);
        // The login request is sent as the map returned by addTokens, carrying the social login
        // values together with the typed phone number and SMS code.
        HashMap<String, String> signMap = TokenManager.addTokens(params);
        mobileBindPresenter.thirdLogin(signMap);
    }

    @Override
    public void thirdLoginSuccess(BaseBean<LoginSuccessBean> baseBean) {
        LoginSuccessBean loginSuccessBean = baseBean.getBody();
        this.loginSuccessBean = loginSuccessBean;
        // A response without a body ends the flow here with no message to the user.
        if (loginSuccessBean == null) {
            return;
        }

        if (loginSuccessBean.getTrustDevice()) {
            //是信任设备
            //保存用户信息
            //保存账号
            SPUtils.getInstance().putString("key_account", phoneNumber);
            SPUtils.getInstance().putString("key_password", "  ");
            //保存sign
            SPUtils.getInstance().putString("key_client_token", loginSuccessBean.getClientToken());
            // The client token and the value from getNakupanda are stored in shared preferences
            // under fixed keys.
            SPUtils.getInstance().putString("key_private_key", loginSuccessBean.getNakupanda());
            //保存token
            UserDataUtil.setPXLoginData(loginSuccessBean);
            // The login record uses the mobile, name and photo from the response, not the typed
            // number.
            LoginUtils.savaLoginRecord(this, 2, baseBean.getBody().getUser().getMobile(), loginSuccessBean.getUser().getName(), loginSuccessBean.getUser().getPhoto());
            // Continues the chain: user info, then company info when the user has a company.
            getUserInfo(loginSuccessBean.getUser().getId());
        } else {
            //不是信任设备
            ToastUtils.show("该设备不被信任，请进行短信验证码校验");
            // An untrusted device moves to the security login screen with the number currently in
            // the field.
            SecurityLoginActivity.startActivity(this, mBinding.etPhoneNumber.getText().toString());
        }
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        HashMap<String, String> signMap = TokenManager.addTokens(params);
        mobileBindPresenter.getUserInfo(signMap);
    }

    @Override
    public void getUserInfoSuccess(PersonaInfoBean personaInfoBean) {
        // Stored before branching so getCompanyMessage can read the user id from it.
        UserDataUtil.setPersonaInfoBean(personaInfoBean);

        if (personaInfoBean.getCompany() != null) {
            getCompanyMessage(personaInfoBean.getCompany().getId());
        } else {
            //无公司
            NetworkProgressUtil.dismissProgress();
            ToastUtils.show("登录成功");
            UserDataUtil.saveUserData(loginSuccessBean);
            UserDataUtil.saveCompanyData(false);
            IMUtils.connectionRYCloud();

            WithoutCompanyActivity.startActivity(this);
        }
    }

    /**
     * 获取公司信息
     */
    public void getCompanyMessage(String companyId) {
        // personId falls back to an empty string when there is no stored persona info or id.
        String personId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            if (UserDataUtil.getPersonaInfoBean().getId() != null) {
                personId = UserDataUtil.getPersonaInfoBean().getId();
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("userId", personId);
        HashMap<String, String> signMap = TokenManager.addTokens(params);
        mobileBindPresenter.getCompanyInfo(signMap);
    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        // Last step for users with a company: the user and company data are saved, the main screen
        // opens, and the IM connection starts.
        NetworkProgressUtil.dismissProgress();
        ToastUtils.show("登录成功");
        UserDataUtil.saveUserData(loginSuccessBean);
        UserDataUtil.setCompanyMessageBean(companyMessageBean);
        MainActivity.startActivity(this);
        IMUtils.connectionRYCloud();
    }

    /**
     * 获取验证码倒计时
     */
    public void countDown() {
        ToastUtils.show("短信已发送，请注意查看");
        // A new timer is created on each successful send, and it runs on the code button with the
        // label "重新获取".
        TimeUtil mTimer = new TimeUtil(mBinding.tvMessageCode, "重新获取");
        mTimer.RunTimer();
    }

    /**
     * 验证码登录合法性校验
     */
    public void changeSmsLoginButtonStatus() {
        boolean usable = false;
        // Only non-emptiness is checked here; the format of the number and code is not validated
        // before enabling submit.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(smsCode)) {
            usable = true;
        }

        if (usable) {
            mBinding.btSure.setBackgroundResource(R.drawable.shape_bt_able_10);
            mBinding.btSure.setEnabled(true);
        } else {
            mBinding.btSure.setBackgroundResource(R.drawable.shape_bt_unable_10);
            mBinding.btSure.setEnabled(false);
        }
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public void failure() {
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public String returnTitle() {
        return "绑定手机";
    }
}
