/*
 * Runs the event-report screen. A report is built from a location fix, an event type with a
 * sub-type, optional text, and images or videos. After the login check, initData starts a single
 * location request, asks the presenter for the upload token, the event types, the history entry
 * and the latest report, and builds the attachment grid. Each answer arrives in a *Success
 * callback that fills a field or builds a list. Media is uploaded as soon as it is picked, and
 * uploadingCount blocks submission until every batch has finished. The coordinates in lat and lon
 * can come from the location callback, the refresh button or a map-picked result. alertReport then
 * sends them with the chosen type ids and the storage paths of the uploaded files.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.AlarmInfoBean;
import com.evlaro.android.bean.AlertEventFilesBean;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.EventReportType;
import com.evlaro.android.bean.EventUrlBean;
import com.evlaro.android.bean.UploadFilesBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.databinding.ActivityAlertReportBinding;
import com.evlaro.android.enums.OssFileSuffixEnum;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.AlertReportContract;
import com.evlaro.android.mvp.presenter.AlertReportPresenter;
import com.evlaro.android.ui.adapter.AddAlertEventImageAdapter;
import com.evlaro.android.ui.adapter.AlertDetailAdapter;
import com.evlaro.android.ui.adapter.EventChildTypeAdapter;
import com.evlaro.android.ui.adapter.EventTypeAdapter;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.ALiOSSClientUtilPlus;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.DisplayUtils;
import com.evlaro.android.utils.Glide4Engine;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as three listeners. It handles clicks in the attachment grid, callbacks from the
 * presenter's view contract, and the single-fix location result delivered on the main looper.
 */
public class AlertReportActivity extends BaseBindingActivity<ActivityAlertReportBinding> implements AddAlertEventImageAdapter.OnMediaItemClickListener, AlertReportContract.View, TencentLocationListener {
    private static final String TAG = "AlertReportActivity";
    //当前地址信息
    private String address;
    //当前地址信息
    private String originalAddress;
    /**
     * Boxed so that null can mean no usable fix yet. onLocationChanged sets it when the area code
     * is present, and toAddress sets it when reverse geocoding returns area info. The refresh
     * button does nothing while it is null.
     */
    private Double originalLat;
    private Double originalLon;
    /**
     * Scratch builder for the address text. It is replaced by a new instance each time an address
     * is composed, so nothing carries over between fixes.
     */
    private StringBuffer buffer;

    private boolean isFirstLoc = true;
    /**
     * A value of 0 here (and in lon) means no location. It is set from every successful fix, even
     * one without an area code, and also by the refresh button and by request code 1009 in
     * onActivityResult.
     */
    private double lat;

    private double lon;
    /**
     * The chosen top-level type. It stays null until a parent tile is tapped or long-pressed, and
     * alertReport refuses to submit while it is null.
     */
    private EventReportType alertTypeBeanV2;
    /**
     * The chosen sub-type, which alertReport also requires. A plain tap on a parent clears it.
     * chooseParentEvent keeps it only if its id is among the new parent's children.
     */
    private EventReportType.ChildBean alertTypeBeanChildV2;
    private EventTypeAdapter eventTypeAdapter;
    private EventChildTypeAdapter childEventTypeAdapter;
    private AlertReportPresenter alertReportPresenter;
    private AliTokenBean ossTokenBean;
    /**
     * The top-level types exactly as the presenter returned them. currentChooseIndex indexes into
     * this list, and the parent grid's adapter is built on it.
     */
    private List<EventReportType> alertTypeBeansV2;
    //最后一项为添加按钮的占位项
    private List<UploadFilesBean> uploadFilesBeans = new ArrayList<>();
    private AddAlertEventImageAdapter addAlertEventImageAdapter;
    private String videoPath;
    private Marker markEvent;
    private MarkerOptions markerOptions = null;
    // 本次上报事件选择的视频数量
    private int chooseVideoCount = 0;
    // 保存正在上传的文件数量
    private int uploadingCount = 0;
    /**
     * Static, so it is shared by every instance of this screen. It defaults to 0, which means a
     * help popup opened before any parent is chosen lists the children of the first type.
     */
    public static int currentChooseIndex;

    /**
     * History entry returned by the presenter. It is only set for a non-null result, and the
     * history row becomes visible at the same moment, so the row's click handler can read it.
     */
    private EventUrlBean eventUrlBean;

    /**
     * Nation codes accepted by toAddress. When the reverse-geocoded code is not in this set, both
     * address fields and the marker title become the fixed overseas text instead of city and
     * district.
     */
    private static final Set<String> VALID_COUNTRY_CODES = Set.of("158", "446", "344", "156");


    /**
     * Gives other code read access to the current sub-type selection. The result is null when no
     * sub-type is chosen.
     */
    public EventReportType.ChildBean getAlertTypeBeanChildV2() {
        return alertTypeBeanChildV2;
    }

    @Override
    public ActivityAlertReportBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_alert_report);
    }

    /**
     * Builds an explicit intent with no extras, because the screen loads everything it needs for
     * itself in initData.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AlertReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the contract view. Every presenter result therefore comes back
        // through the *Success methods below.
        alertReportPresenter = new AlertReportPresenter(this);
    }

    @Override
    public void initView() {
        // Counts characters on every change and enforces a 400-character limit. Pasting 420
        // characters cuts the text to its first 400 and moves the cursor to 400. The setText call
        // fires this watcher again, but with a length of exactly 400, so the cut is not repeated.
        mBinding.etPublishText.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.etPublishText.postInvalidate();
                int length = mBinding.etPublishText.getText().toString().length();
                mBinding.tvCount.setText("" + length);
                if (400 - length < 0) {
                    ToastUtils.show("最大文本输入字数为400字");
                    String s1 = mBinding.etPublishText.getText().toString();
                    mBinding.etPublishText.setText(s1.substring(0, 400));
                    mBinding.etPublishText.setSelection(400);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit, because the report button's style depends on whether
                // text is present when the chosen type is "其他".
                changeButtonStatus();
            }
        });
        mBinding.etPublishText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps the field border to the blue drawable while the field has focus.
                // dispatchTouchEvent clears focus on outside taps, which brings the plain border
                // back.
                mBinding.etPublishText.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_helf_line));
            }
        });

        // Lets the attachment grid scroll together with the enclosing page instead of taking the
        // scroll gesture itself.
        mBinding.recyclerviewPicture.setNestedScrollingEnabled(false);
        //上报按钮
        mBinding.tvReport.setOnClickListener(v -> {
            // uploadingCount counts upload batches rather than files. Any batch that has not yet
            // reported completion blocks submission, whether it holds images or a video.
            if (uploadingCount > 0) {
                ToastUtils.show("请等待文件上传完成！");
            } else {
                alertReport();
            }
        });
        //地址刷新
        mBinding.tvRefresh.setOnClickListener(v -> {
            // Restores the coordinates and address of the last location fix, discarding any point
            // picked on the map. The map camera recenters on that fix at zoom 16.
            if (originalLon != null && originalLat != null) {
                address = originalAddress;
                lat = originalLat;
                lon = originalLon;
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(originalLat, originalLon), 16f, 0, 0));
                mBinding.mMapViewTencent.getMap().moveCamera(cameraUpdate);
                mBinding.tvAddress.setText(address);
            }
        });
        //点击跳转到 地图选址页面
        mBinding.vCoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventAddressChooseActivity.startActivity(AlertReportActivity.this);
            }
        });
        mBinding.ivWhy.setOnClickListener(v -> {
            showWhyPopupWindow();
        });

        mBinding.ivWhyEvent.setOnClickListener(v -> {
            showEventDetailPopup();
        });

        mBinding.llHistory.setOnClickListener(v -> {
            // Does nothing until getEventListModelSuccess has stored the entry. Otherwise it
            // copies the entry's fields into a service-function object so the web screen can open
            // the history page.
            if (eventUrlBean == null) {
                return;
            }
            WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO serviceFunctionsDTO = new WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO();
            serviceFunctionsDTO.setFunctionId(eventUrlBean.getFunctionId());
            serviceFunctionsDTO.setUrl(eventUrlBean.getUrl());
            serviceFunctionsDTO.setChosenFlag(eventUrlBean.getChosenFlag());
            serviceFunctionsDTO.setCountTodo(eventUrlBean.getCountTodo());
            serviceFunctionsDTO.setIcon(eventUrlBean.getIcon());
            serviceFunctionsDTO.setModelTypeId(eventUrlBean.getModelTypeId());
            WebContentActivity.startActivity(this, "work_cloud", serviceFunctionsDTO);
        });
    }

    @Override
    public void initData() {
        // Without a stored login flag the screen opens the login screen and closes. The early
        // return keeps any requests or the map from being started.
        if (!(boolean) SPLoginUtils.get(MyApplication.getContext(), "isLogin", false)) {
            LoginMainActivity.startActivity(MyApplication.getContext(), false, null);
            finish();
            return;
        }

        // Shows an explanation dialog while the fine-location permission is missing. The request
        // itself goes through checkLocationPermission with request code 0, which
        // onRequestPermissionsResult handles.
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, "位置/定位权限说明", "用于在事件上报时，上报事件发生所在位置，便于快速处理紧急事件");
        }

        if (AppUtils.checkLocationPermission(this, 0)) {
            getCurrentPositionByTencent();
        }
        // The placeholder has to exist before any upload, because uploadImagePlus2 inserts at
        // size()-1. On an empty list that would be index -1.
        initMediaList(); //先调用图片adapter，保留一个占位图
        // These requests are independent and can answer in any order. However, picking media
        // before the token arrives fails with the initialization toast.
        getOSSToken();
        getAlertTypeV2();
        getEventUrl();
        getAlarmInfo();

        initMap();
    }

    private void initMap() {
        mBinding.mMapViewTencent.getMap().setBuilding3dEffectEnable(false);
    }


    /**
     * 获取最近一条上报事件（用于弹出历史事件提示）
     */
    private void getAlarmInfo() {
        // Requests a single record on page 1 for the current user. If the answer holds at least
        // one item, getAlarmInfoListSuccess shows it in the history popup. No request is made
        // without user info.
        if (UserDataUtil.getPersonaInfoBean() != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            map.put("pageNum", "1");
            map.put("pageSize", "1");
            map.put("noStatus", "1");
            map.put("source", "1");
            map.put("functionId", "2023070501");
            map.put("createBy", UserDataUtil.getPersonaInfoBean().getId());
            HashMap<String, String> newMap = TokenManager.addTokens(map);
            alertReportPresenter.getAlarmInfoList(newMap);
        }
    }

    /**
     * 获取事件上报历史入口地址
     */
    private void getEventUrl() {
        // Sends the user and company ids. A non-null answer makes the history row visible through
        // getEventListModelSuccess.
        if (UserDataUtil.getPersonaInfoBean() != null) {
            //设置参数
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            map.put("versionCode", "266");
            HashMap<String, String> params = TokenManager.addTokens(map);
            alertReportPresenter.getEventListModel(params);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0, the location request, is handled, and only the first result is
        // checked. On a grant the single fix starts. If the user denied but can still be asked,
        // the explanation dialog is dismissed. After a denial marked not to ask again, the guide
        // dialog that leads to settings is shown instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //针对单个权限进行处理
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentPositionByTencent();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialogUtil.dismissPermissionDialog(this);
                } else {
                    //用户拒绝且选择了不再询问
                    PermissionsGuideUtils.showCommonPermissionDialog(this,
                            PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.location,
                            Arrays.asList(permissions));
                }
            }
        }
    }

    @Override
    public void failure() {

    }


    /**
     * 获取事件类型v2
     */
    private void getAlertTypeV2() {
        // The type list needs only the common token parameters, so an empty map is decorated and
        // sent.
        HashMap<String, String> map = TokenManager.addTokens(new HashMap<String, String>());
        alertReportPresenter.getAlertTypeV2(map);
    }


    // 获取 oss 保存token
    private void getOSSToken() {
        // Requests the upload credentials. getAliTokenSuccess stores them, and the upload methods
        // stop with a toast until a token with a bucket name is present.
        HashMap<String, String> map = TokenManager.addTokens(new HashMap<String, String>());
        alertReportPresenter.getAliToken(map);
    }


    //事件类型recyclerview
    private void initEventTypeList() {
        //请求后台的事件类型没有返回成功时不做展示
        if (alertTypeBeansV2 == null || alertTypeBeansV2.size() == 0) {
            return;
        }
        // Two-column grid for sub-types. The decoration gives the right-hand column a 32-pixel
        // left gap: position 3 gives 3 % 2 == 1 and gets the gap, while position 2 does not. Every
        // item gets 16 pixels above and below.
        GridLayoutManager childGridLayoutManager = new GridLayoutManager(this, 2);
        // Starts with no items. Choosing a parent fills it through setDataList with that parent's
        // children.
        childEventTypeAdapter = new EventChildTypeAdapter(this, new ArrayList<EventReportType.ChildBean>());
        mBinding.rvEventChildTypeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                //每行2列
                if (position % childGridLayoutManager.getSpanCount() == 1) {
                    //每行第二个item，与左侧item有32的间距
                    outRect.left = 32;
                }
                outRect.top = 16;
                outRect.bottom = 16;
            }
        });
        mBinding.rvEventChildTypeList.setLayoutManager(childGridLayoutManager);
        mBinding.rvEventChildTypeList.setAdapter(childEventTypeAdapter);
        childEventTypeAdapter.setOnMediaItemClickListener(new EventChildTypeAdapter.OnMediaItemClickListener() {
            @Override
            public void onChooseEvent(EventReportType.ChildBean eventType, int index, boolean childChooseEvent) {
                // A tap selects the sub-type, or clears it when the adapter reports it as
                // unchosen, so the field always matches what the grid shows.
                if (childChooseEvent) {
                    alertTypeBeanChildV2 = eventType;
                } else {
                    alertTypeBeanChildV2 = null;
                }
            }

            @Override
            public void onLongClick(EventReportType.ChildBean childChooseEvent, int index) {
                showEventDetailPopup();
            }
        });
        // Three-column grid of top-level types. Its decoration adds no offsets beyond the default.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        //添加分隔线
        eventTypeAdapter = new EventTypeAdapter(this, alertTypeBeansV2);
        mBinding.rvEventTypeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        mBinding.rvEventTypeList.setLayoutManager(gridLayoutManager);
        mBinding.rvEventTypeList.setAdapter(eventTypeAdapter);
        eventTypeAdapter.setOnMediaItemClickListener(new EventTypeAdapter.OnMediaItemClickListener() {
            @Override
            public void onChooseEvent(EventReportType eventType, int index) {
                // A tap resets the sub-type every time, even when the same parent is tapped again,
                // and reloads the child grid.
                currentChooseIndex = index;
                alertTypeBeanV2 = eventType;
                //直接赋值null 不在进行匹配
                alertTypeBeanChildV2 = null;
                List<EventReportType.ChildBean> dataList = eventType.getChild();
                childEventTypeAdapter.setDataList(dataList);
                //把提示 和 显示隐藏 都放到此处进行处理
                if (eventType.getDetails().equals("其他")) {
                    //显示底部提示
                    mBinding.tvNotice.setVisibility(View.VISIBLE);
                    mBinding.etPublishText.requestFocus();//弹出键盘
                    KeyBoardUtils.openKeybord(mBinding.etPublishText, AlertReportActivity.this);
                } else {
                    //隐藏底部提示
                    mBinding.tvNotice.setVisibility(View.GONE);
                }
                // The help icon only makes sense when there are sub-types to explain. INVISIBLE,
                // rather than GONE, keeps its space in the layout.
                if (alertTypeBeanV2 != null && alertTypeBeanV2.getChild() != null && alertTypeBeanV2.getChild().size() > 0) {
                    mBinding.ivWhyEvent.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivWhyEvent.setVisibility(View.INVISIBLE);
                }
                changeButtonStatus();
            }

            @Override
            public void onLongClick(EventReportType eventReportType, int index) {
                // A long press first selects the pressed parent, so the popup opened next lists
                // that parent's children. It goes through chooseParentEvent, which keeps a
                // matching sub-type instead of clearing it.
                chooseParentEvent(eventReportType, index); //把长按的事件内容进行自动赋值
                currentChooseIndex = index;
                //长按 弹出框
                showEventDetailPopup();
            }
        });
    }

    /**
     * Selects a parent programmatically, as a long press does. It highlights the tile and then
     * checks whether the current sub-type belongs to the new parent: with sub-type id 12 chosen, a
     * parent whose children include id 12 keeps it, and any other parent clears it. The notice,
     * keyboard and help icon then follow the same rules as a plain tap.
     */
    private void chooseParentEvent(EventReportType eventType, int index) {
        eventTypeAdapter.setSelectedIndex(index);
        eventTypeAdapter.notifyDataSetChanged();
        currentChooseIndex = index;
        alertTypeBeanV2 = eventType;
        //已选的详细事件不属于新的大类时需要清空
        boolean flag = false;
        for (EventReportType.ChildBean eventTypeV2 : eventType.getChild()) {
            if (alertTypeBeanChildV2 != null) {
                if (alertTypeBeanChildV2.getId() == eventTypeV2.getId()) {
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {
            alertTypeBeanChildV2 = null;
        }

        List<EventReportType.ChildBean> dataList = eventType.getChild();
        childEventTypeAdapter.setDataList(dataList);
        //把提示 和 显示隐藏 都放到此处进行处理
        if (eventType.getDetails().equals("其他")) {
            //显示底部提示
            mBinding.tvNotice.setVisibility(View.VISIBLE);
            mBinding.etPublishText.requestFocus();//弹出键盘
            KeyBoardUtils.openKeybord(mBinding.etPublishText, AlertReportActivity.this);
        } else {
            //隐藏底部提示
            mBinding.tvNotice.setVisibility(View.GONE);
        }
        if (alertTypeBeanV2 != null && alertTypeBeanV2.getChild() != null && alertTypeBeanV2.getChild().size() > 0) {
            mBinding.ivWhyEvent.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivWhyEvent.setVisibility(View.INVISIBLE);
        }
        changeButtonStatus();
    }

    //添加多媒体区域
    private void initMediaList() {
        //默认只有一个添加按钮的占位项
        UploadFilesBean fileBean = new UploadFilesBean();
        uploadFilesBeans.add(fileBean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        addAlertEventImageAdapter = new AddAlertEventImageAdapter(this, uploadFilesBeans);
        mBinding.recyclerviewPicture.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 6 dp on each side. Only the second row gets 12 dp above and
                // below: position 4 gives 4 / 3 == 1 and is padded, while positions 0 to 2 and 6
                // get no vertical space.
                int position = parent.getChildAdapterPosition(view);

                // 每行3列
                outRect.left = DensityUtil.dp2px(AlertReportActivity.this, 6);
                outRect.right = DensityUtil.dp2px(AlertReportActivity.this, 6);
                if (position / gridLayoutManager.getSpanCount() == 1) {
                    //第二行的item上下留出间距
                    outRect.top = DensityUtil.dp2px(AlertReportActivity.this, 12);
                    outRect.bottom = DensityUtil.dp2px(AlertReportActivity.this, 12);
                }
            }
        });
        mBinding.recyclerviewPicture.setLayoutManager(gridLayoutManager);
        mBinding.recyclerviewPicture.setAdapter(addAlertEventImageAdapter);
        // Routes add, delete and preview clicks to mediaAddClick, mediaDelete and mediaPreview on
        // this activity.
        addAlertEventImageAdapter.setOnMediaItemClickListener(this);
    }

    /**
     * Asks for one fresh fix on the main looper, GPS first with a 3000 ms GPS timeout. The result
     * arrives once in onLocationChanged.
     */
    private void getCurrentPositionByTencent() {
        Log.e(TAG, "getCurrentPositionByTencent: 开始调用腾讯地图定位");
        TencentLocationRequest request = TencentLocationRequest.create();
        //定位请求周期
        request.setInterval(5000);
        //设置定位层级
        request.setRequestLevel(3);
        // 允许使用GPS：设置是否允许使用gps
        request.setAllowGPS(true);
        // 设置是否需要方向信息
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);
        //设置定位模式
        request.setLocMode(10);
        //设置是否GPS优先
        request.setGpsFirst(true);
        //超时时间
        request.setGpsFirstTimeOut(3000);
        MyApplication.mLocationManager.requestSingleFreshLocation(request, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String data) {
        if (tencentLocation != null) {
            Log.e(TAG, "onLocationChanged:腾讯地图定位成功回调 " + tencentLocation.getLongitude() + "====" + tencentLocation.getLatitude()
                    + "====" + tencentLocation.getadCode() + "====" + tencentLocation.getAddress());
        }
        if (tencentLocation != null && error == TencentLocation.ERROR_OK) {
            lat = tencentLocation.getLatitude();
            lon = tencentLocation.getLongitude();
            Log.e(TAG, "onLocationChanged: " + lat + "=====" + lon + "=====" + error + "=====" + data);
            Log.e(TAG, "onLocationChanged: provider=" + tencentLocation.getProvider());
            String adCode = tencentLocation.getadCode();
            if (!TextUtils.isEmpty(adCode) && !adCode.equals("Unknown")) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()), 16f, 0, 0));
                mBinding.mMapViewTencent.getMap().moveCamera(cameraUpdate);
                // Keeps this fix separately, so the refresh button can restore it after the user
                // picks another point on the map.
                originalLat = tencentLocation.getLatitude();
                originalLon = tencentLocation.getLongitude();
                if (buffer != null) {
                    buffer = null;
                }
                buffer = new StringBuffer();
                // The parts are joined with no separators. The blue marker title built below
                // leaves out the province, so tvAddress shows a shorter text than the address that
                // gets submitted.
                buffer.append(tencentLocation.getProvince()
                        + tencentLocation.getCity()
                        + tencentLocation.getDistrict()
                        + tencentLocation.getStreet()
                        + tencentLocation.getStreetNo());
                address = buffer.toString();
                originalAddress = buffer.toString();
                Log.e(TAG, "onLocationChanged: " + address);
                isFirstLoc = true;

                // Adds a red marker at the fix and a blue marker tagged "1", which replaces any
                // earlier blue ones. Both get the same coordinates here, because lat and lon were
                // just set from this location.
                addLocationMark(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()));
                addMarkToMapTencent(new LatLng(lat, lon), tencentLocation.getCity()
                        + tencentLocation.getDistrict()
                        + tencentLocation.getStreet()
                        + tencentLocation.getStreetNo());
            } else {
                //没有行政区划编码时通过逆地址解析获取地址
                toAddress(new LatLng(lat, lon));
            }
        } else {
            LogUtils.e("AMapError", "location Error, ErrCode:"
                    + error + ", errInfo:" + data);
            ToastUtils.show("定位失败:" + data);

        }
    }

    /**
     * 坐标获取地址
     */
    private void toAddress(LatLng location) {
        TencentSearch tencentSearch = new TencentSearch(this);
        Geo2AddressParam param = new Geo2AddressParam(location).
                getPoi(true).
                setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000).setPolicy(2));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                StringBuilder log = new StringBuilder();
                Geo2AddressResultObject result = (Geo2AddressResultObject) baseObject;
                Geo2AddressResultObject.ReverseAddressResult ret = result.result;
                log.append("\n地址：").append(ret.address);
                if (ret.ad_info != null) {
                    if (buffer != null) {
                        buffer = null;
                    }
                    buffer = new StringBuffer();
                    buffer.append(ret.address);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(location.getLatitude(), location.getLongitude()), 16f, 0, 0));
                    mBinding.mMapViewTencent.getMap().moveCamera(cameraUpdate);
                    originalLat = location.getLatitude();
                    originalLon = location.getLongitude();

                    if (buffer != null) {
                        buffer = null;
                    }
                    buffer = new StringBuffer();
                    buffer.append(ret.ad_info.province + ret.ad_info.city + ret.ad_info.district);
                    address = buffer.toString();
                    originalAddress = buffer.toString();
                    Log.e(TAG, "onLocationChanged: " + address);
                    isFirstLoc = true;

                    addLocationMark(new LatLng(location.getLatitude(), location.getLongitude()));
                    String nationCode = ret.ad_info.nation_code;
                    // Codes in the accepted set show city and district. Any other code makes the
                    // address and the marker read the overseas text, and that text is what gets
                    // submitted.
                    if (VALID_COUNTRY_CODES.contains(nationCode)) {
                        addMarkToMapTencent(new LatLng(lat, lon), ret.ad_info.city + ret.ad_info.district);
                    } else {
                        addMarkToMapTencent(new LatLng(lat, lon), "海外地区");
                        address = "海外地区";
                        originalAddress = "海外地区";
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        Log.e(TAG, "onStatusUpdate: " + s + "===" + i + "===" + s1);
    }

    /**
     * 在地图上添加marker
     */
    private void addLocationMark(LatLng latLng) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_mark_red);
        MarkerOptions option = new MarkerOptions(latLng).icon(bitmapDescriptor)
                .flat(true)
                .clockwise(false)
                .rotation(30);
        markEvent = mBinding.mMapViewTencent.getMap().addMarker(option);
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkToMapTencent(LatLng latLng, String title) {
        List<Marker> screenMarkers = mBinding.mMapViewTencent.getMap().getScreenMarkers();
        for (Marker screenMarker : screenMarkers) {
            if (screenMarker.getTag() != null && screenMarker.getTag().equals("1")) {
                screenMarker.remove();
            }
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_mark_blue);
        MarkerOptions option = new MarkerOptions(latLng)
                .tag("1").icon(bitmapDescriptor).title(title).flat(true).clockwise(false).rotation(30);
        markEvent = mBinding.mMapViewTencent.getMap().addMarker(option);
        markEvent.setFixingPointEnable(true);
        markEvent.setFixingPoint(mBinding.mMapViewTencent.getWidth() / 2, mBinding.mMapViewTencent.getHeight() / 2);
        mBinding.tvAddress.setText(title);
    }

    //显示弹框
    private void showWhyPopupWindow() {
        // The popup sits below the help icon, 600 pixels to the left and 20 down. Because it is
        // outside-touchable, a tap elsewhere closes it.
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.popup_alert_why, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);

        //在给的view下方显示，X:向右移动的距离，正值右移，负值左移
        popupWindow.showAsDropDown(mBinding.ivWhy, -600, 20);
    }


    @Override
    public void mediaAddClick(UploadFilesBean filesBean, int position) {
        if (position == uploadFilesBeans.size() - 1) {
            showDialog(true);
        }
    }

    //展示图片和录制视频dialog
    private void showDialog(boolean hasCamera) {
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alert_media_choose, null);
        RelativeLayout rlAlbum = view.findViewById(R.id.rl_album);
        RelativeLayout rlVideo = view.findViewById(R.id.rl_video);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        View line = view.findViewById(R.id.line);
        // 是否显示拍摄入口
        if (hasCamera) {
            rlVideo.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            rlVideo.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        rlAlbum.setOnClickListener(v -> {
            //从相册选择
            checkPhotoPermission(1);
            dialog.dismiss();

        });
        rlVideo.setOnClickListener(v -> {
            //拍照或录像
            checkPhotoPermission(2);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    //点击输入框以外的区域时隐藏键盘并取消输入框焦点
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Clears the field's focus when the helper reports a touch outside it. The event is still
        // passed to super, so the tapped view receives it as usual.
        if (DisplayUtils.hideInputWhenTouchOtherView(this, ev, mBinding.etPublishText)) {
            mBinding.etPublishText.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    //事件上报需要相机 存储空间 麦克风权限
    private void checkPhotoPermission(int chooseType) {
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA) ||
                PermissionsUtil.lacksPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                PermissionsUtil.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                PermissionsUtil.lacksPermission(this, Manifest.permission.RECORD_AUDIO)
        ) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, "相机/存储空间/麦克风权限说明",
                    "用于在事件上报时，拍摄事件现场照片视频或选择设备本地相册照片时使用");
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (chooseType == 1) {
                                choosePhotoOrVideo();
                            } else if (chooseType == 2) {
                                takePhotoOrVideo();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(AlertReportActivity.this,
                                    PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.camera_and_storage_audio,
                                    permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(AlertReportActivity.this);
                        }
                    }
                });
    }

    /**
     * 设置多张图片或视频
     */
    public void choosePhotoOrVideo() {
        // The limit is 7 minus the list size, and the size includes the placeholder, so at most 6
        // attachments are allowed: with 2 files attached the size is 3 and 4 more can be picked.
        // While no video is attached, the picker allows all media, with at most one video of up to
        // 30 seconds. After that it shows images only.
        int selectNumber;
        int selectVideoNumber;
        int selectMode;
        if (chooseVideoCount <= 0) {
            selectNumber = 7 - uploadFilesBeans.size();
            selectMode = PictureMimeType.ofAll();
            selectVideoNumber = 1;
        } else {
            selectNumber = 7 - uploadFilesBeans.size();
            selectMode = PictureMimeType.ofImage();
            selectVideoNumber = 0;
        }
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(selectMode)
                .maxSelectNum(selectNumber); // 最大图片选择数量
        if (selectMode == PictureMimeType.ofAll()) {
            //还可以选择视频时才设置视频的限制
            pictureSelectionModel
                    .maxVideoSelectNum(selectVideoNumber) //最大视频选择数量
                    .videoMaxSecond(30);
        }
        pictureSelectionModel
                // 动态自定义相册主题
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎,必传项
                .imageSpanCount(3) // 每行显示个数
                .selectionMode(2)//多选
                .isPreviewImage(true)//预览
                .isCamera(false)//显示相机入口
                .isCompress(true)//是否压缩
                .isGif(true)//是否显示Gif
                .isPreviewEggs(true);//立即预览

        // Request code 1011 is matched in onActivityResult, where the picked files are uploaded.
        pictureSelectionModel.forResult(1011);


    }

    /**
     * 拍照或录像
     */
    private void takePhotoOrVideo() {
        // photoNum drops to 0 once a video is attached or the list already holds 7 entries (6
        // files plus the placeholder). It is passed to the per-type limits, and the result returns
        // with request code 1010.
        int photoNum = 0;
        if (chooseVideoCount <= 0 && uploadFilesBeans.size() < 7) {
            photoNum = 1;
        }

        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofAll());
        cameraSetting.duration(30);
        cameraSetting.minDuration(1000);
        cameraSetting.onKeyDownTakePhoto(1);
        GlobalSetting globalSetting = MultiMediaSetting.from(AlertReportActivity.this).choose(MimeType.ofAll());
        globalSetting.cameraSetting(cameraSetting);
        globalSetting.isImageEdit(false);
        // Captured files are saved through this package's file provider in the event_video folder,
        // so onActivityResult can read their paths.
        globalSetting.allStrategy(new SaveStrategy(true,
                        getPackageName() + ".FileProvider",
                        "event_video"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(
                        null, 1, photoNum, 0, 0, 0, 0).forResult(1010);
    }

    @Override
    public void mediaDelete(UploadFilesBean filesBean, int position) {
        // The type is read before removal because the bean leaves the list. Deleting a video
        // lowers chooseVideoCount, which lets the gallery offer video again.
        int fileType = filesBean.getFileType();
        uploadFilesBeans.remove(position);
        addAlertEventImageAdapter.notifyDataSetChanged();
        //视频删除之后
        if (2 == fileType) {
            chooseVideoCount--;
        }
    }

    @Override
    public void mediaPreview(UploadFilesBean filesBean, int position) {
        // The last item is the add placeholder and has nothing to preview.
        if (position == uploadFilesBeans.size() - 1) {
            // 点击添加按钮时不触发
            return;
        }
        int fileType = filesBean.getFileType();
        // Images open a preview across all images in list order. The tapped image's index is the
        // last path that equals its original path. For example, with a video, image A, image B and
        // the placeholder, tapping B gives paths [A, B] and index 1. Videos open the player with
        // both the remote and the local path.
        if (1 == fileType) {
            String currentUrl = filesBean.getOriginalPath();

            int photoIndex = 0;
            ArrayList<String> urls = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < uploadFilesBeans.size(); i++) {
                UploadFilesBean item = uploadFilesBeans.get(i);
                if (1 == item.getFileType()) {
                    urls.add(item.getOSSPath());
                    paths.add(item.getOriginalPath());
                }
            }

            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).equals(currentUrl)) {
                    photoIndex = i;
                }
            }

            Intent intent = new Intent(this, PhotoPreviewActivity.class);
            intent.putExtra("imageIndex", photoIndex); /*图片位置*/
            intent.putExtra("isLocalImage", true);  //是否是本地的图片
            intent.putStringArrayListExtra("imageURlList", urls);   /*图片数组*/
            intent.putStringArrayListExtra("imagePathList", paths);   /*图片路径数组*/
            intent.putExtra("closeSavePicture", true);   /*隐藏保存图片按钮*/
            startActivity(intent);
        }
        if (2 == fileType) {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("videoUrl", filesBean.getOSSPath());
            intent.putExtra("videoPath", filesBean.getOriginalPath());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No case runs unless the result is OK and carries data, so a cancelled picker or camera
        // changes nothing.
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case 1009:
                    // Map-picked point. A zero in either coordinate is ignored, matching the
                    // zero-means-unset rule in alertReport. originalLat and originalLon are left
                    // alone, so refresh still returns to the fix.
                    double addressLat = data.getDoubleExtra("lat", 0);
                    double addressLon = data.getDoubleExtra("lon", 0);
                    String addressStr = data.getStringExtra("address");
                    if (addressLat != 0 && addressLon != 0) {
                        LogUtils.e(TAG, "onActivityResult lat: " + addressLat + " lon:" + addressLon);
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(addressLat, addressLon), 16f, 0, 0));
                        mBinding.mMapViewTencent.getMap().moveCamera(cameraUpdate);
                        lat = addressLat;
                        lon = addressLon;
                        address = addressStr;
                        mBinding.tvAddress.setText(addressStr);
                        Log.e(TAG, "onActivityResult: 地图移动完成");

                    }
                    break;
                case 1010: {
                    if (resultCode != RESULT_OK) {
                        ToastUtils.show("视频录制失败");
                        return;

                    }
                    // The first returned file decides the branch. A video uploads only that first
                    // path. An image uploads every returned path, falling back to the original
                    // path when the processed one does not exist.
                    List<LocalFile> localFilePathList = MultiMediaSetting.obtainLocalFileResult(data);
                    if (localFilePathList == null || localFilePathList.size() == 0) {
                        return;
                    }
                    LocalFile localFile = localFilePathList.get(0);
                    videoPath = localFile.getPath();
                    if (!AppUtils.isPathExists(videoPath)) {
                        videoPath = localFile.getOriginalPath();
                    }
                    LogUtils.e(TAG, "onActivityResult videoPath: " + videoPath);
                    if (localFile.isVideo()) {
                        uploadVideoPlus2(videoPath);
                    }
                    if (localFile.isImage()) {
                        ArrayList<String> fileList = new ArrayList<>();
                        for (LocalFile file : localFilePathList) {
                            fileList.add(file.getPath());
                        }
                        uploadImagePlus2(fileList);
                    }
                }
                break;
                case 1011: {
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    // The first item's mime type decides here too. A video uploads only that
                    // file's real path, while images upload the real paths of all picked items.
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList == null || mediaList.size() == 0) {
                        return;
                    }
                    LocalMedia localMedia = mediaList.get(0);
                    String mimeType = localMedia.getMimeType();
                    if (mimeType.contains("video")) {
                        uploadVideoPlus2(localMedia.getRealPath());
                    }
                    if (mimeType.contains("image")) {
                        ArrayList<String> fileList = new ArrayList<>();
                        for (LocalMedia file : mediaList) {
                            fileList.add(file.getRealPath());
                        }
                        uploadImagePlus2(fileList);
                    }
                }
            }
        }
    }

    /**
     * Stops with a toast while there is no token with a bucket name. New images are inserted just
     * before the placeholder so it stays last, and one counter increment covers the whole batch.
     */
    private void uploadImagePlus2(ArrayList<String> fileList) {
        //oss 上传服务未初始化成功时提示并终止本次操作
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        ArrayList<UploadFilesBean> imageFilesBeans = new ArrayList<>();
        for (String filePath : fileList) {
            UploadFilesBean fileBean = new UploadFilesBean();
            fileBean.setFileType(1);
            fileBean.setOriginalPath(filePath);
            imageFilesBeans.add(fileBean);
        }
        uploadFilesBeans.addAll(uploadFilesBeans.size() - 1, imageFilesBeans);
        addAlertEventImageAdapter.notifyDataSetChanged();
        uploadingCount++;

        ALiOSSClientUtilPlus.getInstance().uploadFiles(new ALiOSSClientUtilPlus.MultiUploadFileListener() {
            @Override
            public void singleUploadProgress(UploadFilesBean fileBean, long currentSize, long totalSize) {
                // The percentage comes from the bean's own progress field. The bean's list
                // position is used as an index into the attached child views, and when no view is
                // there the update is skipped.
                runOnUiThread(() -> {
                    int updateProgress = fileBean.getUpdateProgress();
                    int position = uploadFilesBeans.indexOf(fileBean);
                    View view = mBinding.recyclerviewPicture.getChildAt(position);
                    if (view == null) {
                        return;
                    }
                    TextView tvProgress = view.findViewById(R.id.tv_progress);
                    tvProgress.setText(updateProgress + "%");
                    Log.e(TAG, "singleUploadProgress: " + position + "=====" + updateProgress);
                });
            }

            @Override
            public void singleUploadSuccess(UploadFilesBean fileBean) {
            }

            @Override
            public void singleUploadFailed(UploadFilesBean failFileBeans, String path) {

            }

            @Override
            public void uploadComplete(List<UploadFilesBean> completeUploadFileBeans, List<UploadFilesBean> successUploadFileBeans, List<UploadFilesBean> failUploadFileBeans) {
                // Runs once per batch. Failed files are removed from the grid, a failure count is
                // shown, and the single increment made for this batch is undone, so the report
                // button becomes usable again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 移除上传失败的文件
                        uploadFilesBeans.removeAll(failUploadFileBeans);
                        addAlertEventImageAdapter.notifyDataSetChanged();
                        if (failUploadFileBeans.size() > 0) {
                            ToastUtils.show(failUploadFileBeans.size() + "个文件上传失败");
                        }
                        uploadingCount--;
                        Log.e(TAG, "run: 上传成功数量====》   " + successUploadFileBeans.size() + "个文件上传成功【图片】   "
                                + failUploadFileBeans.size() + "个文件上传失败【图片】");
                        Log.e(TAG, "run: 剩余上传进程数量====" + uploadingCount);
                    }
                });
            }
        }, ossTokenBean, OssFileSuffixEnum.IMAGE, imageFilesBeans, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 0);
    }

    /**
     * A video goes to the front of the list, which leaves the placeholder last. chooseVideoCount
     * rises before the upload starts, so the pickers already limit video while it is in progress.
     */
    private void uploadVideoPlus2(String videoPath) {
        //oss 上传服务未初始化成功时提示并终止本次操作
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }

        ArrayList<UploadFilesBean> videoFilesBean = new ArrayList<>();
        UploadFilesBean fileBean = new UploadFilesBean();
        fileBean.setFileType(2);
        fileBean.setOriginalPath(videoPath);
        videoFilesBean.add(fileBean);
        uploadFilesBeans.addAll(0, videoFilesBean);
        addAlertEventImageAdapter.notifyDataSetChanged();
        uploadingCount++;
        chooseVideoCount++;

        ALiOSSClientUtilPlus.getInstance().uploadFiles(new ALiOSSClientUtilPlus.MultiUploadFileListener() {
            @Override
            public void singleUploadProgress(UploadFilesBean fileBean, long currentSize, long totalSize) {
                // Unlike the image version, this also shows the progress overlay on the video's
                // cell.
                runOnUiThread(() -> {
                    int updateProgress = fileBean.getUpdateProgress();
                    int position = uploadFilesBeans.indexOf(fileBean);
                    View view = mBinding.recyclerviewPicture.getChildAt(position);
                    if (view == null) {
                        return;
                    }
                    TextView tvProgress = view.findViewById(R.id.tv_progress);
                    RelativeLayout rlProgress = view.findViewById(R.id.rl_progress);
                    tvProgress.setText(updateProgress + "%");
                    rlProgress.setVisibility(View.VISIBLE);
                    Log.e(TAG, "singleUploadProgress: " + updateProgress);
                });
            }

            @Override
            public void singleUploadSuccess(UploadFilesBean fileBean) {
            }

            @Override
            public void singleUploadFailed(UploadFilesBean failFileBeans, String path) {

            }

            @Override
            public void uploadComplete(List<UploadFilesBean> completeUploadFileBeans, List<UploadFilesBean> successUploadFileBeans, List<UploadFilesBean> failUploadFileBeans) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The batch holds one file, so any failure means this video. The video
                        // count is lowered so another video can be chosen.
                        uploadFilesBeans.removeAll(failUploadFileBeans);
                        addAlertEventImageAdapter.notifyDataSetChanged();
                        if (failUploadFileBeans.size() > 0) {
                            chooseVideoCount--;
                            ToastUtils.show(failUploadFileBeans.size() + "个文件上传失败");
                        }
                        uploadingCount--;
                        Log.e(TAG, "run: 上传成功数量====》   " + successUploadFileBeans.size() + "个文件上传成功【视频】   "
                                + failUploadFileBeans.size() + "个文件上传失败【视频】");
                        Log.e(TAG, "run: 剩余上传进程数量====" + uploadingCount);
                    }
                });
            }
        }, ossTokenBean, OssFileSuffixEnum.VIDEO, videoFilesBean, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 0);
    }

    @Override
    public void getAliTokenSuccess(AliTokenBean aliTokenBean) {
        ossTokenBean = aliTokenBean;
        ALiOSSClientUtil.iniTOSSUtil2(aliTokenBean);

    }

    @Override
    public void alertReportV2Success() {
        ToastUtils.show("上报成功！");
        finish();
    }

    @Override
    public void getAlertTypeV2Success(List<EventReportType> alertTypeBeansV2) {
        this.alertTypeBeansV2 = alertTypeBeansV2;
        initEventTypeList();
    }

    @Override
    public void getEventListModelSuccess(EventUrlBean serviceModelsDTO) {
        // The history row only appears when an entry exists, which matches the null guard in its
        // click handler.
        if (serviceModelsDTO != null) {
            eventUrlBean = serviceModelsDTO;
            mBinding.llHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAlarmInfoListSuccess(AlarmInfoBean alarmInfoBeans) {
        // Only the newest record is shown, since the request asks for a page size of 1.
        if (alarmInfoBeans != null && alarmInfoBeans.getList() != null && !alarmInfoBeans.getList().isEmpty()) {
            showHistoryEventPopup(alarmInfoBeans.getList().get(0));
        }
    }

    /**
     * 事件上报
     */
    private void alertReport() {
        // Collects every item whose type is not 0; the upload methods set 1 for images and 2 for
        // videos. Each becomes a pair of storage path and type string. The checks run in order: a
        // type must be chosen, "其他" needs text, coordinates must be non-zero, and a sub-type must
        // be chosen.
        List<AlertEventFilesBean> eventFilesBeanList = new ArrayList<>();
        for (UploadFilesBean fileBean : uploadFilesBeans) {
            if (fileBean.getFileType() != 0) {
                AlertEventFilesBean alertEventFilesBean = new AlertEventFilesBean();
                alertEventFilesBean.setFileUrl(fileBean.getOSSPath());
                alertEventFilesBean.setFileType(fileBean.getFileType() + "");
                eventFilesBeanList.add(alertEventFilesBean);
            }
        }
        if (alertTypeBeanV2 == null) {
            ToastUtils.show("请选择事件类别");
            return;
        }
        if (alertTypeBeanV2.getDetails().equals("其他") && TextUtils.isEmpty(mBinding.etPublishText.getText().toString().trim())) {
            ToastUtils.show("请填写事件内容补充");
            return;
        }
        // A coordinate of exactly 0 is treated as "no fix yet". lat and lon start at 0 and are set
        // only by a location result, the refresh button or a point picked on the map.
        if (lon == 0 || lat == 0) {
            ToastUtils.show("当前页面获取定位失败，请返回首页刷新或重新进入app");
            return;
        }
        // Raw map, because it holds both strings and the file list. addObjectTokens adds the token
        // fields before the presenter sends it.
        HashMap reportMap = new HashMap();
        reportMap.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        reportMap.put("longitude", lon + "");
        reportMap.put("latitude", lat + "");
        reportMap.put("address", address);
        // Starts with the parent's level. When a sub-type is present, its level replaces this one
        // below.
        reportMap.put("level", alertTypeBeanV2.getLevel());
        reportMap.put("oneAlarmTypeId", alertTypeBeanV2.getId() + "");

        if (alertTypeBeanChildV2 != null) {
            reportMap.put("twoAlarmTypeId", alertTypeBeanChildV2.getId() + "");
            reportMap.put("level", alertTypeBeanChildV2.getLevel());
            // Text is only sent together with a sub-type. Without one the report stops here with a
            // toast, after the map has already been built.
            reportMap.put("details", mBinding.etPublishText.getText().toString().trim() + "");
        } else {
            ToastUtils.show("请选择详细事件类别");
            return;
        }
        reportMap.put("fileList", eventFilesBeanList);

        HashMap<String, Object> finalMap = TokenManager.addObjectTokens(reportMap);

        alertReportPresenter.alertReportV2(finalMap);
    }

    private void showEventDetailPopup() {
        if (alertTypeBeansV2 == null) {
            return;
        }
        // This map belongs to the child grid's adapter and is handed to the popup's adapter, so
        // both read and write the same selection state.
        Map<Integer, Boolean> hashMap = childEventTypeAdapter.getHashMap();
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_event_detail, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
        // The children shown are those of the type at currentChooseIndex. alertMap marks the entry
        // whose details text equals the current sub-type: with children A, B and C and B chosen,
        // it becomes {0: false, 1: true, 2: false}.
        EventReportType eventReportType = alertTypeBeansV2.get(currentChooseIndex);
        List<EventReportType.ChildBean> dataList = eventReportType.getChild();
        Map<Integer, Boolean> alertMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (alertTypeBeanChildV2 != null && alertTypeBeanChildV2.getDetails().equals(dataList.get(i).getDetails())) {
                alertMap.put(i, true);
            } else {
                alertMap.put(i, false);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        AlertDetailAdapter alertDetailAdapter = new AlertDetailAdapter(this, eventReportType.getDetails(), dataList, hashMap);
        recyclerView.setAdapter(alertDetailAdapter);
        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        alertDetailAdapter.setOnAlertDetailClickListener(new AlertDetailAdapter.OnAlertDetailClickListener() {
            @Override
            public void onAlertTypeClick(int index, boolean isChecked, EventReportType.ChildBean eventType) {

                // Keeps a single selection. Every key is reset, then only the tapped index takes
                // the checked state, in both the shared map and alertMap. The child grid is
                // refreshed and the sub-type set or cleared before the dialog closes.
                for (Integer integer : hashMap.keySet()) {
                    hashMap.put(integer, false);
                }
                hashMap.put(index, isChecked);
                alertDetailAdapter.notifyDataSetChanged();
                for (Integer integer : alertMap.keySet()) {
                    alertMap.put(integer, false);
                }
                alertMap.put(index, isChecked);
                childEventTypeAdapter.setHashMap(alertMap);
                childEventTypeAdapter.notifyDataSetChanged();
                if (isChecked) {
                    alertTypeBeanChildV2 = eventType;
                } else {
                    alertTypeBeanChildV2 = null;
                }
                dialog.dismiss();
            }
        });
    }

    private void showHistoryEventPopup(AlarmInfoBean.ListDTO listDTO) {
        // Fills a bottom dialog from one history record. "Continue" only closes it, while "add
        // content" opens the web detail page with the record's id.
        String oneAlarmType = listDTO.getOneAlarmType();
        String twoAlarmType = listDTO.getTwoAlarmType();
        String details = listDTO.getDetails();
        String userPhoto = listDTO.getUserPhoto();
        String name = listDTO.getUserName();
        String officeName = listDTO.getOfficeName();
        String createDate = listDTO.getCreateDate();
        int status = listDTO.getStatus();

        String icon = listDTO.getIcon();
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_event_detail_history, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDetail = view.findViewById(R.id.tv_detail);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        TextView tvTime = view.findViewById(R.id.tv_time);
        CircleImageView ivHead = view.findViewById(R.id.iv_head);
        ImageView ivLevel = view.findViewById(R.id.iv_level);
        TextView tvContinue = view.findViewById(R.id.tv_continue);
        TextView tvAddContent = view.findViewById(R.id.tv_add_content);
        tvContinue.setOnClickListener(v -> dialog.dismiss());
        tvAddContent.setOnClickListener(v -> {
            WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO serviceFunctionsDTO = new WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO();
            serviceFunctionsDTO.setUrl("mobile/index.html#/eventReportDetails/appReportDetails");
            serviceFunctionsDTO.setEventId(listDTO.getId());
            WebContentActivity.startActivity(this, "alertReportAddContent", serviceFunctionsDTO);
        });
        // With no sub-type name the title is the parent name alone; otherwise the two names are
        // separated by "|".
        if (TextUtils.isEmpty(twoAlarmType)) {
            tvTitle.setText(oneAlarmType + "");
        } else {
            tvTitle.setText(oneAlarmType + "|" + twoAlarmType);
        }
        tvDetail.setText(details == null ? "" : details);
        tvName.setText(name + " 上报/" + officeName);
        tvTime.setText(createDate + " 提交");
        // Only status codes 0, 1 and 2 set a label. Any other value leaves the layout's default
        // text.
        if (status == 0) {
            tvStatus.setText("待处理");
        }
        if (status == 1) {
            tvStatus.setText("已处理");
        }
        if (status == 2) {
            tvStatus.setText("处理中");
        }
        // Glide loads the reporter's avatar and the level icon from their URLs into the dialog.
        Glide.with(this)
                .load(userPhoto)
                .into(ivHead);
        Glide.with(this)
                .load(icon)
                .into(ivLevel);
    }

    //Activity生命周期函数配置
    @Override
    protected void onResume() {
        super.onResume();
        // The map view has to receive each lifecycle event of this activity for its rendering to
        // start, pause and stop together with the screen.
        mBinding.mMapViewTencent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mMapViewTencent.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources when the screen is destroyed.
        if (mBinding.mMapViewTencent != null) {
            mBinding.mMapViewTencent.onDestroy();
        }
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    /**
     * 判断上报按钮的前置条件
     */
    public void changeButtonStatus() {
        // Only changes the report button's look. It stays gray without an address or a parent
        // type, or when the type is "其他" and the text is blank. A sub-type and pending uploads are
        // not checked here; alertReport and the click handler enforce those.
        if (TextUtils.isEmpty(address) || alertTypeBeanV2 == null) {
            mBinding.tvReport.setBackground(getResources().getDrawable(R.drawable.shape_bt_unable2));
        } else {
            if (alertTypeBeanV2.getDetails().equals("其他") && TextUtils.isEmpty(mBinding.etPublishText.getText().toString().trim())) {
                mBinding.tvReport.setBackground(getResources().getDrawable(R.drawable.shape_bt_unable2));
            } else {
                mBinding.tvReport.setBackground(getResources().getDrawable(R.drawable.shape_bt_able));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.mMapViewTencent.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.mMapViewTencent.onStop();
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public String returnTitle() {
        // Title text for the base screen's title bar.
        return "事件上报";
    }

}
