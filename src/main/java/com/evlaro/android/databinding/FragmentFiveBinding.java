/*
 * Holds typed references to eleven views of R.layout.fragment_five and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Each inflate and bind
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component, and that twin calls into ViewDataBinding with the layout id. The protected
 * constructor takes the views in alphabetical order of field name and stores each in a final
 * field, so a subclass must pass them in that order.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class FragmentFiveBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llAbout;
    @NonNull
    public final android.widget.LinearLayout llAlterPassword;
    @NonNull
    public final android.widget.LinearLayout llClearCache;
    @NonNull
    public final android.widget.LinearLayout llSelfMessage;
    @NonNull
    public final android.widget.LinearLayout llSystemSetting;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvCache;
    @NonNull
    public final android.widget.TextView tvCompanyName;
    @NonNull
    public final android.widget.TextView tvPositionName;
    @NonNull
    public final android.widget.TextView tvUserName;
    protected FragmentFiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivHead
        , android.widget.LinearLayout llAbout
        , android.widget.LinearLayout llAlterPassword
        , android.widget.LinearLayout llClearCache
        , android.widget.LinearLayout llSelfMessage
        , android.widget.LinearLayout llSystemSetting
        , android.widget.RelativeLayout rlTitle
        , android.widget.TextView tvCache
        , android.widget.TextView tvCompanyName
        , android.widget.TextView tvPositionName
        , android.widget.TextView tvUserName
        ) {
        // The component, root and watched-field count go to ViewDataBinding first, before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.llAbout = llAbout;
        this.llAlterPassword = llAlterPassword;
        this.llClearCache = llClearCache;
        this.llSelfMessage = llSelfMessage;
        this.llSystemSetting = llSystemSetting;
        this.rlTitle = rlTitle;
        this.tvCache = tvCache;
        this.tvCompanyName = tvCompanyName;
        this.tvPositionName = tvPositionName;
        this.tvUserName = tvUserName;
    }
    @NonNull
    public static FragmentFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFiveBinding>inflateInternal(inflater, R.layout.fragment_five, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFiveBinding>inflateInternal(inflater, R.layout.fragment_five, null, false, component);
    }
    /**
     * The view must be the root of a fragment_five inflation; the generic result of the bind call
     * keyed by that layout id is cast to this type.
     */
    public static FragmentFiveBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFiveBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFiveBinding)bind(component, view, R.layout.fragment_five);
    }
}
