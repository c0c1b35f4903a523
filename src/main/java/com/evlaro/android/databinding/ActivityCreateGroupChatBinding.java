/*
 * Exposes the three RelativeLayout rows of the activity_create_group_chat layout as public final
 * fields, and offers static factories that either inflate that layout or attach to a view that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id, and both bind overloads end in the base bind call. The data binding runtime therefore
 * picks the concrete subclass that locates the views and fills the fields.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityCreateGroupChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlChooseGroup;

  @NonNull
  public final RelativeLayout rlCreateInnerGroup;

  @NonNull
  public final RelativeLayout rlCreateNormalGroup;

  /**
   * The three views arrive already located in the inflated tree. The constructor only stores them
   * after the base class has recorded the root and the local field count.
   */
  protected ActivityCreateGroupChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlChooseGroup, RelativeLayout rlCreateInnerGroup,
      RelativeLayout rlCreateNormalGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChooseGroup = rlChooseGroup;
    this.rlCreateInnerGroup = rlCreateInnerGroup;
    this.rlCreateNormalGroup = rlCreateNormalGroup;
  }

  @NonNull
  public static ActivityCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short overloads pass DataBindingUtil's default component, so callers normally need only
    // the overloads without a component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupChatBinding>inflateInternal(inflater, R.layout.activity_create_group_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and
    // LayoutInflater ignores the layout parameters declared on its root element.
    return ViewDataBinding.<ActivityCreateGroupChatBinding>inflateInternal(inflater, R.layout.activity_create_group_chat, null, false, component);
  }

  public static ActivityCreateGroupChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityCreateGroupChatBinding)bind(component, view, R.layout.activity_create_group_chat);
  }
}
