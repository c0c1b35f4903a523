/*
 * Stand-in for the RongCloud IM SDK (not served): ConversationListFragment, the kit's conversation list: the
 * signed-in user's private, group and system conversations with a message, pinned ones first, then newest
 * first, each with portrait and title (RongUserInfoManager), the latest message's summary, its time and the
 * unread count. Clicks go to the app's ConversationListBehaviorListener first; by default a click opens the
 * conversation and a long press offers pin/unpin and delete.
 */
package io.rong.imkit.conversationlist;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.rong.imkit.IMCenter;
import io.rong.imkit.KitListFragment;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends KitListFragment {

    private final List<Conversation> items = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return adapter;
    }

    @Override
    protected void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (getView() == null) return;
                items.clear();
                for (Conversation c : conversations) if (c.getLatestMessage() != null) items.add(c);
                items.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM);
    }

    private String title(Conversation c) {
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
            return g != null && g.getName() != null ? g.getName() : c.getTargetId();
        }
        UserInfo u = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
        return u != null && u.getName() != null ? u.getName() : c.getTargetId();
    }

    private void open(Context ctx, Conversation c) {
        RongIM.getInstance().startConversation(ctx, c.getConversationType(), c.getTargetId(), title(c));
    }

    private void showMenu(Context ctx, Conversation c) {
        String[] entries = {c.isTop() ? "取消置顶" : "置顶", "删除会话"};
        new AlertDialog.Builder(ctx).setItems(entries, (d, which) -> {
            if (which == 0) {
                RongIMClient.getInstance().setConversationToTop(c.getConversationType(), c.getTargetId(), !c.isTop(), false, null);
            } else {
                RongIMClient.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
            }
        }).show();
    }

    private final class RowHolder extends ViewHolder {
        final ImageView portrait;
        final TextView title;
        final TextView time;
        final TextView summary;
        final TextView unread;

        RowHolder(Context ctx, View row, ImageView portrait, TextView title, TextView time, TextView summary, TextView unread) {
            super(ctx, row);
            this.portrait = portrait;
            this.title = title;
            this.time = time;
            this.summary = summary;
            this.unread = unread;
        }
    }

    private final class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context ctx = parent.getContext();
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView portrait = portrait(ctx);
            LinearLayout column = new LinearLayout(ctx);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(10), 0, 0, 0);
            LinearLayout top = new LinearLayout(ctx);
            LinearLayout bottom = new LinearLayout(ctx);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            TextView title = text(ctx, 16, Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            TextView time = text(ctx, 12, Color.GRAY);
            TextView summary = text(ctx, 14, Color.GRAY);
            TextView unread = text(ctx, 11, Color.WHITE);
            unread.setBackgroundColor(0xFFE53935);
            unread.setPadding(dp(5), 0, dp(5), 0);
            top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            top.addView(time);
            bottom.addView(summary, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bottom.addView(unread);
            column.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(portrait, new LinearLayout.LayoutParams(dp(48), dp(48)));
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return new RowHolder(ctx, row, portrait, title, time, summary, unread);
        }

        private TextView text(Context ctx, int sp, int color) {
            TextView t = new TextView(ctx);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            t.setTextColor(color);
            t.setSingleLine(true);
            t.setEllipsize(TextUtils.TruncateAt.END);
            return t;
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            Conversation c = items.get(position);
            Context ctx = holder.getContext();
            Message latest = c.getLatestMessage();
            android.net.Uri portrait;
            if (c.getConversationType() == Conversation.ConversationType.GROUP) {
                Group g = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
                portrait = g == null ? null : g.getPortraitUri();
            } else {
                UserInfo u = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
                portrait = u == null ? null : u.getPortraitUri();
            }
            Glide.with(holder.portrait).load(portrait).into(holder.portrait);
            holder.title.setText(title(c));
            CharSequence summary = RongConfigCenter.conversationConfig().getSummary(ctx, latest.getContent());
            if (c.getConversationType() == Conversation.ConversationType.GROUP
                    && !latest.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(latest.getSenderUserId());
                if (sender != null && sender.getName() != null) summary = sender.getName() + ": " + summary;
            }
            holder.summary.setText(summary);
            long sent = c.getSentTime();
            holder.time.setText(new SimpleDateFormat(DateUtils.isToday(sent) ? "HH:mm" : "MM-dd", Locale.CHINA).format(new Date(sent)));
            int unread = c.getUnreadMessageCount();
            holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.itemView.setBackgroundColor(c.isTop() ? 0xFFF0F0F0 : Color.WHITE);

            ConversationListBehaviorListener behavior = IMCenter.getConversationListBehaviorListener();
            BaseUiConversation ui = new BaseUiConversation(c);
            holder.itemView.setOnClickListener(v -> {
                if (behavior != null && behavior.onConversationClick(ctx, v, ui)) return;
                open(ctx, c);
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (behavior != null && behavior.onConversationLongClick(ctx, v, ui)) return true;
                showMenu(ctx, c);
                return true;
            });
            holder.portrait.setOnClickListener(v -> {
                if (behavior != null && behavior.onConversationPortraitClick(ctx, c.getConversationType(), c.getTargetId())) return;
                open(ctx, c);
            });
            holder.portrait.setOnLongClickListener(v -> behavior != null && behavior.onConversationPortraitLongClick(ctx, c.getConversationType(), c.getTargetId()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
