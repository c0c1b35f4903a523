/*
 * Holds typed references to the two child views of the activity_new_friend layout, an ImageView
 * and a RecyclerView, and offers inflate and bind entry points. The public overloads pass
 * DataBindingUtil's default component to deprecated overloads, which inflate the layout or bind an
 * existing view through ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityNewFriendBinding extends ViewDataBinding {
  public final ImageView ivEmpty;

  public final RecyclerView recyclerview;

  /**
   * Both views are stored once after the base constructor, and the final fields keep them fixed
   * afterwards.
   */
  protected ActivityNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.recyclerview = recyclerview;
  }

  public static ActivityNewFriendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityNewFriendBinding>inflateInternal(inflater, R.layout.activity_new_friend, root, attachToRoot, component);
  }

  public static ActivityNewFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the tree is returned unattached.
    return ViewDataBinding.<ActivityNewFriendBinding>inflateInternal(inflater, R.layout.activity_new_friend, null, false, component);
  }

  public static ActivityNewFriendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendBinding bind(View view, Object component) {
    // The result is cast because ViewDataBinding hands back its base type for the
    // activity_new_friend layout id.
    return (ActivityNewFriendBinding)bind(component, view, R.layout.activity_new_friend);
  }
}
