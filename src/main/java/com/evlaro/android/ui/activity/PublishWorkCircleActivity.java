/*
 * Lets the user compose and post a work-circle entry: text of up to 1000 characters, an optional
 * location, and either up to nine images or one video (circleType 0) or a shared link (circleType
 * 1). Picked media is uploaded to object storage right away, using the token requested in
 * initData, and only the resulting remote paths are kept in workCircleFilesList. Link entries
 * start from the clipboard, go through a server-side parse, and move between the edit, card and
 * failed dialogs until publishByCardLink or publishByOriginalLink sets linkType. publishWorkCircle
 * then sends the text, paths, link fields and area through the presenter, and
 * changePublishButtonState runs after each change to keep the publish button's enabled state
 * current.
 */
package com.evlaro.android.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.LocationMapBean;
import com.evlaro.android.bean.circle.ParseLinkAddressBean;
import com.evlaro.android.bean.circle.WorkCircleFilesBean;
import com.evlaro.android.bean.event.WorkCircleEvent;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.ActivityPublishWorkCircleBinding;
import com.evlaro.android.enums.OssFileSuffixEnum;
import com.evlaro.android.interfaces.OnRequirePermissionCompleteListener;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.PublishWorkCircleContract;
import com.evlaro.android.mvp.presenter.PublishWorkCirclePresenter;
import com.evlaro.android.ui.adapter.AddCircleImageAdapter;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.ALiOSSClientUtilRewrite;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.BrowserUtils;
import com.evlaro.android.utils.ClipBoardUtil;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.FileUtils;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.URLAvailabilityUtils;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the media grid's click listener (mediaClick, mediaDelete) and as the presenter's view.
 * It receives the token, video-length, link-parse and publish results through the Success
 * callbacks below.
 */
public class PublishWorkCircleActivity extends BaseBindingActivity<ActivityPublishWorkCircleBinding> implements AddCircleImageAdapter.OnMediaItemClickListener, PublishWorkCircleContract.View {

    private static final String TAG = "PublishWorkCircleActivity";

    // 选择图片
    private static final int CHOOSE_IMAGE_REQUEST = 709;
    // 选择视频
    private static final int TAKE_VIDEO_REQUEST = 712;
    // 选择位置
    private static final int WORK_CIRCLE_LOCATION = 908;
    // 选择链接卡片图片
    private static final int WORK_CIRCLE_LINK = 713;
    // 位置选择页返回的重置结果
    private static final int RESULT_USER_CANCELED = 1000;

    private AddCircleImageAdapter addCircleImageAdapter;

    /**
     * Longest allowed video in seconds. It is used both as the picker's maximum length and as the
     * recording limit, and stays at 120 until getVideoCountSuccess replaces it.
     */
    private int videoMaxTime = 120;

    /**
     * Backing list shared with the grid adapter. In media mode its last element is a placeholder
     * bean with an empty file type that draws the add tile. Real entries are inserted before it,
     * and every consumer filters it out by its empty file type.
     */
    private List<WorkCircleFilesBean> workCircleFilesList = new ArrayList<>();
    /**
     * Beans for the image batch currently uploading, built in selection order. They are copied
     * into workCircleFilesList only once every upload in the batch has reported success.
     */
    private List<WorkCircleFilesBean> planFilesList = new ArrayList<>();

    /**
     * Count of finished uploads in the current image batch. It is compared with the batch size to
     * detect completion and is reset at the start of each batch.
     */
    private int successCount;
    /**
     * Delay in milliseconds between dismissing one link dialog and opening the next or re-checking
     * the address.
     */
    private int delayTime = 300;

    private PublishWorkCirclePresenter publishWorkCirclePresenter;
    /**
     * Upload credentials from getAliTokenSuccess. Each upload method refuses to start while this
     * or its bucket name is still null.
     */
    private AliTokenBean ossTokenBean;

    // 0 图片/视频动态，1 链接动态
    private int circleType;

    // 视频本地路径
    private String videoPath;

    @Override
    public ActivityPublishWorkCircleBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_publish_work_circle);
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public String returnTitle() {
        return "发动态";
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public void initPresenter() {
        publishWorkCirclePresenter = new PublishWorkCirclePresenter(this);
    }

    @Override
    public void initView() {
        // Keeps the body text within 1000 characters and refreshes the publish button after every
        // edit.
        mBinding.etPublishText.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True only when the length exceeds 1000. For example, 1005 characters gives 1000
                // - 1005 = -5.
                if (1000 - mBinding.etPublishText.getText().toString().length() < 0) {
                    ToastUtils.show("最大文本输入字数为1000字");
                    String substring = mBinding.etPublishText.getText().toString().trim();
                    // The text is trimmed and then cut to its first 1000 characters. setText fires
                    // this watcher again, but by then the length is at most 1000, so the branch is
                    // skipped and the calls stop.
                    mBinding.etPublishText.setText(substring.substring(0, Math.min(1000, substring.length())));
                }
                changePublishButtonState();
            }
        });

        // Tapping the location row asks for location permission first; the chooser opens only
        // after both location permissions are granted.
        mBinding.rlCurrentLocation.setOnClickListener(v -> {
            requestLocationPermission();
        });

        // 发布圈子
        mBinding.tvPublish.setOnClickListener(view -> {
            publishWorkCircle();
        });

        // Discards the picked video and returns the grid to its empty state: one placeholder bean,
        // so the add tile, and with it the video option, shows again.
        mBinding.ivCloseVideo.setOnClickListener(view -> {
            mBinding.rlVideo.setVisibility(View.GONE);
            videoPath = "";
            workCircleFilesList.clear();
            WorkCircleFilesBean workCircleFilesBean = new WorkCircleFilesBean();
            workCircleFilesList.add(workCircleFilesBean);
            addCircleImageAdapter.notifyDataSetChanged();
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            changePublishButtonState();
        });

        // The edit row reopens the dialog that matches the current link kind: the card dialog for
        // a parsed link (linkType 1) or the address editor for a plain link (linkType 2). With
        // linkType 0 it does nothing.
        mBinding.llLinkEdit.setOnClickListener(v -> {
            if (linkType == 1 && currentCardLinkBean != null) {
                showLinkResultDialog(currentCardLinkBean);
            }
            if (linkType == 2) {
                showLinkEditDialog(currentOriginalLinkAddress);
            }
        });
        // Tapping the link preview opens its URL in a browser, taken from the parsed card or from
        // the raw address, depending on linkType.
        mBinding.llLink.setOnClickListener(v -> {
            if (linkType == 1 && currentCardLinkBean != null) {
                BrowserUtils.openBrowser(this, currentCardLinkBean.getUrl());
            }
            if (linkType == 2) {
                BrowserUtils.openBrowser(this, currentOriginalLinkAddress);
            }
        });

        mBinding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

    }

    @Override
    public void initData() {
        // handleIntent must run first because circleType, read there, decides which setup branch
        // follows. The upload token is requested in both modes because link mode also uploads a
        // card image.
        handleIntent();
        getOSSToken();
        if (circleType == 0) {
            getVideoMaxCount();
            initMediaList();
        } else {
            // 获取剪切板内容作为链接
            getClipboardData();
        }
    }

    /**
     * Set from the "needJump" extra. After a successful post it decides between opening the
     * work-circle screen and only posting an event before closing.
     */
    private boolean needJump;


    public void handleIntent() {
        Intent intent = getIntent();
        needJump = intent.getBooleanExtra("needJump", false);
        // Any circleType other than 0 is handled as link mode everywhere else in this class.
        circleType = intent.getIntExtra("circleType", 0);
        if (circleType == 0) {
            mBinding.llMedia.setVisibility(View.VISIBLE);
        } else {
            mBinding.llMedia.setVisibility(View.GONE);
        }
    }

    private void getClipboardData() {
        // Posted onto the decor view's queue, so the clipboard is read after initData has returned
        // rather than during setup.
        getWindow().getDecorView().post(() -> {
            String pasteString = ClipBoardUtil.paste();
            checkLinkAddress(pasteString);
        });
    }

    private void checkLinkAddress(String pasteString) {
        // A valid URL goes straight to the server-side parse. Otherwise the editor opens empty,
        // with a hint toast only when the clipboard held some non-empty text.
        boolean validUrl = URLAvailabilityUtils.isValidUrl(pasteString);
        if (validUrl) {
            ToastUtils.show("识别链接中...");
            parseLinkAddress(pasteString);
        } else {
            if (!TextUtils.isEmpty(pasteString)) {
                ToastUtils.show("请输入正确的链接地址");
            }
            showLinkEditDialog(null);
        }
    }

    private void initMediaList() {
        // 初始化添加按钮
        WorkCircleFilesBean workCircleFilesBean = new WorkCircleFilesBean();
        // The placeholder comes first so the grid opens with just the add tile. mediaClick and the
        // upload code rely on it staying the last element.
        workCircleFilesList.add(workCircleFilesBean);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        addCircleImageAdapter = new AddCircleImageAdapter(this, workCircleFilesList);

        mBinding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Three spans per row, so position / 3 gives the row index. For example, position
                // 4 gives 4 / 3 = 1, the second row.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.left = DensityUtil.dp2px(PublishWorkCircleActivity.this, 6.0F);
                outRect.right = DensityUtil.dp2px(PublishWorkCircleActivity.this, 6.0F);
                // 第二行
                if (childAdapterPosition / gridLayoutManager.getSpanCount() == 1) {
                    outRect.top = DensityUtil.dp2px(PublishWorkCircleActivity.this, 12.0F);
                    outRect.bottom = DensityUtil.dp2px(PublishWorkCircleActivity.this, 12.0F);
                }
            }
        });
        mBinding.recyclerview.setLayoutManager(gridLayoutManager);
        mBinding.recyclerview.setAdapter(addCircleImageAdapter);
        addCircleImageAdapter.setOnMediaItemClickListener(this);
    }

    private void getOSSToken() {
        HashMap<String, String> loginMap = new HashMap<>();
        // TokenManager.addTokens returns the map with the auth values added; that map, not
        // loginMap, is what gets sent.
        HashMap<String, String> map = TokenManager.addTokens(loginMap);
        publishWorkCirclePresenter.getAliToken(map);
    }

    private void getVideoMaxCount() {
        HashMap<String, String> loginMap = new HashMap<>();
        // userId falls back to an empty string when no profile is loaded, and companyId is sent
        // only when company data exists.
        String userId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        }
        if (UserDataUtil.getCompanyMessageBean() != null) {
            loginMap.put("companyId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
        }
        loginMap.put("userId", userId);
        HashMap<String, String> map = TokenManager.addTokens(loginMap);
        publishWorkCirclePresenter.getVideoCount(map);
    }

    @Override
    public void mediaClick(WorkCircleFilesBean workCircleFilesBean, int position) {
        // Only a tap on the last item, the add tile, reacts; taps on uploaded images are ignored
        // here.
        if (position == workCircleFilesList.size() - 1) {
            if (workCircleFilesList.size() == 1) {
                // The video option is offered only while the list holds just the placeholder, so a
                // video cannot be mixed with images already added.
                showDialog(true);
            } else {
                showDialog(false);
            }
        }
    }

    /**
     * Bottom sheet for choosing the media source. When takeVideo is false, the video row and its
     * divider are hidden and only the album remains.
     */
    private void showDialog(boolean takeVideo) {
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_media_choose, null);

        TextView tv_album = inflate.findViewById(R.id.tv_album);
        TextView tv_video = inflate.findViewById(R.id.tv_video);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        RelativeLayout rl_video = inflate.findViewById(R.id.rl_video);
        RelativeLayout rl_album = inflate.findViewById(R.id.rl_album);
        View line = inflate.findViewById(R.id.line);

        if (takeVideo) {
            rl_video.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            rl_video.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        dialog.setContentView(inflate);
        Window shareWindow = dialog.getWindow();
        shareWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        shareWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        rl_album.setOnClickListener(v -> {
            // 相册
            checkPhotoPermission(1);
            dialog.dismiss();
        });
        rl_video.setOnClickListener(v -> {
            // 拍摄 录视频
            checkPhotoPermission(2);
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * 检查拍照权限
     */
    private void checkPhotoPermission(int type) {
        // type selects what runs once permission is granted: 1 the image picker, 2 the video
        // picker, 3 the single link-card image. The explanation dialog is shown only when at least
        // one of the three permissions is missing.
        boolean cameraPms = PermissionsUtil.lacksPermission(this, Permission.CAMERA);
        boolean writePms = PermissionsUtil.lacksPermission(this, Permission.READ_EXTERNAL_STORAGE);
        boolean wPms = PermissionsUtil.lacksPermission(this, Permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPms || writePms || wPms) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, "相机/存储空间权限说明",
                    "用于发布同事圈时，拍摄照片或选择设备本地相册照片时使用");
        }
        // The request runs even when every permission is already held, and in that case the grant
        // callback dispatches straight away.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Dispatch happens only when all three permissions are granted, and only then is
                // the explanation dialog closed.
                if (all) {
                    AlertDialogUtil.dismissPermissionDialog(PublishWorkCircleActivity.this);
                    if (type == 1) {
                        selectPicture();
                    } else if (type == 2) {
                        takeVideo();
                    } else if (type == 3) {
                        selectLinkPicture();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // 判断用户是否勾选了“不再提示”
                if (never) {
                    // With "never ask again" set, the explanation dialog is left for the guide
                    // dialog to take over; a plain denial just closes it.
                    PermissionsGuideUtils.showCommonPermissionDialog(PublishWorkCircleActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera_and_storage, permissions);
                } else {
                    AlertDialogUtil.dismissPermissionDialog(PublishWorkCircleActivity.this);
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private void selectPicture() {
        // The list size includes the placeholder, so 10 - size is how many more images fit under
        // the nine-image limit. An empty grid gives 10 - 1 = 9; four images give 10 - 5 = 5; nine
        // images give 0 and show the limit toast.
        int permittedSelection = 10 - workCircleFilesList.size();
        if (permittedSelection == 0) {
            ToastUtils.show("最多可选择9张图片");
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(permittedSelection)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .isGif(true)
                .isPreviewEggs(true)
                .forResult(CHOOSE_IMAGE_REQUEST);
    }

    /**
     * 选择链接卡片图片
     */
    private void selectLinkPicture() {
        // Picks exactly one image, which later replaces the card image in the link-result dialog.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .isGif(true)
                .isPreviewEggs(true)
                .forResult(WORK_CIRCLE_LINK);
    }

    private void takeVideo() {
        // 选择或录制视频
        PermissionsUtil.requestSingle(Permission.CAMERA, this, new OnRequirePermissionCompleteListener() {
            @Override
            public void onComplete() {
                if (!PermissionsUtil.lacksPermission(PublishWorkCircleActivity.this, Permission.CAMERA)) {
                    PictureSelector.create(PublishWorkCircleActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .maxSelectNum(1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .minSelectNum(1)
                            .videoMaxSecond(videoMaxTime)
                            .recordVideoSecond(videoMaxTime)
                            .isPreviewVideo(true)
                            .forResult(TAKE_VIDEO_REQUEST);
                }
            }
        });
    }


    @Override
    public void mediaDelete(WorkCircleFilesBean workCircleFilesBean, int position) {
        // position indexes workCircleFilesList directly, so it must be the adapter position of a
        // real entry, not of the add tile.
        workCircleFilesList.remove(position);
        addCircleImageAdapter.notifyDataSetChanged();
        changePublishButtonState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before RESULT_OK and for any request code. The location chooser returns this
        // code when the user resets, and the label goes back to the default text that
        // publishWorkCircle treats as "no location".
        if (resultCode == RESULT_USER_CANCELED) {
            mBinding.tvCurrentLocation.setText("所在位置");
            mBinding.ivCurrentLocation.setImageResource(R.mipmap.icon_position_false);
            return;
        }

        // Results with no data or any other result code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case CHOOSE_IMAGE_REQUEST:
                        // 处理返回的图片数据
                        List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
                        uploadImageList(imgList);
                        break;
                    case TAKE_VIDEO_REQUEST:
                        // 视频
                        mBinding.recyclerview.setVisibility(View.GONE);
                        mBinding.rlVideo.setVisibility(View.VISIBLE);

                        List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);

                        if (videoList == null || videoList.size() == 0) return;
                        LocalMedia localMedia = videoList.get(0);

                        // Path fallback order: real path, then the picker's path, then the Android
                        // Q copy path; the first one that exists on disk is used.
                        if (AppUtils.isPathExists(localMedia.getRealPath())) {
                            videoPath = localMedia.getRealPath();
                        } else if (AppUtils.isPathExists(localMedia.getPath())) {
                            videoPath = localMedia.getPath();
                        } else {
                            videoPath = localMedia.getAndroidQToPath();
                        }

                        LogUtils.e(TAG, "onActivityResult videoPath: " + videoPath);

                        // The thumbnail is read from the local file, and then the upload starts;
                        // both use the same resolved path.
                        createVideoThumbnail(videoPath);
                        uploadVideo(videoPath);

                        break;
                    case WORK_CIRCLE_LOCATION:
                        // 处理返回的位置数据
                        LocationMapBean locationMapBean = (LocationMapBean) data.getSerializableExtra("location_map");
                        mBinding.tvCurrentLocation.setText(locationMapBean.getAddress());
                        mBinding.ivCurrentLocation.setImageResource(R.mipmap.icon_position_true);
                        break;
                    case WORK_CIRCLE_LINK:
                        // 处理返回的图片数据
                        List<LocalMedia> linkList = PictureSelector.obtainMultipleResult(data);
                        // The card image is uploaded only when exactly one item came back.
                        if (linkList != null && linkList.size() == 1) {
                            LocalMedia linkMedia = linkList.get(0);
                            uploadLinkImage(linkMedia);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 多图上传调用
     *
     * @param imgList
     */
    public void uploadImageList(List<LocalMedia> imgList) {
        // Each call starts a new batch: the counter and planFilesList are reset before any upload
        // begins.
        successCount = 0;
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        NetworkProgressUtil.showProgress(this);
        // Each image gets its bean in planFilesList right away, in selection order, so the final
        // order does not depend on which upload finishes first.
        planFilesList.clear();
        for (LocalMedia localMedia : imgList) {
            // 图片预览地址，图片返回多格式。压缩图，裁剪图，原图...需要时自行选取
            // 获取裁剪压缩等图片的路径
            String path;
            String realPath = localMedia.getCompressPath();
            if (AppUtils.isPathExists(realPath)) {
                path = realPath;
            } else {
                if (AppUtils.isPathExists(localMedia.getPath())) {
                    path = localMedia.getPath();
                } else {
                    path = localMedia.getAndroidQToPath();
                }
            }
            Date now = new Date();
            // Object name is "image_", the current milliseconds, "_", the index in the selection,
            // then the file's extension. For example, the third image of a batch at time 1700 with
            // a .jpg file gives image_1700_2.jpg, and the index keeps names apart within one
            // batch.
            String newName = "image_" + now.getTime() + "_" + imgList.indexOf(localMedia) + "." + FileUtils.getExtensionName(path);
            String ossFullName = Constant.OSS_PATH + newName;
            // Type "1" marks an image; the stored path joins the token's prefix and the full
            // object name.
            WorkCircleFilesBean workCircleFilesBean = new WorkCircleFilesBean("1", ossTokenBean.getPrefix() + "/" + ossFullName);
            planFilesList.add(workCircleFilesBean);
            ALiOSSClientUtil.asyncPutObjectFromLocation(ossTokenBean.getBucketName(), ossFullName, path, new ALiOSSClientUtil.IOSSCallBack() {
                @Override
                public void success(PutObjectRequest request, PutObjectResult result) {
                    runOnUiThread(() -> {
                                // The count is changed only on the UI thread, so concurrent upload
                                // callbacks cannot lose increments.
                                successCount++;
                                if (successCount == imgList.size()) {
                                    //全部成功后，添加到列表  plus+ 按钮索引
                                    workCircleFilesList.addAll((workCircleFilesList.size() - 1), planFilesList);
                                    NetworkProgressUtil.dismissProgress();
                                    addCircleImageAdapter.notifyDataSetChanged();
                                    changePublishButtonState();
                                    LogUtils.e(TAG, "success: " +workCircleFilesList);
                                }
                            }
                    );
                }

                @Override
                public void error(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A failed image is not counted, so the batch size is never reached and none
                    // of the batch is added to the list.
                    NetworkProgressUtil.dismissProgress();
                    ToastUtils.show("图片上传失败,请重新上传");
                    LogUtils.e(TAG, "uploadFile 上传失败info: " + (clientException != null ? clientException.getMessage() : null) + "=====" + (serviceException != null ? serviceException.getMessage() : null));
                }

                @Override
                public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    LogUtils.e(TAG, "updateProgress: =====" + "currentSize:" + currentSize + "totalSize:" + totalSize);
                }
            });
        }
    }

    // 链接卡片自选图片上传后的地址
    String uploadLinkImage;

    /**
     * 链接卡片图片上传
     *
     * @param localMedia
     */
    public void uploadLinkImage(LocalMedia localMedia) {
        // Uploads the replacement image for the link card through the list-based uploader. The
        // resulting URL is only kept while the link-result dialog is still open.
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        ToastUtils.show("图片上传中...");
        // 图片预览地址，图片返回多格式。压缩图，裁剪图，原图...需要时自行选取
        // 获取裁剪压缩等图片的路径
        String path;
        String realPath = localMedia.getCompressPath();
        if (AppUtils.isPathExists(realPath)) {
            path = realPath;
        } else {
            if (AppUtils.isPathExists(localMedia.getPath())) {
                path = localMedia.getPath();
            } else {
                path = localMedia.getAndroidQToPath();
            }
        }

        // The listener comes first and the token, file kind and local path follow; a single path
        // is passed, so success is expected to return one URL.
        ALiOSSClientUtilRewrite.getInstance().uploadFiles(new ALiOSSClientUtilRewrite.MultiUploadFileListener() {
            @Override
            public void uploadSuccess(List<String> urls) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (urls != null && urls.size() == 1) {
                            // If the dialog was closed before the upload finished, the URL is
                            // dropped and uploadLinkImage keeps its old value.
                            if (dialogLinkResult != null && dialogLinkResult.isShowing()) {
                                ToastUtils.show("上传成功");
                                ImageView ivLinkPhoto = dialogLinkResult.findViewById(R.id.iv_link_photo);
                                ImageView ivLinkPhotoCancel = dialogLinkResult.findViewById(R.id.iv_link_photo_cancel);
                                ivLinkPhotoCancel.setVisibility(View.VISIBLE);
                                Glide.with(PublishWorkCircleActivity.this).load(urls.get(0)).into(ivLinkPhoto);
                                // Stored so that the dialog's publish button can put this URL in
                                // place of the parsed image.
                                uploadLinkImage = urls.get(0);
                            }
                        }
                    }
                });

            }

            @Override
            public void uploadProgress(String path, long currentSize, long totalSize) {
            }

            @Override
            public void uploadFailed(String message) {
                // Cancels the "uploading" toast first so the failure message replaces it at once.
                ToastUtils.cancel();
                ToastUtils.show("上传失败，请重新上传");
            }

        }, ossTokenBean, OssFileSuffixEnum.IMAGE, path);
    }

    /**
     * Uploads one video and makes it the only real entry of the list. Success leaves the list
     * without the placeholder; a failure restores the empty grid.
     */
    private void uploadVideo(String videoPath) {
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        NetworkProgressUtil.showProgress(this);
        LogUtils.e(TAG, "uploadImageList 上传视频路径: " + videoPath);

        Date now = new Date();
        // Video object names have no file extension: "video_" plus the current milliseconds,
        // stored under the fixed "qiniu/" folder.
        String videoName = "video_" + now.getTime();
        String ossFullName = "qiniu/" + videoName;
        LogUtils.e(TAG, "uploadImage 视频在阿里云的路径: " + ossFullName);

        // The placeholder is removed at once, and the video bean of type "2" is added only after a
        // successful upload, so publishing before then sends no media.
        workCircleFilesList.clear();
        WorkCircleFilesBean workCircleFilesBean = new WorkCircleFilesBean("2", ossTokenBean.getPrefix() + "/" + ossFullName);

        ALiOSSClientUtil.asyncPutObjectFromLocation(ossTokenBean.getBucketName(), ossFullName, videoPath, new ALiOSSClientUtil.IOSSCallBack() {
            @Override
            public void success(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        workCircleFilesList.add(workCircleFilesBean);
                        NetworkProgressUtil.dismissProgress();
                        changePublishButtonState();
                        LogUtils.e(TAG, "uploadVideo 上传成功: ");
                    }
                });
            }

            @Override
            public void error(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.e(TAG, "uploadVideo 上传失败info: ");
                runOnUiThread(() -> {
                    NetworkProgressUtil.dismissProgress();
                    ToastUtils.show("视频上传失败,请重新上传");
                    // Reuses the close-video handler to hide the panel, clear the path and put
                    // back the placeholder.
                    mBinding.ivCloseVideo.performClick();
                });
            }

            @Override
            public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.e(TAG, "updateProgress: =====" + "currentSize:" + currentSize + "totalSize:" + totalSize);
            }
        });
    }

    @Override
    public void getAliTokenSuccess(AliTokenBean aliTokenBean) {
        this.ossTokenBean = aliTokenBean;
        // The storage client is set up with the new credentials here; uploads check ossTokenBean
        // before using it.
        ALiOSSClientUtil.iniTOSSUtil2(aliTokenBean);
    }

    @Override
    public void getVideoCountSuccess(Integer recMaxTime) {
        // A server value of 0 means no limit was configured, so 120 seconds is used instead.
        this.videoMaxTime = recMaxTime == 0 ? 120 : recMaxTime;
    }

    /**
     * Shows a preview frame from the local video file, or a toast when the file is missing or no
     * frame can be read.
     */
    private void createVideoThumbnail(String videoPath) {
        // 创建 MediaMetadataRetriever 对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            retriever.setDataSource(videoFile.getAbsolutePath());

            // 获取视频的一帧作为缩略图
            Bitmap frame = retriever.getFrameAtTime();

            if (frame != null) {
                mBinding.ivVideoThumbnail.setImageBitmap(frame);
            } else {
                ToastUtils.show("获取缩略图失败");
            }
        } else {
            ToastUtils.show("视频文件不存在");
        }
    }

    public void publishWorkCircle() {
        // 去除内容为空的占位项（加号）
        List<WorkCircleFilesBean> showList = new ArrayList<>();
        // Works on a copy with the placeholder removed, so the adapter's list keeps its add tile.
        showList.addAll(workCircleFilesList);
        Iterator<WorkCircleFilesBean> iterator = showList.iterator();
        while (iterator.hasNext()) {
            WorkCircleFilesBean bean = iterator.next();
            if (TextUtils.isEmpty(bean.getFileType())) {
                iterator.remove();
            }
        }

        // Posting requires a loaded profile with a company on it.
        if (UserDataUtil.getPersonaInfoBean() == null || UserDataUtil.getPersonaInfoBean().getCompany() == null) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        // Trimmed text is used; the length check repeats the editor's 1000-character limit for
        // text set in other ways.
        String s = mBinding.etPublishText.getText().toString().trim();
        if (!TextUtils.isEmpty(s) && s.length() > 1000) {
            ToastUtils.show("最大文本输入字数为1000字");
            return;
        }

        HashMap<String, Object> paramMap = new HashMap<>();
        // Concatenating with "" turns the text into a String and always sends the content key,
        // even when it is empty.
        paramMap.put("content", "" + s);
        paramMap.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        paramMap.put("workCircleFilesList", showList);
        // Link fields are added only in link mode. linkType 1 sends the parsed URL, title and
        // image; linkType 2 sends only the raw address; linkType 0 sends none.
        if (circleType == 1) {
            if (linkType == 1) {
                paramMap.put("link", currentCardLinkBean.getUrl());
                paramMap.put("linkTitle", currentCardLinkBean.getUrlTitle());
                paramMap.put("linkImg", currentCardLinkBean.getUrlImg());
            }
            if (linkType == 2) {
                paramMap.put("link", currentOriginalLinkAddress);
            }

        }

        String location = mBinding.tvCurrentLocation.getText().toString().trim();
        // The default label text means no location was chosen, so the area key is left out.
        if (!location.equals("所在位置")) {
            paramMap.put("area", mBinding.tvCurrentLocation.getText().toString().trim());
        }

        // Auth values are added to the object map before it goes to the presenter.
        HashMap<String, Object> stringObjectMap = TokenManager.addObjectTokens(paramMap);
        publishWorkCirclePresenter.publishWorkCircle(stringObjectMap);
    }

    @Override
    public void publishWorkCircleSuccess() {
        // In both branches the screen closes; the event lets any subscribed screens refresh their
        // lists.
        if (needJump) {
            WorkCircleActivity.startActivity(this);
            finish();
        } else {
            EventBus.getDefault().post(new WorkCircleEvent());
            finish();
        }
    }

    /**
     * 解析链接地址
     */
    public void parseLinkAddress(String linkAddress) {
        // Sends the address to the server for parsing; the answer comes back in
        // parseLinkAddressSuccess.
        HashMap<String, Object> parseMap = new HashMap<>();
        parseMap.put("url", linkAddress);
        HashMap<String, Object> stringObjectMap = TokenManager.addObjectTokens(parseMap);
        publishWorkCirclePresenter.parseLinkAddress(stringObjectMap);
    }

    @Override
    public void parseLinkAddressSuccess(ParseLinkAddressBean parseLinkAddressBean) {
        // The success flag decides the dialog: a parsed link gets the editable card preview, and
        // an unparsed one is offered as a plain link.
        if (parseLinkAddressBean.isSuccessOrFail()) {
            // 识别成功 卡片链接
            showLinkResultDialog(parseLinkAddressBean);
        } else {
            // 识别失败，按普通链接发布
            showLinkParseFailedDialog(parseLinkAddressBean.getUrl());
        }
    }

    /**
     * 退出此次创建圈子
     */
    public void showExitDialog() {
        // Confirmation sheet shown by onBackPressed when there is unsaved input. Exit closes the
        // whole screen and cancel only closes the sheet.
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        dialog.setContentView(R.layout.dialog_circle_exit);
        dialog.setCanceledOnTouchOutside(true);
        Window shareWindow = dialog.getWindow();
        shareWindow.setGravity(Gravity.BOTTOM);
        dialog.show();

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_exit = dialog.findViewById(R.id.tv_exit);

        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_exit.setOnClickListener(v -> {
            finish();
        });

    }

    /**
     * Link state: the parsed card bean for linkType 1 and the raw address for linkType 2. The
     * dialogs are kept in fields so callbacks such as the image-upload result can reach the one
     * currently open.
     */
    private ParseLinkAddressBean currentCardLinkBean;
    private String currentOriginalLinkAddress;
    private Dialog dialogLinkResult;
    private Dialog dialogLinkFailed;
    private Dialog dialogLinkEdit;

    public void showLinkResultDialog(ParseLinkAddressBean parseLinkAddressBean) {
        // Each call builds a new dialog and replaces the field. It is not cancelable, so only its
        // own buttons close it.
        dialogLinkResult = new Dialog(this, R.style.AlertDialog_PopupWindow);
        dialogLinkResult.setContentView(R.layout.dialog_circle_link_check);
        dialogLinkResult.setCancelable(false);
        dialogLinkResult.show();

        EditText etLinkTitle = dialogLinkResult.findViewById(R.id.et_link_title);
        ImageView ivCancel = dialogLinkResult.findViewById(R.id.iv_cancel);
        ImageView ivLinkPhotoCancel = dialogLinkResult.findViewById(R.id.iv_link_photo_cancel);
        ImageView ivLinkPhoto = dialogLinkResult.findViewById(R.id.iv_link_photo);
        TextView tvLeft = dialogLinkResult.findViewById(R.id.tv_left);
        TextView tvRight = dialogLinkResult.findViewById(R.id.tv_right);

        Glide.with(this).load(parseLinkAddressBean.getUrlImg()).into(ivLinkPhoto);
        etLinkTitle.setText(parseLinkAddressBean.getUrlTitle());

        // Goes back to the address editor with the parsed URL. The 300ms delay lets this dialog
        // finish dismissing first.
        tvLeft.setOnClickListener(v -> {
            // 返回编辑链接
            dialogLinkResult.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLinkEditDialog(parseLinkAddressBean.getUrl());
                }
            }, 300);
        });
        // Removing the image saves the old URL in the cache before clearing it, so closing the
        // dialog can restore it.
        ivLinkPhotoCancel.setOnClickListener(v -> {
            parseLinkAddressBean.setCacheOldImg(parseLinkAddressBean.getUrlImg());
            parseLinkAddressBean.setUrlImg(null);
            ivLinkPhoto.setImageResource(R.mipmap.icon_circle_add);
            ivLinkPhotoCancel.setVisibility(View.INVISIBLE);
        });
        tvRight.setOnClickListener(v -> {
            // 发布
            String linkTitle = etLinkTitle.getText().toString();
            if (TextUtils.isEmpty(linkTitle)) {
                ToastUtils.show("标题不能为空");
                return;
            }
            // An image uploaded in this dialog overrides the parsed one. Without either,
            // publishing is blocked by the "image required" check below.
            if (uploadLinkImage != null) {
                parseLinkAddressBean.setUrlImg(uploadLinkImage);
            }
            if (TextUtils.isEmpty(parseLinkAddressBean.getUrlImg())) {
                ToastUtils.show("图片不能为空");
                return;
            }
            // Confirming shows the card on the page through publishByCardLink and sets linkType 1,
            // so the publish button check that follows runs in card mode.
            dialogLinkResult.dismiss();
            parseLinkAddressBean.setUrlTitle(linkTitle);
            KeyBoardUtils.closeKeybord(etLinkTitle, this);
            publishByCardLink(parseLinkAddressBean);
            changePublishButtonState();
        });

        // Tapping the image goes through the permission check with type 3 to pick a replacement
        // card image.
        ivLinkPhoto.setOnClickListener(v -> {
            // 跳转相册
            checkPhotoPermission(3);
        });

        // Closing restores the cached image if one was removed. If no link card is on the page
        // yet, this was the first pass, so the pending upload is cleared and the screen closes.
        ivCancel.setOnClickListener(v -> {
            dialogLinkResult.dismiss();
            if (parseLinkAddressBean != null && !TextUtils.isEmpty(parseLinkAddressBean.getCacheOldImg())) {
                parseLinkAddressBean.setUrlImg(parseLinkAddressBean.getCacheOldImg());
            }
            if (mBinding.cvLink.getVisibility() != View.VISIBLE) {
                uploadLinkImage = null;
                finish();
            }
        });

        etLinkTitle.requestFocus();
    }


    public void showLinkEditDialog(String linkAddress) {
        // Address editor, used both for new input (an empty title) and for editing an existing
        // address. It cannot be dismissed by back or outside taps.
        dialogLinkEdit = new Dialog(this, R.style.AlertDialog_PopupWindow_v2);
        dialogLinkEdit.setContentView(R.layout.dialog_circle_link_edit);
        dialogLinkEdit.setCancelable(false);
        dialogLinkEdit.show();

        EditText etLinkAddress = dialogLinkEdit.findViewById(R.id.et_link_address);
        TextView tvLeft = dialogLinkEdit.findViewById(R.id.tv_left);
        TextView tvRight = dialogLinkEdit.findViewById(R.id.tv_right);
        TextView tvTitle = dialogLinkEdit.findViewById(R.id.tv_title);
        ImageView ivClear = dialogLinkEdit.findViewById(R.id.iv_clear);

        // Focuses the field and opens the keyboard after a short delay.
        setSoftKeyboard(etLinkAddress);

        // 判断是编辑，还是新输入
        if (!TextUtils.isEmpty(linkAddress)) {
            etLinkAddress.setText(linkAddress);
            tvTitle.setText("编辑链接");
        }
        // Sets the first state of the confirm button and the clear icon from the starting address;
        // the watcher below keeps them in step while the user types.
        if (TextUtils.isEmpty(linkAddress)) {
            // 不可点击 透明度低
            tvRight.setEnabled(false);
            tvRight.setBackgroundResource(R.drawable.shape_blue_unable);
            etLinkAddress.setBackgroundResource(R.drawable.shape_helf_line);
            ivClear.setVisibility(View.INVISIBLE);
        } else {
            // 高亮
            tvRight.setEnabled(true);
            tvRight.setBackgroundResource(R.drawable.shape_blue_able);
            etLinkAddress.setBackgroundResource(R.drawable.shape_blue_line);
            ivClear.setVisibility(View.VISIBLE);
        }

        etLinkAddress.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    // 不可点击 透明度低
                    tvRight.setEnabled(false);
                    tvRight.setBackgroundResource(R.drawable.shape_blue_unable);
                    etLinkAddress.setBackgroundResource(R.drawable.shape_helf_line);
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    // 高亮
                    tvRight.setEnabled(true);
                    tvRight.setBackgroundResource(R.drawable.shape_blue_able);
                    etLinkAddress.setBackgroundResource(R.drawable.shape_blue_line);
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        ivClear.setOnClickListener(v -> {
            etLinkAddress.setText("");
        });

        // Cancelling the editor leaves link mode by closing the whole screen.
        tvLeft.setOnClickListener(v -> {
            // 隐藏输入键盘
            KeyBoardUtils.closeKeybord(etLinkAddress, this);
            // 关闭对话框
            dialogLinkEdit.dismiss();
            finish();
        });

        // After the editor closes, the entered address goes back through checkLinkAddress after
        // delayTime. A valid address is parsed again; an invalid one reopens a fresh, empty
        // editor.
        tvRight.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etLinkAddress.getText().toString())) {
                ToastUtils.show("请输入链接地址");
                return;
            }
            // 隐藏输入键盘
            KeyBoardUtils.closeKeybord(etLinkAddress, this);
            // 关闭对话框
            dialogLinkEdit.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLinkAddress(etLinkAddress.getText().toString());
                }
            }, delayTime);

        });
    }

    /**
     * Gives the field focus and then toggles the soft keyboard after 110ms, leaving time for the
     * dialog window to appear.
     */
    private void setSoftKeyboard(final EditText editText) {
        editText.setFocusable(true);  //设置输入框可聚焦
        editText.setFocusableInTouchMode(true);   //设置触摸聚焦
        editText.requestFocus();   //请求焦点
        Timer time = new Timer();
        // The TimerTask runs on the Timer's own thread, not the UI thread; it only calls the input
        // method manager.
        time.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state, so it opens only if it was
                // closed when the timer fired.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 110);   //延迟110ms
    }

    /**
     * Shown when the server cannot parse the link. The user can return to editing the address,
     * post it as a plain link, or leave the screen.
     */
    public void showLinkParseFailedDialog(String linkAddress) {
        dialogLinkFailed = new Dialog(this, R.style.AlertDialog_PopupWindow);
        dialogLinkFailed.setContentView(R.layout.dialog_circle_link_failed);
        dialogLinkFailed.setCancelable(false);
        dialogLinkFailed.show();

        TextView tvLeft = dialogLinkFailed.findViewById(R.id.tv_left);
        TextView tvRight = dialogLinkFailed.findViewById(R.id.tv_right);
        ImageView ivCancel = dialogLinkFailed.findViewById(R.id.iv_cancel);

        // Back to the editor with the same address after delayTime, so the user can correct it.
        tvLeft.setOnClickListener(v -> {
            // 返回编辑链接
            dialogLinkFailed.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLinkEditDialog(linkAddress);
                }
            }, delayTime);
        });
        // Posting as a plain link sets linkType 2, and the button state is then checked against
        // that address.
        tvRight.setOnClickListener(v -> {
            // 发布
            dialogLinkFailed.dismiss();
            publishByOriginalLink(linkAddress);
            changePublishButtonState();
        });
        // Cancelling here clears any pending card image and closes the screen.
        ivCancel.setOnClickListener(v -> {
            dialogLinkFailed.dismiss();
            uploadLinkImage = null;
            finish();
        });
    }

    /**
     * 0 until a link is confirmed, then 1 for a parsed card link or 2 for a plain address. It is
     * read by publishWorkCircle, changePublishButtonState and the link row handlers.
     */
    private int linkType;

    /**
     * Shows the card on the page with its image and title and keeps the bean for publishing and
     * for reopening the card dialog.
     */
    public void publishByCardLink(ParseLinkAddressBean parseLinkAddressBean) {
        linkType = 1;
        currentCardLinkBean = parseLinkAddressBean;
        mBinding.cvLink.setVisibility(View.VISIBLE);
        mBinding.cvLinkPhoto.setVisibility(View.VISIBLE);
        Glide.with(this).load(parseLinkAddressBean.getUrlImg()).into(mBinding.ivLinkPhoto);
        mBinding.tvLinkTitle.setText(parseLinkAddressBean.getUrlTitle());
        mBinding.tvLinkType.setText("链接识别");
    }

    /**
     * Shows the address itself as the title and hides the image area, since a plain link has no
     * card image.
     */
    public void publishByOriginalLink(String linkAddress) {
        currentOriginalLinkAddress = linkAddress;
        linkType = 2;
        mBinding.cvLink.setVisibility(View.VISIBLE);
        mBinding.cvLinkPhoto.setVisibility(View.GONE);
        mBinding.tvLinkTitle.setText(linkAddress);
        mBinding.tvLinkType.setText("原链接");
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when nothing would be lost: no trimmed text, no real media entries,
        // and no address from either link kind. Otherwise it asks for confirmation first.
        String s = mBinding.etPublishText.getText().toString().trim();

        List<WorkCircleFilesBean> showList = new ArrayList<>();
        showList.addAll(workCircleFilesList);
        Iterator<WorkCircleFilesBean> iterator = showList.iterator();
        while (iterator.hasNext()) {
            WorkCircleFilesBean bean = iterator.next();
            if (TextUtils.isEmpty(bean.getFileType())) {
                iterator.remove();
            }
        }

        // showList.size() <= 0 is true only for an empty list, that is, when the placeholder was
        // the only entry.
        if (TextUtils.isEmpty(s) && showList.size() <= 0
                && TextUtils.isEmpty(currentOriginalLinkAddress)
                && (currentCardLinkBean == null || TextUtils.isEmpty(currentCardLinkBean.getUrl()))) {
            finish();
        } else {
            showExitDialog();
        }

    }

    /**
     * Enables publishing when there is text or content to post, but it checks untrimmed text, so
     * whitespace alone counts as text here.
     */
    public void changePublishButtonState() {
        String s = mBinding.etPublishText.getText().toString();

        List<WorkCircleFilesBean> showList = new ArrayList<>();
        showList.addAll(workCircleFilesList);
        Iterator<WorkCircleFilesBean> iterator = showList.iterator();
        while (iterator.hasNext()) {
            WorkCircleFilesBean bean = iterator.next();
            if (TextUtils.isEmpty(bean.getFileType())) {
                iterator.remove();
            }
        }

        // Media mode: at least one real media entry or any text turns the button on.
        if (circleType == 0) {
            if (TextUtils.isEmpty(s) && showList.size() == 0) {
                mBinding.tvPublish.setBackground(getDrawable(R.drawable.shape_blue_unable_6));
                mBinding.tvPublish.setEnabled(false);
            } else {
                mBinding.tvPublish.setBackground(getDrawable(R.drawable.shape_blue_able_6));
                mBinding.tvPublish.setEnabled(true);
            }
        }

        // Link mode changes the button only after a link kind is set; with linkType 0 the button
        // keeps its previous state.
        if (circleType == 1) {
            if (linkType == 1) {
                // linkType 1 is set only by publishByCardLink together with currentCardLinkBean,
                // so the bean is present whenever this branch runs.
                String url = currentCardLinkBean.getUrl();
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(url)) {
                    mBinding.tvPublish.setBackground(getDrawable(R.drawable.shape_blue_unable_6));
                    mBinding.tvPublish.setEnabled(false);
                } else {
                    mBinding.tvPublish.setBackground(getDrawable(R.drawable.shape_blue_able_6));
                    mBinding.tvPublish.setEnabled(true);
                }
            }
            if (linkType == 2) {
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(currentOriginalLinkAddress)) {
                    mBinding.tvPublish.setBackground(getDrawable(R.drawable.shape_blue_unable_6));
                    mBinding.tvPublish.setEnabled(false);
                } else {
                    mBinding.tvPublish.setBackground(getDrawable(R.drawable.shape_blue_able_6));
                    mBinding.tvPublish.setEnabled(true);
                }
            }
        }


    }

    /**
     * Shows the location explanation when either permission is missing, then requests both. The
     * chooser result returns to onActivityResult with WORK_CIRCLE_LOCATION or with the reset code.
     */
    private void requestLocationPermission() {
        boolean lPms = PermissionsUtil.lacksPermission(this, Permission.ACCESS_FINE_LOCATION);
        boolean ssPms = PermissionsUtil.lacksPermission(this, Permission.ACCESS_COARSE_LOCATION);
        if (lPms || ssPms) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, "位置/定位权限说明",
                    "用于发布动态时选择当前位置时使用");
        }
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The explanation dialog is closed on any grant, but the chooser opens only when
                // both permissions were granted.
                AlertDialogUtil.dismissPermissionDialog(PublishWorkCircleActivity.this);
                if (all) {
                    Intent intent = new Intent(PublishWorkCircleActivity.this, WorkCircleLocationChooseActivity.class);
                    startActivityForResult(intent, WORK_CIRCLE_LOCATION);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // 判断用户是否勾选了“不再提示”
                if (never) {
                    PermissionsGuideUtils.showCommonPermissionDialog(PublishWorkCircleActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.location, permissions);
                } else {
                    AlertDialogUtil.dismissPermissionDialog(PublishWorkCircleActivity.this);
                }
            }
        });
    }

    /**
     * Left empty: a failed presenter request changes nothing on this screen.
     */
    @Override
    public void failure() {

    }
}
