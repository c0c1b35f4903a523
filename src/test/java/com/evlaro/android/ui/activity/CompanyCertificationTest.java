/*
 * Drives company certification through CompanyAuthenticationOneActivity and
 * CompanyAuthenticationTwoActivity against a StubServer started per test, then steers the review
 * through the server's stub endpoints and checks the result and failed screens. startServer,
 * pickPhoto and submitCertification are package-level statics other tests can call: startServer
 * points BASE_URL and the OSS endpoint at a fresh server, pickPhoto answers a screen's
 * PictureSelector request with a generated PNG and waits for its upload, and submitCertification
 * posts a complete second step through the app's own model. BASE_URL is static, so stopServer
 * restores the value captured when the test instance was made.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.mvp.model.AuthenticationNextModel;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.StubServer;

/**
 * Company certification: the two steps with their photo uploads and SMS code, and the review outcome
 * the back office decides (result screen, failed screen).
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyCertificationTest {
    /**
     * The legal representative's mobile, used for both the SMS request and the certification so
     * the code read from the outbox matches.
     */
    static final String LEGAL_MOBILE = "13900000077";
    /**
     * Captured at construction, before signIn replaces it, so stopServer can put it back.
     */
    private final String baseUrl = Constant.BASE_URL;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // The server must run and BASE_URL be set before sign-in, which talks to it.
        server = startServer();
        LoginSeed.signIn("13800000031", "abc12345", "认证团队");
    }

    @After
    public void stopServer() {
        server.stop();
        Constant.BASE_URL = baseUrl;
    }

    /** A server the app (and its OSS uploads, as the start command sets it) is pointed at. */
    static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        // Port 0 lets the server take any free port, which baseUrl() then reflects.
        server.start(0);
        Constant.BASE_URL = server.baseUrl() + "pxprod/";
        // The endpoint is the server base URL with only its last character, the trailing slash,
        // dropped.
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        return server;
    }

    /**
     * Waits until the screen holds its OSS token, taps the view that opens PictureSelector and hands the screen
     * one picked photo the way PictureSelector's result arrives.
     */
    static void pickPhoto(Activity screen, View trigger) throws Exception {
        // getDeclaredField looks only at the screen's own class, so ossTokenBean must be declared
        // there, not inherited.
        Field token = screen.getClass().getDeclaredField("ossTokenBean");
        token.setAccessible(true);
        // The upload needs the token, so the photo is handed over only after the screen has
        // fetched it.
        UiWait.until(() -> {
            try {
                return token.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        Thread.sleep(850); // PictureSelector ignores an open within 0.8 s of the last one
        trigger.performClick();
        ShadowActivity.IntentForResult started;
        // Skips entries whose requestCode is -1 and stops at the first real for-result start, the
        // gallery.
        do {
            started = shadowOf(screen).getNextStartedActivityForResult();
        } while (started.requestCode == -1); // plain starts are listed here too
        Intent gallery = started.intent;
        // A nanoTime name keeps repeated picks in one test from sharing a file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG is all the upload needs as a photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // putIntentResult builds the data intent PictureSelector returns, holding this one
        // LocalMedia.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        UiWait.until(() -> "图片上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast so the next wait for the same success text is not met by this one.
        ShadowToast.reset();
    }

    /** What the second step sends, through the app's own model: a certification waiting for review. */
    static void submitCertification() throws Exception {
        AuthenticationNextModel model = new AuthenticationNextModel();
        HashMap<String, String> sms = new HashMap<>();
        sms.put("mobile", LEGAL_MOBILE);
        // blockingFirst waits for the SMS request to finish, so the code is in the outbox before
        // smsCode reads it.
        model.getSMSCode(TokenManager.addTokens(sms)).blockingFirst();
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        map.put("enterpriseCode", "91440300MA5XXXXX1");
        map.put("address", "深圳市南山区科技园");
        map.put("corporationName", "张三");
        map.put("corporationIdcard", "440301199001011234");
        map.put("corporationMobile", LEGAL_MOBILE);
        map.put("verifyCode", smsCode());
        // Throws unless the server accepts the commit, so a caller never goes on without a stored
        // certification.
        if (!model.commitMessage(TokenManager.addTokens(map)).blockingFirst().isSuccess()) throw new IllegalStateException();
    }

    private static String smsCode() throws Exception {
        // Reads the cert-type SMS code for LEGAL_MOBILE from the stub outbox endpoint.
        return LoginSeed.stub("__stub/outbox", "mobile", LEGAL_MOBILE, "type", "cert").getAsJsonObject("body").get("code").getAsString();
    }

    private static boolean stored(StubServer server, String url) {
        // The object key is the text after "/oss/", e.g. a URL ending "/oss/qiniu/a.png" gives
        // "qiniu/a.png"; a null URL counts as not stored.
        return url != null && server.db.get("ossObject", url.substring(url.indexOf("/oss/") + "/oss/".length())) != null;
    }

    @Test
    public void certifyInTwoStepsThenApproved() throws Exception {
        CompanyAuthenticationOneActivity one = Robolectric.buildActivity(CompanyAuthenticationOneActivity.class).setup().get();
        // The company name shown comes from the signed-in team, which shows the screen has loaded.
        UiWait.until(() -> "认证团队".contentEquals(one.mBinding.tvCompanyName.getText()));
        one.mBinding.etCompanyAddress.setText("深圳市南山区科技园");
        one.mBinding.etCompanyCode.setText("91440300MA5XXXXX1");
        pickPhoto(one, one.mBinding.ivImage);
        // Step one, now complete, starts step two.
        one.mBinding.tvCommit.performClick();

        Intent next = shadowOf(one).getNextStartedActivity();
        CompanyAuthenticationTwoActivity two = Robolectric.buildActivity(CompanyAuthenticationTwoActivity.class, next).setup().get();
        two.mBinding.etPersonName.setText("张三");
        two.mBinding.etCardNumber.setText("440301199001011234");
        two.mBinding.etPersonMobile.setText(LEGAL_MOBILE);
        // The code button sends the SMS to the mobile in the field, so the mobile must be typed
        // first.
        two.mBinding.tvSmsCode.performClick();
        UiWait.until(() -> "短信已发送，请注意查看".equals(ShadowToast.getTextOfLatestToast()));
        two.mBinding.etSmsCode.setText(smsCode());
        pickPhoto(two, two.mBinding.ivImage);
        two.mBinding.tvCommit.performClick();
        UiWait.until(() -> "企业认证申请成功,请静待审核结果".equals(ShadowToast.getTextOfLatestToast()));
        // Success finishes both steps.
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());

        String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        Map<String, Object> cert = server.db.get("certificate", companyId);
        // corporationStatus "1" is the state of a submitted certification awaiting review.
        assertEquals("1", cert.get("corporationStatus"));
        assertEquals("深圳市南山区科技园", cert.get("address"));
        assertEquals("张三", cert.get("corporationName"));
        assertTrue(stored(server, (String) cert.get("businessLicensePic")));
        assertTrue(stored(server, (String) cert.get("corporationHoldIdcardPic")));

        // Approves through the stub, then opens the result screen with authenticationResult 2 and
        // waits for the approved text naming the company.
        LoginSeed.stub("__stub/cert/approve", "companyId", companyId);
        CompanyAuthenticationResultActivity result = Robolectric.buildActivity(CompanyAuthenticationResultActivity.class,
                new Intent().putExtra("authenticationResult", 2)).setup().get();
        UiWait.until(() -> "“认证团队”已通过审核".contentEquals(result.mBinding.tvResultSuccess2.getText()));
    }

    @Test
    public void stepsRefuseMissingFieldsAndAWrongCode() throws Exception {
        CompanyAuthenticationOneActivity one = Robolectric.buildActivity(CompanyAuthenticationOneActivity.class).setup().get();
        // Fields are checked in order: the address first, then the licence photo.
        one.mBinding.tvCommit.performClick();
        assertEquals("公司地址不能为空", ShadowToast.getTextOfLatestToast());
        one.mBinding.etCompanyAddress.setText("深圳市南山区科技园");
        one.mBinding.etCompanyCode.setText("91440300MA5XXXXX1");
        one.mBinding.tvCommit.performClick();
        assertEquals("企业工商营业执照不能为空", ShadowToast.getTextOfLatestToast());
        pickPhoto(one, one.mBinding.ivImage);
        one.mBinding.tvCommit.performClick();

        CompanyAuthenticationTwoActivity two = Robolectric.buildActivity(CompanyAuthenticationTwoActivity.class,
                shadowOf(one).getNextStartedActivity()).setup().get();
        // A seven-digit mobile is refused before any SMS request.
        two.mBinding.etPersonMobile.setText("1390000");
        two.mBinding.tvSmsCode.performClick();
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        two.mBinding.etPersonName.setText("张三");
        two.mBinding.etCardNumber.setText("440301199001011234");
        two.mBinding.etPersonMobile.setText(LEGAL_MOBILE);
        // A code never sent is rejected by the server, leaving step two open and no certificate
        // stored.
        two.mBinding.etSmsCode.setText("000000");
        pickPhoto(two, two.mBinding.ivImage);
        two.mBinding.tvCommit.performClick();
        UiWait.until(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!two.isFinishing());
        assertEquals(null, server.db.get("certificate", UserDataUtil.getPersonaInfoBean().getCompany().getId()));
    }

    @Test
    public void rejectedCertificationOpensFailedScreen() throws Exception {
        submitCertification();
        // Rejects with a reason; the result screen then finishes itself and starts the failed
        // screen.
        LoginSeed.stub("__stub/cert/reject", "companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId(), "reason", "执照模糊");
        CompanyAuthenticationResultActivity result = Robolectric.buildActivity(CompanyAuthenticationResultActivity.class,
                new Intent().putExtra("authenticationResult", 2)).setup().get();
        UiWait.until(result::isFinishing);
        Intent failed = shadowOf(result).getNextStartedActivity();
        assertEquals(AuthenticationFailedActivity.class.getName(), failed.getComponent().getClassName());

        AuthenticationFailedActivity screen = Robolectric.buildActivity(AuthenticationFailedActivity.class, failed).setup().get();
        // The failed screen's next button starts certification again at step one.
        screen.mBinding.btnNext.performClick();
        Intent retry = shadowOf(screen).getNextStartedActivity();
        assertNotNull(retry);
        assertEquals(CompanyAuthenticationOneActivity.class.getName(), retry.getComponent().getClassName());
    }
}
