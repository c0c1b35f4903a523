/*
 * Concrete binding for activity_add_external_contacts, the largest layout here, with seventeen
 * id-bearing views. The constructor fills an eighteen-slot array from the view tree, keeps the
 * root from slot 0, and passes the other slots to the base class, reordered to match its
 * alphabetical parameter list. The object carries no bound expressions or variables. After
 * construction its only mutable state is the dirty flag: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it under this object's lock.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityAddExternalContactsBindingImpl extends ActivityAddExternalContactsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this list: iv_back is 1, the six inputs are 4 to 9, and tv_delete is 17.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.et_contacts_name, 4);
        sViewsWithIds.put(R.id.et_contacts_phone, 5);
        sViewsWithIds.put(R.id.et_contacts_company, 6);
        sViewsWithIds.put(R.id.et_contacts_position, 7);
        sViewsWithIds.put(R.id.et_contacts_mail, 8);
        sViewsWithIds.put(R.id.et_contacts_address, 9);
        sViewsWithIds.put(R.id.ll_labels_edit, 10);
        sViewsWithIds.put(R.id.flowlayout, 11);
        sViewsWithIds.put(R.id.ll_contacts_share, 12);
        sViewsWithIds.put(R.id.tv_share_area, 13);
        sViewsWithIds.put(R.id.ll_contacts_primary, 14);
        sViewsWithIds.put(R.id.tv_primary, 15);
        sViewsWithIds.put(R.id.iv_primary_select, 16);
        // The highest slot is 17, so the array passed to mapBindings must hold at least 18
        // entries.
        sViewsWithIds.put(R.id.tv_delete, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddExternalContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen is the root plus seventeen ids; any id left out of sViewsWithIds would have no
        // slot and no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddExternalContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument is slot 9 (et_contacts_address) and the last is slot 2
        // (tv_title). Mixing up same-typed slots here would silently swap two fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root LinearLayout before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there is only one dirty state; requestRebind is then
            // called outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the super call passes 0), so no field change is ever
        // handled and this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to push into the views, the rebind pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set at first, then replaced by 0x1 through the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
