/*
 * Concrete binding for activity_forget_password that finds its views once at construction and
 * holds no variables or expressions. A static id table gives thirteen views slots 1 to 13 in the
 * array that mapBindings fills, with the root LinearLayout in slot 0. The private constructor
 * casts the slots into the superclass constructor's parameters, tags the root with this binding
 * and requests a first rebind. That rebind only clears the dirty flags, so after it
 * hasPendingBindings returns false.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root; each id here must match a cast in
        // the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_phone_number, 1);
        sViewsWithIds.put(R.id.et_phone_number, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.ll_sms, 4);
        sViewsWithIds.put(R.id.et_identify_Code, 5);
        sViewsWithIds.put(R.id.tv_identify_code, 6);
        sViewsWithIds.put(R.id.ll_password_one, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.cb_password, 9);
        sViewsWithIds.put(R.id.ll_password_two, 10);
        sViewsWithIds.put(R.id.et_again_password, 11);
        sViewsWithIds.put(R.id.cb_again_password, 12);
        sViewsWithIds.put(R.id.tv_commit, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids in the table. Adding a view means raising this
        // number and adding both a table entry and a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: the first is slot
        // 12 (cb_again_password) and the last is slot 6 (tv_identify_code). Each cast must equal
        // the declared parameter type, for example RelativeLayout for slots 10 and 4.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root for later
        // lookups from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, since this binding has no variables needing flags of their
                // own; the lock matches the one used in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings, because only
            // executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id yields true and the object is not kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable changes are tracked, so this always
        // declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set, but the constructor's invalidateAll sets it to 1 right after this
     * initializer runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
