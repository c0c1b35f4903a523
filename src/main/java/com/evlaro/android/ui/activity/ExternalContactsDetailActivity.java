/*
 * Shows the detail page for one external contact. The list row passed in the intent supplies the
 * id and name, and a request for the full detail is sent through the presenter; the reply fills
 * the views. handleIntent must run before getExternalDetail because the request reads listBean.
 * The detail saved by refreshUI gates the call, records, edit and add-friend actions, so those
 * actions do nothing until the detail has arrived. Calling first records a business entry, and
 * only the success callback for that request dials the number.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.ExternalMemberDetailBean;
import com.evlaro.android.bean.OutFriendsListBean;
import com.evlaro.android.databinding.ActivityExternalContactsDetailBinding;
import com.evlaro.android.mvp.contract.ExternalContactsDetailContract;
import com.evlaro.android.mvp.presenter.ExternalContactsDetailPresenter;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;

public class ExternalContactsDetailActivity extends BaseBindingActivity<ActivityExternalContactsDetailBinding>
        implements ExternalContactsDetailContract.View {
    /**
     * Created in initPresenter. Every request goes through it, and results come back through the
     * View callbacks below.
     */
    private ExternalContactsDetailPresenter externalContactsDetailPresenter;
    /**
     * Row handed over by the list screen as the serializable extra "listBean". Its id and name
     * feed the title, the private chat and every request map.
     */
    private OutFriendsListBean.ListBean listBean;
    /**
     * Set only in refreshUI, so it stays null until the detail request succeeds. Each click
     * handler that needs it checks it first.
     */
    private ExternalMemberDetailBean detailBean;

    @Override
    public String returnTitle() {
        return "外部联系人详情";
    }

    @Override
    public ActivityExternalContactsDetailBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_external_contacts_detail);
    }

    @Override
    public void initPresenter() {
        externalContactsDetailPresenter = new ExternalContactsDetailPresenter(this);
    }

    @Override
    public void initView() {
        // With no login bean the chat opens straight away. Otherwise the contact's id is compared
        // with the signed-in user's id, so the user cannot open a chat with themselves.
        mBinding.llSendMessage.setOnClickListener(view -> {
            if(UserDataUtil.getLoginBean() ==null){
                RongIM.getInstance().startPrivateChat(ExternalContactsDetailActivity.this, listBean.getId(), listBean.getName());
            }else {
                //如果是给自己发消息
                if(listBean.getId() .equals(UserDataUtil.getPersonaInfoBean().getId())){
                    ToastUtils.show("自己无法给自己发送消息");
                }else {
                    RongIM.getInstance().startPrivateChat(ExternalContactsDetailActivity.this, listBean.getId(), listBean.getName());
                }
            }
        });
        // The dial is not started here. recordBusiness sends a record request, and
        // businessRecordsSuccess dials detailBean's mobile once that request succeeds.
        mBinding.llCall.setOnClickListener(view -> {
            if (detailBean ==null){
                return;
            }
            recordBusiness();
        });
        //添加好友
        mBinding.tvAddFriend.setOnClickListener(view -> showDialog());
        mBinding.llRecordRows.setOnClickListener(view -> {
            if (detailBean == null) {
                return;
            }
            // The records screen gets the whole loaded detail under "detailBean" rather than an
            // id.
            Intent intent = new Intent(ExternalContactsDetailActivity.this, BusinessRecordsActivity.class);
            intent.putExtra("detailBean",detailBean);
            startActivity(intent);
       });

        //编辑
        mBinding.tvEdit.setOnClickListener(view -> {
            if (detailBean == null) {
                return;
            }
            // Editing reuses the add screen: the "isEdit" flag plus the loaded detail tell it to
            // open with this contact's data.
            Intent intent = new Intent(ExternalContactsDetailActivity.this, AddExternalContactsActivity.class);
            intent.putExtra("isEdit",true);
            intent.putExtra("detailBean",detailBean);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // Order matters here: getExternalDetail reads listBean.getId(), which handleIntent sets.
        handleIntent();
        getExternalDetail();
    }

    private void handleIntent() {
        listBean = (OutFriendsListBean.ListBean) getIntent().getSerializableExtra("listBean");
        // The screen title is the contact's name followed by "的资料", taken from the list row before
        // any detail loads.
        String title = listBean.getName() + "的资料";
        mBinding.tvTitle.setText(title);
    }

    @SuppressWarnings("all")
    private void getExternalDetail() {
        HashMap<String, String> map = new HashMap<>();
        // Without a company on the signed-in profile no request is sent. The page then shows only
        // the title, and detailBean stays null.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            map.put("companyId", companyId);
            String ofId = listBean.getId();

            map.put("ofId", ofId);
            // addTokens returns the map that is actually sent, so the result is assigned back to
            // map.
            map = TokenManager.addTokens(map);
            externalContactsDetailPresenter.getOutFriendsById(map);
        }
    }

    @SuppressWarnings("all")
    private void recordBusiness() {
        HashMap<String, String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            map.put("companyId", companyId);
            String ofId = listBean.getId();
            map.put("ofId", ofId);
            // handlerId is the signed-in user's id, sent along with the company and contact ids
            // for the record entry.
            String userId = UserDataUtil.getPersonaInfoBean().getId();
            map.put("handlerId", userId);
            map = TokenManager.addTokens(map);
            externalContactsDetailPresenter.businessRecords(map);
        }
    }

    @Override
    public void getOutFriendsByIdSuccess(ExternalMemberDetailBean externalMemberDetailBean) {
        // A null reply leaves the views and detailBean untouched, so the gated actions stay inert.
        if (externalMemberDetailBean == null) {
            return;
        }
        refreshUI(externalMemberDetailBean);
    }

    @Override
    public void businessRecordsSuccess() {
        // Reached only after a call click, which has already checked that detailBean is non-null.
        AppUtils.callDial(ExternalContactsDetailActivity.this, detailBean.getMobile());
    }

    @Override
    public void AddFriendsSuccess(AddFriendsBean addFriendsBean) {

    }

    @Override
    public void failure() {

    }

    private void showDialog() {

        // Confirming dismisses the dialog and then runs addFriends; the neutral button only
        // dismisses.
        new AlertDialog.Builder(this)
                .setMessage("是否添加该联系人为好友?")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    addFriends();
                }).setNeutralButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
    }

    private void addFriends() {
        // The friend request is keyed by the mobile number from the loaded detail. Without that
        // detail nothing is sent.
        if (detailBean == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        String friendMobile = detailBean.getMobile();
        map.put("mobile", friendMobile);
        // requestStatus, isAgree and the presenter's second argument are fixed "1" values passed
        // through unchanged.
        String requestStatus = "1";
        map.put("requestStatus", requestStatus);
        String isAgree = "1";
        map.put("isAgree", isAgree);
        String userId = UserDataUtil.getPersonaInfoBean().getId();
        map.put("userInfoId", userId);
        map = TokenManager.addTokens(map);
        externalContactsDetailPresenter.addFriends(map, "1");

    }

    @SuppressWarnings("all")
    private void refreshUI(ExternalMemberDetailBean detailBean) {
        // The field is stored first so the click handlers can use it. The parameter shadows the
        // field, which is why this. is needed.
        this.detailBean = detailBean;
        mBinding.tvName.setText(detailBean.getName());
        mBinding.tvCompany.setText(detailBean.getCompanyName());
        List<?> ofLogList = detailBean.getOfLogList();
        // The text shows the entry count plus "条记录", so three log entries show "3条记录". A null list
        // leaves the layout's text in place.
        if (ofLogList != null) {
            int size = ofLogList.size();
            String sizeStr = size + "条记录";
            mBinding.tvRecordList.setText(sizeStr);
        }
        List<ExternalMemberDetailBean.OfTagListBean> ofTagList = detailBean.getOfTagList();
        mBinding.flowlayout.setAdapter(new TagAdapter<ExternalMemberDetailBean.OfTagListBean>(ofTagList) {
            @Override
            public View getView(FlowLayout parent, int position, ExternalMemberDetailBean.OfTagListBean exTagListBean) {
                // Each tag gets its own inflated TextView. It is not attached to the parent here,
                // because the flow layout adds the views its adapter returns.
                TextView view = (TextView) LayoutInflater.from(ExternalContactsDetailActivity.this)
                        .inflate(R.layout.item_text_view_click_false,
                                mBinding.flowlayout, false);
                view.setText(exTagListBean.getName());
                return view;
            }
        });
        mBinding.tvNameDesc.setText(detailBean.getName());
        mBinding.tvPhone.setText(detailBean.getMobile());
        mBinding.tvPosition.setText(detailBean.getPositionName());
        mBinding.tvEmail.setText(detailBean.getEmail());
        mBinding.tvPrimary.setText(detailBean.getPrincipalName());
        mBinding.tvAddress.setText(detailBean.getAddress());
        // An image is loaded only when a URL is present. Otherwise the image view keeps whatever
        // the layout sets.
        if (!TextUtils.isEmpty(detailBean.getHeadSculpture())) {
            Glide.with(getBaseContext()).load(detailBean.getHeadSculpture()).into(mBinding.ivHeadImage);
        }

        // shareScopeCount is read as two "_"-joined parts, each a label followed by a count. For
        // example, "userIdCount:3_orgIdCount:2" shows "共享给3个同事,2个部门". The text after the last ':'
        // of each part is parsed, so "userIdCount:12" yields 12, and a non-numeric count throws
        // NumberFormatException.
        String countStr = detailBean.getShareScopeCount();
        // Returning here is harmless because the share area is the last thing set in this method.
        if (TextUtils.isEmpty(countStr)) {
            return;
        }
        String[] strings = countStr.split("_");
        // Text that does not split into exactly two parts is ignored, and the share area is left
        // unchanged.
        if (strings.length == 2) {
            int personCount = 0;
            int departmentCount;
            String personCountStr = strings[0];
            String departmentCountStr = strings[1];

            // A part that is just the label, such as "userIdCount:", counts as 0 instead of being
            // parsed.
            if (!personCountStr.trim().equals("userIdCount:")) {
                String personCountStr2 = personCountStr.substring(personCountStr.lastIndexOf(':') + 1).trim();
                personCount = Integer.parseInt(personCountStr2);
            }
            if (!departmentCountStr.trim().equals("orgIdCount:")) {
                String departmentCountStr2 = departmentCountStr.substring(departmentCountStr.lastIndexOf(':') + 1).trim();
                departmentCount = Integer.parseInt(departmentCountStr2);
            } else {
                departmentCount = 0;
            }
            // Examples: 0 people and 2 departments give "共享给2个部门", while 3 people and 0
            // departments give "共享给3个同事," with the trailing comma kept.
            String shareTip = "共享给";
            if (personCount != 0) {
                shareTip = shareTip + personCount + "个同事,";
            }
            if (departmentCount != 0) {
                shareTip = shareTip + departmentCount + "个部门";
            }
            // When both counts are 0 only the prefix is left, so the share area text is not
            // replaced.
            if (!shareTip.equals("共享给")) {
                mBinding.tvShareArea.setText(shareTip);
            }
        }

    }
}
