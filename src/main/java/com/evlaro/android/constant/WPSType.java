/*
 * Two constants, each carrying an int code returned by getType(): LINK 1, FILE 2.
 */
package com.evlaro.android.constant;

/**
 * 从WPS分享进来的内容类型：链接或文件
 */
public enum WPSType {
    LINK(1),
    FILE(2);

    private final int type;

    WPSType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
