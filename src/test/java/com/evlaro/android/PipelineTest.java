package com.evlaro.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    @Test
    public void appResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("靠谱", app.getString(R.string.app_name));
    }
}
