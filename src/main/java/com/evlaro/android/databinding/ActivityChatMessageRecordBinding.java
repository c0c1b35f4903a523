/*
 * Holds the views of the activity_chat_message_record layout: a search EditText, a back ImageView,
 * a RecyclerView and two TextViews. Inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and bind overloads pass it with an existing view to
 * ViewDataBinding.bind. Either path yields ActivityChatMessageRecordBindingImpl, which fills the
 * five final fields through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityChatMessageRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPicture;

  /**
   * The constructor order is etSearch, ivBack, recyclerview, tvCancel, tvPicture; a subclass must
   * pass views in exactly this order.
   */
  protected ActivityChatMessageRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivBack, RecyclerView recyclerview,
      TextView tvCancel, TextView tvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvCancel = tvCancel;
    this.tvPicture = tvPicture;
  }

  @NonNull
  public static ActivityChatMessageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so both parent-aware overloads share one code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMessageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMessageRecordBinding>inflateInternal(inflater, R.layout.activity_chat_message_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatMessageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMessageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller owns placing the returned root.
    return ViewDataBinding.<ActivityChatMessageRecordBinding>inflateInternal(inflater, R.layout.activity_chat_message_record, null, false, component);
  }

  public static ActivityChatMessageRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatMessageRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from activity_chat_message_record; the layout id
    // selects the matching binding before the cast.
    return (ActivityChatMessageRecordBinding)bind(component, view, R.layout.activity_chat_message_record);
  }
}
