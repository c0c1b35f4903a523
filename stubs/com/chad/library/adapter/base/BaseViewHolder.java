// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseViewHolder), not served: the RecyclerView
// holder of one item view.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
