/*
 * Gives typed access to twenty-four views of the fragment_three layout. Among them are a
 * NoticeView, a SmartRefreshLayout holding a NestedScrollView, a RecyclerView, a CircleImageView,
 * and several image, text and layout views. A caller gets an instance from one of the static
 * factories and then reads the final fields directly. Every factory funnels into a ViewDataBinding
 * helper called with R.layout.fragment_three. The fields are assigned only in the constructor,
 * which a subclass calls with the views it finds in the tree.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.widget.NoticeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChatMore;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDoSomething;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llMyApproval;

  @NonNull
  public final LinearLayout llNoRead;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NoticeView noticeView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvUserName;

  /**
   * The views arrive sorted by field name, not by their position in the layout. Several parameters
   * share a type, such as ivChatMore, ivMore and ivSearch as ImageView. Swapping two of them still
   * compiles, but it silently binds the wrong view, so the call site must keep this exact order.
   */
  protected FragmentThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChatMore, CircleImageView ivHead, ImageView ivMore, ImageView ivSearch,
      LinearLayout llCompany, LinearLayout llDoSomething, LinearLayout llHead,
      LinearLayout llMyApproval, LinearLayout llNoRead, LinearLayout llNotice,
      LinearLayout llService, NestedScrollView nestedScrollView, NoticeView noticeView,
      RecyclerView recyclerview, RelativeLayout rlCompany, RelativeLayout rlTitle,
      RelativeLayout rlWatermark, SmartRefreshLayout smartRefreshLayout, TextView tvCompanyName,
      TextView tvCount1, TextView tvCount2, TextView tvCount3, TextView tvServiceName,
      TextView tvUserName) {
    // Passes the component and the count of observed local fields to the base class, which keeps
    // the root view for later binding work.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatMore = ivChatMore;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.llCompany = llCompany;
    this.llDoSomething = llDoSomething;
    this.llHead = llHead;
    this.llMyApproval = llMyApproval;
    this.llNoRead = llNoRead;
    this.llNotice = llNotice;
    this.llService = llService;
    this.nestedScrollView = nestedScrollView;
    this.noticeView = noticeView;
    this.recyclerview = recyclerview;
    this.rlCompany = rlCompany;
    this.rlTitle = rlTitle;
    this.rlWatermark = rlWatermark;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvServiceName = tvServiceName;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding for
    // fragment_three. When attachToRoot is true, the new root is added to the given parent.
    return ViewDataBinding.<FragmentThreeBinding>inflateInternal(inflater, R.layout.fragment_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The root comes back detached, so the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentThreeBinding>inflateInternal(inflater, R.layout.fragment_three, null, false, component);
  }

  public static FragmentThreeBinding bind(@NonNull View view) {
    // Delegates with the default component, so the result is the same as calling the two-argument
    // form with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_three. The cast relies on the lookup being
    // keyed by that layout id.
    return (FragmentThreeBinding)bind(component, view, R.layout.fragment_three);
  }
}
