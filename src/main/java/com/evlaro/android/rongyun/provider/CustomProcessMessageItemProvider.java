/*
 * Renders CustomProcessMessage items in the RongCloud conversation list with the
 * custom_process_message layout. The title goes to a heading, the JSON content is parsed into up
 * to three name/value rows, and an optional image URL is loaded into an icon with Glide. Tapping
 * an item opens WebContentActivity with the message URL and a "msg_process" tag, and the list
 * preview shows only the title. isMessageViewType decides which messages reach this provider.
 */
package com.evlaro.android.rongyun.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.android.R;
import com.evlaro.android.rongyun.bean.CustomProcessMessageBean;
import com.evlaro.android.rongyun.message.CustomProcessMessage;
import com.evlaro.android.ui.activity.WebContentActivity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 自定义流程消息处理提供者
 */
public class CustomProcessMessageItemProvider extends BaseMessageItemProvider<CustomProcessMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        // With a null parent, the layout params of the XML root are not resolved against the list
        // container; the holder takes its context from the inflated view.
        View inflate = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_process_message, null);
        return new ViewHolder(inflate.getContext(),inflate);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder ,ViewHolder holder, CustomProcessMessage content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Views are looked up in viewHolder, the content holder built by
        // onCreateMessageContentViewHolder; the outer holder is used only for its context in Glide
        // and the click.
        TextView titleTextView = ((TextView) viewHolder.getView(R.id.process_title));
        TextView descTextView = ((TextView) viewHolder.getView(R.id.process_desc));
        TextView dateTextView = ((TextView) viewHolder.getView(R.id.process_date));
        TextView numberTextView = ((TextView) viewHolder.getView(R.id.process_number));
        ImageView imageView = ((ImageView) viewHolder.getView(R.id.process_icon));
        titleTextView.setText(content.getTitle());
        // Content is read as a JSON array of CustomProcessMessageBean, and each element becomes
        // one name-plus-value line.
        List<CustomProcessMessageBean> list2 = new Gson().fromJson(content.getContent(),
                new TypeToken<List<CustomProcessMessageBean>>() {
                }.getType());
        // Holders are recycled, so the rows are cleared first; without this, a message with fewer
        // entries would keep text from an earlier bind.
        descTextView.setText("");
        dateTextView.setText("");
        numberTextView.setText("");
        // Element 0 fills the description, 1 the date and 2 the number, and elements past the
        // third are ignored. For example, [{name:"Status: ",value:"Done"}] shows "Status: Done" in
        // the description only. "%s%s" simply joins the two fields, so a null field prints as the
        // word null.
        if (list2 != null && list2.size() > 0) {
            descTextView.setText(
                            String.format("%s%s", list2.get(0).getName(), list2.get(0).getValue()));
            if (list2!=null&&list2.size()>1){
                dateTextView.setText(
                        String.format("%s%s", list2.get(1).getName(), list2.get(1).getValue()));
            }
            if (list2!=null&&list2.size()>2){
                numberTextView.setText(
                                String.format("%s%s", list2.get(2).getName(), list2.get(2).getValue()));
            }
        }
        // The icon loads only when an image URL is present; a malformed URL is logged and the icon
        // stays empty.
        Glide.with(holder.getContext()).clear(imageView);
        try {
            if (!TextUtils.isEmpty(content.getImageUrl()))
                Glide.with(holder.getContext()).load(new URL(content.getImageUrl())).into(imageView);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder,CustomProcessMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The URL is forwarded unchanged, even when null, under the "url" extra, with "TAG"
        // marking where the tap came from.
        String url = content.getUrl();
        Intent intent = new Intent();
        intent.putExtra("TAG", "msg_process");
        intent.putExtra("url", url);
        intent.setClass(holder.getContext(), WebContentActivity.class);
        holder.getContext().startActivity(intent);
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CustomProcessMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomProcessMessage message) {
        // The preview uses only the title, never the parsed rows.
        return new SpannableString(message.getTitle());
    }
}
