/*
 * Offers polling helpers that tests use while the app waits on server replies. One helper waits in
 * real time, and one only advances the main looper's clock. There are also text lookups that walk
 * a view tree depth-first to find a TextView or the RecyclerView item that holds it.
 */
package com.evlaro.android.launch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for the app's server round trips: runs the main looper (its clock moving on 50 ms a round) until the
 * condition holds.
 */
public final class UiWait {

    private UiWait() {
    }

    /**
     * Runs the main looper until the condition holds; fails after 30 s (CI machines are slow).
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time, because the stub server answers on
        // real threads.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Each round first advances the looper by 50 ms so that queued callbacks run, then
            // checks the condition. A condition that is already true therefore still costs one
            // round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            // The real sleep gives server and background threads time to post their results before
            // the next round.
            Thread.sleep(50);
        }
    }

    /**
     * Runs the main looper's clock on, 100 ms a round and with no real wait, until the condition holds (a playing
     * video's position, whose ticks drift when other threads move that clock); fails after 10 min of the clock.
     */
    public static void clockUntil(BooleanSupplier condition) {
        // 6000 rounds of 100 ms make 600 s, which is the 10 min of looper clock named in the
        // message. No real sleep happens here.
        for (int round = 0; !condition.getAsBoolean(); round++) {
            if (round == 6000) {
                throw new AssertionError("condition not met in 10 min of the main looper's clock");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * The first view under root (itself included) that is a TextView showing exactly this text, or null.
     */
    public static TextView findText(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text also matches on its
        // characters alone.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The list item (the child of a RecyclerView) that shows this text under root; fails when none does.
     */
    public static View item(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no item shows " + text);
        }
        // Climbs from the matching text up to the ancestor whose parent is the RecyclerView, which
        // is the item view itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
