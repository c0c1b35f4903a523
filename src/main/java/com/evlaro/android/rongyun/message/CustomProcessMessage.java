package com.evlaro.android.rongyun.message;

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

}
