/*
 * Shows a list of integer ranks as checkboxes. Each box's state is read from the chooseRank map,
 * and every change is reported to the listener together with its rank. The adapter only reads
 * chooseRank and never writes to it, so a change survives rebinding only if whoever handles the
 * callback records it in that same map object.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

import java.util.HashMap;
import java.util.List;

/**
 * 关联等级复选框
 *
 */
public class QuestionRankAdapter extends RecyclerView.Adapter<QuestionRankAdapter.MyViewHolder> {
    Context context;
    List<Integer> dataList;
    /**
     * Maps a rank to whether its box is ticked. Ranks missing from the map show as unticked.
     */
    HashMap<Integer, Boolean> chooseRank;
    OnRankClickListener onRankClickListener;


    public QuestionRankAdapter(Context context, List<Integer> dataList, HashMap<Integer, Boolean> chooseRank) {
        this.context = context;
        this.dataList = dataList;
        this.chooseRank = chooseRank;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_rank, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Integer integer = dataList.get(position);
        holder.tvLevel.setText(String.valueOf(integer));
        // Removing the old listener first stops the setChecked below from reporting the rank this
        // holder was last bound to. For example, a holder moving from rank 3 to rank 5 would
        // otherwise send onRankClick(3, ...).
        holder.checkBox.setOnCheckedChangeListener(null);
        if (chooseRank.containsKey(integer)) {
            holder.checkBox.setChecked(chooseRank.get(integer));
        } else {
            holder.checkBox.setChecked(false);
        }
        // Every change after binding, by tap or by code, reports the rank and its new state. A listener must be
        // set before any box changes.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The rank is captured for this bind and unboxed to int for the callback.
                onRankClickListener.onRankClick(integer, isChecked);

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;
        private final TextView tvLevel;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            tvLevel = itemView.findViewById(R.id.tv_level);
        }
    }

    public interface OnRankClickListener {
        /**
         * Receives the rank value itself, not the row position.
         */
        void onRankClick(int rank, boolean isChecked);
    }

    public void setOnRankClickListener(OnRankClickListener onRankClickListener) {
        this.onRankClickListener = onRankClickListener;
    }
}
