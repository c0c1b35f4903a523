/*
 * Holds two int settings, uploadStatus and intervalTime, each of which is 0 until it is set.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class LoopConfigBean {

    private int uploadStatus;
    private int intervalTime;

    public int getUploadStatus() {
        return uploadStatus;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

}
