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
 * 自定义审批单（流程）消息类型
 */
@Setter
@ToString
@EqualsAndHashCode
@Getter
@MessageTag(value = "app:customProcess", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomProcessMessage extends MessageContent {

    // 标题
    private String title;
    // 内容：CustomProcessMessageBean 列表的 JSON
    private String content;
    // 图标
    private String imageUrl;
    // 点击打开的URL
    private String url;
    // 附加字段
    private String extra;

    public CustomProcessMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        imageUrl = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    private CustomProcessMessage(String title, String content, String imageUrl, String url, String extra) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
        this.extra = extra;
    }

    public static CustomProcessMessage obain(String title, String content, String imageUrl, String url, String extra) {
        return new CustomProcessMessage(title, content, imageUrl, url, extra);
    }

    public CustomProcessMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            title = jsonObject.optString("title");
            content = jsonObject.optString("content");
            imageUrl = jsonObject.optString("imageUrl");
            url = jsonObject.optString("url");
            extra = jsonObject.optString("extra");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("imageUrl", imageUrl);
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
        ParcelUtils.writeToParcel(dest, imageUrl);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Parcelable.Creator<CustomProcessMessage> CREATOR = new Parcelable.Creator<CustomProcessMessage>() {
        @Override
        public CustomProcessMessage createFromParcel(Parcel source) {
            return new CustomProcessMessage(source);
        }

        @Override
        public CustomProcessMessage[] newArray(int size) {
            return new CustomProcessMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
