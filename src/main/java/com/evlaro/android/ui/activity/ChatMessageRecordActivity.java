/*
 * Search screen for one Rong IM conversation, identified by the ConversationType, targetId and
 * title extras. Each text change runs a message search and shows any hits in a list. Clearing the
 * text, a search with no hits, or an error brings back the picture entry. Tapping a hit opens the
 * conversation at that message's sent time, and tvPicture opens ChatMessageRecordImageActivity
 * with the same three extras.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityChatMessageRecordBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.ui.adapter.ChatMessageRecordAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageRecordActivity extends BaseBindingActivity<ActivityChatMessageRecordBinding> implements ChatMessageRecordAdapter.MessageItemClickListener {

    private ChatMessageRecordAdapter chatMessageRecordAdapter;
    private InputMethodManager imm;
    private String typeName;
    private String targetId;
    private String title;
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to show new
     * results.
     */
    List<Message> dataList = new ArrayList<>();

    @Override
    public ActivityChatMessageRecordBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_chat_message_record);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // Clearing the text also fires the watcher below, which shows tvPicture and hides the list
        // through its empty-text branch.
        mBinding.tvCancel.setOnClickListener(view -> {
            mBinding.tvPicture.setVisibility(View.VISIBLE);
            mBinding.etSearch.setText("");
            mBinding.tvCancel.setVisibility(View.GONE);
            mBinding.recyclerview.setVisibility(View.GONE);
            // imm is assigned in initData, which onCreate calls after initView, but it is set
            // before any click can happen.
            imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
        });

        mBinding.tvPicture.setOnClickListener(view -> {
            Intent intent = new Intent(ChatMessageRecordActivity.this, ChatMessageRecordImageActivity.class);
            intent.putExtra("ConversationType", typeName);
            intent.putExtra("targetId", targetId);
            intent.putExtra("title", title);
            startActivity(intent);
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchStr = mBinding.etSearch.getText().toString();
                // Empty text stops here without searching, so deleting the last character restores
                // the picture entry.
                if (TextUtils.isEmpty(searchStr)) {
                    mBinding.tvPicture.setVisibility(View.VISIBLE);
                    mBinding.recyclerview.setVisibility(View.GONE);
                    return;
                }
                // Any type other than "private" is searched as GROUP; the search asks for up to
                // 1000 matches with begin time 0.
                RongIMClient.getInstance().searchMessages(typeName.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, searchStr, 1000, 0, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // Cancel appears once any answer arrives, even one with no hits.
                        mBinding.tvCancel.setVisibility(View.VISIBLE);
                        if (messages != null && messages.size() > 0) {
                            mBinding.tvPicture.setVisibility(View.GONE);
                            mBinding.recyclerview.setVisibility(View.VISIBLE);
                            // Earlier results are replaced, not added to.
                            dataList.clear();
                            dataList.addAll(messages);
                            chatMessageRecordAdapter.notifyDataSetChanged();

                        } else {
                            mBinding.tvPicture.setVisibility(View.VISIBLE);
                            mBinding.recyclerview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // An error puts the screen back to its first state, including hiding
                        // cancel.
                        mBinding.tvPicture.setVisibility(View.VISIBLE);
                        mBinding.recyclerview.setVisibility(View.GONE);
                        mBinding.tvCancel.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        Intent intent = getIntent();
        typeName = intent.getStringExtra("ConversationType");
        targetId = intent.getStringExtra("targetId");
        title = intent.getStringExtra("title");
        // The adapter must exist before a search callback calls notifyDataSetChanged; searches
        // only start after typing, so creating it here is enough.
        initList();
    }

    /**
     * 描述　初始化chatMessageRecordAdapter
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        chatMessageRecordAdapter = new ChatMessageRecordAdapter(this, dataList);
        mBinding.recyclerview.setAdapter(chatMessageRecordAdapter);
        chatMessageRecordAdapter.setMessageItemClickListener(this);
    }

    @Override
    public String returnTitle() {
        // Null leaves tv_title empty if the layout has one.
        return null;
    }

    @Override
    public void onItemClick(Message message) {
        // Passing the message's sent time opens the conversation at that message.
        RongIM.getInstance().startConversation(ChatMessageRecordActivity.this, typeName.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, title, message.getSentTime());
    }
}
