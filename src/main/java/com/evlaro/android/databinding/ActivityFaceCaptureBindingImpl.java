/*
 * Concrete binding for activity_face_capture that looks up its views once, at construction, and
 * has no variables or expressions to update later. A static table gives each view that has an id a
 * slot in the array that mapBindings fills. The private constructor casts those slots into the
 * superclass fields, keeps the root FrameLayout from slot 0 and marks the binding dirty. The
 * rebind that requestRebind schedules ends in executeBindings, which only clears the dirty flags,
 * so hasPendingBindings turns false once that pass has run.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityFaceCaptureBindingImpl extends ActivityFaceCaptureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the numbering starts at 1 because
        // slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraPreview, 1);
        sViewsWithIds.put(R.id.tipsContainerView, 2);
        sViewsWithIds.put(R.id.tipView1, 3);
        sViewsWithIds.put(R.id.tipLabel1, 4);
        sViewsWithIds.put(R.id.tipView2, 5);
        sViewsWithIds.put(R.id.tipLabel2, 6);
        sViewsWithIds.put(R.id.faceOutlineImageView, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.bottomToolBar, 9);
        sViewsWithIds.put(R.id.flashButton, 10);
        sViewsWithIds.put(R.id.captureButton, 11);
        sViewsWithIds.put(R.id.flipButton, 12);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityFaceCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the twelve ids above. Adding an id to
        // the table means raising this count and adding a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFaceCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not in slot
        // order: backButton comes from slot 8 and cameraPreview from slot 1. Each cast must match
        // that parameter's type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag on the root. setRootTag then records this binding on the root, so
        // that later lookups from the view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock because hasPendingBindings and executeBindings read and
                // reset the flags, possibly from another thread.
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
            // The layout declares no variables, so any id returns true and the passed object is
            // not stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; resetting the flags is all a rebind does, and
            // it is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1, because
     * this initializer runs before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
