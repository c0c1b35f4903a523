/*
 * Shows one course, looked up by the "classId" extra, with a video player or cover image on top
 * and tabbed fragments below; joining the course unlocks playback and document viewing, and study
 * time is reported through the presenter. initData reads the id and requests the detail;
 * getCourseDetailSuccess builds the tabs, loads the cover and then asks whether the user has
 * joined, and findClassJoinLearnSuccess picks the layout by resource type. The player's progress
 * listener keeps the latest duration and position, which uploadStudyRecord sends divided by 1000
 * when the video is switched, the screen is left or playback completes. startDate marks when the
 * current session began, and no record is sent while it is empty.
 */
package com.evlaro.android.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.SignUpBean;
import com.evlaro.android.databinding.ActivityCourseDetailBinding;
import com.evlaro.android.mvp.contract.CourseDetailContract;
import com.evlaro.android.mvp.presenter.CourseDetailPresenter;
import com.evlaro.android.ui.activity.FilePreviewActivity;
import com.evlaro.android.ui.adapter.study.FragmentAdapter;
import com.evlaro.android.ui.fragment.studybar.CourseCommentFragment;
import com.evlaro.android.ui.fragment.studybar.CourseDetailFragment;
import com.evlaro.android.ui.fragment.studybar.CourseDirectoryFragment;
import com.evlaro.android.utils.DateUtils;
import com.evlaro.android.utils.JsonUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseDetailActivity extends GSYBaseActivityDetailRewrite<StandardGSYVideoPlayer, ActivityCourseDetailBinding> implements CourseDetailContract.View{
    private static final String TAG = "CourseDetailActivity";
    /**
     * Directory entry last opened, either a video or a document; for type 5 and 6 courses
     * uploadStudyRecord takes classId and columnId from it instead of from the course.
     */
    private ClassItemBean fromColumnBean;
    private ClassItemBean classItemBean;
    private ArrayList<Fragment> fragments;
    private String classId;
    /**
     * URL the player options are built from; playColumnVideo compares it with the chosen entry to
     * skip re-playing the same video, and an empty value means nothing has been chosen yet.
     */
    private String videoPath = "";
    private String coverImagePath = "";
    private long playProgress = 0L;
    /**
     * Duration and position from the most recent progress tick; both stay 0 until the player
     * reports, which makes uploadStudyRecord send nothing.
     */
    private int videoDuration;
    private int currentPosition;
    /**
     * Start time of the current viewing session; onAutoComplete clears it so that a later back
     * press does not report the finished video a second time.
     */
    private String startDate;
    /**
     * Gate checked by playVideo, handleCourseColumnClick and playColumnVideo; set from the join
     * query or after a successful join.
     */
    private boolean hasJoinLearnFlag = false;
    /**
     * Resume point handed to setSeekOnStart, the server's last position multiplied by 1000, e.g.
     * 90 becomes 90000.
     */
    private long lastPosition = 0;
    private CourseDetailPresenter courseDetailPresenter;

    @Override
    public ActivityCourseDetailBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_course_detail);
    }

    @Override
    public void initPresenter() {
        courseDetailPresenter = new CourseDetailPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mBinding.ivBack.setOnClickListener((view)->{
            onBackPressed();
        });
        mBinding.ivEvaluate.setOnClickListener((view)->{
            // Passes the course both as an id and as the whole loaded bean, so it relies on
            // getCourseDetailSuccess having stored classItemBean.
            Intent intent = new Intent(CourseDetailActivity.this,PublishCommentActivity.class);
            intent.putExtra("classId", classItemBean.getId());
            intent.putExtra("class", classItemBean);
            intent.putExtra("moduleType", "course");
            startActivity(intent);
        });
        mBinding.tvJoinStudy.setOnClickListener(view -> {
            joinClassLearn();
        });
        mBinding.tvStudyDoc.setOnClickListener(view -> {
            startStudyDocument(classItemBean);
        });
    }

    @Override
    public void initData() {
        // classId must be read first, because getCourseDetail puts it in the request as "id".
        HandelIntent();
        getCourseDetail();
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    private void HandelIntent() {
        classId = getIntent().getStringExtra("classId");
    }
    /**
     * currUserId and companyId are added only when the profile and its company exist;
     * TokenManager.addTokens produces the map that is actually sent.
     */
    private void getCourseDetail() {
        HashMap<String ,String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null) {
            map.put("currUserId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }

        map.put("id", classId);

        HashMap<String, String> map1 = TokenManager.addTokens(map);
        courseDetailPresenter.getCourseDetail(map1);
    }

    //加入学习班级
    private void joinClassLearn(){
        HashMap<String ,String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null
                && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        }
        map.put("classId",classId);
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        courseDetailPresenter.joinLearnClass(map1);
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return mBinding.videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new ImageView is created for each build and filled asynchronously by Glide as the
        // thumbnail.
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(coverImagePath).into(imageView);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoPath)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekOnStart(lastPosition)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                        Log.e(TAG, "onProgress: "+progress+"====="+secProgress+"====="+currentPosition+"====="+duration);
                        // These values feed uploadStudyRecord; duration and position are narrowed
                        // to int through a string round trip.
                        playProgress = progress;
                        videoDuration = Integer.valueOf(String.valueOf(duration));
                        CourseDetailActivity.this.currentPosition = Integer.valueOf(String.valueOf(currentPosition));
                        int progressStep = Integer.valueOf(String.valueOf(progress)) % 4;
                    }
                })
                .setSeekRatio(1);
    }

    //获取课程详情成功
    @Override
    public void getCourseDetailSuccess(ClassItemBean classItemBean) {
        // Stored even when null, but tabs, cover and the join query only run for a non-null
        // course.
        this.classItemBean = classItemBean;
        if(classItemBean!=null){
            initFragment(classItemBean);
            initDefaultCover(classItemBean);
            // Runs after the tabs and cover exist, because its answer decides which of the player,
            // cover and buttons end up visible.
            findIfClassJoinLearn();
        }
    }

    //查询是否加入学习
    private void findIfClassJoinLearn() {
        HashMap<String, String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null
                && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        }
        map.put("classId", classId);

        HashMap<String, String> map1 = TokenManager.addTokens(map);
        courseDetailPresenter.findClassJoinLearn(map1);
    }

    //查询加入学习班级是否成功
    @Override
    public void findClassJoinLearnSuccess(SignUpBean signUpBean) {
        Integer signupDatas = signUpBean.getSignupDatas();
        // Only a value of 1 counts as joined; any other value shows the join button.
        hasJoinLearnFlag = signupDatas == 1;
        if (signupDatas != 1) { //如果没有加入学习
            withoutJoinLearn();
        } else { //已经加入学习
            handleResourceType();
        }
        // The join bar becomes visible only once the status is known, in both branches.
        mBinding.llJoinStudyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Not joined: join button shown, evaluate hidden, and the player made INVISIBLE so it keeps
     * its space while the cover sits on top.
     */
    private void withoutJoinLearn() {
        mBinding.tvJoinStudy.setVisibility(View.VISIBLE);
        mBinding.ivEvaluate.setVisibility(View.GONE);
        mBinding.videoPlayer.setVisibility(View.INVISIBLE);
        mBinding.rlCover.setVisibility(View.VISIBLE);
    }

    //处理不同的资源type
    private void handleResourceType() {
        // Types 1 and 2 play straight away, 4 opens as a document, 5 and 6 wait for a directory
        // entry; any other type leaves the layout unchanged.
        int type = classItemBean.getType();
        switch (type) {
            case 1:
            case 2:
                handleVideoPlayResource();
                break;
            case 4:
                handleDocumentResource();
                break;
            case 5:
            case 6:
                handleVideoColumnResource();
                break;
        }
    }

    //处理视频播放资源
    private void handleVideoPlayResource() {
        String files = classItemBean.getFiles();
        lastPosition = classItemBean.getLastPosition()*1000;
        // The course's files value serves as both the player thumbnail and the cover.
        coverImagePath = files;
        videoPath = classItemBean.getMaterialUrl();
        mBinding.tvJoinStudy.setVisibility(View.GONE);
        mBinding.ivEvaluate.setVisibility(View.VISIBLE);
        mBinding.rlCover.setVisibility(View.INVISIBLE);
        mBinding.videoPlayer.setVisibility(View.VISIBLE);
        initVideoBuilderMode();
        mBinding.videoPlayer.startPlayLogic();
        // The session start is taken only after playback is started, so uploaded records measure
        // from this point.
        this.startDate = DateUtils.getCurrentTime(DateUtils.FORMAT_YMDHMS);
    }

    /**
     * Course with a directory: the player stays hidden behind the cover until playColumnVideo
     * reveals it for a chosen entry.
     */
    private void handleVideoColumnResource() {
        coverImagePath = classItemBean.getFiles();
        mBinding.tvJoinStudy.setVisibility(View.GONE);
        mBinding.ivEvaluate.setVisibility(View.VISIBLE);
        mBinding.rlCover.setVisibility(View.VISIBLE);
        mBinding.videoPlayer.setVisibility(View.INVISIBLE);
        initVideoBuilderMode();
    }

    private void handleDocumentResource() {
        coverImagePath = classItemBean.getFiles();
        mBinding.tvJoinStudy.setVisibility(View.GONE);
        mBinding.ivEvaluate.setVisibility(View.VISIBLE);
        mBinding.rlCover.setVisibility(View.VISIBLE);
        // Reveals the study-document button, whose click opens the course material via
        // startStudyDocument.
        mBinding.tvStudyDoc.setVisibility(View.VISIBLE);
        mBinding.videoPlayer.setVisibility(View.INVISIBLE);
    }

    //加入学习班级成功
    @Override
    public void joinLearnClassSuccess() {
        // The flag is set first so that handleResourceType and the playVideo call below pass the
        // join gate.
        hasJoinLearnFlag = true;
        // handleResourceType then overrides these two visibilities for types 1, 2, 4, 5 and 6.
        mBinding.tvJoinStudy.setVisibility(View.VISIBLE);
        mBinding.ivEvaluate.setVisibility(View.GONE);
        handleResourceType();
        // The throwaway bean only carries the current videoPath, which playVideo copies back; it
        // starts playback only when handleResourceType has set a URL, as for types 1 and 2.
        ClassItemBean classItemBean = new ClassItemBean();
        classItemBean.setMaterialUrl(videoPath);
        playVideo(classItemBean);
    }

    private void initDefaultCover(ClassItemBean classItemBean) {
        String files = classItemBean.getFiles();
        // The cover stays hidden until the join status decides; the image is loaded now so it is
        // ready.
        mBinding.rlCover.setVisibility(View.INVISIBLE);
        Glide.with(this).load(files).into(mBinding.ivCover);
    }

    private void initFragment(ClassItemBean classItemBean) {
        // titles and fragments must stay index-aligned: detail and comments by default, with the
        // directory inserted at index 1 for types 5 and 6, giving detail, directory, comments.
        ArrayList<String> titles = new ArrayList<>();
        //详情
        titles.add("详情");
        titles.add("评价");

        fragments = new ArrayList<>();

        //新建详情Fragment
        Bundle bundle1 = new Bundle();
        bundle1.putString("classId", classId);
        bundle1.putString("moduleType", "course");
        fragments.add(CourseDetailFragment.newInstance(bundle1));

        //新建评价Fragment
        Bundle bundle2 = new Bundle();
        bundle2.putString("classId", classId);
        bundle2.putString("moduleType", "course");
        fragments.add(CourseCommentFragment.newInstance(bundle2));

        if(classItemBean!=null && (classItemBean.getType()==5 ||classItemBean.getType()==6)) {
            //目录
            titles.add(1,"目录");
            //设置目录为第二个
            Bundle bundle = new Bundle();
            bundle.putString("classId", classId);
            bundle.putString("moduleType", "course");
            fragments.add(1,CourseDirectoryFragment.newInstance(bundle));
        }

        FragmentAdapter adapter = new FragmentAdapter(this.getSupportFragmentManager(), fragments, titles);

        //设置缓存的页面数量
        mBinding.viewPager.setOffscreenPageLimit(2);

        //设置适配器
        mBinding.viewPager.setAdapter(adapter);
        //显示初始页面
        mBinding.viewPager.setCurrentItem(0);
        //tabLayout与viewpager关联
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        //设置tab的点击监听，需要在tabLayout与viewpager关联之后
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //实现viewpager滑动监听
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "课程详情";
    }


    public void playVideo(ClassItemBean classItemBean) {
        // videoPath is replaced before the join check, so even a refused call changes the stored
        // URL; an empty URL leaves the player untouched.
        videoPath = classItemBean.getMaterialUrl();
        if (!hasJoinLearnFlag) {
            ToastUtils.show("请先加入学习");
            return;
        }

        if (!TextUtils.isEmpty(videoPath)) {
            initVideoBuilderMode();
            mBinding.videoPlayer.startPlayLogic();
            this.startDate = DateUtils.getCurrentTime(DateUtils.FORMAT_YMDHMS);
        }

    }

    //处理课程栏目点击事件
    public void handleCourseColumnClick(ClassItemBean classItemBean) {
        // Directory entries route by their own type: 1 and 2 play in the header player, 4 opens as
        // a document, others are ignored.
        if (!hasJoinLearnFlag) {
            ToastUtils.show("请先加入学习");
            return;
        }
        int type = classItemBean.getType();
        switch (type) {
            case 1:
            case 2:
                playColumnVideo(classItemBean);
                break;
            case 4:
                startStudyDocument(classItemBean);
                break;
        }
    }

    private void startStudyDocument(ClassItemBean classItemBean) {
        // Remembering the entry lets uploadStudyRecord send its class and column ids for directory
        // courses.
        fromColumnBean = classItemBean;
        FilePreviewActivity.FileLink fileLink = new FilePreviewActivity.FileLink();
        fileLink.setFileLink(fromColumnBean.getMaterialUrl());
        Intent intent = new Intent();
        String json = JsonUtils.objectToJsonForFastJson(fileLink);
        // The URL is wrapped in a FileLink and sent as JSON under the "fileName" key.
        intent.putExtra("fileName", json);
        intent.setClass(this, FilePreviewActivity.class);
        intent.putExtra("fromCourse", true);
        startActivity(intent);
        // Recorded with duration 1 and position 1 and a start time of now, so the record passes
        // the duration > 0 check.
        uploadStudyRecord(1, 1, DateUtils.getCurrentTime(DateUtils.FORMAT_YMDHMS));
    }

    public void playColumnVideo(ClassItemBean classItemBean) {
        if (!hasJoinLearnFlag) {
            ToastUtils.show("请先加入学习");
            return;
        }
        if (!TextUtils.isEmpty(classItemBean.getMaterialUrl())) {
            // Selecting the entry already playing does nothing, so the session is neither
            // restarted nor reported.
            if (!TextUtils.isEmpty(videoPath) && videoPath.equals(classItemBean.getMaterialUrl())) {
                Log.e(TAG, "playColumnVideo: 当前视屏文件已经在播放中...");
                return;
            }
            //切换视频上传进度
            if (!TextUtils.isEmpty(videoPath) && !videoPath.equals(classItemBean.getMaterialUrl())) {
                // Reports the previous video before switching, e.g. a 300000 ms video left at
                // 125000 ms sends effectiveStudyTime 300 and thisStudyTime 125.
                uploadStudyRecord(videoDuration/1000, currentPosition/1000, this.startDate);
            }
            videoPath = classItemBean.getMaterialUrl();
            fromColumnBean = classItemBean;
            // Each entry resumes from its own saved position, multiplied by 1000 like the
            // course's.
            lastPosition = classItemBean.getLastPosition()*1000;
            mBinding.rlCover.setVisibility(View.INVISIBLE);
            mBinding.videoPlayer.setVisibility(View.VISIBLE);
            initVideoBuilderMode();
            mBinding.videoPlayer.startPlayLogic();
            this.startDate = DateUtils.getCurrentTime(DateUtils.FORMAT_YMDHMS);
        }
    }

    //上传学习记录
    private void uploadStudyRecord(int duration, int currentPosition, String startDate) {
        // For type 5 and 6 courses the ids come from fromColumnBean, so no class id is sent until
        // an entry has been opened; other types use the course id.
        HashMap<String, String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null
                && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        }

        if (classItemBean != null) {
            if (classItemBean.getType() == 5 || classItemBean.getType() == 6) { //处理目录
                //目录
                if (fromColumnBean != null) {
                    map.put("classId", fromColumnBean.getClassId());
                    map.put("columnId", fromColumnBean.getColumnId());
                }
            } else { //其他类型
                map.put("classId", classItemBean.getId());
            }
        }

        // Nothing is sent without a session start or with a duration of 0 or less, which covers
        // leaving before the first progress tick.
        if (TextUtils.isEmpty(startDate)) {
            LogUtils.d(TAG, "saveStudyRecord startDate null");
            return;
        }
        if (duration <= 0) {
            LogUtils.d(TAG, "saveStudyRecord duration 0");
            return;
        }

        map.put("device", "Android");
        map.put("effectiveStudyTime", duration + "");
        map.put("thisStudyTime", currentPosition + "");
        map.put("startDate", startDate);
        // endDate is the moment of upload, so the record spans from startDate to now.
        map.put("endDate", DateUtils.getCurrentTime(DateUtils.FORMAT_YMDHMS));
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        courseDetailPresenter.saveStudyRecord(map1);
    }

    //保存学习记录
    @Override
    public void saveStudyRecordSuccess() {
        Log.e(TAG, "saveStudyRecordSuccess: 保存学习记录成功");
    }
    @Override
    public boolean handleBack(){
        return false;
    }
    @Override
    public void clickForFullScreen() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports with the last progress values; if playback completed, startDate is already null
        // and nothing is sent.
        uploadStudyRecord(videoDuration/1000, currentPosition/1000, this.startDate);
    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {
        super.onClickStartIcon(s, objects);
        Log.e(TAG, "onClickStartThumb: 开始播放");
        // A manual start begins a new session, so later uploads measure from this press.
        this.startDate = DateUtils.getCurrentTime(DateUtils.FORMAT_YMDHMS);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        //播放完成 则传一个总时长
        uploadStudyRecord(videoDuration/1000, videoDuration/1000, this.startDate);
        // Clearing startDate blocks further uploads until the next start sets it again.
        this.startDate = null;
    }

}
