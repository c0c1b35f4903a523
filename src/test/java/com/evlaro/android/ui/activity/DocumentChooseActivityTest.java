/*
 * Tests the file-picking flow a web page starts with OPEN_FILE_MANAGER. DocumentChooseActivity
 * lists the device's files per type through DocumentListFragment, FileCheckActivity reviews the
 * chosen ones, and WebContentActivity uploads them and calls back into the page. The device's
 * files come from MediaStoreFake, a SQLite-backed provider registered under the media store
 * authority and filled by phoneFile(). The chosen files live in MyApplication's file list, which
 * all three screens share, so the @After method empties it between tests. OrgScreens chains the
 * screens: each for-result intent is opened as its own activity, and results are handed back
 * innermost first.
 */
package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.WebContentActivityTest.bridge;
import static com.evlaro.android.ui.activity.WebContentActivityTest.loaded;
import static com.evlaro.android.ui.activity.WebContentActivityTest.openPage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.FileInfo;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.fragment.DocumentListFragment;
import com.evlaro.android.utils.ALiOSSClientUtilRewrite;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The page's OPEN_FILE_MANAGER: "文件选择" lists the phone's documents by type from the media store
 * (DocumentListFragment), "文件选择查看" (FileCheckActivity) reviews the choice, and the files are uploaded for
 * the page.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentChooseActivityTest {
    /**
     * Application context used for file locations and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    /** The phone's media store: the files the media scanner has indexed, with their types. */
    public static class MediaStoreFake extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) makes a fresh in-memory database for each provider. The table has only
            // the two columns phoneFile writes, and queries run straight against it, so a
            // projection or selection naming any other column fails.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_data TEXT, mime_type TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The given uri is returned instead of a row uri; phoneFile ignores the return value.
            db.insert("files", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void signIn() throws Exception {
        // Both the H5 pages and the OSS endpoint point at the fake server; the endpoint drops
        // baseUrl's last character, its trailing slash.
        Constant.BASE_H5_URL = server.baseUrl() + "pxprod/";
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        // The static client field is emptied before each test so no client from an earlier test
        // stays in it.
        ALiOSSClientUtilRewrite.aLiOSSClientUtilRewrite = null;
        LoginSeed.signIn("13800001905", "abc12345", "文件团队");
    }

    @After
    public void stopServer() {
        // Empties the shared chosen-file list so files picked in one test never show in the next.
        MyApplication.getInstance().clearFileInfos();
    }

    private File phoneFile(MediaStoreFake media, String name, String mime, String text) throws Exception {
        // The file is written under the app's external files directory; the media row stores its
        // absolute path as DATA and its MIME type, which is what the chooser lists by.
        File f = new File(app.getExternalFilesDir(null), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        ContentValues row = new ContentValues();
        row.put(MediaStore.Files.FileColumns.DATA, f.getAbsolutePath());
        row.put(MediaStore.Files.FileColumns.MIME_TYPE, mime);
        media.insert(MediaStore.Files.getContentUri("external"), row);
        return f;
    }

    /** A finger's tap on the box: its touch listener sees the lift before the box toggles. */
    private static void tap(View box) {
        // The lift comes 50 ms after the press at the same point; the final idle runs posted work
        // so the count label is updated before it is read.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        box.dispatchTouchEvent(down);
        box.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page allows one file: the PDF tab lists the phone's PDFs, a second tick is refused at the limit,
     * the review confirms, and the file lands in the object store with its address handed to the page.
     */
    @Test
    public void aDocumentFromThePhoneIsUploadedForThePage() throws Exception {
        // Reading is permitted before the chooser opens, and setupContentProvider registers the
        // fake under MediaStore.AUTHORITY so media store queries reach it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaStoreFake media = Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
        phoneFile(media, "plan.pdf", "application/pdf", "%PDF plan");
        phoneFile(media, "notes.pdf", "application/pdf", "%PDF notes");
        // A spreadsheet is seeded too, so the PDF tab can be shown to leave it out.
        phoneFile(media, "budget.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");

        WebContentActivity page = openPage("disk/upload.html");
        // The page's token field is read by reflection; the bridge call waits until it is set.
        UiWait.until(() -> ReflectionHelpers.getField(page, "aliTokenBean") != null);
        // maxItems 1 sets the limit that refuses the second tick below.
        bridge(page).htmlTransferAndroidView1("OPEN_FILE_MANAGER", "{\"maxItems\":1,\"closeToast\":true}");
        ShadowActivity.IntentForResult toChoose = OrgScreens.startedForResult(page);
        DocumentChooseActivity choose = OrgScreens.open(DocumentChooseActivity.class, toChoose);
        assertEquals("已选择文件:(0)个", choose.mBinding.tvChooseSize.getText().toString());

        choose.mBinding.tlFile.getTabAt(4).select();
        // The PDF fragment is found by the type argument it was created with, matching
        // DocumentChooseActivity.transPDFType.
        DocumentListFragment pdfTab = (DocumentListFragment) choose.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == DocumentChooseActivity.transPDFType).findFirst().get();
        RecyclerView pdfs = pdfTab.mBinding.recyclerview;
        UiWait.until(() -> Views.find(pdfs, "notes.pdf") != null);
        assertTrue(Views.find(pdfs, "budget.xlsx") == null);
        tap(Views.row(pdfs, "plan.pdf").findViewById(R.id.checkbox));
        assertEquals("已选择文件:(1)个", choose.mBinding.tvChooseSize.getText().toString());
        // The second tick is refused with a toast at the limit, and the count stays at 1.
        tap(Views.row(pdfs, "notes.pdf").findViewById(R.id.checkbox));
        assertEquals("最多选择1个文件", ShadowToast.getTextOfLatestToast());
        assertEquals("已选择文件:(1)个", choose.mBinding.tvChooseSize.getText().toString());

        choose.mBinding.tvConfirm.performClick();
        ShadowActivity.IntentForResult toCheck = OrgScreens.startedForResult(choose);
        FileCheckActivity check = OrgScreens.open(FileCheckActivity.class, toCheck);
        assertEquals("已选择文件:(1)个", check.mBinding.tvFileSelect.getText().toString());
        UiWait.until(() -> Views.find(check.mBinding.rcyFileSelect, "plan.pdf") != null);
        check.mBinding.confirmBtn.performClick();
        // Results go back innermost first: the review to the chooser, then the chooser to the
        // page.
        OrgScreens.returnResult(choose, toCheck, check);
        OrgScreens.returnResult(page, toChoose, choose);

        UiWait.until(() -> loaded(page).startsWith("javascript:OPEN_FILE_MANAGER("));
        String script = loaded(page);
        // The loaded script has the form javascript:OPEN_FILE_MANAGER('["url"]'); cutting the
        // fixed prefix and suffix leaves the single uploaded address.
        String url = script.substring("javascript:OPEN_FILE_MANAGER('[\"".length(), script.length() - "\"]')".length());
        assertTrue(script, url.startsWith(server.baseUrl() + "oss/") && url.endsWith(".pdf"));
        // The object key is the address after "oss/", and its stored bytes must equal what
        // phoneFile wrote for plan.pdf.
        assertArrayEquals("%PDF plan".getBytes(StandardCharsets.UTF_8), (byte[]) server.db.get("ossObject", url.substring((server.baseUrl() + "oss/").length())).get("bytes"));
        // After the upload the shared chosen-file list is empty again.
        assertTrue(MyApplication.getInstance().getMyFileInfos().isEmpty());
    }

    /**
     * The review takes at most five files: with six it says so and stays; a file is removed after its
     * confirmation, and then five are confirmed. Leaving the chooser drops the choice.
     */
    @Test
    public void theReviewTakesAtMostFiveFiles() throws Exception {
        // Six entries go straight into the shared list with cache-directory paths only; no file is
        // written, and the review is built without an intent.
        for (int i = 1; i <= 6; i++) {
            FileInfo f = new FileInfo();
            f.setFileName("doc" + i + ".pdf");
            f.setFilePath(new File(app.getCacheDir(), "doc" + i + ".pdf").getAbsolutePath());
            MyApplication.getInstance().addFilesInfo(f);
        }
        FileCheckActivity check = Robolectric.buildActivity(FileCheckActivity.class).setup().get();
        assertEquals("已选择文件:(6)个", check.mBinding.tvFileSelect.getText().toString());
        // With six files, confirming shows the limit dialog and the screen stays open.
        check.mBinding.confirmBtn.performClick();
        assertEquals("一次选择文件只能选择5张以内，请点击上面的减号按钮删除",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(check.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // The row's delete asks for confirmation naming the file; after confirming, five remain.
        Views.row(check.mBinding.rcyFileSelect, "doc3.pdf").findViewById(R.id.ll_delete).performClick();
        View confirm = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_confirm);
        assertEquals("确定删除doc3.pdf吗?", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_title)).getText().toString());
        confirm.performClick();
        assertEquals("已选择文件:(5)个", check.mBinding.tvFileSelect.getText().toString());
        // Five are accepted: the review finishes with RESULT_OK.
        check.mBinding.confirmBtn.performClick();
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());

        // A new chooser reads the same shared list, so it shows five; leaving it through the back
        // icon empties the list.
        DocumentChooseActivity choose = Robolectric.buildActivity(DocumentChooseActivity.class).setup().get();
        assertEquals("已选择文件:(5)个", choose.mBinding.tvChooseSize.getText().toString());
        Views.tap(choose.findViewById(R.id.iv_back));
        assertTrue(choose.isFinishing());
        assertTrue(MyApplication.getInstance().getMyFileInfos().isEmpty());
    }
}
