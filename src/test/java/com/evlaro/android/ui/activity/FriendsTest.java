/*
 * Exercises the friend flows against the ServerRule server: adding by mobile, picking from a
 * seeded phone book, accepting and refusing requests, showing one's own QR card, and feeding
 * scanned text to CustomCaptureActivity. Each test signs in as ME and seeds other users with
 * ContactsSeed. It opens screens through the AddContactsActivity hub (clickThrough) or builds them
 * directly. It then checks the server's friendRequest, friend and imMessage tables through the
 * small query helpers. Asynchronous results are awaited with UiWait rather than asserted at once.
 */
package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.ContactsSeed.phoneBook;
import static com.evlaro.android.ui.activity.ContactsSeed.texts;
import static com.evlaro.android.ui.activity.ContactsSeed.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Friends: adding by phone number, from the phone's contacts and by scanning a card; the new-friend list; my card.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    private static final String ME = "13800000003";
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn(ME, "abc12345", "测试团队");
    }

    /**
     * Builds the hub, clicks the view with the given id, and drains the main looper so any work
     * posted by the click has run. It returns the intent the hub started, or null if none was
     * started, in which case the caller's getComponent fails.
     */
    private Intent clickThrough(int viewId) {
        AddContactsActivity hub = Robolectric.buildActivity(AddContactsActivity.class).setup().get();
        hub.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(hub).getNextStartedActivity();
    }

    /**
     * Returns the first friendRequest row sent from one user to the other, or null. Direction
     * matters: request(a, b) doesn't find a request that b sent to a.
     */
    private Map<String, Object> request(String from, String to) {
        return server.db.first("friendRequest", r -> from.equals(r.get("userInfoId")) && to.equals(r.get("friendsUserInfoId")));
    }

    /**
     * Checks both column orders, so the result doesn't depend on which user the stored friend row
     * names first.
     */
    private boolean friends(String a, String b) {
        return server.db.first("friend", r -> a.equals(r.get("userInfoId")) && b.equals(r.get("friendsUserInfoId"))
                || b.equals(r.get("userInfoId")) && a.equals(r.get("friendsUserInfoId"))) != null;
    }

    /**
     * Looks up ME's server id by mobile. It throws NullPointerException if that user is not in the
     * user table.
     */
    private String myId() {
        return (String) server.db.first("user", u -> ME.equals(u.get("mobile"))).get("id");
    }

    @Test
    public void addFriendByPhone() throws Exception {
        // Element 0 of the array ContactsSeed.user returns is used as the user's server id
        // throughout. Element 1 is what ContactsSeed.post takes to act as that user.
        String[] li = ContactsSeed.user(server, "13900000001", "李四");
        Intent intent = clickThrough(R.id.ll_add_from_phone);
        assertEquals(AddFriendByPhoneActivity.class.getName(), intent.getComponent().getClassName());
        AddFriendByPhoneActivity activity = Robolectric.buildActivity(AddFriendByPhoneActivity.class, intent).setup().get();

        activity.mBinding.etName.setText("李四");
        // A seven-digit number fails the client-side check, so the toast is read immediately and
        // nothing reaches the server.
        activity.mBinding.etPhoneNumber.setText("1390000");
        activity.mBinding.tvSure.performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());

        activity.mBinding.etPhoneNumber.setText("13900000001");
        activity.mBinding.tvSure.performClick();
        // Waiting for isFinishing lets the asynchronous request complete before the toast and the
        // friendRequest row are checked.
        UiWait.until(activity::isFinishing);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(1, request(myId(), li[0]).get("requestStatus"));
    }

    @Test
    public void serverRefusesRequestsItCannotMake() throws Exception {
        ContactsSeed.befriend(server, ContactsSeed.user(server, "13900000002", "王五"), ME);
        AddFriendByPhoneActivity activity = Robolectric.buildActivity(AddFriendByPhoneActivity.class).setup().get();
        activity.mBinding.etName.setText("某人");
        // Three numbers the server must refuse, each paired with its expected toast: an
        // unregistered number, ME's own, and an existing friend's.
        String[][] cases = {{"13900000009", "该用户未注册"}, {ME, "不能添加自己为好友"}, {"13900000002", "对方已经是您的好友"}};
        for (String[] c : cases) {
            activity.mBinding.etPhoneNumber.setText(c[0]);
            activity.mBinding.tvSure.performClick();
            UiWait.until(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
            // After each refusal the screen stays open, which is why one activity is reused for
            // every case.
            assertFalse(activity.isFinishing());
        }
        // No friendRequest row may have a status other than 2. String.valueOf makes numeric and
        // string statuses compare the same way.
        assertEquals(0, server.db.find("friendRequest", r -> !"2".equals(String.valueOf(r.get("requestStatus")))).size());
    }

    @Test
    public void addFriendFromPhoneContacts() throws Exception {
        String[] li = ContactsSeed.user(server, "13900000001", "李四");
        String[] wang = ContactsSeed.user(server, "13900000002", "王五");
        ContactsSeed.befriend(server, wang, ME);
        // the friend comes last: his flag is the last one the server answers
        phoneBook("李四", "139 0000 0001", "赵六", "13900000009", "王五", "13900000002");
        // READ_CONTACTS is granted before the hub click so the seeded phone book can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent intent = clickThrough(R.id.ll_add_from_contact);
        // The hub starts the contacts screen with addType 1; 0 is only the fallback when the extra
        // is absent.
        assertEquals(1, intent.getIntExtra("addType", 0));
        AddFriendByContactActivity activity = Robolectric.buildActivity(AddFriendByContactActivity.class, intent).setup().get();

        // Waits for the spaced number to show, which proves the list has loaded and keeps the
        // number as entered.
        UiWait.until(() -> texts(activity).contains("139 0000 0001"));
        List<String> shown = texts(activity);
        // 李四, 王五, 赵六 by pinyin: only 王五 is already a friend
        assertEquals("已添加", shown.get(shown.indexOf("13900000002") + 1));
        assertEquals("添加", shown.get(shown.indexOf("13900000009") + 1));

        // Child 0 is the first row after sorting, which per the ordering comment above is the user
        // whose request is then checked.
        View add = activity.mBinding.recyclerview.getChildAt(0).findViewById(R.id.tv_add_phone_contact);
        add.performClick();
        UiWait.until(activity::isFinishing);
        assertEquals(1, request(myId(), li[0]).get("requestStatus"));
    }

    @Test
    public void newFriendsAcceptAndRefuse() throws Exception {
        String[] li = ContactsSeed.user(server, "13900000001", "李四");
        String[] zhao = ContactsSeed.user(server, "13900000009", "赵六");
        // Both seeded users send ME a request through the server API before the screen opens, so
        // it starts with two pending rows.
        ContactsSeed.ok(ContactsSeed.post(server, li[1], "app/friends/requestFriends/add/1", "mobile", ME));
        ContactsSeed.ok(ContactsSeed.post(server, zhao[1], "app/friends/requestFriends/add/1", "mobile", ME));
        NewFriendActivity activity = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        UiWait.until(() -> texts(activity).contains("李四") && texts(activity).contains("赵六"));

        // Accepting is checked in order: the friend row appears on the server, then idleFor runs
        // main-looper tasks due within 300 ms, then the row's label changes.
        viewWithText(rowOf(activity, "李四"), "同意").performClick();
        UiWait.until(() -> friends(myId(), li[0]));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        UiWait.until(() -> texts(rowOf(activity, "李四")).contains("已添加"));
        // the asker's app hears of it through a system message
        assertNotNull(server.db.first("imMessage", m -> li[0].equals(m.get("targetId"))
                && String.valueOf(m.get("content")).contains("已通过您的好友申请")));

        // Refusing goes through a long press and its confirm dialog. Success means the request row
        // is deleted rather than changed, and no friendship exists.
        rowOf(activity, "赵六").performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> request(zhao[0], myId()) == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        UiWait.until(() -> !texts(activity).contains("赵六"));
        assertFalse(friends(myId(), zhao[0]));
    }

    /**
     * Scans only the RecyclerView's attached children, so a row scrolled out of view is not found.
     * It throws AssertionError when no row contains the name.
     */
    private static View rowOf(NewFriendActivity activity, String name) {
        for (int i = 0; i < activity.mBinding.recyclerview.getChildCount(); i++) {
            View row = activity.mBinding.recyclerview.getChildAt(i);
            if (texts(row).contains(name)) {
                return row;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    @Test
    public void myCardShowsQrCodeOfMyMobile() throws Exception {
        Intent intent = clickThrough(R.id.tv_my_card);
        MyCardActivity activity = Robolectric.buildActivity(MyCardActivity.class, intent).setup().get();
        // Waits until the image view holds a BitmapDrawable, which the cast below relies on.
        UiWait.until(() -> activity.mBinding.ivQrcodeImage.getDrawable() instanceof BitmapDrawable);

        Bitmap qr = ((BitmapDrawable) activity.mBinding.ivQrcodeImage.getDrawable()).getBitmap();
        // Copies the ARGB pixels into an array sized width × height so ZXing can read them through
        // RGBLuminanceSource and HybridBinarizer. MultiFormatReader throws NotFoundException if no
        // code is found.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The QR text is Base64 of a UTF-8 JSON object, and the card must carry type 2 and ME's
        // mobile.
        JsonObject payload = JsonParser.parseString(new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(2, payload.get("type").getAsInt());
        assertEquals(ME, payload.get("mobile").getAsString());
    }

    @Test
    public void scanningACardSendsAFriendRequest() throws Exception {
        String[] li = ContactsSeed.user(server, "13900000001", "李四");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = clickThrough(R.id.ll_add_from_code);
        CustomCaptureActivity activity = Robolectric.buildActivity(CustomCaptureActivity.class, intent).setup().get();

        // Builds the same Base64 JSON shape that the card decode above yields, for the seeded
        // user's mobile. It hands this straight to the scan callback with a null first argument,
        // so no camera frame is involved.
        String card = Base64.encodeToString("{\"type\":2,\"mobile\":\"13900000001\"}".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        activity.analyzeCallback.onAnalyzeSuccess(null, card);
        UiWait.until(activity::isFinishing);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(1, request(myId(), li[0]).get("requestStatus"));
    }

    @Test
    public void scannedTextShowsOnTheResultScreen() {
        CustomCaptureActivity activity = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        // Plain text that isn't a card payload finishes the capture screen synchronously and
        // starts ScanResultActivity, which shows a heading and the text.
        activity.analyzeCallback.onAnalyzeSuccess(null, "https://example.org/notice");
        assertTrue(activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        assertTrue(texts(result).contains("扫码结果"));
        assertTrue(texts(result).contains("https://example.org/notice"));
    }
}
