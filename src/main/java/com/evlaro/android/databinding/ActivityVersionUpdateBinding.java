/*
 * Holds the views of the activity_version_update layout: a FreshDownloadView and two TextViews,
 * stored in final fields by the protected constructor. ActivityVersionUpdateBindingImpl below is a
 * concrete subclass that locates these views and passes them in. The inflate overloads create a
 * new tree from the layout, and the bind overloads wrap an existing one. The forms without a
 * component argument forward DataBindingUtil's default component to the deprecated forms that call
 * ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.pitt.library.fresh.FreshDownloadView;

public abstract class ActivityVersionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FreshDownloadView freshDownloadView;

  @NonNull
  public final TextView tvDownloadDesc;

  @NonNull
  public final TextView tvTitle;

  protected ActivityVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FreshDownloadView freshDownloadView, TextView tvDownloadDesc, TextView tvTitle) {
    // The subclass below passes 0 here, as it tracks no observable fields. The two TextViews share
    // a type, so tvDownloadDesc and tvTitle must arrive in this order or each name gets the other
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.freshDownloadView = freshDownloadView;
    this.tvDownloadDesc = tvDownloadDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVersionUpdateBinding>inflateInternal(inflater, R.layout.activity_version_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVersionUpdateBinding>inflateInternal(inflater, R.layout.activity_version_update, null, false, component);
  }

  public static ActivityVersionUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_version_update, narrowed to
    // this type by the cast.
    return (ActivityVersionUpdateBinding)bind(component, view, R.layout.activity_version_update);
  }
}
