// Stand-in for zhongjh AlbumCameraRecorder (common.entity.LocalFile), not served: one picked file.
package com.zhongjh.common.entity;

public class LocalFile {

    private final String path;
    private final String originalPath;
    private final String mimeType;

    public LocalFile(String path, String originalPath, String mimeType) {
        this.path = path;
        this.originalPath = originalPath;
        this.mimeType = mimeType;
    }

    /** The file's local copy. */
    public String getPath() {
        return path;
    }

    /** Where the file was picked from (its content Uri). */
    public String getOriginalPath() {
        return originalPath;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
