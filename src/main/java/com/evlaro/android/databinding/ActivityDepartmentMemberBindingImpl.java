/*
 * Builds the concrete binding for the department-member layout. It locates thirteen views by id in
 * the inflated tree and stores them through the parent constructor. There are no variables or
 * expressions to evaluate. The flow is that mapBindings fills a fourteen-slot array, the private
 * constructor casts and forwards the slots, the root's tag is replaced, and invalidateAll
 * schedules one executeBindings pass, which only clears mDirtyFlags.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityDepartmentMemberBindingImpl extends ActivityDepartmentMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids take slots 1 to 13. mapBindings is asked for 14 slots so that the root fits
        // at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.tv_department_level, 3);
        sViewsWithIds.put(R.id.ll_unassigned_member, 4);
        sViewsWithIds.put(R.id.tv_not_department_member_count, 5);
        sViewsWithIds.put(R.id.recyclerview_department, 6);
        sViewsWithIds.put(R.id.iv_empty_department, 7);
        sViewsWithIds.put(R.id.recyclerview_member, 8);
        sViewsWithIds.put(R.id.iv_empty_member, 9);
        sViewsWithIds.put(R.id.ll_checkbox, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.recyclerview_choose, 12);
        sViewsWithIds.put(R.id.tv_sure, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDepartmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order by field name. So checkbox (slot 11) is
        // first, ivBack (slot 1) second, and the lists appear as slots 12, 6 and 8.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root. setRootTag then stores this binding on the
        // root so later lookups of the view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is ever set, because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-bits initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so nothing is stored, yet true is returned for
        // every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so there is nothing to react to.
        // Returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to run, a pass only marks the binding clean. hasPendingBindings
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after the super call returns and before the constructor body. The
     * invalidateAll call in that body then replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
