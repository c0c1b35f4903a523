/*
 * Collects the recipients of a questionnaire share and submits them. Each selector row either
 * opens a chooser activity with its own request code and the current selection, or opens a local
 * picker (a wheel dialog for gender, a city picker for area). onActivityResult routes each
 * chooser's answer by request code, replaces the matching id list and updates that row's count
 * label. shareQuestion packs the ShareModel read from the launching intent, the sharer id and
 * every selection list into one map, adds tokens and hands it to the presenter. The presenter's
 * success callback closes the screen.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.share.ShareModel;
import com.evlaro.android.databinding.ActivityQuestionShareBinding;
import com.evlaro.android.mvp.contract.QuestionShareContract;
import com.evlaro.android.mvp.presenter.QuestionSharePresenter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 问卷分享
 */
public class QuestionShareActivity extends BaseBindingActivity<ActivityQuestionShareBinding> implements QuestionShareContract.View {

    private static final String TAG = "QuestionShareActivity";

    private QuestionSharePresenter questionSharePresenter;
    private ShareModel shareModel;

    /**
     * Created with the activity but usable only after init(this) in initData, which must run
     * before cityChoose shows it.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * These lists hold the values shareQuestion sends. Each starts empty, so a row the user never
     * touches is sent as an empty list.
     */
    private List<String> departmentList = new ArrayList<>();  //  接收人部门
    private List<String> memberList = new ArrayList<>();      //  接收人成员
    private List<String> genderList = new ArrayList<>();      //  接收人性别
    private List<String> groupsList = new ArrayList<>();      //  接收人分组
    private List<String> positionList = new ArrayList<>();     //  接收人职位
    private List<String> rankList = new ArrayList<>();         //  接收人级别
    private List<String> externalList = new ArrayList<>();     //  接收人联系人

    /**
     * Replaced with a new buffer on each city selection, not appended to; until then the area is
     * sent as an empty string.
     */
    private StringBuffer placeMessage = new StringBuffer();  //  接收人地区

    /**
     * Full beans returned by the choosers, sent back as hasChooseMemberList so a chooser can show
     * the earlier selection. They stay null until the first result, so the first launch passes a
     * null extra.
     */
    ArrayList<SwitchMessageBean> departmentMessageList;  //  部门信息集合
    ArrayList<SwitchMessageBean> departmentPositionMessageList;  //  职位信息集合
    ArrayList<SwitchMessageBean> departmentMemberMessageList;  //  成员信息集合


    @Override
    public ActivityQuestionShareBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_question_share);
    }

    @Override
    public void initPresenter() {
        questionSharePresenter = new QuestionSharePresenter(this);
    }

    @Override
    public void initView() {
        //  接收部门
        mBinding.rlSwitchDepartment.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("tagDepartmentMessage", "");
            intent.putExtra("hasChooseMemberList", departmentMessageList);
            intent.putExtra("multiSelect", true);
            intent.setClass(QuestionShareActivity.this, DepartmentChooseActivity.class);
            // Request code 1003 routes the chooser's result to the department branch of
            // onActivityResult.
            startActivityForResult(intent, 1003);
        });
        //  接收的成员
        mBinding.rlSwitchMember.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(QuestionShareActivity.this, DepartmentMemberActivity.class);
            intent.putExtra("multiSelect", true);
            intent.putExtra("tagMemberMessage", "");
            intent.putExtra("hasChooseMemberList", departmentMemberMessageList);
            intent.putExtra("chooseMemberStatus", 800);
            // Roots the member chooser at the current company's id.
            intent.putExtra("parentDepartmentId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
            startActivityForResult(intent, 1001);
        });
        //  接收职位
        mBinding.rlSwitchPosition.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("tagMemberMessage", "");
            intent.putExtra("hasChooseMemberList", departmentPositionMessageList);
            intent.putExtra("multiSelect", true);
            intent.setClass(QuestionShareActivity.this, PositionChooseActivity.class);
            startActivityForResult(intent, 1002);
        });
        //  接收人级别
        mBinding.rlSwitchRank.setOnClickListener(view -> {
            // The rank chooser works with Integers while rankList stores Strings, so e.g.
            // ["1","3"] becomes [1,3]. Entries only ever come from String.valueOf of Integers in
            // onActivityResult, so Integer.valueOf parses them back.
            ArrayList<Integer> rankListInt = new ArrayList<>();
            for (String s : rankList) {
                rankListInt.add(Integer.valueOf(s));
            }
            Intent intent = new Intent(QuestionShareActivity.this, QuestionRankActivity.class);
            intent.putExtra("rankList", rankListInt);
            startActivityForResult(intent, 1000);
        });
        // 接收人性别
        mBinding.rlSwitchGender.setOnClickListener(view -> showSexDialog());
        //  接收人地区
        mBinding.rlSwitchPlace.setOnClickListener(view -> cityChoose());
        //  确认分享
        mBinding.tvQuestionShareConfirm.setOnClickListener(view -> shareQuestion());
        //  接收分组
        mBinding.rlSwitchGroups.setOnClickListener(view -> {
            Intent intent = new Intent(QuestionShareActivity.this, MyChatGroupActivity.class);
            // Passes a new list holding the current group ids, not the field itself.
            intent.putExtra("groupsList", new ArrayList<>(groupsList));
            intent.putExtra("isNeedCheck", true);
            startActivityForResult(intent, 2000);
        });
    }

    @Override
    public void initData() {
        // Must run before any cityChoose call, as the picker needs the activity context.
        mPicker.init(this);

        handleIntent();
    }

    private void handleIntent() {
        // Null when the extra is absent; shareQuestion then omits the four share fields.
        shareModel = (ShareModel) getIntent().getSerializableExtra("shareModel");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is checked only for ranks (1000) and groups (2000), where it must be
        // 2000; the other branches accept any result that carries data.
        switch (requestCode) {
            case 1003:  //  接收部门
                if (data != null) {
                    // A missing or null list leaves the previous department selection and its
                    // count unchanged.
                    List<SwitchMessageBean> switchMessageBean = (List<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
                    if (switchMessageBean != null) {
                        // A fresh list each time, so the next chooser launch receives the latest
                        // selection.
                        departmentMessageList = new ArrayList<>();           //  正确格式的数据列表
                        departmentMessageList.addAll(switchMessageBean);
                        departmentList.clear();                                //  传值数据列表
                        for (int i = 0; i < switchMessageBean.size(); i++) {
                            String id = switchMessageBean.get(i).getId();
                            departmentList.add(id);
                        }
                        mBinding.tvSwitchDepartmentCount.setText("" + departmentList.size());
                    }
                }
                break;

            case 1002:      //  接收职位
                // Returning ends the method just as break would, because nothing follows the
                // switch.
                if (data == null) {
                    return;
                }
                List<SwitchMessageBean> switchMessageBean1 = (List<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
                if (switchMessageBean1 == null) {
                    return;
                }
                departmentPositionMessageList = new ArrayList<>();           //  正确格式的数据列表
                departmentPositionMessageList.addAll(switchMessageBean1);
                positionList.clear();                                           //  传值数据列表
                for (int i = 0; i < switchMessageBean1.size(); i++) {
                    // Positions are keyed by getPositionId, while departments and members use
                    // getId.
                    String id = switchMessageBean1.get(i).getPositionId();
                    positionList.add(id);
                }
                mBinding.tvSwitchPositionCount.setText("" + positionList.size());
                break;

            case 1001:    //  指定人员
                if (data != null) {
                    List<SwitchMessageBean> switchMessageBean = (List<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
                    if (switchMessageBean == null) {
                        return;
                    }
                    //          1.界面显示的数据   2.传值的数据
                    departmentMemberMessageList = new ArrayList<>();           //  正确格式的数据列表
                    departmentMemberMessageList.addAll(switchMessageBean);
                    memberList.clear();                                        //  传值数据列表
                    for (int i = 0; i < switchMessageBean.size(); i++) {
                        String id = switchMessageBean.get(i).getId();
                        memberList.add(id);
                    }
                    mBinding.tvSwitchMemberCount.setText("" + memberList.size());
                }
                break;

            case 1000:    //  接收级别
                // Any other result code, such as a cancel, keeps the current ranks.
                if (resultCode == 2000) {
                    // This local shadows the field, hence this.rankList below. A result of [2,5]
                    // stores ["2","5"] and sets the label to "2".
                    ArrayList<Integer> rankList = (ArrayList<Integer>) data.getSerializableExtra("chooseRankList");
                    if (rankList != null) {
                        this.rankList.clear();
                        for (Integer r : rankList) {
                            this.rankList.add(String.valueOf(r));
                        }
                        mBinding.tvSwitchRankCount.setText("" + rankList.size());
                    }
                }
                break;
            case 2000: //分组
                if (resultCode == 2000) {
                    // Shadows the field in the same way; the field is cleared and refilled, so a
                    // repeat selection replaces rather than appends.
                    ArrayList<String> groupsList = (ArrayList<String>) data.getSerializableExtra("groupsList");
                    if (groupsList != null) {
                        this.groupsList.clear();
                        this.groupsList.addAll(groupsList);
                        mBinding.tvSwitchGroupsCount.setText(this.groupsList.size() + "");
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 接收人性别
     */
    private void showSexDialog() {
        // A bottom-aligned, full-width dialog holding a single wheel.
        final Dialog dialog = new Dialog(QuestionShareActivity.this, R.style.AlertDialog_PopupWindow);
        View view = LayoutInflater.from(QuestionShareActivity.this).inflate(R.layout.dialog_choose, null);
        WheelView wheelView1 = view.findViewById(R.id.wheelview);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        wheelView1.setCyclic(false);

        List<String> mOptionsItems = new ArrayList<>();
        // The index order matters: the listener maps 0, 1 and 2 to the gender codes it sends.
        mOptionsItems.add("全部");
        mOptionsItems.add("男");
        mOptionsItems.add("女");

        wheelView1.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return mOptionsItems.size();
            }

            @Override
            public Object getItem(int index) {
                return mOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return mOptionsItems.indexOf(o);
            }
        });

        // Runs when the wheel settles on an item. Index 0 (all) stores both "1" and "2", index 1
        // only "1", and index 2 only "2". The dialog then closes, so the first settled item
        // becomes the choice.
        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                genderList.clear();
                if (index == 0) {
                    genderList.add("1");
                    genderList.add("2");
                    mBinding.tvSwitchGenderCount.setText("全部");
                } else if (index == 1) {
                    genderList.add("1");
                    mBinding.tvSwitchGenderCount.setText("男");
                } else if (index == 2) {
                    genderList.add("2");
                    mBinding.tvSwitchGenderCount.setText("女");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 地区选择
     */
    private void cityChoose() {
        // Province, city and district wheels, with province and city not looping.
        CityConfig cityConfig = new CityConfig.Builder()
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .provinceCyclic(false)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .build();
        cityConfig.setConfirmTextColorStr("#056FF8");//设置确定按钮文字色值
        cityConfig.setCancelTextColorStr("#999999");//设置取消按钮文字色值
        cityConfig.setLineColor("#55056FF8");
        mPicker.setConfig(cityConfig);
        // The listener is set again on every call, replacing the previous one.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // Joins the non-null levels with commas. Province A, city B and district C give
                // "A,B,C"; with no district the result is "A,B," with a trailing comma.
                placeMessage = new StringBuffer();
                if (province != null) {
                    placeMessage.append(province.getName()).append(",");
                }

                if (city != null) {
                    placeMessage.append(city.getName()).append(",");
                }

                if (district != null) {
                    placeMessage.append(district.getName());
                }

                mBinding.tvSwitchPlaceCount.setText(placeMessage);

                Log.e(TAG, "onSelected: " + placeMessage);
            }
        });
        //  显示
        mPicker.showCityPicker();


    }

    /**
     * Builds the share request. Lists go into the map as the live fields, so the request carries
     * the current selections.
     */
    private void shareQuestion() {
        HashMap<String, Object> params = new HashMap<>();
        if (shareModel != null) {
            params.put("questionnaireUid", shareModel.getQuestionnaireUid());
            params.put("shareType", shareModel.getShareType());
            params.put("pageType", shareModel.getPageType());
            params.put("companyId", shareModel.getCompanyId());
        }
        // Uses the sharer's id when personal info is stored, otherwise an empty string.
        if (UserDataUtil.getPersonaInfoBean() != null) {
            params.put("shareBy", UserDataUtil.getPersonaInfoBean().getId());
        } else {
            params.put("shareBy", "");
        }
        params.put("officeIds", departmentList);
        params.put("userIds", memberList);
        params.put("positionIds", positionList);
        params.put("levelList", rankList);
        params.put("sexList", genderList);
        params.put("area", placeMessage.toString());
        params.put("groupIds", groupsList);
        params.put("externalLinkmanIds", externalList);

        // The tokens are added before the map reaches the presenter.
        HashMap<String, Object> tokens = TokenManager.addObjectTokens(params);
        questionSharePresenter.shareQuestionnaire(tokens);
    }

    @Override
    public void failure() {
    }

    @Override
    public String returnTitle() {
        return "选择接收人";
    }

    @Override
    public void shareQuestionnaireSuccess() {
        // Closes the screen only once the share succeeds.
        finish();
    }
}
