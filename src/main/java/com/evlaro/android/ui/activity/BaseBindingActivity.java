/*
 * Supplies the shared setup for data-binding screens. onCreate runs a fixed sequence: the subclass
 * builds its binding, then the status bar is styled, the title and back button found in the bound
 * layout are filled in, and the subclass hooks initPresenter, initView, initData and
 * handleOnCreate run in that order. Each instance registers with EventBus at creation and
 * unregisters on destroy. While registered it listens for company-change events and, when it is
 * the screen in front, shows one reused confirmation dialog that can relaunch MainActivity with
 * the new company id. Text is also kept at font scale 1 whatever the system setting.
 */
package com.evlaro.android.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Set from createDataBinding in onCreate and null before that, so subclasses can use it from
     * initPresenter onward.
     */
    public B mBinding;
    private static final String TAG = "BaseBindingActivity";
    /**
     * Shared by every activity in the process; stays 0 until the reflective lookup in
     * getStatusHeight succeeds.
     */
    private static int statusHeight; // 单位px
    /**
     * Kept so that a second change event arriving while the dialog is showing updates its text
     * instead of opening another dialog.
     */
    private Dialog changeCompanyDialog;
    /**
     * Set lazily to the first child of android.R.id.content, which is the root view of the layout
     * that createDataBinding set.
     */
    private View contentViewGroup;
    /**
     * Latest company id from a change event; the confirm button puts this value into the
     * MainActivity intent.
     */
    String newCompanyId;

    protected PictureCodeBean pictureCodeBean;
    Bundle savedInstanceState;

    /**
     * True between onResume and onPause; onEvent uses it to decide whether this activity is in
     * front.
     */
    boolean isResume = false;

    /**
     * 绑定布局
     */
    public abstract B createDataBinding(Bundle savedInstanceState);

    /**
     * 初始化
     */
    public abstract void initPresenter();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * The default of true lets setBackClick wire iv_back to finish(); a subclass returns false to
     * keep its own back handling.
     */
    public boolean handleBack() {
        return true;
    }

    /**
     * When this returns true, setTransparent adds the translucent status-bar flag before the
     * full-transparent step runs.
     */
    public boolean ifTransparent() {
        return false;
    }

    /**
     * 描述　标题
     */
    public abstract String returnTitle();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // A non-null bundle means the system is rebuilding this screen after reclaiming it, so it
        // sends the user back through SplashActivity and finishes; the setup below still runs on
        // this instance because there is no return.
        if (savedInstanceState != null) {//被系统回收后重建时重新走启动页
            Log.e(TAG, "onCreate: activity被回收");
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            Log.e(TAG, "onCreate: activity初始化");
        }
        // Runs before the content view is set, so the secure flag is already on the window before
        // anything is drawn.
        setSecretPage();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The subclass must set the content view here; the status-bar, title and back steps below
        // look up views in this content.
        mBinding = createDataBinding(savedInstanceState);
        LogUtils.e("okhttp", "activity=====" + mBinding.getClass().getSimpleName());
        // Order matters: setStatusBarFullTransparent clears the translucent flag that
        // setTransparent may add, and setAndroidNativeLightStatusBar then replaces the decor
        // view's system UI flags with its own set.
        setTransparent(this.ifTransparent());
        setStatusBarFullTransparent();
        setAndroidNativeLightStatusBar(this, this.getStatusBarBlack());
        setFitSystemWindow(this.getFitSystemWindow());
        // When getFitSystemWindow is true this paints the bar white, replacing the transparent
        // colour set just above.
        needSetStatusBarColor();
        setTitle();
        initPresenter();
        initView();
        initData();
        handleOnCreate();
        // Runs after the subclass hooks, so when handleBack returns true it replaces any click
        // listener that initView put on iv_back.
        setBackClick(this.handleBack());
        getStatusHeight(this);// 获取所有activity状态栏高度
        // Registered last, so onEvent can only reach an instance whose setup has finished.
        registerEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    /**
     * 设置字体大小不受系统设置影响
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources runs the reset below before super handles the new configuration.
        if (newConfig.fontScale != 1) {
            getResources();//全局设置字体缩放是标准比例1
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Whenever the system font scale is not 1, the whole configuration is reset to defaults,
        // not only fontScale; for example a system scale of 1.3 goes back to 1, so sp text sizes
        // render as at 1.0.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//重置为默认，放弃系统的设置
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Empty hook, called after initData as the last subclass step of onCreate.
     */
    public void handleOnCreate() {

    }

    public void setSecretPage() {
        // Only WebContentActivity opened with TAG "work_cloud" and the punch-clock page URL gets
        // FLAG_SECURE, which blocks screenshots and screen recording of this window.
        if (this instanceof WebContentActivity) {
            Intent intent = getIntent();
            String TAG = intent.getStringExtra("TAG");
            if (TAG != null && TAG.equals("work_cloud")) {
                WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO serviceFunctionsDTO = (WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO) intent.getSerializableExtra("service_model");
                if (serviceFunctionsDTO != null && serviceFunctionsDTO.getUrl().contains("attendanceApp/page/checkwork/punchClockView.html")) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }
    }


    private void registerEvent() {
        // EventBus throws when the same subscriber registers twice, so the check makes a repeated
        // call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 透明状态栏
     *
     * @param full 是否设置半透明状态栏
     */
    private void setTransparent(boolean full) {
        if (full) {
            setHalfTransparent();
            // The light-status-bar flag exists only from API 23; setAndroidNativeLightStatusBar
            // checks the version again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setAndroidNativeLightStatusBar(this, true);
            }
        }
    }

    private void setBackClick(boolean if_back) {
        View iv_back = mBinding.getRoot().findViewById(R.id.iv_back);
        // Layouts without an iv_back view are skipped without error.
        if (iv_back != null && if_back) {
            iv_back.setOnClickListener(view -> finish());
        }
    }

    private void setTitle() {
        TextView textView = mBinding.getRoot().findViewById(R.id.tv_title);
        // Layouts without tv_title are skipped; a null from returnTitle makes the TextView show
        // empty text.
        if (textView != null) {
            textView.setText(returnTitle());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * 透明状态栏
     */
    protected void setStatusBarFullTransparent() {
        Window window = getWindow();
        // Clearing the translucent flag and adding DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect, and the layout flags let content draw under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 半透明状态栏
     */
    protected void setHalfTransparent() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The translucent flag makes the system draw its own dim scrim behind the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected void setFitSystemWindow(boolean fitSystemWindow) {
        // Cached on the first call, so later calls change the same view.
        if (this.contentViewGroup == null) {
            this.contentViewGroup = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        this.contentViewGroup.setFitsSystemWindows(fitSystemWindow);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusHeight(Context context) {

        // The lookup runs only while the cache is 0 or less; a failed lookup leaves 0 and is tried
        // again on the next call.
        if (statusHeight <= 0) {
            try {
                // Reads the integer resource id of status_bar_height from the platform's internal
                // dimen class by reflection, then resolves it to pixels through the context's
                // resources.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.e(TAG, "getStatusHeight:px " + statusHeight);
        Log.e(TAG, "getStatusHeight:dp " + DensityUtil.px2dp(MyApplication.getContext(), statusHeight));
        return statusHeight;
    }

    /**
     * 设置安卓自带状态栏字体变深色
     *
     * @param activity
     * @param dark     状态栏字体是否为深色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces every flag, so the dark branch drops LAYOUT_STABLE
            // while the other branch keeps it; dark true gives dark icons for a light bar.
            if (dark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            }
        }
    }

    public boolean getStatusBarBlack() {
        // Dark text matches the white bar that needSetStatusBarColor paints by default.
        return true;/*默认状态栏字体为深色*/
    }

    /**
     * True puts the content below the status bar and, through needSetStatusBarColor, makes the bar
     * white.
     */
    public boolean getFitSystemWindow() {
        return true;
    }

    /**
     * colorId is a colour resource id, not a colour value; it is resolved with getColor before
     * use.
     */
    public static void setStatusBarColor(Activity act, int colorId) {
        Window window = act.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(act.getResources().getColor(colorId));
    }

    public void needSetStatusBarColor() {
        // Skipped when content extends under the bar, so the transparent colour set earlier stays.
        if (!this.getFitSystemWindow()) {
            return;
        }
        setStatusBarColor(this, R.color.white);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering happens in handleOnDestroy, so a subclass that overrides it must call
        // super to keep the EventBus cleanup.
        handleOnDestroy();
    }

    public void handleOnDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, which showing the dialog requires; every live instance
     * receives each event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();

        // Takes the top activity of the current task; an instance counts as in front if it is
        // resumed or its class name matches that top activity.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ComponentName cn = (am.getRunningTasks(1)).get(0).topActivity;
        String currentClassName = cn.getClassName();

        if (actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE.getStatus() && (isResume || getClass().getName().equals(currentClassName))) {
            String contentMessage = eventBean.getContentMessage();
            // contentMessage must be JSON holding newCompanyId and title; bad JSON or a missing
            // key is caught and printed, and no dialog appears.
            try {
                JSONObject jsonObject = new JSONObject(contentMessage);
                String newCompanyId = jsonObject.getString("newCompanyId");
                String title = jsonObject.getString("title");
                showChangeCompanyDialog(title, newCompanyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showChangeCompanyDialog(String title, final String newCompanyId) {
        // Stored before the reuse check, so even when the showing dialog is reused the intent
        // extra carries the latest event's id.
        this.newCompanyId = newCompanyId;
        if (changeCompanyDialog != null && changeCompanyDialog.isShowing()) {
            TextView tvContent = changeCompanyDialog.findViewById(R.id.tv_content);
            tvContent.setText(title);
            return;
        }
        changeCompanyDialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_change_company, null);
        changeCompanyDialog.setContentView(root);
        Window dialogWindow = changeCompanyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Neither outside touches nor back close it, so tv_sure is the only way out.
        changeCompanyDialog.setCanceledOnTouchOutside(false);
        changeCompanyDialog.setCancelable(false);
        changeCompanyDialog.show();
        TextView txtSure = root.findViewById(R.id.tv_sure);
        TextView tvContent = root.findViewById(R.id.tv_content);
        tvContent.setText(title);
        // Compares against the logged-in company id, which is "" without a profile. For example,
        // with current company "A" and event "B", MainActivity starts with newCompanyId "B" and
        // isChangeCompany true; if the event also says "A", the dialog just closes.
        txtSure.setOnClickListener(view -> {
            String companyId = "";
            if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
            changeCompanyDialog.dismiss();
            if (!newCompanyId.equals(companyId)) {
                changeCompanyDialog.dismiss();
                Intent intent = new Intent(BaseBindingActivity.this, MainActivity.class);
                intent.putExtra("newCompanyId", this.newCompanyId);
                intent.putExtra("isChangeCompany", true);
                startActivity(intent);
            }
        });
    }

}
