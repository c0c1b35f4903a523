/*
 * Exposes the views of the activity_add_contacts layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_add_contacts.
 * Both bind overloads end in ViewDataBinding.bind with the same layout id. The data binding
 * runtime therefore picks the concrete subclass that fills the fields; nothing here chooses it.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityAddContactsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor below, and cannot be replaced
   * afterwards.
   */
  @NonNull
  public final LinearLayout llAddFromCode;

  @NonNull
  public final LinearLayout llAddFromContact;

  @NonNull
  public final LinearLayout llAddFromPhone;

  @NonNull
  public final LinearLayout llCreateTeam;

  @NonNull
  public final TextView tvMyCard;

  /**
   * The subclass passes the views already cast to their widget types. _localFieldCount tells the
   * base class how many observable fields it must track for change events.
   */
  protected ActivityAddContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddFromCode, LinearLayout llAddFromContact, LinearLayout llAddFromPhone,
      LinearLayout llCreateTeam, TextView tvMyCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddFromCode = llAddFromCode;
    this.llAddFromContact = llAddFromContact;
    this.llAddFromPhone = llAddFromPhone;
    this.llCreateTeam = llCreateTeam;
    this.tvMyCard = tvMyCard;
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component, so callers of this non-deprecated overload never
    // pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true and root is non-null, the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityAddContactsBinding>inflateInternal(inflater, R.layout.activity_add_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new tree stays detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityAddContactsBinding>inflateInternal(inflater, R.layout.activity_add_contacts, null, false, component);
  }

  public static ActivityAddContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.bind. The cast relies on that call producing a
    // binding for activity_add_contacts.
    return (ActivityAddContactsBinding)bind(component, view, R.layout.activity_add_contacts);
  }
}
