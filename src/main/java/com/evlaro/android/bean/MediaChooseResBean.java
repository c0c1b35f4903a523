/*
 * Holds one chosen media file result: a type code and its location.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class MediaChooseResBean {
    /***
     * 返回的文件类型 1-拍照；2-摄像
     */
    int fileType;
    /***
     * 文件地址
     */
    String fileUrl;
}
