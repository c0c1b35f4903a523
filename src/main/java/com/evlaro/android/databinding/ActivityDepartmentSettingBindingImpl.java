/*
 * Concrete binding for activity_department_setting that locates the views and feeds them to
 * ActivityDepartmentSettingBinding. The public constructor calls mapBindings with the static
 * id-to-slot table to fill a 55-element array. The private constructor casts each slot to its
 * field type, clears the binding tags, registers itself on the root and schedules a first pass. No
 * variables or observed fields are handled, so the dirty-flag methods only track whether a pass is
 * pending and executeBindings has nothing to write.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityDepartmentSettingBindingImpl extends ActivityDepartmentSettingBinding {

    /**
     * Null: mapBindings gets no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot from 8 to 54, after the root at 0 and the seven tagged
        // containers at 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.iv_back maps to 8, so mapBindings stores that view in bindings[8], which
        // the private constructor casts to ImageView for ivBack.
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
        sViewsWithIds.put(R.id.tv_department_name_title, 11);
        sViewsWithIds.put(R.id.et_department_name, 12);
        sViewsWithIds.put(R.id.tv_department_leader, 13);
        sViewsWithIds.put(R.id.iv_department_leader, 14);
        sViewsWithIds.put(R.id.tv_department_type, 15);
        sViewsWithIds.put(R.id.iv_department_type, 16);
        sViewsWithIds.put(R.id.rl_up_department, 17);
        sViewsWithIds.put(R.id.tv_parent_department, 18);
        sViewsWithIds.put(R.id.iv_parent_department, 19);
        sViewsWithIds.put(R.id.rl_department_short_name, 20);
        sViewsWithIds.put(R.id.et_department_name_short, 21);
        sViewsWithIds.put(R.id.rl_department_code, 22);
        sViewsWithIds.put(R.id.et_department_code, 23);
        sViewsWithIds.put(R.id.rl_department_sort_code, 24);
        sViewsWithIds.put(R.id.et_department_sort_code, 25);
        sViewsWithIds.put(R.id.tv_department_sort_code_desc, 26);
        sViewsWithIds.put(R.id.ll_department_phone_root, 27);
        sViewsWithIds.put(R.id.ll_invisible_phones, 28);
        sViewsWithIds.put(R.id.switch_button_phone_control, 29);
        sViewsWithIds.put(R.id.tv_invisible_phone_desc, 30);
        sViewsWithIds.put(R.id.ll_department_visible_root, 31);
        sViewsWithIds.put(R.id.ll_invisible_department, 32);
        sViewsWithIds.put(R.id.switch_button_department_control, 33);
        sViewsWithIds.put(R.id.tv_invisible_department, 34);
        sViewsWithIds.put(R.id.ll_invisible_department_scope, 35);
        sViewsWithIds.put(R.id.tv_department_scope, 36);
        sViewsWithIds.put(R.id.ll_department_number_root, 37);
        sViewsWithIds.put(R.id.ll_invisible_number, 38);
        sViewsWithIds.put(R.id.switch_button_number_control, 39);
        sViewsWithIds.put(R.id.tv_department_number_desc, 40);
        sViewsWithIds.put(R.id.ll_department_number_scope, 41);
        sViewsWithIds.put(R.id.tv_department_number_scope, 42);
        sViewsWithIds.put(R.id.ll_department_forbidden_root, 43);
        sViewsWithIds.put(R.id.ll_forbidden_department, 44);
        sViewsWithIds.put(R.id.switch_button_department_forbidden_control, 45);
        sViewsWithIds.put(R.id.tv_forbidden_department, 46);
        sViewsWithIds.put(R.id.ll_department_position_root, 47);
        sViewsWithIds.put(R.id.rl_add_position, 48);
        sViewsWithIds.put(R.id.iv_add_position_select, 49);
        sViewsWithIds.put(R.id.recyclerview, 50);
        sViewsWithIds.put(R.id.ll_add_position, 51);
        sViewsWithIds.put(R.id.tv_position_name, 52);
        sViewsWithIds.put(R.id.ll_department_delete_root, 53);
        sViewsWithIds.put(R.id.bt_delete_department, 54);
    }
    /**
     * Root LinearLayout from slot 0; used here only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDepartmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the array size, covering slots 0 to 54, so a view given slot 55 would need this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The casts then follow the parent constructor's parameter
        // order, not slot order; for instance the first view argument is bindings[54], the Button
        // for btDeleteDepartment.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[54]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // These seven containers and the root were found through binding tags; clearing the tags
        // leaves getTag() returning null for screen code.
        this.llDepartmentCodeRoot.setTag(null);
        this.llDepartmentLeaderRoot.setTag(null);
        this.llDepartmentNameRoot.setTag(null);
        this.llDepartmentParentRoot.setTag(null);
        this.llDepartmentShortRoot.setTag(null);
        this.llDepartmentSortRoot.setTag(null);
        this.llDepartmentTypeRoot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears mDirtyFlags.
     */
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
        // No variable ids are known, so the argument is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with a local field count of 0 no observable is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the same lock invalidateAll uses; there are no expressions
        // to evaluate, so no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Instance initialisers run right after the super constructor returns, so this all-ones value
     * is set before the constructor body's invalidateAll replaces it with 0x1; either way it stays
     * nonzero until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
