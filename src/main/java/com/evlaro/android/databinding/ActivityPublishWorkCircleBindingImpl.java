/*
 * Builds the concrete binding for activity_publish_work_circle. One pass over the view tree
 * collects the root and twenty id-tagged views into an array, and those entries are handed to the
 * superclass fields. No variables or observable fields are bound, so the rebind cycle only tracks
 * a dirty flag: the constructor sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Every read and write of the flag is
 * synchronized on the binding, so callers on different threads see a consistent value.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityPublishWorkCircleBindingImpl extends ActivityPublishWorkCircleBinding  {

    /**
     * No included layouts exist, so mapBindings receives null and has nothing nested to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the layout root,
        // so the ids start at 1; for example, R.id.et_publish_text maps to 4, and bindings[4]
        // later becomes etPublishText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_publish, 3);
        sViewsWithIds.put(R.id.et_publish_text, 4);
        sViewsWithIds.put(R.id.ll_media, 5);
        sViewsWithIds.put(R.id.rl_video, 6);
        sViewsWithIds.put(R.id.iv_video_thumbnail, 7);
        sViewsWithIds.put(R.id.iv_playVideo, 8);
        sViewsWithIds.put(R.id.iv_close_video, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.cv_link, 11);
        sViewsWithIds.put(R.id.tv_link_type, 12);
        sViewsWithIds.put(R.id.ll_link_edit, 13);
        sViewsWithIds.put(R.id.ll_link, 14);
        sViewsWithIds.put(R.id.cv_link_photo, 15);
        sViewsWithIds.put(R.id.iv_link_photo, 16);
        sViewsWithIds.put(R.id.tv_link_title, 17);
        sViewsWithIds.put(R.id.rl_current_location, 18);
        sViewsWithIds.put(R.id.iv_current_location, 19);
        sViewsWithIds.put(R.id.tv_current_location, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPublishWorkCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots cover the root in slot 0 plus the twenty ids mapped above; the count must
        // stay one above the highest slot or the array would be too short for slot 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPublishWorkCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast reads the
        // slot from the id table: cvLink comes first but reads bindings[11], the slot given to
        // R.id.cv_link. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the layout root, cast to LinearLayout; its tag is cleared and the root is
        // then tagged with this binding so the binding can later be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value counts as a pending rebind; the field
                // starts with every bit set, so the binding is pending from construction until the
                // first executeBindings.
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
        // No variables are declared, so any id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
