/*
 * Shows the images passed in the Intent as a full-screen, swipeable gallery with one
 * PhotoPreviewFragment per local path or remote URL, and lets the user save the remote image on
 * the current page. initData reads the extras first and then builds the fragments and the pager
 * adapter. The download button asks for storage permissions, and only a full grant starts a
 * DownLoadImageService on a single-thread executor. That service fetches the file through Glide,
 * and its callback copies the file and posts toasts back to the UI thread. Two page listeners
 * track the shown page: one feeds currentIndex for saving, the other feeds imageIndex and the
 * "n/total" label.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityPhotoPreviewBinding;
import com.evlaro.android.interfaces.ImageDownLoadCallBack;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.PhotoPreviewFragment;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.FileUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片预览
 */
public class PhotoPreviewActivity extends BaseBindingActivity<ActivityPhotoPreviewBinding> {

    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Filled once by initFragment with one fragment per image, in source-list order, so a page
     * position is also an index into that list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private ArrayList<String> imagePathList;
    /**
     * URLs used when isLocalImage is false, and the only list downloadImage saves from.
     */
    private ArrayList<String> imageURlList;
    /**
     * Image count shown after the slash in the page label, for example "3/5".
     */
    private int totalNum;
    private boolean isLocalImage;//是本地图片还是网络图片
    /**
     * Start page from the Intent, 0 when the extra is missing; after that it is overwritten with
     * each selected page by the listener added in initFragment.
     */
    private Integer imageIndex;
    private boolean closeSavePicture;//是否关闭保存图片功能
    /**
     * Created on the first save and reused afterwards, so saves run one at a time off the main
     * thread, in the order they were requested.
     */
    private ExecutorService executorService;

    @Override
    public ActivityPhotoPreviewBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_photo_preview);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Saving starts with the permission check; the download itself only runs from the grant
        // callback.
        mBinding.ibDownload.setOnClickListener(view -> {
            checkPermission();
        });
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only this listener updates currentIndex, which picks the URL that downloadImage
                // saves.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // The status bar is made transparent first; handleIntent then has to fill the lists and
        // flags before initFragment reads them.
        setStatusBarFullTransparent();
        //获取数据
        handleIntent();
        //初始化ViewPager
        initFragment();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        imageURlList = intent.getStringArrayListExtra("imageURlList");
        imagePathList = intent.getStringArrayListExtra("imagePathList");
        isLocalImage = intent.getBooleanExtra("isLocalImage", false);
        imageIndex = intent.getIntExtra("imageIndex", 0);
        closeSavePicture = intent.getBooleanExtra("closeSavePicture", false);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (closeSavePicture) {
            mBinding.ibDownload.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ibDownload.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Picks the path list or the URL list by isLocalImage, creates one fragment per entry, sets
     * totalNum from that list's size and then shows the start page.
     */
    private void initFragment() {
        //获取图片的数据
        if (isLocalImage) {
            for (String imagePath : imagePathList) {
                PhotoPreviewFragment fragment = PhotoPreviewFragment.newInstance(imagePath, isLocalImage);
                fragments.add(fragment);
            }
            totalNum = imagePathList.size();
        } else {
            for (String imageUrl : imageURlList) {
                PhotoPreviewFragment fragment = PhotoPreviewFragment.newInstance(imageUrl, isLocalImage);
                fragments.add(fragment);
            }
            totalNum = imageURlList.size();
        }
        //如果只有一张图片则隐藏页数文字显示
        if (totalNum == 1) {
            mBinding.tvPhotoViewIndex.setVisibility(View.GONE);
        }
        //处理显示的页数
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setList(fragments);
        //设置显示的页面
        mBinding.viewpager.setAdapter(viewPagerAdapter);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滑动中回调
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //滑动后页面改变时回调
            @Override
            public void onPageSelected(int position) {
                imageIndex = position;
                // The label is 1-based: for position 2 of 5 images it reads "3/5".
                mBinding.tvPhotoViewIndex.setText((position + 1) + "/" + totalNum);
            }

            //页面滑动状态改变时回调,三种状态：1、手指拖拽；2、飞快滑动；3、静止
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // setCurrentItem does not fire onPageSelected when the target is already the current page,
        // as with index 0, so the label is also set directly here.
        mBinding.viewpager.setCurrentItem(imageIndex);
        mBinding.tvPhotoViewIndex.setText((imageIndex + 1) + "/" + totalNum);
    }

    @Override
    public String returnTitle() {
        return null;
    }

    /**
     * Shows the explanation dialog only if read or write storage permission is missing, and then
     * always asks XXPermissions for both; the callbacks close that dialog again.
     */
    private void checkPermission() {
        //检查权限
        boolean readStoragePermission = PermissionsUtil.lacksPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        boolean writeStoragePermission = PermissionsUtil.lacksPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (readStoragePermission || writeStoragePermission) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, getString(R.string.permission_storage), "用于保存图片时使用");
        }
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        AlertDialogUtil.dismissPermissionDialog(PhotoPreviewActivity.this);
                        // Saving runs only when every requested permission was granted; a partial
                        // grant just closes the dialog.
                        if (all) {
                            //保存图片
                            downloadImage();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a permanent denial, so instead of a toast the user gets the
                        // guide dialog with the denied permissions.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(PhotoPreviewActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.storage, permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(PhotoPreviewActivity.this);
                            ToastUtils.show("获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 图片保存
     * 先用Glide下载当前图片，Android 10以下复制到应用文件夹并通知媒体库扫描，
     * Android 10及以上复制到公共Download文件夹
     */
    private void downloadImage() {
        // Nothing is saved when no URL list was passed, for example a local-image gallery opened
        // without imageURlList.
        if (imageURlList == null || imageURlList.size() == 0) return;
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        //保存图片
        DownLoadImageService service = new DownLoadImageService(this, imageURlList.get(currentIndex), new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(final File file) {
                // The saved name is the current time in milliseconds plus the extension
                // FileUtils.getExtensionName takes from the same URL, so repeated saves of one
                // image differ by timestamp.
                String fileName = System.currentTimeMillis() + "." + FileUtils.getExtensionName(imageURlList.get(currentIndex));
                final String dirPath = FileUtils.getCurrentAppFileDir(PhotoPreviewActivity.this, "PXOA_Image") + "/" + fileName;
                //需要进行是否是10以上的手机进行保存
                // Android 10以下直接保存
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    FileUtils.copyFile(file.getPath(), dirPath);
                    // This broadcast asks the media scanner to index the copied file so that it
                    // shows up in the gallery.
                    final Uri contentUri = Uri.fromFile(new File(dirPath));
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                    PhotoPreviewActivity.this.sendBroadcast(mediaScanIntent);
                } else {
                    // Android 10及以上复制到公共Download文件夹下
                    FileUtils.copyPrivateToDownload(PhotoPreviewActivity.this, file.getPath(), dirPath);
                }
                // The callback runs on the executor thread, so the toast is posted to the UI
                // thread.
                PhotoPreviewActivity.this.runOnUiThread(() -> {
                    ToastUtils.show("已保存到图库");
                });
            }

            @Override
            public void onDownLoadFailed() {
                PhotoPreviewActivity.this.runOnUiThread(() -> {
                    ToastUtils.show("图片保存失败");
                });
            }
        });
        executorService.submit(service);
    }

    /**
     * 从网络请求保存图片
     */
    public class DownLoadImageService implements Runnable {

        private String url;
        private ImageDownLoadCallBack callBack;
        private Context context;

        /**
         * Holds the context for Glide, the URL to fetch and the callback that receives the outcome
         * on the worker thread.
         */
        public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
            this.context = context;
        }

        /**
         * Blocks on target.get() until Glide finishes, which is why it runs on the executor and
         * not the main thread; Integer.MIN_VALUE for width and height is Glide's original-size
         * marker, so the full source file is fetched.
         */
        @Override
        public void run() {
            File imageFile = null;
            try {
                // 使用Glide获取图片源文件
                FutureTarget<File> target = Glide.with(context).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                imageFile = target.get();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block reports one outcome only: any exception leaves imageFile null
                // and ends in onDownLoadFailed.
                if (imageFile != null) {
                    // 保存网络图片
                    callBack.onDownLoadSuccess(imageFile);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        }
    }

    /**
     * Index of the page shown, read by downloadImage; it starts at 0 and changes only when a page
     * is selected.
     */
    private int currentIndex = 0;

    /**
     * 设置沉浸式体验
     * 内容视图是否在屏幕的顶部，透明度
     */
    @Override
    protected void setStatusBarFullTransparent() {
        Window window = getWindow();
        // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because
        // setStatusBarColor only takes effect under those flags; the layout flags let the pager
        // draw beneath the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
