/*
 * Stand-in for the RongCloud IM SDK (not served): ConversationFragment, the kit's chat screen. It shows the
 * conversation named by its activity's intent ("ConversationType", "targetId", optional "indexTime") as a
 * list of messages, drawn by the message item providers of RongConfigCenter (text and pictures it draws
 * itself), with the senders' portraits and names from RongUserInfoManager, and the input bar (RongExtension)
 * below. Clicks go to the app's ConversationClickListener first; a long press offers the long-click actions.
 * While shown it keeps the conversation read.
 */
package io.rong.imkit.conversation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.rong.imkit.KitListFragment;
import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends KitListFragment {

    private static final int IMAGE = 1001;
    private static final int SUMMARY = 1002;

    private Conversation.ConversationType type;
    private String targetId;
    private long indexTime;
    private RongExtension extension;
    private RecyclerView list;
    private final List<UiMessage> items = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final IViewProviderListener<UiMessage> providerListener = new IViewProviderListener<UiMessage>() {
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        String typeName = intent.getStringExtra("ConversationType");
        type = typeName == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(typeName.toUpperCase(Locale.ROOT));
        targetId = intent.getStringExtra("targetId");
        indexTime = intent.getLongExtra("indexTime", 0);
        Context ctx = requireContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(this, type, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        RongMentionManager.getInstance().detach(extension.getInputEditText());
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension == null || !extension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public RongExtension getRongExtension() {
        return extension;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return adapter;
    }

    @Override
    protected void load() {
        // The whole history is fetched in one call here. IMKit's conversation screen loads older
        // messages a page at a time as the list is scrolled.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (getView() == null) return;
                int before = items.size();
                items.clear();
                for (int i = messages.size() - 1; i >= 0; i--) items.add(new UiMessage(messages.get(i)));
                adapter.notifyDataSetChanged();
                if (indexTime > 0) {
                    int at = 0;
                    while (at < items.size() - 1 && items.get(at).getMessage().getSentTime() < indexTime) at++;
                    list.scrollToPosition(at);
                    indexTime = 0;
                } else if (items.size() != before && !items.isEmpty()) {
                    list.scrollToPosition(items.size() - 1);
                }
                RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** One message: portrait left (received) or right (sent), the sender's name in groups, the content, the send state. */
    private final class ItemHolder extends ViewHolder {
        final ImageView leftPortrait;
        final ImageView rightPortrait;
        final LinearLayout column;
        final TextView name;
        final TextView state;
        final ViewHolder content;

        ItemHolder(Context ctx, LinearLayout row, ImageView left, ImageView right, LinearLayout column, TextView name, TextView state, ViewHolder content) {
            super(ctx, row);
            this.leftPortrait = left;
            this.rightPortrait = right;
            this.column = column;
            this.name = name;
            this.state = state;
            this.content = content;
        }
    }

    private final class MessageAdapter extends RecyclerView.Adapter<ItemHolder> {

        private ConversationConfig config() {
            return RongConfigCenter.conversationConfig();
        }

        @Override
        public int getItemViewType(int position) {
            UiMessage m = items.get(position);
            List<BaseMessageItemProvider<?>> providers = config().getMessageProviders();
            for (int i = 0; i < providers.size(); i++) if (providers.get(i).isItemViewType(m.getContent())) return i;
            // Text and image messages fall back to built-in views here because this stub registers
            // no providers for them. In IMKit each of these types is drawn by its own item
            // provider.
            if (m.getContent() instanceof ImageMessage) return IMAGE;
            return SUMMARY;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context ctx = parent.getContext();
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(10), dp(6), dp(10), dp(6));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView left = portrait(ctx);
            ImageView right = portrait(ctx);
            LinearLayout column = new LinearLayout(ctx);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(8), 0, dp(8), 0);
            TextView name = new TextView(ctx);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.GRAY);
            FrameLayout frame = new FrameLayout(ctx);
            TextView state = new TextView(ctx);
            state.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            state.setTextColor(Color.RED);
            ViewHolder content;
            List<BaseMessageItemProvider<?>> providers = config().getMessageProviders();
            if (viewType < providers.size()) {
                content = providers.get(viewType).createContentHolder(frame, viewType);
            } else if (viewType == IMAGE) {
                ImageView image = new ImageView(ctx);
                image.setAdjustViewBounds(true);
                image.setMaxWidth(dp(160));
                image.setMaxHeight(dp(160));
                image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                content = new ViewHolder(ctx, image);
            } else {
                TextView text = new TextView(ctx);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setTextColor(Color.BLACK);
                text.setPadding(dp(10), dp(8), dp(10), dp(8));
                text.setMaxWidth(dp(240));
                content = new ViewHolder(ctx, text);
            }
            frame.addView(content.itemView);
            column.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(state, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(left, new LinearLayout.LayoutParams(dp(40), dp(40)));
            row.addView(column, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(right, new LinearLayout.LayoutParams(dp(40), dp(40)));
            return new ItemHolder(ctx, row, left, right, column, name, state, content);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            UiMessage ui = items.get(position);
            Message m = ui.getMessage();
            Context ctx = holder.getContext();
            BaseMessageItemProvider<?> provider = config().getProvider(m.getContent());
            ConversationClickListener clicks = config().getConversationClickListener();
            boolean mine = m.getSenderUserId() != null && m.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
            LinearLayout row = (LinearLayout) holder.itemView;

            if (provider != null && !provider.showPortrait()) {
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.column.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.leftPortrait.setVisibility(View.GONE);
                holder.rightPortrait.setVisibility(View.GONE);
                holder.name.setVisibility(View.GONE);
            } else {
                UserInfo sender = m.getContent().getUserInfo() != null ? m.getContent().getUserInfo()
                        : RongUserInfoManager.getInstance().getUserInfo(m.getSenderUserId());
                UserInfo clicked = sender != null ? sender : new UserInfo(m.getSenderUserId(), null, null);
                row.setGravity(mine ? Gravity.END : Gravity.START);
                holder.column.setGravity(mine ? Gravity.END : Gravity.START);
                ImageView shown = mine ? holder.rightPortrait : holder.leftPortrait;
                (mine ? holder.leftPortrait : holder.rightPortrait).setVisibility(View.GONE);
                shown.setVisibility(View.VISIBLE);
                Glide.with(shown).load(sender == null ? null : sender.getPortraitUri()).into(shown);
                shown.setOnClickListener(v -> {
                    if (clicks != null) clicks.onUserPortraitClick(ctx, type, clicked, targetId);
                });
                shown.setOnLongClickListener(v -> clicks != null && clicks.onUserPortraitLongClick(ctx, type, clicked, targetId));
                boolean showName = type == Conversation.ConversationType.GROUP && !mine;
                holder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
                holder.name.setText(sender != null && sender.getName() != null ? sender.getName() : m.getSenderUserId());
            }
            // Sending and failed states show only as a line of text here, with no way to resend.
            // IMKit shows a progress indicator and a failure icon that offers to resend the
            // message when clicked.
            Message.SentStatus sent = mine ? m.getSentStatus() : null;
            holder.state.setVisibility(sent == Message.SentStatus.SENDING || sent == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
            holder.state.setText(sent == Message.SentStatus.FAILED ? "发送失败" : "发送中…");

            View contentView = holder.content.itemView;
            // Taps on links inside a message are not told apart from other taps here, so
            // onMessageLinkClick is never called. IMKit's text provider routes link taps through
            // that listener method.
            contentView.setOnClickListener(v -> {
                if (clicks != null && clicks.onMessageClick(ctx, v, m)) return;
                if (provider != null) provider.clickContent(holder.content, ui, holder.getAdapterPosition(), items, providerListener);
            });
            contentView.setOnLongClickListener(v -> {
                if (clicks != null && clicks.onMessageLongClick(ctx, v, m)) return true;
                showActions(ctx, ui);
                return true;
            });
            if (provider != null) {
                provider.bindContentHolder(holder.content, holder, ui, position, items, providerListener);
            } else if (contentView instanceof ImageView) {
                ImageMessage image = (ImageMessage) m.getContent();
                Glide.with(contentView).load(image.getThumUri()).into((ImageView) contentView);
            } else {
                TextView text = (TextView) contentView;
                text.setBackgroundColor(mine ? 0xFFA8E07A : Color.WHITE);
                text.setText(config().getSummary(ctx, m.getContent()));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private void showActions(Context ctx, UiMessage ui) {
        List<MessageItemLongClickAction> actions = new ArrayList<>();
        for (MessageItemLongClickAction a : MessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions()) {
            if (a.filter(ui)) actions.add(a);
        }
        if (actions.isEmpty()) return;
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = actions.get(i).getTitle();
        new AlertDialog.Builder(ctx).setItems(titles, (d, which) -> actions.get(which).onClick(ctx, ui)).show();
    }
}
