/*
 * Declares typed view references for the activity_organization_department_search layout, among
 * them the search EditText and member RecyclerView, plus static methods that inflate or bind that
 * layout. The inflate overloads without a component fill in DataBindingUtil's default one and fall
 * through to ViewDataBinding.inflateInternal with this layout id. The bind methods attach to a
 * view that is already inflated. A concrete subclass casts the resolved views and hands them to
 * the protected constructor, which stores them in the final fields.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityOrganizationDepartmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout llCheckbox;
    @NonNull
    public final LinearLayout llChooseExpand;
    @NonNull
    public final RecyclerView recyclerviewMember;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvChooseCount;
    @NonNull
    public final TextView tvSure;
    /**
     * The subclass passes its view slots positionally, so this parameter order and the subclass's
     * argument order must change together. _localFieldCount is forwarded to the parent unchanged.
     */
    protected ActivityOrganizationDepartmentSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox checkbox, EditText etSearch, LinearLayout llCheckbox,
        LinearLayout llChooseExpand, RecyclerView recyclerviewMember, TextView tvCancel,
        TextView tvChooseCount, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.etSearch = etSearch;
        this.llCheckbox = llCheckbox;
        this.llChooseExpand = llChooseExpand;
        this.recyclerviewMember = recyclerviewMember;
        this.tvCancel = tvCancel;
        this.tvChooseCount = tvChooseCount;
        this.tvSure = tvSure;
    }

    @NonNull
    public static ActivityOrganizationDepartmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, supplying the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrganizationDepartmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout under the given parent; whether the root is attached follows
        // attachToRoot.
        return ViewDataBinding.<ActivityOrganizationDepartmentSearchBinding>inflateInternal(inflater, R.layout.activity_organization_department_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrganizationDepartmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a parentless instance: the two-argument form passes null as parent and false for
        // attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrganizationDepartmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityOrganizationDepartmentSearchBinding>inflateInternal(inflater, R.layout.activity_organization_department_search, null, false, component);
    }
    public static ActivityOrganizationDepartmentSearchBinding bind(@NonNull View view) {
        // Uses the default component; the two-argument form below does the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrganizationDepartmentSearchBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Resolves the binding for this layout id on the given view and casts it to this type.
        return (ActivityOrganizationDepartmentSearchBinding)bind(component, view, R.layout.activity_organization_department_search);
    }
}
