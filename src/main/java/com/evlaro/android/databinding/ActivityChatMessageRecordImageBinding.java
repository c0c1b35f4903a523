/*
 * Binds the activity_chat_message_record_image layout, whose only referenced view is a
 * RecyclerView. Static inflate overloads forward the layout id to ViewDataBinding.inflateInternal,
 * and bind overloads forward it with an existing view to ViewDataBinding.bind. The library-built
 * subclass stores the RecyclerView through the protected constructor. Omitting the component
 * argument selects DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityChatMessageRecordImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the RecyclerView once; the field is final, so it cannot be replaced after construction.
   */
  protected ActivityChatMessageRecordImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityChatMessageRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates exactly as the four-argument overload does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMessageRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only sized against it.
    return ViewDataBinding.<ActivityChatMessageRecordImageBinding>inflateInternal(inflater, R.layout.activity_chat_message_record_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatMessageRecordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMessageRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, returning an unattached root.
    return ViewDataBinding.<ActivityChatMessageRecordImageBinding>inflateInternal(inflater, R.layout.activity_chat_message_record_image, null, false, component);
  }

  public static ActivityChatMessageRecordImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatMessageRecordImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views already built from activity_chat_message_record_image; the layout id selects the
    // binding before the cast.
    return (ActivityChatMessageRecordImageBinding)bind(component, view, R.layout.activity_chat_message_record_image);
  }
}
