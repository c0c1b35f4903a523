/*
 * Checks the attachment preview screen against files the test server hosts. The serve helper
 * stores bytes as an object row and returns its URL; open passes a URL-encoded JSON of link and
 * operate flag as the screen expects. Documents are downloaded into the app's external download
 * folder, then handed to a viewer app by MIME type, and the share button shows only for operate 0.
 * Reports are found through their id on the server, pictures are shown in the screen, and a
 * fileName extra that is not JSON only raises an error toast.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;

import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Db;

/**
 * "附件预览": the attachment a page or a notice names is downloaded from the server and shown; the X5 reader
 * (TbsReaderView) has no core here, so a document goes to an app that opens its type.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800001904", "abc12345", "附件团队");
    }

    private String serve(String key, byte[] bytes, String type) {
        // The etag is derived from the key's hash code, so the same key always gets the same etag.
        server.db.put("ossObject", Db.row("id", key, "type", type, "bytes", bytes, "etag", "E" + key.hashCode()));
        return server.baseUrl() + "oss/" + key;
    }

    /** As the page's PREVIEW_FILE opens it: the URL-encoded {fileLink, operate}. */
    private FilePreviewActivity open(String json) throws Exception {
        // The JSON is URL-encoded, as the screen decodes it before parsing.
        Intent intent = new Intent(app, FilePreviewActivity.class).putExtra("fileName", URLEncoder.encode(json, "UTF-8"));
        return Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
    }

    /**
     * A page's PDF link and a notice's report (by its id) are downloaded into the app's download folder; the
     * X5 reader has no core under Robolectric (preOpen answers false), so the screen says the type can't be
     * previewed and hands the file to an app for its type. Reports can't be shared.
     */
    @Test
    public void documentsAreDownloadedAndHandedToAnAppForTheirType() throws Exception {
        // Android runs the download service the manifest declares when FileDownloader binds it
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The download service is created by hand and its binder registered, so binding it from
        // the downloader reaches a real instance under Robolectric.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), binder);

        byte[] pdf = "%PDF-1.4 plan".getBytes(StandardCharsets.UTF_8);
        String url = serve("disk/plan.pdf", pdf, "application/pdf");
        FilePreviewActivity preview = open("{\"fileLink\":\"" + url + "\",\"operate\":0}");
        // With operate 0 the share button shows.
        assertEquals(View.VISIBLE, preview.mBinding.ivShare.getVisibility());
        // The download runs in the background, and the viewer intent is started only after it
        // ends, so the test waits for it.
        UiWait.until(() -> shadowOf(preview).peekNextStartedActivity() != null);
        // The local file takes its name from the last part of the URL: "disk/plan.pdf" is saved as
        // plan.pdf.
        File local = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "plan.pdf");
        assertArrayEquals(pdf, Files.readAllBytes(local.toPath()));
        assertEquals("不支持预览pdf文件", ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        byte[] doc = "report".getBytes(StandardCharsets.UTF_8);
        // A report row points to its file URL and names the file, and the screen loads it by the
        // dataId extra alone.
        server.db.put("badRecordReport", Db.row("id", "ex-1", "url", serve("report/r1.doc", doc, "application/msword"), "fileName", "r1.doc"));
        FilePreviewActivity report = Robolectric.buildActivity(FilePreviewActivity.class,
                new Intent(app, FilePreviewActivity.class).putExtra("dataId", "ex-1")).setup().get();
        // Reports hide the share button.
        assertEquals(View.GONE, report.mBinding.ivShare.getVisibility());
        UiWait.until(() -> shadowOf(report).peekNextStartedActivity() != null);
        // The report is saved under the row's fileName in the same download folder as the PDF.
        assertArrayEquals(doc, Files.readAllBytes(new File(local.getParentFile(), "r1.doc").toPath()));
        assertEquals("application/msword", shadowOf(report).getNextStartedActivity().getType());
    }

    /** A picture shows in the screen (operate 1: no sharing); a link that is no JSON is refused. */
    @Test
    public void aPictureShowsAndALinkThatIsNoJsonIsRefused() throws Exception {
        String png = serve("disk/photo.png", new byte[]{1, 2, 3}, "image/png");
        FilePreviewActivity picture = open("{\"fileLink\":\"" + png + "\",\"operate\":1}");
        assertEquals(View.VISIBLE, picture.mBinding.ivFilePreview.getVisibility());
        assertEquals(View.GONE, picture.mBinding.ivShare.getVisibility());
        assertEquals("附件预览", picture.mBinding.tvTitle.getText().toString());

        // A plain file name is not JSON, so the screen only reports the parse error.
        Robolectric.buildActivity(FilePreviewActivity.class, new Intent(app, FilePreviewActivity.class).putExtra("fileName", "plan.pdf")).setup();
        assertEquals("json解析错误，附件地址不正确", ShadowToast.getTextOfLatestToast());
    }
}
