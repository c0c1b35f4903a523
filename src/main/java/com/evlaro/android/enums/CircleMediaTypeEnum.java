package com.evlaro.android.enums;

/**
 * 同事圈动态的媒体类型
 */
public enum CircleMediaTypeEnum {
    TEXT(0),
    PHOTO(1),
    VIDEO(2);

    private final int type;

    CircleMediaTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
