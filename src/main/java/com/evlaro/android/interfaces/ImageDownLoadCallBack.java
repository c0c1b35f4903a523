/*
 * Callback that reports an image download as either a File or a failure.
 */
package com.evlaro.android.interfaces;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);
    void onDownLoadFailed();
}
