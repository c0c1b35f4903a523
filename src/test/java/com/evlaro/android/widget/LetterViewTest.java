/*
 * Drives LetterView with synthetic touch events under Robolectric and records, in order, what its
 * CharacterClickListener reports. The view is laid out 270 px high, so a y coordinate maps to row
 * y / 10. Row 0 is the arrow and rows 1 to 26 are A to Z. One test taps single rows; the other
 * slides across rows and expects each newly entered row to be reported once.
 */
package com.evlaro.android.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LetterViewTest {
    // 27 rows of 10px: the arrow, then A to Z
    private static final int ROW = 10;
    private LetterView letterView;
    /**
     * JUnit creates a new test instance for every test method, so this list starts empty in each
     * test.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void layOut() {
        letterView = new LetterView(RuntimeEnvironment.getApplication());
        // The 24 x 270 bounds give 27 rows of 10 px, matching ROW.
        letterView.layout(0, 0, 24, 27 * ROW);
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                picked.add(character);
            }

            @Override
            public void clickArrow() {
                picked.add("arrow");
            }
        });
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x = 12 is the middle of the 24 px wide view; downTime and eventTime are equal, and
        // metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 12, y, 0);
        letterView.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchReportsTheLetterOfItsRow() {
        // y = 35 falls in row 3 (30 to 39), which is C.
        touch(MotionEvent.ACTION_DOWN, 3 * ROW + 5);
        touch(MotionEvent.ACTION_UP, 3 * ROW + 5);
        // y = 261 falls in row 26, the last letter, Z.
        touch(MotionEvent.ACTION_DOWN, 26 * ROW + 1);
        touch(MotionEvent.ACTION_UP, 26 * ROW + 1);
        // A down at y = 2 (row 0) is enough to report the arrow; no up event follows it.
        touch(MotionEvent.ACTION_DOWN, 2);

        assertEquals(java.util.Arrays.asList("C", "Z", "arrow"), picked);
    }

    @Test
    public void slidingReportsEachRowEnteredOnce() {
        // The down at 11 (row 1) reports A. The move to 18 stays in row 1 and reports nothing. The
        // move to 23 enters row 2 and reports B. The move to 400, beyond the 270 px height,
        // reports Z.
        touch(MotionEvent.ACTION_DOWN, ROW + 1);
        touch(MotionEvent.ACTION_MOVE, ROW + 8);
        touch(MotionEvent.ACTION_MOVE, 2 * ROW + 3);
        // past the bottom edge stays on the last letter
        touch(MotionEvent.ACTION_MOVE, 40 * ROW);

        assertEquals(java.util.Arrays.asList("A", "B", "Z"), picked);
    }
}
