/*
 * Image plugin variant that checks media-read permission before the stock picker runs. If the
 * permission is missing, it shows a dialog explaining what it is for, then always hands over to
 * ImagePlugin's own onClick.
 */
package com.evlaro.android.rongyun.plugin;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.evlaro.android.utils.AlertDialogUtil;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imkit.utils.PermissionCheckUtil;

/**
 * 图片插件
 */
public class MyImagePlugin extends ImagePlugin {

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        String[] permissions;
        // From Android 13 (API 33, TIRAMISU), reading media needs the separate image and video
        // permissions in place of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        boolean checkPermissions = PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions);
        if (!checkPermissions) {
            AlertDialogUtil.newInstance().showPermissionDialog(currentFragment.getContext(), "照片/媒体内容权限说明", "用于聊天中选择图片使用");
        }
        // Runs whether or not the dialog was shown, so the stock image flow still starts after the
        // explanation.
        super.onClick(currentFragment, extension, index);
    }

}
