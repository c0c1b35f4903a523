/*
 * A test-side HTTP client for the replacement server. Every call is a POST that must answer HTTP
 * 200 with a JSON object, built either as a form by form or as a JSON map by json, and both go
 * through send. Session carries the clientToken and user id that signUp takes from the SMS login,
 * and form and json add that token to the request. signUp and smsCode chain routes in a fixed
 * order: an SMS code is asked for only with a captcha code read back through a stub route, and is
 * then read from the stub outbox. createTeam reads server.db directly to find the application it
 * approves.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Calls a running replacement server over HTTP the way the app does, and makes users through its routes. */
final class StubClient {

    /** A signed-in user. */
    static final class Session {
        /**
         * The clientToken from the login body, sent with every call made for this session.
         */
        final String token;
        final String userId;

        Session(String token, String userId) {
            this.token = token;
            this.userId = userId;
        }
    }

    /**
     * Supplies baseUrl for send and the db that createTeam queries.
     */
    private final StubServer server;

    StubClient(StubServer server) {
        this.server = server;
    }

    /** Registers the mobile, signs in on a trusted device and sets the name. */
    Session signUp(String mobile, String name) throws Exception {
        // Type "1" asks for a registration code; the same type must be used both in smsCode's
        // request and in its outbox lookup. The mobile doubles as the registrationId.
        ok(form("pxprod/a/sys/register/registerUser", null, "mobile", mobile, "code", smsCode(mobile, "1"),
                "password", "cHc=", "registrationId", mobile, "type", "1"));
        // Uses SMS login with device code "dev-" plus the mobile, because only SMS login answers a
        // clientToken for a device not yet trusted, as StubServerTest shows.
        JsonObject bean = ok(form("pxprod/validateCodeLogin", null, "mobile", mobile, "code", smsCode(mobile, "4"),
                "deviceCode", "dev-" + mobile)).getAsJsonObject("body");
        Session s = new Session(bean.get("clientToken").getAsString(), bean.getAsJsonObject("user").get("id").getAsString());
        // The name is set only after login, since the route needs the session's token.
        ok(form("pxprod/app/user/updateUserInfo", s, "name", name));
        return s;
    }

    /** Applies for a team, has it approved and answers its id; the user is its admin. */
    String createTeam(Session s, String name) throws Exception {
        // Files the team application, then approves it through a stub route with no session. The
        // application is found as the first teamApply row this user created, and the id the
        // approval answers is the company id.
        ok(form("pxprod/app/office/preSaveNewTeam", s, "companyName", name, "industry", "IT", "staffsize", "1-20", "area", "深圳"));
        return ok(form("__stub/team/approve", null, "id", server.db.where("teamApply", "createBy", s.userId).get(0).get("id").toString()))
                .getAsJsonObject("body").get("id").getAsString();
    }

    /** The admin adds the registered user with this mobile to the team. */
    void addToTeam(Session admin, String companyId, String mobile, String name) throws Exception {
        ok(form("pxprod/app/office/saveEmpFromInputForWeb/1", admin, "toCompanyId", companyId, "toOfficeId", companyId,
                "mobile", mobile, "name", name));
    }

    JsonObject ok(JsonObject reply) {
        // The reply's whole text is the failure message, so the server's errorCode and msg show
        // when a call fails; the reply is returned so callers can chain.
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
        return reply;
    }

    /** A form POST with the session's token added. */
    JsonObject form(String path, Session s, String... kv) throws Exception {
        // The token is written first and is not URL-encoded; with no session there is no token
        // field.
        StringBuilder b = new StringBuilder();
        if (s != null) b.append("clientToken=").append(s.token);
        // Fields come as key, value pairs; since i + 1 must stay below the length, a trailing key
        // with no value is dropped.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (b.length() > 0) b.append('&');
            // Keys and values are encoded as UTF-8, so Chinese text and symbols such as '='
            // survive the form.
            b.append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return send(path, "application/x-www-form-urlencoded", b.toString());
    }

    /** A JSON body POST with the session's token added. */
    JsonObject json(String path, Session s, Map<String, Object> body) throws Exception {
        // Copies the map so the caller's map is left unchanged; clientToken is put last and
        // replaces any field of that name. s must be non-null, because unlike form there is no
        // case without a session.
        Map<String, Object> all = new HashMap<>(body);
        all.put("clientToken", s.token);
        // Uses the server's own Gson, so the request is written the way the server reads it.
        return send(path, "application/json;charset=UTF-8", StubServer.GSON.toJson(all));
    }

    /** Draws a picture captcha, reads its code back, asks for an SMS code and reads that from the outbox. */
    String smsCode(String mobile, String type) throws Exception {
        // The image key links the captcha to the later SMS request.
        String key = form("pxprod/org/getVerifiCode", null).getAsJsonObject("body").get("imageKey").getAsString();
        // A stub route answers the captcha's code, in place of reading the picture.
        String picture = form("__stub/captcha", null, "imageKey", key).getAsJsonObject("body").get("code").getAsString();
        // The SMS code is issued only with a matching image key and captcha code, and ok makes the
        // call fail the test otherwise.
        ok(form("pxprod/a/sys/register/getSmsVerifyCode", null, "mobile", mobile, "type", type, "imageKey", key, "imageVerifiCode", picture));
        // The code is read from the stub outbox by mobile and type, so it matches the request just
        // made.
        return form("__stub/outbox", null, "mobile", mobile, "type", type).getAsJsonObject("body").get("code").getAsString();
    }

    private JsonObject send(String path, String type, String body) throws Exception {
        // The path is appended to baseUrl as it is, which is why callers give paths with no
        // leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // Needed before getOutputStream can write a request body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Only the transport status is checked here; a failed call still answers 200 and reports
        // its failure in the envelope.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(StubServer.Req.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
