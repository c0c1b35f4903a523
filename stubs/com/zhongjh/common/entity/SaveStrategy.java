// Stand-in for zhongjh AlbumCameraRecorder (common.entity.SaveStrategy), not served: where picked
// files are kept; the stand-in copies them into the app's cache, in the named directory.
package com.zhongjh.common.entity;

public class SaveStrategy {

    private final String directory;

    /**
     * @param isPublic  whether the files go to public storage (the stand-in keeps them private)
     * @param authority the app's FileProvider authority
     * @param directory the sub-directory of the files
     */
    public SaveStrategy(boolean isPublic, String authority, String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }
}
