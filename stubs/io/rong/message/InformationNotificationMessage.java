/*
 * Stand-in for the RongCloud IM SDK (not served): InformationNotificationMessage ("RC:InfoNtf"), the grey
 * notice line in a chat.
 */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {

    private String message;

    public InformationNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            message = json.optString("message");
            readBase(json);
        } catch (JSONException ignored) {
            // an unreadable notice stays empty
        }
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        return encode(json -> {
            json.put("message", message);
        });
    }
}
