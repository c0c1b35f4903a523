/*
 * Renders EmployeeVoiceMessage items in the RongCloud conversation list using the same layout and
 * view ids as the process message. The title fills the heading, the JSON content is parsed into up
 * to three name/value rows, and an optional image URI is loaded into the icon with Glide. Tapping
 * opens WebContentActivity with the message URL and a "msg_employee" tag, and the list preview
 * shows the title. isMessageViewType routes only EmployeeVoiceMessage content here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.android.R;
import com.evlaro.android.rongyun.bean.CustomProcessMessageBean;
import com.evlaro.android.rongyun.message.EmployeeVoiceMessage;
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
 * 谈员播报消息
 */
public class EmployeeVoiceMessageItemProvider extends BaseMessageItemProvider<EmployeeVoiceMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        // This shares the process-message layout, so both providers read the same view ids.
        View inflate = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_process_message, null);
        return new ViewHolder(inflate.getContext(),inflate);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder,ViewHolder holder, EmployeeVoiceMessage content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Views come from viewHolder, the content holder created above; the outer holder only
        // supplies the context for Glide and for starting the activity.
        TextView titleTextView = ((TextView) viewHolder.getView(R.id.process_title));
        TextView descTextView = ((TextView) viewHolder.getView(R.id.process_desc));
        TextView dateTextView = ((TextView) viewHolder.getView(R.id.process_date));
        TextView numberTextView = ((TextView) viewHolder.getView(R.id.process_number));
        ImageView imageView = ((ImageView) viewHolder.getView(R.id.process_icon));
        RelativeLayout layout = (RelativeLayout) viewHolder.getView(R.id.process_layout);
        titleTextView.setText(content.getTitle());
        // The content must be a JSON array of CustomProcessMessageBean; null or empty content
        // leaves the three rows empty.
        List<CustomProcessMessageBean> list2 = new Gson().fromJson(content.getContent(),
                new TypeToken<List<CustomProcessMessageBean>>() {
                }.getType());
        // Clearing first matters because holders are recycled: a message with one entry must not
        // keep date or number text from an earlier message.
        descTextView.setText("");
        dateTextView.setText("");
        numberTextView.setText("");
        // Index 0 goes to the description, 1 to the date and 2 to the number, and extra elements
        // are ignored. For example, two elements fill the description and date and leave the
        // number blank. Name and value are joined with nothing between them.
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
        // With an image URI, the Glide load replaces the icon. Without one, the pending request is
        // cancelled and the drawable removed, so a recycled holder does not show an earlier icon.
        try {
            if (!TextUtils.isEmpty(content.getImageUri()))
                Glide.with(holder.getContext()).load(new URL(content.getImageUri())).into(imageView);
            else {
                Glide.with(holder.getContext()).clear(imageView);
                imageView.setImageDrawable(null);
            }

        } catch (MalformedURLException e) {
            // A URI with no known protocol only prints the stack trace, and the icon keeps
            // whatever the view held before this bind.
            e.printStackTrace();
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder,EmployeeVoiceMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        String url = content.getUrl();
        Intent intent = new Intent();
        intent.putExtra("TAG", "msg_employee");
        // The URL goes under "url" as-is, possibly null; "TAG" tells the web screen the tap came
        // from this message type.
        intent.putExtra("url", url);
        intent.setClass(holder.getContext(), WebContentActivity.class);
        holder.getContext().startActivity(intent);
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof EmployeeVoiceMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, EmployeeVoiceMessage message) {
        // The conversation-list preview is the title alone.
        return new SpannableString(message.getTitle());
    }
}
