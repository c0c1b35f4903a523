// Stand-in for com.zhy:flowlayout-lib (TagFlowLayout), not served: a FlowLayout that shows one view
// per tag of its TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        addTagViews(adapter);
    }

    private <T> void addTagViews(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tag views are added bare, with no tag clicks or selection, unlike the library's
            // TagFlowLayout.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
