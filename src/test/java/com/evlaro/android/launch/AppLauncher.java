package com.evlaro.android.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import backend.StubServer;

/**
 * Starts the replacement server on a free loopback port (or -Dlaunch.port) and launches the app at
 * SplashActivity in Robolectric (AppLaunch, run through JUnitCore), following each screen it opens.
 * Options: -Dlaunch.login=mobile/password signs that user in first (registering it if the server
 * does not know it); -Dlaunch.team=name is the team made for a user without one (default
 * "mobile的团队", empty for none).
 */
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        int port = server.start(Integer.getInteger("launch.port", 0));
        System.setProperty("launch.baseUrl", "http://127.0.0.1:" + port + "/pxprod/");
        System.setProperty("launch.trainUrl", "http://127.0.0.1:" + port + "/jijiCloudTraining/");
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.out.println("replacement server on http://127.0.0.1:" + port + "/");
        Result result = new JUnitCore().run(AppLaunch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("launch failed: " + failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
