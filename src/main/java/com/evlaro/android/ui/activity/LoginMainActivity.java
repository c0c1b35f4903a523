/*
 * Runs the login screen. It picks the main button's login method from a server config, can show
 * the last account used, and drives three flows: one-tap phone login through the
 * PhoneNumberAuthHelper held statically by MyApplication, WeChat authorization, and a jump to
 * account login. One-tap and WeChat results both end in loginMainPresenter.thirdLogin. Its reply
 * either starts phone binding (error code 1001) or, on a trusted device, stores the session and
 * fetches user and then company info before opening the next screen. Each helper step installs its
 * own TokenResultListener and starts the next step from inside a callback. wechatState, wechatCode
 * and loginSuccessBean carry data between these asynchronous callbacks.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.login.HistoryLoginBean;
import com.evlaro.android.bean.login.ThirdLoginConfigBean;
import com.evlaro.android.bean.login.WechatStateBean;
import com.evlaro.android.databinding.ActivityLoginMainBinding;
import com.evlaro.android.mvp.contract.LoginMainContract;
import com.evlaro.android.mvp.presenter.LoginMainPresenter;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.utils.AppAliUtils;
import com.evlaro.android.utils.CommonDialogUtil;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.LoginUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.utils.WeChatUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

/**
 * View side of LoginMainContract. The click handlers start a flow, and the overridden result
 * callbacks further down (getWechatStateSuccess, thirdLoginSuccess, getUserInfoSuccess,
 * getCompanyInfoSuccess, getThirdLoginConfigSuccess, failure) move it on to the next request or
 * screen.
 */
public class LoginMainActivity extends BaseBindingActivity<ActivityLoginMainBinding>  implements LoginMainContract.View {
    private static final String TAG = "LoginMainActivity";
    private LoginMainPresenter loginMainPresenter;

    /**
     * State string the server issues in getWechatStateSuccess. It is placed in the WeChat auth
     * request and sent back with the code by loginByThirdPart and bindAndLoginByThirdPart.
     */
    private String wechatState="";
    /**
     * Authorization code delivered through onEvent. It is kept so the bind flow
     * (aliCloudQuickBind, or the MobileBindActivity extras) can send it again after the server
     * asks for a phone binding.
     */
    private String wechatCode = "";
    /**
     * Readable label that thirdLoginSuccess passes to LogReportUtil. Only bindAndLoginByThirdPart
     * sets it, so a WeChat login through loginByThirdPart reports whatever value it held before,
     * which is empty at first.
     */
    private String loginType = "";

    /**
     * Last config received from the server. The button tag derived from it, not this field, is
     * what quickLoginMain reads.
     */
    private ThirdLoginConfigBean thirdLoginConfigBean;

    /**
     * Latest token taken from the one-tap login page or bind page and forwarded at once to
     * bindAndLoginByThirdPart.
     */
    private String mobileAccessToken;
    /**
     * Body of the latest thirdLogin reply. The bind flows read openId and accessToken from it, so
     * thirdLoginSuccess must have set it before aliCloudQuickBind or the bind layout's buttons
     * run.
     */
    protected LoginSuccessBean loginSuccessBean;

    /**
     * Screen size in dp, corrected for rotation, filled by updateScreenSize during initData.
     * setAuthUI and initCancelView size the privacy dialog and its buttons from the width.
     */
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    /**
     * Set to 1 by aLiCloudQuickLogin and the history phone button, and to 2 by
     * getWechatLoginState. Read when thirdLoginSuccess saves the login record, which handleIntent
     * later reads back as the history type.
     */
    private int chooseLoginType=0;//保存登录记录时使用的登录方式 1一键登录 2微信登录


    @Override
    public ActivityLoginMainBinding createDataBinding(Bundle savedInstanceState) {

        ActivityLoginMainBinding bind = DataBindingUtil.setContentView(this, R.layout.activity_login_main);

        return bind;
    }

    @Override
    public void initPresenter() {
        loginMainPresenter =new LoginMainPresenter(this);
    }


    @Override
    public void initView() {
        mBinding.tvRegister.setOnClickListener(v -> RegisterActivity.startActivity(this));
        // Before getThirdLoginConfigSuccess has run, the tag is unset and getTag() returns null,
        // which quickLoginMain treats as one-tap login. Afterwards it holds a value from 1 to 4.
        mBinding.btLoginQuick.setOnClickListener(v -> quickLoginMain((Integer) mBinding.btLoginQuick.getTag()));
        mBinding.ivLoginPhone.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
        });
        // WeChat login requires the agreement checkbox. When it is unchecked, the agree dialog
        // ticks it and continues only through its callback; dismissing the dialog starts nothing.
        mBinding.ivLoginWechat.setOnClickListener(v -> {
            // 先检测checkbox 是否点击
            if(!mBinding.checkbox.isChecked()){
                CommonDialogUtil.showAgreeDialogAgain(this, () ->{
                    mBinding.checkbox.setChecked(true);
                    getWechatLoginState();
                });
            }else{
                getWechatLoginState();
            }
        });
            
        // Leaves the last-account panel for the normal login panel and restores the register link
        // that handleIntent made invisible.
        mBinding.llLoginOther.setOnClickListener(v -> {
            mBinding.llLoginHistoryAccount.setVisibility(View.GONE);
            mBinding.llLoginQuick.setVisibility(View.VISIBLE);
            mBinding.tvRegister.setVisibility(View.VISIBLE);
        });
        mBinding.tvPrivacyPolicy.setOnClickListener(v -> {
           Intent intent =new Intent(this,WebActivity.class);
            intent.putExtra("TAG","privacy_policy");
            startActivity(intent);
        });

        mBinding.tvUserAgreement.setOnClickListener(v -> {
            Intent intent =new Intent(this,WebActivity.class);
            intent.putExtra("TAG","user_agreement");
            startActivity(intent);
        });
        
        // Tapping the agreement text toggles the checkbox, so the text behaves as part of the
        // checkbox.
        mBinding.tvAgree.setOnClickListener(v -> {
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
        });
    }


    @Override
    public void initData() {

        // updateScreenSize must run here, before any button can build an auth page, because
        // setAuthUI and initCancelView read the dp fields it fills.
        handleIntent();
        // 计算屏幕宽高（dp）
        updateScreenSize();
        //检查用户是否同意隐私政策，同意后才能初始化 sdk
        checkAgreeDeclare();
        // Asks the server which login methods are enabled. getThirdLoginConfigSuccess relabels and
        // tags the main button from the answer.
        getThirdLoginConfig();
    }

    private void handleIntent() {
        // 从历史登录入口跳转时携带 hasLoginRecord
        Intent intent = getIntent();
        // The history panel appears only when the caller asked for it and a saved record exists.
        // Either condition alone keeps the normal panel.
        boolean hasLogin = intent.getBooleanExtra("hasLoginRecord", false);
        String loginRecord = LoginUtils.getLoginRecord(this);
        // 如果是以前登录过 切换页面显示
        if (hasLogin && !TextUtils.isEmpty(loginRecord)) {
            // 显示历史登录页面
            mBinding.llLoginQuick.setVisibility(View.GONE);
            mBinding.llLoginHistoryAccount.setVisibility(View.VISIBLE);
            mBinding.tvRegister.setVisibility(View.INVISIBLE);

            // Type 1 selects the phone look and type 2 the WeChat look, matching the
            // chooseLoginType values passed to LoginUtils.savaLoginRecord. Any other type leaves
            // the icon and name unset.
            HistoryLoginBean historyLoginBean = new Gson().fromJson(loginRecord, HistoryLoginBean.class);
                int type = historyLoginBean.getType();
                String headImage = historyLoginBean.getHeadImage();
                String mobile = historyLoginBean.getMobile();
                String userName = historyLoginBean.getUserName();

                if (!TextUtils.isEmpty(headImage)) {
                    Glide.with(this).load(headImage).into(mBinding.ivPhoto);
                }

                // The number is masked by keeping the first three characters and everything from
                // index 7: 12345678901 becomes 123 + **** + 8901.
                if (type == 1){
                    //手机号登录
                    mBinding.ivLoginType.setImageResource(R.mipmap.icon_login_by_phone);
                    // 隐藏手机号中间四位
                    mBinding.tvName.setText(mobile.substring(0,3)+"****"+mobile.substring(7));
                    mBinding.tvHistoryLoginAlert.setText("上次通过手机号码登录");
                }
                if (type == 2){
                    //微信登录
                    mBinding.ivLoginType.setImageResource(R.mipmap.icon_login_by_wechat);
                    mBinding.tvName.setText(userName);
                    mBinding.tvHistoryLoginAlert.setText("上次通过微信登录");
                }
                // Repeats the original login method behind the same checkbox gate. Type 1 runs the
                // one-tap environment check with the saved mobile, type 2 restarts WeChat
                // authorization, and any other type does nothing.
                mBinding.btLoginHistoryAccount.setOnClickListener(v ->{
                    if (type == 1){
                        chooseLoginType=1;
                        if(!mBinding.checkbox.isChecked()){
                            CommonDialogUtil.showAgreeDialogAgain(this, () ->{
                                mBinding.checkbox.setChecked(true);
                                loginHistoryMobile(mobile);
                            });
                        }else{
                            loginHistoryMobile(mobile);
                        }
                    }
                    if (type == 2){
                        chooseLoginType=2;
                        if(!mBinding.checkbox.isChecked()){
                            CommonDialogUtil.showAgreeDialogAgain(this, () ->{
                                mBinding.checkbox.setChecked(true);
                                getWechatLoginState();
                            });
                        }else{
                            getWechatLoginState();
                        }
                    }
                });
        }

            // 异常退出登录时弹窗提示原因
            boolean isAbnormalLogout = intent.getBooleanExtra("isAbnormalLogout", false);
            // Extras set by the static startActivity after a forced logout. The reason dialog
            // opens on top of whichever panel is visible.
            String abnormalMessage = intent.getStringExtra("abnormalMessage");
            if (isAbnormalLogout) {
                showLogoutDialog(abnormalMessage + "");
            }

    }

    /**
     * Checks one-tap support with type 1 first and asks for the verify token only after a positive
     * result. If one-tap is unsupported, it shows a toast and the user must pick another method.
     */
    private void loginHistoryMobile(String mobile) {

        checkMobileEnv(1, new CheckMobileEnvInterface() {
            @Override
            public void checkResult(boolean result) {
                if(result){
                    getMobileCheckToken(mobile);
                }else{
                    ToastUtils.show("当前不支持一键登录，请使用其他方式登录");
                }
            }
        });

    }

    /**
     * Verifies the saved number without opening the auth page. On success the token goes to the
     * server as loginType 4, with the number passed as userName. This listener dismisses the
     * progress only on failure or a parse exception; on success it leaves that to the presenter
     * callbacks.
     */
    private void getMobileCheckToken(String phonenum) {
        NetworkProgressUtil.showProgress(this);
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e(TAG, "获取token成功 onTokenSuccess");
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only code 600000 with a non-empty token leads to the server call. Every
                    // other code falls through to the detach check below.
                    if ("600000".equals(tokenRet.getCode())) {
                        if (!TextUtils.isEmpty(tokenRet.getToken())) {
                            loginByThirdPart(4, null, tokenRet.getToken(),phonenum);

                        }
                    }
                    // The listener is detached once the token is handled. The environment check
                    // result (600024) does not detach it, so the verify token still arrives here.
                    if (!"600024".equals(tokenRet.getCode())) {
                        MyApplication.mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    NetworkProgressUtil.dismissProgress();
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                NetworkProgressUtil.dismissProgress();
                ToastUtils.show("当前不支持一键登录，请使用其他方式登录");
                Log.e(TAG, "获取token失败 onTokenFailed: "+s );
            }
        };
        // The listener is set first, then the environment check and the 5000 ms token request
        // start, so both results reach this listener.
        MyApplication.mPhoneNumberAuthHelper.setAuthListener(listener);
        MyApplication.mPhoneNumberAuthHelper.checkEnvAvailable(1);
        MyApplication.mPhoneNumberAuthHelper.getVerifyToken(5000);

    }

    private void checkAgreeDeclare() {

        // Stored consent flag. Once it is true, this method shows nothing.
        boolean agreeDeclare = (boolean) SPLoginUtils.getOtherMessage(this, "agreeDeclare", false);
        if(!agreeDeclare) {
            // The left button refuses and closes the activity, so login cannot continue without
            // consent.
            CommonDialogUtil.newInstance().showAgreeAppDialog(this, new CommonDialogUtil.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
                @Override
                public void onRightButtonClick(Dialog dialog) {
                    // Ticking the on-screen checkbox here spares the user the second agree prompt
                    // that the WeChat and history buttons would otherwise show.
                    mBinding.checkbox.setChecked(true);
                    dialog.dismiss();
                    // 记录同意隐私条款
                    SPLoginUtils.putOtherMessage(LoginMainActivity.this, "agreeDeclare", true);

                    // 初始化sdk工作
                    MyApplication.getInstance().initIM();
                    MyApplication.getInstance().initBugly();
                    MyApplication.getInstance().initQbSdk();
                    MyApplication.getInstance().initALiCloudLogin();
                    MyApplication.getInstance().initWechatLogin();
                    MyApplication.getInstance().initTencentLocation();
                }
            });
        }



    }

    /**
     * Maps the button tag to a flow: null, 1 and 4 run one-tap login, 2 runs WeChat behind the
     * checkbox gate, 3 opens LoginActivity. The null test must come first, because comparing a
     * null Integer with an int literal unboxes it and throws a NullPointerException.
     */
    private void quickLoginMain(Integer loginType) {

        if (loginType == null || loginType == 4 || loginType == 1) {
            // Uses environment type 2 here, while the history path and the bind path check type 1.
            checkMobileEnv(2,available -> {
                if(available){
                    aLiCloudQuickLogin();
                }else{
                    ToastUtils.show("当前不支持一键登录，请使用其他方式登录");
                }
            });

        } else if (loginType == 2) {
            if(!mBinding.checkbox.isChecked()){
                CommonDialogUtil.showAgreeDialogAgain(this, () ->{
                    mBinding.checkbox.setChecked(true);
                    getWechatLoginState();
                });
            }else{
                getWechatLoginState();
            }

        } else if (loginType == 3) {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    /**
     * Opens the SDK's full login page. The order is: clear earlier layouts, add the LOGIN views,
     * style and click handling, install the listener, then call getLoginToken with a 10000 ms
     * timeout. The listener logs 600001 when the page appears and, on 600000, sends the token as
     * loginType 3.
     */
    public void aLiCloudQuickLogin() {
        NetworkProgressUtil.showProgress(this);
        // Set now so that a later thirdLoginSuccess saves this login under type 1.
        chooseLoginType=1;
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                NetworkProgressUtil.dismissProgress();
                Log.e(TAG, "onTokenSuccess");
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG,"唤起授权页成功："+s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG,"获取token成功");
                        mobileAccessToken = tokenRet.getToken();
                        bindAndLoginByThirdPart(3,null,mobileAccessToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onTokenFailed(String s) {
                NetworkProgressUtil.dismissProgress();
                MyApplication.mPhoneNumberAuthHelper.hideLoginLoading();
                Toast.makeText(getApplicationContext(), "当前不支持一键登录，请使用其他方式登录", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onTokenFailed: "+s );
            }
        };
        // Clears layouts registered by an earlier login or bind page before setCustomView adds
        // this flow's own.
        MyApplication.mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        setCustomView(MyApplication.mPhoneNumberAuthHelper,StartType.LOGIN);
        setAuthUI(MyApplication.mPhoneNumberAuthHelper,StartType.LOGIN);
        setAuthClick(MyApplication.mPhoneNumberAuthHelper,StartType.LOGIN);
        MyApplication.mPhoneNumberAuthHelper.setAuthListener(listener);
        MyApplication.mPhoneNumberAuthHelper.userControlAuthPageCancel();
        MyApplication.mPhoneNumberAuthHelper.getLoginToken(this, 10000);
    }

    /**
     * Same sequence as aLiCloudQuickLogin but with the BIND page. The token goes out as loginType
     * 1 together with the saved wechatCode, and a token failure shows a toast and then closes the
     * auth page via jumpNext. It is called only from thirdLoginSuccess's 1001 branch, so
     * loginSuccessBean is already set.
     */
    public void aliCloudQuickBind() {

        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e(TAG, "onTokenSuccess");

                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG,"唤起授权页成功："+s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG,"获取token成功");
                        mobileAccessToken = tokenRet.getToken();
                        bindAndLoginByThirdPart(1,wechatCode,mobileAccessToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "onTokenFailed: "+s );
                Toast.makeText(getApplicationContext(), "当前不支持一键绑定，请使用其他方式绑定", Toast.LENGTH_SHORT).show();
                jumpNext();
            }
        };

        MyApplication.mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        setCustomView(MyApplication.mPhoneNumberAuthHelper,StartType.BIND);
        setAuthUI(MyApplication.mPhoneNumberAuthHelper,StartType.BIND);
        setAuthClick(MyApplication.mPhoneNumberAuthHelper,StartType.BIND);
        MyApplication.mPhoneNumberAuthHelper.setAuthListener(listener);
        MyApplication.mPhoneNumberAuthHelper.userControlAuthPageCancel();
        MyApplication.mPhoneNumberAuthHelper.getLoginToken(this, 10000);
    }

    /**
     * Builds the SDK page style. Both variants share the privacy-dialog settings. LOGIN hides the
     * slogan and places the number at 360 and the button at 415; BIND shows a binding slogan at
     * 293 and moves the number to 245 and the button to 343.
     */
    private void setAuthUI(PhoneNumberAuthHelper mPhoneNumberAuthHelper, StartType loginStatus){
        // 隐私弹窗宽度为屏幕宽度的 7/8
        int alertWidth = (int) (mScreenWidthDp * 7 / 8.0F);

        if (loginStatus == StartType.LOGIN) {
            // The dialog button width is (width × 7 / 8 − 80) / 2 in integer math. For 360 dp that
            // is 2520 / 8 = 315, minus 80 is 235, halved is 117; initCancelView uses the same
            // formula for the refuse button.
            mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setAppPrivacyOne("《用户协议》", "https://portal.example/protocol/userAgreement.html")
                    .setAppPrivacyTwo("《隐私政策》", "https://portal.example/protocol/privacyPolicy.html")
                    .setAppPrivacyColor(getResources().getColor(R.color.c999999), getResources().getColor(R.color.text_blue))
                    .setPrivacyOneColor(getResources().getColor(R.color.text_blue))
                    .setPrivacyTwoColor(getResources().getColor(R.color.text_blue))
                    .setProtocolAction("com.aliqin.mytel.protocolWeb")
                    .setPackageName("com.evlaro.android")

                    .setStatusBarColor(Color.TRANSPARENT)
                    .setLightColor(true).setStatusBarHidden(false).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                    .setNavHidden(true)
                    .setSloganHidden(true)

                    // 设置运营商 号码
                    .setNumFieldOffsetY(360)
                    .setNumberTypeface(Typeface.DEFAULT_BOLD)

                    .setLogBtnOffsetY(415)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnHeight(50)
                    .setLogBtnTextSizeDp(18)
                    .setLogBtnMarginLeftAndRight(14)
                    .setLogBtnBackgroundDrawable(getDrawable(R.drawable.shape_bt_able_10))


                    .setSwitchAccHidden(true)

                    //隐私
                    .setPrivacyOffsetY_B(20)
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setPrivacyAlertAlignment(Gravity.CENTER)
                    .setPrivacyAlertBackgroundColor(Color.WHITE)
                    .setPrivacyAlertContentColor(getResources().getColor(R.color.text_blue))
                    .setPrivacyAlertOneColor(getResources().getColor(R.color.text_blue))
                    .setPrivacyAlertTwoColor(getResources().getColor(R.color.text_blue))
                    .setPrivacyAlertWidth(alertWidth)
                    .setPrivacyAlertHeight(210)
                    .setPrivacyAlertCornerRadiusArray(new int[]{16, 16, 16, 16})

                    .setPrivacyAlertTitleTextSize(16)
                    .setPrivacyAlertTitleColor(Color.BLACK)

                    .setPrivacyAlertContentTextSize(14)
                    .setPrivacyAlertContentHorizontalMargin(14)
                    .setPrivacyAlertContentAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentVerticalMargin(20)

                    .setPrivacyAlertBtnTextColor(Color.WHITE)
                    .setPrivacyAlertCloseBtnShow(false)
                    .setPrivacyAlertBtnContent("同意")
                    .setPrivacyAlertBtnVerticalMargin(AppAliUtils.dp2px(this,20))
                    .setPrivacyAlertBtnHorizontalMargin(AppAliUtils.dp2px(this,20))//设置对话框按钮左右两际边距
                    .setPrivacyAlertBtnWidth((int) ((mScreenWidthDp * 7 / 8 - 80)/2))//设置按钮宽度
                    .setPrivacyAlertBtnHeigth(40)
                    .setPrivacyAlertBtnBackgroundImgDrawable(getDrawable(R.drawable.shape_bt_able))
                    .setPrivacyAlertTitleContent("用户协议与隐私政策")
                    .setPrivacyAlertBtnGrivaty(new int[]{11})

                    //checkbox
                    .setUncheckedImgDrawable(getDrawable(R.mipmap.icon_checkbox_false_v2))
                    .setCheckedImgDrawable(getDrawable(R.mipmap.icon_checkbox_true_v2))

                    //LogBtnToastHidden
                    .setLogBtnToastHidden(true)
                    .create());

            // Logs the pixel values of 120 dp and 40 dp for checking button sizes; the page itself
            // does not use them.
            Log.e(TAG, "setAuthUI:宽度 " +  AppAliUtils.dp2px(this, 120));
            Log.e(TAG, "setAuthUI:高度 " +  AppAliUtils.dp2px(this, 40));

        } else {
            mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setAppPrivacyOne("《用户协议》", "https://portal.example/protocol/userAgreement.html")
                    .setAppPrivacyTwo("《隐私政策》", "https://portal.example/protocol/privacyPolicy.html")
                    .setAppPrivacyColor(getResources().getColor(R.color.c999999), getResources().getColor(R.color.text_blue))
                    .setPrivacyOneColor(getResources().getColor(R.color.text_blue))
                    .setPrivacyTwoColor(getResources().getColor(R.color.text_blue))
                    .setProtocolAction("com.aliqin.mytel.protocolWeb")
                    .setPackageName("com.evlaro.android")

                    .setStatusBarColor(Color.TRANSPARENT)
                    .setLightColor(true).setStatusBarHidden(false).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setNavHidden(true)                         // 设置导航栏隐藏

                    // 设置slogan
                    .setSloganText("为了您的账号安全，请先绑定手机")
                    .setSloganOffsetY(293)
                    .setSloganTextColor(getResources().getColor(R.color.BCBCBC))
                    .setSloganTextSizeDp(14)

                    // 设置运营商 号码
                    .setNumFieldOffsetY(245)
                    .setNumberTypeface(Typeface.DEFAULT_BOLD)

                    // 设置登录按钮 一键绑定并登录
                    .setLogBtnOffsetY(343)
                    .setLogBtnText("一键绑定并登录")
                    .setLogBtnHeight(50)
                    .setLogBtnTextSizeDp(18)
                    .setLogBtnMarginLeftAndRight(14)
                    .setLogBtnBackgroundDrawable(getDrawable(R.drawable.shape_bt_able_10))

                    // 隐藏切换账号
                    .setSwitchAccHidden(true)

                    //隐私
                    .setPrivacyOffsetY_B(20)
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setPrivacyAlertAlignment(Gravity.CENTER)
                    .setPrivacyAlertBackgroundColor(Color.WHITE)
                    .setPrivacyAlertContentColor(getResources().getColor(R.color.text_blue))
                    .setPrivacyAlertOneColor(getResources().getColor(R.color.text_blue))
                    .setPrivacyAlertTwoColor(getResources().getColor(R.color.text_blue))
                    .setPrivacyAlertWidth(alertWidth)
                    .setPrivacyAlertHeight(210)
                    .setPrivacyAlertCornerRadiusArray(new int[]{16, 16, 16, 16})

                    .setPrivacyAlertTitleTextSize(16)
                    .setPrivacyAlertTitleColor(Color.BLACK)

                    .setPrivacyAlertContentTextSize(14)
                    .setPrivacyAlertContentHorizontalMargin(14)
                    .setPrivacyAlertContentAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentVerticalMargin(20)

                    .setPrivacyAlertBtnTextColor(Color.WHITE)
                    .setPrivacyAlertCloseBtnShow(false)
                    .setPrivacyAlertBtnContent("同意")
                    .setPrivacyAlertBtnVerticalMargin(AppAliUtils.dp2px(this,20))
                    .setPrivacyAlertBtnHorizontalMargin(AppAliUtils.dp2px(this,20))//设置对话框按钮左右两际边距
                    .setPrivacyAlertBtnWidth((int) ((mScreenWidthDp * 7 / 8 - 80)/2))//设置按钮宽度
                    .setPrivacyAlertBtnHeigth(40)
                    .setPrivacyAlertBtnBackgroundImgDrawable(getDrawable(R.drawable.shape_bt_able))
                    .setPrivacyAlertTitleContent("用户协议与隐私政策")
                    .setPrivacyAlertBtnGrivaty(new int[]{11})

                    //checkbox
                    .setUncheckedImgDrawable(getDrawable(R.mipmap.icon_checkbox_false_v2))
                    .setCheckedImgDrawable(getDrawable(R.mipmap.icon_checkbox_true_v2))

                    //LogBtnToastHidden
                    .setLogBtnToastHidden(true)
                    .create());


        }

    }

    /**
     * Registers custom views over the SDK page. LOGIN uses layout_logo with register, WeChat,
     * phone and back buttons; BIND uses layout_bind with back and a link to manual binding. Both
     * variants add the initCancelView refuse button to the privacy dialog.
     */
    private void setCustomView(PhoneNumberAuthHelper mPhoneNumberAuthHelper, StartType loginStatus){
        if (loginStatus == StartType.LOGIN) {
                mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.layout_logo, new AbstractPnsViewDelegate() {
                                    @Override
                                    public void onViewCreated(View view) {
                                        //一键登录
                                        TextView tvRegister = view.findViewById(R.id.tv_register);
                                        ImageView ivWechat = view.findViewById(R.id.iv_login_wechat);
                                        ImageView ivPhone = view.findViewById(R.id.iv_login_phone);
                                        ImageView ivBack = view.findViewById(R.id.iv_back);


                                        tvRegister.setOnClickListener(v -> RegisterActivity.startActivity(LoginMainActivity.this));

                                        ivWechat.setOnClickListener(v -> {
                                            // The SDK page is closed first so WeChat authorization
                                            // runs over this activity. The same checkbox gate as
                                            // on the main screen then applies.
                                            mPhoneNumberAuthHelper.quitLoginPage();
                                            if(!mBinding.checkbox.isChecked()){
                                                CommonDialogUtil.showAgreeDialogAgain(LoginMainActivity.this, () ->{
                                                    mBinding.checkbox.setChecked(true);
                                                    getWechatLoginState();
                                                });
                                            }else{
                                                getWechatLoginState();
                                            }
                                        });

                                        ivPhone.setOnClickListener(v -> {
                                            Intent intent = new Intent(LoginMainActivity.this, LoginActivity.class);
                                            startActivity(intent);

                                        });
                                        ivBack.setOnClickListener(v -> {
                                            MyApplication.mPhoneNumberAuthHelper.quitLoginPage();
                                        });
                                    }})
                        .build());

                // Adds the refuse button to the privacy dialog. Tapping it calls quitPrivacyPage,
                // which closes only that dialog.
                mPhoneNumberAuthHelper.addPrivacyAuthRegistViewConfig("", new AuthRegisterViewConfig.Builder()
                        .setView(initCancelView(84))
                        .setRootViewId(2)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                mPhoneNumberAuthHelper.quitPrivacyPage();
                            }
                        }).build());
        } else {
                mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.layout_bind, new AbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View view) {
                                //一键绑定
                                ImageView ivBack = view.findViewById(R.id.iv_back);
                                TextView tvBindOther = view.findViewById(R.id.tv_bind_other);

                                ivBack.setOnClickListener(v -> MyApplication.mPhoneNumberAuthHelper.quitLoginPage());
                                // Manual binding receives the WeChat code and state plus the
                                // tokens from loginSuccessBean. These are the same extras
                                // thirdLoginSuccess passes when one-tap binding is unavailable.
                                tvBindOther.setOnClickListener(v -> {
                                    Intent intent = new Intent(LoginMainActivity.this, MobileBindActivity.class);
                                    intent.putExtra("wechatCode", wechatCode);
                                    intent.putExtra("wechatState", wechatState);
                                    intent.putExtra("accessToken", loginSuccessBean.getAuthUser().getToken().getAccessToken());
                                    intent.putExtra("openId", loginSuccessBean.getAuthUser().getToken().getOpenId());
                                    startActivity(intent);
                                });

                            }
                        })
                        .build());

                mPhoneNumberAuthHelper.addPrivacyAuthRegistViewConfig("", new AuthRegisterViewConfig.Builder()
                        .setView(initCancelView(84))
                        .setRootViewId(2)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                mPhoneNumberAuthHelper.quitPrivacyPage();
                            }
                        }).build());
        }
    }


    /**
     * Same handler for LOGIN and BIND: code 700002 is only logged, code 700011 closes the login
     * page, and every other code is ignored.
     */
    private void setAuthClick(PhoneNumberAuthHelper mPhoneNumberAuthHelper, StartType loginStatus){
        mPhoneNumberAuthHelper.setUIClickListener((s, context, s1) -> {
            Log.e(TAG, "onClick: "+s+"====="+s1 );
            switch (s) {
                case "700002":
                    Log.e(TAG, "setAuthClick: 点击绑定或登录按钮");
                    break;
                case "700011":
                    MyApplication.mPhoneNumberAuthHelper.quitLoginPage();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Sends terminal 2 together with the common token parameters. The reply arrives in
     * getThirdLoginConfigSuccess, or in failure.
     */
    private void getThirdLoginConfig() {
        HashMap<String, String> params  = new HashMap<String, String>();
        params.put("terminal", "2");
        HashMap<String, String> map = TokenManager.addTokens(params);
        loginMainPresenter.getThirdLoginConfig(map);
    }

    /**
     * Marks the pending login as WeChat (type 2) and requests a state string.
     * getWechatStateSuccess continues the flow.
     */
    private void getWechatLoginState() {
        chooseLoginType=2;
        HashMap<String, String> params  = new HashMap<String, String>();
        HashMap<String, String> map = TokenManager.addTokens(params);
        loginMainPresenter.getWechatState(map);
    }

    /**
     * Plain third-party login. Type 1 carries the WeChat code and the saved wechatState, type 4
     * carries the verify token and the name argument, and any other type sends only the terminal,
     * timestamp and device fields. The reply lands in thirdLoginSuccess.
     */
    private void loginByThirdPart(int loginType, String code, String mobileAccessToken,String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("terminal", "2");
        // loginType: 1 微信登录 4 手机号登录
        params.put("loginType", "" + loginType);
        params.put("timestamp",String.valueOf(System.currentTimeMillis()));
        params.put("deviceCode", DeviceIdUtils.getDeviceId(this));
        if (loginType == 1) {
            params.put("code", code);
            params.put("state", wechatState);
        }
        if (loginType == 4) {
            params.put("mobileAccessCode", "" + mobileAccessToken);
            params.put("userName", "" + name);
        }

        HashMap<String, String> map = TokenManager.addTokens(params);
        loginMainPresenter.thirdLogin(map);

    }

    /**
     * Login that also sends the one-tap token. Type 3 is the direct one-tap login; type 1 binds a
     * phone to the WeChat account and needs loginSuccessBean from the earlier 1001 reply for
     * openId and accessToken.
     */
    private void bindAndLoginByThirdPart(int loginType, String code, String mobileAccessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("terminal", "2");
        // loginType: 1 微信绑定并登录 3 一键登录
        params.put("loginType", "" + loginType);
        params.put("timestamp",String.valueOf(System.currentTimeMillis()));
        params.put("deviceCode", DeviceIdUtils.getDeviceId(this));
        params.put("mobileAccessToken", ""+mobileAccessToken);

        if (loginType == 1) {
            params.put("code", code);
            params.put("state", wechatState);
            params.put("openId", loginSuccessBean.getAuthUser().getToken().getOpenId());
            params.put("accessToken", loginSuccessBean.getAuthUser().getToken().getAccessToken());
        }


        HashMap<String, String> map = TokenManager.addTokens(params);
        loginMainPresenter.thirdLogin(map);

        // Sets the label that thirdLoginSuccess later passes to LogReportUtil. Types other than 1
        // and 3 leave the previous label.
        if(loginType == 1){
            this.loginType ="微信登录";
        }else if(loginType == 3){
            this.loginType ="一键登录";
        }

    }





    @Override
    public void getWechatStateSuccess(WechatStateBean wechatStateBean) {
        // The state is stored even when WeChat is missing; startWechat and loginByThirdPart both
        // read it.
        wechatState = wechatStateBean.getState();

        if (!WeChatUtils.checkApkExist(this, "com.tencent.mm")) {
            ToastUtils.show("本机没有安装微信，无法打开微信小程序");
            return;
        }
        startWechat(wechatState);
    }

    /**
     * Sends the authorization request through the app's WeChat API object with the server's state.
     * Nothing is returned here; the flow continues when onEvent receives the code.
     */
    private void startWechat(String wechatState){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = wechatState;
        MyApplication.api.sendReq(req);
    }


    /**
     * Handles every thirdLogin reply. Error code 1001 starts phone binding: the auth page closes,
     * and after a type 1 environment check either aliCloudQuickBind opens the bind page or
     * MobileBindActivity is started. Any other code with a body either completes a trusted-device
     * login or sends the user to SMS verification.
     */
    @Override
    public void thirdLoginSuccess(BaseBean<LoginSuccessBean> baseBean) {
        LoginSuccessBean loginSuccessBean = baseBean.getBody();
        // Stored in the field before branching because the bind flows and getUserInfoSuccess read
        // it later.
        this.loginSuccessBean = loginSuccessBean;

        if (baseBean.getErrorCode().equals("1001")){
            NetworkProgressUtil.dismissProgress();
            MyApplication.mPhoneNumberAuthHelper.quitLoginPage();

            //无一键绑定环境时跳转手机号绑定页
            checkMobileEnv(1,new CheckMobileEnvInterface() {
                @Override
                public void checkResult(boolean result) {
                    if(result){
                        aliCloudQuickBind();
                    }else{
                        Intent intent = new Intent(LoginMainActivity.this, MobileBindActivity.class);
                        intent.putExtra("wechatCode", wechatCode);
                        intent.putExtra("wechatState", wechatState);
                        intent.putExtra("accessToken", loginSuccessBean.getAuthUser().getToken().getAccessToken());
                        intent.putExtra("openId", loginSuccessBean.getAuthUser().getToken().getOpenId());
                        startActivity(intent);
                    }
                }
            });

            // The server message shows right away, while the environment check result arrives
            // later in the callback above.
            ToastUtils.show(baseBean.getMsg());
        }else{

            if(loginSuccessBean!=null) {

                // A trusted device stores its tokens and login record, then continues with
                // getUserInfo. The progress stays up until the user step or the company step
                // finishes.
                if(loginSuccessBean.getTrustDevice()){
                    //记录用户登录信息
                    SPUtils.getInstance().putString("key_account","  ");
                    SPUtils.getInstance().putString("key_password","  ");
                    SPUtils.getInstance().putString("key_client_token",loginSuccessBean.getClientToken());
                    SPUtils.getInstance().putString("key_private_key", loginSuccessBean.getNakupanda());

                    // chooseLoginType decides whether handleIntent later shows this record as a
                    // phone login or a WeChat login.
                    LoginUtils.savaLoginRecord(this, chooseLoginType, baseBean.getBody().getUser().getMobile(),loginSuccessBean.getUser().getName(),loginSuccessBean.getUser().getPhoto());
                    UserDataUtil.setPXLoginData(loginSuccessBean);

                    //先在此处通过userid获取用户信息
                    getUserInfo(loginSuccessBean.getUser().getId());
                }else{
                    //不被信任，进行短信验证码校验
                    ToastUtils.show("该设备不被信任，请进行短信验证码校验");
                    // An untrusted device stores nothing and passes only the mobile number on to
                    // SecurityLoginActivity.
                    SecurityLoginActivity.startActivity(this,loginSuccessBean.getUser().getMobile());
                }

                // Runs for trusted and untrusted devices alike, but never in the 1001 branch.
                LogReportUtil.uploadLog("登录", loginType);
            }
        }

    }

    /**
     * Second step after a trusted login. The answer arrives in getUserInfoSuccess.
     */
    public void getUserInfo(String userId) {
        HashMap<String, String> params  = new HashMap<String,String>();
        params.put("userId",userId);
        HashMap<String, String> map = TokenManager.addTokens(params);
        loginMainPresenter.getUserInfo(map);
    }

    /**
     * Persona info is stored first because getCompanyMessage reads its id. Without a company the
     * login ends here: the session is saved with no company, IM connects and
     * WithoutCompanyActivity opens. With a company, getCompanyMessage makes a third request.
     */
    @Override
    public void getUserInfoSuccess(PersonaInfoBean personaInfoBean) {
        UserDataUtil.setPersonaInfoBean(personaInfoBean);
        if (personaInfoBean.getCompany()!=null){
            getCompanyMessage(personaInfoBean.getCompany().getId());
        }else {
            jumpNext();
            NetworkProgressUtil.dismissProgress();
            ToastUtils.show("登录成功");
            UserDataUtil.saveUserData(loginSuccessBean);
            UserDataUtil.saveCompanyData(false);
            IMUtils.connectionRYCloud();
            WithoutCompanyActivity.startActivity(this);
        }

    }

    /**
     * The user id falls back to an empty string when no persona info or id is stored.
     */
    public void getCompanyMessage(String companyId) {
        String id = "";
        if (UserDataUtil.getPersonaInfoBean()!=null&&UserDataUtil.getPersonaInfoBean().getId()!=null){
            id = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> params  = new HashMap<String,String>();
        params.put("companyId",companyId);
        params.put("userId",id);
        HashMap<String, String> map = TokenManager.addTokens(params);
        loginMainPresenter.getCompanyInfo(map);
    }

    /**
     * Last step for a user with a company. It closes the auth page, saves user and company data,
     * opens MainActivity and connects IM.
     */
    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        jumpNext();
        NetworkProgressUtil.dismissProgress();
        ToastUtils.show("登录成功");
        UserDataUtil.saveUserData(loginSuccessBean);
        UserDataUtil.setCompanyMessageBean(companyMessageBean);
        MainActivity.startActivity(this);
        IMUtils.connectionRYCloud();
    }

    /**
     * The two flags give four cases and exactly one branch matches, so the button always gets one
     * tag: one-tap only → 1, WeChat only → 2, neither → 3, both → 4. The WeChat icon is hidden
     * exactly when wechat is false. For example, onceLogin true and wechat false gives tag 1, and
     * a tap then runs one-tap login.
     */
    @Override
    public void getThirdLoginConfigSuccess(ThirdLoginConfigBean thirdLoginConfigBean) {
        this.thirdLoginConfigBean = thirdLoginConfigBean;
        thirdLoginConfigBean.isAccount();
        boolean onceLogin = thirdLoginConfigBean.isOnceLogin();
        boolean wechat = thirdLoginConfigBean.isWechat();

        if (onceLogin && !wechat) {
            //只有一键登录
            mBinding.btLoginQuick.setTag(1);
            mBinding.btLoginQuick.setText("获取本机号码一键登录");
            mBinding.ivLoginWechat.setVisibility(View.GONE);
        }

        if (!onceLogin && wechat) {
            //只有微信登录
            mBinding.btLoginQuick.setTag(2);
            mBinding.btLoginQuick.setText("微信登录");


        }

        if (!onceLogin && !wechat) {
            //只有账号登录
            mBinding.btLoginQuick.setTag(3);
            mBinding.btLoginQuick.setText("账号登录");
            mBinding.ivLoginWechat.setVisibility(View.GONE);
        }

        if(onceLogin && wechat){
            //一键登录和微信登录
            mBinding.btLoginQuick.setTag(4);
            mBinding.btLoginQuick.setText("获取本机号码一键登录");
        }

    }

    /**
     * The base class handles the event first. Only the WeChat-code action continues login here: it
     * saves the code for a possible later binding and shows progress while the code goes out as
     * loginType 1.
     */
    @Override
    public void onEvent(EventBean messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent.getActionStatus() == EventBean.ActionStatus.NOTIFY_WECHAT_CODE_RECEIVER) {
            String code = messageEvent.getContentMessage();
            wechatCode = code;
            NetworkProgressUtil.showProgress(this);
            //向服务器发送微信code登录
            loginByThirdPart(1,code,null,null);
            LogUtils.e(TAG,"微信登录code已获取");
        }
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
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public String returnTitle() {
        return null;
    }

    /**
     * Ends any waiting state after a presenter failure by dismissing the progress dialog and the
     * auth page's loading. The helper is null-checked first.
     */
    @Override
    public void failure() {
        NetworkProgressUtil.dismissProgress();
        if(MyApplication.mPhoneNumberAuthHelper != null) {
            MyApplication.mPhoneNumberAuthHelper.hideLoginLoading();
        }
    }

    /**
     * Hides the loading state and closes the SDK auth page when the helper exists. Called when
     * login completes and when one-tap binding fails.
     */
    private void jumpNext() {

        if (MyApplication.mPhoneNumberAuthHelper != null) {
            MyApplication.mPhoneNumberAuthHelper.hideLoginLoading();
            MyApplication.mPhoneNumberAuthHelper.quitLoginPage();
        }

    }

    /**
     * Entry point after a forced logout. CLEAR_TASK together with NEW_TASK replaces the existing
     * task, so this screen starts with an empty back stack, and the extras make handleIntent show
     * the reason.
     */
    public static void startActivity(Context context,boolean isAbnormalLogout,String abnormalMessage) {
        Intent intent = new Intent(context, LoginMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isAbnormalLogout",isAbnormalLogout);
        intent.putExtra("abnormalMessage",abnormalMessage);
        context.startActivity(intent);
    }

    /**
     * Bottom dialog showing the logout reason. It closes via its cancel text, a touch outside it,
     * or back.
     */
    private void showLogoutDialog(String reason) {
        final Dialog mWeChatDialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(LoginMainActivity.this).inflate(R.layout.popup_logout, null);
        mWeChatDialog.setContentView(layout);
        Window dialogWindow = mWeChatDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        mWeChatDialog.setCanceledOnTouchOutside(true); // 点击窗口外部关闭
        mWeChatDialog.setCancelable(true);
        mWeChatDialog.show();

        TextView cancel = layout.findViewById(R.id.tv_cancel);
        TextView content = layout.findViewById(R.id.tv_content);
        content.setText(reason);

        cancel.setOnClickListener(v -> {
            mWeChatDialog.dismiss();
        });

    }



    /**
     * 计算屏幕宽高（dp），供授权页布局使用
     */
    protected void updateScreenSize(){
        // Android 8.0 上改为读取 Activity 请求的方向（3 = SCREEN_ORIENTATION_BEHIND），其他版本按竖屏（7 = SCREEN_ORIENTATION_SENSOR_PORTRAIT）处理
        int screenOrientation;
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = 3;
        } else {
            screenOrientation = 7;
        }
        // Pixel sizes are converted to dp because setAuthUI and initCancelView treat the width as
        // dp.
        int windowHeight = AppAliUtils.getPhoneHeightPixels(this);
        windowHeight = AppAliUtils.px2dp(this,windowHeight);
        int windowWidth = AppAliUtils.getPhoneWidthPixels(this);
        windowWidth = AppAliUtils.px2dp(this,windowWidth);
        // 获取屏幕方向
        int orientation = this.getWindowManager().getDefaultDisplay().getRotation();
        // On any SDK except 26, screenOrientation stays 7, so orientation becomes 2 and the
        // measured width is kept. On 26 the activity's requested orientation decides, and a value
        // in neither list below keeps the display rotation.
        if (screenOrientation == 3) {
            screenOrientation = this.getRequestedOrientation();
        }
        switch (screenOrientation) {
            case 1:
            case 7:
            case 12:
                orientation = 2;
                break;
            case 0:
            case 6:
            case 11:
                orientation = 1;
        }
        // Orientation 0 or 2 keeps the measured axes, while 1 or 3 swaps them. For a 360 × 780 dp
        // reading, case 1 stores width 780 and height 360.
        switch (orientation) {
            case 0:
            case 2:
                mScreenWidthDp = windowWidth;
                mScreenHeightDp = windowHeight;
                break;
            case 1:
            case 3:
                mScreenWidthDp = windowHeight;
                mScreenHeightDp = windowWidth;
        }
    }


    /**
     * Builds the refuse button for the privacy dialog. Its width uses the same (width × 7 / 8 −
     * 80) / 2 formula as the agree button, converted to px (dp2px(117) on a 360 dp screen), with a
     * 40 dp height and 20 dp top and left margins.
     */
    protected View initCancelView(int navHeight){
        // 取消按钮
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(AppAliUtils.dp2px(this,(int) ((mScreenWidthDp * 7 / 8 - 80)/2)), AppAliUtils.dp2px(this,40));
        lp5.setMargins(AppAliUtils.dp2px(this,20), AppAliUtils.dp2px(this,20), 0, 0);
        lp5.addRule(RelativeLayout.ALIGN_LEFT, -1);

        textView.setText("不同意");
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setBackgroundResource(R.drawable.shape_gray_f5_10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setLayoutParams(lp5);

        return textView;
    }


    // 检测是否可以一键登录
    private void checkMobileEnv(int loginType,CheckMobileEnvInterface checkMobileEnvInterface){
        // Reports true only when the result code is 600024, and false on onTokenFailed or a parse
        // exception. Any other success code produces no callback at all. Because it replaces the
        // helper's listener, callers start the next helper call inside the callback.
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e(TAG, "环境校验结果 onTokenSuccess: "+s );
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600024".equals(tokenRet.getCode())) {
                        checkMobileEnvInterface.checkResult(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    checkMobileEnvInterface.checkResult(false);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "环境校验结果 onTokenFailed: "+s );
                checkMobileEnvInterface.checkResult(false);
            }
        };
        MyApplication.mPhoneNumberAuthHelper.setAuthListener(listener);
        MyApplication.mPhoneNumberAuthHelper.checkEnvAvailable(loginType);
    }

    /**
     * Single-method callback, so callers can pass a lambda, as quickLoginMain does.
     */
    public interface CheckMobileEnvInterface{
        void checkResult(boolean result);
    }


    /**
     * Chooses the LOGIN or BIND variant in setCustomView and setAuthUI.
     */
    enum StartType {
        LOGIN (1,"登录") ,
        BIND (2,"绑定");

        int type;
        String desc;

        StartType(int type, String desc) {
            this.type = type;
            this.desc = desc;
        }
    }


}
