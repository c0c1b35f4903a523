/*
 * Holds typed references to the four views of R.layout.activity_group_manage_add: a search
 * EditText, a RecyclerView, a count TextView and a confirm TextView. Callers get an instance
 * either by inflating the layout through an inflate overload or by wrapping an existing view with
 * bind. Each short overload forwards DataBindingUtil.getDefaultComponent() to the overload that
 * takes a component. The concrete subclass must pass the views into the protected constructor in
 * the declared order.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityGroupManageAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvSure;

  /**
   * The subclass passes the views by position, so swapping two arguments of the same type, such as
   * the two TextViews, would silently mix up tvChooseCount and tvSure.
   */
  protected ActivityGroupManageAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView recyclerview, TextView tvChooseCount,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerview = recyclerview;
    this.tvChooseCount = tvChooseCount;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityGroupManageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. If attachToRoot is true, the new tree is added to root
    // as well as returned through the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_manage_add, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates R.layout.activity_group_manage_add and builds the binding that
    // matches that layout.
    return ViewDataBinding.<ActivityGroupManageAddBinding>inflateInternal(inflater, R.layout.activity_group_manage_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManageAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits an activity that then calls
    // setContentView on getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_manage_add, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the tree detached until the caller adds it.
    return ViewDataBinding.<ActivityGroupManageAddBinding>inflateInternal(inflater, R.layout.activity_group_manage_add, null, false, component);
  }

  public static ActivityGroupManageAddBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupManageAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind pick this layout's binding, so the cast back to this type
    // is expected to succeed.
    return (ActivityGroupManageAddBinding)bind(component, view, R.layout.activity_group_manage_add);
  }
}
