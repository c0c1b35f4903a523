/*
 * Declares typed fields for eleven views of the activity_live_detail layout, among them a
 * TabLayout and ViewPager pair and several RelativeLayouts, plus the factories that build the
 * binding. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_live_detail, and bind overloads end in ViewDataBinding.bind. The short forms
 * add DataBindingUtil.getDefaultComponent(). ActivityLiveDetailBindingImpl extends this class and
 * fills the fields from views it collects by index.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;

public abstract class ActivityLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llJoinStudyLayout;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlNotJoinStudy;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvJoinStudy;

  @NonNull
  public final TextView tvStudyDoc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The eleven views arrive in a fixed order. ActivityLiveDetailBindingImpl passes them as
   * bindings[3], [6], [1], [5], [7], [2], [9], [11], [8], [4] and [10], so ivBack gets slot 3 and
   * llJoinStudyLayout slot 1. Reordering parameters here needs the matching change there.
   */
  protected ActivityLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCover, LinearLayout llJoinStudyLayout, RelativeLayout rlCover,
      RelativeLayout rlNotJoinStudy, RelativeLayout rlTitle, TabLayout tabLayout,
      TextView tvJoinStudy, TextView tvStudyDoc, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llJoinStudyLayout = llJoinStudyLayout;
    this.rlCover = rlCover;
    this.rlNotJoinStudy = rlNotJoinStudy;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvJoinStudy = tvJoinStudy;
    this.tvStudyDoc = tvStudyDoc;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are forwarded unchanged to inflateInternal.
    return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the tree detached: no parent, and attachToRoot is false.
    return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, null, false, component);
  }

  public static ActivityLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding it looks up to this type; any mismatch throws ClassCastException.
    return (ActivityLiveDetailBinding)bind(component, view, R.layout.activity_live_detail);
  }
}
