/*
 * Lists service modules as rows, each with a title and a nested four-column grid of that module's
 * functions drawn by AddCommonAppsTwoAdapter. Every bind builds a fresh child adapter and passes
 * it the row position as parentPosition, the current edit flag and the shared functionIdStatus
 * map, then registers this adapter as the child's listener. Edit-icon taps in any grid therefore
 * flow up through editClick to the single outer listener, with both the row and the item
 * positions.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.WorkCloudModeBean.ServiceModelsDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddCommonAppsOneAdapter extends RecyclerView.Adapter<AddCommonAppsOneAdapter.MyViewHolder> implements AddCommonAppsTwoAdapter.OnModuleItemClickListener {
    private final Context context;
    ArrayList<ServiceModelsDTO> dataList;
    OnModuleItemClickListener onModuleItemClickListener;
    /**
     * Read only when rows bind; setEdit rebinds every row so that each new child adapter gets the
     * updated flag.
     */
    Boolean isEdit = false;
    private static final String TAG = "AppsOneAdapter";
    /**
     * Shared by reference with every child adapter, not copied, so changes made to it show in the
     * grids once the rows are rebound.
     */
    HashMap<String, Boolean> functionIdStatus;
    public void setEdit(Boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * The map parameter is raw and is stored into the typed field unchecked, so its keys must be
     * function id strings and its values Booleans.
     */
    public AddCommonAppsOneAdapter(Context context, ArrayList<ServiceModelsDTO> serviceModelsDTOS, HashMap functionIdStatus) {
        this.dataList = serviceModelsDTOS;
        this.context = context;
        this.functionIdStatus = functionIdStatus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_common_menu1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ServiceModelsDTO serviceModelsDTO = dataList.get(position);
        String name = serviceModelsDTO.getName();
        holder.tvServiceName.setText(name);
        List<ServiceModelsDTO.ServiceFunctionsDTO> serviceFunctions = serviceModelsDTO.getServiceFunctions();
        // A new layout manager and child adapter are made on each bind because a recycled row may
        // show a different module; the child is fixed to this row's edit flag and position.
        GridLayoutManager button5GridLayout = new GridLayoutManager(MyApplication.getContext(), 4);

        AddCommonAppsTwoAdapter appsTwoAdapter = new AddCommonAppsTwoAdapter(context, serviceFunctions, position,isEdit,functionIdStatus);
        // Turning off nested scrolling lets the inner grid move with the outer list instead of
        // scrolling on its own.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setLayoutManager(button5GridLayout);
        holder.recyclerView.setAdapter(appsTwoAdapter);
        appsTwoAdapter.setOnModuleItemClickListener(this);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvServiceName;
        RecyclerView recyclerView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvServiceName = itemView.findViewById(R.id.tv_service_name);
            recyclerView = itemView.findViewById(R.id.recyclerview);
        }
    }

    /**
     * 将子Adapter的点击转交给外部监听
     */
    @Override
    public void editClick(ServiceModelsDTO.ServiceFunctionsDTO serviceFunctionsDTO,int parentPosition,int position) {
        // The outer listener must be set before any edit icon is tapped, because this call is made
        // directly.
        onModuleItemClickListener.editClick(serviceFunctionsDTO,parentPosition,position);
    }

    public void setOnModuleItemClickListener(OnModuleItemClickListener onModuleItemClickListener){
        this.onModuleItemClickListener = onModuleItemClickListener;
    }
    public interface OnModuleItemClickListener {
        void editClick(ServiceModelsDTO.ServiceFunctionsDTO serviceFunctionsDTO,int parentPosition,int position);
    }
}
