/*
 * Generated data-binding class for a layout whose root LinearLayout holds thirteen views with ids.
 * The constructor walks the view tree once through mapBindings and fills an array whose slots are
 * set by the static id table. It then casts each slot into the superclass fields. The layout
 * declares no variables or observable fields, so the only state is a dirty flag. invalidateAll and
 * setVariable set it, hasPendingBindings reads it, and executeBindings clears it, all under the
 * same lock.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.widget.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentWorkCircleBindingImpl extends FragmentWorkCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to expand.
        sIncludes = null;
        // Slot 0 of the bindings array is kept for the root, so the ids take slots 1 to 13 and the
        // array size passed to mapBindings is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.ll_empty, 6);
        sViewsWithIds.put(R.id.iv_empty, 7);
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.fl_work_circle_count, 11);
        sViewsWithIds.put(R.id.iv_work_circle_message, 12);
        sViewsWithIds.put(R.id.iv_work_circle_message_count, 13);
    }
    /**
     * Root view from slot 0; it has no id entry in the table.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWorkCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWorkCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast reads the slot chosen in the
        // static table, e.g. R.id.fl_work_circle_count maps to 11, so bindings[11] becomes the
        // FrameLayout argument. If the table, the layout's view type and the cast disagree, a
        // ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (CircleImageView) bindings[4]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (CustomScrollView) bindings[2]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag data binding placed on the root in the layout, now that the view has been
        // found.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 is the only flag, and it stands for "rebind
                // everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to push into views; clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the superclass constructor returns. The constructor's
     * invalidateAll then narrows it to 0x1, and any nonzero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
