/*
 * Binds the department-choose screen's layout to the typed view fields of its parent binding, with
 * no data variables or observable fields behind it. A static table gives each identified view a
 * fixed slot in the array that mapBindings fills from the inflated hierarchy. The private
 * constructor then casts each slot to its view type and hands the views to the parent in the
 * parent's parameter order. A single dirty flag tracks whether a rebind is pending; invalidateAll
 * sets it and executeBindings only clears it.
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

public class ActivityOrganizationDepartmentChooseBindingImpl extends ActivityOrganizationDepartmentChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the views listed in the table below.
        sIncludes = null;
        // Slot numbers here must match the indices cast in the private constructor: R.id.checkbox
        // goes to slot 22, which the constructor passes as the first view argument, cast to
        // CheckBox. Slot 0 is kept for the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_company_name, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.ll_member, 7);
        sViewsWithIds.put(R.id.tv_member_title, 8);
        sViewsWithIds.put(R.id.recyclerview_member, 9);
        sViewsWithIds.put(R.id.ll_empty_member, 10);
        sViewsWithIds.put(R.id.ll_member_expand_toggle, 11);
        sViewsWithIds.put(R.id.tv_member_expand_toggle, 12);
        sViewsWithIds.put(R.id.ll_department, 13);
        sViewsWithIds.put(R.id.tv_department_title, 14);
        sViewsWithIds.put(R.id.recyclerview_department, 15);
        sViewsWithIds.put(R.id.ll_empty_department, 16);
        sViewsWithIds.put(R.id.rl_title, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.iv_setting, 20);
        sViewsWithIds.put(R.id.ll_checkbox, 21);
        sViewsWithIds.put(R.id.checkbox, 22);
        sViewsWithIds.put(R.id.ll_choose_expand, 23);
        sViewsWithIds.put(R.id.tv_choose_count, 24);
        sViewsWithIds.put(R.id.tv_sure, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from field initialisation until
     * the constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityOrganizationDepartmentChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots are the 25 mapped view ids plus slot 0 for the root; adding an id to the
        // table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityOrganizationDepartmentChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.evlaro.android.widget.CustomScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 holds the root LinearLayout; its tag is cleared and setRootTag ties the root view
        // to this binding before the first rebind is requested.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, the same lock hasPendingBindings and
        // executeBindings take, so their reads see this value.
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
        // No variables are declared, so nothing is stored and the call reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable field can trigger a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions to apply, a rebind only resets the flag to 0, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
