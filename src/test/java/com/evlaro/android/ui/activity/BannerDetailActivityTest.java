package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.adapter.MyBannerAdapter;
import com.evlaro.android.ui.fragment.HomeFragment;
import com.evlaro.android.utils.UserDataUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class BannerDetailActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000012", "abc12345", "视频团队");
    }

    /**
     * A video banner plays on the home tab; a tap on it (the player's single-click callback) opens the detail at the
     * clip's position, and coming back resumes the banner video with the position the detail returns.
     */
    @Test
    public void videoBannerOpensItsDetailAndResumesOnReturn() throws Exception {
        String video = server.baseUrl() + "banner.mp4";
        server.db.put("banner", Db.row("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId(), "fileType", 2,
                "videoUrl", video, "coverUrl", server.baseUrl() + "cover.png", "sort", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_center).performClick();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        UiWait.until(() -> home.currentPlayViewHolder != null);

        home.videoSingleClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BannerDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(video, ((HomeInfoBean.SysBannerListDTO) opened.intent.getSerializableExtra("sysBannerListDTO")).getVideoUrl());

        BannerDetailActivity detail = Robolectric.buildActivity(BannerDetailActivity.class, opened.intent).setup().get();
        assertNotNull(UiWait.findText(detail.getWindow().getDecorView(), "视频详情"));
        UiWait.until(() -> GSYVideoManager.instance().listener() == detail.getGSYVideoPlayer());
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(2000, shadowOf(detail).getResultCode());

        Intent result = shadowOf(detail).getResultIntent();
        shadowOf(main).receiveResult(opened.intent, 2000, result);
        assertSame(((MyBannerAdapter.VideoViewHolder) home.currentPlayViewHolder).bannerGSYVideoPlayer, GSYVideoManager.instance().listener());
    }
}
