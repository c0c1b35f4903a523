package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The envelope and session-token rules of the replacement server. */
public class StubServerTest {

    private static final String MOBILE = "13800001111";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unknownTokenGetsTheLogoutCode() throws Exception {
        JsonObject r = post("pxprod/app/user/userInfo", "clientToken", "no-such-token", "userId", "1");
        assertFalse(r.get("success").getAsBoolean());
        assertEquals("10010", r.get("errorCode").getAsString());
    }

    @Test
    public void registerLoginAndUserInfo() throws Exception {
        JsonObject reg = post("pxprod/a/sys/register/registerUser", "mobile", MOBILE, "code", smsCode("1"),
                "password", "cHc=", "registrationId", MOBILE, "type", "1");
        assertTrue(reg.get("success").getAsBoolean());
        assertEquals("-1", reg.get("errorCode").getAsString());

        JsonObject first = post("pxprod/org/login", "userName", MOBILE, "password", "cHc=", "deviceCode", "dev-1");
        assertTrue(first.get("success").getAsBoolean());
        assertFalse(first.getAsJsonObject("body").get("trustDevice").getAsBoolean());
        assertNull(first.getAsJsonObject("body").get("clientToken"));

        JsonObject sms = post("pxprod/validateCodeLogin", "mobile", MOBILE, "code", smsCode("4"), "deviceCode", "dev-1");
        JsonObject bean = sms.getAsJsonObject("body");
        assertTrue(bean.get("trustDevice").getAsBoolean());
        assertFalse(bean.get("nakupanda").getAsString().isEmpty());
        assertFalse(bean.get("token").getAsString().isEmpty());
        String token = bean.get("clientToken").getAsString();
        String userId = bean.getAsJsonObject("user").get("id").getAsString();

        JsonObject info = post("pxprod/app/user/userInfo", "clientToken", token, "userId", userId);
        assertEquals("-1", info.get("errorCode").getAsString());
        assertEquals(MOBILE, info.getAsJsonObject("body").get("mobile").getAsString());
        assertNull(info.getAsJsonObject("body").get("company"));

        JsonObject again = post("pxprod/org/login", "userName", MOBILE, "password", "cHc=", "deviceCode", "dev-1");
        assertTrue(again.getAsJsonObject("body").get("trustDevice").getAsBoolean());
        assertFalse(post("pxprod/org/login", "userName", MOBILE, "password", "d3Jvbmc=", "deviceCode", "dev-1")
                .get("success").getAsBoolean());

        JsonObject out = post("pxprod/a/logout?__ajax", "clientToken", token, "userId", userId);
        assertEquals("1", out.get("success").getAsString());
        assertEquals("10010", post("pxprod/app/user/userInfo", "clientToken", token, "userId", userId)
                .get("errorCode").getAsString());
    }

    /** Draws a picture captcha, reads its code back, asks for an SMS code and reads that from the outbox. */
    private String smsCode(String type) throws Exception {
        String key = post("pxprod/org/getVerifiCode").getAsJsonObject("body").get("imageKey").getAsString();
        String picture = post("__stub/captcha", "imageKey", key).getAsJsonObject("body").get("code").getAsString();
        JsonObject sent = post("pxprod/a/sys/register/getSmsVerifyCode", "mobile", MOBILE, "type", type,
                "imageKey", key, "imageVerifiCode", picture);
        assertTrue(sent.get("msg").getAsString(), sent.get("success").getAsBoolean());
        return post("__stub/outbox", "mobile", MOBILE, "type", type).getAsJsonObject("body").get("code").getAsString();
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) body.write(buf, 0, n);
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }
}
