/*
 * Lets the user pick contacts from their friend list, or from the company organization screen, and
 * then acts on the picked set according to a mode code taken from the launching intent. initData
 * registers for EventBus and reads the intent: the mode, the single/multi-select flag and any
 * members already picked. It then asks the presenter for the friend list, and the success callback
 * sorts the friends by the pinyin of their names and binds them. The friend list adapter and the
 * horizontal strip of chosen members both hold the same hasChooseMemberList, so friendClick only
 * changes that list and refreshes them. The confirm button branches on the mode to start a private
 * chat, create a group, add a department member or post an EventBus event.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.GroupQRCodeShareEvent;
import com.evlaro.android.bean.event.GroupSettingAddMemberEvent;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.databinding.ActivityChooseChatMemberBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.mvp.contract.ChooseMemberContract;
import com.evlaro.android.mvp.presenter.ChooseMemberPresenter;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.ui.adapter.FriendsMemberChooseAdapter;
import com.evlaro.android.ui.adapter.MyFriendsCanChooseAdapter;
import com.evlaro.android.utils.PingYinUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 选择联系人页面
 */
public class ChooseChatMemberActivity extends BaseBindingActivity<ActivityChooseChatMemberBinding> implements ChooseMemberContract.View, MyFriendsCanChooseAdapter.OnFriendClickListener {
    private static final String TAG = "ChooseChatMember";
    /**
     * Read from the intent, with 200 as the default. The confirm button handles 200, 300, 500, 700
     * and 900; for any other value it does nothing.
     */
    private int chooseMemberStatus;//200 发起单人聊天 、300 发起群聊、
    /**
     * The same list object is handed to both adapters, so it is changed in place and never
     * replaced. Otherwise the adapters would go on showing the old list.
     */
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    private ChooseMemberPresenter chooseMemberPresenter;
    private FriendsMemberChooseAdapter friendsMemberChooseAdapter;
    private MyFriendsCanChooseAdapter myFriendsAdapter;
    private String groupType;
    private String departmentId, departmentName;
    /**
     * Read from the intent in handleIntent, where it defaults to true.
     */
    private boolean multiSelect;//是否多选(false表示单选 true 表示多选)

    @Override
    public String returnTitle() {
        return "选择联系人";
    }

    @Override
    public ActivityChooseChatMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_choose_chat_member);
    }

    @Override
    public void initPresenter() {
        chooseMemberPresenter = new ChooseMemberPresenter(this);
    }

    @Override
    public void failure() {

    }

    @Override
    public void getFriendListSuccess(FriendListBean friendListBean) {
        if (friendListBean != null && friendListBean.getFriendsList() != null) {
            //处理我的好友
            handleMyFriendsData(friendListBean.getFriendsList());
        }
    }

    @Override
    public void initView() {
        //选择本公司成员
        mBinding.llOrganization.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(ChooseChatMemberActivity.this, OrganizationChooseBaseActivity.class);
            // The organization screen gets the same mode code, and the mode decides how many
            // members can be picked there.
            intent.putExtra("chooseMemberStatus", chooseMemberStatus);
            // Private chat (200) allows only one person, so the organization screen is opened in
            // single-select mode; every other mode uses multi-select.
            if (chooseMemberStatus == 200) {
                intent.putExtra("multiSelect", false);
            } else {
                intent.putExtra("multiSelect", true);
            }
            // The company id is passed as the parent department, so picking starts at the top of
            // the company.
            intent.putExtra("parentDepartmentId", UserDataUtil.getCompanyMessageBean().getCompany().getId());//父部门id
            intent.putExtra("businessFunctionId", "1");//选择成员
            intent.putExtra("groupType", groupType);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("hasChooseMemberList", hasChooseMemberList);//已经选中的成员数据
            mBundle.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER);
            intent.putExtras(mBundle);
            // Request code 1001; onActivityResult closes this screen when the result code is 4000,
            // whatever the request code.
            startActivityForResult(intent, 1001);
        });
        mBinding.tvSure.setOnClickListener(v -> {
            // Adding to a department (700) goes on only when exactly one member is picked. With
            // zero or several members picked the screen just closes.
            if (chooseMemberStatus == 700) {//这里在选择添加的时候
                if (hasChooseMemberList != null && hasChooseMemberList.size() == 1) {//如果选中唯一的成员
                    SwitchMessageBean user = hasChooseMemberList.get(0);
                    Intent intent = new Intent(ChooseChatMemberActivity.this, AddDepartmentMemberActivity.class);
                    intent.putExtra("departmentId", departmentId);
                    intent.putExtra("departmentName", departmentName);
                    intent.putExtra("userPhone", user.getMobile());
                    intent.putExtra("userName", user.getName());
                    intent.putExtra("businessFunctionId", "1");//选择成员
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            }
            // The private chat is started through RongIM with the picked member's id and name. Any
            // count other than one shows a toast instead.
            if (chooseMemberStatus == 200) {//这里在选择单人聊天
                if (hasChooseMemberList != null && hasChooseMemberList.size() == 1) {//如果选中唯一成员
                    //发起单人聊天
                    RongIM.getInstance().startPrivateChat(this, hasChooseMemberList.get(0).getId(), hasChooseMemberList.get(0).getName());
                    finish();
                    finish();
                } else {
                    ToastUtils.show("似乎没有选择任何成员");
                }
            }
            if (chooseMemberStatus == 300) {//这里在选择群聊
                // The current user's id is removed from a copy, so the shared list keeps its
                // contents. Only the first match is removed because of the break. For example, if
                // the user picked only themselves, nowList ends up empty and the "at least 2
                // people" toast is shown.
                String id = UserDataUtil.getPersonaInfoBean().getId();
                List<SwitchMessageBean> nowList = new ArrayList<>();
                nowList.addAll(hasChooseMemberList);
                for (Iterator<SwitchMessageBean> iterator = nowList.iterator(); iterator.hasNext(); ) {
                    SwitchMessageBean nowBaseBean = iterator.next();
                    if (nowBaseBean.getId().equals(id)) {
                        iterator.remove();
                        break;
                    }
                }
                if (nowList.size() == 0) {
                    ToastUtils.show("创建群聊至少需要选择2人");
                } else {
                    Intent intent = new Intent(this, GroupChatCompleteActivity.class);
                    intent.putExtra("groupType", groupType);
                    // The cast holds because nowList was created as an ArrayList, which is
                    // Serializable as putExtra needs.
                    intent.putExtra("hasChooseMemberList", (ArrayList<SwitchMessageBean>) nowList);
                    startActivity(intent);
                }

            }
            // In mode 500 an empty selection stops here. Otherwise the event carries the shared
            // list, not the copy, and the screen closes.
            if (chooseMemberStatus == 500) {//这里在选择从群聊页面跳转过来的

                List<SwitchMessageBean> nowList = new ArrayList<>();
                nowList.addAll(hasChooseMemberList);
                if (nowList.size() == 0) {
                    ToastUtils.show("似乎没有选择任何人员");
                    return;
                }
                GroupSettingAddMemberEvent event = new GroupSettingAddMemberEvent();
                event.setHasChooseMemberList(hasChooseMemberList);
                EventBus.getDefault().post(event);
                finish();
            }
            // Mode 900 posts its event even when nothing is picked.
            if (chooseMemberStatus == 900) {//这里在选择群聊邀请二维码分享
                GroupQRCodeShareEvent event = new GroupQRCodeShareEvent();
                event.setHasChooseMemberList(hasChooseMemberList);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The check avoids registering the activity a second time, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // handleIntent must run first, so that hasChooseMemberList is non-null by the time the
        // friend adapter is built from it.
        handleIntent();
        getMyFriends();
    }

    /**
     * 处理传递的数据
     */
    private void handleIntent() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        multiSelect = intent.getBooleanExtra("multiSelect", true);//默认是多选
        chooseMemberStatus = intent.getIntExtra("chooseMemberStatus", 200);
        // The members already chosen come in as a Serializable bundle extra. A missing one is
        // replaced with an empty list, so later code can call size() and add() on it directly.
        hasChooseMemberList = extras != null ? (ArrayList<SwitchMessageBean>) extras.getSerializable("hasChooseMemberList") : null;
        if (hasChooseMemberList == null) {
            hasChooseMemberList = new ArrayList<>();//初始化一个空的
        }
        // In group mode, groupType "3" hides only the external-user entry. Any other type also
        // hides the confirm bar and the friend list, which leaves only the organization entry.
        if (chooseMemberStatus == 300) {
            groupType = intent.getStringExtra("groupType");
            if (groupType.equals("3")) {
                mBinding.llOutPerson.setVisibility(View.GONE);//隐藏外部用户按钮
            } else {
                mBinding.llOutPerson.setVisibility(View.GONE);//隐藏外部用户按钮
                mBinding.llSure.setVisibility(View.GONE);
                mBinding.recyclerview.setVisibility(View.GONE);//联系人列表
                mBinding.tvFriendList.setVisibility(View.GONE);//联系人
            }
        }
        // Department mode keeps only the friend list, hiding both the organization entry and the
        // external-user entry.
        if (chooseMemberStatus == 700) {
            departmentId = intent.getStringExtra("departmentId");
            departmentName = intent.getStringExtra("departmentName");
            mBinding.llOrganization.setVisibility(View.GONE);//选择本公司人员
            mBinding.llOutPerson.setVisibility(View.GONE);//选择公司外部人员
        }
        setChooseMember();//处理数据
    }

    /**
     * 显示已经选中的用户头像
     */
    public void setChooseMember() {
        // handleIntent has already replaced null with an empty list, so this return is only
        // reached if the method is called from elsewhere.
        if (hasChooseMemberList == null) {
            return;
        }
        LinearLayoutManager chooseFriendListLayoutManager = new LinearLayoutManager(this);
        chooseFriendListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The strip adapter holds the shared list, so later notifyDataSetChanged calls show
        // whatever friendClick has changed.
        friendsMemberChooseAdapter = new FriendsMemberChooseAdapter(this, hasChooseMemberList);
        mBinding.recyclerviewChoose.setLayoutManager(chooseFriendListLayoutManager);
        mBinding.recyclerviewChoose.setAdapter(friendsMemberChooseAdapter);
        setCount();
    }

    /**
     * 设置选中的数量
     */
    private void setCount() {
        // For example, with three members picked the button reads "确定(3)".
        mBinding.tvSure.setText("确定(" + hasChooseMemberList.size() + ")");
    }

    /**
     * 获取联系人列表
     */
    private void getMyFriends() {
        //判断是否登录
        if (UserDataUtil.getPersonaInfoBean() == null) {
            return;
        }
        // The request is keyed by the current user's id and passed through TokenManager.addTokens.
        // The reply arrives in getFriendListSuccess.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> stringStringMap = TokenManager.addTokens(parms);
        chooseMemberPresenter.getFriendList(stringStringMap);
    }

    /**
     * event 事件处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(Object event) {
        // The activity is registered, so the events it posts itself in modes 500 and 900 come back
        // here as well as those from other screens; each one closes the page.
        if (event instanceof GroupSettingAddMemberEvent) {//群聊添加人员
            finish();
        }
        if (event instanceof GroupQRCodeShareEvent) {//群聊二维码分享
            finish();
        }
    }

    /**
     * 处理我的好友列表
     *
     * @param friendsList
     */
    private void handleMyFriendsData(List<FriendListBean.FriendsListDTO> friendsList) {
        // The pinyin is stored on each friend before sorting, because the comparator reads
        // getPingYing.
        for (FriendListBean.FriendsListDTO minesDTO : friendsList) {//获取拼音字母
            String pingYin = PingYinUtils.getPingYin(minesDTO.getFriends().getName());
            minesDTO.getFriends().setPingYing(pingYin);
        }
        //------------按照首字母排序-------------//
        Collections.sort(friendsList, new Comparator<FriendListBean.FriendsListDTO>() {
            @Override
            public int compare(FriendListBean.FriendsListDTO o1, FriendListBean.FriendsListDTO o2) {
                // Plain String.compareTo, so the order is case-sensitive and character by
                // character on the pinyin text.
                return o1.getFriends().getPingYing().compareTo(o2.getFriends().getPingYing());
            }
        });
        for (FriendListBean.FriendsListDTO minesDTO : friendsList) {//测试
            Log.e(TAG, "handleMyFriendsData: " + minesDTO.getFriends().getName());
        }
        //----------------初始化分类排序适配器-----------------//
        LinearLayoutManager noteFljsListLayoutManager = new LinearLayoutManager(this);
        noteFljsListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(noteFljsListLayoutManager);
        // The adapter is given hasChooseMemberList so it can tick the friends who are already
        // chosen, including those chosen before this screen opened.
        myFriendsAdapter = new MyFriendsCanChooseAdapter(this, friendsList, hasChooseMemberList);
        mBinding.recyclerview.setAdapter(myFriendsAdapter);
        myFriendsAdapter.setOnFriendClickListener(this);
    }

    /**
     * adapter 接口回调
     *
     * @param friendsListDTO
     * @param hasCheck
     */
    @Override
    public void friendClick(FriendListBean.FriendsListDTO friendsListDTO, boolean hasCheck) {
        //这个事件是多选
        if (multiSelect) {
            // Friends are matched by id rather than by object, because entries in the list can
            // come from the intent or from the organization flow.
            String minesUserId = friendsListDTO.getFriends().getId();
            //先找到所在位置
            boolean find = false;
            SwitchMessageBean findBean = null;
            for (SwitchMessageBean userBaseBean : hasChooseMemberList) {
                if (userBaseBean.getId().equals(minesUserId)) {
                    find = true;
                    findBean = userBaseBean;
                    break;
                }
            }
            // Found and unchecked removes the entry, and not found and checked adds one. The other
            // two cases leave the list as it is, so the same id is never added twice.
            if (find) {//已打勾的
                if (!hasCheck) {
                    hasChooseMemberList.remove(findBean);
                }
            } else {//没打勾的
                if (hasCheck) {
                    SwitchMessageBean bean = new SwitchMessageBean(friendsListDTO.getFriends().getId(), friendsListDTO.getFriends().getName(), friendsListDTO.getFriends().getPhoto(), friendsListDTO.getFriends().getMobile());
                    hasChooseMemberList.add(bean);
                }
            }
            // Both adapters read the shared list, so both are refreshed along with the count.
            friendsMemberChooseAdapter.notifyDataSetChanged();
            myFriendsAdapter.notifyDataSetChanged();
            setCount();
        } else {//这里是单选

            // In single-select mode the list is cleared first, so it holds at most one member.
            // Unchecking leaves it empty.
            hasChooseMemberList.clear();
            if (hasCheck) {
                SwitchMessageBean bean = new SwitchMessageBean(friendsListDTO.getFriends().getId(), friendsListDTO.getFriends().getName(), friendsListDTO.getFriends().getPhoto(), friendsListDTO.getFriends().getMobile());
                hasChooseMemberList.add(bean);
            }
            friendsMemberChooseAdapter.notifyDataSetChanged();
            myFriendsAdapter.notifyDataSetChanged();
            setCount();
        }
    }


    /**
     * 当前页面回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The organization screen sends result code 4000 when it has finished the flow, and this
        // screen then closes too.
        if (4000 == resultCode) {
            finish();
        }
    }
}
