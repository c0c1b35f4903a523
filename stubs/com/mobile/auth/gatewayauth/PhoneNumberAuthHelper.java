// Stand-in for the Aliyun number-authentication SDK (PhoneNumberAuthHelper), not served: one-click
// login by the SIM's phone number is a carrier service that is not available here. Every check and
// token request answers the auth listener's onTokenFailed with code 600008 (a TokenRet in JSON), so
// the app offers its other logins; the login page is never shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /** The code of every answer: the service cannot be reached on this device. */
    private static final String CODE_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener authListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.authListener = listener;
        return sInstance;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void checkEnvAvailable(int type) {
        fail("终端不支持本机号码认证");
    }

    public void getVerifyToken(int timeout) {
        fail("本机号码认证服务不可用");
    }

    public void getLoginToken(Context context, int timeout) {
        fail("一键登录服务不可用");
    }

    private void fail(String msg) {
        String ret;
        try {
            ret = new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The service answers later, on the main thread, to the listener set when it was asked.
        TokenResultListener listener = authListener;
        if (listener != null) {
            handler.post(() -> listener.onTokenFailed(ret));
        }
    }

    /**
     * The SDK applies this config to its login page; this stub drops it.
     */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void addPrivacyAuthRegistViewConfig(String key, AuthRegisterViewConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void userControlAuthPageCancel() {
    }

    /**
     * This does nothing in this stub, because no login page is ever opened; in the SDK it closes
     * the login page.
     */
    public void quitLoginPage() {
    }

    public void quitPrivacyPage() {
    }

    public void hideLoginLoading() {
    }
}
