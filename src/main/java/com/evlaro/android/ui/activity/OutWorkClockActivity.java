/*
 * Runs an outside-office clock-in screen: it asks for location permission, takes one Tencent
 * location fix, centres the map there and lists nearby points of interest from reverse geocoding,
 * which the user may pick to replace the coordinates. An upload token fetched through the
 * presenter at start sets up the OSS client, so a photo taken with the system camera can be
 * compressed and uploaded. A successful upload sets successImagePath. punchClock then checks the
 * position text, the photo and the remark, and sends the fields through the presenter. The shared
 * state across these steps is lat/lon, successImagePath and ossTokenBean.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.applog.location.TencentLocationInterceptor;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.OutsidePunchClockEvent;
import com.evlaro.android.bean.PoiMessageBean;
import com.evlaro.android.databinding.ActivityOutWorkClockBinding;
import com.evlaro.android.mvp.contract.OutsidePunchClockContract;
import com.evlaro.android.mvp.presenter.OutsidePunchClockPresenter;
import com.evlaro.android.ui.adapter.PoiSearchAdapter;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.FileUtils;
import com.evlaro.android.utils.ImageCompressUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * @Title: OutWorkClockActivity
 * @Description:外勤打卡页面
 */

public class OutWorkClockActivity extends BaseBindingActivity<ActivityOutWorkClockBinding> implements OutsidePunchClockContract.View, PoiSearchAdapter.OnItemClickListener, TencentLocationListener , LocationSource{
    private static final String TAG = "OutWorkClockActivity";
    /**
     * Remote path of the uploaded photo. It is set only on the UI thread after an upload succeeds,
     * and cleared by the cancel button and by an upload error. punchClock refuses to submit while
     * it is null.
     */
    private String successImagePath;
    /**
     * Photo decoded in onActivityResult, which compresses it before upload.
     */
    private Bitmap bitmap;
    /**
     * Target of the camera intent, set just before the camera starts and read back when request
     * 710 returns.
     */
    private Uri imageUri;
    private String imageName;
    private File compressImage;
    /**
     * Upload credentials from getAliTokenSuccess; until they arrive, both onActivityResult and
     * uploadOSSFile stop with a toast.
     */
    private AliTokenBean ossTokenBean;
    private OutsidePunchClockPresenter outsidePunchClockPresenter;
    private TencentLocation tencentLocation;
    /**
     * Handed over by the map in activate; onLocationChanged feeds it the fix so the map draws the
     * position marker.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Set from the location fix and overwritten when a nearby place is tapped; getNearPoi and
     * punchClock read the current value.
     */
    private double lon;//定位经度
    private double lat;//定位纬度
    private PoiSearchAdapter poiSearchAdapter;
    private String cityCode;
    /**
     * Remote path computed before an upload starts; it is copied into successImagePath only when
     * the upload succeeds.
     */
    private String imagePath;
    /**
     * Attendance date passed in by the caller; it is sent as-is, even when the extra is absent and
     * the value is null.
     */
    private String standardDate;
    private String equipmentId,equipmentType;

    /**
     * Same list instance the adapter holds, so results replace its contents in place rather than
     * swapping the reference.
     */
    private ArrayList<PoiMessageBean> poiMessageBeanList = new ArrayList<>();


    @Override
    public ActivityOutWorkClockBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_out_work_clock);
    }

    @Override
    public void initPresenter() {
        outsidePunchClockPresenter = new OutsidePunchClockPresenter(this);
    }

    @Override
    public String returnTitle() {
        return "外勤打卡";
    }

    /**
     * The cancel button resets the preview and clears successImagePath, so the next punchClock
     * asks for a new photo.
     */
    @Override
    public void initView() {
        //拍照
        mBinding.ivPhoto.setOnClickListener(v -> {
            takePhoto();
        });
        //确定打卡
        mBinding.tvSureClock.setOnClickListener(v -> {
            punchClock();
        });
        mBinding.ivCancel.setOnClickListener(v -> {
            mBinding.ivCancel.setVisibility(View.INVISIBLE);
            mBinding.ivPhoto.setImageResource(R.mipmap.icon_photo);
            successImagePath=null;
        });
    }

    @Override
    public void initData() {
        //获取考勤当前时间
        if (getIntent()!=null){
            standardDate = getIntent().getStringExtra("standardDate");
        }
        // The adapter must exist before locating, because getNearPoi notifies it when results
        // arrive.
        initAdapter();
        //显示地图
        mBinding.mMapView.onCreate(savedInstanceState);
        //定位
        requestLocationPermission();
        // Fetched at start so the upload client is ready before the user takes a photo; the reply
        // arrives in getAliTokenSuccess.
        getToken();
        initDeviceInfo();//初始化一般设备信息
    }
    /**
     * 初始化一般设备信息
     */
    private void initDeviceInfo() {
        equipmentId = DeviceIdUtils.getDeviceId(this);
        equipmentType = AppUtils.getSystemModel();
    }
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        poiSearchAdapter=new PoiSearchAdapter(this, poiMessageBeanList);
        mBinding.recyclerview.setAdapter(poiSearchAdapter);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        poiSearchAdapter.setOnItemClickListener(this);
    }
    /**
     * The explanation dialog appears only when either location permission is missing, but the
     * request is always made. When only some permissions are granted, the dialog is closed and no
     * location is taken. A permanent denial opens the settings guide instead.
     */
    private void requestLocationPermission() {
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            || PermissionsUtil.lacksPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)){
            AlertDialogUtil.newInstance().showPermissionDialog(this, "位置/定位权限说明", "用于外勤打卡时选择当前位置时使用");
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        AlertDialogUtil.dismissPermissionDialog(OutWorkClockActivity.this);
                        if(all){
                            // The map is set up before locating so that the map has called
                            // activate and set mListener before the first fix arrives.
                            initMapTencent();
                            getCurrentPositionByTencent();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never){
                            PermissionsGuideUtils.showCommonPermissionDialog(OutWorkClockActivity.this,PermissionsGuideUtils.commonTitle,PermissionsGuideUtils.PermissionType.location,permissions);
                        }else {
                            AlertDialogUtil.dismissPermissionDialog(OutWorkClockActivity.this);
                        }
                    }

                });
    }

    /**
     * 初始化腾讯地图
     */
    private void initMapTencent() {
        mBinding.mMapViewTencent.getMap().setBuilding3dEffectEnable(false);
        // Registering this activity as the location source makes the map call activate with the
        // listener that draws the marker.
        mBinding.mMapViewTencent.getMap().setLocationSource(this);// 设置定位数据源
    }


    /**
     * 腾讯地图location SDK获取当前位置
     */
    private void getCurrentPositionByTencent() {
        mBinding.mMapViewTencent.getMap().setMyLocationEnabled(true);// 设置定位图层可见
        mBinding.mMapViewTencent.getMap().setBuilding3dEffectEnable(false);// 设置立体建筑物是否可见
        Log.e(TAG, "getCurrentPositionByTencent: 开始调用腾讯地图定位");
        // The request allows GPS, direction and indoor positioning. It prefers GPS and waits up to
        // 3000 ms for it; the 5000 ms interval is carried on a request that is sent for a single
        // fix.
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(5000);
        request.setRequestLevel(4);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);
        request.setLocMode(10);
        request.setGpsFirst(true);
        request.setGpsFirstTimeOut(3000);
        // 单次定位
        TencentLocationInterceptor.requestSingleFreshLocation(this,"ATTENDANCE",TAG+"#getCurrentPositionByTencent",request,this, Looper.getMainLooper());
    }

    private void getToken() {
        HashMap<String, String> hash = new HashMap<>();
        hash = TokenManager.addTokens(hash);
        outsidePunchClockPresenter.getAliToken(hash);
    }

    @Override
    public void failure() {
    }

    @Override
    public void getAliTokenSuccess(AliTokenBean aliTokenBean) {
        Log.e(TAG, "onResponseEvent: "+aliTokenBean);
        ossTokenBean = aliTokenBean;
        //初始化阿里云图片上传工具类
        ALiOSSClientUtil.iniTOSSUtil2(ossTokenBean);
    }

    @Override
    public void saveOutChockInInfoSuccess(){
        EventBus.getDefault().post(new OutsidePunchClockEvent(1));
        finish();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        if (tencentLocation!=null){
            Log.e(TAG, "onLocationChanged:腾讯地图定位成功回调 "+tencentLocation.getLongitude()+"===="+tencentLocation.getLatitude());
        }
        if (tencentLocation!=null&&i==0){
            this.tencentLocation = tencentLocation;
            lat = tencentLocation.getLatitude();
            lon = tencentLocation.getLongitude();
            // 将地图移动至定位点并放大至16级
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()), 16f, 0f, 0f));
            mBinding.mMapViewTencent.getMap().moveCamera(cameraUpdate);
            // The fix is copied into a platform Location because that is the type the map's
            // listener accepts for the marker.
            Location location = new Location("");
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            mListener.onLocationChanged(location);// 显示系统小蓝点
            // An empty address keeps the text already shown, so an earlier choice is not blanked.
            if (!TextUtils.isEmpty(tencentLocation.getAddress())){
                mBinding.tvPosition.setText(tencentLocation.getAddress());
            }
            //解析坐标位置
            getNearPoi();
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        Log.e(TAG, "onStatusUpdate: "+s+"==="+i+"==="+s1);
    }

    //解析坐标位置
    private void getNearPoi() {
        TencentSearch mTencentSearch = new TencentSearch(this);
        Geo2AddressParam param = new Geo2AddressParam(new LatLng(lat, lon)).getPoi(true).
                setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000).setPageSize(20).setPageIndex(1).setPolicy(4));

        mTencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                if (arg1 == null) {
                    return;
                }
                ArrayList<PoiMessageBean> poiMessageBeans = new ArrayList<>();
                Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;
                // This text is built only for the log at the end of onSuccess.
                StringBuilder result = new StringBuilder("逆地址解析");
                result.append("\n地址：" + obj.result.address);
                result.append("\npois:");
                for (Poi poi : obj.result.pois) {
                    Log.e(TAG, "onSuccess: "+poi.title+"==="+poi.address);
                    // Coordinates are stored as strings with longitude first; itemClick parses
                    // them back to doubles. The last three fields are left empty.
                    poiMessageBeans.add(new PoiMessageBean(String.valueOf(poi.latLng.getLongitude()),String.valueOf(poi.latLng.getLatitude()),poi.title,poi.address,"","",""));
                }
                poiMessageBeanList.clear();
                poiMessageBeanList.addAll(poiMessageBeans);
                //附近的位置信息
                poiSearchAdapter.notifyDataSetChanged();
                Log.e("test", result.toString());
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                Log.e("test", "error code:" + arg0 + ", msg:" + arg1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 710) {
            LogUtils.e(TAG, "imageUri: " + imageUri);
            try {
                if (imageUri != null) {
                    bitmap = ImageCompressUtils.getBitmapFormUri(this, imageUri);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                return;
            }
            compressImage = ImageCompressUtils.compressImage(bitmap);
            if ( ossTokenBean == null || ossTokenBean.getBucketName() == null) {
                ToastUtils.show("上传失败");
                return;
            }
            uploadOSSFile(compressImage.getAbsolutePath());
        }
    }

    @Override
    public void itemClick(int position) {
        mBinding.tvPosition.setText(poiMessageBeanList.get(position).getDetailAddress());
        // Scrolls the list back to its first row after a place is chosen.
        mBinding.recyclerview.scrollToPosition(0);
        lon = Double.parseDouble(poiMessageBeanList.get(position).getLongitude());
        lat = Double.parseDouble(poiMessageBeanList.get(position).getLatitude());
    }

    /**
     * 拍照
     */
    @SuppressLint("WrongConstant")
    void takePhoto() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
            if (PermissionsUtil.lacksPermission(this,Manifest.permission.CAMERA)
                || !Environment.isExternalStorageManager()) {
                AlertDialogUtil.newInstance().showPermissionDialog(OutWorkClockActivity.this, OutWorkClockActivity.this.getString(R.string.permission_camera_and_storage), "用于外勤打卡拍摄或选择设备本地照片使用");
            }
        } else {
            if (PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)
                    || PermissionsUtil.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                AlertDialogUtil.newInstance().showPermissionDialog(OutWorkClockActivity.this, OutWorkClockActivity.this.getString(R.string.permission_camera_and_storage), "用于外勤打卡拍摄或选择设备本地照片使用");
            }
        }
        XXPermissions.with(OutWorkClockActivity.this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            File dir = FileUtils.getCurrentAppDir(OutWorkClockActivity.this.getApplicationContext()); //获取应用目录
                            // The file name comes from SystemClock.currentThreadTimeMillis plus
                            // ".jpg". An existing file with that name is deleted and recreated
                            // empty, so the camera writes into a fresh file.
                            imageName = SystemClock.currentThreadTimeMillis() + ".jpg";
                            File file = new File(dir, imageName);
                            try {
                                if (file.exists()) {
                                    file.delete();
                                }
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            //跳转到系统相机中：拍照
                            Intent intent = new Intent();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //Android 7.0及以上需通过FileProvider提供文件Uri
                                imageUri = FileProvider.getUriForFile(OutWorkClockActivity.this.getApplicationContext(), getPackageName() + ".FileProvider", file);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                imageUri = Uri.fromFile(file);
                            }
                            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT makes the camera write the full image into the file
                            // instead of returning a thumbnail.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intent, 710);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    // A permanent denial opens the settings guide for the permission set of the
                    // current Android version; any other denial closes the dialog and shows a
                    // toast.
                    if (never){
                        PermissionsGuideUtils.PermissionType permissionType;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            permissionType = PermissionsGuideUtils.PermissionType.camera_and_manage_storage;
                        } else {
                            permissionType = PermissionsGuideUtils.PermissionType.camera_and_storage;
                        }
                        PermissionsGuideUtils.showCommonPermissionDialog(OutWorkClockActivity.this, PermissionsGuideUtils.commonTitle, permissionType, permissions);
                    }else {
                        AlertDialogUtil.dismissPermissionDialog(OutWorkClockActivity.this);
                        ToastUtils.show("获取存储权限失败");
                    }
                    }
                });

    }

    /**
     * 外出打卡
     */
    void punchClock(){
        if(TextUtils.isEmpty(mBinding.tvPosition.getText())){ToastUtils.show("定位当前位置失败或未选择我的位置"); return;}
        if (successImagePath==null){ToastUtils.show("外勤打卡需要拍照！"); return;}
        String reason = mBinding.etReason.getText().toString().trim();
        if (!TextUtils.isEmpty(reason)&&reason.length()>200){ToastUtils.show("备注字数不能超过200字"); return;}
        String currentTime = getCurrentTime();
        HashMap<String, String> hash = new HashMap<>();
        //用户id
        if (UserDataUtil.getPersonaInfoBean() != null) {
            hash.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany()==null){ToastUtils.show("请先加入或创建团队");return;}
            //团队id
            hash.put("fkCompanyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        }
        hash.put("chockInTime", currentTime);
        //打卡位置
        hash.put("siteDescribe", mBinding.tvPosition.getText().toString());
        //打卡地经度
        hash.put("longitudeNum", lon + "");
        //打卡地纬度
        hash.put("latitudeNum", lat + "");
        //打卡地照片URL
        hash.put("chockInSitePicUrl", successImagePath);
        //打卡备注
        hash.put("chockInDescribe", mBinding.etReason.getText().toString().trim());
        hash.put("equipmentId", equipmentId);
        hash.put("equipmentType", equipmentType);
        //是否刷脸打卡（取值：（Y/N））
        hash.put("isFace", "N");
        //考勤当前时间
        hash.put("standardDate", standardDate);
        // Session tokens are added to the same field map before it goes to the presenter; success
        // comes back in saveOutChockInInfoSuccess.
        HashMap<String, String> tokenHash = TokenManager.addTokens(hash);
        outsidePunchClockPresenter.saveOutChockInInfo(tokenHash);
    }

    /**
     * 阿里云OSS文件上传
     */
    private void uploadOSSFile(String imgPath) {
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        NetworkProgressUtil.showProgress(this);
        String[] split = imgPath.split("/");
        // This local imageName hides the field of the same name; the field is left unchanged.
        String imageName = split[split.length - 1];
        String name2 = UUID.randomUUID().toString() + imageName;
        imagePath = ossTokenBean.getPrefix() + "/qiniu/" + name2;
        ALiOSSClientUtil.asyncPutObjectFromLocation(ossTokenBean.getBucketName(), "qiniu/" + name2, imgPath, new ALiOSSClientUtil.IOSSCallBack() {
            @Override
            public void success(PutObjectRequest request, final PutObjectResult result) {
                // The upload callback may arrive off the UI thread, so state and views are updated
                // in runOnUiThread.
                OutWorkClockActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        successImagePath = imagePath;
                        LogUtils.e(TAG, "上传成功info: " + result.getServerCallbackReturnBody());
                        ToastUtils.show("上传图片成功");
                        NetworkProgressUtil.dismissProgress();
                        setPhoto();
                    }
                });
            }

            @Override
            public void error(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtils.e(TAG, "上传失败info: " + (clientExcepion != null ? clientExcepion.getMessage() : null) + "=====" + (serviceException != null ? serviceException.getMessage() : null));
                NetworkProgressUtil.dismissProgress();
                // A failed upload clears any earlier path, so the punch is blocked until a new
                // upload succeeds.
                successImagePath = null;
            }

            @Override
            public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.e(TAG, "updateProgress: " + "=====" + "currentSize:" + currentSize + "totalSize:" + totalSize);
            }
        });
    }

    /**
     * 设置图片
     */
    private void setPhoto() {
        // The preview is loaded from the uploaded path, not the local file, and the cancel button
        // becomes visible.
        mBinding.ivCancel.setVisibility(View.VISIBLE);
        Glide.with(this).load(successImagePath).into(mBinding.ivPhoto);
    }
    /**
     * 获取当前时间（东八区）
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    private String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return sdf.format(new Date());
    }

    /**
     * Both map views receive lifecycle calls; mMapView also received onCreate in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mMapView.onResume();
        mBinding.mMapViewTencent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mMapView.onPause();
        mBinding.mMapViewTencent.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.mMapViewTencent.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding.mMapView!=null){
            mBinding.mMapView.onDestroy();
        }
        mBinding.mMapViewTencent.onDestroy();
    }

}
