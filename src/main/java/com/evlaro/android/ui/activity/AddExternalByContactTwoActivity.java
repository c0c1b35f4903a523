/*
 * Lets the user review a batch of phone contacts picked on an earlier screen, edit or remove them,
 * choose tags and a sharing scope, and then submit them. The picked ContactListBean items arrive
 * in the intent and are copied into outFriendsContactsBeans, which backs the adapter, and the
 * adapter's delete and edit callbacks change that list. Child screens open with request codes 1008
 * (tags), 1004 (share scope) and 1000 (edit one contact), and onActivityResult writes their
 * answers into the tag list, the scope message fields and the id strings. saveData reads all of
 * that state, builds the request map, adds tokens and hands it to the presenter.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.ChooseMemberBean;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.bean.OutFriendsContactsBean;
import com.evlaro.android.bean.message.ContactListBean;
import com.evlaro.android.databinding.ActivityAddExternalByContactTwoBinding;
import com.evlaro.android.mvp.contract.AddExternalByContactTwoContract;
import com.evlaro.android.mvp.presenter.AddExternalByContactTwoPresenter;
import com.evlaro.android.ui.adapter.AddExternalByContactTwoAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddExternalByContactTwoActivity extends BaseBindingActivity<ActivityAddExternalByContactTwoBinding> implements AddExternalByContactTwoAdapter.OnContactClickListener, AddExternalByContactTwoContract.View {

    /**
     * Created in initPresenter and used only by saveData to send the batch.
     */
    private AddExternalByContactTwoPresenter addExternalByContactTwoPresenter;
    private AddExternalByContactTwoAdapter addExternalByContactTwoAdapter;

    /**
     * Working contact list shared with the adapter; delete, edit results and the phone-number
     * cleanup in saveData all change it in place.
     */
    private ArrayList<OutFriendsContactsBean> outFriendsContactsBeans = new ArrayList<OutFriendsContactsBean>();
    private ArrayList<ContactListBean> chooseContactListBeans;
    /**
     * Stays null until the label picker returns, and saveData refuses to submit while it is null.
     */
    private ArrayList<LabelsTagBean.OutFriendsSubTagListBean> outFriendsSubTagListBeans;

    /**
     * Members chosen for sharing, rebuilt by memberStrToJson and sent as JSON to the scope picker
     * so it can preselect them.
     */
    private ChooseMemberBean selectMemberBean;

    /**
     * departmentMessage and memberMessage each hold comma-separated "id_name" entries taken from
     * the scope picker's result.
     */
    private String departmentMessage;
    private String memberMessage;
    /**
     * Raw scope result in the form "departments&members".
     */
    private String usersAndDepartments;

    private String departmentNameStr;
    /**
     * The id strings start empty, so shareScope is just "_" when no scope has been picked.
     */
    private String departmentIdStr = "";
    private String memberNameStr;
    private String memberIdStr = "";

    @Override
    public ActivityAddExternalByContactTwoBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_add_external_by_contact_two);
    }

    @Override
    public void initPresenter() {
        addExternalByContactTwoPresenter = new AddExternalByContactTwoPresenter(this);
    }

    @Override
    public void initView() {

        // Each request code here is matched in onActivityResult.
        mBinding.llLabels.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, ChooseLabelActivity.class), 1008);
        });
        mBinding.tvShareArea.setOnClickListener(view -> {
            Intent intent = new Intent(this, SwitchReceiveMemberActivity.class);
            // Sends the current selection so the picker opens with it already chosen.
            intent.putExtra("departmentMessage", departmentMessage);
            Gson gson = new Gson();
            String s = gson.toJson(selectMemberBean);
            intent.putExtra("memberMessage", s);
            startActivityForResult(intent, 1004);
        });

        mBinding.tvSave.setOnClickListener(view -> {
            saveData();
        });

        // Closes the screen without saving anything.
        mBinding.tvAdd.setOnClickListener(view -> {
            finish();
        });
    }


    @Override
    public void initData() {
        // The caller must supply this extra, because changeList loops over it without a null
        // check.
        chooseContactListBeans = (ArrayList<ContactListBean>) getIntent().getSerializableExtra("chooseContactListBeans");
        // The list is filled before initList creates the adapter.
        changeList();
        initList();
    }

    /**
     * Only the name and phone number are carried over from each picked contact.
     */
    private void changeList() {
        for (ContactListBean chooseContactListBean : chooseContactListBeans) {
            OutFriendsContactsBean outFriendsContactsBean = new OutFriendsContactsBean();
            outFriendsContactsBean.setName(chooseContactListBean.getPhoneName());
            outFriendsContactsBean.setMobile(chooseContactListBean.getPhoneNum());
            outFriendsContactsBeans.add(outFriendsContactsBean);
        }
    }


    //初始化联系人列表
    private void initList() {
        addExternalByContactTwoAdapter = new AddExternalByContactTwoAdapter(this, outFriendsContactsBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        mBinding.recyclerview.setAdapter(addExternalByContactTwoAdapter);
        addExternalByContactTwoAdapter.setOnContactClickListener(this);
    }

    /**
     * Does nothing when the user has no company. Otherwise it checks, in order, that contacts
     * remain and that tags were chosen, and shows a toast and stops at the first check that fails.
     */
    private void saveData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            String principalCompanyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            //修改电话号码格式,去掉空格、括号和横线
            List mobileList = new ArrayList<String>();
            for (int i = 0; i < outFriendsContactsBeans.size(); i++) {
                OutFriendsContactsBean outFriendsContactsBean = outFriendsContactsBeans.get(i);
                // Cleans the number on the bean itself, so the displayed list changes too. For
                // example, "(138) 123-4567" becomes "1381234567".
                outFriendsContactsBean.setMobile(outFriendsContactsBean.getMobile().replace(" ", "").replace("(", "").replace(")", "").replace("-", ""));
                // Despite its name, mobileList holds the contact beans themselves, not strings.
                mobileList.add(outFriendsContactsBean);
            }
            map.put("outfriendsInfoList", mobileList);
            map.put("principalId", UserDataUtil.getPersonaInfoBean().getId());
            map.put("principalCompanyId", principalCompanyId);

            // Runs after the map is built, so an empty list only produces a toast and nothing is
            // sent.
            if (outFriendsContactsBeans.size() == 0) {
                ToastUtils.show("请添加外部联系人");
                return;
            }

            if (outFriendsSubTagListBeans == null) {
                ToastUtils.show("请选择标签");
                return;
            }

            // Tag ids are joined with a trailing comma, so ids 3 and 5 give "3,5,". A picked but
            // empty tag list gives "".
            String labels = "";
            for (int i = 0; i < outFriendsSubTagListBeans.size(); i++) {
                labels = labels + outFriendsSubTagListBeans.get(i).getId() + ",";
            }
            map.put("tag", labels);
            // With memberIdStr "u1," and departmentIdStr "d2," this sends "u1,_d2,".
            map.put("shareScope", memberIdStr + "_" + departmentIdStr);
            HashMap<String, Object> addObjectTokens = TokenManager.addObjectTokens(map);
            addExternalByContactTwoPresenter.addOutFriendLists(addObjectTokens);
        }
    }

    @Override
    public void delete(OutFriendsContactsBean outFriendsContactsBean, int position) {
        // Removes by the adapter position, then redraws the whole list.
        outFriendsContactsBeans.remove(position);
        addExternalByContactTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void edit(OutFriendsContactsBean outFriendsContactsBean, int position) {
        // The position is passed along and echoed back, so the result can update the same entry.
        Intent intent = new Intent(this, AddExternalByContactThreeActivity.class);
        intent.putExtra("outFriendsContactsBean", outFriendsContactsBean);
        intent.putExtra("position", position);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2000 from the label picker counts; the new tags replace the old set and
        // the flow layout is rebuilt.
        if (resultCode == 2000 && requestCode == 1008) {
            outFriendsSubTagListBeans = (ArrayList<LabelsTagBean.OutFriendsSubTagListBean>) data.getSerializableExtra("outFriendsSubTagListBeans");
            mBinding.flowlayout.setAdapter(new TagAdapter<LabelsTagBean.OutFriendsSubTagListBean>(outFriendsSubTagListBeans) {
                @Override
                public View getView(FlowLayout parent, int position, LabelsTagBean.OutFriendsSubTagListBean outFriendsSubTagListBean) {
                    TextView tv = (TextView) LayoutInflater.from(AddExternalByContactTwoActivity.this).inflate(R.layout.item_text_view_click_false, mBinding.flowlayout, false);
                    // Reads the name from the field list by position, which is the same list given
                    // to the TagAdapter.
                    tv.setText(outFriendsSubTagListBeans.get(position).getName());
                    return tv;
                }
            });
        }

        // The assignment inside the condition stores the raw result in usersAndDepartments.
        if (requestCode == 1004 && data != null && !TextUtils.isEmpty(usersAndDepartments = data.getStringExtra("usersAndDepartments"))) {
            String[] s1 = usersAndDepartments.split("&");
            if (s1.length > 0) {
                // "departments&" splits to one piece because trailing empty strings are dropped;
                // the member part is cleared.
                if (s1.length == 1 && usersAndDepartments.endsWith("&")) {        //只选择部门(部门&)
                    departmentMessage = s1[0];
                    memberMessage = null;
                } else if (s1.length == 1 && usersAndDepartments.startsWith("&")) {    //只选择人员(&人员)
                    memberMessage = s1[0];
                } else if (s1.length >= 2) {                                        //选择部门和人员(部门&人员)
                    departmentMessage = s1[0];
                    memberMessage = s1[1];
                }
                // Both calls rebuild their output from departmentMessage and memberMessage.
                memberStrToJson();
                setSelectScope();
            }
        }
        // Handled whatever the result code is; a missing position falls back to 0.
        if (requestCode == 1000 && data != null) {
            OutFriendsContactsBean outFriendsContactsBean = (OutFriendsContactsBean) data.getSerializableExtra("outFriendsContactsBean");
            int position = data.getIntExtra("position", 0);
            OutFriendsContactsBean outFriendsContactsBean1 = outFriendsContactsBeans.get(position);
            // Copies the fields into the existing bean instead of swapping in the returned object,
            // so the list keeps the same instance.
            outFriendsContactsBean1.setName(outFriendsContactsBean.getName());
            outFriendsContactsBean1.setMobile(outFriendsContactsBean.getMobile());
            outFriendsContactsBean1.setCompanyName(outFriendsContactsBean.getCompanyName());
            outFriendsContactsBean1.setPositionName(outFriendsContactsBean.getPositionName());
            outFriendsContactsBean1.setAddress(outFriendsContactsBean.getAddress());
            outFriendsContactsBean1.setEmail(outFriendsContactsBean.getEmail());
            addExternalByContactTwoAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Turns each "id_name" entry of memberMessage into a member entry with a fixed default avatar,
     * and every entry must contain an underscore. When memberMessage is empty, the new bean gets
     * no member list at all.
     */
    private void memberStrToJson() {
        selectMemberBean = new ChooseMemberBean();
        List<ChooseMemberBean.MembersListDTO> membersListDTOS = new ArrayList<>();

        if (!TextUtils.isEmpty(memberMessage) && !TextUtils.isEmpty(memberMessage)) {
            String[] memberList = memberMessage.split(",");

            for (int i = 0; i < memberList.length; i++) {
                String[] member_info = memberList[i].split("_");
                ChooseMemberBean.MembersListDTO membersListDTO = new ChooseMemberBean.MembersListDTO();
                membersListDTO.setId(member_info[0]);
                membersListDTO.setName(member_info[1]);
                membersListDTO.setUrl("https://assets.example/avatar/default.png");
                membersListDTOS.add(membersListDTO);
            }
            selectMemberBean.setMembersList(membersListDTOS);
        }
    }

    /**
     * Clears all four scope strings and rebuilds them, so an earlier choice never lingers. For
     * example, "d1_Sales,d2_Ops" gives departmentIdStr "d1,d2," and departmentNameStr
     * "Sales,Ops,".
     */
    private void setSelectScope() {
        departmentNameStr = "";
        departmentIdStr = "";
        memberNameStr = "";
        memberIdStr = "";
        int memberNum = 0;

        if (!TextUtils.isEmpty(departmentMessage)) {
            String[] departmentList = departmentMessage.split(",");

            for (String s : departmentList) {                //循环每个部门
                String[] departmentInfo = s.split("_");
                departmentIdStr = departmentIdStr + departmentInfo[0] + ",";
                departmentNameStr = departmentNameStr + departmentInfo[1] + ",";
            }
        }
        if (!TextUtils.isEmpty(memberMessage)) {
            String[] memberList = memberMessage.split(",");
            // memberNum counts the member entries, and it stays 0 when only departments were
            // picked.
            memberNum = memberList.length;
            for (String s : memberList) {                //循环每个人员
                String[] memberInfo = s.split("_");
                memberIdStr = memberIdStr + memberInfo[0] + ",";
                memberNameStr = memberNameStr + memberInfo[1] + ",";
            }
        }

        // The label shows the department names followed by the member count.
        mBinding.tvShareArea.setText(departmentNameStr + String.format("共享给%d个同事", memberNum));
    }

    /**
     * Empty, so the screen stays open after a successful submit.
     */
    @Override
    public void addOutFriendListsSuccess() {

    }

    /**
     * Empty, so a failed submit gives the user no feedback from this screen.
     */
    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        // Supplies the screen title to the base activity.
        return "批量添加外部联系人";
    }
}
