/*
 * Concrete binding for the member-detail layout. It finds twenty-four views by id in an inflated
 * tree and forwards them, cast to their exact classes, to the parent constructor. The layout has
 * no variables, so there is nothing to bind beyond view references. Construction runs mapBindings
 * into a twenty-five-slot array, hands the root over from its layout tag to this binding, and
 * calls invalidateAll. The executeBindings pass that follows only clears mDirtyFlags, the single
 * lock-guarded state.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityDepartmentMemberDetailRewriteBindingImpl extends ActivityDepartmentMemberDetailRewriteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 24 follow the views' order in this table. Adding an id here means raising the
        // 25 passed to mapBindings and extending the cast list below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_menu, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_sex, 4);
        sViewsWithIds.put(R.id.tv_phone_number, 5);
        sViewsWithIds.put(R.id.tv_phone_copy, 6);
        sViewsWithIds.put(R.id.ll_work_number, 7);
        sViewsWithIds.put(R.id.tv_work_number, 8);
        sViewsWithIds.put(R.id.line_work_number, 9);
        sViewsWithIds.put(R.id.ll_email, 10);
        sViewsWithIds.put(R.id.tv_email, 11);
        sViewsWithIds.put(R.id.line_email, 12);
        sViewsWithIds.put(R.id.ll_company, 13);
        sViewsWithIds.put(R.id.tv_company_name, 14);
        sViewsWithIds.put(R.id.line_company, 15);
        sViewsWithIds.put(R.id.ll_department, 16);
        sViewsWithIds.put(R.id.tv_department_title, 17);
        sViewsWithIds.put(R.id.tv_department, 18);
        sViewsWithIds.put(R.id.iv_department, 19);
        sViewsWithIds.put(R.id.tv_position, 20);
        sViewsWithIds.put(R.id.ll_part_time_job, 21);
        sViewsWithIds.put(R.id.ll_work_circle, 22);
        sViewsWithIds.put(R.id.ll_send_message, 23);
        sViewsWithIds.put(R.id.ll_call, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDepartmentMemberDetailRewriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one slot for the root at index 0 plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentMemberDetailRewriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order. So ivDepartment at slot 19 comes first
        // and ivHead at slot 2 second, and the three line views come from slots 15, 12 and 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 holds the tree's root, cast to LinearLayout. The cast throws if the layout's top
        // element is any other class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after its layout tag has been cleared, so a later
        // lookup from the view finds this instance.
        setRootTag(root);
        // Called last, once every field and tag is in place, because it schedules the single
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 under the lock means a concurrent hasPendingBindings sees either the old
            // or the new value, never a partial write.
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
        // The layout declares no variables, so any id is accepted and ignored, and true is still
        // reported.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the super call, so this never has a change to
        // forward and always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the flags is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds all ones only until the constructor body runs. invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
