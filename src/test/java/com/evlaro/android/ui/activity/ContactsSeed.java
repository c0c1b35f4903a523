package com.evlaro.android.ui.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaro.android.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Db;
import backend.StubServer;

/**
 * For the contacts tests: other users and what their apps write at the replacement server, the phone's
 * contacts, and the text a screen shows.
 */
public final class ContactsSeed {

    private ContactsSeed() {
    }

    /**
     * A registered user with a session of his own: {id, clientToken}.
     */
    public static String[] user(StubServer server, String mobile, String name) {
        Map<String, Object> u = server.db.put("user", Db.row("loginName", mobile, "mobile", mobile, "name", name, "sex", 0,
                "password", "cHc=", "createDate", "2024-01-01 00:00:00"));
        String token = "token-" + u.get("id");
        server.db.sessions.put(token, (String) u.get("id"));
        return new String[]{(String) u.get("id"), token};
    }

    /**
     * The signed-in app user's session token.
     */
    public static String appToken() {
        return SPUtils.getInstance().getString("key_client_token", "");
    }

    /**
     * The other user asks the app user to be friends and the app user agrees, at the server.
     */
    public static void befriend(StubServer server, String[] other, String appMobile) throws Exception {
        ok(post(server, other[1], "app/friends/requestFriends/add/1", "mobile", appMobile));
        ok(post(server, appToken(), "app/friends/requestFriends/AgreeAndRefuse", "friendsUserInfoId", other[0], "requestStatus", "2"));
    }

    public static JsonObject ok(JsonObject reply) {
        if (!reply.get("success").getAsBoolean()) {
            throw new IllegalStateException(reply.toString());
        }
        return reply;
    }

    /**
     * A form POST to pxprod/&lt;path&gt; as the token's user.
     */
    public static JsonObject post(StubServer server, String token, String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("clientToken=").append(token);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return send(server, path, "application/x-www-form-urlencoded", body.toString());
    }

    /**
     * A JSON POST to pxprod/&lt;path&gt; as the token's user.
     */
    public static JsonObject postJson(StubServer server, String token, String path, Map<String, Object> body) throws Exception {
        Map<String, Object> all = new HashMap<>(body);
        all.put("clientToken", token);
        return send(server, path, "application/json;charset=UTF-8", StubServer.GSON.toJson(all));
    }

    private static JsonObject send(StubServer server, String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "pxprod/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
    }

    /**
     * The phone's contacts, as name, number pairs, served to the ContentResolver.
     */
    public static void phoneBook(String... nameThenNumber) {
        PhoneBook.rows.clear();
        for (int i = 0; i + 1 < nameThenNumber.length; i += 2) {
            PhoneBook.rows.add(new String[]{nameThenNumber[i], nameThenNumber[i + 1]});
        }
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    /**
     * The contacts provider of the phone: its phone rows.
     */
    public static class PhoneBook extends ContentProvider {
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] r : rows) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME.equals(projection[i]) ? r[0]
                            : ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? r[1] : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The texts the activity's window shows, after a layout pass.
     */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * The first visible view in the tree that shows exactly this text.
     */
    public static View viewWithText(View root, String text) {
        texts(root);
        return find(root, text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
