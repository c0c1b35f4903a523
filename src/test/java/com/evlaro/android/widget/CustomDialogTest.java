/*
 * Runs CustomDialog under Robolectric against a real Activity. Each test builds the dialog through
 * its Builder with a style, dimension resources, cancel flags and a layout, then shows it. The
 * tests then check whether the dialog is showing, its window width, and what a button click or the
 * back key does to it. The first test wires the confirm button only after show(), so it relies on
 * getContentView returning the same views that the shown dialog contains.
 */
package com.evlaro.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evlaro.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    @Test
    public void builtDialogShowsTheGivenLayoutAndItsButtonsReachTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDialog dialog = new CustomDialog.Builder(activity)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp270)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(true)
                .cancelAble(true)
                .view(R.layout.dialog_picture_code)
                .build();
        View view = dialog.getContentView();
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // A one-element array lets the lambda record a result that the test reads after the click;
        // a plain local variable would have to be effectively final.
        String[] confirmed = {null};
        dialog.show();
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmed[0] = "confirmed";
        });

        assertTrue(dialog.isShowing());
        // Reference equality: the view found in the shown dialog must be the same instance taken
        // from getContentView.
        assertTrue(dialog.findViewById(R.id.tv_confirm) == tvConfirm);
        // The window's layout width must equal the pixel size of dp300, so the Builder's width
        // setting has to reach the window attributes once the dialog is shown.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.dp300),
                dialog.getWindow().getAttributes().width);

        // performClick runs the listener synchronously, so the result and the dismissal are
        // visible on the very next lines.
        tvConfirm.performClick();

        assertEquals("confirmed", confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notCancelableDialogStaysOnBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDialog dialog = new CustomDialog.Builder(activity)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp380)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(false)
                .cancelAble(false)
                .view(R.layout.dialog_privacy)
                .build();
        dialog.show();

        // Android's Dialog.onBackPressed cancels only a cancelable dialog, so with
        // cancelAble(false) the dialog must still be showing afterwards.
        dialog.onBackPressed();

        assertTrue(dialog.isShowing());
    }
}
