/*
 * Gathers sixteen views of a LinearLayout-rooted form into the superclass fields without binding
 * data. Among them are a team-name input, industry, scale and area rows, a review-status image and
 * the ll_fail_reason container. mapBindings fills a 17-slot array from sViewsWithIds, and the
 * private constructor casts each slot and forwards it in superclass parameter order. invalidateAll
 * schedules one executeBindings pass, which only clears mDirtyFlags.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityCreateCompanyBindingImpl extends ActivityCreateCompanyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_exit, 3);
        sViewsWithIds.put(R.id.ll_fail_reason, 4);
        sViewsWithIds.put(R.id.tv_fail_reason, 5);
        sViewsWithIds.put(R.id.iv_review_status, 6);
        sViewsWithIds.put(R.id.tv_remark, 7);
        sViewsWithIds.put(R.id.et_team_name, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv_team_industry, 10);
        sViewsWithIds.put(R.id.iv_team_industry, 11);
        sViewsWithIds.put(R.id.tv_team_scale, 12);
        sViewsWithIds.put(R.id.iv_team_scale, 13);
        sViewsWithIds.put(R.id.tv_team_area, 14);
        sViewsWithIds.put(R.id.iv_team_area, 15);
        // Sixteen ids take slots 1 to 16, and slot 0 holds the root, hence the size 17 below. A
        // new id needs a larger size, or its slot falls outside the array.
        sViewsWithIds.put(R.id.tv_commit, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. The first is slot 8 (et_team_name), then slots 1, 6,
        // 15, 11, 13 as image views. Slot 9, the line id, goes in as a plain View, and slot 4 as
        // the LinearLayout for ll_fail_reason.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // The root is taken from slot 0 as a LinearLayout, and this cast succeeds only if the
        // layout's outermost view is one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, and hasPendingBindings reports true until it runs.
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
        boolean variableSet = true;
        // Accepts and ignores every variable id and value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This pass has no expressions, so it updates none of the sixteen views.
            mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll overwrites this with 1 during construction, so the initial value is never seen
     * after the constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
