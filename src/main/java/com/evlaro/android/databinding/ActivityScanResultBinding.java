/*
 * Gives typed access to the single TextView in the scan-result layout and offers static inflate
 * and bind entry points. The inflate overloads all end in inflateInternal for
 * R.layout.activity_scan_result, and the bind overloads wrap a view already inflated from it. The
 * variants without a component use DataBindingUtil's default.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityScanResultBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's lookup of the view and never reassigned.
   */
  @NonNull
  public final TextView tvScanResult;

  protected ActivityScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvScanResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScanResult = tvScanResult;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with an optional parent, and attachToRoot true adds the result to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back unattached for the caller to
    // place.
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, null, false, component);
  }

  public static ActivityScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_scan_result inflation, and the layout id
    // selects the binding class.
    return (ActivityScanResultBinding)bind(component, view, R.layout.activity_scan_result);
  }
}
