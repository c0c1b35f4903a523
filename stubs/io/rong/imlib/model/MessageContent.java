/*
 * Stand-in for the RongCloud IM SDK (not served): MessageContent, the base of every message type. A type
 * carries a MessageTag, encodes itself to JSON bytes (encode()) and is rebuilt from them by its
 * (byte[]) constructor. The fields every type shares (extra, sender info, mentions) are written and read
 * by putBase/readBase.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class MessageContent implements Parcelable {

    private String extra;
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;
    private long destructTime;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The sender's info when it travels inside the message. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    /** The words a message search matches; null when the type has no text. */
    public List<String> getSearchableWord() {
        return null;
    }

    /** Fills a JSON object with the type's fields, then the shared ones (putBase). */
    protected interface JsonFields {
        void put(JSONObject json) throws JSONException;
    }

    /** The type's fields and the shared ones as UTF-8 JSON bytes. */
    protected byte[] encode(JsonFields fields) {
        JSONObject json = new JSONObject();
        try {
            fields.put(json);
            putBase(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected void putBase(JSONObject json) throws JSONException {
        if (extra != null) json.put("extra", extra);
        if (userInfo != null) {
            JSONObject user = new JSONObject();
            user.put("id", userInfo.getUserId());
            user.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) user.put("portrait", userInfo.getPortraitUri().toString());
            json.put("user", user);
        }
        if (mentionedInfo != null) {
            JSONObject m = new JSONObject();
            m.put("type", mentionedInfo.getType().ordinal());
            if (mentionedInfo.getMentionedUserIdList() != null) m.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            if (mentionedInfo.getMentionedContent() != null) m.put("mentionedContent", mentionedInfo.getMentionedContent());
            json.put("mentionedInfo", m);
        }
        if (destruct) {
            json.put("burnDuration", destructTime);
        }
    }

    protected void readBase(JSONObject json) {
        extra = json.has("extra") ? json.optString("extra") : null;
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            String portrait = user.optString("portrait", null);
            userInfo = new UserInfo(user.optString("id"), user.optString("name"), portrait == null ? null : Uri.parse(portrait));
        }
        JSONObject m = json.optJSONObject("mentionedInfo");
        if (m != null) {
            List<String> ids = new ArrayList<>();
            JSONArray arr = m.optJSONArray("userIdList");
            for (int i = 0; arr != null && i < arr.length(); i++) ids.add(arr.optString(i));
            mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.values()[m.optInt("type")], ids, m.optString("mentionedContent", null));
        }
        if (json.has("burnDuration")) {
            destruct = true;
            destructTime = json.optLong("burnDuration");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
