package com.evlaro.android.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaro.android.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The host's part of a launch, driven by AppLauncher: starts SplashActivity, runs the main looper
 * (the clock moves on 100 ms a round while the app's network calls run), starts each activity the
 * app starts, and prints every screen reached with its visible text. Stops once nothing new has
 * been started for launch.quietSeconds (default 4) or after launch.maxSeconds (default 90).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApplication.class)
public class AppLaunch {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final Set<Activity> stopped = new HashSet<>();

    @Test
    public void launch() throws Exception {
        String login = System.getProperty("launch.login");
        if (login != null && login.contains("/")) {
            String mobile = login.substring(0, login.indexOf('/'));
            LoginSeed.signIn(mobile, login.substring(login.indexOf('/') + 1), System.getProperty("launch.team", mobile + "的团队"));
            System.out.println("signed in as " + mobile);
        }
        ActivityController<? extends Activity> current = start(Robolectric.buildActivity(SplashActivity.class));
        long quietMillis = Integer.getInteger("launch.quietSeconds", 4) * 1000L;
        long end = System.currentTimeMillis() + Integer.getInteger("launch.maxSeconds", 90) * 1000L;
        long lastStart = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastStart < quietMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (ActivityController<? extends Activity> controller : started) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    cover(controller);
                    controller.destroy();
                }
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            printScreen(current.get());
            lastStart = System.currentTimeMillis();
            if (next.getComponent() == null) {
                System.out.println("--> outside the app: " + next);
                continue;
            }
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("--> " + screen.getSimpleName() + " " + (next.getExtras() == null ? "" : next.getExtras()));
            cover(current);
            current = start(Robolectric.buildActivity(screen, next));
        }
        printScreen(current.get());
    }

    /**
     * Creates, starts and resumes the activity, and reports it as the top of the app's task (what
     * ActivityManager.getRunningTasks answers on a device).
     */
    private ActivityController<? extends Activity> start(ActivityController<? extends Activity> controller) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = controller.getIntent().getComponent();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        started.add(controller);
        return controller.setup();
    }

    /**
     * An activity that another one covers, or that has finished, is paused and stopped once.
     */
    private void cover(ActivityController<? extends Activity> controller) {
        if (stopped.add(controller.get())) {
            controller.pause().stop();
        }
    }

    private static void printScreen(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("    " + text);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && activityOf(dialog.getContext()) == activity) {
                System.out.println("  [dialog]");
                for (String text : visibleTexts(dialog.getWindow().getDecorView())) {
                    System.out.println("    " + text);
                }
            }
        }
    }

    private static Context activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * The text of every TextView that is shown and lies at least partly on the screen (so pages of
     * a pager other than the current one are left out).
     */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE || view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
