/*
 * Plays a video banner on the home tab of MainActivity, opens BannerDetailActivity from a tap on
 * the playing video, and checks that the playback position travels forward in the start intent and
 * back in the result. The banner row is put straight into the stub server's db for the signed-in
 * user's company before the main screen loads it. The clip's 60000 ms duration is registered with
 * the shadow metadata retriever under the same URL the row holds. HomeFragment's
 * currentPlayViewHolder and the private currentProgress and currentPosition fields, read by
 * reflection, show how far each player has got.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;


import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class BannerDetailActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000012", "abc12345", "视频团队");
    }

    /**
     * A video banner (60 s) plays on the home tab; a tap on the playing video opens the detail at the clip's position,
     * which plays on from there, and its back hands the position reached back to the banner, which resumes.
     */
    @Test
    public void videoBannerOpensItsDetailAndResumesOnReturn() throws Exception {
        String video = server.baseUrl() + "banner.mp4";
        // Registered for the exact video URL so the player sees a 60 s clip without a real file.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        // fileType 2 marks this row as a video banner carrying videoUrl and coverUrl.
        server.db.put("banner", Db.row("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId(), "fileType", 2,
                "videoUrl", video, "coverUrl", server.baseUrl() + "cover.png", "sort", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_center).performClick();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // Playback has started once the current holder's cover is made invisible.
        UiWait.until(() -> home.currentPlayViewHolder != null
                && ((MyBannerAdapter.VideoViewHolder) home.currentPlayViewHolder).ivCover.getVisibility() == View.INVISIBLE);
        // 5000 ms is the position the detail must open at.
        UiWait.clockUntil(() -> (long) ReflectionHelpers.getField(home, "currentProgress") == 5000);

        // off the player's centre, where its start button sits
        Views.touch(((MyBannerAdapter.VideoViewHolder) home.currentPlayViewHolder).bannerGSYVideoPlayer, 0.25f, 0.5f);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BannerDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(video, ((HomeInfoBean.SysBannerListDTO) opened.intent.getSerializableExtra("sysBannerListDTO")).getVideoUrl());
        // The start intent carries startPosition 5000, the value the home player reached.
        assertEquals(5000, opened.intent.getLongExtra("startPosition", 0));

        BannerDetailActivity detail = Robolectric.buildActivity(BannerDetailActivity.class, opened.intent).setup().get();
        assertNotNull(UiWait.findText(detail.getWindow().getDecorView(), "视频详情"));
        // First waits for the detail player to report any position, then for it to reach 8000 ms,
        // 3000 on from the 5000 start.
        UiWait.until(() -> (long) ReflectionHelpers.getField(detail, "currentPosition") > 0);
        UiWait.clockUntil(() -> (long) ReflectionHelpers.getField(detail, "currentPosition") == 8000);
        Views.tap(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());
        // Back finishes with result code 2000 and currentPosition 8000 in the result intent.
        assertEquals(2000, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(8000, result.getLongExtra("currentPosition", 0));

        shadowOf(main).receiveResult(opened.intent, 2000, result);
        // Once the result is received the banner's own player is again the GSYVideoManager
        // listener, so it has taken playback back.
        assertSame(((MyBannerAdapter.VideoViewHolder) home.currentPlayViewHolder).bannerGSYVideoPlayer, GSYVideoManager.instance().listener());
    }
}
