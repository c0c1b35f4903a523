package com.evlaro.android.enums;

/**
 * OSS文件上传状态
 */
public enum OSSUploadStateEnum {
    READY,
    UPLOADING,
    SUCCESS,
    FAIL
}
