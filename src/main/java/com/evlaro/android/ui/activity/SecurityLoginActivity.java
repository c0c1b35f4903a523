/*
 * Runs a second-step phone login. The user first gets a picture captcha, types it into a dialog to
 * ask for an SMS code, then enters that SMS code to log in. Each request goes through
 * SecurityLoginPresenter, and each result comes back through a View callback. A successful login
 * leads to a user-info fetch. If the user has a company, a company-info fetch follows and then
 * MainActivity opens; otherwise WithoutCompanyActivity opens. Fields carry the captcha key, the
 * typed codes and the login result across these asynchronous steps.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.databinding.ActivitySecurityVerifyLoginBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.SecurityLoginContract;
import com.evlaro.android.mvp.presenter.SecurityLoginPresenter;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TimeUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import java.util.HashMap;

/**
 * Implements the contract's View, so the presenter reports each request's outcome through the
 * callbacks below rather than by return values.
 */
public class SecurityLoginActivity extends BaseBindingActivity<ActivitySecurityVerifyLoginBinding> implements SecurityLoginContract.View {

    private SecurityLoginPresenter securityLoginPresenter;

    /**
     * Read once in initView from the intent extra. It is sent as mobile in the SMS and login
     * requests and saved as the account after login.
     */
    private String phoneNumber;

    /**
     * Set only when the captcha dialog is confirmed; getSMSCode stops while it is empty.
     */
    private String pictureCode;
    /**
     * Rewritten on every keystroke in the SMS field; login sends whatever it holds when the button
     * is tapped.
     */
    private String smsCode;
    /**
     * Points at the image in the most recently built dialog, so a refreshed captcha can replace
     * the bitmap without rebuilding the dialog.
     */
    private ImageView ivPictureCode;
    /**
     * Latest captcha response; its imageKey ties the typed text to the image the server issued.
     */
    private PictureCodeBean pictureCodeBean;
    /**
     * Held from securityLoginSuccess until one of the two final branches saves it as user data.
     */
    private LoginSuccessBean loginSuccessBean;
    private CustomDialog dialogPictureCode;

    /**
     * Stores the number under the same "phoneNumber" key that initView reads back.
     */
    public static void startActivity(Context context, String number) {
        Intent mIntent = new Intent(context, SecurityLoginActivity.class);
        mIntent.putExtra("phoneNumber", number);
        context.startActivity(mIntent);
    }


    @Override
    public String returnTitle() {
        return "安全验证";
    }

    @Override
    public ActivitySecurityVerifyLoginBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_security_verify_login);
    }



    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        mBinding.tvMessage.setText(String.format(getString(R.string.security_verify_desc), phoneNumber));
        // Tapping the get-code text first fetches a captcha; the SMS request only follows once the
        // captcha dialog is confirmed.
        mBinding.tvCode.setOnClickListener(v -> getPictureCode());
        mBinding.etSmsCode.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                smsCode = s.toString();
                // The confirm button tracks whether the field is empty, so clearing the field
                // disables it again and the button never submits an empty code.
                if (!TextUtils.isEmpty(smsCode)) {
                    mBinding.tvSure.setEnabled(true); // 启用按钮
                    mBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.shape_bt_able)); // 启用样式
                } else {
                    mBinding.tvSure.setEnabled(false); // 禁用按钮
                    mBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.shape_bt_unable)); // 禁用样式
                }
            }
        });
        mBinding.tvSure.setOnClickListener(v -> {
            login();
        });


    }

    @Override
    public void initPresenter() {
        securityLoginPresenter = new SecurityLoginPresenter(this);
    }

    public void getPictureCode() {
        HashMap<String, String> params = new HashMap<>();
        // The map returned by addTokens is the one sent, so the result replaces the local map.
        params = TokenManager.addTokens(params);
        securityLoginPresenter.getPictureCode(params);
    }

    public void getSMSCode() {
        // A captcha must have been confirmed with non-empty text before an SMS code can be
        // requested.
        if(TextUtils.isEmpty(pictureCode)){
            ToastUtils.show("请输入图形验证码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        // If no captcha response has arrived yet, imageKey is left out of the request.
        if(pictureCodeBean!=null){
            params.put("imageKey",pictureCodeBean.getImageKey());
        }
        params.put("imageVerifiCode", pictureCode);
        params.put("type", String.valueOf(4));
        params = TokenManager.addTokens(params);
        securityLoginPresenter.getSMSCode(params);
    }

    public void login() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", smsCode);
        map.put("mobile", phoneNumber);
        map.put("deviceCode", DeviceIdUtils.getDeviceId(this));
        map = (HashMap<String, String>) TokenManager.addTokens(map);
        securityLoginPresenter.securityLogin(map);
    }

    public void showPictureCode(Bitmap bitmap) {
        // While a dialog is open this returns early; a refreshed captcha is shown by
        // getPictureSuccess through ivPictureCode instead.
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            return;
        }
        // A new dialog is built on each call, so ivPictureCode is repointed at the new dialog's
        // image view.
        dialogPictureCode = new CustomDialog.Builder(this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp270)
                .widthDimenRes(R.dimen.dp380)
                .cancelTouchout(true)
                .cancelAble(true)
                .view(R.layout.dialog_picture_code)
                .build();
        View view = dialogPictureCode.getContentView();
        EditText etPictureCode = view.findViewById(R.id.et_picture_code);
        ivPictureCode = view.findViewById(R.id.iv_picture_code);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        LinearLayout llPictureCode = view.findViewById(R.id.ll_picture_code);

        ivPictureCode.setImageBitmap(bitmap);

        dialogPictureCode.show();

        // The new image comes back in getPictureSuccess; the dialog is still showing then, so the
        // bitmap is swapped in place.
        ivPictureCode.setOnClickListener(v -> {
            getPictureCode();
        });
        etPictureCode.setOnFocusChangeListener((v, hasFocus) -> {
            llPictureCode.setBackground(getResources().
                    getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.bg_verify_login_edit));
        });
        // The dialog closes before the text is checked, so on empty input the toast shows and the
        // user has to tap the get-code text again to reopen it.
        tvConfirm.setOnClickListener(v -> {
            dialogPictureCode.dismiss();
            // Must be assigned before getSMSCode runs, because that method reads the field, not
            // the dialog.
            pictureCode = etPictureCode.getText().toString();
            getSMSCode();

        });
        tvCancel.setOnClickListener(v -> {
            dialogPictureCode.dismiss();
        });
    }

    @Override
    public void getPictureSuccess(PictureCodeBean pictureCodeBean) {
        this.pictureCodeBean = pictureCodeBean;
        // The image arrives as a Base64 string. If the decoded bytes are not a valid image,
        // decodeByteArray returns null and the view is left blank.
        byte[] decodedBytes = Base64.decode(pictureCodeBean.getImageBase64(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            ivPictureCode.setImageBitmap(bitmap);
        } else {
            showPictureCode(bitmap);
        }
    }

    @Override
    public void getSMSCodeSuccess(SMSCodeBean smsCodeBean) {
        // The SMS send succeeded, so the resend countdown starts on the same tvCode.
        countDown();
    }

    @Override
    public void securityLoginSuccess(LoginSuccessBean loginSuccessBean) {
        this.loginSuccessBean = loginSuccessBean;
        // On a null result nothing is stored and no follow-up request is sent.
        if (loginSuccessBean != null) {
            SPUtils.getInstance().putString("key_account", phoneNumber);
            SPUtils.getInstance().putString("key_client_token", loginSuccessBean.getClientToken());
            SPUtils.getInstance().putString("key_private_key", loginSuccessBean.getNakupanda());
            UserDataUtil.setPXLoginData(loginSuccessBean);
            // Login success leads straight into a user-info request for the returned user's id.
            getUserInfo(loginSuccessBean.getUser().getId());
        }

    }

    public void getUserInfo(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map = (HashMap<String, String>) TokenManager.addTokens(map);

        securityLoginPresenter.getUserInfo(map);
    }

    @Override
    public void getUserInfoSuccess(PersonaInfoBean userDetailBean) {
        UserDataUtil.setPersonaInfoBean(userDetailBean);
        // A user with a company needs one more request before navigation. A user without one is
        // finished here and marked as having no company.
        if (userDetailBean.getCompany() != null) {
            getCompanyMessage(userDetailBean.getCompany().getId());
        } else {
            ToastUtils.show("登录成功");
            UserDataUtil.saveUserData(loginSuccessBean);
            UserDataUtil.saveCompanyData(false);
            IMUtils.connectionRYCloud();

            WithoutCompanyActivity.startActivity(this);
        }
    }

    public void getCompanyMessage(String companyId) {
        String userId;
        // Reads the personal info stored just before in getUserInfoSuccess. If that info or its id
        // is missing, an empty string is sent.
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getId() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        } else {
            userId = "";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", userId);
        map = (HashMap<String, String>) TokenManager.addTokens(map);

        securityLoginPresenter.getCompanyInfo(map);
    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        ToastUtils.show("登录成功");
        // Same save as in the no-company branch of getUserInfoSuccess, except that the company
        // details are stored before opening MainActivity.
        UserDataUtil.saveUserData(loginSuccessBean);
        UserDataUtil.setCompanyMessageBean(companyMessageBean);
        MainActivity.startActivity(this);
    }

    public void countDown() {
        ToastUtils.show("短信已发送，请注意查看");
        // The countdown runs on the same tvCode text that starts the captcha flow, with the label
        // passed alongside it.
        TimeUtil timeUtil = new TimeUtil(mBinding.tvCode, "重新获取");
        timeUtil.RunTimer();
    }


    /**
     * The body is empty, so a failed step leaves the screen in its current state.
     */
    @Override
    public void failure() {

    }
}
