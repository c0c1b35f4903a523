/*
 * Draws one module's functions as tiles with a name, an icon loaded from BASE_URL plus the
 * function's icon path, and an edit icon. The edit icon is visible only in edit mode, and its
 * image shows whether the function would be removed or added. It always shows remove in the first
 * group and is otherwise chosen from functionIdStatus. Taps on it are sent, with the group and
 * item positions, to the listener the parent adapter registers. All settings come through the
 * constructor, so a change of mode or group needs a new instance.
 */
package com.evlaro.android.ui.adapter;

import static com.evlaro.android.constant.Constant.BASE_URL;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO;

import java.util.HashMap;
import java.util.List;

public class AddCommonAppsTwoAdapter extends RecyclerView.Adapter<AddCommonAppsTwoAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Fixed for this instance; the parent makes a new child adapter on each bind in order to pass
     * a new value.
     */
    private final Boolean isEdit;
    List<ServiceFunctionsDTO> dataList;
    /**
     * Keyed by function id: true shows the remove icon, while false or a missing key shows the add
     * icon.
     */
    private final  HashMap<String, Boolean> functionIdStatus;
    private static final String TAG = "AddCommonAppsTwoAdapter";
    /**
     * Index of the enclosing group row; 0 marks the first group, whose tiles all show the remove
     * icon.
     */
    int parentPosition;
    public AddCommonAppsTwoAdapter(Context context, List<ServiceFunctionsDTO> dataList, int parentPosition, Boolean isEdit, HashMap<String, Boolean> functionIdStatus) {
        this.dataList = dataList;
        this.context = context;
        this.parentPosition = parentPosition;
        this.isEdit = isEdit;
        this.functionIdStatus = functionIdStatus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_common_menu2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ServiceFunctionsDTO serviceFunctionsDTO = dataList.get(position);
        String name = serviceFunctionsDTO.getName();
        String functionId = serviceFunctionsDTO.getFunctionId();
        holder.tvTitle.setText(name);
        String icon = serviceFunctionsDTO.getIcon();
        // The icon field is joined directly onto BASE_URL, so it must already be a path relative
        // to that base.
        Glide.with(MyApplication.getContext())
                .load(BASE_URL + icon)
                .into(holder.ivLogo);
        // INVISIBLE keeps the icon's space, so tiles have the same layout in and out of edit mode.
        if (isEdit){
           holder.ivEdit.setVisibility(View.VISIBLE);
        }else {
            holder.ivEdit.setVisibility(View.INVISIBLE);
        }

        //第一组始终显示移除图标
        if (parentPosition == 0 ){
            holder.ivEdit.setImageResource(R.mipmap.icon_app_sub);
        }else {
            // For example, an id mapped to false shows the add icon, an id mapped to true shows
            // the remove icon, and an id with no entry shows the add icon and writes an error log
            // line.
            if (functionIdStatus.containsKey(functionId)){

                if (functionIdStatus.get(functionId)){
                    holder.ivEdit.setImageResource(R.mipmap.icon_app_sub);
                }else {
                    holder.ivEdit.setImageResource(R.mipmap.icon_app_add);
                }
            }else {
                Log.e(TAG, "onBindViewHolder: 不包含" + functionId);
                holder.ivEdit.setImageResource(R.mipmap.icon_app_add);
            }
        }
        // The parent sets the listener right after construction; the position passed is the
        // bind-time index within this group.
        holder.ivEdit.setOnClickListener(v -> {
            onModuleItemClickListener.editClick(serviceFunctionsDTO,parentPosition,position);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        ImageView ivEdit;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_apps);
            tvTitle = itemView.findViewById(R.id.tv_apps_name);
            ivEdit = itemView.findViewById(R.id.iv_edit);
        }
    }
    /**
     * 暴露给父Adapter处理
     */
    OnModuleItemClickListener onModuleItemClickListener;
    public void setOnModuleItemClickListener(OnModuleItemClickListener onModuleItemClickListener){
        this.onModuleItemClickListener = onModuleItemClickListener;
    }
    public interface OnModuleItemClickListener {
        void editClick(ServiceFunctionsDTO serviceFunctionsDTO,int parentPosition,int position);
    }
}
