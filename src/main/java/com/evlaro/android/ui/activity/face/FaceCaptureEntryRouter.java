/*
 * Chooses which capture screen to open for a result: the automatic-capture activity when
 * FaceFlowConstants treats preferredMode as auto capture, otherwise the manual
 * FaceCaptureActivity, with every argument passed through unchanged.
 */
package com.evlaro.android.ui.activity.face;

import android.app.Activity;

public final class FaceCaptureEntryRouter {

    /**
     * Public, static and mutable, so any code can switch the mode; it starts as "auto" and is read
     * on every call.
     */
    public static String preferredMode = "auto";

    private FaceCaptureEntryRouter() {
    }

    public static void startForResult(Activity activity,
                                      int failureCount,
                                      int faceType,
                                      String entrySource,
                                      boolean webCallback,
                                      String shouldId,
                                      String flowTraceId,
                                      int requestCode) {
        if (FaceFlowConstants.isAutoCaptureMode(preferredMode)) {
            FaceAutoCaptureActivity.startForResult(
                    activity,
                    failureCount,
                    faceType,
                    entrySource,
                    webCallback,
                    shouldId,
                    flowTraceId,
                    requestCode
            );
            return;
        }
        FaceCaptureActivity.startForResult(
                activity,
                failureCount,
                faceType,
                entrySource,
                webCallback,
                shouldId,
                flowTraceId,
                requestCode
        );
    }
}
