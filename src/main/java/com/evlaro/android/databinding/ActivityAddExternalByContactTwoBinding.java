/*
 * Gives typed access to the views of the add-external-by-contact-two layout: a TagFlowLayout, a
 * LinearLayout, a RecyclerView, a back ImageView, and four TextViews. Instances come only through
 * the static inflate and bind methods. These pass the layout id to the data binding library, which
 * builds the concrete binding and supplies the views to the protected constructor. Each view is
 * then held in a final field and read directly.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 添加外部联系人(按通讯录)
 */
public abstract class ActivityAddExternalByContactTwoBinding extends ViewDataBinding {
    /**
     * The TagFlowLayout field comes from the com.zhy.view.flowlayout library. Like the other
     * fields, it is non-null and set once.
     */
    @NonNull
    public final TagFlowLayout flowlayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llLabels;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvShareArea;
    @NonNull
    public final TextView tvTitle;

    /**
     * 添加外部联系人(按通讯录)
     */
    protected ActivityAddExternalByContactTwoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TagFlowLayout flowlayout, ImageView ivBack, LinearLayout llLabels,
            RecyclerView recyclerview, TextView tvAdd, TextView tvSave, TextView tvShareArea,
            TextView tvTitle) {
        // The count passed here sets how many observable local fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments keep the views as passed. The concrete binding must supply them in this
        // parameter order.
        this.flowlayout = flowlayout;
        this.ivBack = ivBack;
        this.llLabels = llLabels;
        this.recyclerview = recyclerview;
        this.tvAdd = tvAdd;
        this.tvSave = tvSave;
        this.tvShareArea = tvShareArea;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates under an optional parent using the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityAddExternalByContactTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It is the overload with an explicit component object.
     */
    @Deprecated
    @NonNull
    public static ActivityAddExternalByContactTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, LayoutInflater applies that parent's layout params to the top
        // view. With attachToRoot true it also adds the view to the parent.
        return ViewDataBinding.<ActivityAddExternalByContactTwoBinding>inflateInternal(inflater, R.layout.activity_add_external_by_contact_two, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddExternalByContactTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless inflate, which supplies the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddExternalByContactTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without attaching the view, since root is null and the attach flag is false.
        return ViewDataBinding.<ActivityAddExternalByContactTwoBinding>inflateInternal(inflater, R.layout.activity_add_external_by_contact_two, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityAddExternalByContactTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddExternalByContactTwoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding that the library returns, and the cast exposes it as
        // this type.
        return (ActivityAddExternalByContactTwoBinding)bind(component, view, R.layout.activity_add_external_by_contact_two);
    }
}
