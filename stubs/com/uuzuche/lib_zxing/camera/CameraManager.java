// Stand-in for cn.yipianfengye.android:zxing-library (camera.CameraManager), not served: the
// scanner's camera holder; the plain CaptureFragment opens no camera, so getCamera() is null.
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;

public final class CameraManager {

    private static final CameraManager INSTANCE = new CameraManager();

    private CameraManager() {
    }

    public static CameraManager get() {
        return INSTANCE;
    }

    public Camera getCamera() {
        return null;
    }
}
