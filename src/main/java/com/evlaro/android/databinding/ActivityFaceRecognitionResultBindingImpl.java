/*
 * Concrete binding for activity_face_recognition_result that resolves every view once and keeps no
 * variables or expressions. A static id table assigns slots 1 to 12 in the array that mapBindings
 * fills, and slot 0 is the root FrameLayout. The private constructor casts the slots into the
 * superclass fields, tags the root with this binding and requests a first rebind. executeBindings
 * then only clears the dirty flags, so hasPendingBindings reports false after that pass.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityFaceRecognitionResultBindingImpl extends ActivityFaceRecognitionResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids use underscores, so iv_back feeds the field ivBack and tv_title feeds tvTitle
        // through the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.avatarContainerView, 3);
        sViewsWithIds.put(R.id.avatarCircleView, 4);
        sViewsWithIds.put(R.id.avatarPlaceholderImageView, 5);
        sViewsWithIds.put(R.id.dividerImageView, 6);
        sViewsWithIds.put(R.id.scanLineView, 7);
        sViewsWithIds.put(R.id.statusIconView, 8);
        sViewsWithIds.put(R.id.titleLabel, 9);
        sViewsWithIds.put(R.id.subtitleLabel, 10);
        sViewsWithIds.put(R.id.countdownLabel, 11);
        sViewsWithIds.put(R.id.actionButton, 12);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityFaceRecognitionResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0 plus the twelve ids in the table, so the count and the
        // table must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFaceRecognitionResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: actionButton is
        // slot 12, avatarCircleView slot 4 and ivBack slot 1. Each cast must match its parameter
        // type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings is true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock that hasPendingBindings and executeBindings use on
                // these flags.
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
            // No variables are declared, so any id gives true and the object is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes are observed and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags is the only work of a
            // rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial all-ones value is overwritten with 1 by invalidateAll in the constructor body,
     * which runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
