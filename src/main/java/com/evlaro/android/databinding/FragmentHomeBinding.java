/*
 * Exposes the forty-eight views with ids in R.layout.fragment_home as public final fields and
 * supplies static inflate and bind factories for that layout. The views include library widgets
 * such as a Banner, a TabLayout and a SmartRefreshLayout, together with several app-specific
 * widgets. Seven numbered groups of RelativeLayout, TextView and plain View share the suffixes 0
 * to 6. Factory overloads without a component pass DataBindingUtil's default component to
 * deprecated overloads, which delegate to ViewDataBinding with R.layout.fragment_home. The
 * protected constructor takes every view in alphabetical order of field name and assigns each to
 * its matching field.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;
    /**
     * Despite the shared fl prefix, flMute is typed RelativeLayout while flNotice is a
     * FrameLayout; casts and replacements must follow these declared types.
     */
    @NonNull
    public final android.widget.RelativeLayout flMute;
    @NonNull
    public final android.widget.FrameLayout flNotice;
    /**
     * The two indicators use different app classes, MyViewPagerIndicator and
     * MyViewPagerVideoIndicator, so each constructor slot accepts only its own type.
     */
    @NonNull
    public final com.evlaro.android.widget.MyViewPagerIndicator indicatorLineImage;
    @NonNull
    public final com.evlaro.android.widget.MyViewPagerVideoIndicator indicatorLineVideo;
    @NonNull
    public final android.widget.ImageView ivChatMore;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivMute;
    @NonNull
    public final android.widget.ImageView ivNoticeCancel;
    @NonNull
    public final android.widget.ImageView ivNoticeMore;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivNoticePhoto;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final android.widget.LinearLayout llAlertContent;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llNotice;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.LinearLayout llTodoTask;
    /**
     * nestedScrollView is typed as the app's CustomScrollView, whatever its name suggests.
     */
    @NonNull
    public final com.evlaro.android.widget.CustomScrollView nestedScrollView;
    @NonNull
    public final com.evlaro.android.widget.NoticeView noticeView;
    /**
     * The single RecyclerView comes without adapter or layout manager; whoever inflates the
     * binding must set them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.RelativeLayout rlCompany;
    /**
     * rlDate0 to rlDate6 are numbered like tvDate and viewNotice; they are separate fields, not an
     * array, so looping over a group means listing the seven fields by hand.
     */
    @NonNull
    public final android.widget.RelativeLayout rlDate0;
    @NonNull
    public final android.widget.RelativeLayout rlDate1;
    @NonNull
    public final android.widget.RelativeLayout rlDate2;
    @NonNull
    public final android.widget.RelativeLayout rlDate3;
    @NonNull
    public final android.widget.RelativeLayout rlDate4;
    @NonNull
    public final android.widget.RelativeLayout rlDate5;
    @NonNull
    public final android.widget.RelativeLayout rlDate6;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvCompanyName;
    @NonNull
    public final android.widget.TextView tvDate0;
    @NonNull
    public final android.widget.TextView tvDate1;
    @NonNull
    public final android.widget.TextView tvDate2;
    @NonNull
    public final android.widget.TextView tvDate3;
    @NonNull
    public final android.widget.TextView tvDate4;
    @NonNull
    public final android.widget.TextView tvDate5;
    @NonNull
    public final android.widget.TextView tvDate6;
    @NonNull
    public final android.widget.TextView tvNoticeCountDay;
    @NonNull
    public final android.widget.TextView tvNoticeName;
    /**
     * viewNotice0 to viewNotice6 are plain View objects, so only View methods apply without a
     * cast.
     */
    @NonNull
    public final View viewNotice0;
    @NonNull
    public final View viewNotice1;
    @NonNull
    public final View viewNotice2;
    @NonNull
    public final View viewNotice3;
    @NonNull
    public final View viewNotice4;
    @NonNull
    public final View viewNotice5;
    @NonNull
    public final View viewNotice6;
    /**
     * viewPager is the app's AutoHeightViewPagerPlus; tabLayout and the two indicators are
     * separate fields, and this class links none of them together.
     */
    @NonNull
    public final com.evlaro.android.widget.AutoHeightViewPagerPlus viewPager;
    /**
     * Forty-eight views arrive alphabetically by field name; many neighbours share a type, such as
     * rlDate0 to rlDate6 or tvDate0 to tvDate6, so a shifted argument compiles but wires the wrong
     * view.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.RelativeLayout flMute
        , android.widget.FrameLayout flNotice
        , com.evlaro.android.widget.MyViewPagerIndicator indicatorLineImage
        , com.evlaro.android.widget.MyViewPagerVideoIndicator indicatorLineVideo
        , android.widget.ImageView ivChatMore
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivMute
        , android.widget.ImageView ivNoticeCancel
        , android.widget.ImageView ivNoticeMore
        , de.hdodenhof.circleimageview.CircleImageView ivNoticePhoto
        , android.widget.ImageView ivTop
        , android.widget.LinearLayout llAlertContent
        , android.widget.LinearLayout llContent
        , android.widget.LinearLayout llNotice
        , android.widget.LinearLayout llTitle
        , android.widget.LinearLayout llTodoTask
        , com.evlaro.android.widget.CustomScrollView nestedScrollView
        , com.evlaro.android.widget.NoticeView noticeView
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , android.widget.RelativeLayout rlCompany
        , android.widget.RelativeLayout rlDate0
        , android.widget.RelativeLayout rlDate1
        , android.widget.RelativeLayout rlDate2
        , android.widget.RelativeLayout rlDate3
        , android.widget.RelativeLayout rlDate4
        , android.widget.RelativeLayout rlDate5
        , android.widget.RelativeLayout rlDate6
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvCompanyName
        , android.widget.TextView tvDate0
        , android.widget.TextView tvDate1
        , android.widget.TextView tvDate2
        , android.widget.TextView tvDate3
        , android.widget.TextView tvDate4
        , android.widget.TextView tvDate5
        , android.widget.TextView tvDate6
        , android.widget.TextView tvNoticeCountDay
        , android.widget.TextView tvNoticeName
        , View viewNotice0
        , View viewNotice1
        , View viewNotice2
        , View viewNotice3
        , View viewNotice4
        , View viewNotice5
        , View viewNotice6
        , com.evlaro.android.widget.AutoHeightViewPagerPlus viewPager
        ) {
        // ViewDataBinding receives the component, root and watched-field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.flMute = flMute;
        this.flNotice = flNotice;
        this.indicatorLineImage = indicatorLineImage;
        this.indicatorLineVideo = indicatorLineVideo;
        this.ivChatMore = ivChatMore;
        this.ivMore = ivMore;
        this.ivMute = ivMute;
        this.ivNoticeCancel = ivNoticeCancel;
        this.ivNoticeMore = ivNoticeMore;
        this.ivNoticePhoto = ivNoticePhoto;
        this.ivTop = ivTop;
        this.llAlertContent = llAlertContent;
        this.llContent = llContent;
        this.llNotice = llNotice;
        this.llTitle = llTitle;
        this.llTodoTask = llTodoTask;
        this.nestedScrollView = nestedScrollView;
        this.noticeView = noticeView;
        this.recyclerview = recyclerview;
        this.rlCompany = rlCompany;
        this.rlDate0 = rlDate0;
        this.rlDate1 = rlDate1;
        this.rlDate2 = rlDate2;
        this.rlDate3 = rlDate3;
        this.rlDate4 = rlDate4;
        this.rlDate5 = rlDate5;
        this.rlDate6 = rlDate6;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout;
        this.tvCompanyName = tvCompanyName;
        this.tvDate0 = tvDate0;
        this.tvDate1 = tvDate1;
        this.tvDate2 = tvDate2;
        this.tvDate3 = tvDate3;
        this.tvDate4 = tvDate4;
        this.tvDate5 = tvDate5;
        this.tvDate6 = tvDate6;
        this.tvNoticeCountDay = tvNoticeCountDay;
        this.tvNoticeName = tvNoticeName;
        this.viewNotice0 = viewNotice0;
        this.viewNotice1 = viewNotice1;
        this.viewNotice2 = viewNotice2;
        this.viewNotice3 = viewNotice3;
        this.viewNotice4 = viewNotice4;
        this.viewNotice5 = viewNotice5;
        this.viewNotice6 = viewNotice6;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    /**
     * The view must be the root of a fragment_home inflation; the generic bind result for that
     * layout id is cast to this type.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
