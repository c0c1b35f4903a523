/*
 * Exposes the three views of R.layout.activity_history_event: a RecyclerView for the history
 * entries, and an empty-state LinearLayout with its image. Inflate overloads create the tree
 * through ViewDataBinding.inflateInternal, and bind overloads wrap a tree that already exists.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their twins.
 * Switching between the list and the empty-state block is left to the caller, because no data is
 * bound here.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityHistoryEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerviewHistory;

  /**
   * A concrete subclass supplies the views in this order. Each parameter has a distinct type, so a
   * misordered argument here fails to compile rather than binding the wrong view.
   */
  protected ActivityHistoryEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, LinearLayout llEmpty,
      RecyclerView recyclerviewHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.recyclerviewHistory = recyclerviewHistory;
  }

  @NonNull
  public static ActivityHistoryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. A non-null root supplies layout parameters, and
    // attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_history_event, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_history_event and returns the binding tied to that layout.
    return ViewDataBinding.<ActivityHistoryEventBinding>inflateInternal(inflater, R.layout.activity_history_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_history_event, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the view unattached with no parent layout parameters.
    return ViewDataBinding.<ActivityHistoryEventBinding>inflateInternal(inflater, R.layout.activity_history_event, null, false, component);
  }

  public static ActivityHistoryEventBinding bind(@NonNull View view) {
    // For a view tree inflated earlier; its existing children are reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHistoryEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id, which is why the downcast is expected to
    // succeed.
    return (ActivityHistoryEventBinding)bind(component, view, R.layout.activity_history_event);
  }
}
