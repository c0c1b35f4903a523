/*
 * Fills the recent-chat-member binding by mapping eighteen view ids to array slots. mapBindings
 * collects those views and the root in one pass over the tree, and each slot is cast into the
 * parent's constructor. The slot numbers follow the table's order while the constructor parameters
 * are alphabetical, so the two lists must be kept in step. After construction the binding only
 * tracks a dirty flag, since it evaluates no expressions.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityRecentChatMemberBindingImpl extends ActivityRecentChatMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.ll_recent_ui, 2);
        sViewsWithIds.put(R.id.cv_recent_chat, 3);
        sViewsWithIds.put(R.id.ll_recent_share, 4);
        // Each share slot uses three consecutive indices in the order container, image, name:
        // share1 is 5 to 7, share2 8 to 10, share3 11 to 13 and share4 14 to 16.
        sViewsWithIds.put(R.id.ll_share1, 5);
        sViewsWithIds.put(R.id.iv_share1, 6);
        sViewsWithIds.put(R.id.tv_share1_name, 7);
        sViewsWithIds.put(R.id.ll_share2, 8);
        sViewsWithIds.put(R.id.iv_share2, 9);
        sViewsWithIds.put(R.id.tv_share2_name, 10);
        sViewsWithIds.put(R.id.ll_share3, 11);
        sViewsWithIds.put(R.id.iv_share3, 12);
        sViewsWithIds.put(R.id.tv_share3_name, 13);
        sViewsWithIds.put(R.id.ll_share4, 14);
        sViewsWithIds.put(R.id.iv_share4, 15);
        sViewsWithIds.put(R.id.tv_share4_name, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
        sViewsWithIds.put(R.id.rl_empty, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecentChatMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers indices 0 to 18: the root slot plus the eighteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRecentChatMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: the second parameter, ivShare1, comes from slot 6 because
        // R.id.iv_share1 was put at 6 above.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root so it can be
        // found from the view.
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
            // Any set bit counts as pending. Between invalidateAll and the next executeBindings
            // the value is 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so the id and value are ignored and every call returns
        // true.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 during construction, so hasPendingBindings never sees the all-ones
     * start value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
