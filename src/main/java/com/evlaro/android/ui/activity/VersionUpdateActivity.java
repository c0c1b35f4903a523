/*
 * Downloads an updated APK from the URL passed in the intent extra "version", shows its progress,
 * and hands it to the system installer only if its package name and signing certificates match the
 * running app. A worker thread does the download and reports each chunk's percentage to handler,
 * which updates the progress view and the completion text. The verified file is kept in the file
 * field. On Android 8 and later, if installing from unknown sources is not yet allowed, the user
 * is sent to the settings screen with request code 1, and onActivityResult then installs that same
 * file.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.databinding.ActivityVersionUpdateBinding;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class VersionUpdateActivity extends BaseBindingActivity<ActivityVersionUpdateBinding> {

    private static final String TAG = "VersionUpdateActivity";

    /**
     * Set only after the signature check passes, so a retry from onActivityResult installs a
     * checked file.
     */
    private File file;

    /**
     * Built while the activity is created, so messages are handled on that thread's looper rather
     * than on the download thread. msg.obj carries an Integer percentage: values of 100 or more
     * show 100 and the completion text, values from 0 to 99 move the bar, and negative values are
     * dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = (int) msg.obj;
            if (i >= 100) {
                if (mBinding.freshDownloadView != null) {
                    mBinding.freshDownloadView.upDateProgress(100);
                }
            } else if (i >= 0) {
                if (mBinding.freshDownloadView != null) {
                    mBinding.freshDownloadView.upDateProgress(i);
                }
            }
            if (i >= 100) {
                if (mBinding.tvDownloadDesc != null) {
                    mBinding.tvDownloadDesc.setText("下载完毕，正在安装...");
                }
            }
        }
    };

    @Override
    public ActivityVersionUpdateBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_version_update);
    }

    @Override
    public String returnTitle() {
        return "靠谱云下载";
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("version");
        startUpdate(url);
    }

    private void startUpdate(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the download, the check or the install lands in the catch
                    // below, and the screen is left as it is.
                    File downloaded = getAPKFile(url);
                    // A null file, returned when storage is not mounted, fails this check as well,
                    // and a rejected file is deleted before the thread ends.
                    if (!hasSameSignature(downloaded)) {
                        if (downloaded != null) {
                            downloaded.delete();
                        }
                        Log.e(TAG, "run: apk package or signature does not match");
                        return;
                    }
                    file = downloaded;
                    // The two-second pause keeps the finished progress and the completion text on
                    // screen before the installer opens.
                    Thread.sleep(2000);
                    installApk(file);
                } catch (Exception e) {
                    Log.e(TAG, "run: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private File getAPKFile(String url) throws Exception {
        File file = null;
        //如果相等的话表示这个SD卡可用
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            URL u = new URL(url);
            //创建连接
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(5 * 1000);
            // getContentLength gives -1 when the server sends no length; the percentage below then
            // comes out negative and the handler ignores it.
            float totalSize = (float) conn.getContentLength();

            //获取相应头部的输入字节流
            InputStream is = conn.getInputStream();
            //为了防止安装包重复覆盖，导致出现无法安装的情况，所以这里使用的是当前系统的时间毫秒值。
            long l = System.currentTimeMillis();
            file = new File(MyApplication.getInstance().getFilesDir(), l + "update.apk");
            //创建输出字节流
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
            //定义读取的缓冲区
            byte[] buffer = new byte[1024];
            int temp;
            int pg = 0;
            while ((temp = bufferedInputStream.read(buffer)) != -1) {
                //输入流读取
                fos.write(buffer, 0, temp);
                pg += temp;
                //输入流读取了多大
                Message message = Message.obtain();
                // Percentage of bytes read so far: after 512 of 2048 bytes, 512 * 100 / 2048
                // rounds to 25. One message is sent per chunk of up to 1024 bytes.
                int i = Math.round(pg * 100.0f / totalSize);
                message.obj = i;
                handler.sendMessage(message);
            }
            fos.close();
            bufferedInputStream.close();
            is.close();
        }
        return file;
    }

    private boolean hasSameSignature(File apk) {
        if (apk == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // The archive must parse, carry at least one signature and declare this app's own package
        // name; otherwise it is rejected before any comparison.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and duplicates, so the APK passes only when it has
            // exactly the same distinct signatures as the installed app.
            return new HashSet<>(Arrays.asList(own.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(File file) {
        //启动安装APK的Activity
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //android7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //第二个参数要和Manifest里定义的provider的authorities一致
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), MyApplication.getInstance().getPackageName() + ".FileProvider", file);
            //对目标应用临时授权该 Uri 所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            //8.0+ 判断当前软件来源权限是否开启
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                // The intent built above is dropped here; the install starts again from
                // onActivityResult once the user returns.
                startInstallPermissionSettingActivity();
                return;
            }

        } else {
            // Before Android 7.0 a plain file URI is passed to the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    /**
     * 开启安装未知来源权限
     */
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        // Request code 1 is the value onActivityResult checks before retrying the install.
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any result other than OK, the activity closes only if the permission is still denied.
        // If it was granted, the install is retried.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                installApk(file);
            }
        } else {
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                    ToastUtils.show("没有赋予未知来源安装权限,无法更新App");
                    finish();
                } else {
                    installApk(file);
                }
            }
        }
    }
}
