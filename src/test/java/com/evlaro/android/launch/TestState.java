/*
 * Clears static state left in the shared Robolectric sandbox before each test's application is set
 * up. It removes the previous test's root views and forgets the EventBus default instance. It also
 * empties FileProvider's path cache, zeroes both click guards and shuts down the log writer. The
 * window manager seen in one run is kept in a static field, so the next run can tear down the
 * views that run added.
 */
package com.evlaro.android.launch;

import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.core.content.FileProvider;

import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.utils.NoFastClickUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * All tests run in one sandbox, whose statics outlive each test's Application. Before each test sets up
 * (Robolectric calls this plugin, listed in META-INF/services), it drops what earlier tests left behind: their
 * windows, which their background threads (a code button's countdown, late replies) would still lay out while the
 * next test starts; the EventBus with their screens registered; FileProvider's roots in their temp folders; the
 * click guards, whose last click is read against a clock that restarts at each test; the log writer in their
 * files folder.
 */
public final class TestState implements TestEnvironmentLifecyclePlugin {
    /**
     * The window manager seen in the previous setup, or null before the first test; its views are
     * removed at the next setup.
     */
    private static WindowManagerGlobal windows;

    @Override
    public void onSetupApplicationState() {
        if (windows != null) {
            // Iterates over a copy, because removeView takes each root out of the very list being
            // walked.
            for (View root : new ArrayList<>(ReflectionHelpers.<List<View>>getField(windows, "mViews"))) {
                try {
                    windows.removeView(root, true);
                } catch (RuntimeException ignored) {
                    // a view of an earlier test failing to detach leaves no state this test reads
                }
            }
        }
        // Remembered for the next setup, which removes whatever this test adds.
        windows = WindowManagerGlobal.getInstance();
        // With the static instance gone, the next EventBus.getDefault() builds a fresh bus with no
        // earlier screens registered.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Zeroing both guards means the first tap in a new test is never judged too close to a tap
        // from an earlier one.
        ReflectionHelpers.setStaticField(NoFastClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        AppLogManager.getInstance().shutdown();
    }
}
