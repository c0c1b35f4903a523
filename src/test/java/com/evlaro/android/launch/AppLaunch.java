/*
 * The launch loop, start, cover and back share two pieces of state: the list of every controller
 * started and the set of activities already stopped. The loop steps the main looper, drives frames
 * and finished activities, follows each started intent, and after a quiet spell prints the screen
 * and runs one tap step. tap picks its view through reach, which searches windows with find, tries
 * scrolledOn and falls back to swipe. printScreen lists windows, and for each one the strings
 * visibleTexts gathers through text. shown is the one visibility rule used by searching, printing
 * and swiping alike.
 */
package com.evlaro.android.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.ui.activity.SplashActivity;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The host's part of a launch, driven by AppLauncher: starts SplashActivity, runs the main looper
 * (the clock moves on 100 ms a round while the app's network calls run), starts each activity the
 * app starts (and goes back to the one below when one finishes), and prints every screen reached
 * with its visible text, dialogs, popups and the latest toast; each round stands in for a drawn frame. Once nothing new has been started for
 * launch.quietSeconds (default 4), it does the next step of launch.tap (comma-separated, see tap)
 * and goes on, or stops when none is left; a step finds nothing: the run fails with its label.
 * Each step gets at most launch.maxSeconds (default 90). launch.videos (url=seconds,...) gives the video player
 * the length of each video, as a device would read it from the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApplication.class)
public class AppLaunch {
    /**
     * Every controller ever started, in start order; it never shrinks, and back walks it newest
     * first, skipping those that are finishing or destroyed.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * The activities already paused and stopped, so that cover does this only once for each.
     */
    private final Set<Activity> stopped = new HashSet<>();
    /**
     * Static, so a toast is printed only the first time printScreen sees it.
     */
    private static Toast lastToast;

    @Test
    public void launch() throws Exception {
        // The property has the form mobile/password. LoginSeed signs in before the app starts,
        // with a team name that defaults to the mobile plus a fixed suffix.
        String login = System.getProperty("launch.login");
        if (login != null && login.contains("/")) {
            String mobile = login.substring(0, login.indexOf('/'));
            LoginSeed.signIn(mobile, login.substring(login.indexOf('/') + 1), System.getProperty("launch.team", mobile + "的团队"));
            System.out.println("signed in as " + mobile);
        }
        for (String video : System.getProperty("launch.videos", "").split(",")) {
            int eq = video.lastIndexOf('='); // url=seconds: the length the player's MediaMetadataRetriever reads there
            // eq > 0 skips entries without '=' (including the one empty entry when the property is
            // unset) and entries that begin with '='. The appended "000" turns seconds into the
            // milliseconds the duration key holds: "a.mp4=30" gives "30000".
            if (eq > 0) {
                ShadowMediaMetadataRetriever.addMetadata(video.substring(0, eq), MediaMetadataRetriever.METADATA_KEY_DURATION, video.substring(eq + 1) + "000");
            }
        }
        String tapOption = System.getProperty("launch.tap", "");
        // Splitting an empty string would give one empty label, so no taps means an empty list.
        List<String> taps = tapOption.isEmpty() ? Collections.emptyList() : Arrays.asList(tapOption.split(","));
        int tapped = 0;
        ActivityController<? extends Activity> current = start(Robolectric.buildActivity(SplashActivity.class));
        // The multiplication is done in long, so large second counts cannot overflow int.
        long quietMillis = Integer.getInteger("launch.quietSeconds", 4) * 1000L;
        long maxMillis = Integer.getInteger("launch.maxSeconds", 90) * 1000L;
        // The deadline is wall-clock time; each tap step pushes it on by a full maxMillis.
        long end = System.currentTimeMillis() + maxMillis;
        long lastStart = System.currentTimeMillis();
        boolean printed = false;
        while (System.currentTimeMillis() < end) {
            // Moves Robolectric's clock on 100 ms and runs whatever became due; the real sleep
            // below gives the app's background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the current activity's windows get a frame, including its dialogs and popups.
            for (View window : windows(current.get())) {
                frame(window);
            }
            Thread.sleep(20);
            // A finished activity is stopped first if it is not stopped already, then destroyed;
            // destroying the current one is what sends the loop back to the activity below.
            for (ActivityController<? extends Activity> controller : started) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    cover(controller);
                    controller.destroy();
                }
            }
            // Takes the next started intent off Robolectric's queue, so each intent is handled
            // once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // With nothing new started and the current activity gone, control returns to the
            // newest live activity, and the quiet timer starts over for it.
            if (next == null && current.get().isDestroyed()) {
                current = back();
                if (current == null) {
                    System.out.println("--> the app has closed");
                    return;
                }
                System.out.println("<-- " + current.get().getClass().getSimpleName());
                printed = false;
                lastStart = System.currentTimeMillis();
                continue;
            }
            // While nothing new starts, the loop waits until quietMillis have passed since the
            // last start or tap.
            if (next == null) {
                if (System.currentTimeMillis() - lastStart < quietMillis) {
                    continue;
                }
                printScreen(current.get());
                printed = true;
                // Once every tap step is done, the run ends and the test passes.
                if (tapped == taps.size()) {
                    return;
                }
                String label = taps.get(tapped++).trim();
                System.out.println("--- tap " + label);
                // null means the tap was made; otherwise the reason fails the run, naming the
                // label and the screen.
                String fault = tap(current.get(), label);
                if (fault != null) {
                    Assert.fail("tap " + label + " on " + current.get().getClass().getSimpleName() + ": " + fault);
                }
                lastStart = System.currentTimeMillis();
                // Each step gets a fresh maxMillis from its tap.
                end = lastStart + maxMillis;
                continue;
            }
            // The screen being left is printed unless the quiet branch already printed it.
            if (!printed) {
                printScreen(current.get());
            }
            printed = false;
            lastStart = System.currentTimeMillis();
            // An intent with no component, one that another app would handle, is only logged; the
            // current activity stays on top.
            if (next.getComponent() == null) {
                System.out.println("--> outside the app: " + next);
                continue;
            }
            // asSubclass throws if the named class is not an Activity, which stops the run.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("--> " + screen.getSimpleName() + " " + (next.getExtras() == null ? "" : next.getExtras()));
            // The current activity is paused and stopped before the new one is started over it, as
            // on a device.
            cover(current);
            // FLAG_ACTIVITY_CLEAR_TASK finishes every activity started so far. The new one is
            // added after this loop, so it survives, and the next round destroys the rest.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> controller : started) {
                    controller.get().finish();
                }
            }
            current = start(Robolectric.buildActivity(screen, next));
        }
        // Reached only when a step ran past its deadline.
        printScreen(current.get());
        System.out.println("--- stopped after launch.maxSeconds" + (tapped < taps.size() ? ", before tap " + taps.get(tapped) : ""));
    }

    /**
     * What a finger does with one label: "text" taps the shown view whose text (or hint) is that
     * text (else the first that contains it), "@name" the shown view with that resource id; the tap
     * goes to the nearest clickable view at or above it, or is a touch at the middle of an enabled seek
     * or rating bar that takes no click; "~text" and "~@name" hold a finger on the view for the long-press
     * time. "=text" types into the first empty text field, "@name=text" into that field. Looks in the
     * activity's windows, topmost first, scrolls to a view below the fold and swipes lists (see reach).
     * Answers null when done, else why not.
     */
    private static String tap(Activity activity, String label) {
        List<View> windows = windows(activity);
        // windows answers bottom first; reversed, a dialog or popup is searched before the
        // activity under it.
        Collections.reverse(windows);
        int eq = label.indexOf('=');
        // "=text" types into the first empty field and "@name=text" into the field with that id.
        // Any other label, even one that contains '=', is a tap.
        if (eq == 0 || label.startsWith("@") && eq > 0) {
            int id = eq == 0 ? 0 : idOf(activity, label.substring(1, eq));
            // With id 0 the test picks the first EditText that is empty; otherwise it picks the
            // field with that id.
            View field = reach(windows, Collections.singletonList(v -> v instanceof EditText && (id == 0 ? ((EditText) v).length() == 0 : v.getId() == id)));
            if (field == null) {
                return "no such text field";
            }
            ((EditText) field).setText(label.substring(eq + 1));
            return null;
        }
        boolean hold = label.startsWith("~");
        String what = hold ? label.substring(1) : label;
        // getIdentifier answers 0 for an unknown name, and the label is then matched as text.
        int id = what.startsWith("@") ? idOf(activity, what.substring(1)) : 0;
        // Exact text is tried before contained text, and reach tries each test in every window
        // before moving to the next test. So an exact match in a lower window wins over a partial
        // match in the top one.
        View view = reach(windows, id != 0 ? Collections.singletonList(v -> v.getId() == id)
                : Arrays.asList(v -> what.equals(text(v)), v -> text(v) != null && text(v).contains(what)));
        // A hold, or a seek or rating bar that takes no click, is touched where it is, without
        // climbing to a clickable parent.
        boolean touched = hold || view instanceof AbsSeekBar && view.isEnabled() && !view.isClickable() && !view.hasOnClickListeners();
        // Climbs parents until one takes a click; reaching the root without one leaves view null.
        while (view != null && !touched && !view.isClickable() && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return "not on the screen (nor scrolled onto it), or nothing there takes a tap";
        }
        // Views reports a tap it could not make as an AssertionError, whose message becomes the
        // reason.
        try {
            if (touched) {
                // A hold keeps the finger down for the platform's long-press timeout; otherwise it
                // is a plain touch at the middle.
                Views.touch(view, 0.5f, 0.5f, hold ? ViewConfiguration.getLongPressTimeout() : 0);
            } else {
                Views.tap(view);
            }
        } catch (AssertionError e) {
            return e.getMessage();
        }
        return null;
    }

    private static int idOf(Activity activity, String name) {
        // Looks the name up among the app's id resources; getIdentifier answers 0 when there is
        // none.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * The first view that passes a test (tried in order) on the screen, else the first that a finger
     * scrolls onto it; while there is none, the shown lists are swiped on and it looks again.
     */
    private static View reach(List<View> windows, List<Predicate<View>> tests) {
        // The first pass looks only at views already on the screen; the second takes visible views
        // that can be scrolled onto it. So a view in sight always wins.
        for (boolean onScreen : new boolean[]{true, false}) {
            for (Predicate<View> test : tests) {
                for (View window : windows) {
                    // scrolledOn runs only after the test has matched, so only matching views are
                    // scrolled to.
                    View found = find(window, v -> test.test(v) && (onScreen || scrolledOn(v)), onScreen);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // After each swipe the whole search runs again, and it ends once no list can scroll
        // further.
        return swipe(windows) ? reach(windows, tests) : null;
    }

    /**
     * A finger's swipe up, a screen's height (what the list shows) at a time, on each shown list that can still
     * scroll down, so it makes the views of the rows below; false when no list can.
     */
    private static boolean swipe(List<View> windows) {
        List<View> lists = new ArrayList<>();
        for (View window : windows) {
            // The predicate is false whenever add succeeds, so find never stops early and walks
            // the whole tree, including nested lists.
            find(window, v -> (v instanceof AbsListView || v instanceof RecyclerView) && v.canScrollVertically(1) && !lists.add(v), true); // collects them all
        }
        // Each list moves by its own visible height, so a list only partly on the screen moves by
        // less.
        for (View list : lists) {
            Rect shown = new Rect();
            list.getGlobalVisibleRect(shown);
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(shown.height());
            } else {
                list.scrollBy(0, shown.height());
            }
        }
        // Runs the looper so the newly scrolled-in rows are bound before the next search.
        shadowOf(Looper.getMainLooper()).idle();
        return !lists.isEmpty();
    }

    private static boolean scrolledOn(View view) {
        // Asks the parents to scroll the whole view into sight at once, with no animation; shown
        // then tells whether that worked.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return shown(view);
    }

    private static View find(View view, Predicate<View> test, boolean onScreen) {
        // An invisible view prunes its subtree. On the first pass a view off the screen prunes it
        // too; on the second, only visibility counts.
        if (onScreen ? !shown(view) : view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Preorder: a matching parent is answered before any of its children.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Back to the activity below the one that finished (resumed as Android does), or null when none is left.
     */
    private ActivityController<? extends Activity> back() {
        // Starts from the newest controller, so the activity just below the finished one is found
        // first.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            if (!controller.get().isFinishing() && !controller.get().isDestroyed()) {
                // It leaves the stopped set here, so that the next cover stops it again.
                stopped.remove(controller.get());
                // Marks it as the top of the task before it restarts, as start does for a new
                // activity.
                Views.onTop(controller.getIntent().getComponent());
                // Restarts and resumes the activity from stopped, as Android does when the one
                // above it closes.
                return controller.restart().resume();
            }
        }
        return null;
    }

    /**
     * Creates, starts and resumes the activity, and reports it as the top of the app's task (what
     * ActivityManager.getRunningTasks answers on a device).
     */
    private ActivityController<? extends Activity> start(ActivityController<? extends Activity> controller) {
        // Set before setup, so the activity already sees itself on top while it is being created.
        Views.onTop(controller.getIntent().getComponent());
        started.add(controller);
        return controller.setup();
    }

    /**
     * An activity that another one covers, or that has finished, is paused and stopped once.
     */
    private void cover(ActivityController<? extends Activity> controller) {
        // add is false for an activity already stopped, which skips the second pause and stop.
        if (stopped.add(controller.get())) {
            controller.pause().stop();
        }
    }

    private static void printScreen(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        for (View window : windows(activity)) {
            // Every window other than the activity's own is labelled as a popup or a dialog before
            // its texts are printed.
            if (window != activity.getWindow().getDecorView()) {
                int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
                // Sub-window types belong to windows attached to another window, such as popups;
                // any other type is printed as a dialog.
                System.out.println(type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? "  [popup]" : "  [dialog]");
            }
            for (String text : visibleTexts(window)) {
                System.out.println("    " + text);
            }
        }
        // Compared by identity, so a new toast with the same text is still printed.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The activity's windows (its own, its dialogs and popups), bottom first.
     */
    private static List<View> windows(Activity activity) {
        // WindowManagerGlobal keeps the root view of every window in its private mViews, in the
        // order they were added. The copy lets the filter below leave the global list unchanged.
        List<View> windows = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        // Keeps the activity's own decor view and each window whose context unwraps to this
        // activity.
        windows.removeIf(w -> w != activity.getWindow().getDecorView() && activityOf(w.getContext()) != activity);
        return windows;
    }

    private static Context activityOf(Context context) {
        // Dialogs and popups often hold a wrapper around the activity, such as a theme wrapper, so
        // the chain is unwrapped until an Activity or a plain context is reached.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * The text (or the hint of an empty field) of every TextView that is shown and lies at least
     * partly on the screen (so pages of a pager other than the current one are left out).
     */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is hidden or off the screen prunes its subtree.
        if (!shown(view)) {
            return texts;
        }
        if (text(view) != null) {
            // Newlines become spaces, so each text stays on one printed line.
            texts.add(text(view).replace('\n', ' '));
        }
        // A WebView shows its url, since its page content has no TextViews.
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            texts.add("[web page] " + ((WebView) view).getUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * What a TextView shows: its text, or its hint while it has none.
     */
    private static String text(View view) {
        if (!(view instanceof TextView)) {
            return null;
        }
        // An empty field shows its hint; an empty text with no hint counts as no text.
        CharSequence text = ((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
        return text == null || text.length() == 0 ? null : text.toString();
    }

    /**
     * Stands in for a drawn frame, which Robolectric does not draw: each shown view computes its scroll, so a pager
     * that a tab asked to slide (or a view scrolling smoothly) moves on as on a device.
     */
    private static void frame(View view) {
        // A view that is not visible is skipped along with its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Lets a pending scroller move the view a step; a round of the launch loop does this once
        // for each view.
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean shown(View view) {
        // A zero-width view counts as shown without the screen check, so a container not yet
        // measured does not hide its children; any other view must have some part on the screen.
        return view.getVisibility() == View.VISIBLE && (view.getWidth() == 0 || view.getGlobalVisibleRect(new Rect()));
    }
}
