/*
 * Shows a group's notice and lets permitted users edit and publish it. initData takes the group
 * info, target id and permission flag from the intent, and initNotice fills the header and edit
 * box and switches the editing controls on or off. While the user types, a watcher shows the
 * character count and cuts text longer than 500 characters. The complete button hides the keyboard
 * and asks for confirmation. Confirming sends the content through the presenter, and on success a
 * NOTICE_SUCCESS event is posted and the screen closes.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.databinding.ActivityGroupNoticeDetailBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.GroupNoticeDetailContract;
import com.evlaro.android.mvp.presenter.GroupNoticeDetailPresenter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 群公告
 */
public class GroupNoticeDetailActivity extends BaseBindingActivity<ActivityGroupNoticeDetailBinding>
        implements GroupNoticeDetailContract.View {

    private GroupBean groupInfo;
    private GroupNoticeDetailPresenter groupNoticeDetailPresenter;
    private boolean masterOrSalve; // true 时可以编辑并发布群公告
    private String typeName;
    private String targetId;
    /**
     * Notice content as loaded. publishNotice checks it to decide whether the edit box is also
     * emptied when the new content is empty.
     */
    private String tempContent;
    private InputMethodManager imm;

    @Override
    public ActivityGroupNoticeDetailBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_notice_detail);
    }

    @Override
    public void initPresenter() {
        groupNoticeDetailPresenter = new GroupNoticeDetailPresenter(this);
    }

    @Override
    public void initView() {
        imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);

        mBinding.tvComplete.setOnClickListener(v -> {
            imm.hideSoftInputFromWindow(mBinding.etGroupNoticeEdit.getWindowToken(), 0);
            showPublishNoticeDialog();

        });

        mBinding.etGroupNoticeEdit.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is read from the edit box rather than from s, and the count shown is the
                // raw length, spaces included.
                int length = mBinding.etGroupNoticeEdit.getText().toString().length();
                mBinding.tvNoticeCount.setText(length + "");
                int confineLength = 500;
                int overFlowCount = confineLength - length;
                if (overFlowCount < 0) {
                    ToastUtils.show("文字超过上限");
                    // 超出上限时只保留末尾的 500 个字符
                    String subString = mBinding.etGroupNoticeEdit.getText().toString().trim();
                    // The text is trimmed before it is cut. For example, 503 characters with no
                    // outer spaces give startIndex 3 and keep characters 3 to 502. If trimming
                    // alone brings the text to 500 or fewer, startIndex is clamped to 0 and the
                    // whole trimmed text is kept.
                    int startIndex = subString.length() - confineLength;
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    subString = subString.substring(startIndex);
                    // setText fires this watcher again. With at most 500 characters the overflow
                    // check fails, so the re-entry stops there.
                    mBinding.etGroupNoticeEdit.setText(subString);
                }

            }
        });


    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        groupInfo = (GroupBean) intent.getSerializableExtra("groupInfo");
        targetId = intent.getStringExtra("targetId");
        typeName = intent.getStringExtra("ConversationType");
        // Defaults to false, so the screen is read-only when the extra is absent.
        masterOrSalve = getIntent().getBooleanExtra("masterOrSalve", false);

        initNotice();
    }

    private void initNotice() {
        // Without a loaded notice the author header is hidden and tempContent stays null.
        if (groupInfo != null && groupInfo.getGroupNotice() != null) {
            mBinding.rlGroupNoticeTitle.setVisibility(View.VISIBLE);
            GroupBean.GroupNotice groupNoticeDTO = groupInfo.getGroupNotice();
            tempContent = groupNoticeDTO.getNoticeContent();

            String content = groupNoticeDTO.getNoticeContent();
            mBinding.etGroupNoticeEdit.setText(content);
            mBinding.tvGroupNoticeName.setText(groupNoticeDTO.getCreateByName());
            mBinding.tvGroupNoticeTime.setText(groupNoticeDTO.getUpdateDate());
            // The avatar is loaded with Glide only when the photo address is non-empty.
            if (!TextUtils.isEmpty(groupNoticeDTO.getCreateByPhoto())) {
                Glide.with(this).load(groupNoticeDTO.getCreateByPhoto()).into(mBinding.ivGroupNoticeHead);
            }
        } else {
            mBinding.rlGroupNoticeTitle.setVisibility(View.GONE);
        }

        if (masterOrSalve) {
            mBinding.tvComplete.setVisibility(View.VISIBLE);
            mBinding.etGroupNoticeEdit.setEnabled(true);
            mBinding.llNoticeCountLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, while GONE removes the counter row
            // entirely.
            mBinding.tvComplete.setVisibility(View.INVISIBLE);
            mBinding.etGroupNoticeEdit.setEnabled(false);
            mBinding.llNoticeCountLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 发布群公告
     * */
    private void showPublishNoticeDialog() {
        new AlertDialog.Builder(GroupNoticeDetailActivity.this
        ).setMessage("该公告会通知全部群成员，是否发布?")
                .setPositiveButton("确定", (di, i) -> {
                    di.dismiss();
                    publishNotice();
                }).setNeutralButton("取消", (di, i) -> di.dismiss()).create().show();
    }

    private void publishNotice() {
        String contentValue = mBinding.etGroupNoticeEdit.getText().toString();

        // Empty content is sent as an empty noticeContent. When a notice existed before, the edit
        // box is also cleared first.
        if (!TextUtils.isEmpty(tempContent) && TextUtils.isEmpty(contentValue)) {
            mBinding.etGroupNoticeEdit.setText("");
            contentValue = "";
        } else if (TextUtils.isEmpty(contentValue)) {
            contentValue = "";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("createById", UserDataUtil.getPersonaInfoBean().getId());
        params.put("groupsId", targetId);
        params.put("noticeContent", contentValue);
        // The existing notice's id is added only when a notice was loaded, so a first notice is
        // sent without an id.
        if (groupInfo != null && groupInfo.getGroupNotice() != null) {
            params.put("id", groupInfo.getGroupNotice().getId());
        }
        HashMap<String, String> paramsToken = TokenManager.addTokens(params);
        groupNoticeDetailPresenter.updateGroupsNotice(paramsToken);
    }

    @Override
    public void updateGroupsNoticeSuccess(GroupBean.GroupNotice groupNoticeDTOList) {
        // The returned notice object is not read here; only the NOTICE_SUCCESS event carries the
        // result to listeners.
        EventBean busBean = new EventBean(GroupNoticeDetailActivity.this, EventBean.ActionStatus.NOTICE_SUCCESS);
        EventBus.getDefault().post(busBean);
        finish();
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "群公告";
    }
}
