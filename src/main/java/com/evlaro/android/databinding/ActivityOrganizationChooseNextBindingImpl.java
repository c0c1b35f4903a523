/*
 * Binds the organization-chooser layout, which has a level list, department and member sections,
 * an expand toggle for members, an empty view and a bottom bar with a checkbox, a count and a
 * confirm text. The sixteen ids map to slots 1 to 16 of a seventeen-entry array from mapBindings,
 * and the root LinearLayout takes slot 0. The private constructor reorders the slots into the
 * sixteen superclass parameters. Like the other layouts here, it binds no variables, so the rest
 * only manages a one-bit dirty flag.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityOrganizationChooseNextBindingImpl extends ActivityOrganizationChooseNextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slot indices, not view ids: checkbox ends up in bindings[13] because it
        // is the thirteenth entry, and the constructor below casts that slot to CheckBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_level, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.ll_department, 3);
        sViewsWithIds.put(R.id.tv_department_title, 4);
        sViewsWithIds.put(R.id.recyclerview_department, 5);
        sViewsWithIds.put(R.id.ll_member, 6);
        sViewsWithIds.put(R.id.tv_member_title, 7);
        sViewsWithIds.put(R.id.recyclerview_member, 8);
        sViewsWithIds.put(R.id.ll_member_expand_toggle, 9);
        sViewsWithIds.put(R.id.tv_member_expand_toggle, 10);
        sViewsWithIds.put(R.id.ll_empty, 11);
        sViewsWithIds.put(R.id.ll_checkbox, 12);
        sViewsWithIds.put(R.id.checkbox, 13);
        sViewsWithIds.put(R.id.ll_choose_expand, 14);
        sViewsWithIds.put(R.id.tv_choose_count, 15);
        sViewsWithIds.put(R.id.tv_sure, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrganizationChooseNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals the sixteen mapped ids plus the root in slot 0; adding an id to the table
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityOrganizationChooseNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the checkbox (13), then the seven LinearLayouts (12, 14, 2, 3, 11,
        // 6, 9), the three recycler views (5 department, 1 level, 8 member) and the five TextViews
        // (15, 4, 10, 7, 16). A wrong index would cast the wrong view or throw a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag so that only the binding stored by setRootTag identifies it
        // afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures hasPendingBindings is true until the first scheduled pass clears the flag.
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
        // Ignores both arguments and always returns true, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll lowers this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
