/*
 * Connects the activity_edit_member_message views to the abstract binding's fields by walking the
 * inflated hierarchy once. The static sViewsWithIds table assigns each of twenty view ids a slot
 * from 1 to 20. mapBindings fills a 21-slot array with the root LinearLayout in slot 0, and the
 * private constructor casts the slots into the parent's alphabetical parameter order. Because no
 * data is bound, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * the dirty flags, each under this object's lock.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditMemberMessageBindingImpl extends ActivityEditMemberMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indices into the bindings array; for example ib_invisible_phone gets
        // 14, so bindings[14] becomes ibInvisiblePhone.
        sViewsWithIds.put(com.evlaro.android.R.id.iv_back, 1);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_title, 2);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_save, 3);
        sViewsWithIds.put(com.evlaro.android.R.id.rl_name, 4);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_name_text, 5);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_name, 6);
        sViewsWithIds.put(com.evlaro.android.R.id.rl_phone, 7);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_phone_text, 8);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_phone, 9);
        sViewsWithIds.put(com.evlaro.android.R.id.rl_work_number, 10);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_work_number_text, 11);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_work_number, 12);
        sViewsWithIds.put(com.evlaro.android.R.id.rl_invisible_phones, 13);
        sViewsWithIds.put(com.evlaro.android.R.id.ib_invisible_phone, 14);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_invisible_phones_desc, 15);
        sViewsWithIds.put(com.evlaro.android.R.id.rl_employee_file, 16);
        sViewsWithIds.put(com.evlaro.android.R.id.recyclerview, 17);
        sViewsWithIds.put(com.evlaro.android.R.id.rl_add_part_position, 18);
        sViewsWithIds.put(com.evlaro.android.R.id.ll_bottom_manage, 19);
        sViewsWithIds.put(com.evlaro.android.R.id.tv_delete_user, 20);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditMemberMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must be at least one more than the highest slot, 20, so that every mapped
        // view and the root at 0 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEditMemberMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: slot 14 comes first and
        // slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding stale and requests a rebind right after construction.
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
            // Any nonzero flag, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted as set, though nothing is kept, since this binding declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view is updated here, so all view content comes from
            // the caller.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
