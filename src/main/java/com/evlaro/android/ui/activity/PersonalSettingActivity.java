/*
 * Shows the signed-in user's profile and lets them replace their avatar. initData runs two
 * asynchronous presenter requests: one for object-storage upload credentials and one for the
 * profile. Their callbacks store the token and fill the views, and they may return in either
 * order. Tapping the head row asks for camera and storage permissions and then opens
 * PictureSelector with request code 804. The chosen image is uploaded to OSS under a random name,
 * and the resulting URL is sent to the server through updateUserInfo. updateUserInfoSuccess then
 * refreshes the RongIM portrait cache and broadcasts an EventBus event. An upload only works after
 * getAliTokenSuccess has stored the token.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PersonInfoBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.ActivityPersonalSettingBinding;
import com.evlaro.android.mvp.contract.PersonalSettingContract;
import com.evlaro.android.mvp.presenter.PersonalSettingPresenter;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.FileUtils;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 个人设置（用户信息）
 */
public class PersonalSettingActivity extends BaseBindingActivity<ActivityPersonalSettingBinding> implements PersonalSettingContract.View {

    private String nickname;

    private PersonalSettingPresenter personalSettingPresenter;

    public boolean isChangeData;
    private static final String TAG = "PersonalSettingActivity";
    private String userPhoto;

    private String userName;
    /**
     * Read from the launching intent in handleIntent and sent with both the profile request and
     * the avatar update; the same holds for companyId.
     */
    private String userId;      //用户id
    private String companyId;
    private PersonInfoBean personInfoBean; //个人信息数据
    /**
     * Current avatar URL: it comes first from the profile, is replaced by the OSS URL after a
     * successful upload, and is then read by updateUserInfo and updateUserInfoSuccess.
     */
    private String headImageUrl; //头像url
    /**
     * Stays null until getAliTokenSuccess runs; uploadOSSFile checks it and refuses to upload
     * without it.
     */
    private AliTokenBean ossTokenBean;
    private CustomDialog dialogName;

    @Override
    public ActivityPersonalSettingBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_personal_setting);
    }

    @Override
    public void initPresenter() {
        personalSettingPresenter = new PersonalSettingPresenter(this);
    }

    @Override
    public void initView() {

        // The only entry point to the avatar flow: permission request, then gallery, then upload.
        mBinding.llHead.setOnClickListener(view -> {
            showAlbum();
        });

    }

    @Override
    public void initData() {
        // handleIntent must run before getPersonalInfo because the profile request reads userId
        // and companyId; the two network calls that follow complete asynchronously through the
        // presenter callbacks.
        uiConfig();
        handleIntent();
        getAliToken();
        getPersonalInfo();
    }

    /**
     * Each row's config decides its own visibility: isHidden 1 hides the row and its divider, and
     * any other value shows both; a missing (null) config leaves the layout default. The
     * department label is replaced by the config's display name only when isHidden is 0 and the
     * value is required (1); for example, isHidden 0 with required 0 keeps the layout text.
     */
    public void uiConfig() {
        //生日，性别，地址，所在部门是否显示
        //生日
        UIConfigBean UIConfigBeanBirthday = UIConfigUtils.getUIConfigBean(this, "10004");
        //性别
        UIConfigBean UIConfigBeanGender = UIConfigUtils.getUIConfigBean(this, "10005");
        //地址
        UIConfigBean UIConfigBeanAddress = UIConfigUtils.getUIConfigBean(this, "10006");
        //所在部门
        UIConfigBean uiConfigBeanCompanyTitle = UIConfigUtils.getUIConfigBean(this, "10017");

        if (UIConfigBeanBirthday != null) {
            if (UIConfigBeanBirthday.getIsHidden() == 1) {   //隐藏的时候，需要隐藏线
                mBinding.userBirthdayLl.setVisibility(View.GONE);
                mBinding.lineBirthday.setVisibility(View.GONE);
            } else {
                mBinding.userBirthdayLl.setVisibility(View.VISIBLE);
                mBinding.lineBirthday.setVisibility(View.VISIBLE);
            }
        }
        if (UIConfigBeanGender != null) {
            if (UIConfigBeanGender.getIsHidden() == 1) {   //隐藏的时候，需要隐藏线
                mBinding.genderLl.setVisibility(View.GONE);
                mBinding.lineGender.setVisibility(View.GONE);
            } else {
                mBinding.genderLl.setVisibility(View.VISIBLE);
                mBinding.lineGender.setVisibility(View.VISIBLE);
            }
        }
        if (UIConfigBeanAddress != null) {
            if (UIConfigBeanAddress.getIsHidden() == 1) {   //隐藏的时候，需要隐藏线
                mBinding.llAddress.setVisibility(View.GONE);
                mBinding.lineAddress.setVisibility(View.GONE);
            } else {
                mBinding.llAddress.setVisibility(View.VISIBLE);
                mBinding.lineAddress.setVisibility(View.VISIBLE);
            }
        }
        //标题
        if (uiConfigBeanCompanyTitle != null) {
            int isHidden = uiConfigBeanCompanyTitle.getIsHidden();  //是否显示
            int valueRequired = uiConfigBeanCompanyTitle.getIsValueRequired(); //是否必填
            if (isHidden == 0 && valueRequired == 1) {
                mBinding.tvCompanyTitle.setText(uiConfigBeanCompanyTitle.getDisplayName());
            }
        }
    }


    /**
     * 处理跳转页传递过来的参数
     */
    private void handleIntent() {
        // If an extra is absent, the field is null and the requests carry a null value, which
        // HashMap accepts.
        userId = getIntent().getStringExtra("userId");
        companyId = getIntent().getStringExtra("companyId");
    }

    private void getAliToken() {
        // The credential request carries no parameters of its own, only what
        // TokenManager.addTokens adds.
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> stringMap = TokenManager.addTokens(map);
        personalSettingPresenter.getAliToken(stringMap);
    }

    private void getPersonalInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("companyId", companyId);

        HashMap<String, String> stringMap = TokenManager.addTokens(map);
        personalSettingPresenter.getUserProfile(stringMap);
    }

    @Override
    public void getAliTokenSuccess(AliTokenBean aliTokenBean) {
        Log.e(TAG, "onResponseEvent: bucket " + aliTokenBean.getBucketName());
        // Kept so that uploadOSSFile can later read the bucket name and the URL prefix.
        ossTokenBean = aliTokenBean;
        ALiOSSClientUtil.iniTOSSUtil2(aliTokenBean);
    }

    @Override
    public void getUserProfileSuccess(PersonInfoBean personalBean) {

        //保存用户信息
        personInfoBean = personalBean;
        // The bean is stored even when null, but views are only filled for a non-null profile.
        if (personalBean != null)
            setUserInfo(personalBean);
    }

    /**
     * Most text fields are set only when the value is non-empty, so empty values keep whatever the
     * layout shows; the address instead falls back to "未设置". The name is also cached in SPUtils
     * under "user_name".
     */
    private void setUserInfo(PersonInfoBean personInfoBean) {
        if (!TextUtils.isEmpty(personInfoBean.getPhoto())) {
            Glide.with(MyApplication.getContext()).load(personInfoBean.getPhoto()).into(mBinding.ivHead);
            userPhoto = personInfoBean.getPhoto();
            headImageUrl = personInfoBean.getPhoto();
        }
        if (!TextUtils.isEmpty(personInfoBean.getName())) {
            mBinding.tvUserName.setText(personInfoBean.getName());
            SPUtils.getInstance().putString("user_name", personInfoBean.getName());
        }
        if (!TextUtils.isEmpty(personInfoBean.getEmail())) {
            mBinding.tvEmail.setText(personInfoBean.getEmail());
        }
        if (!TextUtils.isEmpty(personInfoBean.getMobile())) {
            mBinding.tvPhoneNumber.setText(personInfoBean.getMobile());
        }
        if (!TextUtils.isEmpty(personInfoBean.getSalaryCardNum())) {
            mBinding.tvBankNo.setText(personInfoBean.getSalaryCardNum());
        }
        if (!TextUtils.isEmpty(personInfoBean.getSalaryCardBank())) {
            mBinding.tvBankName.setText(personInfoBean.getSalaryCardBank());
        }
        // Only null is skipped here, so an empty birthday string clears the field.
        if (personInfoBean.getBirthdays() != null) {
            String birthdays = personInfoBean.getBirthdays();
            mBinding.tvUserBirthday.setText(birthdays);
        }

        // A gender of 0 leaves the field untouched; 1 shows 男, and any other nonzero value, for
        // example 2, shows 女.
        if (personInfoBean.getGender() != 0) {
            if (personInfoBean.getGender() == 1) {
                mBinding.tvGender.setText("男");
            } else {
                mBinding.tvGender.setText("女");
            }
        }
        if (TextUtils.isEmpty(personInfoBean.getUserLocation())) {
            mBinding.tvAddress.setText("未设置");
        } else {
            mBinding.tvAddress.setText(personInfoBean.getUserLocation());
        }
        //我的部门
        if (!TextUtils.isEmpty(personInfoBean.getCompanyName())) {
            // When config 10022 is visible and required, the line below overwrites the company
            // name with the config's display name.
            mBinding.tvCompanyName.setText(personInfoBean.getCompanyName());
            //我的部门
            UIConfigBean uiConfigBean = UIConfigUtils.getUIConfigBean(this, "10022");
            //标题
            if (uiConfigBean != null) {
                int isHidden = uiConfigBean.getIsHidden();  //是否显示
                int valueRequired = uiConfigBean.getIsValueRequired(); //是否必填
                if (isHidden == 0 && valueRequired == 1) {
                    mBinding.tvCompanyName.setText(uiConfigBean.getDisplayName());
                }
            }

        }

        //在获取个人信息成功时，更新融云用户信息
        UserInfo userInfo = new UserInfo(personInfoBean.getUserId(),
                TextUtils.isEmpty(personInfoBean.getName()) ?
                        personInfoBean.getNickName() :
                        personInfoBean.getName(),
                Uri.parse(TextUtils.isEmpty(personInfoBean.getPhoto()) ?
                        "https://static.example/default/nil9.png" :
                        personInfoBean.getPhoto()));
        // The chat user cache uses the real name, or the nickname when the name is empty, and a
        // fixed default portrait URL when there is no photo.
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * 照片上传
     *
     */
    public void showAlbum() {
        // The explanatory dialog appears if any one of the three permissions is missing, and the
        // request below runs either way.
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)
                || PermissionsUtil.lacksPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionsUtil.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, getString(R.string.permission_camera_and_storage), "用于设置头像时，拍摄或选择设备本地相册照片时使用");
        }
        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The gallery opens only when every requested permission is granted; a
                        // partial grant does nothing.
                        if (all) {
                            openAlbum();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user has permanently denied a permission, so a guide
                        // dialog pointing to system settings is shown; otherwise only the
                        // explanatory dialog is closed.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(PersonalSettingActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera_and_storage, permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(PersonalSettingActivity.this);
                        }
                    }
                });
    }

    /**
     * Asks whether to open the system permission page for the given permissions, and opens it on
     * confirm.
     */
    private void showPermissionDialog(List<String> permissions) {
        new AlertDialog.Builder(this)
                .setMessage("被永久拒绝授权，现在去手动授予相机及存储权限?")
                .setPositiveButton("确定", (di, i) -> {
                    XXPermissions.startPermissionActivity(this, permissions);
                    di.dismiss();
                })
                .setNeutralButton("取消", (di, i) -> {
                    di.dismiss();
                })
                .create()
                .show();
    }

    /**
     * 选择单张图片
     */
    //打开相册
    public void openAlbum() {
        // Single image only, with camera capture, compression and crop under a circular overlay;
        // the result comes back to onActivityResult with request code 804.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .isEnableCrop(true)
                .circleDimmedLayer(true)
                .isGif(true)
                .isPreviewEggs(true)
                .forResult(804);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the gallery request code 804 is handled; any other code is ignored.
        switch (requestCode) {
            case 804: // PictureSelector相册
                uploadChooseLocalPhoto(data);     //调用工具类更换头像
                break;
        }

    }

    public void uploadChooseLocalPhoto(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // An empty selection returns before any progress indicator is shown.
        if (selectList.size() <= 0) return;
        NetworkProgressUtil.showProgress(this);
        LocalMedia media = selectList.get(0);
        //获取图片路径：依次尝试压缩路径、原路径、Android Q 路径
        String imagePath = media.getCompressPath();
        if (!AppUtils.isPathExists(imagePath)) {
            imagePath = media.getPath();
            if (!AppUtils.isPathExists(imagePath)) {
                imagePath = media.getAndroidQToPath();
            }
        }

        uploadOSSFile(imagePath);

    }

    /**
     * 文件上传方法
     */
    private void uploadOSSFile(String path) {
        // The token may still be in flight or its request may have failed; either way the upload
        // stops and the progress shown by the caller is dismissed.
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            NetworkProgressUtil.dismissProgress();
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        NetworkProgressUtil.showProgress(this);
        String[] strings = path.split("/");
        String x = strings[strings.length - 1];
        UUID uid = UUID.randomUUID(); //获取UUID
        // The object name is a random UUID plus the extension from FileUtils.getExtensionName, so
        // uploading the same file twice gives two distinct names.
        String fileUid = uid + "" + "." + FileUtils.getExtensionName(path);

        // The full object key is Constant.OSS_PATH followed by that name; the same key is used
        // later to build the public URL.
        String uuid = Constant.OSS_PATH + fileUid;
        LogUtils.e(TAG, "uploadFile 文件在阿里云的路径: " + uuid);

        ALiOSSClientUtil.asyncPutObjectFromLocation(ossTokenBean.getBucketName(), uuid, path, new ALiOSSClientUtil.IOSSCallBack() {
            @Override
            public void success(PutObjectRequest request, PutObjectResult result) {
                // The success work is posted to the UI thread because it updates views and
                // dialogs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NetworkProgressUtil.dismissProgress();
                        Log.e(TAG, "success: 上传成功" + result.getServerCallbackReturnBody());

                        // Public URL = token prefix + "/" + object key. It is shown at once and
                        // then saved to the profile through updateUserInfo.
                        headImageUrl = ossTokenBean.getPrefix() + "/" + uuid;
                        Glide.with(PersonalSettingActivity.this).load(headImageUrl).into(mBinding.ivHead);
                        updateUserInfo();
                    }
                });
            }

            @Override
            public void error(PutObjectRequest request, ClientException
                    clientExcepion, ServiceException serviceException) {
                // On failure the error is only logged and the progress is dismissed; headImageUrl
                // and the avatar view stay as they were.
                LogUtils.e(TAG, "uploadFile 上传失败info: " + (clientExcepion != null ? clientExcepion.getMessage() : null) + "=====" + (serviceException != null ? serviceException.getMessage() : null));
                NetworkProgressUtil.dismissProgress();
            }

            @Override
            public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) {
                //显示进度条
                Log.e(TAG, "updateProgress: =====currentSize:" + currentSize + "totalSize:" + totalSize);
            }
        });
    }

    /**
     * 头像更改
     */
    private void updateUserInfo() {
        // The update carries userId and companyId, plus photo only when headImageUrl is non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("companyId", companyId);

        if (!TextUtils.isEmpty(headImageUrl)) {
            map.put("photo", headImageUrl);
        }
        HashMap<String, String> stringMap = TokenManager.addTokens(map);
        personalSettingPresenter.updateUserInfo(stringMap);
    }

    @Override
    public void updateUserInfoSuccess() {
        //刷新缓存中的userinfo
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(UserDataUtil.getPersonaInfoBean().getId());
        if (userInfo != null) {
            userInfo.setPortraitUri(Uri.parse(headImageUrl));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
        //刷新个人信息
        String content = "nickname_" + headImageUrl; //要传递的参数
        EventBean eventBean = new EventBean(PersonalSettingActivity.this, EventBean.ActionStatus.PERSONAL_MESSAGE_SUCCESS, content);
        EventBus.getDefault().post(eventBean);

        ToastUtils.show("修改头像成功");
    }

    /**
     * Presenter failures cause no change on this screen.
     */
    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        // Screen title passed to BaseBindingActivity.
        return "个人信息";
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


}
