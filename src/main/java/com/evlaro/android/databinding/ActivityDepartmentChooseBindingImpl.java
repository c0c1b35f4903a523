/*
 * Concrete binding for activity_department_choose. A static table assigns slots 1 to 6 to the
 * identified views, mapBindings fills a seven-slot array from the inflated tree, and the private
 * constructor reorders those slots into superclass parameter order while keeping slot 0 as the
 * root LinearLayout. No variables or observed fields exist, so only a dirty flag changes during
 * binding.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityDepartmentChooseBindingImpl extends ActivityDepartmentChooseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table: ll_search 1, m_list_view 2, ll_checkbox 3, checkbox 4,
        // recyclerview_choose 5 and tv_sure 6. The 7 given to mapBindings is the highest slot plus
        // one.
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.m_list_view, 2);
        sViewsWithIds.put(R.id.ll_checkbox, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.recyclerview_choose, 5);
        sViewsWithIds.put(R.id.tv_sure, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDepartmentChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants checkbox first, so bindings[4] leads, then llCheckbox from slot 3
        // and llSearch from slot 1. The ListView, RecyclerView and TextView follow from slots 2, 5
        // and 6.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping marker from the root before this binding is stored on it by
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag becomes 0x1 and a rebind is requested, so the first pass is pending once
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist in this layout, so the value is ignored and true is returned for any
        // id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 completes the pass, since no view reads an expression.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
