/*
 * Lets a logged-in user pick a recent contact or group and forward to them what the launching
 * intent's ClipData carries: either the text of its first item or that item's file URI. initData
 * checks login, registers with EventBus, parses the clip into nameAndLinkContent or
 * sendFileUri/uriStr, sets wpsType to match, and asks the presenter for the recent list. The
 * presenter's success callback fills four fixed share slots and a RecyclerView of chats. Tapping
 * either opens a bottom confirmation dialog whose send button calls sendMessage, which sends a
 * Rong FileMessage (after copying the file to cache) or a TextMessage. On success it opens the
 * conversation screen, and an event from MyConversationActivity then closes this activity; wpsType
 * stays null when nothing was parsed, which disables search and sending.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.RecentChatMemberBean;
import com.evlaro.android.constant.WPSType;
import com.evlaro.android.databinding.ActivityRecentChatMemberBinding;
import com.evlaro.android.interfaces.ThreadCallback;
import com.evlaro.android.mvp.contract.RecentChatMemberContract;
import com.evlaro.android.mvp.presenter.RecentChatMemberPresenter;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.ui.adapter.RecentChatMemberAdapter;
import com.evlaro.android.utils.FileUtils;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.utils.WPSUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view and as the adapter's click listener; every member tap, from the
 * share slots or the chat list, ends in showSendDialog.
 */
public class RecentChatMemberActivity extends BaseBindingActivity<ActivityRecentChatMemberBinding> implements RecentChatMemberContract.View, RecentChatMemberAdapter.OnMemberClickListener {
    private static final String TAG = "RecentChatMember";
    private RecentChatMemberPresenter recentChatMemberPresenter;
    /**
     * Set only by handleWPSFile from the first clip item; forwarded to the search screen and
     * copied to cache before a file is sent.
     */
    private Uri sendFileUri; //发送的文件uri
    /**
     * Null until initData finds parseable content; when the first clip item has both text and a
     * URI, FILE wins because its assignment runs after LINK's.
     */
    private WPSType wpsType;
    /**
     * String form of sendFileUri, from which WPSUtils derives the file name and type shown in the
     * send dialog.
     */
    private String uriStr;
    /**
     * Text of the first clip item, used both to derive the link's displayed file name and,
     * unchanged, as the body of the TextMessage.
     */
    private String nameAndLinkContent;

    @Override
    public ActivityRecentChatMemberBinding createDataBinding(Bundle savedInstanceState) {
        // Inflates the layout, makes it the content view in one call and returns the generated
        // binding for its views.
        return DataBindingUtil.setContentView(this, R.layout.activity_recent_chat_member);
    }

    @Override
    public void initPresenter() {
        // The presenter reports back through getRecentChatMemberSuccess or failure on this view.
        recentChatMemberPresenter = new RecentChatMemberPresenter(this);
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public String returnTitle() {
        return "选择一个聊天";
    }

    @Override
    public void initView() {
        // Hands the same parsed content to ContactsSearchActivity so sending can continue from a
        // search result; ignored while wpsType is null since there is nothing to forward.
        mBinding.llSearch.setOnClickListener(v -> {
            if (wpsType == null) {
                return;
            }
            Intent intent = new Intent(RecentChatMemberActivity.this, ContactsSearchActivity.class);
            intent.putExtra("wpsType", wpsType);
            intent.putExtra("uriStr", uriStr);
            Bundle bundle = new Bundle();
            // The Uri goes in as a Parcelable under "sendFileUri", alongside the plain string and
            // enum extras.
            bundle.putParcelable("sendFileUri", sendFileUri);
            intent.putExtras(bundle);
            intent.putExtra("nameAndLinkContent", nameAndLinkContent);

            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // When not logged in, only the exit dialog is shown: EventBus registration and the list
        // request are skipped, and the dialog's cancel button is the only way out.
        if (!LoginUtil.isLogin()) {
            showExitDialog();
            return;
        }
        //注册event
        EventBus.getDefault().register(this);

        // Both parsers read the same first clip item independently; for example, an item with text
        // but no URI gives isLinkUri true and isFileUri false, so wpsType becomes LINK.
        boolean isLinkUri = handleWpsLink();
        boolean isFileUri = handleWPSFile();
        // Unparseable content is only reported; the list still loads, but with wpsType null the
        // search button and send dialog do nothing.
        if (!isFileUri && !isLinkUri) {
            ToastUtils.show("无法解析文件地址");
        }
        IMUtils.connectionRYCloud();
        if (isLinkUri) {
            wpsType = WPSType.LINK;
        }
        if (isFileUri) {
            wpsType = WPSType.FILE;
        }
        getRecentChatMember();
    }

    private void getRecentChatMember() {
        // The request identifies the current user as createBy; addTokens returns the map that is
        // actually sent, so its result replaces the local map.
        HashMap<String, String> map = new HashMap<>();
        map.put("createBy", UserDataUtil.getUserId());
        map = TokenManager.addTokens(map);
        recentChatMemberPresenter.getRecentChatMember(map);
    }

    //解析转发的链接
    private boolean handleWpsLink() {
        Intent intent = getIntent();
        ClipData clipData = intent.getClipData();
        // Only the first clip item is examined; a missing or empty clip yields false.
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item itemAt = clipData.getItemAt(0);
            CharSequence text = itemAt.getText();
            // TextUtils.isEmpty rejects both null and empty text, so an item carrying only a URI
            // fails here and is left to handleWPSFile.
            if (!TextUtils.isEmpty(text)) {
                nameAndLinkContent = text.toString();
                Log.e(TAG, "initData: " + nameAndLinkContent);
                return true;
            }
        }
        return false;

    }

    //解析转发的文件uri
    private boolean handleWPSFile() {
        Intent intent = getIntent();
        ClipData clipData = intent.getClipData();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item itemAt = clipData.getItemAt(0);
            // An item without a URI, such as a text-only share, returns false and leaves
            // sendFileUri and uriStr untouched.
            if (itemAt != null && itemAt.getUri() != null) {
                sendFileUri = itemAt.getUri();
                uriStr = sendFileUri.toString();
                Log.e(TAG, "handleWPSPlus: " + uriStr);
                return true;
            }
        }
        return false;
    }

    /**
     * interface 接口返回方法
     */
    @Override
    public void getRecentChatMemberSuccess(RecentChatMemberBean recentChatMemberBean) {


        // A null response is treated like two empty lists: the recent UI is hidden and the empty
        // view shown.
        if (recentChatMemberBean == null) {
            mBinding.llRecentUi.setVisibility(View.INVISIBLE);
            mBinding.rlEmpty.setVisibility(View.VISIBLE);
            return;
        }

        List<RecentChatMemberBean.ShareUserListDTO> shareUserListDTOS = recentChatMemberBean.getShareUserList();
        List<RecentChatMemberBean.ChatUserListDTO> chatUserListDTOS = recentChatMemberBean.getChatUserList();
        // The empty view appears only when both lists are null or empty; below, each section is
        // then shown or collapsed on its own, so one empty list does not hide the other.
        if ((shareUserListDTOS == null || shareUserListDTOS.size() == 0) &&
                (chatUserListDTOS == null || chatUserListDTOS.size() == 0)) {
            mBinding.llRecentUi.setVisibility(View.INVISIBLE);
            mBinding.rlEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.llRecentUi.setVisibility(View.VISIBLE);
            mBinding.rlEmpty.setVisibility(View.INVISIBLE);
        }


        if (shareUserListDTOS != null && shareUserListDTOS.size() > 0) {
            mBinding.llRecentShare.setVisibility(View.VISIBLE);
            refreshRecentShare(shareUserListDTOS);
        } else {
            mBinding.llRecentShare.setVisibility(View.GONE);
        }

        if (chatUserListDTOS != null && chatUserListDTOS.size() > 0) {
            mBinding.cvRecentChat.setVisibility(View.VISIBLE);
            refreshRecentChat(chatUserListDTOS);
        } else {
            mBinding.cvRecentChat.setVisibility(View.GONE);
        }


    }

    /**
     * Binds at most four entries into fixed slots; the three view lists are filled in the same
     * order, so entry i lands in slot i+1, and slots past the list size are not touched here.
     */
    private void refreshRecentShare(List<RecentChatMemberBean.ShareUserListDTO> shareUserList) {
        List<LinearLayout> llShares = new ArrayList<>();
        List<ImageView> ivShares = new ArrayList<>();
        List<TextView> tvShares = new ArrayList<>();
        llShares.add(mBinding.llShare1);
        llShares.add(mBinding.llShare2);
        llShares.add(mBinding.llShare3);
        llShares.add(mBinding.llShare4);

        ivShares.add(mBinding.ivShare1);
        ivShares.add(mBinding.ivShare2);
        ivShares.add(mBinding.ivShare3);
        ivShares.add(mBinding.ivShare4);

        tvShares.add(mBinding.tvShare1Name);
        tvShares.add(mBinding.tvShare2Name);
        tvShares.add(mBinding.tvShare3Name);
        tvShares.add(mBinding.tvShare4Name);

        List<RecentChatMemberBean.ShareUserListDTO> resList = new ArrayList<>();
        // Caps the list at four: with six entries only the first four are bound, with two entries
        // only slots one and two change.
        if (shareUserList.size() > 4) {
            resList.addAll(shareUserList.subList(0, 4));
        } else {
            resList.addAll(shareUserList);
        }

        for (int i = 0; i < resList.size(); i++) {
            RecentChatMemberBean.ShareUserListDTO shareUserListDTO = resList.get(i);
            Integer type = shareUserListDTO.getType();
            String userName = shareUserListDTO.getUserName();
            String photo = shareUserListDTO.getPhoto();
            String groupName = shareUserListDTO.getGroupName();
            String groupPhoto = shareUserListDTO.getGroupPhoto();

            LinearLayout llShare = llShares.get(i);
            llShare.setVisibility(View.VISIBLE);
            ImageView ivShare = ivShares.get(i);
            TextView tvShare = tvShares.get(i);
            // Type 1 entries show the person's name and photo, type 3 entries the group's; for any
            // other type the slot is made visible with no text, image or click handler set here.
            if (type == 1) {
                tvShare.setText(userName);
                Glide.with(this).load(photo).into(ivShare);
                // The listener captures this entry and passes its type on, so the send path later
                // chooses a private or group conversation.
                llShare.setOnClickListener(v ->
                        showSendDialog(shareUserListDTO.getSourceId(), shareUserListDTO.getUserName(), shareUserListDTO.getPhoto(), shareUserListDTO.getType()));
            }
            if (type == 3) {
                tvShare.setText(groupName);
                Glide.with(this).load(groupPhoto).into(ivShare);
                llShare.setOnClickListener(v ->
                        showSendDialog(shareUserListDTO.getSourceId(), shareUserListDTO.getGroupName(), shareUserListDTO.getGroupPhoto(), shareUserListDTO.getType()));
            }
            llShare.setVisibility(View.VISIBLE);
        }

    }

    private void refreshRecentChat(List<RecentChatMemberBean.ChatUserListDTO> chatUserList) {
        // Each call builds a new layout manager and adapter, replacing whatever the list showed
        // before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        RecentChatMemberAdapter recentChatMemberAdapter = new RecentChatMemberAdapter(this, chatUserList);
        mBinding.recyclerview.setAdapter(recentChatMemberAdapter);

        // Taps on chat rows come back through onSingleChatMemberClick or onGroupChatMemberClick.
        recentChatMemberAdapter.setOnMemberClickListener(this);
    }

    @Override
    public void failure() {

    }

    private void showExitDialog() {
        // Neither back nor an outside touch closes this dialog; its cancel button dismisses it and
        // finishes the activity.
        final Dialog dlg = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_wps_exit, null);
        dlg.setContentView(view);
        dlg.getWindow().setGravity(Gravity.BOTTOM);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        dlg.show();
        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(v -> {
            dlg.dismiss();
            finish();
        });

    }

    /**
     * Shows a full-width bottom sheet with the target's name and avatar, using a default portrait
     * placeholder, plus the shared item's name and type icon; send is the only path to
     * sendMessage.
     */
    public void showSendDialog(String targetId, String targetName, String targetPtr, int type) {
        // nothing to send when the shared content could not be parsed
        if (wpsType == null) {
            return;
        }
        Dialog dlg = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_send, null);
        dlg.setContentView(contentView);
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the whole screen
        // width.
        dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlg.getWindow().setAttributes(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.getWindow().setGravity(Gravity.BOTTOM);
        dlg.show();
        ImageView btnCancel = dlg.findViewById(R.id.iv_cancel);
        TextView btnSend = dlg.findViewById(R.id.tv_send);
        ImageView senderHeadPic = dlg.findViewById(R.id.iv_photo);
        TextView senderNick = dlg.findViewById(R.id.tv_name);
        TextView fileName = dlg.findViewById(R.id.tv_file_name);
        ImageView fileImage = dlg.findViewById(R.id.iv_file_type);
        senderNick.setText(targetName);
        Glide.with(this).load(targetPtr).placeholder(R.mipmap.icon_default_portait).into(senderHeadPic);

        // For a link, the file name is parsed out of the shared text and the type is taken from
        // that name.
        if (wpsType.getType() == WPSType.LINK.getType()) {
            String linkFileName = WPSUtils.getLinkFileName(nameAndLinkContent);
            String linkFileType = WPSUtils.getLinkFileType(linkFileName);
            WPSUtils.setFileTypeImage(fileImage, linkFileType);
            fileName.setText(linkFileName);
        }
        // For a file, name and extension both come from the URI string and are joined with a dot;
        // a name of report with type pdf displays as report.pdf.
        if (wpsType.getType() == WPSType.FILE.getType()) {
            String fileNameStr = WPSUtils.getFileName(uriStr);
            String uriFileType = WPSUtils.getFileType(uriStr);
            WPSUtils.setFileTypeImage(fileImage, uriFileType);
            fileName.setText(fileNameStr + "." + uriFileType);
        }
        btnCancel.setOnClickListener(view -> dlg.dismiss());
        // The dialog is dismissed before sending so it does not cover the progress indicator or
        // the result toast.
        btnSend.setOnClickListener(view -> {
            dlg.dismiss();
            sendMessage(targetId, targetName, type);
        });
    }

    /**
     * Dispatches on wpsType; within this class it is reached only through the send dialog, which
     * already returns when wpsType is null.
     */
    public void sendMessage(String id, String targetName, int type) {
        //如果是文件
        if (wpsType.getType() == WPSType.FILE.getType()) {
            sendFileToUser(id, targetName, type);
        }

        //如果是链接
        if (wpsType.getType() == WPSType.LINK.getType()) {
            sendLInkToUser(id, targetName, type);
        }

    }

    //转发文件
    private void sendFileToUser(String id, String targetName, int type) {
        // Type 1 maps to PRIVATE, type 3 to GROUP, and any other value falls back to PRIVATE.
        Conversation.ConversationType conversationType;
        if (type == 1) {
            conversationType = Conversation.ConversationType.PRIVATE;
        } else if (type == 3) {
            conversationType = Conversation.ConversationType.GROUP;
        } else {
            conversationType = Conversation.ConversationType.PRIVATE;
        }

        // The progress indicator covers the cache copy and is dismissed in both the success and
        // failure callbacks.
        NetworkProgressUtil.showProgress(this);
        // The file behind the URI is copied to cache first and the callback gets its path; both
        // results hop to the UI thread because they touch views and toasts.
        FileUtils.copyFileToCacheHasCallBack(sendFileUri, new ThreadCallback() {
            @Override
            public void onSuccess(String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NetworkProgressUtil.dismissProgress();
                        // A null path is reported as a share failure instead of building a message
                        // from it.
                        if (content == null) {
                            ToastUtils.show("分享失败，无法获取文件路径");
                            return;
                        }

                        // The callback supplies a bare filesystem path, so the file scheme is
                        // prefixed to form a URI that FileMessage.obtain can read.
                        Uri uri = Uri.parse("file://" + content);
                        FileMessage fileMessage = FileMessage.obtain(RecentChatMemberActivity.this, uri);
                        Message message = Message.obtain(id, conversationType, fileMessage);
                        // No push content or push data is attached; only success and error are
                        // acted on, the progress callbacks are left empty.
                        RongIMClient.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                            @Override
                            public void onProgress(Message message, int i) {

                            }

                            @Override
                            public void onCanceled(Message message) {

                            }

                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {
                                ToastUtils.show("发送成功");
                                // After a successful send the matching conversation screen opens,
                                // and its start event later closes this activity in onEvent; types
                                // other than 1 and 3 get only the toast.
                                if (type == 1) {
                                    startConversationActivity(targetName, id, Conversation.ConversationType.PRIVATE);
                                } else if (type == 3) {
                                    startConversationActivity(targetName, id, Conversation.ConversationType.GROUP);
                                }
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                ToastUtils.show("发送失败");
                            }
                        });
                    }
                });

            }

            @Override
            public void onFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NetworkProgressUtil.dismissProgress();
                        ToastUtils.show("发送失败");
                    }
                });

            }
        });

    }

    //转发链接
    private void sendLInkToUser(String id, String targetName, int type) {
        // Starts from PRIVATE, so unknown types follow the same fallback as the file path.
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        if (type == 1) {
            conversationType = Conversation.ConversationType.PRIVATE;
        } else if (type == 3) {
            conversationType = Conversation.ConversationType.GROUP;
        }

        // The whole clip text is sent as is, not only the file name shown in the dialog.
        TextMessage textMessage = TextMessage.obtain(nameAndLinkContent);
        Message message = Message.obtain(id, conversationType, textMessage);
        // Results are handled just like the file send: a toast, plus opening the conversation on
        // success for types 1 and 3.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                ToastUtils.show("发送成功");
                if (type == 1) {
                    startConversationActivity(targetName, id, Conversation.ConversationType.PRIVATE);
                } else if (type == 3) {
                    startConversationActivity(targetName, id, Conversation.ConversationType.GROUP);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtils.show("发送失败");
            }
        });
    }

    @Override
    public void onSingleChatMemberClick(RecentChatMemberBean.ChatUserListDTO singleUserList) {
        // Single chats pass the user's name and photo to the dialog; the type travels along to
        // pick the conversation type.
        showSendDialog(singleUserList.getSourceId(), singleUserList.getUserName(), singleUserList.getPhoto(), singleUserList.getType());
    }

    @Override
    public void onGroupChatMemberClick(RecentChatMemberBean.ChatUserListDTO groupList) {
        // Group rows pass the group's name and photo instead of a user's.
        showSendDialog(groupList.getSourceId(), groupList.getGroupName(), groupList.getGroupPhoto(), groupList.getType());
    }

    private void startConversationActivity(String targetName, String targetId, Conversation.ConversationType conversationType) {
        Bundle bundle = new Bundle();
        // The title, indexTime and sendSuccess extras are added only when a name is present;
        // otherwise the conversation opens with an empty bundle.
        if (!TextUtils.isEmpty(targetName)) {
            bundle.putString("title", targetName);
            bundle.putLong("indexTime", 0);
            bundle.putBoolean("sendSuccess", true);
        }
        RouteUtils.routeToConversationActivity(this, conversationType, targetId, bundle);
    }

    /**
     * Runs on the main thread and reacts only to events whose source activity is a
     * MyConversationActivity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onEvent(EventBean eventBean) {
        super.onEvent(eventBean);
        EventBean.ActionStatus msg = eventBean.getActionStatus();

        if (eventBean.getActivity() instanceof MyConversationActivity) {
            // Once the conversation screen reports it started, this screen announces
            // NOTIFY_WPS_SEND_SUCCESS, unregisters so the finishing instance gets no further
            // events, and closes; the isRegistered check covers the case where initData never
            // registered.
            if (msg.getStatus() == EventBean.ActionStatus.NOTIFY_CONVERSATION_START_SUCCESS.getStatus()) {
                EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_WPS_SEND_SUCCESS, null));
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                finish();
            }
            // A back event from the conversation screen closes this activity without posting
            // anything.
            if (msg.getStatus() == EventBean.ActionStatus.NOTIFY_BACK_WPS.getStatus()) {
                finish();
            }
        }
    }

}
