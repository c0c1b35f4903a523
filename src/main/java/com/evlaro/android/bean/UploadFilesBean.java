/*
 * A serializable record pairing a file's original path with its OSS path, plus its type, upload
 * state and progress.
 */
package com.evlaro.android.bean;

import com.evlaro.android.enums.OSSUploadStateEnum;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@AllArgsConstructor
@ToString
@Data
public class UploadFilesBean implements Serializable {

    private int fileType;

    private String originalPath;
    private String OSSPath;

    private OSSUploadStateEnum updateState;

    private int updateProgress;

    /**
     * A no-argument instance starts in the READY state with zero progress, and both paths stay
     * null.
     */
    public UploadFilesBean() {
        this.updateState = OSSUploadStateEnum.READY;
        this.updateProgress = 0;
    }
}
