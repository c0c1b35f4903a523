/*
 * Holds final references to the activity_system_notification_list layout's views: two image views,
 * a title text view, a Material TabLayout and a support ViewPager. This class does not link the
 * tabs to the pager. A caller can do that, for example with
 * tabLayout.setupWithViewPager(viewPager), after giving the pager an adapter. Instances come only
 * through the static inflate and bind methods, all keyed by
 * R.layout.activity_system_notification_list.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;

@SuppressWarnings("unused")
public abstract class ActivitySystemNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Uses the Material TabLayout; linking it to the pager needs a ViewPager, not a ViewPager2.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view is stored as given, in alphabetical order of field names. The subclass must keep
   * that order, because both image views share a type.
   */
  protected ActivitySystemNotificationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivSetting, TabLayout tabLayout,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySystemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemNotificationListBinding>inflateInternal(inflater, R.layout.activity_system_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller installs the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemNotificationListBinding>inflateInternal(inflater, R.layout.activity_system_notification_list, null, false, component);
  }

  public static ActivitySystemNotificationListBinding bind(@NonNull View view) {
    // Binds a root that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemNotificationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySystemNotificationListBinding)bind(component, view, R.layout.activity_system_notification_list);
  }
}
