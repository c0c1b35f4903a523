/*
 * Binds the activity_label_add layout to six typed view fields (an EditText, an ImageView, a
 * RecyclerView and three TextViews) and supplies the factories that create it. The shorter inflate
 * and bind overloads add DataBindingUtil's default component and call the longer ones. The longer
 * ones name R.layout.activity_label_add and defer to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityLabelAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLabelsType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDelLabelsGroup;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  protected ActivityLabelAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLabelsType, ImageView ivBack, RecyclerView recyclerview,
      TextView tvDelLabelsGroup, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLabelsType = etLabelsType;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvDelLabelsGroup = tvDelLabelsGroup;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLabelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLabelAddBinding>inflateInternal(inflater, R.layout.activity_label_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabelAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as the three-argument path with a null parent and attachToRoot false: the view
    // comes back without a parent.
    return ViewDataBinding.<ActivityLabelAddBinding>inflateInternal(inflater, R.layout.activity_label_add, null, false, component);
  }

  /**
   * bind does not inflate anything; it takes the root view of an existing activity_label_add
   * hierarchy and returns the binding for it.
   */
  public static ActivityLabelAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLabelAddBinding)bind(component, view, R.layout.activity_label_add);
  }
}
