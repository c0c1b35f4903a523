/*
 * Shows service modules, each row with a name and a nested four-column grid of its functions built
 * by AppsTwoAdapter. Modules with more than 12 functions get a toggle that shows the first 12 or
 * all of them. The collapsed or expanded state per position is kept in hideStatusMap. The first
 * row also shows a shortcut to AddCommonUseActivity and a divider whose visibility comes from
 * UIConfigUtils.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.ui.activity.AddCommonUseActivity;
import com.evlaro.android.utils.UIConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppsOneAdapter extends RecyclerView.Adapter<AppsOneAdapter.MyViewHolder> {
    private static final String TAG = "AppsOneAdapter";
    ArrayList<WorkCloudModeBean.ServiceModelsDTO> dataList;

    private final Context context;

    /**
     * true means collapsed and false means expanded, keyed by adapter position. The map outlives
     * recycled holders, so a row keeps its state when scrolled away and back.
     */
    HashMap<Integer, Boolean> hideStatusMap = new HashMap<>();

    public AppsOneAdapter(Context context, ArrayList<WorkCloudModeBean.ServiceModelsDTO> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Marks every position collapsed. It must run with a list at least as long as dataList before
     * binding, because onBindViewHolder unboxes the entry and a missing key throws.
     */
    public void initHideStatus(ArrayList<WorkCloudModeBean.ServiceModelsDTO> recentNewDataList) {

        for (int i = 0; i < recentNewDataList.size(); i++) {
            hideStatusMap.put(i, true);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflation uses the application context instead of the adapter's context, so the row is
        // built without the activity's theme.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_menu1, parent, false);
        return new MyViewHolder(view);
    }

    @Override

    public void onBindViewHolder(AppsOneAdapter.MyViewHolder holder, int position) {
        // The state is held in a one-element array so that the click lambda can flip it while this
        // bind is current.
        final boolean[] files = {hideStatusMap.get(position)};
        boolean viewHidden = UIConfigUtils.isViewHidden(context, "10047");
        // Only the first row shows the manage shortcut. Other rows use INVISIBLE, so they still
        // reserve its space and row heights stay the same.
        if (position == 0) {
            holder.llMenuManage.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(viewHidden ? View.GONE : View.VISIBLE);
        } else {
            holder.llMenuManage.setVisibility(View.INVISIBLE);
        }

        WorkCloudModeBean.ServiceModelsDTO dto = dataList.get(position);
        String name = dto.getName();
        holder.tvServiceName.setText(name);
        List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> dtoServiceFunctions = dto.getServiceFunctions();

        int size = dtoServiceFunctions.size();
        final List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> list = new ArrayList<>();

        List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> list1 = new ArrayList<>();
        List<WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO> list2 = new ArrayList<>();
        // Example: 20 functions split into list1 with 12 entries and list2 with 8. A collapsed row
        // shows 12, and an expanded row shows all 20. With 12 or fewer, list1 holds them all and
        // the toggle is hidden.
        if (size > 12) {
            list1.addAll(dtoServiceFunctions.subList(0, 12));
            list2.addAll(dtoServiceFunctions.subList(12, dtoServiceFunctions.size()));
        } else {
            list1.addAll(dtoServiceFunctions);
        }

        list.addAll(list1);
        if (size > 12) {
            if (files[0]) {
                holder.tvMore.setText("查看更多");
                holder.ivMore.setImageResource(R.mipmap.icon_down_open);
            } else {
                holder.tvMore.setText("点击收起");
                holder.ivMore.setImageResource(R.mipmap.icon_down_close);
                list.addAll(list2);
            }
            holder.llMore.setVisibility(View.VISIBLE);
        } else {
            holder.llMore.setVisibility(View.GONE);
        }

        // A new layout manager and child adapter are created on every bind. The grid therefore
        // always reflects the current list and position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApplication.getContext(), 4);
        final AppsTwoAdapter[] appsThreeAdapter = {new AppsTwoAdapter(context, list, position)};
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setAdapter(appsThreeAdapter[0]);

        holder.llMenuManage.setOnClickListener(view -> {
            Intent intent = new Intent(context, AddCommonUseActivity.class);
            context.startActivity(intent);
        });

        // The toggle rebuilds list in place rather than replacing it, updates hideStatusMap so a
        // later rebind restores the same state, and then notifies the child adapter. For example,
        // with 20 functions, expanding shows all 20 and collapsing again shows 12.
        holder.llMore.setOnClickListener(view -> {

            if (files[0]) {
                holder.tvMore.setText("点击收起");
                holder.ivMore.setImageResource(R.mipmap.icon_down_close);
                list.clear();
                list.addAll(list1);
                list.addAll(list2);
                hideStatusMap.put(position, false);

            } else {
                holder.tvMore.setText("查看更多");
                holder.ivMore.setImageResource(R.mipmap.icon_down_open);
                list.clear();
                list.addAll(list1);
                hideStatusMap.put(position, true);
            }

            files[0] = !files[0];
            appsThreeAdapter[0].notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvServiceName;

        RecyclerView recyclerView;

        private final LinearLayout llMenuManage;

        private final LinearLayout llMore;

        private final TextView tvMore;

        private final ImageView ivMore;

        private final View vLine;


        public MyViewHolder(View itemView) {
            super(itemView);

            tvServiceName = itemView.findViewById(R.id.tv_service_name);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            llMenuManage = itemView.findViewById(R.id.ll_menu_manage);
            llMore = itemView.findViewById(R.id.ll_more);
            tvMore = itemView.findViewById(R.id.tv_more);
            ivMore = itemView.findViewById(R.id.iv_more);
            vLine = itemView.findViewById(R.id.view_line);
        }
    }
}
