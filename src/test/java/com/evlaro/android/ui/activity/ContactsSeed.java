/*
 * Seeds the stub server and the phone for the contacts tests, and reads back what a screen shows.
 * user() writes a user row and a session straight into the server's db. post and postJson then act
 * as any token's user by adding clientToken to the request, and befriend chains two such posts.
 * phoneBook fills the static rows list and registers PhoneBook under the contacts authority, so
 * ContentResolver queries return those rows. texts and viewWithText measure and lay out the tree
 * at a fixed 1080 by 1920 size before reading it.
 */
package com.evlaro.android.ui.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.SPUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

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
        // The id is taken from the row db.put returns, so the token and the returned pair both use
        // the id the server assigned.
        Map<String, Object> u = server.db.put("user", Db.row("loginName", mobile, "mobile", mobile, "name", name, "sex", 0,
                "password", "cHc=", "createDate", "2024-01-01 00:00:00"));
        // The token is derived from the id, so id 7 gives token-7. Registering it in sessions lets
        // post() act as this user without a sign-in.
        String token = "token-" + u.get("id");
        server.db.sessions.put(token, (String) u.get("id"));
        return new String[]{(String) u.get("id"), token};
    }

    /**
     * The signed-in app user's session token.
     */
    public static String appToken() {
        // Reads the client token the app stored at sign-in, giving an empty string when none is
        // stored.
        return SPUtils.getInstance().getString("key_client_token", "");
    }

    /**
     * The other user asks the app user to be friends and the app user agrees, at the server.
     */
    public static void befriend(StubServer server, String[] other, String appMobile) throws Exception {
        // Order matters: the request must exist before the app user's AgreeAndRefuse call with
        // requestStatus 2 can accept it. Each reply goes through ok, so a refused step stops the
        // seed.
        ok(post(server, other[1], "app/friends/requestFriends/add/1", "mobile", appMobile));
        ok(post(server, appToken(), "app/friends/requestFriends/AgreeAndRefuse", "friendsUserInfoId", other[0], "requestStatus", "2"));
    }

    public static JsonObject ok(JsonObject reply) {
        // When success is false, throws with the whole reply as its message so the failure shows
        // the server's answer. A reply with no success field fails at get with a
        // NullPointerException.
        if (!reply.get("success").getAsBoolean()) {
            throw new IllegalStateException(reply.toString());
        }
        return reply;
    }

    /**
     * A form POST to pxprod/&lt;path&gt; as the token's user.
     */
    public static JsonObject post(StubServer server, String token, String path, String... kv) throws Exception {
        // clientToken and the token fill the first two slots, and kv is copied after them. With
        // four kv entries the array has six, still alternating name and value.
        String[] all = new String[kv.length + 2];
        all[0] = "clientToken";
        all[1] = token;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return LoginSeed.postForm(server.baseUrl() + "pxprod/" + path, all);
    }

    /**
     * A JSON POST to pxprod/&lt;path&gt; as the token's user.
     */
    public static JsonObject postJson(StubServer server, String token, String path, Map<String, Object> body) throws Exception {
        // Copies body so the caller's map is left unchanged. The clientToken put afterwards
        // overrides any clientToken already in body.
        Map<String, Object> all = new HashMap<>(body);
        all.put("clientToken", token);
        return LoginSeed.postJson(server.baseUrl() + "pxprod/" + path, StubServer.GSON.toJson(all));
    }

    /**
     * The phone's contacts, as name, number pairs, served to the ContentResolver.
     */
    public static void phoneBook(String... nameThenNumber) {
        // Clearing first makes each call replace the phone book. The loop needs i + 1 in range, so
        // a trailing name without a number is dropped: three arguments give one row.
        PhoneBook.rows.clear();
        for (int i = 0; i + 1 < nameThenNumber.length; i += 2) {
            PhoneBook.rows.add(new String[]{nameThenNumber[i], nameThenNumber[i + 1]});
        }
        // Registers the provider under ContactsContract.AUTHORITY, so the app's contacts queries
        // reach PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    /**
     * The contacts provider of the phone: its phone rows.
     */
    public static class PhoneBook extends ContentProvider {
        /**
         * Static and shared by every PhoneBook instance, which lets phoneBook() fill data for the
         * provider Robolectric creates.
         */
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores uri, selection, arguments and sort order, returning every row for any query
            // with columns in the caller's projection order. A null projection is not handled.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] r : rows) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Only the display name and number columns are filled; any other requested
                    // column is null.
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
        List<String> out = new ArrayList<>(Views.texts(laidOut(root)));
        // Drops empty strings such as blank text views, so contains checks see only text that is
        // shown.
        out.removeIf(String::isEmpty);
        return out;
    }

    /**
     * The first visible view in the tree that shows exactly this text.
     */
    public static View viewWithText(View root, String text) {
        return Views.find(laidOut(root), text);
    }

    private static View laidOut(View root) {
        // Exact measure specs and a layout at the origin give every view a size and position
        // before its texts or matches are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }
}
