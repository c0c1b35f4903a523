/*
 * Shows a list of strings, one text row each, and reports the tapped row's string to
 * OnItemClickListener. Its view holder gets its text view through ButterKnife binding instead of
 * findViewById.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaro.android.R;

import java.util.List;

public class PersonScaleAdapter extends RecyclerView.Adapter<PersonScaleAdapter.MyViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and a row tap before that throws.
     */
    private OnItemClickListener onItemClickListener;
    private List<String> contents;
    private Context mContext;


    public PersonScaleAdapter(Context context, List<String> lists) {
        this.contents = lists;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_person_scale, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvPersonnelScaleContent.setText(contents.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The string is looked up at tap time using the position captured at bind, so it reads
            // whatever the list holds at that index then.
            onItemClickListener.OnItemClick(contents.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return contents.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_personnel_scale_content)
        TextView tvPersonnelScaleContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills tvPersonnelScaleContent through the generated binding, which fails if the id
            // is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String content);
    }
}
