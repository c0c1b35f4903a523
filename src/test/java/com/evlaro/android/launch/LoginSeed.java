/*
 * Replays the app's own login flow against the server from inside the sandbox. signIn tries a
 * password login and registers the mobile when that is refused. It does an SMS login when the
 * device is not trusted, stores the login, may then create and approve a team, and finally loads
 * persona and company into UserDataUtil. Captcha and SMS codes are read back from the server's
 * __stub routes, so no phone is involved. The raw HTTP helpers below reach the same server without
 * Retrofit and are also used by ImPeer and OrgSeed.
 */
package com.evlaro.android.launch;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Signs a user in at the replacement server (registering the mobile first if the server does not
 * know it, and creating a team when asked and the user has none) through the app's own API, then
 * stores the login the way the login screens do. Runs inside the Robolectric sandbox, with
 * Constant.BASE_URL pointing at the server.
 */
public final class LoginSeed {

    private LoginSeed() {
    }

    /**
     * @param team name of the team to create when the user has none; null or empty: no team
     */
    public static void signIn(String mobile, String password, String team) throws Exception {
        Context context = MyApplication.getContext();
        // Encoded once; the same string is used for registering and for every later login.
        String encoded = CommonUtil.getBase64Password(password, 4);
        LoginSuccessBean login = login(mobile, encoded, context);
        // A null result means the server refused the password login. The mobile is then registered
        // with an SMS code of type 1, and the login is tried once more.
        if (login == null) {
            HashMap<String, String> register = new HashMap<>();
            register.put("mobile", mobile);
            register.put("password", encoded);
            register.put("code", smsCode(mobile, "1"));
            register.put("registrationId", mobile);
            register.put("type", "1");
            check(api().register(register).blockingFirst());
            login = login(mobile, encoded, context);
        }
        // A null trustDevice counts as untrusted. The SMS login with a type 4 code answers the
        // login bean that replaces the password one.
        if (!Boolean.TRUE.equals(login.getTrustDevice())) {
            HashMap<String, String> sms = new HashMap<>();
            sms.put("mobile", mobile);
            sms.put("code", smsCode(mobile, "4"));
            sms.put("deviceCode", DeviceIdUtils.getDeviceId(context));
            login = check(api().securityLogin(sms).blockingFirst()).getBody();
        }
        store(mobile, login);
        // userInfo needs the token stored just above, so store must come first. A team is only
        // created when the user has no company yet, so signing the same user in again makes no
        // second team.
        if (team != null && !team.isEmpty() && userInfo().getCompany() == null) {
            HashMap<String, String> apply = new HashMap<>();
            apply.put("companyName", team);
            apply.put("industry", "IT");
            apply.put("staffsize", "1-20");
            apply.put("area", "深圳");
            check(api().preSaveNewTeam(TokenManager.addTokens(apply)).blockingFirst());
            // The server approves the pending team on this stub call, after which the login is
            // fetched and stored again.
            stub("__stub/team/approve", "mobile", mobile);
            store(mobile, login(mobile, encoded, context));
        }
        // Fetched again because the team step may have changed the user's company.
        PersonaInfoBean persona = userInfo();
        UserDataUtil.setPersonaInfoBean(persona);
        if (persona.getCompany() != null) {
            HashMap<String, String> company = new HashMap<>();
            company.put("companyId", persona.getCompany().getId());
            company.put("userId", persona.getId());
            CompanyMessageBean companyMessageBean = check(api().getCompanyMessage(TokenManager.addTokens(company)).blockingFirst()).getBody();
            UserDataUtil.setCompanyMessageBean(companyMessageBean);
        }
        // Persists the session as the login screens do, with a flag for whether the user belongs
        // to a company.
        UserDataUtil.saveUserData(UserDataUtil.getPXLoginData());
        UserDataUtil.saveCompanyData(persona.getCompany() != null);
        SPLoginUtils.putOtherMessage(context, "agreeDeclare", true);
    }

    /**
     * As signIn, then gives the user the name (as the profile screen saves it) and signs in again, so the stored
     * login and persona carry it. name null: signIn alone.
     */
    public static void signIn(String mobile, String password, String team, String name) throws Exception {
        // updateUserInfo sends the client token that the first pass just stored. The second pass,
        // with team null, refreshes the stored login and persona so they carry the name.
        signIn(mobile, password, team);
        if (name != null) {
            succeeded("app/user/updateUserInfo", postForm(Constant.BASE_URL + "app/user/updateUserInfo",
                    "clientToken", SPUtils.getInstance().getString("key_client_token", ""), "name", name));
            signIn(mobile, password, null);
        }
    }

    private static LoginSuccessBean login(String mobile, String encoded, Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", mobile);
        map.put("password", encoded);
        map.put("deviceCode", DeviceIdUtils.getDeviceId(context));
        map.put("doubleFactor", "1");
        map.put("encryption", "1");
        BaseBean<LoginSuccessBean> reply = api().login(map).blockingFirst();
        return reply.isSuccess() ? reply.getBody() : null;
    }

    /**
     * As LoginActivity after a trusted login: the account, the session token and key, the login bean.
     */
    private static void store(String mobile, LoginSuccessBean login) {
        SPUtils.getInstance().putString("key_account", mobile);
        SPUtils.getInstance().putString("key_client_token", login.getClientToken());
        SPUtils.getInstance().putString("key_private_key", login.getNakupanda());
        UserDataUtil.setPXLoginData(login);
    }

    private static PersonaInfoBean userInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Reads the user id from the login data set by store, so this must run after store.
        map.put("userId", UserDataUtil.getPXLoginData().getUser().getId());
        return check(api().getUserInfo(TokenManager.addTokens(map)).blockingFirst()).getBody();
    }

    /**
     * Asks for an SMS code as the register and login screens do and reads it from the server's outbox.
     */
    private static String smsCode(String mobile, String type) throws Exception {
        // The image captcha is fetched first because the SMS request carries its key and code.
        // Both codes are read from stub routes.
        String imageKey = check(api().getPictureCode(new HashMap<>()).blockingFirst()).getBody().getImageKey();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        map.put("imageKey", imageKey);
        map.put("imageVerifiCode", stub("__stub/captcha", "imageKey", imageKey).getAsJsonObject("body").get("code").getAsString());
        check(api().getSMSCode(map).blockingFirst());
        return stub("__stub/outbox", "mobile", mobile, "type", type).getAsJsonObject("body").get("code").getAsString();
    }

    private static ApiService api() {
        return RetrofitUtil.getService(ApiService.class);
    }

    /**
     * Guard for Retrofit replies. It returns the reply unchanged so calls can chain getBody, and
     * throws with the server's message on refusal.
     */
    private static <T extends BaseBean<?>> T check(T reply) {
        if (!reply.isSuccess()) {
            throw new IllegalStateException("server refused: " + reply.getMsg());
        }
        return reply;
    }

    /**
     * A form POST to one of the server's own __stub routes (at the server root, beside pxprod/).
     */
    public static JsonObject stub(String path, String... kv) throws Exception {
        return succeeded(path, postForm(root() + path, kv));
    }

    /**
     * A JSON POST to one of the server's own __stub routes (at the server root, beside pxprod/).
     */
    public static JsonObject stubJson(String path, String json) throws Exception {
        return succeeded(path, postJson(root() + path, json));
    }

    /**
     * A form POST (the values URL-encoded) to the url; answers the server's JSON reply, refusal or not.
     */
    public static JsonObject postForm(String url, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // The arguments are key, value pairs. Only values are URL-encoded, and an odd trailing key
        // is ignored: ("a","x y","b","1") gives a=x+y&b=1.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return send(url, "application/x-www-form-urlencoded", body.toString());
    }

    /**
     * A JSON POST to the url; answers the server's JSON reply, refusal or not.
     */
    public static JsonObject postJson(String url, String json) throws Exception {
        return send(url, "application/json;charset=UTF-8", json);
    }

    /**
     * The reply, if the server did what was asked (success); else fails with what and the reply.
     */
    public static JsonObject succeeded(String what, JsonObject reply) {
        // Expects a boolean success field in every reply. The exception text carries the whole
        // reply.
        if (!reply.get("success").getAsBoolean()) {
            throw new IllegalStateException(what + ": " + reply);
        }
        return reply;
    }

    private static String root() {
        return Constant.BASE_URL.substring(0, Constant.BASE_URL.indexOf("pxprod/"));
    }

    private static JsonObject send(String url, String type, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        // Closing the output stream ends the request body before the status is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 throws before the body is read, so only HTTP 200 replies are
        // parsed.
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException(url + ": " + connection.getResponseCode());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream; the loop stops on any count that is not positive.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // The reply must be a JSON object; an array or a scalar makes getAsJsonObject throw.
        return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
