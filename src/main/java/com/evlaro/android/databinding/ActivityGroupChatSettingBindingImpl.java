/*
 * Concrete binding for activity_group_chat_setting that maps the inflated tree into 24 view slots.
 * It passes 22 of them to the parent constructor and keeps two linear layouts, slots 0 and 1, for
 * itself. The rebind cycle tracks a single dirty flag. executeBindings clears it and writes
 * nothing, since no variable or observable field is bound.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityGroupChatSettingBindingImpl extends ActivityGroupChatSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the root and an inner linear layout,
        // neither of which has an entry here. For example, R.id.iv_back maps to slot 2 and is
        // passed as ivBack.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_group_member, 4);
        sViewsWithIds.put(R.id.tv_group_member_count, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.iv_add_member, 7);
        sViewsWithIds.put(R.id.iv_delete_member, 8);
        sViewsWithIds.put(R.id.ll_review_message_record, 9);
        sViewsWithIds.put(R.id.rl_group_notice, 10);
        sViewsWithIds.put(R.id.tv_notice_title, 11);
        sViewsWithIds.put(R.id.tv_notice_content, 12);
        sViewsWithIds.put(R.id.tv_group_name, 13);
        sViewsWithIds.put(R.id.ll_group_picture_code, 14);
        sViewsWithIds.put(R.id.iv_group_picture_code, 15);
        sViewsWithIds.put(R.id.tv_group_type, 16);
        sViewsWithIds.put(R.id.ll_group_type_desc, 17);
        sViewsWithIds.put(R.id.tv_group_type_desc, 18);
        sViewsWithIds.put(R.id.ll_group_manage, 19);
        sViewsWithIds.put(R.id.switch_button_message_control, 20);
        sViewsWithIds.put(R.id.switch_button_message_top, 21);
        sViewsWithIds.put(R.id.ll_clear_record, 22);
        sViewsWithIds.put(R.id.tv_quit_group_chat, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private and read by nothing else in this class beyond the tag reset in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityGroupChatSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indexes 0 to 23, the highest being tv_quit_group_chat at 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityGroupChatSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange returning false. The casts rely on the
        // slot numbers in the static block: bindings[7] is iv_add_member and fills ivAddMember,
        // the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[20]
            , (io.rong.imkit.widget.switchbutton.SwitchButton) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 has no entry in sViewsWithIds, so mapBindings fills it without an id. Once it is
        // stored, its tag is cleared like the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x1 and requests a
        // rebind.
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
            // A nonzero value means a rebind is still owed, which holds from construction until
            // executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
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
            // Clears the flags under the same lock as invalidateAll, so the two do not interleave.
            // No view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
