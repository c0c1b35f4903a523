/*
 * Gives typed, non-null references to each view that has an id in the add-department-member
 * layout: the member detail fields, their clear icons, a RecyclerView, and the save controls.
 * Callers get an instance from a static inflate method, which builds the view hierarchy from the
 * layout, or from bind, which wraps a hierarchy that was already inflated. Both paths go through
 * the data binding library. The library builds the concrete binding and passes the views into the
 * protected constructor. The fields never change after construction, and the class keeps no other
 * state of its own.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

/**
 * 添加部门成员
 */
public abstract class ActivityAddDepartmentMemberBinding extends ViewDataBinding {
    /**
     * Each public field holds the view with the matching id in the layout, is assigned once in the
     * constructor, and is never reassigned. The subclass fills each one from the slot that its id
     * maps to in the bindings array.
     */
    @NonNull
    public final EditText etAddMemberEmail;
    @NonNull
    public final EditText etAddMemberMainPosition;
    @NonNull
    public final EditText etAddMemberName;
    @NonNull
    public final EditText etAddMemberPhone;
    @NonNull
    public final EditText etIdentifyNumber;
    @NonNull
    public final EditText etWorkLocation;
    @NonNull
    public final ImageButton ibInvisiblePhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCancelEntryDate;
    @NonNull
    public final ImageView ivCancelIdentifyNumber;
    @NonNull
    public final ImageView ivCancelIdentifyType;
    @NonNull
    public final ImageView ivCancelWorkType;
    @NonNull
    public final ImageView ivCancelWorkerStatus;
    @NonNull
    public final LinearLayout llAddMemberSave;
    @NonNull
    public final LinearLayout llAddPartTimeJob;
    @NonNull
    public final LinearLayout llEntryDate;
    @NonNull
    public final LinearLayout llIdentifyType;
    @NonNull
    public final LinearLayout llMonthTry;
    @NonNull
    public final LinearLayout llWorkType;
    @NonNull
    public final LinearLayout llWorkerStatus;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvAddMemberDepartmentName;
    @NonNull
    public final TextView tvAddMemberPosition;
    @NonNull
    public final TextView tvAddMemberReportPeople;
    @NonNull
    public final TextView tvAddMemberSex;
    @NonNull
    public final TextView tvEntryDate;
    @NonNull
    public final TextView tvIdentifyType;
    @NonNull
    public final TextView tvMonthTry;
    @NonNull
    public final TextView tvNeedEntryDate;
    @NonNull
    public final TextView tvNeedIdentifyNumber;
    @NonNull
    public final TextView tvNeedIdentifyType;
    @NonNull
    public final TextView tvNeedWorkTypeTips;
    @NonNull
    public final TextView tvNeedWorkerStatus;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSaveContinue;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWorkType;
    @NonNull
    public final TextView tvWorkTypeTips;
    @NonNull
    public final TextView tvWorkerStatus;

    /**
     * 添加部门成员
     */
    protected ActivityAddDepartmentMemberBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText etAddMemberEmail, EditText etAddMemberMainPosition,
            EditText etAddMemberName, EditText etAddMemberPhone, EditText etIdentifyNumber,
            EditText etWorkLocation, ImageButton ibInvisiblePhone, ImageView ivBack,
            ImageView ivCancelEntryDate, ImageView ivCancelIdentifyNumber,
            ImageView ivCancelIdentifyType, ImageView ivCancelWorkType,
            ImageView ivCancelWorkerStatus, LinearLayout llAddMemberSave,
            LinearLayout llAddPartTimeJob, LinearLayout llEntryDate, LinearLayout llIdentifyType,
            LinearLayout llMonthTry, LinearLayout llWorkType, LinearLayout llWorkerStatus,
            RecyclerView recyclerview, TextView tvAddMemberDepartmentName,
            TextView tvAddMemberPosition, TextView tvAddMemberReportPeople,
            TextView tvAddMemberSex, TextView tvEntryDate, TextView tvIdentifyType,
            TextView tvMonthTry, TextView tvNeedEntryDate, TextView tvNeedIdentifyNumber,
            TextView tvNeedIdentifyType, TextView tvNeedWorkTypeTips, TextView tvNeedWorkerStatus,
            TextView tvSave, TextView tvSaveContinue, TextView tvTitle, TextView tvWorkType,
            TextView tvWorkTypeTips, TextView tvWorkerStatus) {
        // The local field count tells the base class how many observable fields to track. The
        // concrete subclass passes 0, so no observer slots are set up.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter order has to match the cast order in ActivityAddDepartmentMemberBindingImpl.
        // For example, the first view parameter receives bindings[8], the view whose id is
        // et_add_member_email, and that view ends up here. Swapping two parameters of the same
        // type would compile but would wire the wrong views.
        this.etAddMemberEmail = etAddMemberEmail;
        this.etAddMemberMainPosition = etAddMemberMainPosition;
        this.etAddMemberName = etAddMemberName;
        this.etAddMemberPhone = etAddMemberPhone;
        this.etIdentifyNumber = etIdentifyNumber;
        this.etWorkLocation = etWorkLocation;
        this.ibInvisiblePhone = ibInvisiblePhone;
        this.ivBack = ivBack;
        this.ivCancelEntryDate = ivCancelEntryDate;
        this.ivCancelIdentifyNumber = ivCancelIdentifyNumber;
        this.ivCancelIdentifyType = ivCancelIdentifyType;
        this.ivCancelWorkType = ivCancelWorkType;
        this.ivCancelWorkerStatus = ivCancelWorkerStatus;
        this.llAddMemberSave = llAddMemberSave;
        this.llAddPartTimeJob = llAddPartTimeJob;
        this.llEntryDate = llEntryDate;
        this.llIdentifyType = llIdentifyType;
        this.llMonthTry = llMonthTry;
        this.llWorkType = llWorkType;
        this.llWorkerStatus = llWorkerStatus;
        this.recyclerview = recyclerview;
        this.tvAddMemberDepartmentName = tvAddMemberDepartmentName;
        this.tvAddMemberPosition = tvAddMemberPosition;
        this.tvAddMemberReportPeople = tvAddMemberReportPeople;
        this.tvAddMemberSex = tvAddMemberSex;
        this.tvEntryDate = tvEntryDate;
        this.tvIdentifyType = tvIdentifyType;
        this.tvMonthTry = tvMonthTry;
        this.tvNeedEntryDate = tvNeedEntryDate;
        this.tvNeedIdentifyNumber = tvNeedIdentifyNumber;
        this.tvNeedIdentifyType = tvNeedIdentifyType;
        this.tvNeedWorkTypeTips = tvNeedWorkTypeTips;
        this.tvNeedWorkerStatus = tvNeedWorkerStatus;
        this.tvSave = tvSave;
        this.tvSaveContinue = tvSaveContinue;
        this.tvTitle = tvTitle;
        this.tvWorkType = tvWorkType;
        this.tvWorkTypeTips = tvWorkTypeTips;
        this.tvWorkerStatus = tvWorkerStatus;
    }

    /**
     * Inflates under an optional parent and fills in the default binding component taken from
     * DataBindingUtil.
     */
    @NonNull
    public static ActivityAddDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It accepts an explicit component object, which may be null, in place of
     * the default one.
     */
    @Deprecated
    @NonNull
    public static ActivityAddDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root. With a non-null root,
        // LayoutInflater applies root's layout params to the top view either way.
        return ViewDataBinding.<ActivityAddDepartmentMemberBinding>inflateInternal(inflater, R.layout.activity_add_department_member, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent by delegating to the overload that takes a component, using the
     * default component.
     */
    @NonNull
    public static ActivityAddDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It is the parentless variant that accepts an explicit component object.
     */
    @Deprecated
    @NonNull
    public static ActivityAddDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the view is not attached and the layout_ attributes on
        // the layout's top element get no parent to act on.
        return ViewDataBinding.<ActivityAddDepartmentMemberBinding>inflateInternal(inflater, R.layout.activity_add_department_member, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static ActivityAddDepartmentMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It wraps an existing view with an explicit component object.
     */
    @Deprecated
    public static ActivityAddDepartmentMemberBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding chosen by the layout id, so the cast
        // narrows it to this type. The view is expected to be the root inflated from
        // activity_add_department_member.
        return (ActivityAddDepartmentMemberBinding)bind(component, view, R.layout.activity_add_department_member);
    }
}
