/*
 * Shows a company's organization structure: its logo and name, member count, root-level members
 * and a department tree, with an optional watermark over the page. initData first fills the logo
 * from the serializable intent extra, then asks the presenter for company info and watermark
 * settings using token-augmented parameter maps; results come back through getCompanyInfoSuccess
 * and getWatermarkByCompanyIdSuccess. The permission check parses a cached JSON list and sets
 * isManager, which checkIfCanSettingCompany then reads, so those two calls must keep their order.
 * Clicks open the department, organization-manager, unassigned-member and member-detail screens.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ScreenUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.tree.OfficeTreeBean;
import com.evlaro.android.databinding.ActivityOrganizationStructureBinding;
import com.evlaro.android.mvp.contract.OrganizationStructureContract;
import com.evlaro.android.mvp.presenter.OrganizationStructurePresenter;
import com.evlaro.android.ui.adapter.CompanyTreeViewAdapter;
import com.evlaro.android.ui.adapter.OrganizationDepartmentMemberAdapter;
import com.evlaro.android.ui.adapter.TreeListViewV2Adapter;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.WaterMarkDrawable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrganizationStructureActivity extends BaseBindingActivity<ActivityOrganizationStructureBinding> implements OrganizationStructureContract.View {

	private OrganizationStructurePresenter organizationStructurePresenter;
	/**
	 * Department entries from the latest company response, flattened into tree nodes in
	 * setCompanyMessage.
	 */
	private List<CompanyMessageBean.OfficeTreeListDTO> officeTreeListBeanList;
	/**
	 * Declared as the general tree adapter but assigned a CompanyTreeViewAdapter once the
	 * department list is non-empty.
	 */
	private TreeListViewV2Adapter companyTreeViewAdapter;
	/**
	 * Latest company response, handed to OrganizationManagerActivity from the "more" button; null
	 * until the first successful response.
	 */
	private CompanyMessageBean companyMessageBean;

	//是否拥有管理员权限 (企业档案：设置)
	private boolean isManager;


	/**
	 * Holds the company id from the logo bean rather than an image address; stays null when the
	 * bean or its company is null.
	 */
	private String logoId;

	private static final String TAG = "OrganizationStructure";


	@Override
	public ActivityOrganizationStructureBinding createDataBinding(Bundle savedInstanceState) {
		return DataBindingUtil.setContentView(this, R.layout.activity_organization_structure);
	}


	/**
	 * initData reads the "companyLogoBean" key from the extras without a null check, so this
	 * screen must be started with extras carrying that key, as this helper does.
	 */
	public static void startActivity(Context context, CompanyLogoBean companyLogoBean) {
		Intent intent = new Intent(context, OrganizationStructureActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("companyLogoBean", companyLogoBean);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}


	@Override
	public void initPresenter() {
		organizationStructurePresenter = new OrganizationStructurePresenter(this);
	}

	@Override
	public void initView() {

		// Opens the department screen at the company root: the company id stands in as
		// departmentId, with isRoot and showBottom both true.
		mBinding.tvManageOrganization.setOnClickListener(v -> {
			//查看全体成员
			Intent intent = new Intent();
			intent.putExtra("showBottom", true);
			intent.putExtra("departmentId", UserDataUtil.getPersonaInfoBean().getCompanyId());
			intent.putExtra("departmentName", UserDataUtil.getPersonaInfoBean().getCompany().getName());
			intent.putExtra("isRoot", true);
			intent.setClass(this, OrganizationStructureDepartmentActivity.class);
			startActivity(intent);
		});

		// Passes companyMessageBean as it stands at click time, which is still null if company
		// info has not yet arrived.
		mBinding.llMore.setOnClickListener(v -> {
			Intent intent = new Intent(this, OrganizationManagerActivity.class);
			intent.putExtra("companyMessageBean", companyMessageBean);
			intent.putExtra("logoId", logoId);
			startActivity(intent);
		});

		mBinding.rlUnassignedMember.setOnClickListener(v -> startActivity(new Intent(this, UnassignedMemberActivity.class)));
	}

	@Override
	public void initData() {
		CompanyLogoBean companyLogoBean = (CompanyLogoBean) getIntent().getExtras().getSerializable("companyLogoBean");
		setLogo(companyLogoBean);
		getCompanyMessage();
		getWatermarkSettings();
		//检测是否有管理组织的权限
		checkIfCanManageOrganization();
		// Must run after checkIfCanManageOrganization, because it reads the isManager flag that
		// method sets.
		checkIfCanSettingCompany();
	}


	/**
	 * Sends companyId, userId and applyHideOffice "1" through TokenManager.addTokens to the
	 * presenter; the answer arrives in getCompanyInfoSuccess. userId falls back to an empty string
	 * when no persona is stored.
	 */
	public void getCompanyMessage() {
		String userId = UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "";
		String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
		HashMap<String, String> params = new HashMap();
		params.put("companyId", companyId);
		params.put("userId", userId);
		params.put("applyHideOffice", "1");
		HashMap<String, String> tokenParams = TokenManager.addTokens(params);
		organizationStructurePresenter.getCompanyInfo(tokenParams);
	}


	/**
	 * 获取水印设置
	 */
	private void getWatermarkSettings() {
		// Both ids default to empty strings so a missing persona or company leads to the early
		// return below rather than a request.
		String userId = "";
		String companyId = "";
		PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
		if (personaInfoBean != null) {
			userId = UserDataUtil.getPersonaInfoBean().getId();
			if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
				companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
			}
		}

		// Without a company id no watermark request is made, and the watermark view keeps its
		// layout default.
		if (TextUtils.isEmpty(companyId)) {
			return;
		}

		HashMap<String, String> params = new HashMap();
		params.put("userId", userId);
		params.put("companyId", companyId);
		HashMap<String, String> tokenParams = TokenManager.addTokens(params);
		organizationStructurePresenter.getWatermarkByCompanyId(tokenParams);
	}

	/**
	 * 检测是否有管理组织的权限
	 */
	private void checkIfCanManageOrganization() {
		// The permission list is cached as JSON; an absent entry yields an empty string, which
		// Gson parses to null, ending the check below.
		String permissionJson = SPUtils.getInstance().getString("permissionJson", "");
		Log.e(TAG, "checkIfCanManageOrganization: " + permissionJson);
		Type type = new TypeToken<List<PermissionsBean>>() {
		}.getType();
		List<PermissionsBean> permissionsBeanList = new Gson().fromJson(permissionJson, type);
		if (permissionsBeanList == null) {
			return;
		}
		for (PermissionsBean permissionsBean : permissionsBeanList) {
			if (permissionsBean != null) {
				// Menu "100" with function "2" makes the manage button visible; nothing here hides
				// it, so without a match the layout's visibility holds.
				if (permissionsBean.getMenuId().trim().equals("100") && permissionsBean.getFunctionId().trim().equals("2")) {
					//拥有管理组织的权限
					mBinding.tvManageOrganization.setVisibility(View.VISIBLE);
				}

				//企业档案：设置
				if (permissionsBean.getMenuId().trim().equals("100") && permissionsBean.getFunctionId().trim().equals("56")) {
					// Any operation with id "120" or "121" sets isManager; once true it is never
					// reset within this check.
					List<PermissionsBean.MenuOprBean> menuOprBeanList = permissionsBean.getMenuOpr();
					if (menuOprBeanList != null) {
						for (int i = 0; i < menuOprBeanList.size(); i++) {
							PermissionsBean.MenuOprBean bean = menuOprBeanList.get(i);
							if (bean != null) {
								if (bean.getId().equals("120") || bean.getId().equals("121")
								) {
									LogUtils.e("permission", "permission_settings 拥有通讯录设置功能的权限");
									isManager = true;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The "more" button is shown if either the menu permission set isManager or the stored persona
	 * reports admin or HR.
	 */
	private void checkIfCanSettingCompany() {
		//判断是否是管理员
		boolean admiOrHr = UserDataUtil.getPersonaInfoBean().isAdminOrHr();

		if (!isManager && !admiOrHr) {
			mBinding.llMore.setVisibility(View.GONE);
		} else {
			mBinding.llMore.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Failures from the presenter leave every view as it is.
	 */
	@Override
	public void failure() {

	}

	@Override
	public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
		this.companyMessageBean = companyMessageBean;
		setCompanyMessage(companyMessageBean);
	}

	@Override
	public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {
		if (watermarkBean != null) {
			// Persists status and type for the contact, chat and important-message watermarks,
			// where a status of 1 means enabled; only the contact setting is applied on this
			// screen.
			SPUtils.getInstance().putBoolean("key_contact_watermark_lb", watermarkBean.getAddressBookWatermarkStatus() == 1);
			SPUtils.getInstance().putInt("key_contact_watermark_type", watermarkBean.getAddressBookWatermark());
			SPUtils.getInstance().putBoolean("key_chat_watermark_lb", watermarkBean.getChatWatermarkStatus() == 1);
			SPUtils.getInstance().putInt("key_chat_watermark_type", watermarkBean.getChatWatermark());
			SPUtils.getInstance().putBoolean("key_important_watermark_lb", watermarkBean.getImportantWatermarkStatus() == 1);
			SPUtils.getInstance().putInt("key_important_watermark_type", watermarkBean.getImportantWatermark());

			initWatermark();
		}
	}

	private void initWatermark() {
		boolean isNeed = SPUtils.getInstance().getBoolean("key_contact_watermark_lb", false);
		// Type falls back to 1 when nothing has been stored.
		int watermarkType = SPUtils.getInstance().getInt("key_contact_watermark_type", 1);
		if (isNeed) {
			// Builds the watermark from the watermark color, 14sp text converted to pixels, and a
			// transparent background.
			WaterMarkDrawable waterMarkDrawable = BitmapUtils.generateWaterMarkDrawable(watermarkType, getResources().getColor(R.color.waterColor), DensityUtil.sp2px(this, 14), getResources().getColor(R.color.transparent));
			mBinding.rlWatermark.setBackground(waterMarkDrawable);
			mBinding.rlWatermark.setVisibility(View.VISIBLE);
		} else {
			mBinding.rlWatermark.setVisibility(View.GONE);
		}
	}

	private void setCompanyMessage(CompanyMessageBean companyMessageBean) {
		if (companyMessageBean == null) {
			return;
		}

		if (companyMessageBean.getCompany() != null) {
			// A null count hides the label; for example a count of 25 shows "共25人".
			if (companyMessageBean.getCompany().getUserCount() == null) {
				mBinding.tvMemberCount.setVisibility(View.GONE);
			} else {
				mBinding.tvMemberCount.setVisibility(View.VISIBLE);
				mBinding.tvMemberCount.setText("共" + companyMessageBean.getCompany().getUserCount() + "人");
			}
		}

		// Root-level members are listed only when the company carries a user list.
		if (companyMessageBean.getCompany() != null && companyMessageBean.getCompany().getUserList() != null) {
			mBinding.tvOrganizationMember.setVisibility(View.VISIBLE);
			setRootDepartmentMember(companyMessageBean.getCompany().getUserList());
		}

		officeTreeListBeanList = companyMessageBean.getOfficeTreeList();
		// No departments shows the empty-state image and hides the department heading.
		if (officeTreeListBeanList == null || officeTreeListBeanList.size() == 0) {
			mBinding.ivNoData.setVisibility(View.VISIBLE);
			mBinding.tvOrganizationDepartment.setVisibility(View.GONE);
		}

		if (officeTreeListBeanList != null && officeTreeListBeanList.size() > 0) {
			mBinding.ivNoData.setVisibility(View.GONE);
			mBinding.tvOrganizationDepartment.setVisibility(View.VISIBLE);
			mBinding.mListView.setVisibility(View.VISIBLE);
			mBinding.mListView.setVerticalScrollBarEnabled(false);
			//部门树形结构
			List mData = new ArrayList<>();
			for (int i = 0; i < officeTreeListBeanList.size(); i++) {
				// Grade arrives as a string and is parsed to int; the level passed is grade minus
				// one, so grade 1 becomes level 0 and grade 3 becomes level 2.
				int grade = Integer.parseInt(officeTreeListBeanList.get(i).getGrade());
				String name = officeTreeListBeanList.get(i).getName();
				String id = officeTreeListBeanList.get(i).getId();
				String parentId = officeTreeListBeanList.get(i).getParentId();
				String userCount = officeTreeListBeanList.get(i).getUserCount() + "";
				int childDeptNum = officeTreeListBeanList.get(i).getChildDeptNum();
				mData.add(new OfficeTreeBean(grade, grade - 1, name, id, parentId, userCount, childDeptNum));
			}
			try {
				// The adapter is built from the flat node list, each node carrying its id and
				// parentId.
				companyTreeViewAdapter = new CompanyTreeViewAdapter<>(mBinding.mListView, getApplicationContext(), mData, 10);
				mBinding.mListView.setAdapter(companyTreeViewAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Tapping a node opens the department screen with the node's office id, name and grade
			// as a string, marking the bundle as coming from the contact list and not from a
			// visiting card.
			companyTreeViewAdapter.setOnTreeNodeClickListener((node, position) -> {
				Intent intent = new Intent();
				intent.putExtra("showBottom", false);
				intent.putExtra("departmentId", node.getOfficeId());
				intent.putExtra("departmentName", node.getName());
				intent.putExtra("grade", node.getGrade() + "");
				Bundle bundle = new Bundle();
				bundle.putBoolean("isVisitingCard", false);
				//通讯录
				bundle.putBoolean("isFromContact", true);
				intent.putExtras(bundle);
				intent.setClass(this, OrganizationStructureDepartmentActivity.class);
				startActivity(intent);
			});
		}
	}

	private void setRootDepartmentMember(List<DepartmentMessageBean.UserListDTO> userList) {
		// Vertical list of the members attached directly to the company root.
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
		mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		OrganizationDepartmentMemberAdapter departmentMemberAdapter = new OrganizationDepartmentMemberAdapter(this, userList);
		mBinding.myMemberRecycleView.setAdapter(departmentMemberAdapter);
		// Nested scrolling is turned off for this list.
		mBinding.myMemberRecycleView.setNestedScrollingEnabled(false);
		mBinding.myMemberRecycleView.setLayoutManager(mLinearLayoutManager);
		// Tapping a member opens the member detail screen with that member's id and name.
		departmentMemberAdapter.setOnMemberClickListener(dto -> {
			String id = dto.getId();
			String name = dto.getName();
			Intent intent = new Intent();
			intent.putExtra("userId", id);
			intent.putExtra("userName", name);
			intent.setClass(this, DepartmentMemberDetailActivity.class);
			startActivity(intent);
		});
	}

	@Override
	public String returnTitle() {
		return "组织架构";
	}

	private void setLogo(CompanyLogoBean companyLogoBean) {
		if (companyLogoBean != null && companyLogoBean.getCompany() != null) {
			// Records the company id for the "more" button before the logo is resolved.
			logoId = companyLogoBean.getCompany().getId();
			String logo = companyLogoBean.getCompany().getLogo();
			if (!TextUtils.isEmpty(logo)) {
				Glide.with(this)
						.asBitmap()
						.load(logo)
						.into(new BitmapImageViewTarget(mBinding.ivLogo) {
							@Override
							protected void setResource(Bitmap resource) {
								super.setResource(resource);
								RoundedBitmapDrawable circularBitmapDrawable =
										RoundedBitmapDrawableFactory.create(getResources(), resource);
								circularBitmapDrawable.setCornerRadius(ScreenUtils.dip2px(OrganizationStructureActivity.this, 8));
								mBinding.ivLogo.setImageDrawable(circularBitmapDrawable);

							}
						});
			} else {
				// An empty logo address falls back to the bundled default icon.
				mBinding.ivLogo.setImageResource(R.mipmap.icon_company_logo_default);
			}

			mBinding.tvCompanyName.setText(companyLogoBean.getName());
			// Only corporationStatus 2 forces the logo view visible; any other status leaves its
			// layout visibility unchanged.
			if (companyLogoBean.getCorporationStatus() == 2) {
				mBinding.ivLogo.setVisibility(View.VISIBLE);
			}
		}
	}
}
