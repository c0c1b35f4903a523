/*
 * Concrete binding for activity_alert_report with no layout variables. It finds the views once,
 * hands them to the parent constructor and keeps only a dirty flag. The public constructor runs
 * mapBindings over the root with a table from view id to array slot. The private constructor then
 * casts each slot to its widget type, tags the root so the binding can be found from it, and
 * schedules a first rebind. Because no expressions are bound, executeBindings only clears the
 * flag, and setVariable and onFieldChange store nothing.
 */
package com.evlaro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public class ActivityAlertReportBindingImpl extends ActivityAlertReportBinding  {

    /**
     * Null because the layout has no include tags for mapBindings to bind through.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 22, and slot 0 is
     * left for the root view, so the array must hold 23 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_history, 4);
        sViewsWithIds.put(R.id.sv_content, 5);
        sViewsWithIds.put(R.id.tv_event_place, 6);
        sViewsWithIds.put(R.id.tv_refresh, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.cardview, 9);
        sViewsWithIds.put(R.id.mMapViewTencent, 10);
        sViewsWithIds.put(R.id.v_cover_view, 11);
        sViewsWithIds.put(R.id.ll_alert_type, 12);
        sViewsWithIds.put(R.id.iv_why_event, 13);
        sViewsWithIds.put(R.id.rv_event_type_list, 14);
        sViewsWithIds.put(R.id.rv_event_child_type_list, 15);
        sViewsWithIds.put(R.id.iv_why, 16);
        sViewsWithIds.put(R.id.recyclerview_picture, 17);
        sViewsWithIds.put(R.id.tv_notice, 18);
        sViewsWithIds.put(R.id.rv_edit_layout, 19);
        sViewsWithIds.put(R.id.et_publish_text, 20);
        sViewsWithIds.put(R.id.tv_count, 21);
        sViewsWithIds.put(R.id.tv_report, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAlertReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once. The size of 23 is one more than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAlertReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken from the slot for that view's id. For example, cardview is put at
        // 9 in the table, so bindings[9] is cast to CardView. The 0 means no observable fields are
        // tracked. A wrong slot would hand over the wrong view, or throw ClassCastException if the
        // types differ.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.tencent.tencentmap.mapsdk.maps.MapView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            );
        // Slot 0 is the root, which has no entry in the table. Its plain tag is cleared after
        // mapping, and setRootTag then stores this binding on the root so it can be looked up from
        // the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only written and read while holding this object's monitor, so
        // invalidateAll, hasPendingBindings and executeBindings see a consistent value.
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables to give their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That holds from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and true is returned without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole job, since there are no expressions to apply to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
