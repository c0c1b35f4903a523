/*
 * Shows the signed-in user's incoming friend requests and lets the user accept or delete each one.
 * initData fetches the list through the presenter, and getFriendListSuccess either fills the
 * RecyclerView or shows the empty image. Accept and delete taps come back from the adapter through
 * the click listener. Each builds a request for the presenter, and on success the list is fetched
 * again after a 200 ms delay. Every request map passes through TokenManager.addTokens before it
 * reaches the presenter.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.message.AgreeAndRefuseFriendBean;
import com.evlaro.android.bean.message.DeleteFriendsListBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.databinding.ActivityNewFriendBinding;
import com.evlaro.android.mvp.contract.NewFriendContract;
import com.evlaro.android.mvp.presenter.NewFriendPresenter;
import com.evlaro.android.ui.adapter.NewFriendAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.HashMap;
import java.util.List;

public class NewFriendActivity extends BaseBindingActivity<ActivityNewFriendBinding>
        implements NewFriendContract.View, NewFriendAdapter.OnFriendsItemClickListener {

    private NewFriendPresenter newFriendPresenter;

    @Override
    public ActivityNewFriendBinding createDataBinding(Bundle savedInstanceState){
        return DataBindingUtil.setContentView(this, R.layout.activity_new_friend);
    }

    @Override
    public void initPresenter() {
        newFriendPresenter = new NewFriendPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getNewFriendsList();
    }

    /**
     * 获取好友列表
     */
    private void getNewFriendsList() {
        // Asks for the current user's requests with the fixed requestStatus value 4; the user id
        // is read directly from UserDataUtil.getPersonaInfoBean(), so a profile must be loaded
        // before this screen starts.
        HashMap<String, String> params = new HashMap<>();
        params.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("requestStatus", "4");

        // The map returned by addTokens, not params, is what the presenter receives.
        HashMap<String, String> addTokens = TokenManager.addTokens(params);

        newFriendPresenter.getFriendList(addTokens);
    }

    @Override
    public void getFriendListSuccess(FriendListBean friendListBean) {
        List<FriendListBean.FriendsListDTO> friendsListDTOList = friendListBean.getFriendsList();

        // A null list and an empty list both fall to the empty-state branch; INVISIBLE rather than
        // GONE keeps each view's layout space.
        if (friendsListDTOList != null && friendsListDTOList.size() > 0) {
            mBinding.ivEmpty.setVisibility(View.INVISIBLE);
            mBinding.recyclerview.setVisibility(View.VISIBLE);

            // A new adapter and layout manager are attached on every successful load, so each
            // reload after an accept or delete rebuilds the list from the fresh data.
            NewFriendAdapter newFriendAdapter = new NewFriendAdapter(this, friendsListDTOList);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mBinding.recyclerview.setLayoutManager(linearLayoutManager);
            mBinding.recyclerview.setAdapter(newFriendAdapter);

            // Item taps arrive at acceptFriends and deleteFriendsRequest below.
            newFriendAdapter.setOnItemClickListener(this);
        } else {
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "新的朋友";
    }

    @Override
    public void acceptFriends(FriendListBean.FriendsListDTO friendsListDTO) {
        // 同意添加
        agreeFriend(friendsListDTO);
    }

    @Override
    public void deleteFriendsRequest(FriendListBean.FriendsListDTO friendsListDTO) {
        // 删除申请朋友记录
        showDeleteDialog(friendsListDTO.getId());
    }

    private void showDeleteDialog(String id) {
        // Only the positive button sends the delete request; the neutral button leaves the record
        // unchanged.
        new AlertDialog.Builder(this)
                .setMessage("你确定要删除此记录吗")
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteFriendRequest(id);
                    dialog.dismiss();
                })
                .setNeutralButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * 删除朋友记录
     */
    private void deleteFriendRequest(String id) {
        // The delete request carries only the record id taken from the list item, with no user id.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);

        HashMap<String, String> addTokens = TokenManager.addTokens(params);

        newFriendPresenter.deleteFriendsList(addTokens);
    }

    private void agreeFriend(FriendListBean.FriendsListDTO friendsListDTO) {
        HashMap<String, String> params = new HashMap<>();
        // Sends both users' ids with the fixed requestStatus value 2; the other user's id comes
        // from the item's nested getFriends() object, which must be present.
        params.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("friendsUserInfoId", friendsListDTO.getFriends().getId());
        params.put("requestStatus", "2");

        HashMap<String, String> addTokens = TokenManager.addTokens(params);

        newFriendPresenter.agreeAndRefuseFriend(addTokens);
    }

    @Override
    public void agreeAndRefuseFriendSuccess(AgreeAndRefuseFriendBean agreeAndRefuseFriendBean) {
        // Waits 200 ms, then reloads the list so the accepted request is shown in its new state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getNewFriendsList();
            }
        }, 200);
    }

    @Override
    public void deleteFriendsListSuccess(DeleteFriendsListBean deleteFriendsListBean) {
        // Same delayed reload as after accepting, so the deleted record drops out of the rebuilt
        // list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getNewFriendsList();
            }
        }, 200);
    }
}
