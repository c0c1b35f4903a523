/*
 * Custom chat message content that carries a title, content, thumbnail URI, display URL and extra
 * text. It is registered under "app:employeeVoice" with flags that make it count as unread and be
 * stored. It moves between three forms: JSON bytes through encode and the byte[] constructor, a
 * Parcel through writeToParcel and the Parcel constructor used by CREATOR, and plain values
 * through obain. Each reader must use the same JSON keys, or the same Parcel field order, as its
 * writer.
 */
package com.evlaro.android.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义电子语音单消息类型
 */
@Setter
@ToString
@EqualsAndHashCode
@Getter
@MessageTag(value = "app:employeeVoice", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class EmployeeVoiceMessage extends MessageContent {

    // 标题
    private String title;
    // 图片缩略图
    private String imageUri;
    // 内容
    private String content;
    // 展示的URL
    private String url;
    // 附加字段
    private String extra;

    /**
     * Reads fields in the order writeToParcel writes them: title, content, imageUri, url, extra.
     * Reordering either side would put values into the wrong fields.
     */
    public EmployeeVoiceMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        imageUri = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    private EmployeeVoiceMessage(String title, String content, String imageUri, String url, String extra){
        this.title = title;
        this.content = content;
        this.imageUri = imageUri;
        this.url = url;
        this.extra = extra;
    }

    /**
     * Public factory for building a message from values; the value constructor behind it is
     * private.
     */
    public static EmployeeVoiceMessage obain(String title, String content, String imageUri, String url, String extra) {
        return new EmployeeVoiceMessage(title, content, imageUri, url, extra);
    }

    public EmployeeVoiceMessage(byte[] data) {
        // Decodes with the platform default charset, which is UTF-8 on Android and so matches
        // encode.
        String jsonStr = new String(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString returns "" for a missing key, so an absent field decodes as an empty
            // string, not null.
            title = jsonObject.optString("title");
            content = jsonObject.optString("content");
            imageUri = jsonObject.optString("imageUri");
            url = jsonObject.optString("url");
            extra = jsonObject.optString("extra");
        } catch (JSONException e) {
            // The JSONObject constructor throws before any assignment, so malformed JSON leaves
            // all five fields null.
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put with a null value removes the key. A null title is therefore left out
            // of the JSON and decodes back as "".
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("imageUri", imageUri);
            jsonObject.put("url", url);
            jsonObject.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, imageUri);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, extra);
    }

    /**
     * Android uses CREATOR to rebuild the message from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<EmployeeVoiceMessage> CREATOR = new Parcelable.Creator<EmployeeVoiceMessage>() {
        @Override
        public EmployeeVoiceMessage createFromParcel(Parcel source) {
            return new EmployeeVoiceMessage(source);
        }

        @Override
        public EmployeeVoiceMessage[] newArray(int size) {
            return new EmployeeVoiceMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

}
