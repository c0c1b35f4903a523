/*
 * Stand-in for the RongCloud IM SDK (not served): ImageMessage ("RC:ImgMsg"). Made from a local picture;
 * sending uploads it to the relay, and the receiver gets its URL.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {

    private Uri thumUri;
    private boolean full;

    public static ImageMessage obtain(Uri localUri, boolean isFull) {
        ImageMessage m = new ImageMessage();
        m.setLocalPath(localUri);
        m.thumUri = localUri;
        m.full = isFull;
        return m;
    }

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String url = json.optString("imageUri", null);
            if (url != null) setMediaUrl(Uri.parse(url));
            full = json.optBoolean("isFull");
            setName(json.optString("name", null));
            readBase(json);
        } catch (JSONException ignored) {
            // an unreadable image message has no picture
        }
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    /** The small picture: the local one on the sender's side, else the uploaded one. */
    public Uri getThumUri() {
        return thumUri != null ? thumUri : getMediaUrl();
    }

    @Override
    public byte[] encode() {
        return encode(json -> {
            if (getMediaUrl() != null) json.put("imageUri", getMediaUrl().toString());
            json.put("isFull", full);
            if (getName() != null) json.put("name", getName());
        });
    }
}
