/*
 * Lets the user rate a course from one to five stars and write a text review, loading any earlier
 * review first so it can be edited. initData reads the intent, shows the class name and lecturer,
 * then asks the presenter for this user's existing comment, which findCommentByUserIdSuccess
 * writes into the stars and text box. Saving goes through publishComment, which needs at least one
 * star. On saveCommentSuccess the screen posts a PUBLISH_COURSE_COMMENT event on EventBus and
 * closes. Each request map carries the user and company ids when a profile exists, plus tokens
 * from TokenManager.
 */
package com.evlaro.android.ui.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;
import com.evlaro.android.databinding.ActivityPublishCommentBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.PublishCommentContract;
import com.evlaro.android.mvp.presenter.PublishCommentPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * @describe 评价课程页面
 */
public class PublishCommentActivity extends BaseBindingActivity<ActivityPublishCommentBinding> implements PublishCommentContract.View {


    /**
     * Read from the intent in handleIntent; it is sent with both the lookup and the save request.
     */
    private String classId;
    private String moduleType;
    /**
     * May be null; the name and lecturer labels are only filled when it is present.
     */
    private ClassItemBean classItemBean;
    private PublishCommentPresenter publishCommentPresenter;

    @Override
    public ActivityPublishCommentBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this,R.layout.activity_publish_comment);
    }

    @Override
    public void initPresenter() {
        publishCommentPresenter = new PublishCommentPresenter(this);
    }

    @Override
    public void initView() {
        /*************
         * 评分
         ***********************************************************************************************/
        mBinding.classEvaluateRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Compares exact float values, so only the whole ratings 1 to 5 change the label;
                // 0, or a fraction such as 2.5, leaves the text that was shown before.
                if (rating == 1){
                    mBinding.classEvaluateDesc.setText("极差，课程很糟糕，我要吐槽");
                }else if (rating == 2){
                    mBinding.classEvaluateDesc.setText("差，我对课程不满意");
                }else if (rating == 3){
                    mBinding.classEvaluateDesc.setText("中评，课程很一般");
                }else if (rating == 4){
                    mBinding.classEvaluateDesc.setText("良好，课程还可以");
                }else if (rating == 5){
                    mBinding.classEvaluateDesc.setText("推荐，课程非常棒");
                }
            }
        });

        /*************
         * 评价
         ***********************************************************************************************/
        mBinding.classEvaluateEdit.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, not the characters left; the toast fires
                // on every change while the length is 200 or more, e.g. 200 gives 200 - 200 = 0.
                int length = mBinding.classEvaluateEdit.getText().toString().length();
                mBinding.countTv.setText(length + "");
                if (200 - length <= 0){
                    ToastUtils.show("文字达到上限");
                }
            }
        });

        mBinding.tvSave.setOnClickListener( view -> {
            // Taps that NoFastClickUtils treats as too quick are dropped, so one press does not
            // send the save twice.
            if(NoFastClickUtils.isFastClick()){
                return;
            }
            publishComment();

        });
    }

    @Override
    public void initData() {
        handleIntent();
        // handleIntent has to run first, because getMyComment reads classId.
        getMyComment();
    }

    @Override
    public String returnTitle() {
        return "评价课程";
    }

    @Override
    public void failure() {

    }

    /**
     * 接收上一个界面带过来的参数
     */
    public void handleIntent(){
        classId = getIntent().getStringExtra("classId");
        moduleType = getIntent().getStringExtra("moduleType");
        classItemBean = (ClassItemBean) getIntent().getSerializableExtra("class");
        if (classItemBean!=null){
            mBinding.className.setText(classItemBean.getName());
            mBinding.classLecture.setText(classItemBean.getLecturerName());
        }
    }

    /**
     * 获取我的评价
     */
    private void getMyComment() {
        HashMap<String, String> maps = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null) {
            maps.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                maps.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        // Put even when the intent had no classId; a HashMap accepts the null value.
        maps.put("classId", classId);
        HashMap<String, String> record = TokenManager.addTokens(maps);
        publishCommentPresenter.findCommentByUserId(record);
    }



    /**
     * 发布评论
     */
    public void publishComment() {
        String comment = mBinding.classEvaluateEdit.getText().toString();
        float star = mBinding.classEvaluateRating.getRating();

        // A rating of 0 means no star was picked; an empty comment text is still allowed and sent.
        if (star < 1){
            ToastUtils.show("评价最低一星哦");
            return;
        }

        HashMap<String, String> maps = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null) {
            // The same user id fills both createBy and userId.
            maps.put("createBy", UserDataUtil.getPersonaInfoBean().getId());
            maps.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                maps.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }

        maps.put("classId", classId);
        maps.put("content", comment);
        // The float is sent as text, so four stars becomes 4.0.
        maps.put("star", String.valueOf(star));


        HashMap<String, String> record = TokenManager.addTokens(maps);
        publishCommentPresenter.saveComment(record);
    }

    /*****************
     * 获取我的评价成功
     * ************************************************************************************************/
    @Override
    public void findCommentByUserIdSuccess(CourseCommentBean courseCommentBean) {

        // Each field is applied only when it is non-empty, so with no earlier comment the form
        // stays blank; setting the rating also runs the rating listener, which updates the label.
        if (courseCommentBean != null){
            if (!TextUtils.isEmpty(courseCommentBean.getStar()))
                mBinding.classEvaluateRating.setRating(Float.valueOf(courseCommentBean.getStar()));

            if (!TextUtils.isEmpty(courseCommentBean.getContent())){
                // setText also runs the text watcher, so the counter updates, and the cursor is
                // then moved to the end of the restored text.
                mBinding.classEvaluateEdit.setText(courseCommentBean.getContent());
                mBinding.classEvaluateEdit.setSelection(courseCommentBean.getContent().length());
            }
        }
    }

    /******************
     * 保存评价成功
     * *************************************************************************************************/
    @Override
    public void saveCommentSuccess() {
        ToastUtils.show("发布评价成功");
        // Subscribers on the default EventBus receive this event before the activity closes.
        EventBean event = new EventBean(this, EventBean.ActionStatus.PUBLISH_COURSE_COMMENT);
        EventBus.getDefault().post(event);
        finish();
    }


}
