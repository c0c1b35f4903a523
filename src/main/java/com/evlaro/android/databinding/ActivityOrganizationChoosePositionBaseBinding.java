/*
 * Exposes the tab row, its TabLayout and the ViewPager of the position-chooser base layout as
 * final fields. It also provides the static inflate and bind entry points for that layout. The
 * protected constructor receives the three views from the layout-specific subclass. The overloads
 * without a component forward to the component-taking ones with DataBindingUtil's default, and
 * those reach the library with this layout's resource id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evlaro.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrganizationChoosePositionBaseBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null; tabLayout and viewPager are separate views, and
   * this class does not link them to each other.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses must pass views in this parameter order; the zero local field count means no
   * observables are tracked.
   */
  protected ActivityOrganizationChoosePositionBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTab, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component and the four-argument overload.
   */
  @NonNull
  public static ActivityOrganizationChoosePositionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationChoosePositionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityOrganizationChoosePositionBaseBinding>inflateInternal(inflater, R.layout.activity_organization_choose_position_base, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ActivityOrganizationChoosePositionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationChoosePositionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag leave the view tree unattached for the caller to place.
    return ViewDataBinding.<ActivityOrganizationChoosePositionBaseBinding>inflateInternal(inflater, R.layout.activity_organization_choose_position_base, null, false, component);
  }

  /**
   * Binds an existing view tree with the default component.
   */
  public static ActivityOrganizationChoosePositionBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationChoosePositionBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityOrganizationChoosePositionBaseBinding)bind(component, view, R.layout.activity_organization_choose_position_base);
  }
}
