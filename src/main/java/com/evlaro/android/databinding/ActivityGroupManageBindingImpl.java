/*
 * Concrete binding for the group management layout. A static table maps thirteen view ids to slots
 * 1 through 13 of a bindings array. mapBindings fills a 14-slot array from the inflated tree, with
 * slot 0 holding the root LinearLayout, and the constructor hands the slots to the abstract
 * superclass in its parameter order. The layout declares no variables or observables, so
 * mDirtyFlags only records that a rebind was requested. executeBindings just clears that flag
 * without touching any view.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityGroupManageBindingImpl extends ActivityGroupManageBinding {

    /**
     * Null because the layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value stored for each id is its index in the bindings array read by the private
        // constructor. Index 0 is kept for the root, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.ll_set_manage, 4);
        sViewsWithIds.put(R.id.switch_button_master_add, 5);
        sViewsWithIds.put(R.id.switch_button_request_master, 6);
        sViewsWithIds.put(R.id.switch_button_master_update_group_name, 7);
        sViewsWithIds.put(R.id.switch_button_master_call_all, 8);
        sViewsWithIds.put(R.id.switch_button_review_record, 9);
        sViewsWithIds.put(R.id.switch_button_security_model, 10);
        sViewsWithIds.put(R.id.switch_button_shut_up, 11);
        sViewsWithIds.put(R.id.ll_change_master, 12);
        sViewsWithIds.put(R.id.ll_group_manager_dissolve, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupManageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen views in sViewsWithIds. A smaller size would leave the
        // higher slots, such as 13 for ll_group_manager_dissolve, out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGroupManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable objects are watched. Each index
        // matches sViewsWithIds, for example 5 for switch_button_master_add.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[5]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[8]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[7]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[6]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[9]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[10]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read from the root. setRootTag then stores this
        // binding on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one reason to rebind: a full
                // invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // pending request is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored; the method reports true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; there are no expressions to evaluate into
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
