/*
 * Two Robolectric checks that the app's build outputs fit together. The generated R ids must
 * resolve to the app's strings and to a layout that inflates with its views. A response bean must
 * parse from JSON and write back to exactly the same JSON through Gson.
 */
package com.evlaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.IMTokenBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's chain: the app's R and resources from aapt, its layouts, and its beans through gson. */
@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    @Test
    public void appLayoutInflatesWithItsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("靠谱", app.getString(R.string.app_name));
        // Inflated with no parent, so the row is its own root and its views are looked up by id
        // inside it.
        View row = LayoutInflater.from(app).inflate(R.layout.item_labels, null);
        TextView edit = row.findViewById(R.id.tv_label_edit);
        // The label's text comes from the layout's own resources.
        assertEquals("编辑", edit.getText().toString());
        assertNotNull(row.findViewById(R.id.flowlayout));
    }

    @Test
    public void beanRoundTripsThroughGson() {
        String json = "{\"success\":true,\"errorCode\":\"-1\",\"msg\":\"ok\",\"body\":{\"token\":\"t1\"},\"dateTimeMillis\":5}";
        // The anonymous TypeToken subclass keeps the generic argument, so body is parsed as an
        // IMTokenBean.
        BaseBean<IMTokenBean> bean = new Gson().fromJson(json, new TypeToken<BaseBean<IMTokenBean>>() { }.getType());
        assertEquals("t1", bean.getBody().getToken());
        assertEquals("-1", bean.getErrorCode());
        // The exact string match needs Gson to write the bean's fields in the input's order, with
        // no other non-null fields; adding or reordering a field in either bean breaks it.
        assertEquals(json, new Gson().toJson(bean));
    }
}
