/*
 * Bottom tab bar with four selectable tabs and a center button, inflated from one layout into this
 * LinearLayout. A tap goes through onClick, which resets the previous tab's icon, notifies the
 * listener, switches the icon via setCurrentPage, recolors the labels, then moves an attached
 * ViewPager to currentPosition. currentPosition is the shared index that ties tabs 0 to 3 to the
 * icon arrays, label ids and pager pages. The center button only notifies the listener and keeps
 * the selection, while selectCenterLogo shows every tab as unselected.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evlaro.android.R;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {
    /**
     * Optional; each callback is guarded by a null check, so taps still switch tabs without a
     * listener.
     */
    private onBottomNavClickListener listener;
    private LinearLayout llMessage, llContact, llStudyBar, llWorkCloud, llCenter;
    private ViewPager viewPager;


    /**
     * Indexed by tab position 0 to 3, in the same order as normalIcon, textViewIds and the img1,
     * img2, img3, img4 views.
     */
    private int[] selectIcon = new int[]{R.mipmap.icon_main_message_able1, R.mipmap.icon_main_contact_able1, R.mipmap.icon_main_study_able1, R.mipmap.icon_main_app_able1};
    private int[] normalIcon = new int[]{R.mipmap.icon_main_message_unable1, R.mipmap.icon_main_contact_unable1, R.mipmap.icon_main_study_unable1, R.mipmap.icon_main_app_unable1};
    /**
     * Applied to the four labels only by setTextColor; setAllTextColor and selectCenterLogo
     * recolor the labels from the blue and gray resources instead.
     */
    private int textColor = Color.parseColor("#5fce30");
    private TextView tv_first, tv_second, tv_third, tv_fourth;
    private int[] textViewIds = new int[]{R.id.tv_first, R.id.tv_second, R.id.tv_third, R.id.tv_fourth};
    private ImageView img1, img2, imgCenter, img3, img4;

    /**
     * Index of the selected tab; this class sets no selected icon until setCurrentPage runs.
     */
    private int currentPosition = 0;

    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // The label views are assigned in init, which both constructors call, so this works right
        // after construction.
        tv_first.setTextColor(textColor);
        tv_second.setTextColor(this.textColor);
        tv_third.setTextColor(this.textColor);
        tv_fourth.setTextColor(this.textColor);

    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children to the bar, so the lookups below
        // search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar_plus, this);
        img1 = view.findViewById(R.id.first);
        img2 = view.findViewById(R.id.second);
        imgCenter = view.findViewById(R.id.centerIcon);
        img3 = view.findViewById(R.id.third);
        img4 = view.findViewById(R.id.fourth);
        llMessage = view.findViewById(R.id.ll_message);
        llContact = view.findViewById(R.id.ll_contact);
        llCenter = view.findViewById(R.id.ll_center);
        llStudyBar = view.findViewById(R.id.ll_study_bar);
        llWorkCloud = view.findViewById(R.id.ll_work_cloud);
        llMessage.setOnClickListener(this);
        llContact.setOnClickListener(this);
        llCenter.setOnClickListener(this);
        llStudyBar.setOnClickListener(this);
        llWorkCloud.setOnClickListener(this);
        tv_first = findViewById(R.id.tv_first);
        tv_second = findViewById(R.id.tv_second);
        tv_third = findViewById(R.id.tv_third);
        tv_fourth = findViewById(R.id.tv_fourth);
    }

    @Override
    public void onClick(View v) {
        // Example: tapping the contact tab while tab 0 is selected resets img1 to its normal icon,
        // reports position 1, gives img2 its selected icon, sets currentPosition to 1, turns the
        // second label blue and the rest gray, then moves the pager to page 1.
        if (v.getId() == R.id.ll_message) {
            setUnSelect(currentPosition);
            if (listener != null) {
                // The listener runs after the old icon is reset but before the new icon and label
                // colors are applied.
                listener.onIconClick(v.getId(), 0);
            }
            setCurrentPage(0);
            setAllTextColor(0);
        } else if (v.getId() == R.id.ll_contact) {
            setUnSelect(currentPosition);
            if (listener != null) {
                listener.onIconClick(v.getId(), 1);
            }
            setCurrentPage(1);
            setAllTextColor(1);
        } else if (v.getId() == R.id.ll_study_bar) {
            setUnSelect(currentPosition);
            if (listener != null) {
                listener.onIconClick(v.getId(), 2);
            }
            setCurrentPage(2);
            setAllTextColor(2);
        } else if (v.getId() == R.id.ll_work_cloud) {
            setUnSelect(currentPosition);
            if (listener != null) {
                listener.onIconClick(v.getId(), 3);
            }
            setCurrentPage(3);
            setAllTextColor(3);
        } else if (v.getId() == R.id.ll_center) {
            // currentPosition is not changed here, so the pager call below targets the page
            // already selected.
            if (listener != null) {
                listener.onCenterIconClick();
            }
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(currentPosition, true);
        }
    }

    /**
     * 设置当前选中的页
     */
    public void setCurrentPage(int position) {
        // Resets the previous tab first so only one icon shows as selected; a position outside 0
        // to 3 is still stored but changes no icon.
        setUnSelect(currentPosition);
        currentPosition = position;
        if (position == 0) {
            img1.setImageResource(selectIcon[position]);
        } else if (position == 1) {
            img2.setImageResource(selectIcon[position]);
        } else if (position == 2) {
            img3.setImageResource(selectIcon[position]);
        } else if (position == 3) {
            img4.setImageResource(selectIcon[position]);
        }
    }

    /**
     * 非选中状态显示图片
     */
    private void setUnSelect(int position) {
        // Positions outside 0 to 3 fall to default and change nothing.
        switch (position) {
            case 0:
                img1.setImageResource(normalIcon[position]);
                break;
            case 1:
                img2.setImageResource(normalIcon[position]);
                break;
            case 2:
                img3.setImageResource(normalIcon[position]);
                break;

            case 3:
                img4.setImageResource(normalIcon[position]);
                break;
            default:
                break;
        }
    }

    /**
     * 设置文字的颜色，蓝色代表选中，灰色代表非选中状态
     */
    private void setAllTextColor(int position) {
        // Only the label at position turns blue, so a value outside 0 to 3 leaves all four gray.
        for (int i = 0; i < textViewIds.length; i++) {
            if (i == position) {
                ((TextView) findViewById(textViewIds[i])).setTextColor(getResources().getColor(R.color.blue));
            } else {
                ((TextView) findViewById(textViewIds[i])).setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * 当平铺界面显示的时候，所有的icon都应该是unselect状态，字体颜色都应该是灰色
     */
    public void selectCenterLogo() {
        // currentPosition is left as it was, so a later tab tap still resets from the last
        // selected index.
        for (int i = 0; i < textViewIds.length; i++) {
            ((TextView) findViewById(textViewIds[i])).setTextColor(getResources().getColor(R.color.gray));
        }
        img1.setImageResource(normalIcon[0]);
        img2.setImageResource(normalIcon[1]);
        img3.setImageResource(normalIcon[2]);
        img4.setImageResource(normalIcon[3]);
    }


    /**
     * 设置导航条的监听事件
     */
    public void setOnListener(onBottomNavClickListener listener) {
        this.listener = listener;
    }

    /**
     * position is 0 to 3 for the four tabs, and id is the view id of the tapped container.
     */
    public interface onBottomNavClickListener {
        void onIconClick(int id, int position);

        void onCenterIconClick();
    }
}
