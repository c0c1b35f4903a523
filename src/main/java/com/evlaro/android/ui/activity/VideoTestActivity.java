/*
 * Shows the home-page banners read from the local cache in a carousel with a line indicator, and
 * leaves auto-scrolling stopped. initData calls loadHomeBanners, which hands a callback to
 * IOCacheUtils. When that callback gets a non-null bean, setupBanner builds the adapter,
 * configures the banner and binds the indicator to the banner's ViewPager2. Auto-scrolling is
 * switched by startLoop and stopLoop, and each of them also shows a toast.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.databinding.ActivityTestBinding;
import com.evlaro.android.ui.adapter.MediaAdapter;
import com.evlaro.android.utils.IOCacheUtils;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoTestActivity extends BaseBindingActivity<ActivityTestBinding> {
    @Override
    public void initPresenter() {

    }
    private static final String TAG = "TestActivity";

    @Override
    public ActivityTestBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_test);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VideoTestActivity.class));
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        loadHomeBanners();
            }

    @Override
    public String returnTitle() {
        return "test";
    }

    public void loadHomeBanners() {
        // A null bean, meaning nothing was cached, leaves the banner untouched.
        IOCacheUtils.getCacheValue(IOCacheUtils.cacheHomeInfo, HomeInfoBean.class, bean -> {
            if (bean != null) {
                setupBanner(bean.getSysBannerList());
            }
        });
    }
    /**
     * A null list becomes an empty one, so the adapter, setDatas and the indicator count (0)
     * always get a real list.
     */
    private void setupBanner(List<HomeInfoBean.SysBannerListDTO> bannerBeans) {
        if (bannerBeans == null) {
            bannerBeans = new ArrayList<>();
        }

        List<String> newList = new ArrayList();

        for (HomeInfoBean.SysBannerListDTO bannerBean : bannerBeans) {
            newList.add(bannerBean.getImgUrl());
        }

        // The adapter gets the DTO list itself, and its play callbacks are empty, so media
        // playback in a page never starts or stops the carousel loop.
        MediaAdapter mediaAdapter = new MediaAdapter(bannerBeans, this);
        mediaAdapter.setOnPlayBannerListener(new MediaAdapter.OnPlayBannerListener() {
            @Override
            public void onStartBanner() {
            }
            @Override
            public void onStopBanner() {
            }
        });

        // Page-change callbacks are all no-ops. The banner gets the same list as the adapter, a
        // 50000 loop interval, a lifecycle observer bound to this activity, zero corner rounding
        // and an alpha fade between pages.
        mBinding.banner.setAdapter(mediaAdapter).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setDatas(bannerBeans).setLoopTime(50000).addBannerLifecycleObserver(this).setBannerRound(BannerUtils.dp2px(0)).addPageTransformer(new AlphaPageTransformer());
        // The indicator count comes from the list size, so 3 banners give 3 segments and an empty
        // list gives 0.
        mBinding.indicatorLine.setViewPager(mBinding.banner.getViewPager2(), bannerBeans.size()); //设置ViewPager2
        // Stops the carousel as soon as it is built, so it stays still until startLoop is called.
        stopLoop();
    }

    public void startLoop() {
        mBinding.banner.start();
        ToastUtils.show("start");
    }
    public void stopLoop() {
        mBinding.banner.stop();
        ToastUtils.show("stop");
    }
}
