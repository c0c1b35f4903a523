/*
 * Holds the views of the member application detail screen. A ten-slot array from mapBindings
 * supplies a LinearLayout row, a CircleImageView and seven TextViews, passed in the superclass's
 * field order rather than slot order. The root LinearLayout is kept separately with its tag
 * cleared. invalidateAll schedules the first rebind, which only resets mDirtyFlags because no data
 * is bound.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityApplyMemberDetailBindingImpl extends ActivityApplyMemberDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids take slots 1 to 9, with slot 0 being the root, so mapBindings is asked for 10
        // slots. Numbering an id past 9 would need that count raised too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_new_friend, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_apply_team, 5);
        sViewsWithIds.put(R.id.tv_invite_member, 6);
        sViewsWithIds.put(R.id.tv_apply_reason, 7);
        sViewsWithIds.put(R.id.tv_apply_statues, 8);
        sViewsWithIds.put(R.id.tv_invite_agree, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplyMemberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityApplyMemberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order: slot 7 (tv_apply_reason) comes third and slot 9
        // (tv_invite_agree) sixth. Changing the table therefore means checking every position
        // here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all dirty bits without touching any view, leaving hasPendingBindings false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
