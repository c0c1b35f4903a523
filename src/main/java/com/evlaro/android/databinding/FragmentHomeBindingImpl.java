/*
 * Gives the home fragment's layout typed access to its 48 id-bearing views. A static table gives
 * each view id a slot in an Object array. mapBindings fills that array from the inflated root, and
 * the private constructor casts each slot into the matching typed field of FragmentHomeBinding.
 * The layout declares no binding variables and watches no fields, so the dirty-flag cycle here
 * only marks and clears state. The constructor calls invalidateAll, which sets one flag and
 * requests a rebind, and executeBindings later clears that flag without touching any view.
 * hasPendingBindings reports true only between those two steps.
 */
package com.evlaro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaro.android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * No included layouts are tracked, so mapBindings finds views only through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot, covering slots 1 through 48. Slot 0 is reserved for the
     * root RelativeLayout. Adding another id-bearing view needs a new unused slot, a larger array
     * size in the public constructor, and a matching cast in the private one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.rl_company, 2);
        sViewsWithIds.put(R.id.tv_company_name, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.iv_chat_more, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.indicator_line_image, 9);
        sViewsWithIds.put(R.id.indicator_line_video, 10);
        sViewsWithIds.put(R.id.fl_mute, 11);
        sViewsWithIds.put(R.id.iv_mute, 12);
        sViewsWithIds.put(R.id.ll_notice, 13);
        sViewsWithIds.put(R.id.notice_view, 14);
        sViewsWithIds.put(R.id.iv_notice_more, 15);
        sViewsWithIds.put(R.id.ll_content, 16);
        sViewsWithIds.put(R.id.ll_todo_task, 17);
        sViewsWithIds.put(R.id.rl_date_0, 18);
        sViewsWithIds.put(R.id.tv_date_0, 19);
        sViewsWithIds.put(R.id.view_notice_0, 20);
        sViewsWithIds.put(R.id.rl_date_1, 21);
        sViewsWithIds.put(R.id.tv_date_1, 22);
        sViewsWithIds.put(R.id.view_notice_1, 23);
        sViewsWithIds.put(R.id.rl_date_2, 24);
        sViewsWithIds.put(R.id.tv_date_2, 25);
        sViewsWithIds.put(R.id.view_notice_2, 26);
        sViewsWithIds.put(R.id.rl_date_3, 27);
        sViewsWithIds.put(R.id.tv_date_3, 28);
        sViewsWithIds.put(R.id.view_notice_3, 29);
        sViewsWithIds.put(R.id.rl_date_4, 30);
        sViewsWithIds.put(R.id.tv_date_4, 31);
        sViewsWithIds.put(R.id.view_notice_4, 32);
        sViewsWithIds.put(R.id.rl_date_5, 33);
        sViewsWithIds.put(R.id.tv_date_5, 34);
        sViewsWithIds.put(R.id.view_notice_5, 35);
        sViewsWithIds.put(R.id.rl_date_6, 36);
        sViewsWithIds.put(R.id.tv_date_6, 37);
        sViewsWithIds.put(R.id.view_notice_6, 38);
        sViewsWithIds.put(R.id.ll_alert_content, 39);
        sViewsWithIds.put(R.id.tab_layout, 40);
        sViewsWithIds.put(R.id.viewPager, 41);
        sViewsWithIds.put(R.id.recyclerview, 42);
        sViewsWithIds.put(R.id.fl_notice, 43);
        sViewsWithIds.put(R.id.iv_notice_photo, 44);
        sViewsWithIds.put(R.id.tv_notice_name, 45);
        sViewsWithIds.put(R.id.tv_notice_count_day, 46);
        sViewsWithIds.put(R.id.iv_notice_cancel, 47);
        sViewsWithIds.put(R.id.iv_top, 48);
    }
    /**
     * The layout's root view, which the private constructor reads from slot 0 of the bindings
     * array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 49 is one root slot plus the 48 mapped ids. Any smaller size would leave
        // indexes such as bindings[48] outside the array when the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange never
        // handling one. Each cast must match the real view class at that slot, and the arguments
        // must follow the parent constructor's parameter order. For example, slot 8 comes from
        // R.id.banner and is cast to Banner. A mismatch here fails with ClassCastException at
        // inflation time.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[43]
            , (com.evlaro.android.widget.MyViewPagerIndicator) bindings[9]
            , (com.evlaro.android.widget.MyViewPagerVideoIndicator) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (com.evlaro.android.widget.CustomScrollView) bindings[7]
            , (com.evlaro.android.widget.NoticeView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (com.evlaro.android.widget.AutoHeightViewPagerPlus) bindings[41]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then stores this binding on the
        // root view, so later lookups on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is already assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds this object's lock. This keeps
        // hasPendingBindings and executeBindings consistent with the flag set here.
        synchronized(this) {
                // 0x1 is the only bit this class uses, because there are no variables that would
                // each need a bit of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After construction the flag is 0x1, so this
            // returns true until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so change notifications never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so this step only resets the flag. Views keep
        // whatever state the fragment code gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run right after the super constructor returns,
     * so this value is in place before the constructor body's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
