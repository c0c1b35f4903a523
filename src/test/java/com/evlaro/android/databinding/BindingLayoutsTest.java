/*
 * Walks every layout in R.layout and keeps those the generated DataBinderMapperImpl knows as
 * binding layouts. Each is inflated through DataBindingUtil in a real AppCompat activity, and
 * every public view field of its binding must be filled. Failures are gathered in one list instead
 * of thrown at once, so a single run names every broken layout. A floor on the count guards
 * against the lookup matching nothing.
 */
package com.evlaro.android.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.DataBinderMapperImpl;
import com.evlaro.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every data-binding layout inflates through DataBindingUtil into its binding, with each of the binding's views found. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutInflatesWithAllItsViews() throws Exception {
        // A fully set-up AppCompatActivity supplies the themed context that the layouts are
        // inflated in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> faults = new ArrayList<>();
        int layouts = 0;
        for (Field f : R.layout.class.getFields()) {
            // The mapper knows a binding layout by the tag "layout/" plus its name plus "_0", and
            // answers 0 for any other layout.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") == 0) continue;
            layouts++;
            try {
                // f.getInt(null) reads the static layout id. The FrameLayout only supplies layout
                // params and is not attached to, because of false.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, f.getInt(null), new FrameLayout(activity), false);
                // The binding's runtime class is the generated implementation, and the view fields
                // are declared on its superclass; non-public fields are skipped.
                for (Field v : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (Modifier.isPublic(v.getModifiers()) && v.get(binding) == null) faults.add(f.getName() + "." + v.getName() + " is null");
                }
            } catch (RuntimeException | Error e) {
                faults.add(f.getName() + ": " + e);
            }
        }
        // A low count means the mapper lookup stopped matching, which would otherwise pass with
        // nothing checked.
        assertTrue("no binding layouts found", layouts > 150);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
