// Stand-in for zhongjh AlbumCameraRecorder (settings.MultiMediaSetting), not served: starts a pick
// from the activity and reads the picked files out of the result.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.enums.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MultiMediaSetting {

    /** Application context and directory of the last pick, for obtainLocalFileResult. */
    static Context sContext;
    static String sDirectory = "";

    private final Activity activity;

    private MultiMediaSetting(Activity activity) {
        this.activity = activity;
    }

    public static MultiMediaSetting from(Activity activity) {
        sContext = activity.getApplicationContext();
        return new MultiMediaSetting(activity);
    }

    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(activity, mimeTypes);
    }

    /**
     * The files picked in the result of GlobalSetting.forResult, each copied into the app's cache
     * (the save strategy's directory) so the app can read it by path; empty when nothing came back.
     */
    public static List<LocalFile> obtainLocalFileResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalFile> files = new ArrayList<>();
        File directory = new File(sContext.getCacheDir(), sDirectory);
        directory.mkdirs();
        for (Uri uri : uris) {
            String mimeType = sContext.getContentResolver().getType(uri);
            File copy = new File(directory, System.currentTimeMillis() + "_" + uri.getLastPathSegment());
            try (InputStream in = sContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                continue;
            }
            files.add(new LocalFile(copy.getPath(), uri.toString(), mimeType));
        }
        return files;
    }
}
