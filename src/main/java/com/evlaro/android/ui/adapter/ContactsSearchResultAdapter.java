/*
 * Renders contact search results with BaseQuickAdapter, which inflates the layout given in the
 * constructor and calls convert for each row with the custom ViewHolder. Each row shows the user's
 * photo, name and optional work number. It then fills a container with one ViewPartTimeJob per
 * position record that the result carries.
 */
package com.evlaro.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaro.android.R;
import com.evlaro.android.bean.SearchResultBean;
import com.evlaro.android.widget.ViewPartTimeJob;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactsSearchResultAdapter extends BaseQuickAdapter<SearchResultBean, ContactsSearchResultAdapter.ViewHolder> {

    public ContactsSearchResultAdapter(List<SearchResultBean> data) {
        super(R.layout.item_contact_search, data);
    }

    @Override
    protected void convert(ViewHolder helper, SearchResultBean item) {
        SearchResultBean.UserDTO userDTO = item.getUser();
        String userPortrait = userDTO.getPhoto();
        String userName = userDTO.getName();
        if (!TextUtils.isEmpty(userPortrait)) {
            Glide.with(mContext).load(userPortrait).into(helper.ivItemHead);
        } else {
            // Loading null still goes through Glide, so the image left over from a recycled row is
            // cleared instead of kept.
            Glide.with(mContext).load((String) null).into(helper.ivItemHead);
        }
        helper.tvItemName.setText(userName);

        String workNumber = userDTO.getWorknum();
        // The text is cleared as well as hidden. A present number is wrapped in parentheses, so
        // 1024 shows as (1024).
        if (TextUtils.isEmpty(workNumber)) {
            helper.tvWorkNumber.setVisibility(View.GONE);
            helper.tvWorkNumber.setText("");
        } else {
            helper.tvWorkNumber.setVisibility(View.VISIBLE);
            helper.tvWorkNumber.setText("(" + workNumber + ")");
        }
        List<SearchResultBean.OfficePositionVoDTO> officePositionVoList = item.getOfficePositionVo();
        // The container is emptied first because a recycled row still holds the child views of the
        // user it showed before.
        helper.llItemContainer.removeAllViews();
        if(officePositionVoList!=null&&officePositionVoList.size()!=0){
            for (int i = 0; i < officePositionVoList.size(); i++) {
                SearchResultBean.OfficePositionVoDTO officePositionVoDTO = officePositionVoList.get(i);
                // Each view receives its index and the total count, for example 0 and 2, then 1
                // and 2, for two records.
                ViewPartTimeJob viewPartTimeJob = new ViewPartTimeJob(mContext,officePositionVoDTO, i, officePositionVoList.size());
                helper.llItemContainer.addView(viewPartTimeJob);
            }
        }
    }

    static class ViewHolder extends BaseViewHolder {
        CircleImageView ivItemHead;
        TextView tvItemName;
        TextView tvWorkNumber;
        LinearLayout llItemContainer;

        ViewHolder(View view) {
            super(view);
            ivItemHead = view.findViewById(R.id.ivItemHead);
            tvItemName = view.findViewById(R.id.tvItemName);
            tvWorkNumber = view.findViewById(R.id.tv_work_number);
            llItemContainer = view.findViewById(R.id.llItemContainer);
        }
    }
}
