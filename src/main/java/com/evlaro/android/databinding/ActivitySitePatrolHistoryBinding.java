/*
 * Wraps the activity_site_patrol_history layout with final references to a clear-all button, a
 * LinearLayout named for the empty state, and a RecyclerView for the session list. Static
 * factories either inflate the layout or bind to a root that already exists. All of them go
 * through ViewDataBinding with R.layout.activity_site_patrol_history. The protected constructor
 * only stores the three views it is given.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

@SuppressWarnings("unused")
public abstract class ActivitySitePatrolHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvSessions;

  /**
   * The order of arguments follows the field names alphabetically and must match what the subclass
   * passes.
   */
  protected ActivitySitePatrolHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClearAll, LinearLayout llEmpty, RecyclerView rvSessions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearAll = btnClearAll;
    this.llEmpty = llEmpty;
    this.rvSessions = rvSessions;
  }

  @NonNull
  public static ActivitySitePatrolHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; root gives layout parameters, and the tree is added to root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySitePatrolHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySitePatrolHistoryBinding>inflateInternal(inflater, R.layout.activity_site_patrol_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySitePatrolHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySitePatrolHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySitePatrolHistoryBinding>inflateInternal(inflater, R.layout.activity_site_patrol_history, null, false, component);
  }

  public static ActivitySitePatrolHistoryBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySitePatrolHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySitePatrolHistoryBinding)bind(component, view, R.layout.activity_site_patrol_history);
  }
}
