/*
 * Shows the image messages of one conversation in a four-column grid. initData reads the extras,
 * builds the grid, then fetches the single newest message. That result chains into a history query
 * for "RC:ImgMsg" messages anchored at the newest message id, and the newest message is placed
 * first when it is itself an image. Tapping an image opens the conversation at its sent time.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityChatMessageRecordImageBinding;
import com.evlaro.android.ui.adapter.ChatMessageRecordImageAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageRecordImageActivity extends BaseBindingActivity<ActivityChatMessageRecordImageBinding> implements ChatMessageRecordImageAdapter.MessageItemClickListener {

    private ChatMessageRecordImageAdapter chatMessageRecordImageAdapter;
    private String typeName;
    private String targetId;
    private String title;
    /**
     * Id of the newest message, used as the anchor of the history query.
     */
    private int latestMessageId;
    /**
     * Set only when the newest message is an image; getHistoryImageRecords puts it ahead of the
     * history results.
     */
    private Message lastMessage;
    List<Message> dataList = new ArrayList<>();

    @Override
    public ActivityChatMessageRecordImageBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_chat_message_record_image);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        typeName = intent.getStringExtra("ConversationType");
        targetId = intent.getStringExtra("targetId");
        title = intent.getStringExtra("title");
        initList();
        getLastMessage();
    }

    /**
     * 描述　初始化chatMessageRecordImageAdapter
     */
    private void initList() {
        // Four images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        chatMessageRecordImageAdapter = new ChatMessageRecordImageAdapter(this, dataList);
        mBinding.recyclerview.setAdapter(chatMessageRecordImageAdapter);
        chatMessageRecordImageAdapter.setMessageItemClickListener(this);
    }

    private void getLastMessage() {
        RongIM.getInstance().getLatestMessages(typeName.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // An empty conversation, like an error, loads nothing and leaves the grid empty.
                if (messages != null && messages.size() > 0) {
                    latestMessageId = messages.get(0).getMessageId();
                    if ("RC:ImgMsg".equals(messages.get(0).getObjectName())) {
                        lastMessage = messages.get(0);
                    }
                    // Chained inside the callback so latestMessageId is known before the history
                    // query starts.
                    getHistoryImageRecords();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void getHistoryImageRecords() {
        // The object-name filter keeps only image messages, with up to 1000 returned.
        RongIM.getInstance().getHistoryMessages(typeName.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, "RC:ImgMsg", latestMessageId, 1000, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Rebuilt from scratch; for example, newest image M and history results [A, B]
                // give [M, A, B].
                dataList.clear();
                if (lastMessage != null) {
                    dataList.add(lastMessage);
                }
                if (messages != null && messages.size() > 0) {
                    dataList.addAll(messages);
                }
                chatMessageRecordImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public String returnTitle() {
        // Written into tv_title by BaseBindingActivity.setTitle.
        return "图片";
    }

    @Override
    public void onItemClick(Message message) {
        // Same as in the search screen: the conversation opens at the tapped image's sent time.
        RongIM.getInstance().startConversation(ChatMessageRecordImageActivity.this, typeName.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, title, message.getSentTime());
    }
}
