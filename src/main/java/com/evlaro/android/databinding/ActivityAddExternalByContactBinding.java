/*
 * Gives typed access to the four id'd views of the add-external-by-contact layout: a search
 * EditText, a RecyclerView, and two TextViews. Instances come from the static inflate or bind
 * methods, which pass this layout's id to the data binding library. The library creates the
 * concrete binding and hands the views to the protected constructor, which keeps them in final
 * fields for direct use.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

/**
 * 添加外部联系人(按通讯录)
 */
public abstract class ActivityAddExternalByContactBinding extends ViewDataBinding {
    /**
     * Each field holds the view with the matching id, non-null and set once in the constructor.
     */
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvChooseCount;
    @NonNull
    public final TextView tvSure;

    /**
     * 添加外部联系人(按通讯录)
     */
    protected ActivityAddExternalByContactBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText etSearch, RecyclerView recyclerview,
            TextView tvChooseCount, TextView tvSure) {
        // The local field count goes to the base class, which uses it to size the tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerview = recyclerview;
        this.tvChooseCount = tvChooseCount;
        this.tvSure = tvSure;
    }

    /**
     * Inflates under an optional parent, filling in the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityAddExternalByContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddExternalByContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id, parent and attach flag through unchanged. When attachToRoot is
        // true the result is added to root.
        return ViewDataBinding.<ActivityAddExternalByContactBinding>inflateInternal(inflater, R.layout.activity_add_external_by_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddExternalByContactBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddExternalByContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null root and false, so the new view stays unattached.
        return ViewDataBinding.<ActivityAddExternalByContactBinding>inflateInternal(inflater, R.layout.activity_add_external_by_contact, null, false, component);
    }

    /**
     * Wraps an existing view that was inflated from this layout, using the default component.
     */
    public static ActivityAddExternalByContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddExternalByContactBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the base result, which the layout id selects, down to this type.
        return (ActivityAddExternalByContactBinding)bind(component, view, R.layout.activity_add_external_by_contact);
    }
}
