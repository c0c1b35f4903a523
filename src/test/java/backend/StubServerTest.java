/*
 * Checks the replacement server's reply envelope and how it issues and rejects session tokens.
 * post sends a form with no session, so tests pass clientToken as an ordinary field; that is how
 * an unknown token and a logged-out token are tried. The second test walks one mobile through
 * registration, a password login on an untrusted device, an SMS login that trusts it, a user-info
 * read, further password logins and logout. The steps must run in that order, because each relies
 * on what the one before left on the server.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The envelope and session-token rules of the replacement server. */
public class StubServerTest {

    /**
     * One mobile is enough, because the rule gives each test a fresh server.
     */
    private static final String MOBILE = "13800001111";

    @Rule
    public final ServerRule server = new ServerRule();
    private final StubClient client = new StubClient(server);

    @Test
    public void unknownTokenGetsTheLogoutCode() throws Exception {
        JsonObject r = post("pxprod/app/user/userInfo", "clientToken", "no-such-token", "userId", "1");
        assertFalse(r.get("success").getAsBoolean());
        // 10010 is the code for a token the server does not know; the same code comes back after
        // logout below.
        assertEquals("10010", r.get("errorCode").getAsString());
    }

    @Test
    public void registerLoginAndUserInfo() throws Exception {
        JsonObject reg = post("pxprod/a/sys/register/registerUser", "mobile", MOBILE, "code", client.smsCode(MOBILE, "1"),
                "password", "cHc=", "registrationId", MOBILE, "type", "1");
        assertTrue(reg.get("success").getAsBoolean());
        // A successful reply carries errorCode "-1".
        assertEquals("-1", reg.get("errorCode").getAsString());

        // A password login before any SMS login on dev-1 succeeds but does not trust the device,
        // and answers no clientToken.
        JsonObject first = post("pxprod/org/login", "userName", MOBILE, "password", "cHc=", "deviceCode", "dev-1");
        assertTrue(first.get("success").getAsBoolean());
        assertFalse(first.getAsJsonObject("body").get("trustDevice").getAsBoolean());
        assertNull(first.getAsJsonObject("body").get("clientToken"));

        // An SMS login from the same device trusts it and answers the tokens checked below.
        JsonObject sms = post("pxprod/validateCodeLogin", "mobile", MOBILE, "code", client.smsCode(MOBILE, "4"), "deviceCode", "dev-1");
        JsonObject bean = sms.getAsJsonObject("body");
        assertTrue(bean.get("trustDevice").getAsBoolean());
        assertFalse(bean.get("nakupanda").getAsString().isEmpty());
        assertFalse(bean.get("token").getAsString().isEmpty());
        String token = bean.get("clientToken").getAsString();
        String userId = bean.getAsJsonObject("user").get("id").getAsString();

        JsonObject info = post("pxprod/app/user/userInfo", "clientToken", token, "userId", userId);
        assertEquals("-1", info.get("errorCode").getAsString());
        assertEquals(MOBILE, info.getAsJsonObject("body").get("mobile").getAsString());
        // No company yet, since this user has made no team.
        assertNull(info.getAsJsonObject("body").get("company"));

        // After the SMS login, a password login on dev-1 is trusted; with a password other than
        // the registered one it fails.
        JsonObject again = post("pxprod/org/login", "userName", MOBILE, "password", "cHc=", "deviceCode", "dev-1");
        assertTrue(again.getAsJsonObject("body").get("trustDevice").getAsBoolean());
        assertFalse(post("pxprod/org/login", "userName", MOBILE, "password", "d3Jvbmc=", "deviceCode", "dev-1")
                .get("success").getAsBoolean());

        // The path carries a query part; logout answers success as "1" rather than true, so it is
        // compared as a string.
        JsonObject out = post("pxprod/a/logout?__ajax", "clientToken", token, "userId", userId);
        assertEquals("1", out.get("success").getAsString());
        // Once logged out, the token gets the same code as an unknown one.
        assertEquals("10010", post("pxprod/app/user/userInfo", "clientToken", token, "userId", userId)
                .get("errorCode").getAsString());
    }

    /**
     * Sends no session, so any token has to be among kv.
     */
    private JsonObject post(String path, String... kv) throws Exception {
        return client.form(path, null, kv);
    }
}
