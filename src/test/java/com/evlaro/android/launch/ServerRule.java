/*
 * Runs each test against a stub server started on a free loopback port, with the app's base URL
 * pointed at it. The stub is started before the test body and stopped after it, and three server
 * settings are saved before and restored after, even when the test fails. Because the restore sits
 * in a finally block, a failing test cannot leave later tests aimed at a stopped server.
 */
package com.evlaro.android.launch;

import com.evlaro.android.constant.Constant;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import backend.StubServer;

/**
 * The replacement server on a free loopback port for one test, with the app pointed at it (BASE_URL; a test may
 * point the H5 and training bases at it too). It starts before the test's @Before methods and stops after its
 * @After methods; then the app's server settings are put back.
 */
public final class ServerRule extends StubServer implements TestRule {

    /**
     * Wraps the test in a Statement that saves the settings, starts the stub, runs the test and
     * then restores everything.
     */
    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // The three bases are saved before any change, since a test may repoint the H5 and
                // training bases as well.
                String baseUrl = Constant.BASE_URL;
                String h5Url = Constant.BASE_H5_URL;
                String trainUrl = Constant.BASE_TRAIN_URL;
                // Port 0 lets the system pick a free port, and baseUrl() then reports the real
                // one.
                start(0);
                Constant.BASE_URL = baseUrl() + "pxprod/";
                try {
                    test.evaluate();
                } finally {
                    stop();
                    // The stub is stopped before the bases are put back, so nothing reaches it
                    // after restore.
                    Constant.BASE_URL = baseUrl;
                    Constant.BASE_H5_URL = h5Url;
                    Constant.BASE_TRAIN_URL = trainUrl;
                }
            }
        };
    }
}
