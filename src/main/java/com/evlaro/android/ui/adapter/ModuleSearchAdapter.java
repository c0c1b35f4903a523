/*
 * Lists work-module functions, lets the user narrow them by name and opens the screen each one
 * maps to. The constructor copies the given list into mNoFilterList, the full set every search
 * runs against, while dataList, the caller's own list, holds what is shown. Filtering builds the
 * matching subset on Filter's worker thread. publishResults then replaces dataList's contents,
 * refreshes the rows and reports the result to the search listener. A tap opens a native activity
 * for a few known function ids, launches a separate app or its download page for one id, and loads
 * a web page for the rest.
 */
package com.evlaro.android.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.ui.activity.sitepatrol.SitePatrolActivity;
import com.evlaro.android.ui.activity.study.CourseListActivity;
import com.evlaro.android.ui.activity.study.LiveListActivity;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 模块功能查找
 */
public class ModuleSearchAdapter extends RecyclerView.Adapter<ModuleSearchAdapter.MyViewHolder> implements Filterable {
    private static final String TAG = ModuleSearchAdapter.class.getSimpleName();
    Context context;
    List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> dataList;

    /**
     * Taken once in the constructor. Later changes to dataList, including those from
     * publishResults, do not alter it, so clearing the query brings back the original set.
     */
    private List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> mNoFilterList = new ArrayList<>();

    public ModuleSearchAdapter(Context context, List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> dataList) {
        this.context = context;
        this.dataList = dataList;

        mNoFilterList.addAll(dataList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_module_search, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO listDTO = dataList.get(position);
        String title = listDTO.getName();
        String logo = listDTO.getIcon();
        String url = listDTO.getUrl();
        String functionId = listDTO.getFunctionId();
        // Trimmed so ids with stray spaces still match the fixed strings in the click handler.
        functionId = functionId.trim();

        holder.tvTitle.setText(title);

        // A local drawable id takes precedence; otherwise Glide loads the icon path appended to
        // Constant.BASE_URL.
        if (listDTO.getLocalIconRes() != null) {
            holder.ivLogo.setImageResource(listDTO.getLocalIconRes());
        } else {
            //网络地址
            Glide.with(MyApplication.getContext()).load(Constant.BASE_URL + logo)
                                                  .into(holder.ivLogo);
        }

        // Copied into a new local because functionId was reassigned above, and a lambda may only
        // capture effectively final variables.
        String finalFunctionId = functionId;
        holder.itemView.setOnClickListener(view -> {
            // Taps that NoFastClickUtils reports as too fast are dropped, so a double tap opens
            // one screen.
            if (!NoFastClickUtils.isFastClick()) {
                // Exact matches on the trimmed id: two ids open site patrol, two open the live and
                // course lists, and one launches the external app. Any other id, including unknown
                // ones, loads its page in WebContentActivity.
                if ("site_patrol_local".equals(finalFunctionId) || "site_patrol".equals(finalFunctionId)) {
                    //现场巡查-本地 或 现场巡查-线上
                    SitePatrolActivity.startActivity(context);
                } else if ("20200422".equals(finalFunctionId)) {
                    //直播
                    LiveListActivity.startActivity(context);
                } else if ("20200518".equals(finalFunctionId)) {
                    //课程
                    CourseListActivity.startActivity(context);
                } else if ("97".equals(finalFunctionId)) {
                    //酷学院
                    jumpKuXueYuanApp();
                } else {
                    //其他都加载h5
                    WebContentActivity.startActivity(context, "work_cloud", listDTO);
                }
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressLint("DefaultLocale")
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching uses the trimmed text, but emptiness is tested on the raw input. A
                // query of only spaces gives keyword "", which every name contains, so the full
                // set comes back.
                String keyword = charSequence.toString().trim();
                FilterResults filterResults = new FilterResults();
                if (!TextUtils.isEmpty(charSequence)) {
                    List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> listDTOS = new ArrayList<>();
                    for (WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO s : mNoFilterList) {
                        // Plain case-sensitive substring match: keyword "report" does not match a
                        // name "Report".
                        if (s.getName().contains(keyword)) {
                            listDTOS.add(s);
                        }
                    }
                    filterResults.values = listDTOS;
                } else {
                    // An empty query hands back the snapshot list itself; publishResults copies
                    // its items into dataList rather than pointing at it.
                    filterResults.values = mNoFilterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Safe to clear first: the result values are a list built for that search or
                // mNoFilterList, never dataList itself.
                dataList.clear();
                // Both result paths store an ArrayList, which this cast relies on.
                dataList.addAll((ArrayList<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO>)filterResults.values);
                notifyDataSetChanged();
                // Called without a null check, so setOnSearchCompleteListener has to run before
                // the first filter call.
                onSearchCompleteListener.onSearchComplete(dataList);
            }
        };
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        TextView tvTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Acts only when the context is an Activity; otherwise the tap does nothing. If the target
     * package is missing, it shows a toast and, 800 ms later, opens a download page through an
     * ACTION_VIEW intent. Otherwise it starts the named entry activity directly, and any exception
     * is only logged.
     */
    private void jumpKuXueYuanApp() {
        //包名 	com.coolcollege.kxy
        //入口activity com.coolcollege.kxy.view.activity.WelcomeActivity
        try {
            if (context != null && context instanceof Activity) {
                //如果没安装则隐式启动下载链接
                if (!AppUtils.checkApkInstalled(context.getApplicationContext(), "com.coolcollege.kxy")) {
                    ToastUtils.show("请先安装酷学院App");
                    //下载链接
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Uri uri = Uri.parse("https://www.pgyer.com/kxy_android");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                    }, 800);
                    // Returns so the direct launch below is not also tried.
                    return;
                }

                Intent intent = new Intent();
                // An explicit class-name intent; if startActivity throws, the catch below absorbs
                // it and the tap has no visible effect.
                intent.setClassName("com.coolcollege.kxy", "com.coolcollege.kxy.view.activity.WelcomeActivity");
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "jumpKuXueYuanApp error: " + e.getMessage());
        }
    }

    public interface OnSearchCompleteListener{
        void onSearchComplete(List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> list);
    }

    /**
     * Set through setOnSearchCompleteListener and read in publishResults after each search.
     */
    OnSearchCompleteListener onSearchCompleteListener;

    public void setOnSearchCompleteListener(OnSearchCompleteListener onSearchCompleteListener) {
        this.onSearchCompleteListener = onSearchCompleteListener;
    }
}
