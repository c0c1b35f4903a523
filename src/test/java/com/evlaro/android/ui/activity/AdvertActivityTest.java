/*
 * Covers the start-up advert path. MainActivity fetches the advert info from the stub server and
 * stores it under advertInfoJson. On the next start, SplashActivity reads it and starts
 * AdvertActivity, whose countdown ends at MainActivity. The second test writes advertInfoJson
 * directly through due and calls the static checkIfNeedJumpAdvert to see which advert type it
 * chooses. Dates are built in GMT+8 so that the expected text does not depend on the JVM's default
 * time zone.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AdvertInfoBean;
import com.evlaro.android.enums.AdvertTypeEnum;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import backend.Db;

/**
 * The start-up splash: MainActivity keeps the server's advert info, the next start shows the birthday greeting,
 * a tap opens its page, and the countdown ends at MainActivity; the birthday, anniversary, advert order.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {
    /**
     * One day in milliseconds; moving a date back 40 days takes it well away from today.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000101", "abc12345", "开屏团队");
    }

    /**
     * Formats a time in GMT+8, for example "M月d日" for the greeting text or "yyyy-MM-dd" for the
     * birthday the API stores.
     */
    private static String day(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(time);
    }

    @Test
    public void birthdayGreetingOpensItsPageThenMain() throws Exception {
        HashMap<String, String> me = new HashMap<>();
        me.put("birthdays", day("yyyy-MM-dd", System.currentTimeMillis()));
        // Sets the signed-in user's birthday to today through the real API call, blocking until
        // the server has stored it.
        RetrofitUtil.getService(ApiService.class).updateUserInfo(TokenManager.addTokens(me)).blockingFirst();
        String page = server.baseUrl() + "pxprod/webpage/birthday.html";
        // The advert row is keyed by the company id, and its birthday section gives the image, the
        // link and the text the splash shows.
        server.db.put("advert", Db.row("id", UserDataUtil.getPersonaInfoBean().getCompany().getId(),
                "birthday", Db.row("photo", server.baseUrl() + "oss/birthday.png", "forwardUrl", page, "textColor", "#E64340", "textContent", "生日快乐！")));

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until MainActivity has saved the server's advert info, which the splash needs on
        // its next start.
        UiWait.until(() -> !"".equals(SPLoginUtils.get(app, "advertInfoJson", "")));
        // Clears the activities MainActivity started, so the next one taken is the one the splash
        // starts.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing the main looper by a second lets the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<AdvertActivity> controller = Robolectric.buildActivity(AdvertActivity.class, next).setup();
        AdvertActivity advert = controller.get();
        assertEquals("Hi~ 13800000101", advert.mBinding.tvTitle.getText().toString());
        // The greeting is built from today's date in M月d日 form plus the stored textContent.
        assertEquals("愿" + day("M月d日", System.currentTimeMillis()) + "生日的你，生日快乐！", advert.mBinding.tvContent.getText().toString());

        advert.mBinding.ivAdvert.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("forwardUrl"));
        // While the advert's page is open, five seconds pass without the advert finishing; only
        // after pause and resume do another five seconds end at MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(advert.isFinishing());

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(advert.isFinishing());
    }

    /**
     * Builds advert info with birthday, anniversary and advert sections all filled, stores it as
     * JSON, and returns the type that checkIfNeedJumpAdvert chooses from it.
     */
    private AdvertTypeEnum due(long birthday, long entry, String companyId) {
        AdvertInfoBean.BirthdayDTO b = new AdvertInfoBean.BirthdayDTO();
        b.setPhoto("b.png");
        b.setBirthdayTime(birthday);
        AdvertInfoBean.AnniversaryDTO a = new AdvertInfoBean.AnniversaryDTO();
        a.setPhoto("a.png");
        a.setEntryTime(entry);
        AdvertInfoBean.AdvertDTO ad = new AdvertInfoBean.AdvertDTO();
        ad.setPhoto("ad.png");
        AdvertInfoBean info = new AdvertInfoBean();
        info.setBirthday(b);
        info.setAnniversary(a);
        info.setAdvert(ad);
        info.setCompanyId(companyId);
        SPLoginUtils.put(app, "advertInfoJson", new Gson().toJson(info));
        return AdvertActivity.checkIfNeedJumpAdvert();
    }

    @Test
    public void birthdayComesBeforeAnniversaryBeforeAdvert() {
        String company = UserDataUtil.getPersonaInfoBean().getCompanyId();
        long now = System.currentTimeMillis();
        // The entry date falls on today's date one year earlier, so an anniversary is due today.
        Calendar lastYear = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        lastYear.add(Calendar.YEAR, -1);
        // A birthday today wins even when an anniversary is also due; with the birthday 40 days
        // back the anniversary wins; with neither due the plain advert is chosen; and info for
        // another company gives null.
        assertEquals(AdvertTypeEnum.BIRTHDAY, due(now, lastYear.getTimeInMillis(), company));
        assertEquals(AdvertTypeEnum.ANNIVERSARY, due(now - 40 * DAY, lastYear.getTimeInMillis(), company));
        assertEquals(AdvertTypeEnum.ADVERT, due(now - 40 * DAY, now, company));
        assertNull(due(now, now, "another-company"));

        // Stores info where only the plain advert is due before the advert screen opens.
        due(now - 40 * DAY, now, company);
        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class,
                new Intent().putExtra("advertTypeEnum", AdvertTypeEnum.ADVERT)).setup().get();
        // Skip leaves the countdown and goes straight to MainActivity.
        advert.mBinding.rlSkip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
