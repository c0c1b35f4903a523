/*
 * Stand-in for the RongCloud IM SDK (not served): GroupNotificationMessage ("RC:GrpNtf"), a group change
 * (operation Add/Kicked/Quit/Rename..., data = JSON text, message = the line shown in the chat).
 */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends MessageContent {

    private String operatorUserId;
    private String operation;
    private String data;
    private String message;

    public GroupNotificationMessage(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            operatorUserId = json.optString("operatorUserId");
            operation = json.optString("operation", null);
            data = json.optString("data");
            message = json.optString("message");
            readBase(json);
        } catch (JSONException ignored) {
            // an unreadable notice stays empty
        }
    }

    public String getOperation() {
        return operation;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        return encode(json -> {
            json.put("operatorUserId", operatorUserId);
            json.put("operation", operation);
            json.put("data", data);
            json.put("message", message);
        });
    }
}
