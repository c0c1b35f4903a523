/*
 * Robolectric tests of posting to the work circle feed. Each test signs in, opens the publish
 * screen through the feed's "+" sheet with open, and waits for the upload token. It then puts
 * pictures, a link or a place into the post and reads the stored post from server.db. Pictures
 * come back through a made-up PictureSelector result that pictures builds from the PNG bytes made
 * by png. Places come from test hooks on the Tencent location manager and search, which the @After
 * method clears so they do not carry over into other tests.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PublishWorkCircleActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // Uploads are pointed at the rule's server by storing its base URL without the trailing
        // slash.
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        LoginSeed.signIn("13800000171", "abc12345", "圈子团队");
    }

    @After
    public void stopServer() {
        // Both hooks are static, so they are reset after every test, not only after the one that
        // sets them.
        TencentLocationManager.setTestLocation(null);
        TencentSearch.setTestPlaces(null);
    }

    /**
     * From the feed's "+": two pictures from the album are uploaded to the object store, the text is
     * written (too long a text is cut back by the screen) and the post is published; the feed shows it.
     */
    @Test
    public void publishPicturesAndText() throws Exception {
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        PublishWorkCircleActivity publish = open(circle, "发布动态");
        // Publish is disabled on a fresh screen.
        assertFalse(publish.findViewById(R.id.tv_publish).isEnabled());

        RecyclerView media = publish.findViewById(R.id.recyclerview);
        // The result is not used; the call comes before findViewByPosition, which finds only views
        // that have been laid out.
        ContactsSeed.texts(publish);
        // While nothing is picked, position 0 holds the add tile.
        media.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_add_image).performClick();
        Thread.sleep(850); // PictureSelector ignores an open within 0.8 s of the last one
        // The add tile opens a sheet, and its album row starts the picker.
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent album = shadowOf(publish).getNextStartedActivity();
        byte[] png = png();
        shadowOf(publish).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(pictures(png, "a.png", "b.png")));
        // Two pictures plus the add tile make three items.
        UiWait.until(() -> media.getAdapter().getItemCount() == 3);

        EditText text = publish.findViewById(R.id.et_publish_text);
        // 1001 copies of one character, one past the limit, to trigger the cut-back.
        text.setText(new String(new char[1001]).replace('\0', '好'));
        assertEquals("最大文本输入字数为1000字", ShadowToast.getTextOfLatestToast());
        // The extra character is dropped, leaving exactly 1000.
        assertEquals(1000, text.length());
        text.setText("新的展厅");
        publish.findViewById(R.id.tv_publish).performClick();
        UiWait.until(publish::isFinishing);

        // The post is found by its content.
        Map<String, Object> post = server.db.first("workCircle", p -> "新的展厅".equals(p.get("content")));
        List<?> files = (List<?>) post.get("files");
        assertEquals(2, files.size());
        String url = (String) ((Map<?, ?>) files.get(0)).get("fileUrl");
        // Each picture is stored with fileType "1".
        assertEquals("1", ((Map<?, ?>) files.get(0)).get("fileType"));
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/qiniu/image_"));
        // The stored object's bytes must equal the generated PNG, so the file reaches the store
        // unchanged.
        assertArrayEquals(png, (byte[]) server.db.get("ossObject", url.substring((server.baseUrl() + "oss/").length())).get("bytes"));

        // Advances the main looper's clock by 600 ms so that work posted with a delay runs before
        // the feed is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        UiWait.until(() -> ContactsSeed.texts(circle).contains("新的展厅"));
    }

    /**
     * "分享链接" with text that is no link on the clipboard: the screen says so and asks for a link; the
     * server does not recognise the page, so the link is published as it is.
     */
    @Test
    public void publishALink() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip that is not a link.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "明天开会"));
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        PublishWorkCircleActivity publish = open(circle, "分享链接");
        // Opening with a non-link clip shows this toast and leaves the link dialog as the latest
        // dialog.
        assertEquals("请输入正确的链接地址", ShadowToast.getTextOfLatestToast());

        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_link_address)).setText("https://www.example.com/news/1");
        Views.click(edit.getWindow().getDecorView(), "确定");
        // Runs 300 ms of main-looper time so the dialog change can happen before the poll for the
        // next dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The next dialog must be a new one, not the edit dialog, and it must be showing.
        UiWait.until(() -> ShadowDialog.getLatestDialog() != edit && ShadowDialog.getLatestDialog().isShowing());
        // The page is not recognised, so the link is published as it is.
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布原链接");
        assertEquals("原链接", ((TextView) publish.findViewById(R.id.tv_link_type)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_publish_text)).setText("值得一读");
        publish.findViewById(R.id.tv_publish).performClick();
        UiWait.until(publish::isFinishing);
        Map<String, Object> post = server.db.first("workCircle", p -> "值得一读".equals(p.get("content")));
        assertEquals("https://www.example.com/news/1", post.get("link"));
        // A link post is stored with type 2.
        assertEquals(2, post.get("type"));
    }

    /**
     * The post's place is chosen among the places near the phone's position; the post carries it.
     */
    @Test
    public void publishWithAPlace() throws Exception {
        // The app's location is initialised first, then given the test position.
        MyApplication.getInstance().initTencentLocation();
        TencentLocationManager.setTestLocation(new TencentLocation(22.5400, 114.0500));
        // One place a few hundred metres from the test position and one roughly 2,000 km away, so
        // the chooser can be seen to list only nearby places.
        TencentSearch.setTestPlaces(Arrays.asList(place("深圳湾创新科技中心", 22.5420, 114.0510), place("天安门", 39.9087, 116.3975)));
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        PublishWorkCircleActivity publish = open(circle, "发布动态");
        publish.findViewById(R.id.rl_current_location).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(publish).getNextStartedActivityForResult();

        // The chooser is built from the intent the publish screen started for a result.
        WorkCircleLocationChooseActivity choose = Robolectric.buildActivity(WorkCircleLocationChooseActivity.class, opened.intent).setup().get();
        UiWait.until(() -> ContactsSeed.texts(choose).contains("深圳湾创新科技中心"));
        assertFalse(ContactsSeed.texts(choose).contains("天安门"));
        Views.click(choose.getWindow().getDecorView(), "深圳湾创新科技中心");
        assertTrue(choose.isFinishing());
        // The two activities are built separately, so the chooser's result code and intent are
        // routed back to the publish screen by hand.
        shadowOf(publish).receiveResult(opened.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("深圳湾创新科技中心", ((TextView) publish.findViewById(R.id.tv_current_location)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_publish_text)).setText("来开会");
        publish.findViewById(R.id.tv_publish).performClick();
        UiWait.until(publish::isFinishing);
        // The post's area field holds the chosen place's title.
        assertEquals("深圳湾创新科技中心", server.db.first("workCircle", p -> "来开会".equals(p.get("content"))).get("area"));
    }

    /**
     * Only title, address and position are filled; both places share the same address.
     */
    private static Poi place(String title, double lat, double lon) {
        Poi poi = new Poi();
        poi.title = title;
        poi.address = "深圳市南山区";
        poi.latLng = new LatLng(lat, lon);
        return poi;
    }

    /** The object store takes uploads only with a token the server issued and that has not expired. */
    @Test
    public void expiredUploadTokenIsRefused() throws Exception {
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        PublishWorkCircleActivity publish = open(circle, "发布动态");
        // Every issued token is expired after the screen has received one, so the screen still
        // holds a token but the store must refuse it.
        for (Map<String, Object> token : server.db.all("ossToken")) {
            token.put("expires", 0L);
        }
        RecyclerView media = publish.findViewById(R.id.recyclerview);
        ContactsSeed.texts(publish);
        media.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_add_image).performClick();
        Thread.sleep(850); // PictureSelector ignores an open within 0.8 s of the last one
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(pictures(png(), "a.png")));
        // The upload runs asynchronously, so the failure toast is polled.
        UiWait.until(() -> "图片上传失败,请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        // Only the add tile is left; the failed picture is not kept.
        assertEquals(1, media.getAdapter().getItemCount());
        // Nothing was stored in the object store.
        assertTrue(server.db.all("ossObject").isEmpty());
    }

    /** Opens the publish screen from the feed's "+" sheet row with this text; waits for the upload token. */
    private PublishWorkCircleActivity open(WorkCircleActivity circle, String row) throws Exception {
        // Camera, storage and location are all granted up front, so no test depends on which
        // screen asks for which.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Views.tap(circle.findViewById(R.id.iv_add_circle));
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
        // Built from the intent the feed started, so whatever extras the sheet row set are kept.
        PublishWorkCircleActivity publish = Robolectric.buildActivity(PublishWorkCircleActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        // ossTokenBean is private, so it is read by reflection; the upload tests need it set
        // before they pick pictures.
        UiWait.until(() -> ReflectionHelpers.getField(publish, "ossTokenBean") != null);
        return publish;
    }

    /**
     * Writes the same PNG bytes under each name in the cache dir and wraps each file as LocalMedia
     * with an image/png type, keeping the order of the names.
     */
    private List<LocalMedia> pictures(byte[] png, String... names) throws Exception {
        List<LocalMedia> out = new ArrayList<>();
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(f.toPath(), png);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setMimeType("image/png");
            out.add(m);
        }
        return out;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4×4 RGB image is encoded with the desktop ImageIO, so the bytes are a real PNG without
        // going through the Android Bitmap.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
