package com.evlaro.android.bean;

import lombok.Data;
import lombok.ToString;

/**
 * 阿里云STS Token
 */

@Data
@ToString
public class AliTokenBean {

    private String accessToken; //	String	临时access key
    /**
     * Kept as a raw string; nothing here parses or compares it.
     */
    private String expiration; //	String 临时 token 失效时间
    private String bucketName; //String 存储空间的名字
    private String requestId; //String	请求ID
    private String ak;
    private String prefix;
    private String sk;

}
