/*
 * Gives typed access to the views of the activity_group_chat_qrcode layout: a round head image, a
 * code image, a name label, save and share labels and two containers. Instances come from inflate,
 * which builds the tree from that layout, or from bind, which wraps a tree already built. Each
 * overload without a component passes the default component to its deprecated twin. All seven
 * fields are final and are set once, by the constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityGroupChatQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivGroupQrcodeHead;

  @NonNull
  public final ImageView ivGroupQrcodeImage;

  @NonNull
  public final LinearLayout llGroupQr;

  @NonNull
  public final LinearLayout llGroupQrcodeBottomLayout;

  @NonNull
  public final TextView tvGroupQrcodeName;

  @NonNull
  public final TextView tvGroupQrcodeSave;

  @NonNull
  public final TextView tvGroupQrcodeShare;

  /**
   * Called by a concrete subclass that has found each view in the tree. The arguments are stored
   * in declared order, so swapping two of the same type, such as the three TextViews, still
   * compiles but binds the wrong view.
   */
  protected ActivityGroupChatQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivGroupQrcodeHead, ImageView ivGroupQrcodeImage,
      LinearLayout llGroupQr, LinearLayout llGroupQrcodeBottomLayout, TextView tvGroupQrcodeName,
      TextView tvGroupQrcodeSave, TextView tvGroupQrcodeShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupQrcodeHead = ivGroupQrcodeHead;
    this.ivGroupQrcodeImage = ivGroupQrcodeImage;
    this.llGroupQr = llGroupQr;
    this.llGroupQrcodeBottomLayout = llGroupQrcodeBottomLayout;
    this.tvGroupQrcodeName = tvGroupQrcodeName;
    this.tvGroupQrcodeSave = tvGroupQrcodeSave;
    this.tvGroupQrcodeShare = tvGroupQrcodeShare;
  }

  @NonNull
  public static ActivityGroupChatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupChatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and attaches it to root only when attachToRoot is true. root may
    // be null.
    return ViewDataBinding.<ActivityGroupChatQrcodeBinding>inflateInternal(inflater, R.layout.activity_group_chat_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupChatQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupChatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is built without a parent and is not attached.
    return ViewDataBinding.<ActivityGroupChatQrcodeBinding>inflateInternal(inflater, R.layout.activity_group_chat_qrcode, null, false, component);
  }

  public static ActivityGroupChatQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupChatQrcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of activity_group_chat_qrcode, and the generic result is
    // cast to this type.
    return (ActivityGroupChatQrcodeBinding)bind(component, view, R.layout.activity_group_chat_qrcode);
  }
}
