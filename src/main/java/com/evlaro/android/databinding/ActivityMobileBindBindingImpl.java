/*
 * Concrete binding for the mobile bind layout: on construction it walks the root view once,
 * collecting the root LinearLayout and ten children found by id into an eleven-slot array, then
 * hands the children to the parent class by slot number. No variables or observed fields exist, so
 * the dirty flag is the only state: invalidateAll sets it and asks for a rebind, and
 * executeBindings simply clears it.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityMobileBindBindingImpl extends ActivityMobileBindBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; for example R.id.bt_sure
     * maps to 6, so bindings[6] becomes btSure.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_phone_number, 1);
        sViewsWithIds.put(R.id.et_phone_number, 2);
        sViewsWithIds.put(R.id.ll_code_login, 3);
        sViewsWithIds.put(R.id.et_sms_code, 4);
        sViewsWithIds.put(R.id.tv_message_code, 5);
        sViewsWithIds.put(R.id.bt_sure, 6);
        sViewsWithIds.put(R.id.ll_agreement, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.tv_user_agreement, 9);
        sViewsWithIds.put(R.id.tv_privacy_policy, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1 with all bits set; any nonzero value means a rebind is pending, and it is read
     * and written only under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityMobileBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array holds 11 slots: index 0 is the root, and 1 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMobileBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then records this binding on the root view
        // so later lookups on that view find it.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
