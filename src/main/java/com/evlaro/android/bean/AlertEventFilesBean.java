/*
 * Serializable Lombok bean pairing an alert-event file's type with its address; Lombok generates
 * accessors, both constructors and toString.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class AlertEventFilesBean  implements Serializable {

    /**
     * Free text; nothing here restricts it to the photo or video kinds.
     */
    private String fileType; //照片，视频，
    private String fileUrl; //文件地址
}
