/*
 * Shows a group's QR code and lets the user save it to the album or send it as an image to chosen
 * contacts. The code encodes a JSON invite payload with the inviting user's id and the group id.
 * The share button opens a member picker, whose selection comes back as a GroupQRCodeShareEvent
 * over EventBus rather than as an activity result. On that event the QR card view is rendered to a
 * timestamped JPEG and one ForwardMessageBean is built per chosen target. A main-thread Handler
 * runnable then sends the image as a private Rong IM media message to each target, 300 ms apart,
 * while a progress indicator stays up. curPosition counts sends posted and lastPosition counts
 * send callbacks received.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.ForwardMessageBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.GroupQRCodeShareEvent;
import com.evlaro.android.bean.message.QrcodeBean;
import com.evlaro.android.databinding.ActivityGroupChatQrcodeBinding;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.Base64Utils;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.ImageSaveUtil;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.UserDataUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupChatQrcodeActivity extends BaseBindingActivity<ActivityGroupChatQrcodeBinding> {
    private final static String TAG = "GroupChatQrcodeActivity";
    /**
     * Read from the "groupInfo" intent extra; initHead and initQrcode both dereference it, so the
     * extra must be present.
     */
    private GroupBean groupInfo;
    private ArrayList<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList;
    /**
     * Raw QR bitmap only; saving and sharing snapshot the whole llGroupQr card view instead of
     * this bitmap.
     */
    private Bitmap bitmapQrcode;
    private File shareQRFile;
    /**
     * Replaced on each share event and read by index from forwardRunnable and the send callbacks.
     */
    private List<ForwardMessageBean> forwardMessageBeans;
    /**
     * Created in initData on the main thread, so forwardRunnable runs on the main looper.
     */
    private Handler handler;

    @Override
    public ActivityGroupChatQrcodeBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_chat_qrcode);
    }

    @Override
    public String returnTitle() {
        return "群二维码";
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Saving goes through the permission flow first; the snapshot is taken only once all
        // storage permissions are granted.
        mBinding.tvGroupQrcodeSave.setOnClickListener(v -> {
            checkPermission();
        });
        mBinding.tvGroupQrcodeShare.setOnClickListener(v -> {
            // The picker's multi-selection is not returned here; it arrives later in
            // onResponseEvent as a GroupQRCodeShareEvent.
            Intent intent = new Intent(this, ChooseChatMemberActivity.class);
            intent.putExtra("chooseMemberStatus", 900);
            intent.putExtra("multiSelect", true);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // Guard so the activity is registered with EventBus only once even if initData runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        Intent intent = getIntent();
        groupInfo = (GroupBean) intent.getSerializableExtra("groupInfo");
        groupUserDetailList = (ArrayList<GroupUserDetailBean.GroupUserDetailListDTO>) intent.getSerializableExtra("groupUserDetailList");
        // Must exist before any share event posts forwardRunnable to it.
        handler = new Handler();
        initHead();
        initQrcode();
    }

    private void initHead() {
        Glide.with(this).load(groupInfo.getGroupPhoto()).placeholder(R.mipmap.icon_group_head_default).into(mBinding.ivGroupQrcodeHead);
    }

    private void initQrcode() {
        QrcodeBean qrcodeBean = new QrcodeBean();
        qrcodeBean.setType(1);
        qrcodeBean.setInviteUserId(UserDataUtil.getPersonaInfoBean().getId());
        qrcodeBean.setGroupId(groupInfo.getId());
        // Payload path: QrcodeBean → Gson JSON → Base64Utils.encoder → 400x400 QR bitmap with no
        // logo (null).
        bitmapQrcode = CodeUtils.createImage(Base64Utils.encoder(new Gson().toJson(qrcodeBean)), 400, 400, null);
        mBinding.ivGroupQrcodeImage.setImageBitmap(bitmapQrcode);
        if (groupInfo != null) {
            // For example, a group named Sales with 12 users shows "Sales(12)".
            mBinding.tvGroupQrcodeName.setText(groupInfo.getGroupName() + "(" + groupInfo.getUserCount() + ")");
        }
    }

    /**
     * 点击保存权限判断
     */
    private void checkPermission() {
        // The explanatory dialog is shown when either storage permission is missing, but the
        // XXPermissions request below runs in every case.
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) || PermissionsUtil.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialogUtil.newInstance()
                    .showPermissionDialog(this, getString(R.string.permission_storage), "用于保存群二维码使用");
        }
        //检查权限
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant (all == false) does nothing, so no snapshot is saved.
                        if (all) {
                            Bitmap bitmap = BitmapUtils.getBitmapByView(mBinding.llGroupQr);
                            // JPEG at quality 80; the success toast appears only when saveAlbum
                            // returns a non-null result.
                            if (ImageSaveUtil.saveAlbum(GroupChatQrcodeActivity.this, bitmap,
                                    Bitmap.CompressFormat.JPEG, 80, true) != null) {
                                ToastUtils.show("保存成功！");
                            }
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was permanently denied, so the user is
                        // guided to settings; otherwise the explanation dialog is closed and a
                        // failure toast is shown.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(GroupChatQrcodeActivity.this,
                                    PermissionsGuideUtils.commonTitle,
                                    PermissionsGuideUtils.PermissionType.storage,
                                    permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(GroupChatQrcodeActivity.this);
                            ToastUtils.show("获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * Main-thread delivery lets the handler snapshot views and post to the main Handler directly;
     * events arrive as Object and are filtered by instanceof.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(Object event) {

        if (event instanceof GroupQRCodeShareEvent) {
            GroupQRCodeShareEvent shareEvent = (GroupQRCodeShareEvent) event;
            ArrayList<SwitchMessageBean> hasChooseMemberList = shareEvent.getHasChooseMemberList();
            // An empty or missing selection returns before any file is written.
            if (hasChooseMemberList == null || hasChooseMemberList.size() == 0)
                return;
            Bitmap bitmap = BitmapUtils.getBitmapByView(mBinding.llGroupQr);
            // The name follows Group_yyyyMMddHHmmss.jpg, so it has one-second resolution.
            shareQRFile = BitmapUtils.saveBitmap("Group_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg", bitmap, this);
            // If the bitmap cannot be saved, the share ends silently with no progress shown.
            if (shareQRFile == null) return;
            forwardMessageBeans = new ArrayList<>();
            for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
                // Each chosen member's id becomes the private-conversation target id used in
                // sendImageMessage.
                ForwardMessageBean forwardMessageBean = new ForwardMessageBean(switchMessageBean.getId());
                forwardMessageBeans.add(forwardMessageBean);
            }
            sendShareMessage();

        }
    }

    private void sendShareMessage() {
        // each share starts sending from the first recipient again
        curPosition = 0;
        lastPosition = 0;
        NetworkProgressUtil.showProgress(this);
        // post rather than postDelayed, so the first send happens on the next loop pass and later
        // sends are spaced by the runnable itself.
        handler.post(forwardRunnable);
    }

    /**
     * curPosition is the index of the next recipient to send to; lastPosition is the number of
     * send callbacks (success or error) received so far.
     */
    private int curPosition;
    private int lastPosition;
    private Runnable forwardRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "curPosition----- " + curPosition);
            // With 3 recipients, sends run at about 0, 300 and 600 ms; the run at 900 ms sees
            // curPosition 3 ≥ 3, stops rescheduling and dismisses the progress.
            if (curPosition >= forwardMessageBeans.size()) {
                handler.removeCallbacks(this);
                NetworkProgressUtil.dismissProgress();
                return;
            }
            ForwardMessageBean forwardMessageBean = forwardMessageBeans.get(curPosition);
            sendImageMessage(forwardMessageBean);
            curPosition++;
            // Reschedules itself, so sends to recipients are spaced 300 ms apart instead of being
            // issued all at once.
            handler.postDelayed(this, 300);
        }
    };

    /**
     * 发送图片消息
     */
    public void sendImageMessage(ForwardMessageBean toUser) {
        Message imageMessage = Message.obtain(toUser.getTargetId(), Conversation.ConversationType.PRIVATE, ImageMessage.obtain(Uri.parse("file://" + shareQRFile.getPath()), true));
        // 发送消息
        IMCenter.getInstance().sendMediaMessage(imageMessage, null, null, new IRongCallback.ISendMediaMessageCallback() {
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
                // Successes and errors both advance lastPosition, so the progress closes on the
                // callback numbered size-1 (the third of three), whether or not that send failed.
                if (lastPosition == forwardMessageBeans.size() - 1) {
                    NetworkProgressUtil.dismissProgress();
                }
                lastPosition++;
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (lastPosition == forwardMessageBeans.size() - 1) {
                    NetworkProgressUtil.dismissProgress();
                }
                lastPosition++;
            }
        });
    }
}
