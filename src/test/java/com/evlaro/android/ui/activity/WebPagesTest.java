/*
 * Tests the four single-purpose web screens against the local test server. Setup points the H5
 * base and the OSS endpoint at the server, then signs in. Each test builds one activity with
 * Robolectric and reads the last URL its WebView loaded. It then drives the screen through the
 * WebViewClient callbacks, its registered JavaScript bridge, or taps on its views. The checked
 * results are loaded URLs, toasts, the clipboard, started intents, view visibility and finishing.
 * The shared fetch helper proves the loaded addresses are actually served.
 */
package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.WebContentActivityTest.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.WebRewriteInterface;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/**
 * The plain web screens: the agreements (WebActivity), the contract pages with face checks
 * (WebContentFaceActivity), the page with the copy-link sheet (WebContentPlusActivity) and the outside-link
 * page with its own bridge (WebContentRewriteActivity), each loading its page from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        Constant.BASE_H5_URL = server.baseUrl() + "pxprod/";
        // The substring drops the last character, the trailing "/" of the base URL, so the
        // endpoint is stored without it.
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        LoginSeed.signIn("13800001903", "abc12345", "合同团队");
    }

    private static String loaded(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /**
     * The agreements open on the H5 site; a page handed over by the one-click login opens when it is a web
     * address and not otherwise; the page's FINISH_H5_VIEW closes the screen.
     */
    @Test
    public void agreementsLoadFromTheH5Site() throws Exception {
        WebActivity agreement = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class).putExtra("TAG", "user_agreement")).setup().get();
        // The agreement pages come from the server root, not from "pxprod/", and carry
        // isFromAndroid=true.
        assertEquals(server.baseUrl() + "protocol/userAgreement.html?isFromAndroid=true", loaded(agreement.mBinding.webView));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(fetch(loaded(agreement.mBinding.webView)).contains("protocol/userAgreement.html"));

        WebActivity privacy = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class).putExtra("TAG", "privacy_policy")).setup().get();
        assertEquals(server.baseUrl() + "protocol/privacyPolicy.html?isFromAndroid=true", loaded(privacy.mBinding.webView));

        // The title has its book-title brackets removed. The "javascript:" address is not a web
        // address, so nothing is loaded.
        WebActivity terms = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("name", "《认证服务条款》").putExtra("url", "javascript:alert(1)")).setup().get();
        assertNull(loaded(terms.mBinding.webView));
        assertEquals("认证服务条款", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());

        ((WebActivity.JsInterface) shadowOf(agreement.mBinding.webView).getJavascriptInterface("android")).htmlTransferAndroidView("FINISH_H5_VIEW");
        assertTrue(agreement.isFinishing());
    }

    /**
     * A contract page (as the approval notice opens it) loads below the H5 base with the login; the signing
     * service's face callback goes on to the face result page there; its answers and an Alipay face check
     * without Alipay are told to the user.
     */
    @Test
    public void contractPagesFollowTheH5Base() throws Exception {
        WebContentFaceActivity face = Robolectric.buildActivity(WebContentFaceActivity.class, new Intent(app, WebContentFaceActivity.class)
                .putExtra("TAG", "my_approval").putExtra("url", "webpage/mods/h5/page/contractReg/signIndex.html?id=c-1")).setup().get();
        WebView view = face.mBinding.webView;
        String url = loaded(view);
        // The page path is appended to the H5 base, then the login query follows the page's own
        // "id" parameter.
        assertTrue(url, url.startsWith(server.baseUrl() + "pxprod/webpage/mods/h5/page/contractReg/signIndex.html?id=c-1&clientToken="));
        assertEquals(UserDataUtil.getPersonaInfoBean().getId(), Uri.parse(url).getQueryParameter("fkUserId"));
        assertTrue(fetch(url).contains("id = c-1"));

        // Returning true means the activity handles the FACE_CALLBACK URL itself and loads the
        // face result page under the H5 base instead.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://sign.example/identity/person/authResult/FACE_CALLBACK?x=1"));
        assertTrue(loaded(view), loaded(view).startsWith(server.baseUrl() + "pxprod/webpage/mods/h5/page/contractReg/faceResult.html?&clientToken="));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "js://tsignRealBack?status=true&verifycode=9"));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?appId=1"));
        assertEquals("需使用支付宝的人脸认证，请下载并安装支付宝后重试！", ShadowToast.getTextOfLatestToast());

        ((WebContentFaceActivity.JavaScriptinterface) shadowOf(view).getJavascriptInterface("android")).htmlTransferAndroidView("FINISH_H5_VIEW");
        assertTrue(face.isFinishing());
    }

    /** The page's address is copied from the sheet or opened in the browser; a page that fails shows the error view. */
    @Test
    public void copyLinkPageSharesItsAddress() throws Exception {
        String page = server.baseUrl() + "pxprod/webpage/share/article.html";
        WebContentPlusActivity plus = Robolectric.buildActivity(WebContentPlusActivity.class, new Intent(app, WebContentPlusActivity.class).putExtra("url", page)).setup().get();
        assertEquals(page, loaded(plus.mBinding.webView));

        Views.tap(plus.mBinding.ivMore);
        // The sheet opened by the more button is the latest dialog. Its option is found by its
        // text inside the dialog's view tree.
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(page, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // tvJump opens the same page address in the system browser with ACTION_VIEW.
        plus.mBinding.tvJump.performClick();
        Intent browser = shadowOf(plus).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(page, browser.getDataString());

        // A minimal main-frame GET request for the page, as a failed page load would report it.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(page);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        // The error is passed straight to the activity's WebViewClient, because Robolectric's
        // WebView never loads anything itself.
        shadowOf(plus.mBinding.webView).getWebViewClient().onReceivedError(plus.mBinding.webView, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // On the error, the WebView is hidden and the error layout is shown in its place.
        assertEquals(View.GONE, plus.mBinding.webView.getVisibility());
        assertEquals(View.VISIBLE, plus.mBinding.llError.getVisibility());
    }

    /**
     * The outside-link page loads its address, gets an upload token, answers the permissions to the page when
     * it has loaded, and its bridge (JSBridge) dials and closes.
     */
    @Test
    public void outsideLinkPageWithItsBridge() throws Exception {
        String page = server.baseUrl() + "pxprod/webpage/outside/form.html";
        WebContentRewriteActivity rewrite = Robolectric.buildActivity(WebContentRewriteActivity.class, new Intent(app, WebContentRewriteActivity.class).putExtra("url", page)).setup().get();
        WebView view = rewrite.mBinding.webView;
        assertEquals(page, loaded(view));
        // An ossToken row on the server shows that the screen requested an upload token after it
        // opened.
        UiWait.until(() -> !server.db.all("ossToken").isEmpty());
        // onPageFinished is called by hand, and the screen answers by calling the page's
        // getJurisdiction with an empty argument.
        shadowOf(view).getWebViewClient().onPageFinished(view, page);
        assertEquals("javascript:getJurisdiction('')", loaded(view));

        // This screen registers its bridge as "JSBridge", not "android", and its methods take an
        // operation name plus a JSON string.
        WebRewriteInterface bridge = (WebRewriteInterface) shadowOf(view).getJavascriptInterface("JSBridge");
        // The number is read from the JSON's phoneNumber field and dialled as a tel: URI.
        bridge.bridgeAndroidMethod("CALL_PHONE", "{\"phoneNumber\":\"02087654321\"}");
        Intent dial = shadowOf(rewrite).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02087654321", dial.getDataString());
        bridge.bridgeAndroidMethod("FINISH_H5_VIEW", "");
        assertTrue(rewrite.isFinishing());
    }
}
