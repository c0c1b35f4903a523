/*
 * Gives typed access to seven views of fragment_external_contacts: an ImageView, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and three TextViews. The protected constructor receives them
 * from a concrete subclass in the order of its parameters. The static inflate and bind overloads
 * obtain an instance either by inflating R.layout.fragment_external_contacts through
 * ViewDataBinding.inflateInternal or by binding an existing view. Where no component is given,
 * they substitute DataBindingUtil.getDefaultComponent().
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentExternalContactsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llExternalTitleLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvExternalFilter;

  @NonNull
  public final TextView tvExternalSearch;

  @NonNull
  public final TextView tvTotal;

  /**
   * Three TextView parameters sit side by side (tvExternalFilter, tvExternalSearch and tvTotal),
   * so the compiler cannot catch a subclass that passes them in the wrong order. Each field would
   * then refer to a different label.
   */
  protected FragmentExternalContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, LinearLayout llExternalTitleLayout,
      RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout, TextView tvExternalFilter,
      TextView tvExternalSearch, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llExternalTitleLayout = llExternalTitleLayout;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvExternalFilter = tvExternalFilter;
    this.tvExternalSearch = tvExternalSearch;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, passing the parent and
    // attach flag through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExternalContactsBinding>inflateInternal(inflater, R.layout.fragment_external_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the placement of the root to the
    // caller.
    return ViewDataBinding.<FragmentExternalContactsBinding>inflateInternal(inflater, R.layout.fragment_external_contacts, null, false, component);
  }

  public static FragmentExternalContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExternalContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the fragment_external_contacts layout id and casts it to this
    // class.
    return (FragmentExternalContactsBinding)bind(component, view, R.layout.fragment_external_contacts);
  }
}
