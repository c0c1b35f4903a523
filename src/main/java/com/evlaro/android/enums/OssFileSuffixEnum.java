package com.evlaro.android.enums;

/**
 * OSS文件key的前缀（按文件类型分目录）
 */
public enum OssFileSuffixEnum {
    IMAGE("image/"),
    VIDEO("video/");

    private final String suffix;

    OssFileSuffixEnum(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
