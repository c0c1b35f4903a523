/*
 * Drives the face flow's screens one at a time under Robolectric. Each screen is built from the
 * intent the previous one recorded, and results are handed back by hand with receiveResult,
 * because Robolectric only records started activities. ShadowImageCapture returns the JPEG written
 * in signIn, so the server's upload and comparison work on a real file.
 * FaceCaptureEntryRouter.preferredMode is static: each test sets manual or auto capture, and
 * stopServer puts it back to auto.
 */
package com.evlaro.android.ui.activity.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.activity.PersonalPageActivity;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Db;

/**
 * Face recognition: enrolling from the personal page through the consent, the guide and the capture to the result
 * screen; a clock-in comparison that passes only with an enrolled face; the result screen's limit state; the
 * auto-capture that sees no face. The camera hands the screen the picture the test puts before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowImageCapture.class)
public class FaceFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();
    private String userId;

    @Before
    public void signIn() throws Exception {
        // Points the object-store client at the test server, with the last character of baseUrl
        // cut off; the URL checks below append "oss/" directly to baseUrl.
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        LoginSeed.signIn("13800000182", "abc12345", "考勤团队");
        userId = UserDataUtil.getPersonaInfoBean().getId();
        // The camera permission is granted up front, so the capture screens go straight to
        // starting the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A 480×640 JPEG with a filled oval; it is the picture the shadowed capture hands to the
        // screens.
        BufferedImage face = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        face.getGraphics().setColor(new Color(200, 170, 150));
        face.getGraphics().fillOval(90, 120, 300, 400);
        ShadowImageCapture.picture = File.createTempFile("face", ".jpg");
        ImageIO.write(face, "jpg", ShadowImageCapture.picture);
    }

    @After
    public void stopServer() {
        // preferredMode is static and outlives the test, so it is reset to auto here, and the
        // temporary picture is deleted.
        FaceCaptureEntryRouter.preferredMode = FaceFlowConstants.CAPTURE_MODE_AUTO;
        ShadowImageCapture.picture.delete();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The guide as the app opens it; its button opens the capture screen the router picks. */
    private ShadowActivity.IntentForResult fromGuide(int faceType, String source, String shouldId) {
        // The guide receives the face type, entry source and shouldId extras; the capture screen
        // it opens depends on preferredMode at the time of the click.
        Intent intent = new Intent(app, FaceCaptureGuideActivity.class).putExtra(FaceFlowConstants.EXTRA_FACE_TYPE, faceType)
                .putExtra(FaceFlowConstants.EXTRA_ENTRY_SOURCE, source).putExtra(FaceFlowConstants.EXTRA_SHOULD_ID, shouldId);
        FaceCaptureGuideActivity guide = open(FaceCaptureGuideActivity.class, intent);
        guide.findViewById(R.id.nextButton).performClick();
        return shadowOf(guide).getNextStartedActivityForResult();
    }

    /** The capture screen, once CameraX has tried its camera (there is none to bind here). */
    private FaceCaptureActivity capture(Intent intent) throws Exception {
        FaceCaptureActivity capture = open(FaceCaptureActivity.class, intent);
        // The camera failure toast shows that startup has finished. The capture button still works
        // after it because the shadow supplies the picture.
        UiWait.until(() -> "相机启动失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        return capture;
    }

    /** Takes the picture; answers the result screen the capture opens, or null when it returned at once. */
    private static ShadowActivity.IntentForResult shoot(FaceCaptureActivity capture) throws Exception {
        capture.findViewById(R.id.captureButton).performClick();
        // Waits for either outcome: a result screen started for result, or the capture screen
        // finishing by itself, as after a passed clock-in.
        UiWait.until(() -> shadowOf(capture).peekNextStartedActivityForResult() != null || capture.isFinishing());
        return shadowOf(capture).getNextStartedActivityForResult();
    }

    @Test
    public void enrolFromPersonalPageStoresTheFace() throws Exception {
        // Turns on hasFaceAuth for my company; the page must then show the face row with the
        // status 未录入.
        server.db.get("company", UserDataUtil.getPersonaInfoBean().getCompany().getId()).put("hasFaceAuth", "Y");
        ActivityController<PersonalPageActivity> pageScreen = Robolectric.buildActivity(PersonalPageActivity.class).setup();
        PersonalPageActivity page = pageScreen.get();
        UiWait.until(() -> page.mBinding.llFaceInfo.getVisibility() == View.VISIBLE
                && "未录入".contentEquals(page.mBinding.tvFaceEntryStatus.getText()));
        page.mBinding.llFaceInfo.performClick();
        FaceAuthActivity auth = open(FaceAuthActivity.class, shadowOf(page).getNextStartedActivityForResult().intent);
        // Until the consent box is checked, the next button is disabled and clicking it starts
        // nothing.
        assertFalse(auth.findViewById(R.id.nextButton).isEnabled());
        auth.findViewById(R.id.nextButton).performClick();
        assertNull(shadowOf(auth).peekNextStartedActivityForResult());
        ((CheckBox) auth.findViewById(R.id.agreeCheckbox)).setChecked(true);
        auth.findViewById(R.id.nextButton).performClick();
        ShadowActivity.IntentForResult toGuide = shadowOf(auth).getNextStartedActivityForResult();
        FaceCaptureGuideActivity guide = open(FaceCaptureGuideActivity.class, toGuide.intent);
        // Manual mode is set after the guide is open but before its button is clicked, which is
        // when the capture screen is chosen.
        FaceCaptureEntryRouter.preferredMode = FaceFlowConstants.CAPTURE_MODE_MANUAL;
        guide.findViewById(R.id.nextButton).performClick();
        ShadowActivity.IntentForResult toCapture = shadowOf(guide).getNextStartedActivityForResult();

        FaceCaptureActivity capture = capture(toCapture.intent);
        ShadowActivity.IntentForResult toResult = shoot(capture);
        FaceRecognitionResultActivity result = open(FaceRecognitionResultActivity.class, toResult.intent);
        assertEquals("人脸录入成功", text(result, R.id.titleLabel));
        result.findViewById(R.id.actionButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

        // Results travel back by hand, each screen receiving the result of the screen it started;
        // all three then finish, and the face URL reaches the consent screen's result.
        shadowOf(capture).receiveResult(toResult.intent, Activity.RESULT_OK, shadowOf(result).getResultIntent());
        shadowOf(guide).receiveResult(toCapture.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        shadowOf(auth).receiveResult(toGuide.intent, Activity.RESULT_OK, shadowOf(guide).getResultIntent());
        assertTrue(capture.isFinishing() && guide.isFinishing() && auth.isFinishing());
        Map<String, Object> enrolled = server.db.get("faceEnroll", userId);
        String url = (String) enrolled.get("facePicUrl");
        assertEquals(url, shadowOf(auth).getResultIntent().getStringExtra(FaceRecognitionResultActivity.EXTRA_FACE_PIC_URL));
        // The enrolled picture was uploaded to the test server under face-enroll, and its object
        // key is the URL path after "oss/".
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/") && url.contains("/face-enroll/"));
        assertNotNull(server.db.get("ossObject", url.substring((server.baseUrl() + "oss/").length())));
        // Pausing and resuming the personal page makes it load the face status again, now 已录入 and
        // no longer clickable.
        pageScreen.pause().resume();
        UiWait.until(() -> "已录入".contentEquals(page.mBinding.tvFaceEntryStatus.getText()));
        assertFalse(page.mBinding.llFaceInfo.isClickable());
    }

    @Test
    public void clockInPassesOnlyWithAnEnrolledFace() throws Exception {
        FaceCaptureEntryRouter.preferredMode = FaceFlowConstants.CAPTURE_MODE_MANUAL;
        // Clock-in from the web entry with shouldId sh-1, before any face is enrolled, so the
        // comparison fails.
        ShadowActivity.IntentForResult toCapture = fromGuide(FaceFlowConstants.FACE_TYPE_CLOCK_IN, FaceFlowConstants.ENTRY_SOURCE_WEB, "sh-1");
        FaceCaptureActivity capture = capture(toCapture.intent);
        ShadowActivity.IntentForResult toResult = shoot(capture);
        FaceRecognitionResultActivity failed = open(FaceRecognitionResultActivity.class, toResult.intent);
        assertEquals("人脸识别打卡失败", text(failed, R.id.titleLabel));
        assertEquals("未录入人脸，请先录入人脸", text(failed, R.id.subtitleLabel));
        assertEquals("再试一次", text(failed, R.id.actionButton));
        failed.findViewById(R.id.actionButton).performClick();
        assertTrue(failed.isFinishing());
        // Handing the failed result back leaves the capture screen open for another try.
        shadowOf(capture).receiveResult(toResult.intent, shadowOf(failed).getResultCode(), shadowOf(failed).getResultIntent());
        assertFalse(capture.isFinishing());

        // Enrolls a face straight into the db. The second shot passes: the capture returns
        // RESULT_OK itself with status 1 and a face-clock picture, and starts no result screen.
        server.db.put("faceEnroll", Db.row("id", userId, "userId", userId, "facePicUrl", "http://127.0.0.1/oss/f0.jpg"));
        assertNull(shoot(capture));
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent data = shadowOf(capture).getResultIntent();
        assertEquals(1, data.getIntExtra(FaceRecognitionResultActivity.EXTRA_STATUS, 0));
        assertTrue(data.getStringExtra(FaceRecognitionResultActivity.EXTRA_FACE_PIC_URL).contains("/face-clock/"));
        Map<String, Object> passed = server.db.first("faceLog", r -> Boolean.TRUE.equals(r.get("passed")));
        // The passed comparison is logged on the server with the shouldId given to the guide.
        assertEquals("sh-1", passed.get("shouldId"));
    }

    @Test
    public void enrolOverTheDailyLimitEndsOnTheLimitScreen() throws Exception {
        // Three enrolment logs dated today, in the server's yyyy-MM-dd form, reach the daily
        // limit, so the next enrolment is refused.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int i = 0; i < 3; i++) {
            server.db.put("faceLog", Db.row("userId", userId, "kind", "enroll", "day", today, "passed", true));
        }
        FaceCaptureEntryRouter.preferredMode = FaceFlowConstants.CAPTURE_MODE_MANUAL;
        FaceCaptureActivity capture = capture(fromGuide(FaceFlowConstants.FACE_TYPE_ENROLL, FaceFlowConstants.ENTRY_SOURCE_ME, "").intent);
        FaceRecognitionResultActivity limit = open(FaceRecognitionResultActivity.class, shoot(capture).intent);
        assertEquals("人脸录入失败", text(limit, R.id.titleLabel));
        assertEquals("今日人脸录入次数已达上限，请明天再试", text(limit, R.id.subtitleLabel));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("今日人脸录入次数已达上限，请次日再试或联系管理员重置", ((TextView) alert.findViewById(R.id.tv_content)).getText().toString());
        alert.findViewById(R.id.tv_sure).performClick();
        // Once the alert is dismissed the countdown starts at 3 and ticks once a second: after 2 s
        // it reads 1, and after 3 s the screen finishes with RESULT_OK and the fallback flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3秒自动返回", text(limit, R.id.countdownLabel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1秒自动返回", text(limit, R.id.countdownLabel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(limit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(limit).getResultCode());
        assertTrue(shadowOf(limit).getResultIntent().getBooleanExtra("face_recognition_fallback", false));
        // The refused enrolment stores no face for the user.
        assertNull(server.db.get("faceEnroll", userId));
    }

    @Test
    public void autoCaptureThatSeesNoFaceTimesOut() throws Exception {
        FaceAutoCaptureActivity auto = open(FaceAutoCaptureActivity.class,
                fromGuide(FaceFlowConstants.FACE_TYPE_ENROLL, FaceFlowConstants.ENTRY_SOURCE_ME, "").intent);
        assertEquals("请保持人脸在框内", auto.mBinding.hintLabel.getText().toString());
        // Idling 21 s of looper time runs past the detection timeout, since the auto screen never
        // sees a face, and the timeout dialog opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertEquals("检测超时，未能检测到人脸", ((TextView) timeout.findViewById(R.id.tv_title)).getText().toString());
        // tv_right closes the dialog and detection starts again, so another 21 s brings a new
        // dialog; its tv_left ends the screen.
        timeout.findViewById(R.id.tv_right).performClick();
        assertFalse(timeout.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != timeout && again.isShowing());
        again.findViewById(R.id.tv_left).performClick();
        assertTrue(auto.isFinishing());
    }
}
