package com.evlaro.android.utils;

/**
 * 本地文件扫描用的 MIME 类型，按文件分类
 */
public class LocalFileTool {

    public static final String[] picType = {"image/jpeg", "image/png", "image/gif", "image/bmp", "image/webp"};

    public static final String[] wordType = {"application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    public static final String[] xlsType = {"application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

    public static final String[] pptType = {"application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"};

    public static final String[] pdfType = {"application/pdf"};

    public static final String[] txtType = {"text/plain"};
}
