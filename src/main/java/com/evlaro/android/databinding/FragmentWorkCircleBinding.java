/*
 * Gives typed access to thirteen views of the fragment_work_circle layout, among them a
 * SmartRefreshLayout, a CustomScrollView, a RecyclerView, a CircleImageView and a FrameLayout.
 * Static factories inflate that layout or wrap an existing root through ViewDataBinding helpers
 * keyed by R.layout.fragment_work_circle. The views are fixed in the constructor and read straight
 * from the final fields.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.widget.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentWorkCircleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWorkCircleCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivWorkCircleMessage;

  @NonNull
  public final ImageView ivWorkCircleMessageCount;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The field is called nestedScrollView but holds a CustomScrollView, so code must rely only on
   * that type's methods.
   */
  @NonNull
  public final CustomScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive sorted by field name. Four parameters are ImageView (ivBack, ivEmpty,
   * ivWorkCircleMessage, ivWorkCircleMessageCount), so a swap compiles but binds the wrong view.
   */
  protected FragmentWorkCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWorkCircleCount, ImageView ivBack, ImageView ivEmpty, CircleImageView ivHead,
      ImageView ivWorkCircleMessage, ImageView ivWorkCircleMessageCount, LinearLayout llEmpty,
      LinearLayout llTitle, CustomScrollView nestedScrollView, RecyclerView recyclerview,
      SmartRefreshLayout smartRefreshLayout, TextView tvName, TextView tvTitle) {
    // The base class keeps the root and the component, and each field below is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.flWorkCircleCount = flWorkCircleCount;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivHead = ivHead;
    this.ivWorkCircleMessage = ivWorkCircleMessage;
    this.ivWorkCircleMessageCount = ivWorkCircleMessageCount;
    this.llEmpty = llEmpty;
    this.llTitle = llTitle;
    this.nestedScrollView = nestedScrollView;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_work_circle through the base helper, attaching the root to the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentWorkCircleBinding>inflateInternal(inflater, R.layout.fragment_work_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentWorkCircleBinding>inflateInternal(inflater, R.layout.fragment_work_circle, null, false, component);
  }

  public static FragmentWorkCircleBinding bind(@NonNull View view) {
    // Delegates with the default component, so the result matches calling the two-argument form
    // with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_work_circle, and the cast holds because
    // the lookup is keyed by that layout.
    return (FragmentWorkCircleBinding)bind(component, view, R.layout.fragment_work_circle);
  }
}
