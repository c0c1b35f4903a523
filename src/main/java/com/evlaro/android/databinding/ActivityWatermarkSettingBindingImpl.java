/*
 * Concrete binding for activity_watermark_setting that collects ten id-bearing views plus the root
 * LinearLayout and hands them to the abstract parent. sViewsWithIds assigns each view id a slot in
 * the array mapBindings fills, with slot 0 being the root. The private constructor casts those
 * slots into the parent's parameters. There are no variables or observed fields, so the dirty flag
 * only marks whether a rebind is pending, and executeBindings simply clears it.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityWatermarkSettingBindingImpl extends ActivityWatermarkSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run contact 1 to 3, chat 4 to 6, important 7 to 9, and tv_save 10. The constructor
        // must cast by these numbers, not by the parent's field order.
        sViewsWithIds.put(R.id.ib_contact_watermark, 1);
        sViewsWithIds.put(R.id.ll_contact_watermark, 2);
        sViewsWithIds.put(R.id.tv_contact_watermark_desc, 3);
        sViewsWithIds.put(R.id.ib_chat_watermark, 4);
        sViewsWithIds.put(R.id.ll_chat_watermark, 5);
        sViewsWithIds.put(R.id.tv_chat_watermark_desc, 6);
        sViewsWithIds.put(R.id.ib_important_watermark, 7);
        sViewsWithIds.put(R.id.ll_important_watermark, 8);
        sViewsWithIds.put(R.id.tv_important_watermark_desc, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWatermarkSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWatermarkSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists chat before contact, so the button casts read 4, 1, 7. For example,
        // ib_chat_watermark maps to slot 4, which lands in ibChatWatermark.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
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
        // Accepts any variable id and stores nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
