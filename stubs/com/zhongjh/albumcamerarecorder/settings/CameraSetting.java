// Stand-in for zhongjh AlbumCameraRecorder (settings.CameraSetting), not served: settings of the
// recorder's own camera screen. The stand-in has no camera screen (the system picker takes its
// place), so the settings are accepted and have no effect.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.Set;

public class CameraSetting {

    public CameraSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        return this;
    }

    /** Longest recording, in seconds. */
    public CameraSetting duration(int duration) {
        return this;
    }

    /** Shortest recording, in milliseconds. */
    public CameraSetting minDuration(int minDuration) {
        return this;
    }

    public CameraSetting onKeyDownTakePhoto(int keyCode) {
        return this;
    }
}
