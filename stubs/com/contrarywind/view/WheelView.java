// Stand-in for com.contrarywind:wheelview (view.WheelView), not served: Android's NumberPicker
// showing the adapter's items (their text: as its displayed values and, for Robolectric's NumberPicker,
// which keeps displayed values to itself, through its formatter, in a middle field that takes any text),
// with the current item and a callback when the user turns to another item or taps the one in the middle.
package com.contrarywind.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> currentItem = newVal);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setFilters(new InputFilter[0]);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /**
     * Shows the adapter's items; the current item stays where it was set, within the new items.
     */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter.getItemsCount();
        String[] items = new String[Math.max(count, 1)];
        items[0] = "";
        for (int i = 0; i < count; i++) {
            items[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setFormatter(i -> i < items.length ? items[i] : "");
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        // Setting the range turns wrapping on or off by the number of items.
        setWrapSelectorWheel(cyclic);
        setCurrentItem(currentItem);
    }

    public void setCurrentItem(int index) {
        currentItem = adapter == null ? index : Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (adapter != null) {
            setValue(currentItem);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            currentItem = newVal;
            listener.onItemSelected(newVal);
        });
        setOnClickListener(v -> listener.onItemSelected(currentItem));
    }
}
