/*
 * Tests the change-password form against a stub server. After sign-in, the test keeps the server's
 * user row to watch the stored password and opens the form. submit fills the three fields and taps
 * commit. A successful change, and an expired session, both end signed out on LoginMainActivity; a
 * refused change leaves the password and the screen unchanged.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.LoginUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AlterPasswordActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    /**
     * The server's own row map, so updates the server makes to it are visible in later assertions.
     */
    private Map<String, Object> user;
    private AlterPasswordActivity alter;

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000081", "abc12345", "测试团队");
        user = server.db.first("user", u -> "13800000081".equals(u.get("mobile")));
        alter = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
    }

    private void submit(String old, String password, String again) {
        alter.mBinding.etPasswordOld.setText(old);
        alter.mBinding.etPasswordNew.setText(password);
        alter.mBinding.etPasswordAgain.setText(again);
        alter.mBinding.tvCommit.performClick();
    }

    @Test
    public void changingThePasswordForcesANewLogin() throws Exception {
        assertEquals("13800000081", alter.mBinding.tvAccount.getText().toString());
        submit("abc12345", "new12345", "new12345");
        UiWait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("密码修改成功，请使用新密码重新登录", ShadowToast.getTextOfLatestToast());
        // The expected password is computed with the same CommonUtil.getBase64Password call, so
        // only an equal stored value passes.
        assertEquals(CommonUtil.getBase64Password("new12345", 4), user.get("password"));
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void aMismatchOrAWrongOldPasswordChangesNothing() throws Exception {
        // A mismatch between the two new passwords is refused without waiting, so the toast is
        // read at once.
        submit("abc12345", "new12345", "new12346");
        assertEquals("两次新密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        submit("abc99999", "new12345", "new12345");
        // A wrong old password is refused only after the server answers, so the test waits for the
        // toast.
        UiWait.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(CommonUtil.getBase64Password("abc12345", 4), user.get("password"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anExpiredSessionLogsOutToTheHub() throws Exception {
        // Clearing the server's sessions makes the signed-in token invalid, so the request fails
        // as an expired login.
        server.db.sessions.clear();
        submit("abc12345", "new12345", "new12345");
        UiWait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin());
        assertEquals(CommonUtil.getBase64Password("abc12345", 4), user.get("password"));
    }
}
