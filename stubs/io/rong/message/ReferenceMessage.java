/*
 * Stand-in for the RongCloud IM SDK (not served): ReferenceMessage ("RC:ReferenceMsg"), a reply quoting an
 * earlier message. The app reads its text through the private field "content".
 */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReferenceMessage extends MessageContent {

    private String content;
    private String referMsgUserId;

    public ReferenceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            referMsgUserId = json.optString("referMsgUserId", null);
            readBase(json);
        } catch (JSONException e) {
            content = "";
        }
    }

    @Override
    public List<String> getSearchableWord() {
        return Collections.singletonList(content);
    }

    @Override
    public byte[] encode() {
        return encode(json -> {
            json.put("content", content);
            if (referMsgUserId != null) json.put("referMsgUserId", referMsgUserId);
        });
    }

    @Override
    public String toString() {
        return content;
    }
}
