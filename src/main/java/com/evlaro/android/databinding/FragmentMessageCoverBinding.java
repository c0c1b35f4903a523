/*
 * Gives typed access to the LinearLayout in fragment_message_cover. All four inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.fragment_message_cover. The overloads without a
 * component argument fill in DataBindingUtil's default, and the one-argument form adds a null
 * parent and no attach. bind creates a binding for a view already inflated from this layout. A
 * concrete subclass passes the LinearLayout into the protected constructor, which stores it once.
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

import com.evlaro.android.R;

public abstract class FragmentMessageCoverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSystemMessage;

  /**
   * _localFieldCount goes straight to ViewDataBinding. This class itself tracks no fields.
   */
  protected FragmentMessageCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSystemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSystemMessage = llSystemMessage;
  }

  @NonNull
  public static FragmentMessageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view under root. False leaves it detached, with root
    // used only for layout params.
    return ViewDataBinding.<FragmentMessageCoverBinding>inflateInternal(inflater, R.layout.fragment_message_cover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so attaching the returned root view is left to the caller.
    return ViewDataBinding.<FragmentMessageCoverBinding>inflateInternal(inflater, R.layout.fragment_message_cover, null, false, component);
  }

  public static FragmentMessageCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to FragmentMessageCoverBinding, which holds when the lookup for
    // this layout id yields that type.
    return (FragmentMessageCoverBinding)bind(component, view, R.layout.fragment_message_cover);
  }
}
