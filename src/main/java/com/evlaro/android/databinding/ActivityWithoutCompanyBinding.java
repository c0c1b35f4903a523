/*
 * Gives typed access to five views of the activity_without_company layout: an ImageView ivBack and
 * four TextViews, tvCreateCompany, tvExit, tvRefreshCompanyMessage and tvTitle. Instances come
 * from two sources. The static inflate methods build the view tree from that layout, and bind
 * wraps a view tree that already exists. In both cases ViewDataBinding constructs the concrete
 * subclass. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityWithoutCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCreateCompany;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvRefreshCompanyMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, so the four TextViews must be
   * passed in that order. Swapping two of them would compile but wire the wrong views.
   */
  protected ActivityWithoutCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvCreateCompany, TextView tvExit,
      TextView tvRefreshCompanyMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCreateCompany = tvCreateCompany;
    this.tvExit = tvExit;
    this.tvRefreshCompanyMessage = tvRefreshCompanyMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWithoutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithoutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithoutCompanyBinding>inflateInternal(inflater, R.layout.activity_without_company, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithoutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithoutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and no parent layout parameters, and the caller
    // attaches the returned root.
    return ViewDataBinding.<ActivityWithoutCompanyBinding>inflateInternal(inflater, R.layout.activity_without_company, null, false, component);
  }

  public static ActivityWithoutCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithoutCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWithoutCompanyBinding)bind(component, view, R.layout.activity_without_company);
  }
}
