/*
 * Shows a target position on an AMap 2D map and, once location permission is granted, also tracks
 * the device and marks its first successful fix. The target comes from the "lat" and "lng" intent
 * extras, and the title comes from "poi". initData sets up the map and then asks for permission;
 * only a full grant runs getAddress and then location. The map view follows the activity lifecycle
 * through onResume, onPause and onDestroy. The location client is created in location, stopped
 * after the first fix with error code 0, and released on destroy.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityShowLocationBinding;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 显示位置，可动
 */
public class ShowLocationActivity extends BaseBindingActivity<ActivityShowLocationBinding> implements AMapLocationListener, LocationSource {
    /**
     * Target coordinates, read from the intent in initData; they keep the fallback values when the
     * extras are absent and are used only after permission is fully granted.
     */
    private double lat;
    private double lng;

    //初始化定位
    private AMapLocationClient mLocationClient = null;
    //初始化定位参数
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Taken from the map view in initData, so initMap, getAddress and drawMineMark must not run
     * before it is set.
     */
    private AMap aMap;

    private MyLocationStyle myLocationStyle;

    @Override
    public String returnTitle() {
        // A missing or empty "poi" extra yields null, which leaves the title to the base class.
        String title = getIntent().getStringExtra("poi");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public ActivityShowLocationBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_show_location);
    }

    @Override
    public void initData() {
        // The map view must receive onCreate before getMap is used; the later lifecycle calls
        // follow in onResume, onPause and onDestroy.
        mBinding.mMapView.onCreate(savedInstanceState);
        aMap = mBinding.mMapView.getMap();

        Intent intent = getIntent();
        // The fallback coordinates equal the default camera target in initMap, so with no extras
        // the target marker lands at the initial view centre.
        lat = intent.getDoubleExtra("lat", 23.041725);
        lng = intent.getDoubleExtra("lng", 113.373472);

        initMap();
        // Runs after initMap so that the location source and style are in place before any fix
        // arrives.
        requestLocationPermission();
    }

    @Override
    public void initPresenter() {

    }

    private void initMap() {
        // 在定位前设置
        aMap.setLocationSource(this);
        myLocationStyle = new MyLocationStyle();
        // The interval is in milliseconds and matches the 2000 ms client interval set in location.
        myLocationStyle.interval(2000);

        myLocationStyle.myLocationType(0);

        aMap.setMyLocationStyle(myLocationStyle);
        // 显示地图上的定位小蓝点
        aMap.setMyLocationEnabled(true);
        //定位到默认区域
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(23.041725, 113.373472), 17);
        // This uses zoom 17; getAddress later moves the camera to the target at zoom 16.
        aMap.moveCamera(mCameraUpdate);

    }


    /**
     * 请求位置信息权限
     */
    private void requestLocationPermission() {
        // The explanation dialog appears when either permission is missing, but the request below
        // runs in every case; when both permissions are already held, no dialog is shown.
        if (PermissionsUtil.lacksPermission(ShowLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionsUtil.lacksPermission(ShowLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

            AlertDialogUtil.newInstance().showPermissionDialog(this, "位置/定位权限说明", "用于选择位置时使用");
        }

        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant starts the map and location work; with a partial grant
                        // the target marker is not drawn either.
                        if (all) {
                            getAddress(lat, lng);
                            location();
                        } else {
                            ToastUtils.show("获取部分权限成功，但部分权限未正常授予,导致定位功能不可用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial shows a toast and a guide dialog at once and opens
                        // the system permission page after 1000 ms. An ordinary denial only
                        // dismisses the explanation dialog.
                        if (never) {
                            ToastUtils.show("被拒绝授权，请手动授予定位权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    XXPermissions.startPermissionActivity(ShowLocationActivity.this, permissions);
                                }
                            }, 1000);
                            PermissionsGuideUtils.showCommonPermissionDialog(ShowLocationActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.location, permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(ShowLocationActivity.this);
                        }
                    }
                });
    }


    /**
     * 开启定位
     */
    private void location() {
        // 设置是否需要显示隐私权政策
        ServiceSettings.updatePrivacyShow(this, true, true);
        // 设置是否同意隐私权政策
        ServiceSettings.updatePrivacyAgree(this, true);
        // 初始化定位
        try {
            // The constructor declares Exception, which is why the privacy flags are set just
            // above it. On failure the method returns with mLocationClient still null, so
            // onDestroy skips the client and no device fix is ever drawn.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        // 设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Centres the camera on the given point at zoom 16 and drops the target marker with isMe
     * false; it is called only from the full-grant path.
     */
    public void getAddress(Double lat, Double lng) {
        aMap.setMyLocationEnabled(true);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16);
        aMap.moveCamera(mCameraUpdate);
        drawMineMark(new LatLng(lat, lng), false);
    }


    /**
     * 绘制marker
     * @param latLng
     * @param isMe
     */
    private void drawMineMark(LatLng latLng, boolean isMe) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        int x = widthPixels / 2;
        int y = heightPixels / 2;

        // The layout is inflated without a parent and then rendered to a bitmap. The target marker
        // swaps in rc_location_marker, while the device marker keeps the layout's own image.
        View iconView = LayoutInflater.from(this).inflate(R.layout.marker_bg, null);
        ImageView iv_mark_bg = iconView.findViewById(R.id.iv_mark_bg);
        if(!isMe){
            iv_mark_bg.setImageResource(R.drawable.rc_location_marker);
        }
        Bitmap mBitmap = BitmapUtils.convertViewToBitmap(iconView);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(mBitmap);
        // 标记在地图上的位置
        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.position(latLng);
        otMarkerOptions.icon(bitmapDescriptor);
        // Each call adds a new marker; earlier markers stay on the map.
        Marker maker = aMap.addMarker(otMarkerOptions);
        maker.setPosition(latLng);
        maker.showInfoWindow();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success. A null location is ignored, and any other code is only
        // logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // 可在其中解析amapLocation获取相应内容。
                //定位完成停止定位计时
                mLocationClient.stopLocation();
                //获取定位来源
                int locationType = aMapLocation.getLocationType();
                // Because location is stopped just above, only the first successful fix after
                // startLocation gets a marker, even though the client option asks for continuous
                // updates.
                Double geoLat = aMapLocation.getLatitude();
                Double geoLng = aMapLocation.getLongitude();
                //获取精度信息
                float accuracy = aMapLocation.getAccuracy();

                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                String md = df.format(date);
                //获取地址信息
                String address = aMapLocation.getAddress();
                //获取国家信息
                String country = aMapLocation.getCountry();
                //获取省信息
                String province = aMapLocation.getProvince();
                //获取城市信息
                String city = aMapLocation.getCity();
                //获取城区信息
                String district = aMapLocation.getDistrict();
                //获取街道信息
                String street = aMapLocation.getStreet();
                //获取街道门牌号信息
                String streetNum = aMapLocation.getStreetNum();
                //城区编码
                String cityCode = aMapLocation.getAdCode();

                // Draws the device marker with isMe true, reading the coordinates again from the
                // location object.
                drawMineMark(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), true);

            } else {
                //异常处理
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client check matters because location may never have run, for example when
        // permission was refused or construction failed.
        if (mBinding.mMapView != null) {
            mBinding.mMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }
}
