/*
 * Lets the user search contacts by name or phone number and, when opened with a "wpsType" extra,
 * send a shared file or link to the chosen person as a private message through RongIMClient. Typed
 * text goes through searchContacts to the presenter. Results come back in getSearchResultSuccess
 * and are grouped into result layouts whose person clicks open a bottom send dialog. Sending
 * routes to the conversation screen, and an EventBus event from MyConversationActivity then closes
 * this activity. initData must run first: it registers for events and copies the share extras into
 * the fields that the dialog and the send methods read.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.SearchResultBean;
import com.evlaro.android.constant.WPSType;
import com.evlaro.android.databinding.ActivityContactsSearchBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.interfaces.ThreadCallback;
import com.evlaro.android.mvp.contract.ContactsSearchContract;
import com.evlaro.android.mvp.presenter.ContactsSearchPresenter;
import com.evlaro.android.utils.DisplayUtils;
import com.evlaro.android.utils.FileUtils;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.utils.WPSUtils;
import com.evlaro.android.widget.LayoutContactsSearchResult;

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
 * 搜索联系人并发起会话发送分享内容
 */
public class ContactsSearchActivity extends BaseBindingActivity<ActivityContactsSearchBinding> implements ContactsSearchContract.View, LayoutContactsSearchResult.OnPersonClickListener {
    private static final String TAG = "ContactsSearchActivity";
    private ContactsSearchPresenter contactsSearchPresenter;
    /**
     * Rewritten on every text change with the trimmed text; searchContacts reads the field's text
     * directly instead.
     */
    private String searchContent;

    /**
     * Null unless the intent carries "wpsType"; its FILE or LINK type picks both what the send
     * dialog shows and how sendMessage sends.
     */
    private WPSType wpsType;

    /**
     * Read from the extras bundle and copied into the cache before being sent as a file message.
     */
    private Uri sendFileUri;//应用外部文件
    /**
     * Used both as the body of the text message and as the source of the name and type shown in
     * the dialog for links.
     */
    private String nameAndLinkContent; //链接消息
    /**
     * Set only when wpsType is present, and passed to each result layout.
     */
    private boolean fromWPS;
    /**
     * Used only to derive the file name and type shown in the send dialog for files.
     */
    private String uriStr;
    /**
     * Optional; added to the search filter only when non-empty.
     */
    private String businessFunctionId;

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public ActivityContactsSearchBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_contacts_search);
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    /**
     * Starts without extras, so wpsType stays null and fromWPS false.
     */
    public static void startActivity(Context packageContext) {
        Intent intent = new Intent(packageContext, ContactsSearchActivity.class);
        packageContext.startActivity(intent);
    }


    public static void startActivity(Context packageContext, String businessFunctionId) {
        Intent intent = new Intent(packageContext, ContactsSearchActivity.class);
        intent.putExtra("businessFunctionId", businessFunctionId);
        packageContext.startActivity(intent);
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public void initPresenter() {
        contactsSearchPresenter = new ContactsSearchPresenter(this);
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void initView() {
        mBinding.etSearch.requestFocus();

        // Starts with the focused background because focus was requested just above; the listener
        // below keeps it in step afterwards.
        mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));

        mBinding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));
            } else {
                mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_white_8));
            }
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) return;
                searchContent = s.toString().trim();
                // Visibility is based on the untrimmed text, so input of only spaces shows the
                // clear icon while searchContent is "".
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.ivCancel.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.ivCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.ibSearch.setOnClickListener(view -> {
            //搜索好友
            searchContacts();
        });

        mBinding.ivCancel.setOnClickListener(view -> {
            //清空搜索框
            mBinding.etSearch.setText("");
            mBinding.etSearch.requestFocus();
        });

        ImageView backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(view -> finish());

        // The keyboard is shown 500 ms later rather than at once, and focus is requested again
        // first so the keyboard targets the search field.
        mBinding.etSearch.postDelayed(() -> {
            mBinding.etSearch.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mBinding.etSearch, 0);
        }, 500);
    }

    @Override
    public void initData() {
        // Registered before anything else so onEvent can receive the conversation events that
        // later close this screen.
        EventBus.getDefault().register(this);
        businessFunctionId = getIntent().getStringExtra("businessFunctionId");
        handleWPS();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void handleWPS() {
        Intent intent = getIntent();
        wpsType = (WPSType) intent.getSerializableExtra("wpsType");
        // Without wpsType the share fields stay null and fromWPS stays false.
        if (wpsType == null) return;
        // 携带wpsType说明来自WPS分享
        fromWPS = true;
        uriStr = intent.getStringExtra("uriStr");
        Bundle bundle = intent.getExtras();
        // getExtras can return null, so the parcelable is read only when a bundle exists.
        if (bundle != null) {
            sendFileUri = bundle.getParcelable("sendFileUri");
        }
        nameAndLinkContent = intent.getStringExtra("nameAndLinkContent");
    }

    private void searchContacts() {
        String str = mBinding.etSearch.getText().toString().trim();
        // Input that is empty after trimming, such as "   ", shows a toast and sends no request.
        if (TextUtils.isEmpty(str)) {
            ToastUtils.show("请输入姓名/手机号查询");
            return;
        }
        HashMap<String, String> filterMap = new HashMap<>();
        filterMap.put("targetName", str);
        // The current user's id is always sent with the target name.
        filterMap.put("currentUserInfoId", UserDataUtil.getPersonaInfoBean().getId());
        if (!TextUtils.isEmpty(businessFunctionId)) {
            filterMap.put("businessFunctionId", businessFunctionId);
        }
        // The token-augmented map goes to the presenter; the answer arrives in
        // getSearchResultSuccess.
        HashMap<String, String> params = TokenManager.addTokens(filterMap);
        contactsSearchPresenter.getSearchResult(params);
    }

    @Override
    public void getSearchResultSuccess(List<SearchResultBean> resultData) {
        // Both branches clear the container first, so results from an earlier search never stay on
        // screen. A null or empty list shows the empty view and rlContentBg; otherwise both are
        // hidden.
        if (resultData != null && resultData.size() > 0) {
            //搜索结果不为空的情况下
            mBinding.llContactsSearchContainer.removeAllViews();
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.rlContentBg.setVisibility(View.GONE);

            showSearchResult(resultData);
            return;
        }
        mBinding.llContactsSearchContainer.removeAllViews();
        mBinding.llEmpty.setVisibility(View.VISIBLE);
        mBinding.rlContentBg.setVisibility(View.VISIBLE);
    }

    /**
     * Splits results by the user's remarks value into "1", "2" and "3" groups, added as sections
     * in that order whatever the list order. For remarks [3, 1, 3] the "1" section with one entry
     * comes first, then the "3" section with two. Entries with any other value are not shown, and
     * an empty group adds no view. Each section gets fromWPS and this activity as its click
     * listener.
     */
    private void showSearchResult(List<SearchResultBean> contactListBeans) {
        // 按用户remarks分组展示
        List<SearchResultBean> friendsResult = new ArrayList<>();
        List<SearchResultBean> houseContactsResult = new ArrayList<>();
        List<SearchResultBean> contactsResult = new ArrayList<>();
        for (SearchResultBean result : contactListBeans) {
            String userRemarks = result.getUser().getRemarks();
            if ("1".equals(userRemarks)) {
                friendsResult.add(result);
            } else if ("2".equals(userRemarks)) {
                houseContactsResult.add(result);
            } else if ("3".equals(userRemarks)) {
                contactsResult.add(result);
            }
        }
        if (friendsResult.size() != 0) {
            mBinding.llContactsSearchContainer.addView(new LayoutContactsSearchResult(this, friendsResult, false, fromWPS, this));
        }
        if (houseContactsResult.size() != 0) {
            mBinding.llContactsSearchContainer.addView(new LayoutContactsSearchResult(this, houseContactsResult, false, fromWPS, this));
        }
        if (contactsResult.size() != 0) {
            mBinding.llContactsSearchContainer.addView(new LayoutContactsSearchResult(this, contactsResult, false, fromWPS, this));
        }
    }

    @Override
    public void failure() {
    }

    @Override
    public void onPersonClick(String userId, String userName, String userHead) {
        // A click on any person in a result section opens the send dialog for that person.
        showSendDialog(userId, userName, userHead);
    }

    /**
     * Builds a full-width dialog pinned to the bottom with no decor padding, which closes on an
     * outside touch. The views are looked up only after show(), and the preview filled in depends
     * on wpsType.
     */
    public void showSendDialog(String userId, String userName, String userHead) {
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_send, null);
        dialog.setContentView(view);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
        TextView tvSend = dialog.findViewById(R.id.tv_send);
        ImageView ivPhoto = dialog.findViewById(R.id.iv_photo);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvFileName = dialog.findViewById(R.id.tv_file_name);
        ImageView ivFileType = dialog.findViewById(R.id.iv_file_type);

        tvName.setText(userName);
        Glide.with(this).load(userHead).placeholder(R.mipmap.icon_default_portait).into(ivPhoto);

        // For a link, the displayed name is parsed from nameAndLinkContent and the type icon is
        // chosen from that name.
        if (wpsType.getType() == WPSType.LINK.getType()) {
            String fileName = WPSUtils.getLinkFileName(nameAndLinkContent);
            String fileType = WPSUtils.getLinkFileType(fileName);
            WPSUtils.setFileTypeImage(ivFileType, fileType);
            tvFileName.setText(fileName);
        }
        // For a file, name and type both come from uriStr and are shown joined by a dot, e.g.
        // "report" and "pdf" give "report.pdf".
        if (wpsType.getType() == WPSType.FILE.getType()) {
            String fileName = WPSUtils.getFileName(uriStr);
            String fileType = WPSUtils.getFileType(uriStr);
            WPSUtils.setFileTypeImage(ivFileType, fileType);
            tvFileName.setText(fileName + "." + fileType);
        }

        ivCancel.setOnClickListener(v -> dialog.dismiss());

        tvSend.setOnClickListener(v -> {
            // The dialog closes before sending starts, so it is gone while the progress view
            // shows.
            dialog.dismiss();
            sendMessage(userId, userName);
        });
    }

    /**
     * Each type is checked on its own; a wpsType other than FILE or LINK sends nothing.
     */
    public void sendMessage(String targetId, String userName) {
        if (wpsType.getType() == WPSType.FILE.getType()) {
            sendFileToUser(targetId, userName);
        }
        if (wpsType.getType() == WPSType.LINK.getType()) {
            sendLInkToUser(targetId, userName);
        }
    }

    /**
     * Shows a progress view, copies the external file into the cache through a callback, then
     * sends it as a media message. Both callback branches switch to the UI thread and dismiss the
     * progress first.
     */
    private void sendFileToUser(String targetId, String userName) {
        //外部应用向OA分享文件
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        NetworkProgressUtil.showProgress(this);
        //拷贝外部应用的文件到应用内部
        FileUtils.copyFileToCacheHasCallBack(sendFileUri, new ThreadCallback() {
            @Override
            public void onSuccess(final String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NetworkProgressUtil.dismissProgress();
                        // A null path means the copy produced no file, so a toast is shown and
                        // nothing is sent.
                        if (content == null) {
                            ToastUtils.show("分享失败，无法获取文件路径");
                            return;
                        }

                        Uri fileUri = Uri.parse("file://" + content);
                        FileMessage fileMessage = FileMessage.obtain(ContactsSearchActivity.this, fileUri);
                        Message message = Message.obtain(targetId, conversationType, fileMessage);

                        // Only onSuccess acts. It shows a toast, stores "WPS_Send" as true, and
                        // opens the private conversation with the target.
                        RongIMClient.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                            @Override
                            public void onSuccess(Message message) {
                                ToastUtils.show("发送成功");
                                SPLoginUtils.put(ContactsSearchActivity.this, "WPS_Send", true);
                                startConversationActivity(userName, targetId, Conversation.ConversationType.PRIVATE);
                            }

                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onError(final Message message, final RongIMClient.ErrorCode errorCode) {

                            }

                            @Override
                            public void onProgress(Message message, int i) {

                            }

                            @Override
                            public void onCanceled(Message message) {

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

    /**
     * Sends the link as a plain TextMessage without a progress view and without storing the
     * "WPS_Send" flag; on success it opens the conversation as the file path does.
     */
    private void sendLInkToUser(String targetId, String userName) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(nameAndLinkContent));
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                ToastUtils.show("发送成功");
                startConversationActivity(userName, targetId, Conversation.ConversationType.PRIVATE);
            }

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onError(final Message message, final RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }


    /**
     * The title, an indexTime of 0 and the sendSuccess flag are set only when targetName is
     * non-empty; otherwise the conversation opens with an empty bundle.
     */
    private void startConversationActivity(String targetName, String targetId, Conversation.ConversationType type) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(targetName)) {
            bundle.putString("title", targetName);//会话标题
            bundle.putLong("indexTime", 0);
            bundle.putBoolean("sendSuccess", true);
        }
        RouteUtils.routeToConversationActivity(this, type, targetId, bundle);
    }

    /**
     * Runs on the main thread and reacts only to events whose activity is a
     * MyConversationActivity, after the base handling in super.onEvent.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onEvent(EventBean eventBean) {
        super.onEvent(eventBean);
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        if (eventBean.getActivity() instanceof MyConversationActivity) {
            // Once the conversation has started, this activity posts NOTIFY_WPS_SEND_SUCCESS with
            // itself as sender, unregisters so it gets no further events, and finishes.
            if (actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_CONVERSATION_START_SUCCESS.getStatus()) {
                EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_WPS_SEND_SUCCESS, null));
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                finish();
            }
            // A back event finishes the screen without posting anything or unregistering here.
            if (actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_BACK_WPS.getStatus()) {
                finish();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When DisplayUtils reports a touch outside the search field, focus is cleared, which also
        // switches its background through the focus listener, and the keyboard closes. The event
        // is always passed on to super.
        if (DisplayUtils.hideInputWhenTouchOtherView(this, event, mBinding.etSearch)) {
            mBinding.etSearch.clearFocus();
            KeyBoardUtils.closeKeybord(mBinding.etSearch, this);
        }
        return super.dispatchTouchEvent(event);
    }
}
