/*
 * Saves and loads the logged-in user's data in two preference stores. SPLoginUtils holds the login
 * flag, token and a Gson copy of the login response. SPUtils holds FastJson copies of the login
 * data, company and persona info. Each getter reads and deserializes on every call, so values are
 * never cached.
 */
package com.evlaro.android.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;

public class UserDataUtil {
    private static final String TAG = "UserDataUtil";
    /**
     * Writes isLogin, token and loginJson. getToken and getLoginBean read back those last two
     * keys.
     */
    public static void saveUserData(LoginSuccessBean userLoginSuccessBean) {
        String token = userLoginSuccessBean.getClientToken();
        SPLoginUtils.put(MyApplication.getContext(), "isLogin", true);
        SPLoginUtils.put(MyApplication.getContext(), "token", token);
        String json = new Gson().toJson(userLoginSuccessBean);
        SPLoginUtils.put(MyApplication.getContext(), "loginJson", json);
        LogUtils.e(TAG, "loginJson saved");
    }

    public static void saveCompanyData(boolean hasCompany) {
        SPLoginUtils.put(MyApplication.getContext(), "hasCompany", hasCompany);
    }

    // 保存用户登录信息
    public static void setPXLoginData(LoginSuccessBean userLoginSuccessBean) {
        // Null is stored as "", which the getter treats as no login data and returns null.
        if (userLoginSuccessBean == null) {
            SPUtils.getInstance().putString("key_login_success_bean", "");
        } else {
            SPUtils.getInstance().putString("key_login_success_bean", JsonUtils.objectToJsonForFastJson(userLoginSuccessBean));
        }
    }

    // 获取用户登录信息
    public static LoginSuccessBean getPXLoginData() {
        String loginData = SPUtils.getInstance().getString("key_login_success_bean", "");
        if (TextUtils.isEmpty(loginData)) {
            return null;
        }
        // The result is rebuilt from JSON on each call, so changes made to the returned object are
        // not saved unless it is passed back to setPXLoginData.
        return JsonUtils.jsonToObjectForFastJson(loginData, LoginSuccessBean.class);
    }

    // 保存公司信息
    public static void setCompanyMessageBean(CompanyMessageBean companyMessageBean) {
        if (companyMessageBean == null) {
            // The null case stores the FastJson form of an empty string, not "" itself.
            SPUtils.getInstance().putString("key_company_message", JsonUtils.objectToJsonForFastJson(""));
        } else {
            SPUtils.getInstance().putString("key_company_message", JsonUtils.objectToJsonForFastJson(companyMessageBean));
        }
    }

    // 获取公司信息
    public static CompanyMessageBean getCompanyMessageBean() {
        String companyData = SPUtils.getInstance().getString("key_company_message", "");
        if (TextUtils.isEmpty(companyData)) {
            return null;
        }
        return JsonUtils.jsonToObjectForFastJson(companyData, CompanyMessageBean.class);
    }

    // 保存个人信息
    public static void setPersonaInfoBean(PersonaInfoBean personaInfoBean) {
        // Storing "" on null makes getPersonaInfoBean return null, which the token helpers treat
        // as "not logged in".
        if (personaInfoBean == null) {
            SPUtils.getInstance().putString("key_person_info", "");
        } else {
            SPUtils.getInstance().putString("key_person_info", JsonUtils.objectToJsonForFastJson(personaInfoBean));
        }
    }

    // 获取个人信息
    public static PersonaInfoBean getPersonaInfoBean() {
        String personaInfoData = SPUtils.getInstance().getString("key_person_info", "");
        if (TextUtils.isEmpty(personaInfoData)) {
            return null;
        }
        return JsonUtils.jsonToObjectForFastJson(personaInfoData, PersonaInfoBean.class);
    }

    // 获取userId
    public static String getUserId() {
        // Returns "" rather than null when no persona info is saved, but passes on whatever getId
        // returns otherwise.
        PersonaInfoBean personaInfoBean = getPersonaInfoBean();
        if (personaInfoBean == null) {
            return "";
        } else {
            return personaInfoBean.getId();
        }
    }

    /**
     * 获取手机号
     */
    public static String getMobile() {
        // Cast to String; the default "" is returned when the key is absent.
        return (String) SPLoginUtils.get(MyApplication.getContext(), "mobile", "");
    }

    /**
     * 获取App登录Token
     */
    public static String getToken() {
        return (String) SPLoginUtils.get(MyApplication.getContext(), "token", "");

    }

    /**
     * 获取handUrl
     */
    public static String getHandUrl() {
        return (String) SPLoginUtils.get(MyApplication.getContext(), "handUrl", "");

    }

    /**
     * 获取登录返回对象
     */
    public static LoginSuccessBean getLoginBean() {
        String json = (String) SPLoginUtils.get(MyApplication.getContext(), "loginJson", "");
        // Uses Gson here, while the SPUtils-backed getters use FastJson.
        return new Gson().fromJson(json, LoginSuccessBean.class);
    }

}
