/*
 * Takes the sign-in screens' verification steps from inside a test: typing the picture captcha
 * into the dialog the app shows, reading an SMS code from the StubServer's outbox, and playing
 * WeChat's side of an authorization into WXEntryActivity. Codes always come from the newest
 * matching row, so a step that asked again reads its latest code, and each helper waits with
 * UiWait until the app has produced what it needs.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.StubServer;

/**
 * The steps of the sign-in screens' code checks as a user takes them: the picture captcha shown in the app's
 * dialog, and the SMS code read from the server's outbox (where the SMS gateway stand-in puts it).
 */
final class CodeSteps {

    /**
     * Static helpers only; no instances.
     */
    private CodeSteps() {
    }

    /** Waits for the picture-code dialog, types the code drawn on it and confirms, which asks for the SMS. */
    static void answerPictureCode(StubServer server) throws InterruptedException {
        UiWait.until(() -> pictureDialog() != null);
        Dialog dialog = pictureDialog();
        List<Map<String, Object>> captchas = server.db.all("captcha");
        // The last captcha row, the newest, gives the code to type.
        String code = (String) captchas.get(captchas.size() - 1).get("code");
        ((EditText) dialog.findViewById(R.id.et_picture_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** Waits for the SMS of that purpose (1 register, 3 password, 4 login) to reach the mobile; answers its code. */
    static String smsCode(StubServer server, String mobile, String type) throws InterruptedException {
        // Polls until an unused SMS of that mobile and type exists, then looks it up again for its
        // code.
        UiWait.until(() -> lastSms(server, mobile, type) != null);
        return (String) lastSms(server, mobile, type).get("code");
    }

    /**
     * The WeChat app's part of a WeChat login, which this device lacks: the user allows the sign-in for that WeChat
     * account (the server's WeChat OAuth stand-in issues a code) and WeChat hands the code and the state the app
     * sent back to the app's WXEntryActivity.
     */
    static void wechatAuthorizes(StubServer server, String openId) throws Exception {
        List<Map<String, Object>> states = server.db.all("wxState");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The code comes from the server's authorize endpoint for this openId, and the state is
        // the id of the newest wxState row.
        resp.code = LoginSeed.stub("__stub/wechat/authorize", "openId", openId).getAsJsonObject("body").get("code").getAsString();
        resp.state = (String) states.get(states.size() - 1).get("id");
        // A fresh WXEntryActivity gets the response directly through onResp.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    private static Map<String, Object> lastSms(StubServer server, String mobile, String type) {
        // Holds the outbox's lock while walking it, so a writer locking the same list cannot
        // change it mid-scan.
        synchronized (server.db.outbox) {
            // Scans newest first and skips entries flagged used, so a consumed code is not
            // returned again; null when none matches.
            for (int i = server.db.outbox.size() - 1; i >= 0; i--) {
                Map<String, Object> sms = server.db.outbox.get(i);
                if (mobile.equals(sms.get("mobile")) && type.equals(sms.get("type")) && !Boolean.TRUE.equals(sms.get("used"))) {
                    return sms;
                }
            }
        }
        return null;
    }

    /** The picture-code dialog while it is shown, else null. */
    static Dialog pictureDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs can still be listed, so only a showing dialog with the
            // picture-code input counts.
            View input = dialog.isShowing() ? dialog.findViewById(R.id.et_picture_code) : null;
            if (input != null) {
                return dialog;
            }
        }
        return null;
    }
}
