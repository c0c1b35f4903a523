/*
 * Declares typed view references for the activity_organization_department_choose_next layout and
 * the static entry points that inflate or bind that layout into an instance. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, using DataBindingUtil's default
 * component when the caller gives none. The bind methods wrap a view that is already inflated. A
 * concrete subclass resolves the views by slot and passes them to the protected constructor, which
 * only stores them in the final fields.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityOrganizationDepartmentChooseNextBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView ivEmptyDepartment;
    @NonNull
    public final LinearLayout llCheckbox;
    @NonNull
    public final LinearLayout llChooseExpand;
    @NonNull
    public final RecyclerView recyclerviewDepartment;
    @NonNull
    public final TextView tvChooseCount;
    @NonNull
    public final TextView tvDepartmentLevel;
    @NonNull
    public final TextView tvDepartmentTitle;
    @NonNull
    public final TextView tvSure;
    /**
     * Parameter order is fixed: the subclass passes its cast slots in exactly this order, so
     * reordering or inserting a parameter needs the matching change there. _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ActivityOrganizationDepartmentChooseNextBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox checkbox, ImageView ivEmptyDepartment, LinearLayout llCheckbox,
        LinearLayout llChooseExpand, RecyclerView recyclerviewDepartment, TextView tvChooseCount,
        TextView tvDepartmentLevel, TextView tvDepartmentTitle, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.ivEmptyDepartment = ivEmptyDepartment;
        this.llCheckbox = llCheckbox;
        this.llChooseExpand = llChooseExpand;
        this.recyclerviewDepartment = recyclerviewDepartment;
        this.tvChooseCount = tvChooseCount;
        this.tvDepartmentLevel = tvDepartmentLevel;
        this.tvDepartmentTitle = tvDepartmentTitle;
        this.tvSure = tvSure;
    }

    @NonNull
    public static ActivityOrganizationDepartmentChooseNextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, supplying the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrganizationDepartmentChooseNextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrganizationDepartmentChooseNextBinding>inflateInternal(inflater, R.layout.activity_organization_department_choose_next, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrganizationDepartmentChooseNextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the two-argument form passes null and attachToRoot false, so
        // the returned root has no parent until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrganizationDepartmentChooseNextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityOrganizationDepartmentChooseNextBinding>inflateInternal(inflater, R.layout.activity_organization_department_choose_next, null, false, component);
    }
    public static ActivityOrganizationDepartmentChooseNextBinding bind(@NonNull View view) {
        // Uses the default component; the two-argument form below does the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrganizationDepartmentChooseNextBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts the result to this
        // type.
        return (ActivityOrganizationDepartmentChooseNextBinding)bind(component, view, R.layout.activity_organization_department_choose_next);
    }
}
