/*
 * Robolectric tests that sign in against the ServerRule server before each test and then drive the
 * personal screens through their view bindings. Navigation is checked by taking the next started
 * intent from the application shadow and building the target activity from that same intent. Each
 * new screen therefore sees the extras the previous one really set. Server-side effects are read
 * from server.db only after UiWait has polled the UI until the asynchronous work has shown its
 * result.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The personal page “我的”, opened from the avatar on a tab, and the personal information screen it opens, whose
 * avatar goes to the object store and then to the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPagesTest {
    /**
     * Passed to shadowOf so the started-activity queue of the whole application can be read,
     * whichever activity did the starting.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh server for each test; its baseUrl ends with a slash, which the endpoint setup and
     * the URL checks below rely on.
     */
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // The object-store endpoint is stored as baseUrl without its last character, the trailing
        // slash, so uploads go to the rule's server.
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        // Phone number, password and team name; the team name comes back in the day counter and
        // the company field asserted below.
        LoginSeed.signIn("13800000103", "abc12345", "资料团队");
    }

    @Test
    public void avatarOnMessageTabOpensPersonalPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MyViewPagerAdapter) main.mBinding.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.ll_head).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call returns the
        // next start, not this one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalPageActivity.class.getName(), next.getComponent().getClassName());

        PersonalPageActivity page = Robolectric.buildActivity(PersonalPageActivity.class, next).setup().get();
        assertEquals("13800000103", page.mBinding.tvUserName.getText().toString());
        assertEquals("修改密码", page.mBinding.tvPassword.getText().toString());
        // The day counter is filled asynchronously, so it is polled; contentEquals compares
        // against the CharSequence without converting it first.
        UiWait.until(() -> "今天是你在资料团队的第 1 天".contentEquals(page.mBinding.tvNoticeCountDay.getText()));

        page.mBinding.llSelfMessage.performClick();
        Intent self = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalSettingActivity.class.getName(), self.getComponent().getClassName());
        // The settings screen is told whose profile to show by the userId extra, which must be the
        // signed-in user's id.
        assertEquals(UserDataUtil.getPersonaInfoBean().getId(), self.getStringExtra("userId"));
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        String userId = UserDataUtil.getPersonaInfoBean().getId();
        // Built by hand with both extras, so this test reaches the settings screen without going
        // through the personal page.
        Intent intent = new Intent(app, PersonalSettingActivity.class).putExtra("userId", userId)
                .putExtra("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        PersonalSettingActivity screen = Robolectric.buildActivity(PersonalSettingActivity.class, intent).setup().get();
        // Waits for the profile to load and for the private ossTokenBean field, read by
        // reflection, to be set, so the upload below does not start before the token is there.
        UiWait.until(() -> "13800000103".contentEquals(screen.mBinding.tvPhoneNumber.getText()) && ReflectionHelpers.getField(screen, "ossTokenBean") != null);
        assertEquals("资料团队", screen.mBinding.tvCompanyName.getText().toString());

        // Camera and storage are granted up front so the picker can be started by the click.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(850); // PictureSelector ignores an open within 0.8 s of the last one
        screen.mBinding.llHead.performClick();
        // The picker is started for a result; its intent is needed to route the made-up result
        // back to this screen.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 PNG written to the cache dir gives the upload a real file to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // putIntentResult wraps the one-item list into a result intent in the shape the picker
        // returns its selection.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The toast is the signal that the upload and save have finished; the db checks below run
        // only after it.
        UiWait.until(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));

        String url = (String) server.db.get("user", userId).get("photo");
        // The saved photo URL must lie under the rule's oss/ path and keep the .png extension; the
        // URL is the assertion message, so a failure shows it.
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/") && url.endsWith(".png"));
        // The object key is what follows baseUrl plus oss/; for example a URL ending in oss/k.png
        // gives the key k.png, which must exist as an ossObject row.
        assertNotNull(server.db.get("ossObject", url.substring((server.baseUrl() + "oss/").length())));
    }
}
