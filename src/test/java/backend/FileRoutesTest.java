/*
 * Plays an app upload against the stub object store. It fetches a token, PUTs a few bytes into the
 * token's bucket, then GETs them back through the token's prefix and compares them. It also seeds
 * a web version row and checks that an H5 path returns a generated page carrying the path, the
 * query and the version. open, send and read are thin HttpURLConnection helpers shared by these
 * steps.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An STS token lets the app PUT an object that is then served at prefix + "/" + key; H5 paths get a placeholder page. */
public class FileRoutesTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final StubClient client = new StubClient(server);

    @Test
    public void tokenPutGetAndPlaceholderPage() throws Exception {
        StubClient.Session a = client.signUp("13800000041", "张三");
        JsonObject token = client.ok(client.form("pxprod/app/companyDiskFile/getOssTokenForApp", a)).getAsJsonObject("body");
        String bucket = token.get("bucketName").getAsString();
        assertEquals(server.baseUrl() + "oss", token.get("prefix").getAsString());
        // A few bytes that start like a PNG signature; the store must hand them back unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

        HttpURLConnection put = open(server.baseUrl() + bucket + "/qiniu/logo1.png", "PUT");
        put.setRequestProperty("Content-Type", "image/png");
        // Without the security token header the PUT is refused with 403.
        assertEquals(403, send(put, png));
        // An HttpURLConnection serves one request, so the retry opens a new one.
        put = open(server.baseUrl() + bucket + "/qiniu/logo1.png", "PUT");
        put.setRequestProperty("Content-Type", "image/png");
        put.setRequestProperty("x-oss-security-token", token.get("accessToken").getAsString());
        assertEquals(200, send(put, png));
        // The ETag comes back quoted, as HTTP entity tags are.
        assertTrue(put.getHeaderField("ETag").startsWith("\""));

        // Reading goes through the prefix (server base plus "oss"), not through the bucket path
        // used for writing.
        HttpURLConnection get = open(token.get("prefix").getAsString() + "/qiniu/logo1.png", "GET");
        assertEquals(200, get.getResponseCode());
        assertEquals("image/png", get.getContentType());
        assertArrayEquals(png, read(get));

        client.ok(client.json("__stub/seed", a, Db.row("table", "webVersion", "rows", Collections.singletonList(Db.row("id", "android", "versionCode", "abc123")))));
        HttpURLConnection page = open(server.baseUrl() + "pxprod/webpage/mods/h5/alone/page/training/courseDetails.html?userId=7", "GET");
        String html = new String(read(page), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<title>pxprod/webpage/mods/h5/alone/page/training/courseDetails.html</title>"));
        // The query value reaches the page as userId = 7, and the seeded android versionCode fills
        // the app-version meta tag.
        assertTrue(html, html.contains("userId = 7") && html.contains("<meta name=\"app-version\" content=\"abc123\">"));
    }

    private static HttpURLConnection open(String url, String method) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        return c;
    }

    private static int send(HttpURLConnection c, byte[] body) throws Exception {
        // setDoOutput must come before getOutputStream, which would otherwise throw.
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body);
        }
        // Closing the stream ends the body. getResponseCode then returns the status, 403 included,
        // without throwing.
        return c.getResponseCode();
    }

    private static byte[] read(HttpURLConnection c) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream throws for error statuses, so read suits only responses expected to
        // succeed.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
