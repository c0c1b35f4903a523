/*
 * Hosts a QR-code scanner fragment and also reads QR codes from one gallery image, sending both
 * results through the same handling. When the "type" extra is 1, the raw text goes back to the
 * caller with result code 2000. Otherwise the text passes through Base64Utils.decoder and is
 * parsed as JSON: a "type" field of 1 sends a join-group request and 2 an add-friend request
 * through the presenter, while text that is not JSON or has no such field opens
 * ScanResultActivity. The presenter's success and failure callbacks finish the activity. The flash
 * button toggles the torch, and the album button asks for permissions before opening the picker.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlaro.android.R;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.bean.message.QrcodeBean;
import com.evlaro.android.databinding.ActivityCustomCaptureBinding;
import com.evlaro.android.mvp.contract.CustomCaptureContract;
import com.evlaro.android.mvp.presenter.CustomCapturePresenter;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.Base64Utils;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码扫描界面
 */
public class CustomCaptureActivity extends BaseBindingActivity<ActivityCustomCaptureBinding> implements CustomCaptureContract.View {
    private final static String TAG = "CustomCaptureActivity";
    /**
     * Callback for live camera scans, set on the fragment in initFragment; its logic matches the
     * callback in parsePictureToCode except that it leaves the bitmap alone.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        /**
         * @param result 扫描得到的字符串
         */
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The decoded text is computed and logged on every scan, but only the non-raw branch
            // uses it.
            String decoder = Base64Utils.decoder(result);
            Log.e(TAG, "onAnalyzeSuccess: result =====" + result + "\ndecoder =====" + decoder);
            // The field type is set in initData before initFragment runs, so it already holds the
            // caller's value by the time any scan arrives.
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("QRCode", "" + result);
                setResult(2000, intent);
                finish();
            } else {
                jsonToObject(decoder, result);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.show("未识别出二维码信息");
            finish();
        }
    };
    /**
     * 1 means the caller wants the raw scanned text back; any other value, including the default
     * 0, takes the JSON path.
     */
    private int type;
    /**
     * When true, the album entry is made INVISIBLE, so it keeps its space in the layout.
     */
    private boolean hideAlbum;
    private CustomCapturePresenter customCapturePresenter;

    @Override
    public ActivityCustomCaptureBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_custom_capture);
    }

    @Override
    public void initPresenter() {
        customCapturePresenter = new CustomCapturePresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvPicture.setOnClickListener(v -> {
            checkPhotoPermission();
        });
        mBinding.ivFlash.setOnClickListener(v -> {
            flashlightOnOff();
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        hideAlbum = intent.getBooleanExtra("hideAlbum", false);
        if (hideAlbum) {
            mBinding.tvPicture.setVisibility(View.INVISIBLE);
        }
        // Placed after type and hideAlbum are read, so the scanner starts only once both are
        // known.
        initFragment();
    }

    @Override
    public String returnTitle() {
        return null;
    }

    private void initFragment() {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The fragment uses the custom my_camera layout set through setFragmentArgs and is placed
        // into fl_my_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * Switches only between FLASH_MODE_OFF and FLASH_MODE_TORCH; any other mode (or a null mode)
     * matches neither branch, and the tap does nothing.
     */
    void flashlightOnOff() {
        try {
            Camera camera = CameraManager.get().getCamera();
            Camera.Parameters param = camera.getParameters();
            if (Camera.Parameters.FLASH_MODE_OFF.equals(param.getFlashMode())) {
                turnOn(param);
            } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(param.getFlashMode())) {
                turnOff(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开闪光灯
     */
    private void turnOn(Camera.Parameters param) {
        param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启
        CameraManager.get().getCamera().setParameters(param);
    }

    /**
     * 关闭闪光灯
     */
    private void turnOff(Camera.Parameters param) {
        param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);//关闭
        CameraManager.get().getCamera().setParameters(param);
    }


    /**
     * The explanation dialog appears only if at least one of the three permissions is missing, but
     * the request below is made every time.
     */
    private void checkPhotoPermission() {
        boolean lackedCamePermission = PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA);
        boolean lackedReadStoragePermission = PermissionsUtil.lacksPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean lackedWriteStoragePermission = PermissionsUtil.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (lackedCamePermission || lackedReadStoragePermission || lackedWriteStoragePermission) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, "相机/存储空间权限说明", "用于扫一扫功能中选择本地相册图片时使用");
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The album opens only when all three permissions are granted; a partial
                        // grant does nothing.
                        if (allGranted) {
                            openAlbum();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // After a permanent denial, a guide dialog is shown for the denied
                        // permissions; otherwise the explanation dialog opened earlier is
                        // dismissed.
                        if (doNotAskAgain) {
                            PermissionsGuideUtils.showCommonPermissionDialog(CustomCaptureActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera_and_storage, permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(CustomCaptureActivity.this);
                        }
                    }
                });
    }

    private void openAlbum() {
        // Single image selection; request code 709 must match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .isGif(true)
                .previewEggs(true)
                .forResult(709);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns without any change, and the scanner stays open.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data != null) {
            switch (requestCode) {
                case 709:
                    List<LocalMedia> selectListCard = PictureSelector.obtainMultipleResult(data);
                    // Handles only a result with exactly one item, which is what the
                    // single-selection picker returns.
                    if (selectListCard != null && selectListCard.size() == 1) {
                        // Tries the compressed file first, then the original path, then
                        // getAndroidQToPath; the last one is used without its own existence check.
                        String compressPath = selectListCard.get(0).getCompressPath();
                        if (!AppUtils.isPathExists(compressPath)) {
                            compressPath = selectListCard.get(0).getPath();
                            if (!AppUtils.isPathExists(compressPath)) {
                                compressPath = selectListCard.get(0).getAndroidQToPath();
                            }
                        }
                        parsePictureToCode(compressPath);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 从图片解析二维码
     */
    private void parsePictureToCode(String picturePath) {
        // An empty path returns quietly and leaves the activity open.
        if (TextUtils.isEmpty(picturePath)) {
            return;
        }
        CodeUtils.analyzeBitmap(picturePath, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // The bitmap is recycled at once because only the decoded string is needed.
                if (mBitmap != null) {
                    mBitmap.recycle();
                }
                String decoder = Base64Utils.decoder(result);
                Log.e(TAG, "onAnalyzeSuccess: result =====" + result + "decoder =====" + decoder);
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("QRCode", "" + result);
                    setResult(2000, intent);
                    finish();
                } else {
                    jsonToObject(decoder, result);
                }
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtils.show("未识别出二维码信息");
                finish();
            }
        });
    }

    /**
     * json 字符串转对象
     */
    private void jsonToObject(String json, String result) {

        try {
            // This parse only checks for the "type" key; Gson then maps the same string onto
            // QrcodeBean.
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("type")) {
                QrcodeBean qrcodeBean = new Gson().fromJson(json, QrcodeBean.class);
                // This local type is the value inside the QR payload and hides the activity field
                // of the same name within this method.
                int type = qrcodeBean.getType();
                switch (type) {
                    case 1:
                        joinGroup(qrcodeBean);
                        break;
                    case 2:
                        joinFriend(qrcodeBean);
                        break;
                }
            } else {
                ScanResultActivity.startActivity(this, result);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ScanResultActivity.startActivity(this, result);
            finish();
        }

    }

    private void joinGroup(QrcodeBean qrcodeBean) {
        // The current user's id is sent both as the member being added (userArray) and as
        // currentUserId, and the inviter comes from the QR payload.
        HashMap<String, String> map = new HashMap<>();
        map.put("userArray", UserDataUtil.getPersonaInfoBean().getId());
        map.put("id", qrcodeBean.getGroupId());
        map.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("joinByQrcode", "1");
        map.put("inviteUserId", qrcodeBean.getInviteUserId());
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        customCapturePresenter.joinGroups(stringStringHashMap);
    }

    private void joinFriend(QrcodeBean qrcodeBean) {
        // The friend is looked up by the mobile number carried in the QR payload; requestStatus
        // and isAgree are both sent as "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", qrcodeBean.getMobile());
        map.put("requestStatus", "1");
        map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("isAgree", "1");
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
        customCapturePresenter.addFriends(stringStringHashMap, "2");
    }

    /**
     * A failed request also closes the scanner instead of letting it scan again.
     */
    @Override
    public void failure() {
        finish();
    }

    @Override
    public void joinGroupsSuccess(JoinGroupBean joinGroupBean) {
        finish();
    }

    @Override
    public void AddFriendsSuccess(AddFriendsBean addFriends) {
        finish();
    }
}
