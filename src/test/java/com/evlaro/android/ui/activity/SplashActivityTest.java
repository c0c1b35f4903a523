/*
 * Checks where the splash screen sends the user, using the files' own server rule for each test.
 * The private helper starts the splash, advances the main looper, and reads the screen it
 * launched. Each test first sets up the stored login state it needs, since the helper only reports
 * the outcome.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    /**
     * Builds and resumes a fresh SplashActivity, then returns the class name of the first activity
     * the application started. If nothing was started, next is null and the call throws, which
     * fails the test.
     */
    private String nextScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the main looper's clock forward one second so that any work the splash posts with
        // a delay up to that long runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensTheLoginHub() {
        assertEquals(LoginMainActivity.class.getName(), nextScreen());
    }

    @Test
    public void storedLoginWithACompanyOpensMain() throws Exception {
        // Stores a signed-in user who belongs to the named team before the splash reads the login
        // state.
        LoginSeed.signIn("13800000001", "abc12345", "测试团队");
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void storedLoginWithoutACompanyOpensWithoutCompany() throws Exception {
        // Same sign-in but with no team, so only the missing company decides the screen.
        LoginSeed.signIn("13800000002", "abc12345", null);
        assertEquals(WithoutCompanyActivity.class.getName(), nextScreen());
    }
}
