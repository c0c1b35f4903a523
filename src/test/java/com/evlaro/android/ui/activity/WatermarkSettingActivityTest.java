/*
 * Tests the company watermark settings, opened from the organization manager against
 * CompanyCertificationTest's StubServer. The static base URL is restored afterwards, as in the
 * other StubServer tests. The contact watermark is switched on, and the chat watermark style is
 * changed through a wheel in a dialog. Because the wheel scrolls frame by frame, the test turns it
 * with a key event and steps its scroll by hand. Saving then writes the four values checked in the
 * server's "watermark" row.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.contrarywind.view.WheelView;
import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.StubServer;

/**
 * The company's security watermark: where it shows and in which style.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkSettingActivityTest {
    private final String baseUrl = Constant.BASE_URL;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = CompanyCertificationTest.startServer();
        LoginSeed.signIn("13800000081", "abc12345", "水印团队");
    }

    @After
    public void stopServer() {
        server.stop();
        Constant.BASE_URL = baseUrl;
    }

    @Test
    public void switchOnAndChooseStyleThenSave() throws Exception {
        OrganizationManagerActivity manager = OrganizationManagerActivityTest.open();
        manager.mBinding.llWaterMark.performClick();
        WatermarkSettingActivity screen = Robolectric.buildActivity(WatermarkSettingActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // The screen's initial chat style is loaded from the server, so the test waits for it
        // before changing anything.
        UiWait.until(() -> "个人水印".contentEquals(screen.mBinding.tvChatWatermarkDesc.getText()));
        assertTrue(!screen.mBinding.ibContactWatermark.isSelected());

        Views.tap(screen.mBinding.ibContactWatermark);
        screen.mBinding.llChatWatermark.performClick();
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelview);
        // Idling lets the dialog's wheel lay out before its visible text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the current item, the personal style, is reported as shown before the wheel moves.
        assertEquals("[个人水印]", Views.texts(wheel).toString());
        // a turn of the wheel by one item: the key starts its scroll, which moves on each frame
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // At most 20 frames of 50 ms, one second in all. Each frame advances the clock and the
        // wheel's scroll, and the loop stops as soon as the description changes.
        for (int frame = 0; frame < 20 && !"企业水印".contentEquals(screen.mBinding.tvChatWatermarkDesc.getText()); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.computeScroll();
        }
        assertEquals("企业水印", screen.mBinding.tvChatWatermarkDesc.getText().toString());
        screen.mBinding.tvSave.performClick();
        // The screen finishes after a successful save, so isFinishing marks the end of the save
        // request.
        UiWait.until(screen::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> watermark = server.db.get("watermark", OrgSeed.companyId());
        // The server row reflects the contact switch turned on and the changed chat style. The
        // values are asserted as the server stored them.
        assertEquals(1, watermark.get("addressBookWatermarkStatus"));
        assertEquals(1, watermark.get("addressBookWatermark"));
        assertEquals(0, watermark.get("chatWatermarkStatus"));
        assertEquals(2, watermark.get("chatWatermark"));
    }
}
