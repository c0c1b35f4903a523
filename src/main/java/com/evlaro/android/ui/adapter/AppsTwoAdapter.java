/*
 * Shows a grid of service-function tiles, each with a title and an icon, and turns a tap on a tile
 * into navigation. onBindViewHolder fills each tile from its ServiceFunctionsDTO and attaches a
 * click handler. The handler routes on the trimmed function id and on parentPosition, the index of
 * the enclosing section given at construction. Ids without a dedicated branch open
 * WebContentActivity with the whole DTO, while jumpKuXueYuanApp and jumpToWebview launch other
 * apps or links through the adapter's context.
 */
package com.evlaro.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.WeChatApplicationBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.ui.activity.AddCommonUseActivity;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.ui.activity.sitepatrol.SitePatrolActivity;
import com.evlaro.android.ui.activity.study.CourseListActivity;
import com.evlaro.android.ui.activity.study.LiveListActivity;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.WeChatUtils;

import java.util.List;

public class AppsTwoAdapter extends RecyclerView.Adapter<AppsTwoAdapter.MyViewHolder> {
    /**
     * Backing list, read by position in onBindViewHolder and counted by getItemCount; the caller's
     * reference is kept, so the caller's later changes appear once the adapter is notified.
     */
    List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> dataList;
    private final Context context;
    private String TAG = "AppsTwoAdapter";
    
    /**
     * Section index supplied by the owner; only section 0 enables the extra "999" and "100"/"101"
     * routes in the click handler.
     */
    int parentPosition;

    public AppsTwoAdapter(Context context,List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> dataList,int parentPosition) {
        this.dataList = dataList;
        this.context = context;
        this.parentPosition = parentPosition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_menu2, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO serviceFunctionsDTO = dataList.get(position);
        String name = serviceFunctionsDTO.getName();
        holder.tvTitle.setText(name);

        String icon = serviceFunctionsDTO.getIcon();

        String url = serviceFunctionsDTO.getUrl();
        // Trimmed so that an id padded with spaces, such as " 97 ", still equals "97" in the
        // comparisons below.
        String functionId = serviceFunctionsDTO.getFunctionId().trim();
        
        
        // A bundled drawable takes precedence; the remote icon is loaded only when none is set.
        if (serviceFunctionsDTO.getLocalIconRes() != null) {
            holder.ivLogo.setImageResource(serviceFunctionsDTO.getLocalIconRes());
        } else {
            String iconUrl = icon != null && icon.startsWith("https://") ? icon : Constant.BASE_URL + icon;
            Glide.with(MyApplication.getContext()).load(iconUrl).into(holder.ivLogo);
        }

        holder.itemView.setOnClickListener(view -> {
            // When NoFastClickUtils.isFastClick returns true the tap is ignored and nothing opens.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            // Both branches below test ids in order and the first match wins; an unmatched id
            // falls through to WebContentActivity. Sections other than 0 lack the "999" and
            // mini-program cases, so there those ids also end in WebContentActivity.
            Log.e(TAG, "Click event - moduleId: '" + functionId + "', parentPosition: " + parentPosition);


            // -999是第三方webview
            if (parentPosition != 0) {
                if ("site_patrol_local".equals(functionId) || "site_patrol".equals(functionId)){
                    SitePatrolActivity.startActivity(context);
                } else if ("20200422".equals(functionId)) {
                    LiveListActivity.startActivity(context);
                } else if ("20200518".equals(functionId)) {
                    CourseListActivity.startActivity(context);
                }else if ("97".equals(functionId)){
                    jumpKuXueYuanApp();
                }else if("-999".equals(functionId)){
                    // The "-999" id hands url to jumpToWebview, which lets the system pick an app
                    // for the address instead of using WebContentActivity.
                    jumpToWebview(url);
                }else {
                    WebContentActivity.startActivity(context,"work_cloud", serviceFunctionsDTO);
                }
            }else {
                if ("site_patrol_local".equals(functionId) || "site_patrol".equals(functionId)){
                    SitePatrolActivity.startActivity(context);
                } else if ("999".equals(functionId)) {//自定义菜单，需要做特殊处理
                    Intent intent = new Intent(context, AddCommonUseActivity.class);
                    context.startActivity(intent);
                } else if ("20200422".equals(functionId)) {
                    LiveListActivity.startActivity(context);
                }else if ("20200518".equals(functionId)) {
                    CourseListActivity.startActivity(context);
                }else if ("97".equals(functionId)){
                    jumpKuXueYuanApp();
                }else if ("100".equals(functionId) || "101".equals(functionId)){//跳转第三方小程序
                    // The mini-program route needs this package installed; without it a toast is
                    // shown and the tap ends here.
                    boolean wechat_exist = WeChatUtils.checkApkExist(context, "com.tencent.mm");
                    if (!wechat_exist) {
                        ToastUtils.show("本机没有安装微信，无法打开微信小程序");
                        return;
                    }
                    // For these ids the url field carries JSON rather than an address; Gson maps
                    // it to WeChatApplicationBean, whose userName, path and type feed
                    // gotoWxMiniProgram. The type must be a decimal integer string for
                    // Integer.valueOf.
                    WeChatApplicationBean bean = new Gson().fromJson(url, WeChatApplicationBean.class);
                    WeChatUtils.gotoWxMiniProgram(context, Constant.WECHAT_APP_ID, bean.getUserName(), bean.getPath(), Integer.valueOf(bean.getType()));
                } else if("-999".equals(functionId)){
                    jumpToWebview(url);
                }else {
                    WebContentActivity.startActivity(context,"work_cloud", serviceFunctionsDTO);
                }
            }

        });

    }

    /**
     * Opens an external app by explicit component when AppUtils reports its package installed;
     * otherwise it shows a toast and opens a download page with ACTION_VIEW 800 ms later. It does
     * nothing unless context is an Activity, and any exception is only logged.
     */
    private void jumpKuXueYuanApp() {
        try {
            if (context == null || !(context instanceof Activity)) {
                return;
            }
            boolean isInstalled = AppUtils.checkApkInstalled(context.getApplicationContext(), "com.coolcollege.kxy");

            if (!isInstalled) {
                ToastUtils.show("请先安装酷学院App");

                // Handler() binds to the looper of the calling thread, the main thread when
                // reached from a click, and runs the launch after 800 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Uri uri = Uri.parse("https://www.pgyer.com/kxy_android");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                }, 800);
            } else {
                Intent intent = new Intent();
                intent.setClassName("com.coolcollege.kxy", "com.coolcollege.kxy.view.activity.WelcomeActivity");
                context.startActivity(intent);
            }

        } catch (Exception e) {
            Log.e(TAG, "jumpKuXueYuanApp error: " + e.getMessage());
        }
    }

    /**
     * 跳转第三方webview
     */
    private void jumpToWebview(String url) {
        // Parses url as-is and asks the system for an activity that handles ACTION_VIEW; a
        // failure, such as no app matching the address, is logged and reported with a toast
        // instead of propagating.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "jumpToWebview error: " + e.getMessage());
            ToastUtils.show("无法打开链接");
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_apps);
            tvTitle = itemView.findViewById(R.id.tv_apps_name);

        }
    }
}
