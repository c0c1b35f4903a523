/*
 * Holds the arguments of one option in the media type dialog and, when that option is clicked,
 * hands them with the clicked view to the activity's handler, which decides what the choice does.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that forwards the media type choice of WebContentActivity#showChooseMediaTypeDialog.
 */
public final class WebContentChooseMediaTypeClickListener implements View.OnClickListener {
    public final WebContentActivity activity;
    public final boolean flag1;
    public final boolean flag2;
    public final int value1;
    public final int value2;
    public final int value3;
    public final Dialog dialog;

    public WebContentChooseMediaTypeClickListener(WebContentActivity activity, boolean flag1, boolean flag2, int value1, int value2, int value3, Dialog dialog) {
        this.activity = activity;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is passed on instead of being dismissed here, so closing it is left to the
        // activity's handler.
        activity._lambda$showChooseMediaTypeDialog$3$com_evlaro_android_ui_activity_WebContentActivity(flag1, flag2, value1, value2, value3, dialog, view);
    }
}
