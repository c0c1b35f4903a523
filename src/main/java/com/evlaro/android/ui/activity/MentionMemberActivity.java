/*
 * Lists a group's members so the user can pick one to @mention. initData reads the group id and
 * the caller's rights from the intent, shows the mention-all row when allowed, and asks the
 * presenter for members. On success each member gets a pinyin key and the list is sorted by it.
 * The list then feeds an adapter that backs search filtering and the letter sidebar. Picking a
 * member hands it to RongCloud's mention manager and closes the screen, while mention-all closes
 * with result code 1.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.databinding.ActivityMentionMemberBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.MentionMemberContract;
import com.evlaro.android.mvp.presenter.MentionMemberPresenter;
import com.evlaro.android.ui.adapter.MentionMemberAdapter;
import com.evlaro.android.utils.PingYinUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.LetterView;

import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 选择提醒的人
 */
public class MentionMemberActivity extends BaseBindingActivity<ActivityMentionMemberBinding> implements MentionMemberContract.View, MentionMemberAdapter.OnMemberClickListener {

    private static final String TAG = MentionMemberActivity.class.getSimpleName();

    private MentionMemberPresenter mentionMemberPresenter;
    private MentionMemberAdapter mentionMemberAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String targetId;
    private String typeName;
    private boolean onlyMasterCall;//是否只允许群主/群管理员@全体成员
    private boolean isMasterOrSalve;//当前用户是否是群主或群管理员

    @Override
    public ActivityMentionMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_mention_member);
    }

    @Override
    public void initPresenter() {
        mentionMemberPresenter = new MentionMemberPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        // Filtering needs the adapter, which exists only after the member list has loaded. Text
        // typed before then is not reapplied when the list arrives.
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mentionMemberAdapter != null) {
                    mentionMemberAdapter.getFilter().filter(s.toString());
                }
            }
        });
        mBinding.llMentionAll.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Result code 1 with mentionAll=true is the only result this screen sets. The
            // single-member path returns no result of its own.
            intent.putExtra("mentionAll",true);
            setResult(1,intent);
            finish();
        });
        mBinding.mLetterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String letter) {
                //根据字母获取位置
                if (mentionMemberAdapter == null) {
                    return;
                }
                // -1 means no member is listed under that letter, so the list stays where it is,
                // though the letter is still shown as a toast.
                int position = mentionMemberAdapter.getScrollPosition(letter);
                ToastUtils.show(letter);
                if (position != -1) {
                    mBinding.recyclerview.scrollToPosition(position);
                }
            }

            @Override
            public void clickArrow() {

            }
        });
    }

    @Override
    public void initData() {
        handleIntent();
        getGroupUsers();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        targetId = intent.getStringExtra("targetId");
        isMasterOrSalve = intent.getBooleanExtra("isMasterOrSalve", false);
        // onlyMasterCall defaults to true, so when the extra is missing only owners and admins get
        // the mention-all row.
        onlyMasterCall = intent.getBooleanExtra("onlyMasterCall", true);
        // 如果当前人是群主或管理员，或者未勾选仅管理员可以艾特所有人，则可以艾特所有人
        if (isMasterOrSalve || !onlyMasterCall){
            mBinding.llMentionAll.setVisibility(View.VISIBLE);
        }
        Log.e(TAG, "handleIntent: " + typeName + "=======" + targetId + "======" );
    }

    /**
     * 通过群id查出群里成员
     */
    public void getGroupUsers() {
        HashMap<String, String> params = new HashMap<>();
        // The group id comes from the intent and the user id from the stored profile. TokenManager
        // adds token entries to these params, and the presenter reports back through
        // queryGroupUsersSuccess.
        params.put("groupId", targetId);
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> tokenMap = TokenManager.addTokens(params);
        mentionMemberPresenter.queryGroupUsers(tokenMap);
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public String returnTitle() {
        return "选择提醒的人";
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void queryGroupUsersSuccess(GroupUserDetailBean groupUserDetailBean) {
        refreshGroupUsers(groupUserDetailBean);
    }

    @Override
    public void failure() {

    }

    private void refreshGroupUsers(GroupUserDetailBean groupUserDetailBean) {
        List<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList = groupUserDetailBean.getGroupUserDetailList();
        // 遍历群成员集合，设置每个成员的拼音
        for (GroupUserDetailBean.GroupUserDetailListDTO item: groupUserDetailList) {
            // Each member's display name is turned into pinyin and stored on its UserInfo as the
            // sort key.
            String pingYin = PingYinUtils.getPingYin(item.getUserInfo().getName());
            item.getUserInfo().setPingYing(pingYin);
        }

        // 对群组用户列表按拼音升序（从小到大）排序
        Collections.sort(groupUserDetailList, new Comparator<GroupUserDetailBean.GroupUserDetailListDTO>() {
            @Override
            public int compare(GroupUserDetailBean.GroupUserDetailListDTO o1, GroupUserDetailBean.GroupUserDetailListDTO o2) {
                // Plain String.compareTo on the pinyin keys is case-sensitive code-unit order. For
                // example, "li" sorts before "wang", and an uppercase key sorts before any
                // lowercase one.
                return o1.getUserInfo().getPingYing().compareTo(o2.getUserInfo().getPingYing());
            }
        });

        // A new layout manager and adapter are created on every successful load, replacing any
        // earlier list.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        mentionMemberAdapter = new MentionMemberAdapter(this, groupUserDetailBean.getGroupUserDetailList());
        mBinding.recyclerview.setAdapter(mentionMemberAdapter);
        mentionMemberAdapter.setOnMemberClickListener(this);
    }

    // 成员被点击回调
    @Override
    public void onMemberClick(GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO) {
        String userInfoId = groupUserDetailListDTO.getUserInfo().getId();
        String userInfoName = groupUserDetailListDTO.getUserInfo().getName();
        String userInfoPhoto = groupUserDetailListDTO.getUserInfo().getPhoto();
        // 将信息传递给融云
        UserInfo userInfo = new UserInfo(userInfoId, userInfoName, TextUtils.isEmpty(userInfoPhoto) ? null : Uri.parse(userInfoPhoto));
        // The chosen member goes to RongCloud's mention manager, and the screen then finishes.
        RongMentionManager.getInstance().mentionMember(userInfo);


        finish();
    }
}
