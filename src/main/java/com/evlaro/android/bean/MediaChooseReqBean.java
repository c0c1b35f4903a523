package com.evlaro.android.bean;

import lombok.Data;

/**
 * Lombok generates the accessors. Unset boolean flags read false and unset counts read 0.
 */
@Data
public class MediaChooseReqBean {
    boolean choosePhoto;//相册照片类型
    boolean chooseVideo;//相册视频类型
    boolean takePhoto;//相机拍照类型
    boolean takeVideo;//相机录像类型
    boolean showDialog;//是否弹框
    int photoCount;// 限制拍照次数
    int videoCount;// 限制摄像次数
    int maxVideoDuration;//限制摄像时长
}
