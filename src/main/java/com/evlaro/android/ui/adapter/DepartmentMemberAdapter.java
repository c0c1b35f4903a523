/*
 * Binds a list of department members into RecyclerView rows, each showing a name, an avatar, a
 * short label cut from the name, a position title, a role badge, a part-time marker and a
 * not-active marker. The list is given at construction or swapped through setDepartmentMemberList,
 * which redraws every row, and getItemCount treats a null list as empty. A row tap is passed as
 * the bound position to the listener set with setOnItemClickListener, if one has been set.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;

import java.util.List;

public class DepartmentMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and nothing is bound.
     */
    private List<DepartmentMessageBean.UserListDTO> personaInfoBeanList;

    /**
     * Stays null until setOnItemClickListener is called; the row click handler checks for this
     * before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public DepartmentMemberAdapter(Context context, List<DepartmentMessageBean.UserListDTO> personaInfoBeanList) {
        this.mContext = context;
        this.personaInfoBeanList = personaInfoBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_department_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        String name = personaInfoBeanList.get(position).getName();
        myHolder.tv_name.setText(name);

        String photo;

        // Avatar URL used whenever the member has no photo of its own.
        String defaultPhoto = "https://static.example/avatar/nil9.png";

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the default
        // avatar.
        if (!TextUtils.isEmpty(personaInfoBeanList.get(position).getPhoto())) {
            photo = personaInfoBeanList.get(position).getPhoto();
        } else {
            photo = defaultPhoto;
        }
        Glide.with(mContext).load(photo).into(myHolder.iv_headImage);

        // The label over the avatar is the last four characters for a name of exactly 11
        // characters, so "abcdefghijk" gives "hijk", and otherwise only the last character, so "Li
        // Na" gives "a"; an empty name gives an empty label.
        if (name.length() == 11) {
            myHolder.tv_headName.setText(name.substring(name.length() - 4));
        } else {
            myHolder.tv_headName.setText(name.isEmpty() ? "" : name.substring(name.length() - 1));
        }

        // A member with no position object gets empty text rather than keeping whatever the view
        // held before.
        if (personaInfoBeanList.get(position).getPosition() != null) {
            myHolder.tv_position.setText(personaInfoBeanList.get(position).getPosition().getName());
        } else {
            myHolder.tv_position.setText("");
        }

        // Order matters: this check either shows the badge as department head or hides it, and the
        // company-manager check below can only show it and overwrite the text, so a member who is
        // both is labelled enterprise administrator.
        if (personaInfoBeanList.get(position).isPrimary()) {
            myHolder.tv_manager.setVisibility(View.VISIBLE);
            myHolder.tv_manager.setText("部门负责人");
        } else {
            myHolder.tv_manager.setVisibility(View.GONE);
        }
        if (personaInfoBeanList.get(position).isCompanyManager()) {
            myHolder.tv_manager.setVisibility(View.VISIBLE);
            myHolder.tv_manager.setText("企业管理员");
        }

        // INVISIBLE keeps the part-time marker's space in the row, unlike the GONE used for the
        // other markers.
        if (personaInfoBeanList.get(position).isBothOffice()) {
            myHolder.tv_part_time_jod.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_part_time_jod.setVisibility(View.INVISIBLE);
        }
        // The handler captures the position at bind time and reports that value, not the holder's
        // current adapter position.
        myHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null && getItemCount() > 0) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
        // A flag value of 102 shows the not-active overlay and draws the avatar at 70% opacity.
        if (personaInfoBeanList.get(position).getRandomFlag() == 102) {
            myHolder.tv_headNoActive.setVisibility(View.VISIBLE);
            myHolder.iv_headImage.setAlpha(0.7f);
        } else {
            myHolder.tv_headNoActive.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return null == personaInfoBeanList ? 0 : personaInfoBeanList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_headNoActive;
        ImageView iv_headImage;
        LinearLayout ll_main;
        TextView tv_headName;
        TextView tv_name;
        TextView tv_manager;
        TextView tv_part_time_jod;
        TextView tv_position;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            iv_headImage = itemView.findViewById(R.id.iv_headImage);
            tv_headNoActive = itemView.findViewById(R.id.tv_headNoActive);
            tv_headName = itemView.findViewById(R.id.tv_headName);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_manager = itemView.findViewById(R.id.tv_manager);
            tv_part_time_jod = itemView.findViewById(R.id.tv_part_time_jod);
            tv_position = itemView.findViewById(R.id.tv_position);
        }
    }

    /**
     * Replaces the list reference (null is allowed) and rebinds every row.
     */
    public void setDepartmentMemberList(List<DepartmentMessageBean.UserListDTO> personaInfoBeanList) {
        this.personaInfoBeanList = personaInfoBeanList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 处理item的回调
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }


    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position; onCreateViewHolder ignores the type and always inflates the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
