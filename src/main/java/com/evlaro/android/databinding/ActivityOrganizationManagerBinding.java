/*
 * Declares typed references to the views of the activity_organization_manager layout and static
 * methods that inflate or bind that layout into an instance. The fields cover toggle ImageButtons,
 * a round logo image from the circleimageview library, plain View separators, LinearLayout rows
 * and TextView labels. The inflate overloads without a component supply DataBindingUtil's default
 * one and end in ViewDataBinding.inflateInternal with this layout id. The bind methods wrap an
 * already inflated view. A subclass resolves the views and passes them to the protected
 * constructor, which stores each in its final field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityOrganizationManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibAllowInvite;
    @NonNull
    public final ImageButton ibContainChild;
    @NonNull
    public final CircleImageView ivLogo;
    /**
     * The separator views are typed only as View, so callers get generic View methods such as
     * setVisibility and nothing widget-specific.
     */
    @NonNull
    public final View lineActivateMember;
    @NonNull
    public final View lineAllowInvite;
    @NonNull
    public final View lineApplyMember;
    @NonNull
    public final LinearLayout llActivateApplyQuit;
    @NonNull
    public final LinearLayout llActivateMember;
    @NonNull
    public final LinearLayout llAllowInvite;
    @NonNull
    public final LinearLayout llApplyList;
    @NonNull
    public final LinearLayout llCompanyAuthentication;
    @NonNull
    public final LinearLayout llContainChild;
    @NonNull
    public final LinearLayout llInviteAndChild;
    @NonNull
    public final LinearLayout llQuitMemberList;
    @NonNull
    public final LinearLayout llTreeLevel;
    @NonNull
    public final LinearLayout llWaterMark;
    @NonNull
    public final TextView tvApplyMemberList;
    @NonNull
    public final TextView tvCompanyAuthentication;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvMemberCount;
    @NonNull
    public final TextView tvNoActiveMember;
    @NonNull
    public final TextView tvQuitMemberList;
    @NonNull
    public final TextView tvTreeLevel;
    /**
     * Takes 23 view arguments positionally; a subclass must pass them in exactly this order, so
     * adding, removing or reordering a view here needs the same change in its call.
     * _localFieldCount is forwarded to the parent unchanged.
     */
    protected ActivityOrganizationManagerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton ibAllowInvite, ImageButton ibContainChild,
        CircleImageView ivLogo, View lineActivateMember, View lineAllowInvite, View lineApplyMember,
        LinearLayout llActivateApplyQuit, LinearLayout llActivateMember, LinearLayout llAllowInvite,
        LinearLayout llApplyList, LinearLayout llCompanyAuthentication, LinearLayout llContainChild,
        LinearLayout llInviteAndChild, LinearLayout llQuitMemberList, LinearLayout llTreeLevel,
        LinearLayout llWaterMark, TextView tvApplyMemberList, TextView tvCompanyAuthentication,
        TextView tvCompanyName, TextView tvMemberCount, TextView tvNoActiveMember,
        TextView tvQuitMemberList, TextView tvTreeLevel) {
        // The parent constructor runs before any field is assigned, so nothing in it can read
        // these view fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibAllowInvite = ibAllowInvite;
        this.ibContainChild = ibContainChild;
        this.ivLogo = ivLogo;
        this.lineActivateMember = lineActivateMember;
        this.lineAllowInvite = lineAllowInvite;
        this.lineApplyMember = lineApplyMember;
        this.llActivateApplyQuit = llActivateApplyQuit;
        this.llActivateMember = llActivateMember;
        this.llAllowInvite = llAllowInvite;
        this.llApplyList = llApplyList;
        this.llCompanyAuthentication = llCompanyAuthentication;
        this.llContainChild = llContainChild;
        this.llInviteAndChild = llInviteAndChild;
        this.llQuitMemberList = llQuitMemberList;
        this.llTreeLevel = llTreeLevel;
        this.llWaterMark = llWaterMark;
        this.tvApplyMemberList = tvApplyMemberList;
        this.tvCompanyAuthentication = tvCompanyAuthentication;
        this.tvCompanyName = tvCompanyName;
        this.tvMemberCount = tvMemberCount;
        this.tvNoActiveMember = tvNoActiveMember;
        this.tvQuitMemberList = tvQuitMemberList;
        this.tvTreeLevel = tvTreeLevel;
    }

    @NonNull
    public static ActivityOrganizationManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, supplying the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrganizationManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout under the given parent; the root is attached only if attachToRoot
        // is true.
        return ViewDataBinding.<ActivityOrganizationManagerBinding>inflateInternal(inflater, R.layout.activity_organization_manager, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrganizationManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an instance with no parent: the two-argument form passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrganizationManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false returns a detached root that the caller must add to a hierarchy
        // itself.
        return ViewDataBinding.<ActivityOrganizationManagerBinding>inflateInternal(inflater, R.layout.activity_organization_manager, null, false, component);
    }
    public static ActivityOrganizationManagerBinding bind(@NonNull View view) {
        // Uses the default component; the two-argument form below does the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrganizationManagerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Resolves the binding for this layout id on the given view and casts it to this type.
        return (ActivityOrganizationManagerBinding)bind(component, view, R.layout.activity_organization_manager);
    }
}
