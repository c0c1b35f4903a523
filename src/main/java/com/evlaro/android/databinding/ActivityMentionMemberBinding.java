/*
 * Gives typed access to six views of the activity_mention_member layout: a search field, an avatar
 * and name, a mention-all row, a RecyclerView and a custom LetterView. The static inflate
 * overloads build a new tree and the bind overloads wrap an existing one. The subclass constructor
 * assigns the final fields, and they never change afterwards.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.widget.LetterView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMentionMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout llMentionAll;

  /**
   * A LetterView from this app's widget package. Nothing in this class configures it or links it
   * to the RecyclerView.
   */
  @NonNull
  public final LetterView mLetterView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvName;

  /**
   * Stores each view in the field of the same name; the subclass supplies them already cast to
   * these types.
   */
  protected ActivityMentionMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, CircleImageView ivPhoto, LinearLayout llMentionAll, LetterView mLetterView,
      RecyclerView recyclerview, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivPhoto = ivPhoto;
    this.llMentionAll = llMentionAll;
    this.mLetterView = mLetterView;
    this.recyclerview = recyclerview;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityMentionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMentionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout. The parent may be null, in
    // which case there is nothing for attachToRoot to attach to.
    return ViewDataBinding.<ActivityMentionMemberBinding>inflateInternal(inflater, R.layout.activity_mention_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMentionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMentionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMentionMemberBinding>inflateInternal(inflater, R.layout.activity_mention_member, null, false, component);
  }

  public static ActivityMentionMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMentionMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root view of an activity_mention_member tree; the cast narrows the base
    // method's general binding.
    return (ActivityMentionMemberBinding)bind(component, view, R.layout.activity_mention_member);
  }
}
