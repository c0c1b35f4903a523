package com.evlaro.android.applog.payload;

import lombok.Data;

/**
 * 上传结果载荷。
 */
@Data
public class UploadPayload {

    /** 上传 action 名 */
    private String uploadAction;

    /** OSS 对象 key */
    private String ossKey;

    /** 耗时（毫秒） */
    private Long costMs;

    /** 错误消息 */
    private String errorMsg;
}
