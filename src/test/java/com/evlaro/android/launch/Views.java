/*
 * Drives screens the way a user would, by reading and tapping their visible text. Text lookups run
 * on collect(), a pre-order walk that skips any subtree that is not VISIBLE. Taps go through
 * onScreen(), which relays out the view, scrolls it into view and requires a non-empty visible
 * rectangle. The class also parcels intents, turns NumberPicker wheels and fakes the running task.
 */
package com.evlaro.android.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and taps a screen by its visible text, as a user would.
 */
public final class Views {

    private Views() {
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View root) {
        // Returns an empty list when nothing under the root is shown.
        List<String> out = new ArrayList<>();
        for (TextView t : textViews(root)) out.add(t.getText().toString());
        return out;
    }

    /** The first shown TextView whose text is the given one. */
    public static TextView find(View root, String text) {
        // Returns the first match in pre-order, so a parent's text comes before its children's.
        for (TextView t : textViews(root)) {
            if (text.contentEquals(t.getText())) return t;
        }
        return null;
    }

    /**
     * Taps the shown text as a finger does (see tap): the nearest view with a click listener at or above it, or else
     * the list row (of an AdapterView) it lies in, which its list clicks.
     */
    public static void click(View root, String text) {
        // Fails with every shown text listed when the text is missing, so the failure shows what
        // the screen held instead.
        TextView t = find(root, text);
        if (t == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        onScreen(t);
        View v = t;
        // Walks up from the text to the nearest ancestor that has a click listener. A row inside
        // an AdapterView is clicked through its list, because such rows rely on the list's item
        // listener and have none of their own.
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                // Passes the row's adapter position and item id, as a real item click would.
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                return;
            }
            // Reaching the top of the tree without finding a listener means the text cannot be
            // clicked.
            if (!(v.getParent() instanceof View)) throw new AssertionError("\"" + text + "\" is not clickable");
            v = (View) v.getParent();
        }
        tap(v);
    }

    /**
     * Taps the view as a finger does: scrolled onto the screen, it must lie on it at a size that can be touched
     * (not empty: Robolectric measures text narrow) and be enabled; then it is clicked.
     */
    public static void tap(View view) {
        onScreen(view);
        // A disabled view fails here instead of swallowing the click silently.
        if (!view.isEnabled()) throw new AssertionError(view + " is disabled");
        view.performClick();
    }

    /**
     * A finger's touch (down, then up) on the view at the given fractions of its width and height, sent through its
     * window, for a view that hears touches and not clicks.
     */
    public static void touch(View view, float across, float down) {
        touch(view, across, down, 0);
    }

    /** A touch as above, held for the given time: the main looper's clock moves on before the finger lifts. */
    public static void touch(View view, float across, float down, long heldMillis) {
        onScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point lies inside the view's window-space box. For example, a view at (100, 200)
        // that is 80×40, touched at 0.5 and 0.5, gets x = 140 and y = 220.
        float x = at[0] + view.getWidth() * across;
        float y = at[1] + view.getHeight() * down;
        // Down and up share the down time t, so the window sees them as a single gesture.
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (heldMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        // The up event comes at least 50 ms after the down. If the looper clock moved during the
        // hold, for example 500 ms, the up uses that later uptime instead.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, Math.max(t + 50, SystemClock.uptimeMillis()), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void onScreen(View view) {
        view.requestLayout(); // it and each view above it, at the window's own size, whatever size a test measured one at
        // Idling the main looper runs the layout pass that was just requested, so the sizes read
        // next are current.
        shadowOf(Looper.getMainLooper()).idle();
        // Asks the scrolling parents to bring the whole view into view at once, without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        // A view that is hidden, clipped away or zero-sized fails here, with the visible rectangle
        // that was found.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError(view + " is not on the screen at a size a finger can touch (" + shown.toShortString() + ")");
        }
    }

    /** The list row (a direct child of the list) that shows the text. */
    public static View row(ViewGroup list, String text) {
        // Only direct children count as rows, so the returned view is always one of the list's own
        // children.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row \"" + text + "\" in " + texts(list));
    }

    /** The first shown view of the type under the root. */
    public static <T extends View> T first(View root, Class<T> type) {
        // An invisible root hides its whole subtree, even a match deeper down.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Turns a wheel (NumberPicker) to the item as a finger would, so its listener hears of it. */
    public static void turn(NumberPicker wheel, int index) {
        // The second argument, true, makes the picker notify its value-change listener, which the
        // public setValue does not do.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, index), ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /**
     * The intent as the receiving screen gets it on a device: through a parcel, so its extras are
     * copies and not the sender's own objects (Robolectric hands over the same Bundle otherwise). null: null.
     */
    public static Intent delivered(Intent intent) {
        // Returns null for null input.
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start so the read begins where the write did.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel is recycled even when the read throws.
            parcel.recycle();
        }
    }

    /**
     * Reports the screen as the top of the app's task (what ActivityManager.getRunningTasks answers on a device,
     * read e.g. by BaseBindingActivity.onEvent).
     */
    public static void onTop(ComponentName screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen;
        // The given screen becomes the only task, and it is reported as the top activity.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static List<TextView> textViews(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        // A view that is not VISIBLE drops its whole subtree, which is why texts, find and click
        // see only shown views.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
