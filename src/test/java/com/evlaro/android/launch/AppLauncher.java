/*
 * Drives one headless launch from start to finish. It starts StubServer and publishes the server's
 * loopback addresses as system properties. It can push seed tables to the server over HTTP, then
 * runs AppLaunch under JUnitCore and turns the JUnit result into the process exit code. The
 * properties must be set before JUnitCore runs, because the launched application reads them at
 * startup. The server is stopped only after the run returns.
 */
package com.evlaro.android.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import backend.StubServer;

/**
 * Starts the replacement server on a free loopback port (or -Dlaunch.port) and launches the app at
 * SplashActivity in Robolectric (AppLaunch, run through JUnitCore), following each screen it opens.
 * Options: -Dlaunch.login=mobile/password signs that user in first (registering it if the server
 * does not know it); -Dlaunch.team=name is the team made for a user without one (default
 * "mobile的团队", empty for none); -Dlaunch.seed=file.json ({table: [rows]}) seeds data other systems
 * write through the server's __stub/seed before the launch; -Dlaunch.tap=... taps through the screens (AppLaunch).
 */
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        // Port 0 is used unless launch.port is given. The returned value is the port actually
        // bound, and every URL below uses it.
        int port = server.start(Integer.getInteger("launch.port", 0));
        System.setProperty("launch.baseUrl", "http://127.0.0.1:" + port + "/pxprod/");
        System.setProperty("launch.trainUrl", "http://127.0.0.1:" + port + "/jijiCloudTraining/");
        // Only fills in a default, so a value given on the command line is kept.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.out.println("replacement server on http://127.0.0.1:" + port + "/");
        if (System.getProperty("launch.seed") != null) {
            String json = new String(Files.readAllBytes(Paths.get(System.getProperty("launch.seed"))), StandardCharsets.UTF_8);
            // Each top-level key is a table name, and its value is posted as the JSON body; a file
            // {"a":[...],"b":[...]} makes two requests. setDoOutput makes the request a POST, and
            // reading getInputStream sends it and waits for the reply.
            for (Map.Entry<String, JsonElement> table : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                HttpURLConnection seed = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/__stub/seed?table=" + table.getKey()).openConnection();
                seed.setDoOutput(true);
                seed.setRequestProperty("Content-Type", "application/json");
                seed.getOutputStream().write(table.getValue().toString().getBytes(StandardCharsets.UTF_8));
                seed.getInputStream().close();
                System.out.println("seeded " + table.getKey() + ": " + table.getValue().getAsJsonArray().size() + " rows");
            }
        }
        Result result = new JUnitCore().run(AppLaunch.class);
        for (Failure failure : result.getFailures()) {
            // An assertion failure prints only its message; any other exception prints its full
            // stack trace.
            System.out.println("launch failed: " + (failure.getException() instanceof AssertionError ? failure.getMessage() : failure.getTrace()));
        }
        server.stop();
        // The exit status is 0 only when every AppLaunch test passed. System.exit also ends any
        // threads still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
