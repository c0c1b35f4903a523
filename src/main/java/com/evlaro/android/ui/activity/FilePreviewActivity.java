/*
 * Shows an attachment, either an image or a document, and lets the user share the local copy
 * through the system share sheet. initData picks the source. With a dataId extra, the presenter
 * fetches a report whose URL and name come back in getDownloadBadRecordReportSuccess. Otherwise a
 * URL-encoded JSON FileLink is read from the intent. Images are shown with Glide and copied to
 * disk in the background, while documents are cached under their name in the app's external
 * downloads directory, fetched with FileDownloader if absent, then rendered by TbsReaderView or
 * passed to another app. Sharing works only after a local copy has set filePath and mFileType.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.evlaro.android.R;
import com.evlaro.android.bean.DownloadFileBean;
import com.evlaro.android.databinding.ActivityFilePreviewBinding;
import com.evlaro.android.mvp.contract.FilePreviewContract;
import com.evlaro.android.mvp.presenter.FilePreviewPresenter;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.JsonUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.OpenFiles;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UrlUtil;
import com.evlaro.android.utils.UserDataUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import gdut.bsx.share2.FileUtil;
import gdut.bsx.share2.Share2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the reader view's callback; both presenter failure and
 * reader actions are handled with empty bodies.
 */
public class FilePreviewActivity extends BaseBindingActivity<ActivityFilePreviewBinding> implements FilePreviewContract.View, TbsReaderView.ReaderCallback {

    private static final String TAG = "FilePreviewActivity";

    private FilePreviewPresenter filePreviewPresenter;

    /**
     * 0 marks an image (set in initData) and 1 marks a document (set in displayFile); the share
     * methods act only on these two values, and the field is 0 until a document is displayed.
     */
    private int mFileType;
    /**
     * Absolute path of the local copy to share, written by displayFile or by the image download
     * thread; while it is empty both share paths stop with a toast.
     */
    private String filePath;
    private String dataId;
    private String mFileName;
    /**
     * Remote address of the attachment, used by Glide, by the image copier and as the
     * FileDownloader source.
     */
    private String fileUrl;

    private static File shareFile;
    private TbsReaderView mTbsReaderView;

    @Override
    public ActivityFilePreviewBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_file_preview);
    }

    @Override
    public void initPresenter() {
        filePreviewPresenter = new FilePreviewPresenter(this);
    }

    @Override
    public void initView() {
        // The share button never shares directly; it runs through the permission request first,
        // and sharing happens only in its grant callback.
        mBinding.ivShare.setOnClickListener(v -> {
            checkPermission();
        });
    }

    /***
     * 权限检查
     */
    public void checkPermission() {
        //desc：判断权限
        if (Build.VERSION.SDK_INT >= 30) {//判断是否为android 11以上的版本
            if (!Environment.isExternalStorageManager()) {
                // On API 30 and above the explanation dialog appears only when the app is not yet
                // the external storage manager; below that it depends on the legacy write
                // permission.
                AlertDialogUtil.newInstance().showPermissionDialog(this, getString(R.string.permission_storage), "用于分享文件使用");
            }
        } else {
            //低于Android 11
            if (PermissionsUtil.lacksPermission(FilePreviewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialogUtil.newInstance().showPermissionDialog(this, "存储空间权限说明", "用于分享文件使用");
            }
        }
        // This request runs in every case, even if the permission is already held; XXPermissions
        // then reports the result to the callback below.
        XXPermissions.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Shares only when every requested permission was granted, choosing the URI
                // strategy by SDK level.
                if (all) {
                    if (Build.VERSION.SDK_INT < 30) {
                        shareFile();
                    } else {
                        shareFileTarget30();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtils.show("拒绝权限，将导致无法分享文件");
                // never means the permission was permanently denied, so a guide dialog for the
                // matching permission type is shown instead of a new prompt; otherwise only the
                // explanation dialog is dismissed.
                if (never) {
                    PermissionsGuideUtils.PermissionType permissionType = null;
                    if (Build.VERSION.SDK_INT >= 30) {
                        permissionType = PermissionsGuideUtils.PermissionType.manage_storage;
                    } else {
                        permissionType = PermissionsGuideUtils.PermissionType.storage;
                    }
                    PermissionsGuideUtils.showCommonPermissionDialog(FilePreviewActivity.this, PermissionsGuideUtils.commonTitle, permissionType, permissions);
                    return;
                } else {
                    AlertDialogUtil.dismissPermissionDialog(FilePreviewActivity.this);
                }
            }
        });
    }

    /**
     * Share path below API 30: the MIME type follows mFileType, any type for documents and image
     * types for images, and the URI comes from the Share2 FileUtil helper.
     */
    private void shareFile() {
        //分享文件
        if (mFileType == 1) {
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.show("当前文件暂时无法分享");
                return;
            }
            //文件类型
            Share2 share2 = new Share2.Builder(this)
                    .setContentType("*/*")
                    .setShareFileUri(getShareFileUri())
                    .setTitle("Share File")
                    .build();
            share2.shareBySystem();
        } else if (mFileType == 0) {
            //图片
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.show("当前文件暂时无法分享");
                return;
            }
            Share2 share2 = new Share2.Builder(this)
                    .setContentType("image/*")
                    .setShareFileUri(getShareFileUri())
                    .setTitle("Share Image")
                    .build();
            share2.shareBySystem();
        }
    }

    /**
     * Same branching as shareFile, but the URI is built by FileProvider for API 30 and above.
     */
    private void shareFileTarget30() {
        if (mFileType == 1) {
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.show("当前文件暂时无法分享");
                return;
            }
            //文件类型
            Share2 share2 = new Share2.Builder(this)
                    .setContentType("*/*")
                    .setShareFileUri(getShareFileUriTarget30())
                    .setTitle("Share File")
                    .build();
            share2.shareBySystem();
        } else if (mFileType == 0) {
            //图片
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.show("当前文件暂时无法分享");
                return;
            }
            Share2 share2 = new Share2.Builder(this)
                    .setContentType("image/*")
                    .setShareFileUri(getShareFileUriTarget30())
                    .setTitle("Share Image")
                    .build();
            share2.shareBySystem();
        }
    }

    public Uri getShareFileUri() {
        return FileUtil.getFileUri(this, "*/*", new File(filePath));
    }

    public Uri getShareFileUriTarget30() {
        // getUriForFile needs a provider registered under this package-name-plus-".FileProvider"
        // authority whose paths cover the file; otherwise it throws IllegalArgumentException.
        String authority = this.getPackageName() + ".FileProvider";
        Uri uri = FileProvider.getUriForFile(this, authority, new File(filePath));
        // Grants read access on the content URI to one fixed package before the URI is handed to
        // the share intent.
        this.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        dataId = intent.getStringExtra("dataId");
        boolean fromCourse = intent.getBooleanExtra("fromCourse", false);
        // A non-empty dataId selects report mode: sharing is hidden and the file comes from the
        // presenter, not the intent.
        if (!TextUtils.isEmpty(dataId)) {
            mBinding.ivShare.setVisibility(View.GONE);
            downloadBadRecordReport();
        } else {
            // The fileName extra holds URL-encoded JSON; it is decoded and then parsed into
            // FileLink, and a parse failure gives null.
            String fileLinkString = UrlUtil.getURLDecoderString(intent.getStringExtra("fileName"));
            LogUtils.e(TAG, "initData fileLinkString = " + fileLinkString);
            FileLink fileLink = JsonUtils.jsonToObjectForFastJson(fileLinkString, FileLink.class);

            if (fileLink == null) {
                ToastUtils.show("json解析错误，附件地址不正确");
                LogUtils.e(TAG, "initData json解析错误，fileLink = null");
                return;
            }
            // operate equal to 1 hides the share button for this attachment.
            if (fileLink.getOperate() == 1) {
                mBinding.ivShare.setVisibility(View.GONE);
            }
            fileUrl = fileLink.getFileLink();
            if (TextUtils.isEmpty(fileUrl)) {
                //文件不能为空
                return;
            }
            // Images are detected by substring anywhere in the URL, in the listed lower and upper
            // cases only; for example ".../photo.PNG" matches, while a mixed-case ".Jpg" falls
            // through to the document path.
            if (fileUrl.contains("jpg") || fileUrl.contains("png") || fileUrl.contains("JPG") || fileUrl.contains("PNG") || fileUrl.contains("JPEG") || fileUrl.contains("jpeg") || fileUrl.contains("GIF") || fileUrl.contains("gif")) {
                //显示图片
                mBinding.ivFilePreview.setVisibility(View.VISIBLE);
                // GIF URLs are loaded with asGif so the animation plays rather than a still frame.
                if (fileUrl.contains("GIF") || fileUrl.contains("gif")) {
                    Glide.with(this).asGif().load(fileUrl).into(mBinding.ivFilePreview);
                } else {
                    Glide.with(this).load(fileUrl).into(mBinding.ivFilePreview);
                }
                mFileType = 0;
                // The image is also copied to disk in the background because sharing needs a local
                // file, not the URL.
                startDownLoadImg(fileUrl);
                return;
            } else {
                LogUtils.e(TAG, "initData fileUrl = " + fileUrl);
                mFileName = getFileName(fileUrl);
                LogUtils.e(TAG, "initData mFileName = " + mFileName);
                //初始化
                mTbsReaderView = new TbsReaderView(this, this);
                // The cache is keyed only by file name, so a previously downloaded file with the
                // same name is shown without downloading again.
                if (isLocalExist()) {
                    //预览
                    displayFile();
                } else {
                    //下载
                    startDownload();
                }
            }
        }
        // Reached only in report mode or after a document was set up; it retitles the screen and
        // hides sharing.
        if (fromCourse) {
            mBinding.tvTitle.setText("文件预览");
            mBinding.ivShare.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request with exampleId and, when a user profile is present, currentUserId; the
     * tokens are merged in and the presenter answers through getDownloadBadRecordReportSuccess.
     */
    private void downloadBadRecordReport() {
        HashMap<String, String> jsonObject = new HashMap<>();
        jsonObject.put("exampleId", dataId);
        if (UserDataUtil.getPersonaInfoBean() != null) {
            jsonObject.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        }

        HashMap<String, String> map = TokenManager.addTokens(jsonObject);
        filePreviewPresenter.getDownloadBadRecordReport(map);
    }

    @Override
    public void getDownloadBadRecordReportSuccess(DownloadFileBean bean) {
        // A null result is ignored, leaving the screen without content.
        if (bean != null) {
            fileUrl = bean.getUrl();
            mFileName = bean.getFileName();
            LogUtils.e(TAG, "initData mFileName = " + mFileName);
            mTbsReaderView = new TbsReaderView(this, this);
            // Reports are always downloaded again: any cached copy with the same name is deleted
            // so FileDownloader writes a new one.
            if (isLocalExist()) {
                File file = getLocalFile();
                file.delete();
            }
            startDownload();
        }
    }

    /**
     * @return 本地是否存在
     */
    private boolean isLocalExist() {
        LogUtils.e(TAG, "isLocalExist getLocalFile : " + getLocalFile().getAbsolutePath());
        return getLocalFile().exists();
    }

    /**
     * @return 本地文件
     */
    private File getLocalFile() {
        File filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // new File(mFileName).getName() drops any directory part of the name; for example
        // "a/b/report.pdf" is stored as "report.pdf" in the app-specific downloads directory.
        return new File(filesDir.getPath(), new File(mFileName).getName());
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        mBinding.llDownloadHint.setVisibility(View.VISIBLE);
        // setup is called before each download so the FileDownloader singleton is initialized with
        // this context.
        FileDownloader.setup(this);
        FileDownloader.getImpl().create(fileUrl).setPath(getLocalFile().getAbsolutePath()).setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Callbacks can arrive after the screen begins closing, so views are left
                        // untouched at that point.
                        if (isFinishing()) {
                            return;
                        }
                        // Progress is scaled to thousandths using a long product so large byte
                        // counts do not overflow int; for example 512 of 2048 bytes gives 250.
                        int v = (int) (1000L * soFarBytes / totalBytes);
                        //更新进度
                        LogUtils.e(TAG, "progress" + mFileName + " : " + v);
                        mBinding.pbPre.setProgress(v);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Hides the hint and hands over to displayFile, which re-checks that the
                        // file exists before showing it.
                        if (isFinishing()) {
                            return;
                        }
                        if (mBinding.llDownloadHint != null) {
                            mBinding.llDownloadHint.setVisibility(View.INVISIBLE);
                        }
                        //预览文件
                        displayFile();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (mBinding.llDownloadHint != null) {
                            mBinding.llDownloadHint.setVisibility(View.INVISIBLE);
                        }
                        // On failure only the hint is hidden and a toast shown; filePath stays
                        // unset, so sharing remains unavailable.
                        LogUtils.e(TAG, "checkStatus 附件下载失败, " + e.getMessage());
                        //下载失败
                        ToastUtils.show("附件下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // warn signals that the same download task already exists, so the file is
                        // treated as available and shown.
                        if (mBinding.llDownloadHint != null) {
                            mBinding.llDownloadHint.setVisibility(View.INVISIBLE);
                        }
                        LogUtils.e(TAG, "warn 存在相同下载文件");
                        //预览文件
                        displayFile();
                    }
                }
        ).start();
    }

    /**
     * 显示文件
     */
    private void displayFile() {
        // Only once the file really exists on disk are filePath and mFileType set, so a document
        // becomes shareable only at this point.
        if (isLocalExist()) {
            LogUtils.e(TAG, "displayFile 展示文件");
            //加载文件
            Bundle bundle = new Bundle();
            bundle.putString("filePath", getLocalFile().getAbsolutePath());
            mFileType = 1;
            filePath = getLocalFile().getAbsolutePath();
            // tempPath gives the reader a working directory on shared external storage.
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getAbsolutePath());
            String fileType = getFileType(mFileName);
            // preOpen reports whether the reader supports this extension; unsupported types get a
            // toast and are passed to an external app.
            boolean b = mTbsReaderView.preOpen(fileType, false);
            if (b) {
                mTbsReaderView.openFile(bundle);
                mBinding.flRoot.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            } else {
                ToastUtils.show("不支持预览" + getFileType(mFileName) + "文件");
                //其他软件打开
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openFileFromThirdSoft(fileType);
                    }
                });

            }
        } else {
            LogUtils.e(TAG, "displayFile 附件下载失败，文件不存在");
            ToastUtils.show("附件下载失败，文件不存在");
        }
    }

    /**
     * 用其他软件打开文件
     *
     * @param fileType
     */
    private void openFileFromThirdSoft(String fileType) {
        // The intent is chosen by substring of the extension, so "docx" matches "doc" and "xlsx"
        // matches "xls"; other extensions do nothing, and an exception such as no matching app
        // opens the guide dialog.
        try {
            if (fileType.contains("pdf")) {
                startActivity(OpenFiles.getPdfFileIntent(this, filePath));
            } else if (fileType.contains("doc")) {
                startActivity(OpenFiles.getWordFileIntent(this, filePath));
            } else if (fileType.contains("ppt")) {
                startActivity(OpenFiles.getPPTFileIntent(this, filePath));
            } else if (fileType.contains("xls")) {
                startActivity(OpenFiles.getExcelFileIntent(this, filePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
            //展示dialog，提示安装Microsoft Office
            showDialog();
        }
    }

    /**
     * 下载图片
     *
     * @param path
     */
    private void startDownLoadImg(String path) {
        // Network access runs on a separate thread because Android forbids it on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    InputStream is = url.openStream();
                    // Every image is written to the same fixed file in the app download directory,
                    // overwriting the previous one.
                    File file = new File(FilePreviewActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "haha.jpg");
                    FileOutputStream fos = new FileOutputStream(file);
                    int b = -1;
                    // Copies one byte at a time until read returns -1 at end of stream.
                    while ((b = is.read()) != -1) {
                        fos.write(b);
                    }
                    fos.close();
                    is.close();
                    // filePath is set only after a complete copy; a failed download leaves it as
                    // it was.
                    filePath = file.getAbsolutePath();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns the text after the last dot, for example "report.final.pdf" gives "pdf"; a null,
     * empty or dotless name gives an empty string.
     */
    private String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int l = fileName.lastIndexOf('.');
        if (l <= -1) {
            return "";
        }
        return fileName.substring(l + 1);
    }

    private String getFileName(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return "";
        }
        String mFileName;
        if (fileUrl.contains("=")) {
            int l = fileUrl.lastIndexOf('=');
            if (l <= -1) {
                return "";
            }
            mFileName = fileUrl.substring(l + 1);
        } else {
            int l = fileUrl.lastIndexOf('/');
            if (l <= -1) {
                return "";
            }
            mFileName = fileUrl.substring(l + 1);
        }
        return mFileName;
    }

    private void showDialog() {
        // The dialog cannot be dismissed by touching outside; its confirm button closes both the
        // dialog and this screen.
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        dialog.setContentView(R.layout.dialog_office_guide);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            // Stops the reader view, if one was created, when the screen is destroyed.
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void failure() {

    }

    @Override
    public void onCallBackAction(Integer actionType, Object obj1, Object obj2) {

    }

    /**
     * Target of the JSON parse in initData: fileLink is the attachment URL and operate equal to 1
     * hides sharing.
     */
    public static class FileLink {
        private String fileLink;
        private int operate;

        public String getFileLink() {
            return fileLink;
        }

        public void setFileLink(String fileLink) {
            this.fileLink = fileLink;
        }

        public int getOperate() {
            return operate;
        }

        public void setOperate(int operate) {
            this.operate = operate;
        }
    }

    @Override
    public String returnTitle() {
        return "附件预览";
    }

}
