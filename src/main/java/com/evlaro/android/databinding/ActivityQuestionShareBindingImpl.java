/*
 * Builds the concrete binding for activity_question_share. A single walk of the view tree fills a
 * 23-slot array with the root and twenty-two id-tagged views, and the slots are passed to the
 * superclass fields in its parameter order. No variables are bound, so the rebind cycle reduces to
 * a dirty flag. The constructor sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it; each access is synchronized on the binding.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityQuestionShareBindingImpl extends ActivityQuestionShareBinding  {

    /**
     * No included layouts, so mapBindings gets null and binds nothing nested.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id a slot from 1 to 22, leaving slot 0 for the root; for example,
        // R.id.switchRank_line maps to 7, so bindings[7] becomes switchRankLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_switch_department, 1);
        sViewsWithIds.put(R.id.tv_switch_department_count, 2);
        sViewsWithIds.put(R.id.rl_switch_member, 3);
        sViewsWithIds.put(R.id.tv_switch_member_count, 4);
        sViewsWithIds.put(R.id.rl_switch_position, 5);
        sViewsWithIds.put(R.id.tv_switch_position_count, 6);
        sViewsWithIds.put(R.id.switchRank_line, 7);
        sViewsWithIds.put(R.id.rl_switch_rank, 8);
        sViewsWithIds.put(R.id.tv_switch_rank_count, 9);
        sViewsWithIds.put(R.id.switchGender_line, 10);
        sViewsWithIds.put(R.id.rl_switch_gender, 11);
        sViewsWithIds.put(R.id.tv_switch_gender_count, 12);
        sViewsWithIds.put(R.id.switchPlace_line, 13);
        sViewsWithIds.put(R.id.rl_switch_place, 14);
        sViewsWithIds.put(R.id.tv_switch_place_count, 15);
        sViewsWithIds.put(R.id.switchGroups_line, 16);
        sViewsWithIds.put(R.id.rl_switch_groups, 17);
        sViewsWithIds.put(R.id.tv_switch_groups_count, 18);
        sViewsWithIds.put(R.id.switchExternal_line, 19);
        sViewsWithIds.put(R.id.rl_switch_external, 20);
        sViewsWithIds.put(R.id.tv_switch_external_count, 21);
        sViewsWithIds.put(R.id.tv_question_share_confirm, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuestionShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots are the twenty-two mapped ids plus the root in slot 0; the count has to
        // exceed the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the id table, not the argument position:
        // rlSwitchExternal is the second argument but takes bindings[20], the slot of
        // R.id.rl_switch_external. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the layout root, cast to LinearLayout; clearing its tag and then tagging the
        // root with this binding lets the binding be found from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the field starts with all bits set, so the binding reports
                // pending work from construction until the first executeBindings.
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
        // No variables are declared, so every id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
