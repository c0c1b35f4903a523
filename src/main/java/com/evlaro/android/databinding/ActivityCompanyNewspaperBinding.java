/*
 * Binds the activity_company_newspaper layout and exposes its one RecyclerView as a final field.
 * An instance comes either from inflating the layout through an inflate overload or from wrapping
 * an already inflated root with bind. Each non-deprecated overload adds DataBindingUtil's default
 * component and forwards to its deprecated twin. That twin hands the layout id to the
 * ViewDataBinding helpers, which build the concrete binding and call the protected constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityCompanyNewspaperBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so an adapter attached to it stays reachable through
   * this binding for its whole life.
   */
  @NonNull
  public final RecyclerView recyclerview;

  protected ActivityCompanyNewspaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityCompanyNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, and
    // it may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyNewspaperBinding>inflateInternal(inflater, R.layout.activity_company_newspaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached. Its layout_
    // attributes are not turned into layout params until the caller adds it to a parent.
    return ViewDataBinding.<ActivityCompanyNewspaperBinding>inflateInternal(inflater, R.layout.activity_company_newspaper, null, false, component);
  }

  @NonNull
  public static ActivityCompanyNewspaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyNewspaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCompanyNewspaperBinding)bind(component, view, R.layout.activity_company_newspaper);
  }
}
