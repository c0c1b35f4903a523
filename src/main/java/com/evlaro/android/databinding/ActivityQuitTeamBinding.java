/*
 * Declares the typed view fields for the quit-team layout and the static ways to obtain them.
 * Every inflate overload ends in inflateInternal with R.layout.activity_quit_team, and the bind
 * overloads attach to a view already inflated from that layout. The variants without a component
 * pass DataBindingUtil's default component. The two fields are final and set once by the
 * constructor from the subclass's view lookup.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityQuitTeamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected ActivityQuitTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout) {
    // The local field count is passed to ViewDataBinding unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityQuitTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuitTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuitTeamBinding>inflateInternal(inflater, R.layout.activity_quit_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuitTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuitTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the root's XML layout
    // params are not applied against any parent.
    return ViewDataBinding.<ActivityQuitTeamBinding>inflateInternal(inflater, R.layout.activity_quit_team, null, false, component);
  }

  public static ActivityQuitTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuitTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create, and the cast assumes the view
    // came from activity_quit_team.
    return (ActivityQuitTeamBinding)bind(component, view, R.layout.activity_quit_team);
  }
}
