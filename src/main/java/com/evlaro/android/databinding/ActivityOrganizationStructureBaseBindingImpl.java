/*
 * Concrete binding for the organization structure base layout, with no variables and no observed
 * fields. A static table maps twenty-one child view ids to slots 1 to 21, leaving slot 0 for the
 * root. mapBindings walks the view tree into a twenty-two slot array. The private constructor
 * casts each slot to its widget type, passes them to the superclass in parameter order, keeps the
 * root LinearLayout, tags it and requests a rebind. After that, mDirtyFlags under the instance
 * lock says whether a rebind is pending, and executeBindings only resets it.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityOrganizationStructureBaseBindingImpl extends ActivityOrganizationStructureBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices; slot 0 is not listed because it always
        // holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_company_name, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_manage_organization, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.ll_member, 7);
        sViewsWithIds.put(R.id.tv_member_title, 8);
        sViewsWithIds.put(R.id.recyclerview_member, 9);
        sViewsWithIds.put(R.id.ll_member_expand_toggle, 10);
        sViewsWithIds.put(R.id.tv_member_expand_toggle, 11);
        sViewsWithIds.put(R.id.ll_unassigned_member, 12);
        sViewsWithIds.put(R.id.ll_department, 13);
        sViewsWithIds.put(R.id.tv_department_title, 14);
        sViewsWithIds.put(R.id.m_list_view, 15);
        sViewsWithIds.put(R.id.ll_empty_department, 16);
        sViewsWithIds.put(R.id.rl_watermark, 17);
        sViewsWithIds.put(R.id.rl_title, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.iv_setting, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrganizationStructureBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots are the root at 0 plus indices 1 through 21; the count must be one more
        // than the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOrganizationStructureBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass parameter it fills. For example,
        // R.id.iv_back maps to 19, so bindings[19] is cast to ImageView and becomes ivBack, the
        // first view argument. R.id.nestedScrollView maps to 1, so bindings[1] must really be a
        // CustomScrollView or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ListView) bindings[15]
            , (com.evlaro.android.widget.CustomScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag after mapping, before the binding itself is stored on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag this binding uses, since it has no variables or fields with
            // their own bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero in any bit counts as pending, including the all-ones initial value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as set, because this layout defines none and nothing is
        // stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notice ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at creation, so the binding is pending from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
