// Stand-in for zhongjh AlbumCameraRecorder (settings.GlobalSetting), not served: the settings of one
// pick. The recorder's album/camera screens are a device the stand-in does not have: forResult opens
// the system's content picker for the allowed media kinds instead.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.common.engine.ImageEngine;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class GlobalSetting {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private SaveStrategy saveStrategy;
    private int maxImageSelectable = 1;
    private int maxVideoSelectable = 1;

    GlobalSetting(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public GlobalSetting cameraSetting(CameraSetting cameraSetting) {
        return this;
    }

    public GlobalSetting isImageEdit(boolean imageEdit) {
        return this;
    }

    public GlobalSetting allStrategy(SaveStrategy saveStrategy) {
        this.saveStrategy = saveStrategy;
        return this;
    }

    public GlobalSetting imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * How many of each kind may be picked (null: no overall limit), less those already held.
     */
    public GlobalSetting maxSelectablePerMediaType(Integer maxSelectable, Integer maxImageSelectable,
                                                   Integer maxVideoSelectable, Integer maxAudioSelectable,
                                                   int alreadyImageCount, int alreadyVideoCount,
                                                   int alreadyAudioCount) {
        this.maxImageSelectable = maxImageSelectable - alreadyImageCount;
        this.maxVideoSelectable = maxVideoSelectable - alreadyVideoCount;
        return this;
    }

    public void forResult(int requestCode) {
        List<String> types = new ArrayList<>();
        for (MimeType mimeType : mimeTypes) {
            if (mimeType.isImage() ? maxImageSelectable > 0 : maxVideoSelectable > 0) {
                types.add(mimeType.getMimeTypeName());
            }
        }
        MultiMediaSetting.sDirectory = saveStrategy == null ? "" : saveStrategy.getDirectory();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Math.max(maxImageSelectable, maxVideoSelectable) > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
