/*
 * Builds an ActivityOrganizationManagerBinding from an inflated tree. It collects the root and 23
 * id-carrying views into an array, casts each entry to its view type and passes them to the
 * superclass constructor. Slots come from sViewsWithIds, and slot 0 is kept for the root. No
 * variables or observed fields are held, so the rebinding hooks only move one dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityOrganizationManagerBindingImpl extends ActivityOrganizationManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped.
        sIncludes = null;
        // Slot numbers run from 1 to 23 in the order listed. For example, R.id.iv_logo maps to
        // slot 1 and R.id.ib_allow_invite to slot 17. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_company_name, 2);
        sViewsWithIds.put(R.id.tv_member_count, 3);
        sViewsWithIds.put(R.id.ll_company_authentication, 4);
        sViewsWithIds.put(R.id.tv_company_authentication, 5);
        sViewsWithIds.put(R.id.ll_activate_apply_quit, 6);
        sViewsWithIds.put(R.id.ll_activate_member, 7);
        sViewsWithIds.put(R.id.tv_no_active_member, 8);
        sViewsWithIds.put(R.id.line_activate_member, 9);
        sViewsWithIds.put(R.id.ll_apply_list, 10);
        sViewsWithIds.put(R.id.tv_apply_member_list, 11);
        sViewsWithIds.put(R.id.line_apply_member, 12);
        sViewsWithIds.put(R.id.ll_quit_member_list, 13);
        sViewsWithIds.put(R.id.tv_quit_member_list, 14);
        sViewsWithIds.put(R.id.ll_invite_and_child, 15);
        sViewsWithIds.put(R.id.ll_allow_invite, 16);
        sViewsWithIds.put(R.id.ib_allow_invite, 17);
        sViewsWithIds.put(R.id.line_allow_invite, 18);
        sViewsWithIds.put(R.id.ll_contain_child, 19);
        sViewsWithIds.put(R.id.ib_contain_child, 20);
        sViewsWithIds.put(R.id.ll_tree_level, 21);
        sViewsWithIds.put(R.id.tv_tree_level, 22);
        sViewsWithIds.put(R.id.ll_water_mark, 23);
    }
    /**
     * Holds the root LinearLayout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrganizationManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are the 23 ids from sViewsWithIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityOrganizationManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. The first is bindings[17], the ib_allow_invite
        // ImageButton, and the third is bindings[1], the iv_logo CircleImageView. Many arguments
        // share LinearLayout or TextView, so a misplaced index still compiles but binds the wrong
        // view. A wrong type in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root. invalidateAll comes
        // last, so the first pass is requested only after every field is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 0x1 under the instance lock, then requestRebind queues a pass outside that lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero value, such as 0x1 after invalidateAll. It returns
            // false only once executeBindings has reset the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so nothing is stored and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0, because the body has no view updates to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at construction, then replaced by 0x1 through the constructor's call to
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
