/*
 * Exposes the four views of the activity_document_choose layout as public final fields. It also
 * offers static ways to inflate that layout or to wrap a view already inflated from it. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated counterparts, which pass the layout id to ViewDataBinding. That base class returns
 * the concrete binding, whose constructor sets each field once.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;

public abstract class ActivityDocumentChooseBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlFile;

  @NonNull
  public final TextView tvChooseSize;

  /**
   * Typed as Button despite its tv prefix; Button extends TextView, so text calls work on it as
   * well.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityDocumentChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlFile, TextView tvChooseSize, Button tvConfirm, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlFile = tlFile;
    this.tvChooseSize = tvChooseSize;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDocumentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; with attachToRoot true the inflated root is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentChooseBinding>inflateInternal(inflater, R.layout.activity_document_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, for the caller to
    // attach, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityDocumentChooseBinding>inflateInternal(inflater, R.layout.activity_document_choose, null, false, component);
  }

  public static ActivityDocumentChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id over the existing hierarchy,
    // hence the cast.
    return (ActivityDocumentChooseBinding)bind(component, view, R.layout.activity_document_choose);
  }
}
