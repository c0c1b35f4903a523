/*
 * Stand-in for the RongCloud IM SDK (not served): RongMentionManager, the @-mentions of the conversation
 * screen's input box. Typing "@" in a group asks the app's IMentionedInputListener, else offers the members
 * from the app's IGroupMembersProvider; a chosen member's name goes into the box, and the text that is
 * sent carries the ids of the members still named in it.
 */
package io.rong.imkit.feature.mention;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongMentionManager {

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private IMentionedInputListener inputListener;
    private IGroupMembersProvider membersProvider;
    private EditText input;
    private Conversation.ConversationType type;
    private String targetId;
    private final List<UserInfo> mentioned = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.inputListener = listener;
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        this.membersProvider = provider;
    }

    /** Watches the conversation screen's input box. */
    public void attach(EditText editText, Conversation.ConversationType type, String targetId) {
        this.input = editText;
        this.type = type;
        this.targetId = targetId;
        mentioned.clear();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && type == Conversation.ConversationType.GROUP && input == editText) {
                    onAtTyped();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void detach(EditText editText) {
        if (input == editText) {
            input = null;
            mentioned.clear();
        }
    }

    private void onAtTyped() {
        if (inputListener != null && inputListener.onMentionedInput(type, targetId)) return;
        if (membersProvider == null) return;
        EditText box = input;
        membersProvider.getGroupMembers(targetId, members -> {
            if (box != input || members == null || members.isEmpty()) return;
            String[] names = new String[members.size()];
            for (int i = 0; i < names.length; i++) names[i] = members.get(i).getName();
            new AlertDialog.Builder(box.getContext())
                    .setTitle("选择提醒的人")
                    .setItems(names, (d, which) -> mentionMember(members.get(which)))
                    .show();
        });
    }

    /** Puts the member's name after the "@" just typed. */
    public void mentionMember(UserInfo userInfo) {
        if (input == null || userInfo == null) return;
        mentioned.add(userInfo);
        int at = Math.max(input.getSelectionStart(), 0);
        input.getText().insert(at, userInfo.getName() + " ");
    }

    /** Gives the text being sent the members it still names, and forgets the mentions. */
    public void onSendToggleClick(Message message, EditText editText) {
        if (message.getContent() instanceof TextMessage && !mentioned.isEmpty()) {
            String text = ((TextMessage) message.getContent()).getContent();
            List<String> ids = new ArrayList<>();
            for (UserInfo u : mentioned) {
                if (text != null && text.contains("@" + u.getName()) && !ids.contains(u.getUserId())) ids.add(u.getUserId());
            }
            if (!ids.isEmpty()) message.getContent().setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.PART, ids, null));
        }
        mentioned.clear();
    }
}
