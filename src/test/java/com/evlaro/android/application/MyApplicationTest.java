/*
 * Checks that MyApplication.onCreate takes the base URLs from the environment values stored in
 * SPUtils, and leaves a URL unchanged when no value is stored for it. Constant's URLs are static
 * and writable, so the fields capture them when the test instance is made and restore undoes the
 * test's changes for later tests.
 */
package com.evlaro.android.application;

import static org.junit.Assert.assertEquals;

import com.evlaro.android.constant.Constant;
import com.evlaro.android.constant.Environment;
import com.evlaro.android.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * JUnit makes a new instance for each test, so these hold the values from before the test
     * changed them.
     */
    private final String baseUrl = Constant.BASE_URL;
    private final String baseH5Url = Constant.BASE_H5_URL;
    private final String baseTrainUrl = Constant.BASE_TRAIN_URL;

    /**
     * Runs even when the test fails, so the changed URLs never leak into other tests.
     */
    @After
    public void restore() {
        Constant.BASE_URL = baseUrl;
        Constant.BASE_H5_URL = baseH5Url;
        Constant.BASE_TRAIN_URL = baseTrainUrl;
    }

    @Test
    public void environmentSettingsPointTheBaseUrlsAtStart() {
        // Stores values for the base and training URLs only; none is stored for the H5 URL.
        SPUtils.getInstance().putString(Environment.Environment_KEY_BASE_URL, "http://127.0.0.1:8080/pxprod/");
        SPUtils.getInstance().putString(Environment.Environment_KEY_BASE_TRAIN_URL, "http://127.0.0.1:8080/jijiCloudTraining/");

        // Called directly once the values are stored, so that it reads them.
        MyApplication.getInstance().onCreate();

        assertEquals("http://127.0.0.1:8080/pxprod/", Constant.BASE_URL);
        // With nothing stored for it, the H5 URL keeps its earlier value.
        assertEquals(baseH5Url, Constant.BASE_H5_URL);
        assertEquals("http://127.0.0.1:8080/jijiCloudTraining/", Constant.BASE_TRAIN_URL);
    }
}
