/*
 * Drives the personal "me" screen. It fills the header from the cached user profile and server UI
 * configuration, and it shows the cache size, password, face-entry and WeChat message-push rows.
 * Row taps are routed to other screens. Network work goes through PersonalPagePresenter, which
 * answers through the PersonalPageContract.View callbacks implemented below, and every request map
 * first passes through TokenManager.addTokens. initData draws the one-time parts, while onResume
 * re-reads the password label, the current company's face setting and the entry record. Turning
 * pushes on without a bound WeChat runs a chain: fetch a state token, send an authorization
 * request to WeChat, receive the code as an EventBean, bind, then switch pushes on.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.MessageSwitchStateBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WechatBindBean;
import com.evlaro.android.bean.WechatMessageSwitchBean;
import com.evlaro.android.bean.login.WechatStateBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.ActivityPersonalPageBinding;
import com.evlaro.android.mvp.contract.PersonalPageContract;
import com.evlaro.android.mvp.presenter.PersonalPagePresenter;
import com.evlaro.android.ui.activity.face.FaceAuthActivity;
import com.evlaro.android.utils.CacheDataManager;
import com.evlaro.android.utils.CommonDialogUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.TestCompanyAccountCheck;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.utils.WeChatUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

public class PersonalPageActivity extends BaseBindingActivity<ActivityPersonalPageBinding> implements PersonalPageContract.View {
    private PersonalPagePresenter personalPagePresenter;

    /**
     * Server state token set by getWechatStateSuccess and read back by bindWechat, so it must be
     * stored before the authorization code arrives.
     */
    private String wechatState;
    private String wechatCode;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Flags from the latest switch-state or switch-change response: whether the company allows
     * WeChat pushes, the user's own push switch, whether the official account is followed, and
     * whether WeChat is bound; click handlers and refreshUi read them back.
     */
    private boolean wxCompanyPushSwitch;
    private boolean wxMsgSwitch;
    private boolean wxWatchState;
    private boolean wxBindState;
    /**
     * Set in uiConfig and read by setUserInfo to optionally replace the position label.
     */
    private UIConfigBean uiConfigBean5;
    /**
     * For the next three fields, 1 means already entered or limit reached; any other value,
     * including the 0 set when the server omits it, lets a tap go on to the camera permission
     * request.
     */
    private int faceEntryStatus;
    private int faceEnrollDailyLimit;
    private int faceEnrollTotalLimit;
    private static final String TAG = "PersonalPageActivity";

    @Override
    public String returnTitle() {
        return "我的";
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public ActivityPersonalPageBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_personal_page);
    }

    @Override
    public void initPresenter() {
        personalPagePresenter = new PersonalPagePresenter(this);
    }

    @Override
    public void initView() {
        mBinding.llClearCache.setOnClickListener(v -> showClearCacheDialog());
        mBinding.llSystemSetting.setOnClickListener(v -> SystemSettingActivity.startActivity(PersonalPageActivity.this));
        mBinding.llAlterPassword.setOnClickListener(v -> {
            // The label written by checkIfSettingPassword decides the target screen, so the texts
            // here and there must match; any other label text makes the tap do nothing.
            if (mBinding.tvPassword.getText().toString().equals("修改密码")) {
                AlterPasswordActivity.startActivity(PersonalPageActivity.this);
            }
            if (mBinding.tvPassword.getText().toString().equals("设置密码")) {
                SettingPasswordActivity.startActivity(PersonalPageActivity.this);
            }
        });
        mBinding.llAbout.setOnClickListener(v -> AboutUsActivity.startActivity(PersonalPageActivity.this));
        mBinding.llFaceInfo.setOnClickListener(v -> {
            // Status 1 is also handled by disabling the row in refreshFaceEntryView; the limits
            // are checked daily before total, so when both are 1 only the daily message shows.
            if(faceEntryStatus == 1){
                return;
            }
            if(faceEnrollDailyLimit == 1){
                ToastUtils.show("今日人脸录入次数已达上限，请次日再试或联系管理员重置");
                return;
            }
            if(faceEnrollTotalLimit == 1){
                ToastUtils.show("人脸录入总次数已达上限，暂无法录入\n请联系管理员重置");
                return;
            }
            requestFaceCameraPermission();
        });
        mBinding.llSelfMessage.setOnClickListener(v -> {
            // The company id here comes from getCompanyId, while the request builders below read
            // getCompany().getId(); an empty id stops navigation with a toast.
            PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
            String userId = personaInfoBean.getId();
            String companyId = personaInfoBean.getCompanyId();

            if (!TextUtils.isEmpty(companyId)) {
                Intent intent = new Intent(PersonalPageActivity.this, PersonalSettingActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            } else {
                ToastUtils.show("未能获取到公司数据");
            }
        });
        mBinding.rlCard.setOnClickListener(v -> startActivity(new Intent(this, MyCardActivity.class)));
        mBinding.rlCircle.setOnClickListener(v -> WorkCircleActivity.startActivity(this));
        mBinding.switchButtonMessageControl.setOnClickListener(v -> {
            // The selected state set in refreshUi is the switch's current value: selected sends
            // status 0 to turn pushes off; unselected sends 1 only when WeChat is already bound,
            // otherwise the bind dialog starts the binding chain.
            if (mBinding.switchButtonMessageControl.isSelected()) {
                changeMessageSwitchStatus(0);
            } else {
                if (wxBindState) {
                    changeMessageSwitchStatus(1);
                } else {
                    //调用微信登录
                    showBindWechatDialog();
                }
            }
        });
    }

    @Override
    public void initData() {
        // uiConfig must run before setUserInfo because setUserInfo reads uiConfigBean5; in the
        // other order the position label override would be skipped.
        uiConfig();
        checkTestCompany();
        setUserInfo();
        getCacheData();

        // The answer arrives in getMessageSwitchStateSuccess, which stores the four WeChat flags
        // and redraws the switch row.
        getMessageSwitchState();
    }

    public void uiConfig() {
        UIConfigBean uiConfigBean10 = UIConfigUtils.getUIConfigBean(this, "10012");

        uiConfigBean5 = UIConfigUtils.getUIConfigBean(this, "10021");
        // Only a config that is visible (isHidden 0) and marked required (isValueRequired 1)
        // replaces the work-circle label with its display name; otherwise the layout text stays.
        if (uiConfigBean10 != null) {
            int isHidden = uiConfigBean10.getIsHidden();
            int isValueRequired = uiConfigBean10.getIsValueRequired();
            if (isHidden == 0 && isValueRequired == 1) {
                String displayName = uiConfigBean10.getDisplayName();
                mBinding.tvCircle.setText(displayName);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the label reflects a password set on another screen.
        checkIfSettingPassword();
        //每次重新打开都通过接口判断当前公司是否启用人脸录入
        updateFaceEntryVisibility();
        //每次打开都重新获取我的入职信息
        getMyEntryMessage();
    }

    private void checkIfSettingPassword() {
        LoginSuccessBean loginData = UserDataUtil.getPXLoginData();
        // Missing login data is treated as having a password, so the row shows the change label.
        if (loginData != null) {
            if (!loginData.isHasSetPwd()) {
                mBinding.tvPassword.setText("设置密码");
            } else {
                mBinding.tvPassword.setText("修改密码");
            }
        } else {
            mBinding.tvPassword.setText("修改密码");
        }
    }

    /**
     * 校验用户是否是测试公司
     * 如果是则不显示工作圈
     */
    private void checkTestCompany() {
        // Hiding the whole work-circle row also removes its tap target.
        if (TestCompanyAccountCheck.isTestCompanyAccountCheck()) {
            mBinding.llWorkCircle.setVisibility(View.GONE);
        }
    }

    /**
     * 获取我的入职信息
     */
    private void getMyEntryMessage() {
        // Both the profile and its company are required; if either is missing nothing is requested
        // and the three face fields keep their previous values.
        String userId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        } else {
            return;
        }
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        } else {
            Log.e(TAG, "getMyEntryMessage: getPersonaInfoBean().getCompany() is null");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("companyId", companyId);
        HashMap<String, String> newMap = TokenManager.addTokens(map);
        personalPagePresenter.getMyEntryMessage(newMap);
    }

    private void showBindWechatDialog() {
        CommonDialogUtil.newInstance().showCommonDialog(this,
                "温馨提示",
                "请先绑定微信，是否继续？",
                new CommonDialogUtil.OnButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightButtonClick(Dialog dialog) {
                        // Dismissing first, then fetching the state token, which continues in
                        // getWechatStateSuccess.
                        dialog.dismiss();
                        getWechatState();
                    }
                });
    }

    private void getWechatState() {
        String userId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        } else {
            return;
        }
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        } else {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("companyId", companyId);
        HashMap<String, String> newmap = TokenManager.addTokens(map);
        personalPagePresenter.getWechatState(newmap);
    }

    private void getMessageSwitchState() {
        String userId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        } else {
            return;
        }
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        } else {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("companyId", companyId);
        HashMap<String, String> newmap = TokenManager.addTokens(map);
        personalPagePresenter.getMessageSwitchState(newmap);
    }

    private void getCacheData() {
        try {
            // Any exception while measuring leaves the previous label text in place.
            String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
            LogUtils.e("PersonalPageActivity", "getCacheData: " + totalCacheSize);
            mBinding.tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除缓存的弹窗
     */
    private void showClearCacheDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        dialog.setContentView(R.layout.dialog_cancel_sure);
        // 设置点击外部是否关闭dialog
        dialog.setCanceledOnTouchOutside(true);
        // 获取dialog的window对象
        Window dialogWindow = dialog.getWindow();
        // Gravity is written to the window attributes before show so the sheet opens at the
        // bottom.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialog.show();

        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView sure = dialog.findViewById(R.id.tv_sure);
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setText("确定要清除缓存吗?");
        cancel.setOnClickListener(v -> dialog.dismiss());
        sure.setOnClickListener(v -> {
            CacheDataManager.clearAllCache(PersonalPageActivity.this);
            dialog.dismiss();
            // Re-measuring after clearing updates the label to the size that remains.
            getCacheData();
        });
    }

    private void setUserInfo() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        // The position name is shown first and is then replaced by the configured display name
        // when that config is visible and required; with no position the label stays as laid out.
        PersonaInfoBean.PositionDTO position = personaInfoBean != null ? personaInfoBean.getPosition() : null;
        if (personaInfoBean != null) {
            String headImg = personaInfoBean.getPhoto();
            if (headImg != null) {
                Glide.with(PersonalPageActivity.this)
                        .load(headImg)
                        .into(mBinding.ivHead);
            }
            mBinding.tvUserName.setText(personaInfoBean.getName());
            if (position != null) {
                mBinding.tvPositionName.setText(position.getName());
                if (uiConfigBean5 != null) {
                    int isHidden = uiConfigBean5.getIsHidden();
                    int isValueRequired = uiConfigBean5.getIsValueRequired();
                    if (isHidden == 0 && isValueRequired == 1) {
                        String displayName = uiConfigBean5.getDisplayName();
                        mBinding.tvPositionName.setText(displayName);
                    }
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        super.onEvent(eventBean);
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        // Only the success event from PersonalSettingActivity changes the avatar; its message must
        // split on underscores into exactly two parts, the second being the new image URL, and any
        // other part count leaves the avatar as it is.
        if (eventBean.getActivity() instanceof PersonalSettingActivity && actionStatus.getStatus() == EventBean.ActionStatus.PERSONAL_MESSAGE_SUCCESS.getStatus()) {
            //更新头像
            String messageResult = eventBean.getContentMessage();
            if (!TextUtils.isEmpty(messageResult)) {
                String[] args = messageResult.split("_");
                if (args.length == 2) {
                    String imgUrl = args[1];
                    Glide.with(this)
                            .load(imgUrl)
                            .into(mBinding.ivHead);
                    //存储新的头像
                    PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
                    personaInfoBean.setPhoto(imgUrl);
                    UserDataUtil.setPersonaInfoBean(personaInfoBean);
                    //刷新融云用户信息缓存
                    UserInfo userInfo = new UserInfo(personaInfoBean.getId(),
                            personaInfoBean.getName(),
                            Uri.parse(imgUrl));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        }
        // This branch does not check the sender activity; it receives the WeChat authorization
        // code requested in startWechat and forwards it to bindWechat.
        if (actionStatus == EventBean.ActionStatus.NOTIFY_WECHAT_CODE_RECEIVER_WECHAT_BIND) {
            String code = eventBean.getContentMessage();
            wechatCode = code;
            bindWechat(code);
            LogUtils.e("PersonalPageActivity", "收到微信登录code");
        }
    }

    private void bindWechat(String code) {
        String userId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
            // A profile without a company stops the request; otherwise the code goes out with the
            // saved state token and platform ANDROID.
            if (UserDataUtil.getPersonaInfoBean().getCompany() == null) {
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("platform", "ANDROID");
        map.put("code", code);
        map.put("state",wechatState);
        HashMap<String, String> newmap = TokenManager.addTokens(map);
        personalPagePresenter.bindWechat(newmap);
    }

    @Override
    public void failure() {

    }

    @Override
    public void getMyEntryMessageSuccess(MyEntryMessageBean myEntryMessageBean) {
        // Each missing value, or a null bean, resets its field to 0, meaning not entered and not
        // limited; refreshFaceEntryView runs before the null check so the face row is redrawn even
        // when nothing else is shown.
        if(myEntryMessageBean != null && myEntryMessageBean.getFaceEntryStatus() != null){
            faceEntryStatus = myEntryMessageBean.getFaceEntryStatus();
        } else {
            faceEntryStatus = 0;
        }
        if(myEntryMessageBean != null && myEntryMessageBean.getFaceEnrollDailyLimit() != null){
            faceEnrollDailyLimit = myEntryMessageBean.getFaceEnrollDailyLimit();
        } else {
            faceEnrollDailyLimit = 0;
        }
        if(myEntryMessageBean != null && myEntryMessageBean.getFaceEnrollTotalLimit() != null){
            faceEnrollTotalLimit = myEntryMessageBean.getFaceEnrollTotalLimit();
        } else {
            faceEnrollTotalLimit = 0;
        }
        refreshFaceEntryView();
        if (myEntryMessageBean == null) return;
        // A visible, required config replaces the default "day N at company" notice with its own
        // text.
        UIConfigBean uiConfigBean8 = UIConfigUtils.getUIConfigBean(this, "10014");
        if (uiConfigBean8 != null) {
            int isHidden = uiConfigBean8.getIsHidden();
            int isValueRequired = uiConfigBean8.getIsValueRequired();
            String displayName = uiConfigBean8.getDisplayName();
            // The display name must split on '#' into exactly three parts: the first is plain
            // text, the second is coloured and followed by 天, and the third is dropped. Example:
            // "A#12#B" gives "A12天", with start 1 and end 3, colouring "12".
            if (isHidden == 0 && isValueRequired == 1
                    && !TextUtils.isEmpty(displayName) && displayName.split("#").length == 3) {
                String[] strs = displayName.split("#");
                String str0 = strs[0];
                String str1 = strs[1] + "天";
                String str = str0 + str1;

                int startIndex = str0.length();
                int endIndex = str.length() - 1;
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3899F7")),
                        startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.tvNoticeCountDay.setText(spannableString);
                mBinding.llNoticeCountLayout.setVisibility(View.VISIBLE);
                return;
            } else if (isHidden == 1) {
                mBinding.llNoticeCountLayout.setVisibility(View.INVISIBLE);
                return;
            }
        }
        mBinding.llNoticeCountLayout.setVisibility(View.VISIBLE);
        String companyName = myEntryMessageBean.getCompanyName();
        Integer inductionDay = myEntryMessageBean.getInductionDay();
        //设置我的入职信息
        String str0 = "今天是你在" + companyName + "的";
        String str1 = "第 " + inductionDay + " 天";
        String str = str0 + str1;
        // The start skips the two characters "第 " and the end drops " 天". Example: company "ABC"
        // makes str0 nine characters, and day 30 gives str1 "第 30 天", a total of 15, so the span
        // runs from 11 to 13 and colours "30".
        int startIndex = str0.length() + 2;
        int endIndex = str.length() - 2;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3899F7")),
                startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvNoticeCountDay.setText(spannableString);
    }

    private void refreshFaceEntryView() {
        if (mBinding == null) return;
        // Once registered, the row is both disabled and not clickable, and the label switches to
        // the entered text.
        boolean registered = (faceEntryStatus == 1);
        mBinding.tvFaceEntryStatus.setText(registered ? "已录入" : "未录入");
        mBinding.llFaceInfo.setEnabled(!registered);
        mBinding.llFaceInfo.setClickable(!registered);
    }


    /**
     * Runs on every resume; the answer comes back in findMyCompanySuccess.
     */
    private void updateFaceEntryVisibility() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userInfoId", UserDataUtil.getUserId());
        personalPagePresenter.findMyCompany(TokenManager.addTokens(map));
    }

    @Override
    public void findMyCompanySuccess(List<MyCompanyListBean> datas) {
        // A null or empty list returns early and leaves the row's visibility unchanged.
        if (mBinding == null || datas == null || datas.isEmpty()) return;
        String currentCompanyId = (UserDataUtil.getPersonaInfoBean() != null
                && UserDataUtil.getPersonaInfoBean().getCompany() != null)
                ? UserDataUtil.getPersonaInfoBean().getCompany().getId() : null;
        boolean enabled = false;
        // The row shows only when the entry whose company id equals the current one has
        // hasFaceAuth "Y"; no match, including a null current company id, hides it. Example:
        // current company "c2" with entries c1 "Y" and c2 "N" hides the row.
        for (MyCompanyListBean bean : datas) {
            if (bean.getMyCompany() != null
                    && bean.getMyCompany().getId() != null
                    && bean.getMyCompany().getId().equals(currentCompanyId)) {
                enabled = "Y".equals(bean.getHasFaceAuth());
                break;
            }
        }
        mBinding.llFaceInfo.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void requestFaceCameraPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when the camera permission was granted; only then does
                        // face capture start.
                        if (all) {
                            FaceAuthActivity.start(PersonalPageActivity.this, 0, "me");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the settings guide dialog; an ordinary denial
                        // does nothing, so the next tap asks again.
                        if (never) {
                            PermissionsGuideUtils.showUserTriggeredPermissionDialog(
                                    PersonalPageActivity.this,
                                    PermissionsGuideUtils.commonTitle,
                                    PermissionsGuideUtils.PermissionType.camera,
                                    permissions
                            );
                        }
                    }
                });
    }

    @Override
    public void getWechatStateSuccess(WechatStateBean result) {
        // The token is stored before the install check, so it is kept even when WeChat is not
        // installed.
        wechatState = result.getState();
        if (!WeChatUtils.checkApkExist(this, "com.tencent.mm")) {
            ToastUtils.show("本机没有安装微信，无法打开微信小程序");
            return;
        }
        startWechat(wechatState);
    }

    @Override
    public void getMessageSwitchStateSuccess(MessageSwitchStateBean result) {
        wxCompanyPushSwitch = result.isWxCompanyPushSwitch();
        wxMsgSwitch = result.isWxMsgSwitch();
        wxWatchState = result.isWxWatchState();
        wxBindState = result.isWxBindState();
        refreshUi();
    }

    private void refreshUi() {
        // A company-level push switch that is off hides the whole row, whatever the user's own
        // switch says.
        if (!wxCompanyPushSwitch) {
            mBinding.llMessageVisibleRoot.setVisibility(View.GONE);
        } else {
            mBinding.llMessageVisibleRoot.setVisibility(View.VISIBLE);
        }

        // The user's switch is shown as the selected state, which the click listener reads back,
        // with darker detail text when on and lighter when off.
        if (wxMsgSwitch) {
            mBinding.switchButtonMessageControl.setSelected(true);
            mBinding.tvDetail.setTextColor(Color.parseColor("#6E6E6E"));
        } else {
            mBinding.switchButtonMessageControl.setSelected(false);
            mBinding.tvDetail.setTextColor(Color.parseColor("#BCBCBC"));
        }
    }

    private void changeMessageSwitchStatus(int status) {
        // Status 1 turns pushes on and 0 off; without a cached profile nothing is sent; the
        // outcome arrives in setWechatMessageSwitchStateSuccess.
        if (UserDataUtil.getPersonaInfoBean() != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            map.put("status", status + "");
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            HashMap<String, String> map1 = TokenManager.addTokens(map);
            personalPagePresenter.setWechatMessageSwitchState(map1);
        }
    }

    @Override
    public void setWechatMessageSwitchStateSuccess(WechatMessageSwitchBean result) {
        // The server's flags overwrite the local ones, so the switch shows the actual outcome
        // rather than the requested value.
        wxBindState = result.isUserWxBindStatus();
        wxWatchState = result.isUserWxOpenWatchStatus();
        wxMsgSwitch = result.isUserSwitchStatus();
        refreshUi();
        // On but not following the official account prompts and opens WeChat; following shows a
        // plain success toast; off while not following shows no toast.
        if(wxMsgSwitch && !wxWatchState){
            ToastUtils.show("操作成功，需关注公众号");
            openWeChatPublicAccount();
        }
        if(wxWatchState){
            ToastUtils.show("操作成功");
        }
    }

    @Override
    public void bindWechatSuccess(WechatBindBean wechatBindBean) {
        // Binding succeeded, so the pending turn-on request is sent now, closing the chain that
        // began with a tap on the switch.
        changeMessageSwitchStatus(1);
        Log.e("PersonalPageActivity", "bindWechatSuccess: 微信绑定成功");
    }

    private void startWechat(String wechatState) {
        // The snsapi_userinfo scope asks for user-level authorization; WeChat hands the state back
        // with the code, and here it carries the "bind_" prefix before the server token.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //授权用户层面的权限
        req.state = "bind_"+wechatState; //保持当前状态
        MyApplication.api.sendReq(req);
    }

    /**
     * Called after pushes are turned on while the official account is not followed; it opens a
     * WeChat page through WeChatUtils using the app id from Constant and the page path given here.
     */
    public void openWeChatPublicAccount() {
        WeChatUtils.gotoWxMiniProgram(this, Constant.WECHAT_APP_ID, "YOUR_MINI_PROGRAM_ID", "subpackage/myindex/ertongguoxue/ertongguoxue?sourceFlag=kaopu", 0);
    }
}
