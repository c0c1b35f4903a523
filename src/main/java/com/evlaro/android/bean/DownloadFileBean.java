/*
 * Holds a URL and file name, set through the constructor or through Lombok setters.
 */
package com.evlaro.android.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DownloadFileBean {
    String url;
    String fileName;

    public DownloadFileBean(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public DownloadFileBean() {
    }
}
