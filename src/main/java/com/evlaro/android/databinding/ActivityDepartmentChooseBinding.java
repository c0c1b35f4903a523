/*
 * Exposes six views of activity_department_choose: a CheckBox inside a LinearLayout, a search
 * LinearLayout, a ListView, a RecyclerView and a TextView named tvSure. Static factories inflate
 * that layout or bind an existing view. Component-free overloads forward to the component-taking
 * ones with DataBindingUtil's default, and those call ViewDataBinding.inflateInternal or the base
 * bind with the fixed layout id. The runtime then supplies the subclass that locates each view and
 * passes it to the constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityDepartmentChooseBinding extends ViewDataBinding {
  /**
   * The CheckBox shares the id name checkbox with its field. llCheckbox is a separate field
   * holding the surrounding LinearLayout.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * A ListView and a RecyclerView are both present, so list and recycler adapters are attached to
   * different fields.
   */
  @NonNull
  public final ListView mListView;

  @NonNull
  public final RecyclerView recyclerviewChoose;

  @NonNull
  public final TextView tvSure;

  /**
   * llCheckbox and llSearch share the LinearLayout type. Swapping their parameter positions would
   * compile and quietly exchange the two views.
   */
  protected ActivityDepartmentChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, LinearLayout llCheckbox, LinearLayout llSearch,
      ListView mListView, RecyclerView recyclerviewChoose, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llCheckbox = llCheckbox;
    this.llSearch = llSearch;
    this.mListView = mListView;
    this.recyclerviewChoose = recyclerviewChoose;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so no component needs to be held by
    // callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentChooseBinding>inflateInternal(inflater, R.layout.activity_department_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is returned unattached, and LayoutInflater skips its
    // declared layout parameters.
    return ViewDataBinding.<ActivityDepartmentChooseBinding>inflateInternal(inflater, R.layout.activity_department_choose, null, false, component);
  }

  public static ActivityDepartmentChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this layout's binding type.
    return (ActivityDepartmentChooseBinding)bind(component, view, R.layout.activity_department_choose);
  }
}
