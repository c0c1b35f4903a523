/*
 * Keys come in pairs for chat, contact and important-file watermarks; within each pair only the
 * _type or _lb suffix differs.
 */
package com.evlaro.android.constant;

public interface WatermarkConstant {

    //聊天水印 类型 和 排列类型
    String KEY_CHAT_WATERMARK_TYPE = "key_chat_watermark_type";
    String KEY_CHAT_WATERMARK_LB = "key_chat_watermark_lb";

    //通讯录水印 类型 和 排挤类型
    String KEY_CONTACT_WATERMARK_TYPE = "key_contact_watermark_type";
    String KEY_CONTACT_WATERMARK_LB = "key_contact_watermark_lb";

    //重要文件标记
    String KEY_IMPORTANT_WATERMARK_TYPE = "key_important_watermark_type";
    String KEY_IMPORTANT_WATERMARK_LB = "key_important_watermark_lb";
}
