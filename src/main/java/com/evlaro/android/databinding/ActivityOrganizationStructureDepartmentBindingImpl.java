/*
 * Fills the view fields of ActivityOrganizationStructureDepartmentBinding from an inflated
 * department layout and runs the binding life cycle for it. mapBindings uses the static id table
 * to collect twelve views into an array, the private constructor hands them to the superclass in
 * its parameter order, and invalidateAll queues the first pass. Because the layout binds no
 * variables, executeBindings has nothing to write into views and only clears the dirty flag.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityOrganizationStructureDepartmentBindingImpl extends ActivityOrganizationStructureDepartmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; index 0 is left for the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.tv_department_level, 2);
        sViewsWithIds.put(R.id.recyclerview_department, 3);
        sViewsWithIds.put(R.id.iv_empty_department, 4);
        sViewsWithIds.put(R.id.recyclerview_member, 5);
        sViewsWithIds.put(R.id.iv_empty_member, 6);
        sViewsWithIds.put(R.id.rl_watermark, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.tv_add_department, 9);
        sViewsWithIds.put(R.id.tv_add_department_member, 10);
        sViewsWithIds.put(R.id.tv_department_setting, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrganizationStructureDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is eleven tagged views plus the root, so indexes run from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOrganizationStructureDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivEmptyDepartment comes first as a field but sits at index 4, while llSearch at index 1
        // is the fourth argument; keep each cast's index tied to the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so any variableId is accepted and reported as set without changing a
        // view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
