/*
 * Exposes the views of the activity_watermark_setting layout as public final fields: three
 * ImageButtons, three LinearLayouts and four TextViews. Their names pair them into contact, chat
 * and important groups, plus tvSave. The protected constructor stores them once, and
 * ActivityWatermarkSettingBindingImpl below supplies them from its mapped views. The inflate
 * overloads create a new tree and the bind overloads wrap an existing one. The forms without a
 * component argument forward DataBindingUtil's default component to the deprecated forms, which
 * call ViewDataBinding with the layout id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityWatermarkSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibChatWatermark;

  @NonNull
  public final ImageButton ibContactWatermark;

  @NonNull
  public final ImageButton ibImportantWatermark;

  @NonNull
  public final LinearLayout llChatWatermark;

  @NonNull
  public final LinearLayout llContactWatermark;

  @NonNull
  public final LinearLayout llImportantWatermark;

  @NonNull
  public final TextView tvChatWatermarkDesc;

  @NonNull
  public final TextView tvContactWatermarkDesc;

  @NonNull
  public final TextView tvImportantWatermarkDesc;

  @NonNull
  public final TextView tvSave;

  protected ActivityWatermarkSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibChatWatermark, ImageButton ibContactWatermark,
      ImageButton ibImportantWatermark, LinearLayout llChatWatermark,
      LinearLayout llContactWatermark, LinearLayout llImportantWatermark,
      TextView tvChatWatermarkDesc, TextView tvContactWatermarkDesc, TextView tvImportantWatermarkDesc,
      TextView tvSave) {
    // Parameters of the same type sit side by side, so type checking cannot catch a swapped pair.
    // For example, passing the contact button first would put it into ibChatWatermark. For each
    // widget type the order is chat, contact, important, with tvSave last.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibChatWatermark = ibChatWatermark;
    this.ibContactWatermark = ibContactWatermark;
    this.ibImportantWatermark = ibImportantWatermark;
    this.llChatWatermark = llChatWatermark;
    this.llContactWatermark = llContactWatermark;
    this.llImportantWatermark = llImportantWatermark;
    this.tvChatWatermarkDesc = tvChatWatermarkDesc;
    this.tvContactWatermarkDesc = tvContactWatermarkDesc;
    this.tvImportantWatermarkDesc = tvImportantWatermarkDesc;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached and no layout parameters are created, whatever
    // attachToRoot says.
    return ViewDataBinding.<ActivityWatermarkSettingBinding>inflateInternal(inflater, R.layout.activity_watermark_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatermarkSettingBinding>inflateInternal(inflater, R.layout.activity_watermark_setting, null, false, component);
  }

  public static ActivityWatermarkSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatermarkSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base helper's result for a view already inflated from this layout.
    return (ActivityWatermarkSettingBinding)bind(component, view, R.layout.activity_watermark_setting);
  }
}
