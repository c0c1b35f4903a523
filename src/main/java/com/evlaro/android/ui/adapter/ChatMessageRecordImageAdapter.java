/*
 * Shows chat image messages as a grid of thumbnails and reports a tap on any cell to
 * MessageItemClickListener with the tapped Message. Only ImageMessage content is drawn; other
 * content loads nothing but stays tappable.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

public class ChatMessageRecordImageAdapter extends RecyclerView.Adapter<ChatMessageRecordImageAdapter.MyViewHolder> {
    List<Message> dataList;
    Context context;

    public ChatMessageRecordImageAdapter(Context context, List<Message> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_record_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Message message = dataList.get(position);
        // Non-image messages skip loading; the cell still gets its click handler below.
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            Uri thumUri = imageMessage.getThumUri();

            // The thumbnail URI, not the full image, is decoded by Glide as a static bitmap.
            Glide.with(context).asBitmap().load(thumUri).into(holder.ivHistoryImage);
        }
        // Each bind replaces the cell's handler so a recycled cell reports its current Message;
        // the listener must be set before the first tap.
        holder.itemView.setOnClickListener(view -> {
            messageItemClickListener.onItemClick(message);
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHistoryImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHistoryImage = itemView.findViewById(R.id.iv_history_image);
        }
    }

    /**
     * Receiver of taps, null until setMessageItemClickListener is called.
     */
    MessageItemClickListener messageItemClickListener;

    public void setMessageItemClickListener(MessageItemClickListener messageItemClickListener) {
        this.messageItemClickListener = messageItemClickListener;

    }

    public interface MessageItemClickListener {
        void onItemClick(Message message);
    }
}
