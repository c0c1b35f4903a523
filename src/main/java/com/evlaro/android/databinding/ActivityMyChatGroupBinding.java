/*
 * Holds typed references to the five child views of the activity_my_chat_group layout, including a
 * RecyclerView. Callers get an instance either by inflating that layout or by binding a view tree
 * that already exists; the public overloads pass DataBindingUtil's default component to deprecated
 * overloads that do the work through ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityMyChatGroupBinding extends ViewDataBinding {
  public final ImageView ivEmpty;

  public final LinearLayout llChooseGroup;

  public final RecyclerView recyclerview;

  public final TextView tvChooseDesc;

  public final TextView tvSure;

  /**
   * The view arguments arrive already cast and are stored in the final fields, so none of them is
   * looked up again later.
   */
  protected ActivityMyChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, LinearLayout llChooseGroup, RecyclerView recyclerview,
      TextView tvChooseDesc, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llChooseGroup = llChooseGroup;
    this.recyclerview = recyclerview;
    this.tvChooseDesc = tvChooseDesc;
    this.tvSure = tvSure;
  }

  public static ActivityMyChatGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyChatGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_my_chat_group; attachToRoot decides whether the tree is added
    // under root or root only supplies layout params.
    return ViewDataBinding.<ActivityMyChatGroupBinding>inflateInternal(inflater, R.layout.activity_my_chat_group, root, attachToRoot, component);
  }

  public static ActivityMyChatGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyChatGroupBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attach, the inflated tree is returned on its own.
    return ViewDataBinding.<ActivityMyChatGroupBinding>inflateInternal(inflater, R.layout.activity_my_chat_group, null, false, component);
  }

  public static ActivityMyChatGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyChatGroupBinding bind(View view, Object component) {
    // The view is bound against the activity_my_chat_group layout id, and the base-typed result is
    // cast to this class.
    return (ActivityMyChatGroupBinding)bind(component, view, R.layout.activity_my_chat_group);
  }
}
