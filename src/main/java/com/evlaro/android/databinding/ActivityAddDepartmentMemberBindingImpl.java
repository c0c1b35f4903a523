/*
 * Implements the add-department-member binding. In one pass over the inflated hierarchy it
 * collects the views into a 40-slot array indexed by the numbers in sViewsWithIds, with slot 0
 * holding the root LinearLayout, and casts each slot into the matching parameter of the abstract
 * constructor. No expressions are bound. The only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears under the object's lock, so hasPendingBindings reports true between a
 * rebind request and its execution.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

/**
 * 添加部门成员
 */
public class ActivityAddDepartmentMemberBindingImpl extends ActivityAddDepartmentMemberBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 39, one for each id entry. For example, the et_add_member_email id
        // maps to slot 8, which the constructor casts to EditText for etAddMemberEmail. Adding a
        // view with an id needs a new entry here, a higher slot count, and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.et_add_member_name, 4);
        sViewsWithIds.put(R.id.et_add_member_phone, 5);
        sViewsWithIds.put(R.id.ib_invisible_phone, 6);
        sViewsWithIds.put(R.id.tv_add_member_sex, 7);
        sViewsWithIds.put(R.id.et_add_member_email, 8);
        sViewsWithIds.put(R.id.ll_identify_type, 9);
        sViewsWithIds.put(R.id.tv_need_identify_type, 10);
        sViewsWithIds.put(R.id.tv_identify_type, 11);
        sViewsWithIds.put(R.id.iv_cancel_identify_type, 12);
        sViewsWithIds.put(R.id.tv_need_identify_number, 13);
        sViewsWithIds.put(R.id.et_identify_number, 14);
        sViewsWithIds.put(R.id.iv_cancel_identify_number, 15);
        sViewsWithIds.put(R.id.ll_work_type, 16);
        sViewsWithIds.put(R.id.tv_need_work_type_tips, 17);
        sViewsWithIds.put(R.id.tv_work_type_tips, 18);
        sViewsWithIds.put(R.id.tv_work_type, 19);
        sViewsWithIds.put(R.id.iv_cancel_work_type, 20);
        sViewsWithIds.put(R.id.ll_worker_status, 21);
        sViewsWithIds.put(R.id.tv_need_worker_status, 22);
        sViewsWithIds.put(R.id.tv_worker_status, 23);
        sViewsWithIds.put(R.id.iv_cancel_worker_status, 24);
        sViewsWithIds.put(R.id.ll_entry_date, 25);
        sViewsWithIds.put(R.id.tv_need_entry_date, 26);
        sViewsWithIds.put(R.id.tv_entry_date, 27);
        sViewsWithIds.put(R.id.iv_cancel_entry_date, 28);
        sViewsWithIds.put(R.id.ll_month_try, 29);
        sViewsWithIds.put(R.id.tv_month_try, 30);
        sViewsWithIds.put(R.id.et_work_location, 31);
        sViewsWithIds.put(R.id.et_add_member_main_position, 32);
        sViewsWithIds.put(R.id.tv_add_member_department_name, 33);
        sViewsWithIds.put(R.id.tv_add_member_position, 34);
        sViewsWithIds.put(R.id.tv_add_member_report_people, 35);
        sViewsWithIds.put(R.id.recyclerview, 36);
        sViewsWithIds.put(R.id.ll_add_part_time_job, 37);
        sViewsWithIds.put(R.id.ll_add_member_save, 38);
        sViewsWithIds.put(R.id.tv_save_continue, 39);
    }
    /**
     * The root LinearLayout. It comes from slot 0, which has no id entry, so it is found by its
     * position as the root.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddDepartmentMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 40 covers the 39 id slots plus the root in slot 0. mapBindings walks root once
        // and fills the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityAddDepartmentMemberBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 observable local fields. The casts follow the parameter order of the abstract
        // constructor, not slot order: for example, bindings[32] comes second because
        // etAddMemberMainPosition is the second view parameter.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[31]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag, which mapping has already used.
        this.mboundView0.setTag(null);
        // Links this binding to root so the library can look the binding up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
                // A single set bit, 0x1, stands for "everything invalid".
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true for every variableId and value passed in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false, so no field change ever triggers a rebind. With 0 local fields, no field
        // is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because there are no expressions to evaluate.
        // After this, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The initializer runs after super returns and before the rest of
     * the private constructor, whose call to invalidateAll then replaces it with 1.
     */
    private  long mDirtyFlags = -1L;
}
