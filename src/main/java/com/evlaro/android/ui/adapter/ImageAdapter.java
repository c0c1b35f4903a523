/*
 * Supplies banner pages, each a full-size, center-cropped ImageView created in code. Binding loads
 * the banner item's image URL into that view with Glide. The banner library's base adapter handles
 * paging and passes each item to onBindView.
 */
package com.evlaro.android.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.bean.HomeInfoBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeInfoBean.SysBannerListDTO, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<HomeInfoBean.SysBannerListDTO> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center crop fills the whole page and trims any overflow instead of leaving empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeInfoBean.SysBannerListDTO data, int position, int size) {
        Glide.with(holder.imageView.getContext())
                .load(data.getImgUrl())
                .into(holder.imageView);

        holder.itemView.setOnClickListener(v -> {

        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is the same object as itemView, kept with its ImageView type so binding needs no
         * cast or lookup.
         */
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
