/*
 * Shows a splash screen with a birthday greeting, a work-anniversary greeting or a plain advert,
 * all read from JSON cached under advertInfoJson, then moves on to MainActivity after a countdown.
 * checkIfNeedJumpAdvert uses the cached data and today's date to decide which kind, if any, should
 * show. startActivity takes such a kind, and initData draws it and starts a 4-second countdown.
 * Tapping the image pauses the countdown and opens its forward URL; onResume then restarts the
 * countdown from the time that was left. Skipping, the countdown ending, and any failure to draw
 * the chosen kind all lead to jumpMainActivity.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.AdvertInfoBean;
import com.evlaro.android.databinding.ActivityAdvertBinding;
import com.evlaro.android.enums.AdvertTypeEnum;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.UserDataUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 停止倒计的时候，重启，计时从停止的时间开始
 * 开屏广告页
 */
public class AdvertActivity extends BaseBindingActivity<ActivityAdvertBinding> {

    /**
     * Set to null after cancelling, so cancelTimer can be called more than once without harm.
     */
    private MyCountdownTimer countDownTimer;
    private String forwardUrl;
    private AdvertTypeEnum advertTypeEnum;
    /**
     * Set when leaving for the web page, so onResume knows to restart the countdown.
     */
    private boolean isStop = false;
    /**
     * Overwritten on each tick with the time left, so it holds the point where a paused countdown
     * should resume.
     */
    long millisInFuture = 4000;

    @Override
    public ActivityAdvertBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_advert);
    }

    @Override
    public void initPresenter() {

    }

    public static void startActivity(Context context, AdvertTypeEnum advertTypeEnum) {
        Intent intent = new Intent(context, AdvertActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("advertTypeEnum", advertTypeEnum);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown restarts with the remaining time. A pause with 2600 ms left restarts a
        // 2600 ms countdown, and the label computes 2600 / 1000 = 2.
        if (isStop) {
            isStop = false;
            mBinding.tvTime.setText("" + millisInFuture / 1000);
            secondCutDown(millisInFuture);
        }
    }

    @Override
    public void initView() {
        mBinding.ivAdvert.setOnClickListener(view -> jumpWebContent());
        mBinding.rlSkip.setOnClickListener(view -> jumpMainActivity());
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        advertTypeEnum = (AdvertTypeEnum) bundle.getSerializable("advertTypeEnum");
        // initAdvert runs before the countdown starts, so a kind that can't be shown jumps
        // straight to MainActivity.
        initAdvert();
        secondCutDown(millisInFuture);
    }

    private void initAdvert() {
        try {
            String advertJson = (String)SPLoginUtils.get(MyApplication.getContext(), "advertInfoJson", "");
            Gson gson = new Gson();
            AdvertInfoBean advertInfoBean = gson.fromJson(advertJson, AdvertInfoBean.class);
            AdvertInfoBean.BirthdayDTO birthday = advertInfoBean.getBirthday();
            AdvertInfoBean.AnniversaryDTO anniversary = advertInfoBean.getAnniversary();
            AdvertInfoBean.AdvertDTO advert = advertInfoBean.getAdvert();

            // Each branch needs both the requested kind and a non-empty photo. A missing photo for
            // the requested kind falls through to MainActivity.
            if (advertTypeEnum == AdvertTypeEnum.BIRTHDAY && !TextUtils.isEmpty(birthday.getPhoto())) {
                mBinding.llCelebrate.setVisibility(View.VISIBLE);
                mBinding.viewAnniversary.setVisibility(View.GONE);
                Glide.with(this).load(birthday.getPhoto())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mBinding.ivAdvert);
                mBinding.tvTitle.setText("Hi~ " + birthday.getName());
                // Color.parseColor throws on a malformed colour string, and the catch below turns
                // that into a jump to MainActivity.
                mBinding.tvTitle.setTextColor(Color.parseColor(birthday.getTextColor()));
                mBinding.tvContent.setText("愿" + birthday.getBirthdayDate() + "生日的你，" + birthday.getTextContent());
                mBinding.tvContent.setTextColor(Color.parseColor(birthday.getTextColor()));
                this.forwardUrl = birthday.getForwardUrl();
            } else if (advertTypeEnum == AdvertTypeEnum.ANNIVERSARY && !TextUtils.isEmpty(anniversary.getPhoto())) {
                mBinding.llCelebrate.setVisibility(View.VISIBLE);
                mBinding.viewAnniversary.setVisibility(View.VISIBLE);
                Glide.with(this).load(anniversary.getPhoto())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mBinding.ivAdvert);
                mBinding.tvTitle.setText("Hi~ " + anniversary.getName());
                mBinding.tvTitle.setTextColor(Color.parseColor(anniversary.getTextColor()));
                mBinding.tvContent.setText("今天是你入职公司" + anniversary.getEntryYear() + "周年的日子，" + anniversary.getTextContent());
                mBinding.tvContent.setTextColor(Color.parseColor(anniversary.getTextColor()));
                this.forwardUrl = anniversary.getForwardUrl();
            } else if (advertTypeEnum == AdvertTypeEnum.ADVERT && !TextUtils.isEmpty(advert.getPhoto())) {
                // Plain adverts hide the greeting text block; only the image and its forward URL
                // are used.
                mBinding.llCelebrate.setVisibility(View.GONE);
                Glide.with(this).load(advert.getPhoto())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mBinding.ivAdvert);
                this.forwardUrl = advert.getForwardUrl();
            } else {
                jumpMainActivity();
            }

        } catch (Exception e) {
            // Any failure while reading the cached JSON, or a missing section, skips the splash
            // entirely.
            jumpMainActivity();
        }
    }

    private void secondCutDown(long millisInFuture) {
        mBinding.tvTime.setText("3 ");
        // The timer ticks every 1000 ms. Its only callers are initData and onResume, and onResume
        // runs it only after jumpWebContent has cancelled the old timer.
        countDownTimer = new MyCountdownTimer(millisInFuture, 1000);
        countDownTimer.start();
    }


    public void jumpMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // IMUtils.connectionRYCloud is called before MainActivity opens. finish then takes the
        // splash off the back stack, so Back does not return to it.
        IMUtils.connectionRYCloud();
        startActivity(intent);
        finish();
    }

    public void jumpWebContent() {
        // Without a URL the tap is ignored and the countdown keeps running.
        if (TextUtils.isEmpty(forwardUrl)) return;
        isStop = true;
        cancelTimer();
        Intent intent = new Intent(this, WebContentActivity.class);
        intent.putExtra("TAG", "forwardUrl");
        intent.putExtra("forwardUrl", forwardUrl);
        startActivity(intent);

    }

    //自定义CountDownTimer实现倒计时
    class MyCountdownTimer extends CountDownTimer {

        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mBinding.tvTime == null) return;
            // Each tick updates the label and stores the time left, which onResume uses after a
            // pause.
            mBinding.tvTime.setText(millisUntilFinished / 1000 + " ");
            millisInFuture = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            // When the countdown ends, it leads to MainActivity the same way Skip does.
            jumpMainActivity();
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 检查是否需要跳转到广告页，是的话返回AdvertTypeEnum类型
    public static AdvertTypeEnum checkIfNeedJumpAdvert() {
        // Stays null unless a plain advert qualifies; null means no splash should show.
        AdvertTypeEnum advertTypeEnum = null;
        try {
            String advertJson = (String) SPLoginUtils.get(MyApplication.getContext(), "advertInfoJson", "");
            if (!TextUtils.isEmpty(advertJson)) {
                Gson gson = new Gson();
                AdvertInfoBean advertInfoBean = gson.fromJson(advertJson, AdvertInfoBean.class);
                String birthdayUrl = advertInfoBean.getBirthday().getPhoto();
                String anniversaryUrl = advertInfoBean.getAnniversary().getPhoto();
                String advertUrl = advertInfoBean.getAdvert().getPhoto();
                String advertCompanyId = advertInfoBean.getCompanyId();
                // When a user is known and their company differs from the advert's, nothing is
                // shown.
                if (UserDataUtil.getPersonaInfoBean() != null && !UserDataUtil.getPersonaInfoBean().getCompanyId().equals(advertCompanyId)) {
                    return advertTypeEnum;
                }

                //获取当前时间对应的初始化日期
                Calendar calendar = Calendar.getInstance();
                // Dates are compared in the GMT+8 zone. The current year, month and day are read
                // before the same calendar is reused for the stored times.
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMatch = calendar.get(Calendar.MONTH);
                int currentDay = calendar.get(Calendar.DATE);
                // A birthday wins over an anniversary, which wins over the plain advert, because
                // the first match returns.
                if (!TextUtils.isEmpty(birthdayUrl)) {  //有生日祝福语的时候
                    long birthdayTime = advertInfoBean.getBirthday().getBirthdayTime();
                    calendar.setTime(new Date(birthdayTime));
                    int birthdayMatch = calendar.get(Calendar.MONTH);
                    int birthdayDay = calendar.get(Calendar.DATE);
                    // Birthdays match on month and day only, ignoring the year.
                    if (currentMatch == birthdayMatch && currentDay == birthdayDay) {
                        return AdvertTypeEnum.BIRTHDAY;
                    }
                }
                if (!TextUtils.isEmpty(anniversaryUrl)) {   //有周年纪念祝福语的时候
                    long anniversaryTime = advertInfoBean.getAnniversary().getEntryTime();
                    calendar.setTime(new Date(anniversaryTime));
                    int entryYear = calendar.get(Calendar.YEAR);
                    int anniversaryMatch = calendar.get(Calendar.MONTH);
                    int anniversaryDay = calendar.get(Calendar.DATE);
                    // An anniversary needs the same month and day in a later year, so the entry
                    // day itself never counts.
                    if (entryYear < currentYear && currentMatch == anniversaryMatch && currentDay == anniversaryDay) {
                        return AdvertTypeEnum.ANNIVERSARY;
                    }
                }
                if (!TextUtils.isEmpty(advertUrl)) {    //有广告图时
                    advertTypeEnum = AdvertTypeEnum.ADVERT;
                }
            }
        } catch (Exception e) {
            // Any parse or lookup failure returns null, so no splash shows.
            return advertTypeEnum;
        }
        return advertTypeEnum;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from opening MainActivity after this screen is gone.
        cancelTimer();

    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }
}
