/*
 * Removes all of this app's dynamic launcher shortcuts through ShortcutManager. Pinned and
 * manifest-declared shortcuts are not removed by removeAllDynamicShortcuts.
 */
package com.evlaro.android.utils;

import android.content.pm.ShortcutManager;
import android.os.Build;

import com.evlaro.android.application.MyApplication;

public class ShortCutsUtils {

    /**
     * 清空所有桌面快捷方式
     */
    public static void removeAllShortCuts(){
        // ShortcutManager exists only from API 25, so on older devices the method does nothing.
        if(Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = MyApplication.getContext().getSystemService(ShortcutManager.class);
            shortcutManager.removeAllDynamicShortcuts();
        }

    }
}
