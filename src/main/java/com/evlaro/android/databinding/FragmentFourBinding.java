/*
 * Holds fifteen views of R.layout.fragment_four, among them two RecyclerViews and a
 * SmartRefreshLayout, as public final fields, and provides inflate and bind factories for that
 * layout. Overloads without a component fill in DataBindingUtil's default component and forward to
 * the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_four. The protected constructor receives the views alphabetically by field
 * name and assigns them one to one.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class FragmentFourBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivChatMore;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llCourse;
    @NonNull
    public final android.widget.LinearLayout llHead;
    @NonNull
    public final android.widget.LinearLayout llLive;
    @NonNull
    public final android.widget.LinearLayout llStudyBar;
    /**
     * recyclerviewCourse and recyclerviewLive are two separate lists; this class sets no adapter
     * or layout manager on either, so the caller must.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewCourse;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewLive;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.TextView tvCourse;
    @NonNull
    public final android.widget.TextView tvMoreCourse;
    @NonNull
    public final android.widget.TextView tvMoreLive;
    @NonNull
    public final android.widget.TextView tvUserName;
    /**
     * Parameter order must match exactly: neighbours of the same type, such as the two
     * RecyclerViews or the TextViews, would be swapped silently with no compile error if passed
     * out of order.
     */
    protected FragmentFourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivChatMore
        , android.widget.ImageView ivEmpty
        , de.hdodenhof.circleimageview.CircleImageView ivHead
        , android.widget.LinearLayout llCourse
        , android.widget.LinearLayout llHead
        , android.widget.LinearLayout llLive
        , android.widget.LinearLayout llStudyBar
        , androidx.recyclerview.widget.RecyclerView recyclerviewCourse
        , androidx.recyclerview.widget.RecyclerView recyclerviewLive
        , android.widget.RelativeLayout rlTitle
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , android.widget.TextView tvCourse
        , android.widget.TextView tvMoreCourse
        , android.widget.TextView tvMoreLive
        , android.widget.TextView tvUserName
        ) {
        // The view fields are assigned only after ViewDataBinding has taken the component, root
        // and watched-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChatMore = ivChatMore;
        this.ivEmpty = ivEmpty;
        this.ivHead = ivHead;
        this.llCourse = llCourse;
        this.llHead = llHead;
        this.llLive = llLive;
        this.llStudyBar = llStudyBar;
        this.recyclerviewCourse = recyclerviewCourse;
        this.recyclerviewLive = recyclerviewLive;
        this.rlTitle = rlTitle;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvCourse = tvCourse;
        this.tvMoreCourse = tvMoreCourse;
        this.tvMoreLive = tvMoreLive;
        this.tvUserName = tvUserName;
    }
    @NonNull
    public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFourBinding>inflateInternal(inflater, R.layout.fragment_four, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFourBinding>inflateInternal(inflater, R.layout.fragment_four, null, false, component);
    }
    /**
     * Expects the root view of a fragment_four inflation; the generic bind result for that layout
     * id is cast to this type.
     */
    public static FragmentFourBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFourBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFourBinding)bind(component, view, R.layout.fragment_four);
    }
}
