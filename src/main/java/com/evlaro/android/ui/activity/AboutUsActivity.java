/*
 * Shows the about screen: the installed version, a dial row, a filing link, and the result of a
 * server version check. initData calls checkUpdate, which sends the installed versionCode to the
 * presenter. Its success callback, checkVersionUpdateSuccess, caches the reply in baseBean and
 * refreshes the labels. Tapping the check-version text starts a storage permission request. Only
 * when every requested permission is granted does the cached reply's required flag choose between
 * a forced popup, an ordinary popup or none. The popup dims the activity window through
 * resetBgAlpha and passes the download URL to VersionUpdateActivity.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WhiteListInfoBean;
import com.evlaro.android.databinding.ActivityAboutUsBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.AboutUsContract;
import com.evlaro.android.mvp.presenter.AboutUsPresenter;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.ClipboardUtils;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.TokenManager;

import java.util.HashMap;
import java.util.List;

public class AboutUsActivity extends BaseBindingActivity<ActivityAboutUsBinding> implements AboutUsContract.View {

    /**
     * refreshUI copies the release notes, download URL and version name here from the last reply
     * body, and the update popup reads them. They stay null if no reply with a body has arrived.
     */
    private String remarks;
    private String updateUrl;
    /**
     * Holds the popup most recently built by showPopupWindowFromView, which replaces it on each
     * call. The popup's own listeners pass it to resetBgAlpha for dismissal.
     */
    private PopupWindow window;
    private AboutUsPresenter aboutUsPresenter;
    /**
     * Set in checkUpdate before the request is sent, so refreshUI has the installed code to
     * compare with the server's.
     */
    private int versionCode;
    /**
     * Stays null until checkVersionUpdateSuccess runs. While it is null, granting storage
     * permission opens no popup.
     */
    private BaseBean<VersionUpdateBean> baseBean;
    private WhiteListInfoBean whiteListInfoBean;
    private String versionName;

    @Override
    public ActivityAboutUsBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_about_us);
    }

    @Override
    public String returnTitle() {
        return "关于";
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
    public boolean ifTransparent() {
        return true;
    }

    /**
     * Starts this screen with no extras. Everything it shows comes from AppUtils or from the
     * checkUpdate request.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        // Reads the installed versionName from AppUtils and puts a "current version" label in
        // front of it.
        mBinding.tvAppVersion.setText("当前版本：" + AppUtils.getVersionName(this));

        mBinding.tvCheckVersion.setOnClickListener(v -> {
            // Taps that NoFastClickUtils reports as fast clicks are ignored. Any other tap starts
            // the storage permission flow, which may end in the update popup.
            if (!NoFastClickUtils.isFastClick()) {
                requestWriteStoragePermission();
            }
        });

        mBinding.llCallPhone.setOnClickListener(v -> AppUtils.callDial(this, "4000-000-000"));

        // Opens a dialog that takes a URL. checkIfCanDebug hides this row during initData.
        mBinding.llWebDebug.setOnClickListener(v -> showLinkEditDialog());

        // Single taps and long presses on the logo are consumed and do nothing. Only a double tap
        // has an effect: it toggles the version-date label.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The date text is written again each time the label becomes visible. Hiding it
                // only changes its visibility.
                if (mBinding.tvAppVersionDate.getVisibility() == View.VISIBLE) {
                    mBinding.tvAppVersionDate.setVisibility(View.GONE);
                } else {
                    mBinding.tvAppVersionDate.setVisibility(View.VISIBLE);
                    mBinding.tvAppVersionDate.setText("-20260904");
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }
        });
        // Returning true consumes every touch, so the detector receives the full down and up
        // sequence it needs to recognise a double tap.
        mBinding.ivLogo.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });

        // A tap opens WebActivity with TAG icp_bei. A long press copies the filing text to the
        // clipboard and shows a copied message.
        mBinding.tvAppBeiAn.setOnClickListener(v -> {
            Intent intent = new Intent(AboutUsActivity.this, WebActivity.class);
            intent.putExtra("TAG", "icp_bei");
            startActivity(intent);
        });

        mBinding.tvAppBeiAn.setOnLongClickListener(v -> {
            ClipboardUtils.copy("粤ICP备2022129305号-4A", "已复制", AboutUsActivity.this);
            return true;
        });
    }

    @Override
    public void initData() {
        // Hides the debug row first, then sends the version request.
        checkIfCanDebug();
        checkUpdate();

    }

    public void checkIfCanDebug() {
        mBinding.llWebDebug.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        aboutUsPresenter = new AboutUsPresenter(this);
    }

    /**
     * This overload, which takes only the body, does nothing. The BaseBean overload below is the
     * one that stores the reply and updates the labels.
     */
    @Override
    public void checkVersionUpdateSuccess(VersionUpdateBean versionUpdateBean) {
    }

    @Override
    public void checkVersionUpdateSuccess(BaseBean<VersionUpdateBean> baseBean) {
        // Cached so that the permission callback can later decide whether to open a popup, and
        // which kind.
        this.baseBean = baseBean;
        refreshUI(baseBean);
    }

    /**
     * A null body is shown as already up to date. Otherwise the notes, URL and name are stored for
     * the popup. The server code is parsed as an int, so it must be a decimal string. Equal codes
     * show "up to date"; any other code shows the server's versionName with the notice visible.
     * For example, installed 265 and server "266" shows the notice.
     */
    private void refreshUI(BaseBean<VersionUpdateBean> baseBean) {
        VersionUpdateBean UpdateBean = baseBean.getBody();
        if (UpdateBean == null) {
            // INVISIBLE rather than GONE keeps the notice's space in the layout, so the labels do
            // not shift.
            mBinding.tvUpdateNotice.setVisibility(View.INVISIBLE);
            mBinding.tvCurrentNew.setText("已是最新版本");
        } else {
            remarks = UpdateBean.getRemarks();
            updateUrl = UpdateBean.getUrl();
            versionName = UpdateBean.getVersionName();
            if (versionCode == Integer.parseInt(UpdateBean.getVersionCode())) {
                mBinding.tvUpdateNotice.setVisibility(View.INVISIBLE);
                mBinding.tvCurrentNew.setText("已是最新版本");
            } else {
                mBinding.tvUpdateNotice.setVisibility(View.VISIBLE);
                mBinding.tvCurrentNew.setText(UpdateBean.getVersionName());
            }
        }
    }

    @Override
    public void failure() {

    }

    /**
     * 申请SD卡读写权限
     */
    private void requestWriteStoragePermission() {
        // If either storage permission is missing, an explanation dialog is shown first. The
        // request below runs in every case, and onDenied closes that dialog unless the denial is
        // permanent.
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionsUtil.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, getString(R.string.permission_storage), "用于更新应用最新版本时使用");
        }
        // Both storage permissions are requested together. onGranted acts only when all was true,
        // meaning every requested permission was granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            if (baseBean != null && baseBean.getBody() != null) {
                                VersionUpdateBean bean = baseBean.getBody();
                                // A required value other than "1" or "2" opens no popup.
                                if (bean.getRequired().equals("1")) {
                                    //1是强制更新
                                    showUpdateDialog(true);
                                } else if (bean.getRequired().equals("2")) {
                                    //2是普通更新
                                    showUpdateDialog(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never is true when the user has chosen not to be asked again. In that
                        // case a PermissionsGuideUtils dialog is shown instead of simply closing
                        // the explanation dialog.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(AboutUsActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.storage, permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(AboutUsActivity.this);
                        }
                    }
                });
    }


    /**
     * The installed code is read before the request is built so refreshUI can compare it later.
     * TokenManager.addTokens wraps the parameters before they go to the presenter.
     */
    public void checkUpdate() {
        versionCode = AppUtils.getVersionCode(AboutUsActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("versionCode", versionCode + "");
        HashMap<String, String> tokenMap = TokenManager.addTokens(params);
        aboutUsPresenter.checkVersionUpdate(tokenMap);
    }

    @Override
    public void checkWhiteListSuccess(WhiteListInfoBean whiteListInfoBean) {
        this.whiteListInfoBean = whiteListInfoBean;
    }


    private void showUpdateDialog(boolean isForce) {
        showPopupWindowFromView(isForce);
    }

    /**
     * 检测sd卡权限后显示更新弹窗
     */
    private void showPopupWindowFromView(final boolean isForce) {
        // If file permission is missing and the system would show no rationale for write storage,
        // an explanation dialog with a shortcut to this app's settings page replaces the popup,
        // and the method returns. When a rationale would be shown, the popup opens anyway.
        if (!AppUtils.checkFileGrantPermission(MyApplication.getContext())) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this).setTitle("提示").setMessage("有新的版本发布了，当前您的应用缺少必要的权限(存储的权限_访问sdcard中的内容)" + "\n\n" + " 请点击“设置”-“权限”-打开所需权限。\n\n" + " 最后点击两次后退按钮，即可返回").setPositiveButton("设置", (dialog, which) -> {

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI with this app's package name selects its details page in
                    // system settings.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);

                }).setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
                return;
            }
        }
        View popupView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_popup_update_version_new_v2, null);
        //下载更新内容
        TextView update_content = popupView.findViewById(R.id.tv_update_content);
        TextView updata_version = popupView.findViewById(R.id.tv_version_name);
        //下载按钮
        ImageView update_download = popupView.findViewById(R.id.iv_update_download);
        //关闭按钮
        ImageView update_close = popupView.findViewById(R.id.iv_update_close);
        // The popup matches its parent in both directions and is focusable, so it covers the
        // screen and takes key input.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOutsideTouchable(!isForce);

        //拦截弹窗内容区域以外的触摸事件
        window.setTouchInterceptor((v, event) -> {

            int x = (int) event.getX();
            final int y = (int) event.getY();

            if ((event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
                return true;
            }

            return x < 0 || x >= window.getContentView().getWidth() || y < 0 || y >= window.getContentView().getHeight();

        });
        // Both texts come from the fields that refreshUI filled from the last reply.
        update_content.setText(remarks);
        updata_version.setText(versionName);
        // If checkFileSavePermission fails, the popup stays open. Otherwise full alpha is restored
        // without dismissing the popup, and the URL and force flag are passed to
        // VersionUpdateActivity.
        update_download.setOnClickListener(v -> {
            //下载更新内容
            if (!AppUtils.checkFileSavePermission(AboutUsActivity.this, 0)) {
                return;
            }
            resetBgAlphaForce(1.0f, window);
            Intent mIntent = new Intent(getBaseContext(), VersionUpdateActivity.class);
            mIntent.putExtra("version", updateUrl);
            mIntent.putExtra("isForce", isForce);
            startActivity(mIntent);
        });
        update_close.setOnClickListener(v -> resetBgAlpha(1.0f, window));
        // Dims the activity window to 0.6 alpha while the popup is showing. The close button and
        // any dismissal restore it to 1.0.
        resetBgAlpha(0.6f, window);
        window.setBackgroundDrawable(null);
        // Centred on the decor view and shifted 100 px up.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, -100);
        // By the time this listener runs the popup is already gone, so the isShowing check in
        // resetBgAlpha skips a second dismiss.
        window.setOnDismissListener(() -> resetBgAlpha(1.0f, window));

    }

    /**
     * Dismisses the popup if it is showing, then sets the window alpha. A value of 1.0 clears
     * FLAG_DIM_BEHIND and any other value adds it. A null window is allowed.
     */
    public void resetBgAlpha(float alpha, PopupWindow window) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Does the same alpha and dim handling as resetBgAlpha, but leaves the popup showing.
     */
    public void resetBgAlphaForce(float alpha, PopupWindow window) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Builds a non-cancelable URL dialog. The confirm button follows whether the field is empty.
     * Cancel closes both the dialog and this activity. Confirm opens WebContentActivity with the
     * entered URL.
     */
    public void showLinkEditDialog() {

        final Dialog dialog = new Dialog(AboutUsActivity.this, R.style.AlertDialog_PopupWindow);
        dialog.setContentView(R.layout.dialog_circle_link_edit);
        dialog.setCancelable(false);
        dialog.show();
        final EditText etLinkAddress = dialog.findViewById(R.id.et_link_address);
        final TextView tvLeft = dialog.findViewById(R.id.tv_left);
        final TextView tvRight = dialog.findViewById(R.id.tv_right);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        final ImageView ivClear = dialog.findViewById(R.id.iv_clear);
        etLinkAddress.requestFocus();
        KeyBoardUtils.openKeybord(etLinkAddress, AboutUsActivity.this);
        // The dialog starts with the enabled styling. The confirm handler still rejects an empty
        // field with a toast.
        tvRight.setEnabled(true);

        tvRight.setBackgroundResource(R.drawable.shape_blue_able);
        etLinkAddress.setBackgroundResource(R.drawable.shape_blue_line);
        ivClear.setVisibility(View.VISIBLE);
        //添加监听器 检测输入的合法性
        etLinkAddress.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text disables confirm, switches it to the disabled background and hides
                // the clear icon. Non-empty text restores the enabled look.
                if (TextUtils.isEmpty(s.toString())) {
                    tvRight.setEnabled(false);
                    tvRight.setBackgroundResource(R.drawable.shape_blue_unable);
                    etLinkAddress.setBackgroundResource(R.drawable.shape_helf_line);
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    tvRight.setEnabled(true);
                    tvRight.setBackgroundResource(R.drawable.shape_blue_able);
                    etLinkAddress.setBackgroundResource(R.drawable.shape_blue_line);
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting empty text fires the watcher above, which switches the dialog to the disabled
        // state.
        ivClear.setOnClickListener(v -> etLinkAddress.setText(""));
        //取消 按钮点击监听器

        tvLeft.setOnClickListener(v -> {
            KeyBoardUtils.closeKeybord(etLinkAddress, AboutUsActivity.this);
            dialog.dismiss();
            AboutUsActivity.this.finish();
        });
        //确定 按钮点击监听器
        tvRight.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etLinkAddress.getText().toString())) {
                ToastUtils.show("请输入链接地址");
            } else {
                KeyBoardUtils.closeKeybord(etLinkAddress, AboutUsActivity.this);
                dialog.dismiss();
                // Waits 300 ms after the keyboard closes and the dialog is dismissed. The field is
                // read inside the runnable, after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("TAG", "web_debug");
                        //设置超链接网址
                        intent.putExtra("url", etLinkAddress.getText().toString());

                        intent.setClass(AboutUsActivity.this, WebContentActivity.class);
                        AboutUsActivity.this.startActivity(intent);
                    }
                }, 300);
            }
        });
    }

}
