/*
 * Gives typed access to the search input and the list of activity_add_friend_by_contact, and
 * provides static factories for the binding. The inflate overloads create the views from the
 * layout with ViewDataBinding.inflateInternal. The bind overloads attach to an existing tree with
 * ViewDataBinding.bind. In both cases, the non-deprecated forms plug in the default binding
 * component and delegate to the deprecated ones.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityAddFriendByContactBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once by the constructor.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the two views exactly as the subclass provides them.
   */
  protected ActivityAddFriendByContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityAddFriendByContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is forwarded unchanged; it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendByContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false, following LayoutInflater
    // rules.
    return ViewDataBinding.<ActivityAddFriendByContactBinding>inflateInternal(inflater, R.layout.activity_add_friend_by_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendByContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendByContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its root's layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<ActivityAddFriendByContactBinding>inflateInternal(inflater, R.layout.activity_add_friend_by_contact, null, false, component);
  }

  public static ActivityAddFriendByContactBinding bind(@NonNull View view) {
    // Matches the inflate path by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendByContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view with this layout id and casts it to this type.
    return (ActivityAddFriendByContactBinding)bind(component, view, R.layout.activity_add_friend_by_contact);
  }
}
