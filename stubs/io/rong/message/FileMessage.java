/*
 * Stand-in for the RongCloud IM SDK (not served): FileMessage ("RC:FileMsg"). Made from a local file;
 * sending uploads it to the relay, and the receiver gets its URL, name and size.
 */
package io.rong.message;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FileMessage extends MediaMessageContent {

    private long size;
    private String type;

    /** A file message for a local file (file:// or content://); null when a file:// path does not exist. */
    public static FileMessage obtain(Context context, Uri uri) {
        FileMessage m = new FileMessage();
        if ("file".equals(uri.getScheme())) {
            // "file:/" + "/path" puts the first folder where the host would be, so the text after the scheme is the path
            String path = uri.toString().substring("file:".length());
            while (path.startsWith("//")) path = path.substring(1);
            File file = new File(Uri.decode(path));
            if (!file.isFile()) return null;
            m.setLocalPath(Uri.fromFile(file));
            m.setName(file.getName());
            m.size = file.length();
        } else {
            m.setLocalPath(uri);
            m.setName(uri.getLastPathSegment());
        }
        String name = m.getName();
        m.type = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        return m;
    }

    private FileMessage() {
    }

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setName(json.optString("name"));
            size = json.optLong("size");
            type = json.optString("type");
            String url = json.optString("fileUrl", null);
            if (url != null) setMediaUrl(Uri.parse(url));
            readBase(json);
        } catch (JSONException ignored) {
            // an unreadable file message has no file
        }
    }

    public long getSize() {
        return size;
    }

    @Override
    public List<String> getSearchableWord() {
        return Collections.singletonList(getName());
    }

    @Override
    public byte[] encode() {
        return encode(json -> {
            json.put("name", getName());
            json.put("size", size);
            json.put("type", type);
            if (getMediaUrl() != null) json.put("fileUrl", getMediaUrl().toString());
        });
    }
}
