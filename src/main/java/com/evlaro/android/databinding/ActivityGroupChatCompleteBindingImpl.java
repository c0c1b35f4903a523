/*
 * Concrete binding for activity_group_chat_complete that maps the inflated tree into an array of
 * 18 view slots. It hands 17 of them to the parent constructor and keeps the root linear layout
 * for itself. The dirty-flag methods follow the usual rebind cycle. No variable or observable
 * field is tracked, though, so a rebind only clears the flag and writes nothing to any view.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class ActivityGroupChatCompleteBindingImpl extends ActivityGroupChatCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slot 0 is left for the
        // root, so ids take slots 1 to 17. For example, R.id.iv_head1 maps to slot 8, which the
        // private constructor passes as ivHead1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circle_layout, 1);
        sViewsWithIds.put(R.id.iv_head_default, 2);
        sViewsWithIds.put(R.id.ll_head_set, 3);
        sViewsWithIds.put(R.id.ll_head_top, 4);
        sViewsWithIds.put(R.id.iv_head3, 5);
        sViewsWithIds.put(R.id.iv_head4, 6);
        sViewsWithIds.put(R.id.ll_head_bottom, 7);
        sViewsWithIds.put(R.id.iv_head1, 8);
        sViewsWithIds.put(R.id.iv_head2, 9);
        sViewsWithIds.put(R.id.et_group_name, 10);
        sViewsWithIds.put(R.id.tv_group_chat_person, 11);
        sViewsWithIds.put(R.id.group_chat_right_arrow, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
        sViewsWithIds.put(R.id.iv_group_chat_add_member, 14);
        sViewsWithIds.put(R.id.iv_group_chat_del_member, 15);
        sViewsWithIds.put(R.id.tv_group_chat_type, 16);
        sViewsWithIds.put(R.id.ll_group_chat_confirm, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupChatCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index in sViewsWithIds. A smaller count
        // would leave no room for slot 17, the confirm row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGroupChatCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count, which matches onFieldChange never reporting a change.
        // The casts depend on the slot numbers in the static block, so changing either list
        // without the other puts views in the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.evlaro.android.widget.CircleRelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the root has been found and stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with bit 0, the single flag
                // this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set when the field
            // is declared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses. Nothing else runs here, so
        // no view changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
