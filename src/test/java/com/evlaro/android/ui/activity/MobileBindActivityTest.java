/*
 * Covers the bind screen that follows a login through an account no user has bound yet.
 * bindScreenAfterWechatLogin reaches that screen through the login hub and builds it from the
 * intent the hub started. Each test then enters a mobile and runs the code steps, picture code
 * first, then SMS code. The server's user table shows whether the openId got bound.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MobileBindActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    /** A WeChat login of a WeChat account that no user has bound yet: the server answers 1001, the hub opens the bind screen. */
    private MobileBindActivity bindScreenAfterWechatLogin(String openId) throws Exception {
        LoginMainActivity hub = LoginMainActivityTest.openHub();
        // The privacy prompt is accepted first, before the login button is tapped.
        LoginMainActivityTest.answerPrivacy("同意");
        Views.tap(hub.mBinding.ivLoginWechat);
        // The hub's wechatState field is read by reflection. The wait holds while it equals "", so
        // the authorization below comes after the hub has started the login.
        UiWait.until(() -> !"".equals(ReflectionHelpers.getField(hub, "wechatState")));
        // The stub server authorizes the given openId, and the hub's login answer then comes back
        // with the bind prompt.
        CodeSteps.wechatAuthorizes(server, openId);
        UiWait.until(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        Intent bind = shadowOf(hub).getNextStartedActivity();
        assertEquals(MobileBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(openId, bind.getStringExtra("openId"));
        return Robolectric.buildActivity(MobileBindActivity.class, bind).setup().get();
    }

    @Test
    public void bindingARegisteredMobileSignsInAndOpensMain() throws Exception {
        MobileBindActivity bind = bindScreenAfterWechatLogin("wx-41");
        // Seeding through a sign-in registers this mobile. Logging out right after makes the
        // binding run with no session, as after a first login.
        LoginSeed.signIn("13800000041", "abc12345", "测试团队");
        LoginUtil.loginOut();
        bind.mBinding.etPhoneNumber.setText("13800000041");
        // Asking for the SMS code brings up the picture code first, so the picture code is
        // answered before the SMS code is read from the server.
        bind.mBinding.tvMessageCode.performClick();
        CodeSteps.answerPictureCode(server);
        bind.mBinding.etSmsCode.setText(CodeSteps.smsCode(server, "13800000041", "4"));
        bind.mBinding.checkbox.performClick();
        bind.mBinding.btSure.performClick();
        UiWait.until(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> user = server.db.first("user", u -> "13800000041".equals(u.get("mobile")));
        // The registered user's row now carries the openId given at login.
        assertEquals("wx-41", user.get("wxOpenId"));
    }

    @Test
    public void anUnregisteredMobileCannotBeBound() throws Exception {
        MobileBindActivity bind = bindScreenAfterWechatLogin("wx-42");
        // A seven-digit number is refused on the client with a toast, before any code is
        // requested.
        bind.mBinding.etPhoneNumber.setText("1380000");
        bind.mBinding.tvMessageCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        bind.mBinding.etPhoneNumber.setText("13800000042");
        bind.mBinding.tvMessageCode.performClick();
        CodeSteps.answerPictureCode(server);
        UiWait.until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // No user row carries the openId, so the failed attempt bound nothing.
        assertNull(server.db.first("user", u -> "wx-42".equals(u.get("wxOpenId"))));
    }
}
