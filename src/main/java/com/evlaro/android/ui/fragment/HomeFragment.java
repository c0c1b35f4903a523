/*
 * Drives the home screen: the current company's name, a banner of images or videos, a flipping
 * notice bar, shortcut cards for up to two common modules, a week calendar with per-day to-do dots
 * and list, and a tab pager of child fragments. lazyInit renders cached data first, then
 * refreshData sends every request through HomeFragmentPresenter, whose *Success callbacks render
 * the data and write it back to the cache. companyId, the two permission flags, homeInfoBean and
 * the current video holder are shared by these renderers. Switching company or changing
 * permissions re-runs the requests. EventBus events from other screens trigger reloads, company
 * switches and permission rechecks.
 */
package com.evlaro.android.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DayWaitHandleBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.HomeTableBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WeChatApplicationBean;
import com.evlaro.android.bean.WeekWaitHandleCountBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.FragmentHomeBinding;
import com.evlaro.android.interfaces.VideoAllCallBackSimple;
import com.evlaro.android.mvp.contract.HomeFragmentContract;
import com.evlaro.android.mvp.presenter.HomeFragmentPresenter;
import com.evlaro.android.ui.WebInterface;
import com.evlaro.android.ui.activity.AddContactsActivity;
import com.evlaro.android.ui.activity.AlertReportActivity;
import com.evlaro.android.ui.activity.BannerDetailActivity;
import com.evlaro.android.ui.activity.ChooseChatMemberActivity;
import com.evlaro.android.ui.activity.CreateGroupChatActivity;
import com.evlaro.android.ui.activity.CustomCaptureActivity;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.PersonalSettingActivity;
import com.evlaro.android.ui.activity.QuickServiceActivity;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.ui.activity.WorkCircleActivity;
import com.evlaro.android.ui.adapter.CompanyChooseAdapter;
import com.evlaro.android.ui.adapter.ImageAdapter;
import com.evlaro.android.ui.adapter.MyBannerAdapter;
import com.evlaro.android.ui.adapter.ViewPagerHasTitleAdapter;
import com.evlaro.android.ui.dialog.MorePopWindow;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.CalendarUtils;
import com.evlaro.android.utils.DateUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.IOCacheUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.SystemUtils;
import com.evlaro.android.utils.TestCompanyAccountCheck;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.TranslateAnimationUtil;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.utils.UserPermissionUtils;
import com.evlaro.android.utils.WeChatUtils;
import com.evlaro.android.widget.CustomScrollView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Works as the View side of HomeFragmentContract: the presenter calls the overridden *Success
 * methods, and mBinding comes from the BaseFragment generic binding.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements HomeFragmentContract.View {

    private static final String TAG = "HomeFragment";

    /**
     * Created in initPresenter. Every network request in this class goes through it, and results
     * come back through the View callbacks below.
     */
    private HomeFragmentPresenter homeFragmentPresenter;
    /**
     * Index 0 holds the notice tab and index 1 the circle tab. The refresh listeners and onResume
     * cast by these indexes, so the order set in initTabPager must be kept.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Module card views from whichever module layout initMyUsedModule inflated last. Each
     * handle*UI call rebinds them, so they only point at views that are currently attached.
     */
    ImageView ivModule1;
    ImageView ivModule2;

    ImageView ivModule1Bg;
    ImageView ivModule2Bg;

    RelativeLayout rlAlertReport;

    RelativeLayout rlModule1;
    RelativeLayout rlModule2;

    TextView tvModuleTitle1;
    TextView tvModuleTitle2;
    TextView tvModuleContent1;
    TextView tvModuleContent2;

    /**
     * Tab titles. initTabPager hands this same list to the pager adapter, and refreshHomeTable
     * rewrites it in place so the adapter sees the new names.
     */
    private ArrayList<String> titles;
    /**
     * Companies the user belongs to, as set by getMyCompanySuccess. The company popup and the
     * notice-driven company switches use it to find office and position ids.
     */
    private List<MyCompanyListBean> myCompanyListBeanList;
    /**
     * Server counts for the shown week, one per day. The date click listener reads its forDate
     * only when it holds exactly seven entries.
     */
    private List<WeekWaitHandleCountBean> weekWaitHandleCountBeanList;
    /**
     * 1 means the notice tab is selected and 2 the circle tab. It decides which child list the
     * refresh, load-more and resume paths reload.
     */
    private int currentPage = 1;
    private PopupWindow popupWindow;
    /**
     * Id of the active company, or an empty string when the user has none. Several requests and
     * navigation methods stop early with a toast or a log when it is empty.
     */
    private String companyId;
    /**
     * Records which side of the 600 threshold the scroll-to-top button was last animated to. This
     * way each crossing starts only one animation.
     */
    private boolean topIsShow;
    private CompanyChooseAdapter companyChooseAdapter;
    /**
     * The seven calendar containers (views) and their day-number TextViews (tvViews). Both are
     * index-aligned with currentWeekDate, so index i in one array is the same day as index i in
     * the other.
     */
    private View[] views;
    private View[] tvViews;
    /**
     * The selected day in yyyy-MM-dd form, as sent to the by-date to-do request. initCalendar
     * resets it to today, and a calendar tap sets it to the tapped day.
     */
    private String chooseDate;
    private Date currentDate;
    private Dialog dialog;
    /**
     * Edit-dialog cards whose delete icon was tapped. The list is cleared each time the dialog
     * opens, and the cards are hidden after the server confirms the edit.
     */
    private ArrayList<View> deleteViews = new ArrayList<>();
    /**
     * Banner page whose video was last started. -1 means no page has been selected since the
     * banner was rebuilt.
     */
    private int lastPosition = -1;
    /**
     * Mute state applied to banner videos. It starts muted and goes back to muted on every company
     * switch.
     */
    private boolean needMute = true;
    private HomeInfoBean.SysBannerListDTO currentBannerDTO;
    /**
     * Video holder currently playing in the banner, or null. The mute button, onPause,
     * destroyAllVideo and onActivityResult act only on this holder.
     */
    public RecyclerView.ViewHolder currentPlayViewHolder;
    /**
     * Playback position recorded through setCurrentProgress. videoSingleClick passes it to the
     * detail screen.
     */
    private long currentProgress = 0;
    private Date[] currentWeekDate;
    private ViewPagerHasTitleAdapter viewPagerHasTitleAdapter;
    public boolean isPause = false;
    public boolean isOnResume =false;
    /**
     * Set when a WebInterface event asks for a notice refresh. The next onResume reloads home info
     * and clears it.
     */
    public boolean existDeleteNotice = false;
    /**
     * Result of function permission 150. Together with modulePermission it decides which of the
     * three module layouts is shown, or whether the section is hidden.
     */
    public boolean eventPermission = false;
    public boolean modulePermission = false;
    /**
     * Set when a permission change arrives while the fragment is not resumed. onResume then runs
     * checkModulePermission and clears it.
     */
    public boolean needCheckPermission = false;
    /**
     * The system-message item that started a company switch. It is kept so the END event can carry
     * it back once permissions are reloaded.
     */
    private Object currentSystemMessageBean;
    /**
     * Latest home info, from the cache or the network. Permission changes re-render the module
     * cards from its common-app list without sending a new request.
     */
    private HomeInfoBean homeInfoBean;
    /**
     * 日历控件点击监听
     */
    private View.OnClickListener onWaitWeekDotClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All days are reset first so only the tapped day stays filled. Today's blue outline
            // is restored by the reset and then covered if today itself was tapped.
            resetCalendarBG();
            int index = 0;
            switch (v.getId()) {
                case R.id.rl_date_0:
                    mBinding.rlDate0.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                    mBinding.tvDate0.setTextColor(getResources().getColor(R.color.blue_home));
                    index = 0;
                    break;
                case R.id.rl_date_1:
                    mBinding.rlDate1.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                    mBinding.tvDate1.setTextColor(getResources().getColor(R.color.blue_home));
                    index = 1;
                    break;
                case R.id.rl_date_2:
                    mBinding.rlDate2.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                    mBinding.tvDate2.setTextColor(getResources().getColor(R.color.blue_home));
                    index = 2;
                    break;
                case R.id.rl_date_3:
                    mBinding.rlDate3.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                    mBinding.tvDate3.setTextColor(getResources().getColor(R.color.blue_home));
                    index = 3;
                    break;
                case R.id.rl_date_4:
                    mBinding.rlDate4.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                    mBinding.tvDate4.setTextColor(getResources().getColor(R.color.blue_home));
                    index = 4;
                    break;
                case R.id.rl_date_5:
                    mBinding.rlDate5.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                    mBinding.tvDate5.setTextColor(getResources().getColor(R.color.blue_home));
                    index = 5;
                    break;
                case R.id.rl_date_6:
                    mBinding.rlDate6.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                    mBinding.tvDate6.setTextColor(getResources().getColor(R.color.blue_home));
                    index = 6;
                    break;
            }
            // Falls back to today's date. When the server week has all seven entries, the tapped
            // index picks the server's date instead. For example, tapping the fourth circle gives
            // index 3 and uses the forDate of the fourth entry.
            long times = new Date().getTime();
            String dateByTimes = DateUtils.getDateByTimes(times, "yyyy-MM-dd");
            if(weekWaitHandleCountBeanList != null && weekWaitHandleCountBeanList.size() == 7) {
                WeekWaitHandleCountBean weekWaitHandleCountBean = weekWaitHandleCountBeanList.get(index);
                dateByTimes = weekWaitHandleCountBean.getForDate();
            }
            // Saved so that later to-do reloads triggered by WebContentActivity events ask for the
            // same day.
            chooseDate = dateByTimes;
            getMyWaitHandleEventNew(dateByTimes);
        }
    };

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public FragmentHomeBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered guard keeps a recreated view from registering twice, which greenrobot
        // EventBus rejects with an exception. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
    }

    @Override
    public void initPresenter() {
        homeFragmentPresenter = new HomeFragmentPresenter(this);
    }

    @Override
    public void initView() {
        //banner高度
        setBannerHeight();
        // Nested scrolling is turned off so the list scrolls together with the outer
        // CustomScrollView instead of on its own.
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        mBinding.rlCompany.setOnClickListener(view -> {
            showCompanyListPopup();
        });
        mBinding.ivNoticeCancel.setOnClickListener(view -> {
            TranslateAnimationUtil.slideUp(mBinding.flNotice);
        });
        //更多按钮
        mBinding.ivChatMore.setOnClickListener(v -> onCreateChatMorePopWin());

        // Pull-to-refresh reloads the active tab's list and then every home section through
        // refreshData. refreshData also resets the calendar selection to today.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (currentPage == 1) {
                ((HomeNoticeFragment) fragments.get(0)).getHomePageNotice();
            }
            if (currentPage == 2) {
                ((HomeCircleFragment) fragments.get(1)).getCircleList();
            }
            refreshData();
        });
        // Load-more only pages the active child list; the home sections above it are not requested
        // again.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (currentPage == 1) {
                ((HomeNoticeFragment) fragments.get(0)).loadMoreHomePageNotice();
            }
            if (currentPage == 2) {
                ((HomeCircleFragment) fragments.get(1)).loadMoreCircleList();
            }
        });
        mBinding.nestedScrollView.setOnScrollStateListener(new CustomScrollView.OnScrollStateListener() {
            @Override
            public void onDownScrollEnd(int scrollY) {

            }

            @Override
            public void onUpScrollEnd(int scrollY) {

            }

            @Override
            public void onScrollChange(int displayWidth, int displayHeight, int scrollY, int scrollX) {
                // Shows or hides the back-to-top button by the visible height. Below 600 it slides
                // from -96dp to 24px; above 600 it slides back. At exactly 600 neither branch
                // changes it. Each animation lasts 300 ms.
                if (displayHeight < 600) {
                    if (topIsShow) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.ivTop, "translationX",
                                -DensityUtil.dp2px(getLifecycleActivity(), 96), 24f);
                        objectAnimator.setDuration(300);
                        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        objectAnimator.start();
                        topIsShow = false;
                    }
                } else {
                    if (!topIsShow && displayHeight > 600) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.ivTop, "translationX",
                                24f, -DensityUtil.dp2px(getLifecycleActivity(), 96));
                        objectAnimator.setDuration(300);
                        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        objectAnimator.start();
                        topIsShow = true;
                    }
                }
            }

            @Override
            public void onScrollStart(int scrollY) {

            }
        });
        mBinding.ivTop.setOnClickListener(view -> {
            backTop();
        });

        // Switches mute for the playing banner video. It does nothing while no video holder is
        // current, so the icon cannot get out of step with any player.
        mBinding.flMute.setOnClickListener(view -> {
            if(currentPlayViewHolder == null) {
                return;
            }
            needMute = !needMute;
            if(needMute) {
                mBinding.ivMute.setImageResource(R.mipmap.icon_mute);
            } else {
                mBinding.ivMute.setImageResource(R.mipmap.icon_mute_not);
                // When unmuting, focus is requested on the music stream with a listener that does
                // nothing, so later focus changes do not affect playback.
                AudioManager audioManager = (AudioManager)  getLifecycleActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.requestAudioFocus(i -> {
                        },
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }
            // The new state is pushed into the current player's manager. The instanceof check
            // skips players whose bridge is not a GSYVideoManager.
            GSYVideoViewBridge gsyVideoManager = ((MyBannerAdapter.VideoViewHolder)currentPlayViewHolder).bannerGSYVideoPlayer.getGSYVideoManager();
            if (gsyVideoManager instanceof GSYVideoManager) {
                ((GSYVideoManager) gsyVideoManager).setNeedMute(needMute);
            }

        });
    }

    /**
     * Sizes the banner at 16:9, using the screen width less 28dp of margins. For example, a 1080px
     * screen at density 3 gives 1080 - 84 = 996px wide and 996 * 9 / 16 = 560px tall after integer
     * division.
     */
    public void setBannerHeight() {
        //banner高度
        int statusBarHeight = SystemUtils.getScreenWidth(getLifecycleActivity());
        int width = statusBarHeight - DensityUtil.dp2px(getLifecycleActivity(), 28);
        int height = width * 9 / 16;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        mBinding.banner.setLayoutParams(params);
    }

    /**
     * Marks the fragment resumed and handles work deferred while it was paused: a requested notice
     * reload and a pending permission check.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        isOnResume = true;
        if (existDeleteNotice) {
            getHomeInfoList();
            existDeleteNotice = false;
        }
        if(needCheckPermission) {
            checkModulePermission();
            needCheckPermission = false;
        }
        // The notice tab is reloaded on every resume. The fragments null check covers a resume
        // that comes before lazyInit has built the tabs.
        if (currentPage == 1) {
            if (fragments != null && fragments.size() > 0) {
                ((HomeNoticeFragment) fragments.get(0)).getHomePageNotice();
            }
        }
        Log.e(TAG, "onResume: ");
    }

    /**
     * The order matters. initData sets companyId before the tabs and requests use it. The tabs
     * must exist before loadCache, because cached tab titles are written into the adapter. Cached
     * content is drawn before refreshData replaces it with network data.
     */
    @Override
    public void lazyInit() {
        //页面初始化
        initData();
        //日历初始化事件
        initCalendar();
        //检查测试账号
        checkTestCompany();
        //加载缓存
        loadCache();
        //获取数据
        refreshData();
    }

    /**
     * 检查测试公司
     */
    private void checkTestCompany() {
        // A test-company account gets no chat "more" button and a single notice tab. Everyone else
        // gets the notice and circle tabs.
        boolean testCompanyAccountCheck = TestCompanyAccountCheck.isTestCompanyAccountCheck();
        if (testCompanyAccountCheck) {
            //如果是测试账号
            mBinding.ivChatMore.setVisibility(View.GONE);
            initTabPagerCover();
        } else {
            //正常流程
            initTabPager();
        }
    }

    /**
     * Sends every home request. initCalendar runs before the to-do request and resets chooseDate
     * to today, so a refresh always shows today's to-do list. The UI config request uses the
     * stored profile's company id, not companyId.
     */
    private void refreshData() {
        //获取首页信息
        getHomeInfoList();
        //获取首页入职信息
        getMyEntryMessage();
        //获取Tab标题
        getHomeTableList();
        //初始化日历控件数据
        initCalendar();
        //重置日历状态
        resetCalendarBG();
        //获取新待办信息
        getMyWaitHandleEventNew(chooseDate);
        //获取本周待办消息
        getWeekWaitHandleCount();
        //获取我的团队列表
        getMyCompany();
        getCompanyUIConfig();
    }

    /**
     * Reads the company from the stored profile. With no profile or no company, companyId becomes
     * empty and the name view keeps its layout text.
     */
    private void initData() {
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            mBinding.tvCompanyName.setText(UserDataUtil.getPersonaInfoBean().getCompany().getName());
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        } else {
            companyId = "";
        }
    }

    /**
     * 公司列表popup
     */
    private void showCompanyListPopup() {
        // The popup opens only when the user has a company and the list holds at least two. With
        // zero or one company the tap is ignored, matching ivMore being hidden in
        // getMyCompanySuccess.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        if (myCompanyListBeanList == null || myCompanyListBeanList.size() == 0) {
            return;
        }
        if (myCompanyListBeanList.size() == 1) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.layout_company, null);
        //设置弹窗大小
        popupWindow = new PopupWindow(getLifecycleActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        //设置PopupWindow 触摸后自动消失
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置背景，点击外部时可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim);
        // The popup is anchored under the title row. Its list reuses myCompanyListBeanList, so it
        // shows the companies from the last getMyCompany response.
        popupWindow.showAsDropDown(mBinding.llTitle);
        View viewDismiss = view.findViewById(R.id.view_dismiss);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        viewDismiss.setOnClickListener(view1 -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        companyChooseAdapter = new CompanyChooseAdapter(getLifecycleActivity(), myCompanyListBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        companyChooseAdapter.setOnItemClickListener(new CompanyChooseAdapter.OnItemClickListener() {
            // The popup closes first. Choosing the company that is already active sends no
            // request; any other choice goes through chooseCompany.
            @Override
            public void onItemClick(int position, MyCompanyListBean myCompanyListBean) {
                popupWindow.dismiss();
                String id = myCompanyListBean.getMyCompany().getId();
                if(!companyId.equals(id)) {
                    chooseCompany(myCompanyListBean);
                }
            }
        });
        // The adapter gets the active id so it can tell that row apart from the others.
        companyChooseAdapter.setCompanyId(companyId);
        recyclerView.setAdapter(companyChooseAdapter);

    }

    /**
     * 更多按钮
     */
    private void onCreateChatMorePopWin() {
        // Builds the chat "more" menu. Each item either starts a screen directly or, for scanning,
        // goes through the camera permission flow first.
        MorePopWindow customPopWindow = new MorePopWindow(getLifecycleActivity(), new MorePopWindow.OnPopWindowItemClickListener() {
            @Override
            public void onStartChartClick() {
                Intent intent = new Intent(getLifecycleActivity(), ChooseChatMemberActivity.class);
                intent.putExtra("chooseMemberStatus", 200);
                intent.putExtra("multiSelect", false);
                startActivity(intent);
            }

            @Override
            public void onCreateGroupClick() {
                CreateGroupChatActivity.startActivity(getLifecycleActivity());
            }

            @Override
            public void onAddFriendClick() {
                AddContactsActivity.startActivity(getLifecycleActivity());
            }

            @Override
            public void onScanClick() {
                checkCameraPermission();
            }

            @Override
            public void onPublishCircleClick() {
                Intent intent = new Intent(getContext(), WorkCircleActivity.class);
                startActivity(intent);
            }
        });
        // The x offset is getXOffset negated, so the popup shifts left by the gap between its
        // width dimension and the button width.
        customPopWindow.showPopupWindow(mBinding.ivChatMore, 0.8f, -getXOffset(), 20);
    }

    /**
     * Slides the entry-day notice down after 1 s and back up after 4.5 s. The second step runs
     * only if the notice is still visible, since the cancel icon may already have slid it up. Both
     * runnables go to the looper of the calling thread.
     */
    private void initAnimate() {
        new Handler().postDelayed(() -> {
            Log.e(TAG, "run: " + Thread.currentThread().getName());
            TranslateAnimationUtil.slideDown(mBinding.flNotice);
        }, 1000);
        new Handler().postDelayed(() -> {
            Log.e(TAG, "run: " + Thread.currentThread().getName());
            if (mBinding.flNotice.getVisibility() == View.VISIBLE) {
                TranslateAnimationUtil.slideUp(mBinding.flNotice);
            }
        }, 4500);
    }

    /**
     * 初始化轮播
     *
     * @param bannerBeans
     */
    private void initBanner(List<HomeInfoBean.SysBannerListDTO> bannerBeans) {
        // The first entry's fileType decides the mode for the whole banner: 1 builds an image
        // banner, anything else a video banner. A company without banners leaves it as it is.
        if (bannerBeans == null || bannerBeans.isEmpty()) {
            return;
        }
        // The player state is cleared before rebuilding, so a holder or position from the previous
        // banner is never treated as current.
        HomeInfoBean.SysBannerListDTO bannerBean = bannerBeans.get(0);
        currentPlayViewHolder = null;
        lastPosition = -1;
        if(bannerBean.getFileType() == 1) {
            //显示界面
            if(bannerBeans != null && bannerBeans.size() == 1) {
                mBinding.indicatorLineImage.setVisibility(View.INVISIBLE);
            }else {
                mBinding.indicatorLineImage.setVisibility(View.VISIBLE);
            }
            mBinding.indicatorLineVideo.setVisibility(View.INVISIBLE);
            mBinding.flMute.setVisibility(View.INVISIBLE);
            initImageBanner(bannerBeans);
        } else {
            // Any exception thrown while building the video banner is caught and dropped. The
            // indicator and mute visibility set just before it stay as they are.
            try {
                if(bannerBeans != null && bannerBeans.size() == 1) {
                    mBinding.indicatorLineVideo.setVisibility(View.INVISIBLE);
                }else {
                    mBinding.indicatorLineVideo.setVisibility(View.VISIBLE);
                }
                mBinding.indicatorLineImage.setVisibility(View.INVISIBLE);
                mBinding.flMute.setVisibility(View.VISIBLE);
                initVideoBanner(bannerBeans);
            }catch (Exception e) {
            }
        }
    }

    /**
     * 初始化图片轮播图
     *
     * @param bannerBeans
     */
    private void initImageBanner(List<HomeInfoBean.SysBannerListDTO> bannerBeans) {
        // Image mode hides the mute icon. setAdapter with true turns on infinite looping, and
        // isAutoLoop(true) makes the pages rotate on their own.
        mBinding.ivMute.setVisibility(View.INVISIBLE);
        ImageAdapter mBannerAdapter = new ImageAdapter(bannerBeans);
        mBinding.banner.setStartPosition(1).setAdapter(mBannerAdapter,true).setDatas(bannerBeans);
        mBinding.banner.isAutoLoop(true);
        mBinding.banner.addBannerLifecycleObserver(this);
        mBinding.banner.setBannerRound(BannerUtils.dp2px(10f));
        mBinding.banner.addPageTransformer(new AlphaPageTransformer());
        // The indicator is tied to the banner's inner ViewPager2 and told how many entries there
        // are.
        mBinding.indicatorLineImage.setViewPager(mBinding.banner.getViewPager2(),bannerBeans.size());
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化视频轮播图
     *
     * @param bannerBeans
     */
    private void initVideoBanner(List<HomeInfoBean.SysBannerListDTO> bannerBeans) {
        // Video mode turns off infinite looping and auto-loop. Without looping, the page position
        // in onPageSelected is used directly as an index into the adapter's holder list.
        mBinding.ivMute.setVisibility(View.VISIBLE);
        MyBannerAdapter myBannerAdapter = new MyBannerAdapter(bannerBeans, getLifecycleActivity(), this);
        mBinding.banner.setStartPosition(1).setAdapter(myBannerAdapter, false).setDatas(bannerBeans);
        mBinding.banner.isAutoLoop(false);
        mBinding.banner.addBannerLifecycleObserver(this);
        mBinding.banner.setBannerRound(BannerUtils.dp2px(10f));
        mBinding.banner.addPageTransformer(new AlphaPageTransformer());
        mBinding.indicatorLineVideo.setViewPager(mBinding.banner.getViewPager2(),bannerBeans.size());
        // The first entry is made current so a tap before any page change opens the detail of the
        // first video.
        currentBannerDTO = bannerBeans.get(0);
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On each page change, the previous page's player is released and the new page's
            // player is started. Before any page has been selected, the previous page is taken as
            // 0. For example, moving from page 0 to page 2 releases holder 0, starts holder 2 and
            // stores 2 as lastPosition.
            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: " + position );
                Log.e(TAG, "onPageSelected: " + myBannerAdapter.getViewHolder().getClass().getSimpleName() );
                List<RecyclerView.ViewHolder> viewHolders = myBannerAdapter.getViewHolders();
                if(lastPosition == -1 ) {
                    lastPosition = 0;
                }
                MyBannerAdapter.VideoViewHolder  viewHolderLast = (MyBannerAdapter.VideoViewHolder) viewHolders.get( lastPosition);
                MyBannerAdapter.VideoViewHolder  viewHolderCurrent = (MyBannerAdapter.VideoViewHolder) viewHolders.get( position);
                viewHolderLast.bannerGSYVideoPlayer.release();
                viewHolderCurrent.bannerGSYVideoPlayer.startPlayLogic();
                viewHolderCurrent.bannerGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBackSimple() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        viewHolderCurrent.ivCover.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        GSYVideoViewBridge gsyVideoManager = viewHolderCurrent.bannerGSYVideoPlayer.getGSYVideoManager();
                        ((GSYVideoManager) gsyVideoManager).setNeedMute(needMute);
                        if (gsyVideoManager instanceof GSYVideoManager) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewHolderCurrent.ivCover.setVisibility(View.INVISIBLE);
                                }
                            },400);
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        viewHolderCurrent.ivCover.setVisibility(View.VISIBLE);
                    }
                });
                // The current holder, banner entry and position are stored so mute, pause, detail
                // clicks and the next page change act on this page.
                currentPlayViewHolder = viewHolderCurrent;
                currentBannerDTO = bannerBeans.get(position);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化系统公告
     *
     * @param notifyList
     */
    private void initNotice(List<HomeInfoBean.NotifyListDTO> notifyList) {
        // With no notices, a single placeholder entry marked as empty is shown and the "more"
        // arrow is hidden. A null list is first replaced with a new list so the placeholder can be
        // added.
        if (notifyList == null || notifyList.size() == 0) {
            HomeInfoBean.NotifyListDTO notifyListDTO = new HomeInfoBean.NotifyListDTO();
            notifyListDTO.setEmptyContent(true);
            notifyListDTO.setContents("暂无系统公告");
            mBinding.ivNoticeMore.setVisibility(View.GONE);
            if(notifyList == null) {
                notifyList = new ArrayList<>();
            }
            notifyList.add(notifyListDTO);
        } else {
            mBinding.ivNoticeMore.setVisibility(View.VISIBLE);
        }
        List<String> notices = new ArrayList<>();
        for (HomeInfoBean.NotifyListDTO notifyListDTO : notifyList) {
            notices.add(notifyListDTO.getContents());
        }
        // Flipping is stopped and the old views removed before the new texts are added, so the
        // previous rotation does not continue over the new data.
        if (mBinding.noticeView.isFlipping()) {
            mBinding.noticeView.stopFlipping();
        }
        mBinding.noticeView.removeAllViews();
        mBinding.noticeView.addNoticeData(notices);
        // The click lambda needs an effectively final local. notifyList is reassigned above, so
        // the lambda uses this copy instead.
        List<HomeInfoBean.NotifyListDTO> list = notifyList;
        mBinding.noticeView.setNoticeClickListener((position, notice) -> {
            // A click opens the notice's web page only when onNetworkCheck() passes. The
            // placeholder entry ignores clicks.
            if (onNetworkCheck()) {
                if (list.get(position).isEmptyContent()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("TAG", "msg_notice");
                intent.setClass(getContext(), WebContentActivity.class);
                intent.putExtra("msg_notice_id", list.get(position).getRemarks());
                intent.putExtra("notice_url", list.get(position).getUrl());
                startActivity(intent);
            }
        });
        // Rotation starts only with two or more texts; a single notice stays fixed.
        if (notices.size() > 1) {
            mBinding.noticeView.startFlipping();
        }
    }

    /**
     * 初始化常用模块
     *
     * @param myUsedModuleBeans
     */
    private void initMyUsedModule(List<HomeInfoBean.UserCommonAppDtoListDTO> myUsedModuleBeans) {
        // Clears the section and inflates one layout chosen by the two permission flags: report
        // only, modules only, both, or nothing (section hidden). The four conditions exclude each
        // other, so exactly one branch runs per call.
        mBinding.llContent.removeAllViews();
        if (eventPermission && !modulePermission) {
            mBinding.llContent.setVisibility(View.VISIBLE);
            //只有应急上报
            handleEventUI();
        }
        if (!eventPermission && modulePermission) {
            mBinding.llContent.setVisibility(View.VISIBLE);
            //只有常用模块
            handleModuleUI(myUsedModuleBeans);
        }
        if (eventPermission && modulePermission) {
            mBinding.llContent.setVisibility(View.VISIBLE);
            //都有权限
            handleEventAndModuleUI(myUsedModuleBeans);
        }
        if (!eventPermission && !modulePermission) {
            //都没有权限
            mBinding.llContent.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the report-only card and opens the alert report screen when it is tapped.
     */
    private void handleEventUI() {
        LinearLayout linearLayout2 = (LinearLayout)LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_event_2, null);
        mBinding.llContent.addView(linearLayout2);
        rlAlertReport = linearLayout2.findViewById(R.id.rl_alert_report);
        rlAlertReport.setOnClickListener(view -> {
            AlertReportActivity.startActivity(getLifecycleActivity());
        });
    }

    /**
     * Fills the two module cards from the user's common apps. With none, only the second card
     * shows, as an entry to the quick service screen. With one, card 1 shows the app and card 2
     * becomes an "add" entry. With two, each card shows one app. With three or more, no branch
     * matches and the cards keep the inflated layout's defaults.
     */
    private void handleModuleUI(List<HomeInfoBean.UserCommonAppDtoListDTO> myUsedModuleBeans) {
        LinearLayout linearLayout3 = (LinearLayout)LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_event_3, null);
        mBinding.llContent.addView(linearLayout3);
        rlModule1 = linearLayout3.findViewById(R.id.rl_module1);
        rlModule2 = linearLayout3.findViewById(R.id.rl_module2);
        ivModule1 = linearLayout3.findViewById(R.id.iv_module1);
        ivModule2 = linearLayout3.findViewById(R.id.iv_module2);
        ivModule1Bg = linearLayout3.findViewById(R.id.iv_module1_bg);
        ivModule2Bg = linearLayout3.findViewById(R.id.iv_module2_bg);
        tvModuleTitle1 = linearLayout3.findViewById(R.id.tv_module_title1);
        tvModuleTitle2 = linearLayout3.findViewById(R.id.tv_module_title2);
        tvModuleContent1 = linearLayout3.findViewById(R.id.tv_module_content1);
        tvModuleContent2 = linearLayout3.findViewById(R.id.tv_module_content2);
        View view_line= linearLayout3.findViewById(R.id.view_line);
        //等于0
        if (myUsedModuleBeans == null || myUsedModuleBeans.size() == 0) {
            rlModule1.setVisibility(View.GONE);
            rlModule2.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
            ivModule2Bg.setBackgroundResource(R.drawable.shape_gray_10);
            ivModule2.setVisibility(View.VISIBLE);
            rlModule2.setOnClickListener(view -> {
                QuickServiceActivity.startActivity(getLifecycleActivity(), eventPermission);
            });
            return;
        }
        //等于1
        if (myUsedModuleBeans.size() == 1) {
            rlModule1.setVisibility(View.VISIBLE);
            rlModule2.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO = myUsedModuleBeans.get(0);
            String largeIcon = userCommonAppDtoListDTO.getLargeIcon();
            String title = userCommonAppDtoListDTO.getTitle();
            String subheading = userCommonAppDtoListDTO.getSubheading();
            tvModuleTitle1.setText(title);
            tvModuleContent1.setText(subheading);
            Glide.with(getContext()).load(largeIcon).into(ivModule1Bg);
            ivModule1.setVisibility(View.GONE);

            tvModuleTitle2.setText("添加自定义");
            tvModuleContent2.setText("添加你想的内容");
            ivModule2.setImageResource(R.mipmap.icon_module_add);
            ivModule2Bg.setBackgroundResource(R.drawable.shape_gray_10);
            ivModule2.setVisibility(View.VISIBLE);

            rlModule1.setOnClickListener(view1 -> {
                // Ids 100 and 101 open a WeChat mini program, and their url field holds JSON for
                // WeChatApplicationBean. Any other id opens its url through the work-cloud web
                // screen.
                if(userCommonAppDtoListDTO.getId().equals("100") || userCommonAppDtoListDTO.getId().equals("101")) {
                    jumpWechat(userCommonAppDtoListDTO.getUrl());
                }else {
                    jumpWebContent(userCommonAppDtoListDTO.getUrl(), userCommonAppDtoListDTO.getId());
                }
            });
            // A long press on a real app card opens the edit dialog. The "add" card consumes long
            // presses without doing anything.
            rlModule1.setOnLongClickListener(view12 -> {
                showEditModuleDialog(rlModule1, myUsedModuleBeans);
                return true;
            });
            rlModule2.setOnClickListener(view1 -> {
                QuickServiceActivity.startActivity(getLifecycleActivity(), eventPermission);
            });
            rlModule2.setOnLongClickListener(view1 -> {
                return true;
            });
        }
        //等于2
        if (myUsedModuleBeans.size() == 2) {
            rlModule1.setVisibility(View.VISIBLE);
            rlModule2.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO1 = myUsedModuleBeans.get(0);
            String largeIcon_1 = userCommonAppDtoListDTO1.getLargeIcon();
            String title_1 = userCommonAppDtoListDTO1.getTitle();
            String subheading_1 = userCommonAppDtoListDTO1.getSubheading();
            tvModuleTitle1.setText(title_1);
            tvModuleContent1.setText(subheading_1);
            Glide.with(MyApplication.getContext()).load(largeIcon_1).into(ivModule1Bg);
            ivModule1.setVisibility(View.GONE);

            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO2 = myUsedModuleBeans.get(1);
            String largeIcon_2 = userCommonAppDtoListDTO2.getLargeIcon();
            String title_2 = userCommonAppDtoListDTO2.getTitle();
            String subheading_2 = userCommonAppDtoListDTO2.getSubheading();
            tvModuleTitle2.setText(title_2);
            tvModuleContent2.setText(subheading_2);
            Glide.with(MyApplication.getContext()).load(largeIcon_2).into(ivModule2Bg);
            ivModule2.setVisibility(View.GONE);

            rlModule1.setOnClickListener(view1 -> {
                if(userCommonAppDtoListDTO1.getId().equals("100") || userCommonAppDtoListDTO1.getId().equals("101")) {
                    jumpWechat(userCommonAppDtoListDTO1.getUrl());
                }else {
                    jumpWebContent(userCommonAppDtoListDTO1.getUrl(), userCommonAppDtoListDTO1.getId());
                }
            });
            rlModule1.setOnLongClickListener(view12 -> {
                showEditModuleDialog(rlModule1,  myUsedModuleBeans);
                return true;
            });
            rlModule2.setOnClickListener(view1 -> {
                if(userCommonAppDtoListDTO2.getId().equals("100") || userCommonAppDtoListDTO2.getId().equals("101")) {
                    jumpWechat(userCommonAppDtoListDTO2.getUrl());
                }else {
                    jumpWebContent(userCommonAppDtoListDTO2.getUrl(), userCommonAppDtoListDTO2.getId());
                }
            });
            rlModule2.setOnLongClickListener(view12 -> {
                showEditModuleDialog(rlModule2,  myUsedModuleBeans);
                return true;
            });
        }
    }

    /**
     * Same card rules as handleModuleUI, but the layout also holds the alert report entry, and the
     * divider is not toggled.
     */
    private void handleEventAndModuleUI(List<HomeInfoBean.UserCommonAppDtoListDTO> myUsedModuleBeans) {
        LinearLayout linearLayout1 = (LinearLayout)LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_event_1, null);
        mBinding.llContent.addView(linearLayout1);
        rlAlertReport = linearLayout1.findViewById(R.id.rl_alert_report);
        rlModule1 = linearLayout1.findViewById(R.id.rl_module1);
        rlModule2 = linearLayout1.findViewById(R.id.rl_module2);
        ivModule1 = linearLayout1.findViewById(R.id.iv_module1);
        ivModule2 = linearLayout1.findViewById(R.id.iv_module2);
        ivModule1Bg = linearLayout1.findViewById(R.id.iv_module1_bg);
        ivModule2Bg = linearLayout1.findViewById(R.id.iv_module2_bg);
        tvModuleTitle1 = linearLayout1.findViewById(R.id.tv_module_title1);
        tvModuleTitle2 = linearLayout1.findViewById(R.id.tv_module_title2);
        tvModuleContent1 = linearLayout1.findViewById(R.id.tv_module_content1);
        tvModuleContent2 = linearLayout1.findViewById(R.id.tv_module_content2);
        rlAlertReport.setOnClickListener(view -> {
            AlertReportActivity.startActivity(getLifecycleActivity());
        });
        //等于0
        if (myUsedModuleBeans == null || myUsedModuleBeans.size() == 0) {
            rlModule1.setVisibility(View.GONE);
            rlModule2.setVisibility(View.VISIBLE);
            ivModule2Bg.setBackgroundResource(R.drawable.shape_gray_10);
            ivModule2.setVisibility(View.VISIBLE);
            rlModule2.setOnClickListener(view -> {
                QuickServiceActivity.startActivity(getLifecycleActivity(), eventPermission);
            });
            return;
        }
        //等于1
        if (myUsedModuleBeans.size() == 1) {
            rlModule1.setVisibility(View.VISIBLE);
            rlModule2.setVisibility(View.VISIBLE);
            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO = myUsedModuleBeans.get(0);
            String largeIcon = userCommonAppDtoListDTO.getLargeIcon();
            String title = userCommonAppDtoListDTO.getTitle();
            String subheading = userCommonAppDtoListDTO.getSubheading();
            tvModuleTitle1.setText(title);
            tvModuleContent1.setText(subheading);
            Glide.with(getContext()).load(largeIcon).into(ivModule1Bg);
            ivModule1.setVisibility(View.GONE);

            tvModuleTitle2.setText("添加自定义");
            tvModuleContent2.setText("添加你想的内容");
            ivModule2.setImageResource(R.mipmap.icon_module_add);
            ivModule2Bg.setBackgroundResource(R.drawable.shape_gray_10);
            ivModule2.setVisibility(View.VISIBLE);

            rlModule1.setOnClickListener(view1 -> {
                if(userCommonAppDtoListDTO.getId().equals("100") || userCommonAppDtoListDTO.getId().equals("101")) {
                    jumpWechat(userCommonAppDtoListDTO.getUrl());
                }else {
                    jumpWebContent(userCommonAppDtoListDTO.getUrl(), userCommonAppDtoListDTO.getId());
                }
            });
            rlModule1.setOnLongClickListener(view12 -> {
                showEditModuleDialog(rlModule1, myUsedModuleBeans);
                return true;
            });
            rlModule2.setOnClickListener(view1 -> {
                QuickServiceActivity.startActivity(getLifecycleActivity(), eventPermission);
            });
            rlModule2.setOnLongClickListener(view1 -> {
                return true;
            });
        }
        //等于2
        if (myUsedModuleBeans.size() == 2) {
            rlModule1.setVisibility(View.VISIBLE);
            rlModule2.setVisibility(View.VISIBLE);
            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO1 = myUsedModuleBeans.get(0);
            String largeIcon_1 = userCommonAppDtoListDTO1.getLargeIcon();
            String title_1 = userCommonAppDtoListDTO1.getTitle();
            String subheading_1 = userCommonAppDtoListDTO1.getSubheading();
            tvModuleTitle1.setText(title_1);
            tvModuleContent1.setText(subheading_1);
            Glide.with(getContext()).load(largeIcon_1).into(ivModule1Bg);
            ivModule1.setVisibility(View.GONE);

            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO2 = myUsedModuleBeans.get(1);
            String largeIcon_2 = userCommonAppDtoListDTO2.getLargeIcon();
            String title_2 = userCommonAppDtoListDTO2.getTitle();
            String subheading_2 = userCommonAppDtoListDTO2.getSubheading();
            tvModuleTitle2.setText(title_2);
            tvModuleContent2.setText(subheading_2);
            Glide.with(getContext()).load(largeIcon_2).into(ivModule2Bg);
            ivModule2.setVisibility(View.GONE);

            rlModule1.setOnClickListener(view1 -> {
                if(userCommonAppDtoListDTO1.getId().equals("100") || userCommonAppDtoListDTO1.getId().equals("101")) {
                    jumpWechat(userCommonAppDtoListDTO1.getUrl());
                }else {
                    jumpWebContent(userCommonAppDtoListDTO1.getUrl(), userCommonAppDtoListDTO1.getId());
                }
            });
            rlModule1.setOnLongClickListener(view12 -> {
                showEditModuleDialog(rlModule1,  myUsedModuleBeans);
                return true;
            });
            rlModule2.setOnClickListener(view1 -> {
                if(userCommonAppDtoListDTO2.getId().equals("100") || userCommonAppDtoListDTO2.getId().equals("101")) {
                    jumpWechat(userCommonAppDtoListDTO2.getUrl());
                }else {
                    jumpWebContent(userCommonAppDtoListDTO2.getUrl(), userCommonAppDtoListDTO2.getId());
                }
            });
            rlModule2.setOnLongClickListener(view12 -> {
                showEditModuleDialog(rlModule2,  myUsedModuleBeans);
                return true;
            });
        }
    }

    /**
     * Shows a dialog for removing common apps, listing the current one or two apps with delete
     * icons. Long presses with no apps, or on the "add" card when only one app exists, open
     * nothing.
     */
    private void showEditModuleDialog(View view, List<HomeInfoBean.UserCommonAppDtoListDTO> myUsedModuleBeans) {
        deleteViews.clear();
        if (myUsedModuleBeans == null || myUsedModuleBeans.size() == 0) {
            return;
        }
        if (view.equals(rlModule2)) {
            if (myUsedModuleBeans.size() == 1) {
                return;
            }
        }
        dialog = new Dialog(getLifecycleActivity(), R.style.AlertDialog_PopupWindow);
        // The dialog layout depends on eventPermission, matching whether the home section also
        // shows the report entry.
        RelativeLayout relativeLayout = (RelativeLayout)LayoutInflater.from(getLifecycleActivity()).inflate(eventPermission == true ? R.layout.popup_edit_module : R.layout.popup_edit_module2, null);
        dialog.setContentView(relativeLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        RelativeLayout rl_module1 = relativeLayout.findViewById(R.id.rl_module1);
        ImageView iv_module1 = relativeLayout.findViewById(R.id.iv_module1);
        TextView tv_module_title1 = relativeLayout.findViewById(R.id.tv_module_title1);
        TextView tv_module_content1 = relativeLayout.findViewById(R.id.tv_module_content1);
        ImageView iv_module1_delete = relativeLayout.findViewById(R.id.iv_module1_delete);
        RelativeLayout rl_module2 = relativeLayout.findViewById(R.id.rl_module2);
        ImageView iv_module2 = relativeLayout.findViewById(R.id.iv_module2);
        TextView tv_module_title2 = relativeLayout.findViewById(R.id.tv_module_title2);
        TextView tv_module_content2 = relativeLayout.findViewById(R.id.tv_module_content2);
        ImageView iv_module2_delete = relativeLayout.findViewById(R.id.iv_module2_delete);
        LinearLayout ll_more_module = relativeLayout.findViewById(R.id.ll_more_module);

        // A tap on the dialog background closes it. The "more modules" row opens the quick service
        // screen and then closes the dialog.
        relativeLayout.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        ll_more_module.setOnClickListener(view1 -> {
            QuickServiceActivity.startActivity(getLifecycleActivity(), eventPermission);
            dialog.dismiss();
        });
        //等于1
        if (myUsedModuleBeans.size() == 1) {
            rl_module1.setVisibility(View.VISIBLE);
            rl_module2.setVisibility(View.INVISIBLE);
            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO = myUsedModuleBeans.get(0);
            String largeIcon = userCommonAppDtoListDTO.getLargeIcon();
            String title = userCommonAppDtoListDTO.getTitle();
            String subheading = userCommonAppDtoListDTO.getSubheading();
            tv_module_title1.setText(title);
            tv_module_content1.setText(subheading);
            Glide.with(getContext()).load(largeIcon).into(iv_module1);
        }
        //等于2
        if (myUsedModuleBeans.size() == 2) {
            rl_module1.setVisibility(View.VISIBLE);
            rl_module2.setVisibility(View.VISIBLE);
            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO1 = myUsedModuleBeans.get(0);
            String largeIcon_1 = userCommonAppDtoListDTO1.getLargeIcon();
            String title_1 = userCommonAppDtoListDTO1.getTitle();
            String subheading_1 = userCommonAppDtoListDTO1.getSubheading();
            tv_module_title1.setText(title_1);
            tv_module_content1.setText(subheading_1);
            Glide.with(getContext()).load(largeIcon_1).into(iv_module1);
            HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO2 = myUsedModuleBeans.get(1);
            String largeIcon_2 = userCommonAppDtoListDTO2.getLargeIcon();
            String title_2 = userCommonAppDtoListDTO2.getTitle();
            String subheading_2 = userCommonAppDtoListDTO2.getSubheading();
            tv_module_title2.setText(title_2);
            tv_module_content2.setText(subheading_2);
            Glide.with(getContext()).load(largeIcon_2).into(iv_module2);
        }
        // Flags every entry whose id matches the first app, then sends the ids that are still
        // unflagged. For example, with apps a and b, deleting the first sends "b,". The flags stay
        // on the shared list objects, so deleting the second app in the same dialog as well sends
        // an empty string.
        iv_module1_delete.setOnClickListener(view1 -> {
            String deleteId = myUsedModuleBeans.get(0).getId();
            for (HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO : myUsedModuleBeans) {
                if (userCommonAppDtoListDTO.getId().equals(deleteId)) {
                    userCommonAppDtoListDTO.setDeleteFlag(true);
                }
            }
            editUseModule(myUsedModuleBeans);
            // The card is recorded now and hidden only when editUserCommonAppSuccess confirms the
            // change.
            deleteViews.add(rl_module1);
        });

        iv_module2_delete.setOnClickListener(view1 -> {
            String deleteId = myUsedModuleBeans.get(1).getId();
            for (HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO : myUsedModuleBeans) {
                if (userCommonAppDtoListDTO.getId().equals(deleteId)) {
                    userCommonAppDtoListDTO.setDeleteFlag(true);
                }
            }
            editUseModule(myUsedModuleBeans);
            deleteViews.add(rl_module2);
        });
    }


    /**
     * Builds the seven-day strip: fills the index-aligned view arrays, resets chooseDate to today,
     * writes each date's day-of-month on a white circle and outlines today in blue. Days are
     * matched by day-of-month only. For example, if today is the 15th and the week runs from the
     * 13th to the 19th, index 2 is outlined.
     */
    private void initCalendar() {
        views = new View[]{mBinding.rlDate0, mBinding.rlDate1, mBinding.rlDate2, mBinding.rlDate3, mBinding.rlDate4, mBinding.rlDate5, mBinding.rlDate6};
        tvViews = new View[]{mBinding.tvDate0, mBinding.tvDate1, mBinding.tvDate2, mBinding.tvDate3, mBinding.tvDate4, mBinding.tvDate5, mBinding.tvDate6};
        currentDate = new Date();
        chooseDate = DateUtils.getDateByTimes(currentDate.getTime(), "yyyy-MM-dd");
        //获取当前周日期
        Date[] currentWeekDate = CalendarUtils.getCurrentWeekDate(currentDate);
        this.currentWeekDate = currentWeekDate;
        for (int i = 0; i < currentWeekDate.length; i++) {
            if (i == 0) {
                mBinding.tvDate0.setText("" + currentWeekDate[i].getDate());
                mBinding.rlDate0.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
            }
            if (i == 1) {
                mBinding.tvDate1.setText("" + currentWeekDate[i].getDate());
                mBinding.rlDate1.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
            }
            if (i == 2) {
                mBinding.tvDate2.setText("" + currentWeekDate[i].getDate());
                mBinding.rlDate2.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
            }
            if (i == 3) {
                mBinding.tvDate3.setText("" + currentWeekDate[i].getDate());
                mBinding.rlDate3.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
            }
            if (i == 4) {
                mBinding.tvDate4.setText("" + currentWeekDate[i].getDate());
                mBinding.rlDate4.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
            }
            if (i == 5) {
                mBinding.tvDate5.setText("" + currentWeekDate[i].getDate());
                mBinding.rlDate5.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
            }
            if (i == 6) {
                mBinding.tvDate6.setText("" + currentWeekDate[i].getDate());
                mBinding.rlDate6.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
            }
            if (currentWeekDate[i].getDate() == currentDate.getDate()) {
                views[i].setBackground(getResources().getDrawable(R.drawable.shape_circle_stroke_blue));
                ((TextView) tvViews[i]).setTextColor(getResources().getColor(R.color.blue_home));
            }
        }
        // The same shared listener is attached to every day, and it tells the days apart by view
        // id.
        mBinding.rlDate0.setOnClickListener(onWaitWeekDotClick);
        mBinding.rlDate1.setOnClickListener(onWaitWeekDotClick);
        mBinding.rlDate2.setOnClickListener(onWaitWeekDotClick);
        mBinding.rlDate3.setOnClickListener(onWaitWeekDotClick);
        mBinding.rlDate4.setOnClickListener(onWaitWeekDotClick);
        mBinding.rlDate5.setOnClickListener(onWaitWeekDotClick);
        mBinding.rlDate6.setOnClickListener(onWaitWeekDotClick);
    }

    /**
     * Clears every day to a white circle with dark text, then re-outlines today. It relies on
     * initCalendar having filled views, tvViews and currentDate first.
     */
    private void resetCalendarBG() {
        mBinding.rlDate0.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
        mBinding.rlDate1.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
        mBinding.rlDate2.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
        mBinding.rlDate3.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
        mBinding.rlDate4.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
        mBinding.rlDate5.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));
        mBinding.rlDate6.setBackground(getResources().getDrawable(R.drawable.shape_circle_white));

        mBinding.tvDate0.setTextColor(Color.parseColor("#303030"));
        mBinding.tvDate1.setTextColor(Color.parseColor("#303030"));
        mBinding.tvDate2.setTextColor(Color.parseColor("#303030"));
        mBinding.tvDate3.setTextColor(Color.parseColor("#303030"));
        mBinding.tvDate4.setTextColor(Color.parseColor("#303030"));
        mBinding.tvDate5.setTextColor(Color.parseColor("#303030"));
        mBinding.tvDate6.setTextColor(Color.parseColor("#303030"));

        //获取当前周日期
        Date[] currentWeekDate = CalendarUtils.getCurrentWeekDate(currentDate);
        for (int i = 0; i < currentWeekDate.length; i++) {
            if (currentWeekDate[i].getDate() == currentDate.getDate()) {
                views[i].setBackground(getResources().getDrawable(R.drawable.shape_circle_stroke_blue));
                ((TextView) tvViews[i]).setTextColor(getResources().getColor(R.color.blue_home));
            }
        }
    }

    /**
     * Builds the normal two-tab pager: notice and circle. Swiping is turned off, so pages change
     * only through the tab bar.
     */
    private void initTabPager() {
        titles = new ArrayList<>();
        titles.add("公告");
        titles.add("同事圈");
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles.get(0)));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles.get(1)));
        fragments = new ArrayList<>();
        fragments.add(HomeNoticeFragment.newInstance());
        fragments.add(HomeCircleFragment.newInstance());
        viewPagerHasTitleAdapter = new ViewPagerHasTitleAdapter(getChildFragmentManager(), titles);
        viewPagerHasTitleAdapter.setList(fragments);
        mBinding.viewPager.setAdapter(viewPagerHasTitleAdapter);
        mBinding.viewPager.setCanSwipe(false);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // Converts the tab index to currentPage: tab 0 gives 1, any other tab gives 2.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    currentPage = 1;
                } else {
                    currentPage = 2;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager is resized to the selected page's measured height so it fits inside
                // the outer scroll view. This assumes the pager's child order follows page
                // position.
                int h = mBinding.viewPager.getChildAt(position).getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.viewPager.getLayoutParams();
                layoutParams.height = h;
                mBinding.viewPager.setLayoutParams( layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Single notice tab for test-company accounts. With only tab 0, currentPage stays 1.
     */
    private void initTabPagerCover() {
        titles = new ArrayList<>();
        titles.add("公告");
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles.get(0)));
        fragments = new ArrayList<>();
        fragments.add(HomeNoticeFragment.newInstance());
        viewPagerHasTitleAdapter = new ViewPagerHasTitleAdapter(getChildFragmentManager(), titles);
        viewPagerHasTitleAdapter.setList(fragments);
        mBinding.viewPager.setAdapter(viewPagerHasTitleAdapter);
        mBinding.viewPager.setCanSwipe(false);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    currentPage = 1;
                } else {
                    currentPage = 2;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int h = mBinding.viewPager.getChildAt(position).getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.viewPager.getLayoutParams();
                layoutParams.height = h;
                mBinding.viewPager.setLayoutParams( layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    //加载缓存
    private void loadCache() {
        // Each cached value is rendered only when it is present. The network results from
        // refreshData replace these views when they arrive.
        IOCacheUtils.getCacheValue(IOCacheUtils.cacheHomeInfo, HomeInfoBean.class, bean -> {
            if(bean != null) {
                refreshUIHomeInfo((HomeInfoBean) bean);
            }
        });
        IOCacheUtils.getListCacheValue(IOCacheUtils.cacheHomeWeekWaitHandleCountList, WeekWaitHandleCountBean.class, list -> {
            if(list != null) {
                refreshWeekWaitHandleView((List<WeekWaitHandleCountBean>) list);
            }
        });
        IOCacheUtils.getListCacheValue(IOCacheUtils.cacheHomeWeekWaitHandleList, DayWaitHandleBean.class, list -> {
            if(list != null) {
                refreshWaitHandleListView((List<DayWaitHandleBean>) list);
            }
        });
        IOCacheUtils.getListCacheValue(IOCacheUtils.cacheHomeTableList, HomeTableBean.class, list -> {
            if(list != null) {
                // refreshHomeTable needs titles and the pager adapter, so the tabs must be built
                // before this runs.
                refreshHomeTable((List<HomeTableBean>) list);
            }
        });
    }

    /**
     * 获取入职信息
     */
    private void getMyEntryMessage() {
        // The entry-day request needs both the user and the company. The response drives the
        // sliding welcome notice.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        map.put("companyId", companyId);
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getMyEntryMessage(post);
    }

    /**
     * 获取Tab标题
     */
    private void getHomeTableList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getHomeTableList(post);
    }

    /**
     * 是否需要单独获取
     * @return
     */
    private Boolean needGetEntryData() {
        // Returns true the first time in a day for a given mobile number, and records that pair.
        // The key is today's yyyy-MM-dd date plus the mobile number. Seen keys are kept as a JSON
        // map in login preferences, and the map gains one key for each new day and number.
        String getEntryDaySuccess = (String) SPLoginUtils.getOtherMessage(getLifecycleActivity(), "getEntryDaySuccess","");
        String currentDate = DateUtils.getDateByTimes(new Date().getTime(), "yyyy-MM-dd") + UserDataUtil.getPersonaInfoBean().getMobile();
        if(TextUtils.isEmpty(getEntryDaySuccess)) {
            HashMap<String, Boolean> hashMap = new HashMap<>();
            hashMap.put(currentDate, true);
            String json = new Gson().toJson(hashMap);
            SPLoginUtils.putOtherMessage(getLifecycleActivity(), "getEntryDaySuccess", json);
            return true;
        } else {
            HashMap hashMap = new Gson().fromJson(getEntryDaySuccess, HashMap.class);
            if(hashMap.containsKey(currentDate)) {
                return false;
            } else {
                hashMap.put(currentDate, true);
                String json = new Gson().toJson(hashMap);
                SPLoginUtils.putOtherMessage(getLifecycleActivity(), "getEntryDaySuccess", json);
                return true;
            }
        }
    }

    //获取用户权限
    private void getUserPermissions() {
        // Permissions are per company, so the request is skipped with a toast when no company is
        // set.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", UserDataUtil.getUserId());
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getUserPermission(post);
    }

    //获取用户权限
    private void getUserPermissionsBySystemMessage() {
        // Same request as getUserPermissions, but its callback also posts the END event for a
        // company switch started from a system message.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", UserDataUtil.getUserId());
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getUserPermissionsBySystemMessage(post);
    }

    /**
     * 获取我的公司
     */
    private void getMyCompany() {
        // Company membership is looked up by user only. The result updates the popup list and the
        // visibility of the "more" arrow.
        HashMap<String, String> map = new HashMap<>();
        map.put("userInfoId", UserDataUtil.getUserId());
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getMyCompany(post);
    }

    /**
     * 获取公司消息
     */
    private void getCompanyMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        map.put("companyId", companyId);
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getCompanyInfo(post);
    }

    /**
     * 编辑使用模块
     *
     * @param myUsedModuleBeans
     */
    private void editUseModule(List<HomeInfoBean.UserCommonAppDtoListDTO> myUsedModuleBeans) {
        // Joins the ids of the apps not flagged for deletion, each followed by a comma. For
        // example, kept ids x and y give "x,y,". Company and user come from the stored profile
        // rather than companyId.
        List<String> idList = new ArrayList<>();
        for (HomeInfoBean.UserCommonAppDtoListDTO userCommonAppDtoListDTO : myUsedModuleBeans) {
            if (userCommonAppDtoListDTO.isDeleteFlag()) {
                continue;
            }
            idList.add(userCommonAppDtoListDTO.getId());
        }
        String ids = "";
        for (String id : idList) {
            ids += id + ",";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("commonAppIds", ids);
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.editUserCommonApp(post);
    }

    /**
     * 获取首页公告，常用应用信息列表
     */
    private void getHomeInfoList() {
        // Asks for banners, notices and common apps. The company id is sent even when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getHomeInfoList(post);
    }

    /**
     * 获取本周待办消息
     */
    private void getWeekWaitHandleCount() {
        // With no company there is no week to count, so the request is skipped and only logged.
        if (TextUtils.isEmpty(companyId)) {
            Log.i(TAG, "getWeekWaitHandleCount: companyId is null");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        map.put("companyId", companyId);
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getWeekWaitHandleCount(post);
    }

    /**
     * 获取指定日期的待办消息
     */
    private void getMyWaitHandleEventNew(String date) {
        // An empty or null date falls back to today in yyyy-MM-dd form.
        String dateByTimes = "";
        if(!TextUtils.isEmpty(date)) {
            dateByTimes = date;
        } else {
            long times = new Date().getTime();
            String nowDate = DateUtils.getDateByTimes(times, "yyyy-MM-dd");
            dateByTimes = nowDate;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        map.put("companyId", companyId);
        map.put("forDate", dateByTimes);
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.getWaitHandleByDate(post);
    }

    @Override
    public void getMyCompanySuccess(List<MyCompanyListBean> myCompanyListBeans) {
        if (myCompanyListBeans != null) {
            myCompanyListBeanList = myCompanyListBeans;
            if (myCompanyListBeans.size() <= 1) {
                mBinding.ivMore.setVisibility(View.GONE);
            } else {
                mBinding.ivMore.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateCompanySuccess(PersonaInfoBean personaInfoBean) {
        if(personaInfoBean != null) {
            UserDataUtil.setPersonaInfoBean(personaInfoBean);
        }
        mBinding.tvCompanyName.setText(UserDataUtil.getPersonaInfoBean().getCompany().getName());
        companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        destroyAllVideo();
        resetMute();
        getCompanyMessage();
        refreshData();
        getUserPermissions();
        getCompanyUIConfig();
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.UPDATE_COMPANY_SUCCESS));
    }

    /**
     获取企业UI配置
     */
    private void getCompanyUIConfig() {
        // Skipped when no profile is stored. The response updates the UI config that
        // getMyEntryMessageSuccess and getCompanyUIConfigSuccess read.
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        if(personaInfoBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", personaInfoBean.getId());
            map.put("companyId", personaInfoBean.getCompanyId());
            map.put("platform", "2");
            HashMap<String, String> post = TokenManager.addTokens(map);
            homeFragmentPresenter.getCompanyUIConfig(post);
        }
    }

    @Override
    public void updateCompanyBySystemMessageSuccess(PersonaInfoBean personaInfoBean) {
        if(personaInfoBean != null) {
            UserDataUtil.setPersonaInfoBean(personaInfoBean);
        }
        mBinding.tvCompanyName.setText(UserDataUtil.getPersonaInfoBean().getCompany().getName());
        companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        destroyAllVideo();
        resetMute();
        getCompanyMessage();
        refreshData();
        getUserPermissionsBySystemMessage();
    }



    /**
     * Puts banner videos back to muted and matches the icon. Only later player preparation picks
     * up the new state.
     */
    public void resetMute() {
        needMute = true;
        mBinding.ivMute.setImageResource(R.mipmap.icon_mute);
    }

    /**
     * Only the current holder is released; other banner holders are left alone.
     */
    public void destroyAllVideo() {
        if(currentPlayViewHolder != null && currentPlayViewHolder instanceof MyBannerAdapter.VideoViewHolder) {
            ((MyBannerAdapter.VideoViewHolder)currentPlayViewHolder).bannerGSYVideoPlayer.release();
        }
    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        UserDataUtil.setCompanyMessageBean(companyMessageBean);
    }

    @Override
    public void getMyEntryMessageSuccess(MyEntryMessageBean myEntryMessageBean) {
        if(myEntryMessageBean == null) {
            return;
        }
        UIConfigBean uiConfigBean = UIConfigUtils.getUIConfigBean(getLifecycleActivity(), "10014");
        if(uiConfigBean != null) {
            int isHidden = uiConfigBean.getIsHidden();
            int isValueRequired = uiConfigBean.getIsValueRequired();
            String displayName = uiConfigBean.getDisplayName();
            if(isHidden == 0 && isValueRequired == 1 && !TextUtils.isEmpty(displayName) && displayName.split("#").length == 3) {
                String name = myEntryMessageBean.getName();
                String photo = myEntryMessageBean.getPhoto();
                mBinding.tvNoticeName.setText(name);
                String[] split = displayName.split("#");
                String s1 = split[0];
                String s2 = split[1] + "天";
                String dateCount = s1 + s2;
                int startIndex = s1.length();
                int endIndex = dateCount.length() - 1;
                SpannableString spannableString = new SpannableString(dateCount);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3899F7")), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.tvNoticeCountDay.setText(spannableString);
                Glide.with(getLifecycleActivity()).load(photo).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivNoticePhoto);
                initAnimate();
                return;
            }else if(isHidden == 1) {
                return;
            }
        }
        //原来获取
        String name = myEntryMessageBean.getName();
        String companyName = myEntryMessageBean.getCompanyName();
        String photo = myEntryMessageBean.getPhoto();
        Integer inductionDay = myEntryMessageBean.getInductionDay();
        mBinding.tvNoticeName.setText(name);
        String s1 = "今天是你在" + companyName + "的";
        String s2 = "第 " + inductionDay + " 天";
        String dateCount = s1 + s2;
        int startIndex = s1.length() + 2;
        int endIndex = dateCount.length() - 2;
        SpannableString spannableString = new SpannableString(dateCount);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3899F7")), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvNoticeCountDay.setText(spannableString);
        Glide.with(getLifecycleActivity()).load(photo).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivNoticePhoto);
        initAnimate();
    }

    @Override
    public void getWaitHandleByDaySuccess(List<DayWaitHandleBean> waitHandleBeanList) {
        refreshWaitHandleListView(waitHandleBeanList);
        if(waitHandleBeanList != null) {
            IOCacheUtils.putCacheValue(IOCacheUtils.cacheHomeWeekWaitHandleList, waitHandleBeanList, List.class);
        }
    }

    @Override
    public void getWeekWaitHandleCountSuccess(List<WeekWaitHandleCountBean> weekWaitHandleCountBean) {
        weekWaitHandleCountBeanList = weekWaitHandleCountBean;
        refreshWeekWaitHandleView(weekWaitHandleCountBean);
        if(weekWaitHandleCountBean != null) {
            IOCacheUtils.putCacheValue(IOCacheUtils.cacheHomeWeekWaitHandleCountList, weekWaitHandleCountBean, List.class);
        }
    }

    /**
     * Needs at least seven entries, and any beyond seven are ignored. A day's dot shows when its
     * total count is above zero and keeps its space otherwise.
     */
    public void refreshWeekWaitHandleView(List<WeekWaitHandleCountBean> weekWaitHandleCountBean) {
        if (weekWaitHandleCountBean == null || weekWaitHandleCountBean.size() <= 6) {
            return;
        }
        WeekWaitHandleCountBean bean0 = weekWaitHandleCountBean.get(0);
        WeekWaitHandleCountBean bean1 = weekWaitHandleCountBean.get(1);
        WeekWaitHandleCountBean bean2 = weekWaitHandleCountBean.get(2);
        WeekWaitHandleCountBean bean3 = weekWaitHandleCountBean.get(3);
        WeekWaitHandleCountBean bean4 = weekWaitHandleCountBean.get(4);
        WeekWaitHandleCountBean bean5 = weekWaitHandleCountBean.get(5);
        WeekWaitHandleCountBean bean6 = weekWaitHandleCountBean.get(6);
        mBinding.viewNotice0.setVisibility(bean0.getAllCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.viewNotice1.setVisibility(bean1.getAllCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.viewNotice2.setVisibility(bean2.getAllCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.viewNotice3.setVisibility(bean3.getAllCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.viewNotice4.setVisibility(bean4.getAllCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.viewNotice5.setVisibility(bean5.getAllCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.viewNotice6.setVisibility(bean6.getAllCount() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
    /**
     * Rebuilds the to-do rows, or a single empty-state row when there are none. Each row is tagged
     * with its id. The id picks the click action: 202201, 202202 and 202203 open web screens for
     * approvals, backlog and unread items, 94 and 84 open the row's url, and other ids get no
     * click handler.
     */
    public void refreshWaitHandleListView(List<DayWaitHandleBean> waitHandleBean) {
        mBinding.llAlertContent.removeAllViews();
        if (waitHandleBean == null || waitHandleBean.size() == 0) {
            LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.item_home_wait_handler_empty,  mBinding.llAlertContent, false);
            mBinding.llAlertContent.addView(linearLayout);
            return;
        }
        for (DayWaitHandleBean dayWaitHandleBean : waitHandleBean) {
            String title = dayWaitHandleBean.getTitle();
            String subheading = dayWaitHandleBean.getSubheading();
            String icon = dayWaitHandleBean.getIcon();
            LinearLayout linearView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.item_home_wait_handle,  mBinding.llAlertContent, false);
            linearView.setTag(dayWaitHandleBean.getId());
            ImageView iv_logo = linearView.findViewById(R.id.iv_logo);
            TextView tv_title = linearView.findViewById(R.id.tv_title);
            TextView tv_content = linearView.findViewById(R.id.tv_content);
            tv_title.setText(title);
            tv_content.setText(subheading);
            Glide.with(getLifecycleActivity()).load(icon).into(iv_logo);
            mBinding.llAlertContent.addView(linearView);
            if (dayWaitHandleBean.getId().equals("202201")) {
                linearView.setOnClickListener(view -> {
                    myApproval();
                });
            }
            if (dayWaitHandleBean.getId().equals("202202")) {
                linearView.setOnClickListener(view -> {
                    doSomeThing();
                });
            }
            if (dayWaitHandleBean.getId().equals("202203")) {
                linearView.setOnClickListener(view -> {
                    noReadMessage();
                });
            }
            if(dayWaitHandleBean.getId().equals("94")) {
                linearView.setOnClickListener(view -> {
                    jumpWebContent(dayWaitHandleBean.getUrl(), "94");
                });
            }
            if(dayWaitHandleBean.getId().equals("84")) {
                linearView.setOnClickListener(view -> {
                    jumpWebContent(dayWaitHandleBean.getUrl(), "84");
                });
            }
        }
    }

    /**
     * Office and position ids are sent as empty strings when missing or blank. The switch is sent
     * only when company details are stored; otherwise a toast is shown.
     */
    public void chooseCompany(MyCompanyListBean myCompanyListBean) {
        String myOfficeId = "";
        String myPositionId = "";
        if (myCompanyListBean.getMyOffice() != null && !TextUtils.isEmpty(myCompanyListBean.getMyOffice().getId())) {
            myOfficeId = myCompanyListBean.getMyOffice().getId();
        }
        if (myCompanyListBean.getMyPosition() != null && !TextUtils.isEmpty(myCompanyListBean.getMyPosition().getId())) {
            myPositionId = myCompanyListBean.getMyPosition().getId();
        }
        if (UserDataUtil.getCompanyMessageBean() != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
            map.put("toCompanyId", myCompanyListBean.getMyCompany().getId());
            map.put("toOfficeId", myOfficeId);
            map.put("toPositionId", myPositionId);
            map.put("platform", "android");
            HashMap<String, String> post = TokenManager.addTokens(map);
            homeFragmentPresenter.updateCompany(post);
        } else {
            ToastUtils.show("暂无公司信息");
        }
    }

    /**
     * IM通知切换公司
     * @param companyId
     */
    public void chooseCompanyFromNotice(String companyId) {
        String myOfficeId = "";
        String myPositionId = "";
        if (myCompanyListBeanList != null) {
            for(MyCompanyListBean myCompanyListBean : myCompanyListBeanList) {
                if(myCompanyListBean.getMyCompany().getId().equals(companyId)) {
                    if (myCompanyListBean.getMyOffice() != null && !TextUtils.isEmpty(myCompanyListBean.getMyOffice().getId())) {
                        myOfficeId = myCompanyListBean.getMyOffice().getId();
                    }
                    if (myCompanyListBean.getMyPosition() != null && !TextUtils.isEmpty(myCompanyListBean.getMyPosition().getId())) {
                        myPositionId = myCompanyListBean.getMyPosition().getId();
                    }
                    break;
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("toCompanyId", companyId);
        map.put("updateByPush", "1");
        map.put("toOfficeId", myOfficeId);
        map.put("toPositionId", myPositionId);
        map.put("platform", "android");
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.updateCompanyFromIMNotice(post);
    }

    /**
     * 系统通知切换公司
     * @param companyId
     */
    public void chooseCompanyFromSystemMessage(String companyId) {
        String myOfficeId = "";
        String myPositionId = "";
        if (myCompanyListBeanList != null) {
            for(MyCompanyListBean myCompanyListBean : myCompanyListBeanList) {
                if(myCompanyListBean.getMyCompany().getId().equals(companyId)) {
                    if (myCompanyListBean.getMyOffice() != null && !TextUtils.isEmpty(myCompanyListBean.getMyOffice().getId())) {
                        myOfficeId = myCompanyListBean.getMyOffice().getId();
                    }
                    if (myCompanyListBean.getMyPosition() != null && !TextUtils.isEmpty(myCompanyListBean.getMyPosition().getId())) {
                        myPositionId = myCompanyListBean.getMyPosition().getId();
                    }
                    break;
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("toCompanyId", companyId);
        map.put("toOfficeId", myOfficeId);
        map.put("toPositionId", myPositionId);
        map.put("platform", "android");
        HashMap<String, String> post = TokenManager.addTokens(map);
        homeFragmentPresenter.updateCompanyFromSystemMessage(post);
    }


    /**
     * Stops with a toast when WeChat is not installed. The JSON is parsed into the mini-program
     * user name, path and type, and the type must be a numeric string for Integer.valueOf.
     */
    private void jumpWechat(String json) {
        boolean installWX = WeChatUtils.checkApkExist(getLifecycleActivity(), "com.tencent.mm");
        if (!installWX) {
            ToastUtils.show("本机没有安装微信，无法打开微信小程序");
            return;
        }
        WeChatApplicationBean weChatApplicationBean = new Gson().fromJson(json, WeChatApplicationBean.class);
        WeChatUtils.gotoWxMiniProgram(getLifecycleActivity(), Constant.WECHAT_APP_ID, weChatApplicationBean.getUserName(), weChatApplicationBean.getPath(), Integer.valueOf(weChatApplicationBean.getType()));
    }

    /**
     * Wraps the id and url into a service function so the work-cloud web screen can open it like a
     * catalog entry.
     */
    private void jumpWebContent(String url, String id) {
        WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO functionsDTO = new WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO();
        functionsDTO.setFunctionId(id);
        functionsDTO.setUrl(url);
        WebContentActivity.startActivity(getLifecycleActivity(),"work_cloud", functionsDTO);
    }

    /**
     * myApproval, doSomeThing and noReadMessage each open the web screen with a different TAG, and
     * each needs a company or shows a toast.
     */
    void myApproval() {
        if (!TextUtils.isEmpty(companyId)) {
            Intent aprIntent = new Intent();
            aprIntent.setClass(getContext(), WebContentActivity.class);
            aprIntent.putExtra("TAG", "wait_approval");
            startActivity(aprIntent);
        } else {
            ToastUtils.show("请先加入或创建团队");
        }
    }

    void doSomeThing() {
        if (!TextUtils.isEmpty(companyId)) {
            Intent aprIntent = new Intent();
            aprIntent.setClass(getContext(), WebContentActivity.class);
            aprIntent.putExtra("TAG", "backlog");
            startActivity(aprIntent);
        } else {
            ToastUtils.show("请先加入或创建团队");
        }
    }

    void noReadMessage() {
        if (!TextUtils.isEmpty(companyId)) {
            Intent aprIntent = new Intent();
            aprIntent.setClass(getContext(), WebContentActivity.class);
            aprIntent.putExtra("TAG", "no_read");
            startActivity(aprIntent);
        } else {
            ToastUtils.show("请先加入或创建团队");
        }
    }

    @Override
    public void editUserCommonAppSuccess(List<HomeInfoBean.UserCommonAppDtoListDTO> myUsedModuleBeans) {
        initMyUsedModule(myUsedModuleBeans);
        refreshEditUI();
    }

    /**
     * Only views recorded since the dialog was last opened are hidden. Null entries are skipped.
     */
    private void refreshEditUI() {
        ToastUtils.show("应用已移除");
        if (dialog != null && dialog.isShowing()) {
            for (View deleteView : deleteViews) {
                if (deleteView == null) {
                    continue;
                }
                deleteView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void getHomeInfoListSuccess(HomeInfoBean homeInfoBean) {
        if(homeInfoBean == null) {
            return;
        }
        IOCacheUtils.putCacheValue(IOCacheUtils.cacheHomeInfo, homeInfoBean, HomeInfoBean.class);
        refreshUIHomeInfo(homeInfoBean);
        this.homeInfoBean = homeInfoBean;
    }

    @Override
    public void getHomeTableListSuccess(List<HomeTableBean> homeTableBeans) {
        if(homeTableBeans == null) {
            return;
        }
        IOCacheUtils.putCacheValue(IOCacheUtils.cacheHomeTableList, homeTableBeans, List.class);
        refreshHomeTable(homeTableBeans);
    }

    @Override
    public void getCompanyUIConfigSuccess(List<UIConfigBean> uiConfigBeans) {
        if(uiConfigBeans != null && uiConfigBeans.size() > 0) {
            String json = new Gson().toJson(uiConfigBeans);
            SPUtils.getInstance().putString("uiConfigJson", json);
        }else {
            SPUtils.getInstance().putString("uiConfigJson", "");
        }
        UIConfigBean uiConfigBean = UIConfigUtils.getUIConfigBean(requireContext(), "10044");
        if(uiConfigBean != null) {
            if(uiConfigBean.getIsHidden() == 1) {
                mBinding.llTodoTask.setVisibility(View.GONE);
            } else {
                mBinding.llTodoTask.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.llTodoTask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * homeInfoBean is stored before rendering so a later permission change can redraw the module
     * cards from it.
     */
    private void refreshUIHomeInfo(HomeInfoBean homeInfoBean) {
        this.homeInfoBean = homeInfoBean;
        List<HomeInfoBean.SysBannerListDTO> bannerBeanList = homeInfoBean.getSysBannerList();
        List<HomeInfoBean.NotifyListDTO> noticeList = homeInfoBean.getNotifyList();
        List<HomeInfoBean.UserCommonAppDtoListDTO> myUsedModuleBeans = homeInfoBean.getUserCommonAppDtoList();
        initBanner(bannerBeanList);
        initNotice(noticeList);
        initMyUsedModule(myUsedModuleBeans);
    }

    /**
     * The shared titles list is rewritten in place rather than replaced, so the adapter built with
     * it shows the new names after notifyDataSetChanged.
     */
    private void refreshHomeTable(List<HomeTableBean> homeTableBeans) {
        List<String> titles = new ArrayList<>();
        for(HomeTableBean homeTableBean : homeTableBeans) {
            titles.add(homeTableBean.getName());
        }
        this.titles.clear();
        this.titles.addAll(titles);
        viewPagerHasTitleAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread. Each branch is chosen by the event's source screen and status.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        Object objectBean = eventBean.getObjectBean();
        if (eventBean.getActivity() instanceof PersonalSettingActivity) {

        }
        // A null payload from the quick service screen draws the empty-module cards; a list
        // payload redraws the cards with it.
        if (eventBean.getActivity() instanceof QuickServiceActivity) {
            if (objectBean == null) {
                initMyUsedModule(null);
            } else if (objectBean instanceof List) {
                initMyUsedModule((List<HomeInfoBean.UserCommonAppDtoListDTO>) objectBean);
            }
        }
        if (eventBean.getActivity() instanceof WebContentActivity) {
            // After a notice is read or a to-do handled in the web screen, the selected day and
            // the week dots are reloaded, but only once this fragment has loaded.
            if ((actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_READ_SUCCESS.getStatus() ||
                    actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_WAIT_HANDLE_SUCCESS.getStatus()) && isLoaded) {
                getMyWaitHandleEventNew(chooseDate);
                getWeekWaitHandleCount();
            }
        }
        if (eventBean.getFromObject() instanceof WebInterface) {
            if (actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_REFRESH_HOME_NOTICE.getStatus()) {
                // Only sets the flag; the reload waits for the next onResume.
                existDeleteNotice = true;
            }
        }
        if(eventBean.getActivity() instanceof MainActivity) {
            // Permissions fetched elsewhere are applied right away to the module cards, provided
            // home info has been loaded.
            if (actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_PERMISSION_GET_COMPLETE.getStatus()) {
                eventPermission = UserPermissionUtils.checkFunctionPermission("150");
                modulePermission = UserPermissionUtils.checkFunctionPermission("151");
                if(homeInfoBean != null) {
                    initMyUsedModule(homeInfoBean.getUserCommonAppDtoList());
                }
            }
            if(actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_USER_INFO_GET_COMPLETE.getStatus()) {
                if(UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null)
                {
                    String id = UserDataUtil.getPersonaInfoBean().getCompany().getId();
                    // The name is updated and a refresh started only when a company was already
                    // set and the profile now names a different one. autoRefresh triggers the
                    // refresh listener after 300 ms, which calls refreshData.
                    if(!TextUtils.isEmpty(companyId) && !companyId.equals(id)) {
                        companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
                        mBinding.tvCompanyName.setText(UserDataUtil.getPersonaInfoBean().getCompany().getName());
                        mBinding.smartRefreshLayout.autoRefresh(300);
                    }
                }
            }
            if(actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE_START.getStatus()) {
                chooseCompanyFromNotice(eventBean.getContentMessage());
            }
        }
        // A company switch can start from a system notice or to-do fragment, or from MainActivity.
        // The item is kept so the END event can hand it back.
        if((eventBean.getFragment() instanceof SysNotifyFragment || eventBean.getFragment() instanceof SysToDoFragment)) {
            if(actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_START.getStatus()) {
                if(objectBean instanceof SystemNotificationBean.NotifyListDTO.ListDTO) {
                    currentSystemMessageBean = objectBean;
                    chooseCompanyFromSystemMessage(((SystemNotificationBean.NotifyListDTO.ListDTO) objectBean).getCompanyId());
                }
            }
        }
        if(eventBean.getActivity() instanceof MainActivity) {
            if(actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_START.getStatus()) {
                if(objectBean instanceof SystemNotificationBean.NotifyListDTO.ListDTO) {
                    currentSystemMessageBean = objectBean;
                    chooseCompanyFromSystemMessage(((SystemNotificationBean.NotifyListDTO.ListDTO) objectBean).getCompanyId());
                }
            }
        }

        if(eventBean.getActivity() instanceof MainActivity) {
            // Applied immediately while resumed; otherwise it is deferred to onResume through
            // needCheckPermission.
            if(actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_PERMISSION_CHANGE.getStatus()) {
                needCheckPermission = true;
                if(isOnResume) {
                    checkModulePermission();
                    needCheckPermission = false;
                }
            }
        }

    }


    /**
     * 权限检查
     */
    private void checkCameraPermission() {
        // The explanation dialog appears only when the camera permission is missing, but the
        // request runs every time. If permission is already granted, onGranted opens the scanner
        // directly.
        boolean lacksPermission = PermissionsUtil.lacksPermission(getLifecycleActivity(), Manifest.permission.CAMERA);
        if(lacksPermission) {
            //显示直接请求当前权限的Dialog
            AlertDialogUtil.newInstance().showPermissionDialog(getLifecycleActivity(), "相机权限说明", "用于扫一扫功能中二维码识别使用");
        }
        //请求相机权限
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The scanner opens only when all requested permissions were granted. A
                        // permanent denial shows the settings guide; a plain denial just closes
                        // the explanation dialog.
                        AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                        if (all) {
                            Intent intent = new Intent(getLifecycleActivity(), CustomCaptureActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(getLifecycleActivity(), PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera, permissions);
                        }else {
                            AlertDialogUtil.dismissPermissionDialog(getLifecycleActivity());
                        }
                    }
                });
    }

    /**
     * 获取用户权限
     * @param basebean
     */
    @Override
    public void getUserPermissionSuccess(BaseBean<Object> basebean) {
        // An error code of "-1" stores the response body as the permission JSON, and any other
        // code clears it. Both flags are then re-read from that store and the module cards redrawn
        // if home info is loaded.
        String s = new Gson().toJson(basebean.getBody());
        if(basebean.getErrorCode().equals("-1")) {
            SPUtils.getInstance().putString("permissionJson", s);
        }else {
            SPUtils.getInstance().putString("permissionJson", "");
        }
        eventPermission = UserPermissionUtils.checkFunctionPermission("150");
        modulePermission = UserPermissionUtils.checkFunctionPermission("151");
        if(homeInfoBean != null) {
            initMyUsedModule(homeInfoBean.getUserCommonAppDtoList());
        }
    }

    @Override
    public void getUserPermissionBySystemMessageSuccess(BaseBean<Object> basebean) {
        // Same storage and redraw as getUserPermissionSuccess, then posts the END event with the
        // system-message item that started the switch.
        String s = new Gson().toJson(basebean.getBody());
        if(basebean.getErrorCode().equals("-1")) {
            SPUtils.getInstance().putString("permissionJson", s);
        }else {
            SPUtils.getInstance().putString("permissionJson", "");
        }
        eventPermission = UserPermissionUtils.checkFunctionPermission("150");
        modulePermission = UserPermissionUtils.checkFunctionPermission("151");
        if(homeInfoBean != null) {
            initMyUsedModule(homeInfoBean.getUserCommonAppDtoList());
        }
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE_SYS_MESSAGE_END, currentSystemMessageBean));
    }

    @Override
    public void failure() {

    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to pair with the registration in createDataBinding, so events
        // are not delivered to a destroyed fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.e(TAG, "onDestroy: " );
    }

    /**
     * The popup width dimension minus the button's current width, truncated to int. For example,
     * 150px minus 40px gives 110.
     */
    private int getXOffset() {
        return (int) (getResources().getDimension(R.dimen.seal_main_title_popup_width) - mBinding.ivChatMore.getWidth());
    }

    public void backTop() {
        // Scrolls the outer scroll view to its top; the scroll-to-top button calls it.
        mBinding.nestedScrollView.fullScroll(View.FOCUS_UP);
    }

    public void setCurrentPlayViewHolder(RecyclerView.ViewHolder currentPlayViewHolder) {
        this.currentPlayViewHolder = currentPlayViewHolder;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    /**
     * Opens the current banner's detail with the recorded position. Request code 1000 lets
     * onActivityResult resume the video where the detail screen left it.
     */
    public void videoSingleClick() {
        if(currentBannerDTO == null) {
            return;
        }
        Intent intent = new Intent(getLifecycleActivity(), BannerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sysBannerListDTO", currentBannerDTO);
        intent.putExtras(bundle);
        intent.putExtra("startPosition", currentProgress);
        startActivityForResult(intent,1000);
    }

    public boolean isNeedMute() {
        return needMute;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 1000:
                long currentPosition = data.getLongExtra("currentPosition", 0);
                MyBannerAdapter.VideoViewHolder currentPlayViewHolder = (MyBannerAdapter.VideoViewHolder) this.currentPlayViewHolder;
                currentPlayViewHolder.bannerGSYVideoPlayer.setSeekOnStart(currentPosition);
                currentPlayViewHolder.bannerGSYVideoPlayer.startPlayLogic();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(currentPlayViewHolder != null) {
            MyBannerAdapter.VideoViewHolder  viewHolderCurrent = (MyBannerAdapter.VideoViewHolder) this.currentPlayViewHolder;
            viewHolderCurrent.bannerGSYVideoPlayer.onVideoPause();
        }
        isPause = true;
        isOnResume = false;
        Log.e(TAG, "onPause: " );
    }

    /**
     * Compares stored permissions 150 and 151 with the flags. Nothing happens when both match. On
     * a change it shows a toast, updates the flags and reloads home info, whose success callback
     * redraws the cards with the new flags.
     */
    public void checkModulePermission() {
        boolean checkEventPermission150 = UserPermissionUtils.checkFunctionPermission("150");
        boolean checkEventPermission151 = UserPermissionUtils.checkFunctionPermission("151");
        if(eventPermission == checkEventPermission150 && modulePermission == checkEventPermission151) {
            return;
        }
        ToastUtils.show("当前权限发生变更，已获取最新权限");
        eventPermission = checkEventPermission150;
        modulePermission = checkEventPermission151;
        getHomeInfoList();
    }

    /**
     * Returns the same value as isNeedMute.
     */
    public boolean getNeedMute() {
        return needMute;
    }
}
