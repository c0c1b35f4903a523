/*
 * Gives typed access to the views of the add-external-by-contact-three layout: six EditTexts for a
 * contact's name, phone, mail, company, position and address, plus a back ImageView, a save
 * TextView and a title TextView. A static inflate method builds the hierarchy from the layout, and
 * bind wraps one that already exists. Both hand the layout id to the data binding library, which
 * builds the concrete binding and calls the protected constructor with the views found by id. The
 * fields are final, so each one refers to the same view for the whole life of the binding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

/**
 * 添加外部联系人(按通讯录)添加联系人
 */
public abstract class ActivityAddExternalByContactThreeBinding extends ViewDataBinding {
    /**
     * Each field is the view with the matching id, non-null and assigned once.
     */
    @NonNull
    public final EditText etContactsAddress;
    @NonNull
    public final EditText etContactsCompany;
    @NonNull
    public final EditText etContactsMail;
    @NonNull
    public final EditText etContactsName;
    @NonNull
    public final EditText etContactsPhone;
    @NonNull
    public final EditText etContactsPosition;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    /**
     * 添加外部联系人(按通讯录)添加联系人
     */
    protected ActivityAddExternalByContactThreeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText etContactsAddress, EditText etContactsCompany,
            EditText etContactsMail, EditText etContactsName, EditText etContactsPhone,
            EditText etContactsPosition, ImageView ivBack, TextView tvSave, TextView tvTitle) {
        // The base class records the component and root and sizes its observable-field tracking
        // from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Stores the views exactly as received. The argument order set by the caller decides which
        // view lands in which field.
        this.etContactsAddress = etContactsAddress;
        this.etContactsCompany = etContactsCompany;
        this.etContactsMail = etContactsMail;
        this.etContactsName = etContactsName;
        this.etContactsPhone = etContactsPhone;
        this.etContactsPosition = etContactsPosition;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates under an optional parent with the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityAddExternalByContactThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It takes an explicit component object, which may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityAddExternalByContactThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the library which layout to inflate and which binding to build for
        // it.
        return ViewDataBinding.<ActivityAddExternalByContactThreeBinding>inflateInternal(inflater, R.layout.activity_add_external_by_contact_three, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, delegating with the default component.
     */
    @NonNull
    public static ActivityAddExternalByContactThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddExternalByContactThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the view detached, so the caller is
        // responsible for placing it.
        return ViewDataBinding.<ActivityAddExternalByContactThreeBinding>inflateInternal(inflater, R.layout.activity_add_external_by_contact_three, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ActivityAddExternalByContactThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddExternalByContactThreeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Narrows the ViewDataBinding that the base bind returns to this type.
        return (ActivityAddExternalByContactThreeBinding)bind(component, view, R.layout.activity_add_external_by_contact_three);
    }
}
