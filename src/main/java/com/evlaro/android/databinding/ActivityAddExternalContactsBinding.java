/*
 * Gives typed access to the seventeen views of activity_add_external_contacts, and provides the
 * standard ways to obtain a binding for that layout. The fields cover six text inputs, a tag flow
 * container, two icons, three linear containers, and five text labels. The inflate overloads
 * create the tree through ViewDataBinding.inflateInternal with this layout's id. The bind
 * overloads wrap an existing tree through ViewDataBinding.bind. The variants without a component
 * parameter substitute DataBindingUtil's default component.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityAddExternalContactsBinding extends ViewDataBinding {
  /**
   * Six EditText fields, from etContactsAddress through etContactsPosition, hold the editable
   * inputs; their contents are read and written directly on these views.
   */
  @NonNull
  public final EditText etContactsAddress;

  @NonNull
  public final EditText etContactsCompany;

  @NonNull
  public final EditText etContactsMail;

  @NonNull
  public final EditText etContactsName;

  @NonNull
  public final EditText etContactsPhone;

  @NonNull
  public final EditText etContactsPosition;

  /**
   * TagFlowLayout comes from the com.zhy.view.flowlayout library, so that library must be on the
   * classpath for this type to load.
   */
  @NonNull
  public final TagFlowLayout flowlayout;

  /**
   * The two ImageView fields and the three LinearLayout fields that follow are plain view
   * references; nothing in this class reacts to clicks on them.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrimarySelect;

  @NonNull
  public final LinearLayout llContactsPrimary;

  @NonNull
  public final LinearLayout llContactsShare;

  @NonNull
  public final LinearLayout llLabelsEdit;

  /**
   * The five TextView fields, from tvDelete to tvTitle, are set once by the constructor along with
   * every other field.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareArea;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the seventeen views in alphabetical field order. A subclass must pass them in exactly
   * this order, because several parameters share a type and would compile even if swapped.
   */
  protected ActivityAddExternalContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContactsAddress, EditText etContactsCompany,
      EditText etContactsMail, EditText etContactsName, EditText etContactsPhone,
      EditText etContactsPosition, TagFlowLayout flowlayout, ImageView ivBack,
      ImageView ivPrimarySelect, LinearLayout llContactsPrimary, LinearLayout llContactsShare,
      LinearLayout llLabelsEdit, TextView tvDelete, TextView tvPrimary, TextView tvSave,
      TextView tvShareArea, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContactsAddress = etContactsAddress;
    this.etContactsCompany = etContactsCompany;
    this.etContactsMail = etContactsMail;
    this.etContactsName = etContactsName;
    this.etContactsPhone = etContactsPhone;
    this.etContactsPosition = etContactsPosition;
    this.flowlayout = flowlayout;
    this.ivBack = ivBack;
    this.ivPrimarySelect = ivPrimarySelect;
    this.llContactsPrimary = llContactsPrimary;
    this.llContactsShare = llContactsShare;
    this.llLabelsEdit = llLabelsEdit;
    this.tvDelete = tvDelete;
    this.tvPrimary = tvPrimary;
    this.tvSave = tvSave;
    this.tvShareArea = tvShareArea;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddExternalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates, so the inflated tree is wrapped by whatever
    // binding the runtime maps to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddExternalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and root non-null, the inflated tree is added to root as
    // LayoutInflater does.
    return ViewDataBinding.<ActivityAddExternalContactsBinding>inflateInternal(inflater, R.layout.activity_add_external_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddExternalContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddExternalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityAddExternalContactsBinding>inflateInternal(inflater, R.layout.activity_add_external_contacts, null, false, component);
  }

  public static ActivityAddExternalContactsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads, so both paths produce bindings
    // configured the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddExternalContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding of view under this layout id, then narrows it to
    // this type.
    return (ActivityAddExternalContactsBinding)bind(component, view, R.layout.activity_add_external_contacts);
  }
}
