/*
 * Shows the attendance area on a Tencent map. initData reads an AttendanceScope from the intent,
 * checks location permission, asks for one location fix and fills the Wi-Fi rows. When the fix
 * arrives, onLocationChanged moves the camera to it and builds the address text.
 * addMarkToMapTencent then redraws the user's marker, a circle and a marker for each GPS site, the
 * address label, and a distance row for each site. mLat, mLon and buffer are written by the fix
 * and read by the drawing steps, so those steps must only run after a successful
 * onLocationChanged. The map view's lifecycle is forwarded from the activity's own callbacks.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.AttendanceScope;
import com.evlaro.android.bean.LngLat;
import com.evlaro.android.databinding.ActivityAttendanceScopeBinding;
import com.evlaro.android.utils.AMapUtils;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.widget.OfficeLocationView;
import com.evlaro.android.widget.WifiNameView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AttendanceScopeActivity extends BaseBindingActivity<ActivityAttendanceScopeBinding> implements TencentLocationListener {

    /**
     * Read from the intent under AttendanceTransTag and may be null; every method that draws sites
     * checks it for null and for an empty GPS list before use.
     */
    private AttendanceScope attendanceScope;
    /**
     * Extra key under which the caller must put the serializable AttendanceScope.
     */
    public static final String AttendanceTransTag = "AttendanceTransTag";

    /**
     * Address text of the latest fix; it stays null until the first successful onLocationChanged,
     * which sets it just before addMarkToMapTencent reads it.
     */
    private StringBuffer buffer;
    /**
     * Coordinates of the latest successful fix; setOfficeMessage uses them as the start point of
     * every site distance.
     */
    private Double mLat;
    private Double mLon;

    @Override
    public ActivityAttendanceScopeBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_attendance_scope);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        attendanceScope = (AttendanceScope) getIntent().getSerializableExtra(AttendanceTransTag);

        // The dialog only explains why location is needed. The request code 0 passed below matches
        // the one onRequestPermissionsResult checks, where a later grant starts the fix.
        if (PermissionsUtil.lacksPermission(AttendanceScopeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialogUtil.newInstance().showPermissionDialog(AttendanceScopeActivity.this,
                    getString(R.string.permission_location), "用于查看当前考勤范围位置时使用");
        }
        // 检测定位权限
        if (AppUtils.checkLocationPermission(AttendanceScopeActivity.this, 0)) {
            getCurrentPositionByTencent();
        }

        // These run whether or not permission is granted, so the Wi-Fi rows appear even when no
        // location fix ever arrives.
        initMap();
        setWifiMessage();
    }

    private void initMap() {
        mBinding.mapView.getMap().setBuilding3dEffectEnable(false);
    }

    @Override
    public String returnTitle() {
        return "考勤范围";
    }

    /**
     * 获取权限回调
     *
     * @param requestCode  申请码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果请求被取消，则结果数组为空
        if (requestCode == 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentPositionByTencent();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialogUtil.dismissPermissionDialog(this);
            } else {
                PermissionsGuideUtils.showCommonPermissionDialog(AttendanceScopeActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.location, Arrays.asList(permissions));
            }
        }
    }

    /**
     * 腾讯地图定位
     */
    private void getCurrentPositionByTencent() {
        Log.e(TAG, "getCurrentPositionByTencent: 开始调用腾讯地图定位");
        // The request uses GPS first with a 3000 ms GPS timeout. Its result comes back on the main
        // looper, so onLocationChanged runs on the UI thread and can update views directly.
        TencentLocationRequest request = TencentLocationRequest.create();
        // 设置定位周期(位置监听器回调周期)为5s
        request.setInterval(5 * 1000);
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);
        request.setLocMode(10);
        request.setGpsFirst(true);
        request.setGpsFirstTimeOut(3000);
        MyApplication.mLocationManager.requestSingleFreshLocation(request, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errInfo, String desc) {
        // errInfo 0 marks success; a null location or any other code only logs and shows desc in a
        // toast, leaving the map and mLat/mLon unchanged.
        if (tencentLocation != null && errInfo == 0) {
            String locProvider = tencentLocation.getProvider();
            Double locLatitude = tencentLocation.getLatitude();
            Double locLongitude = tencentLocation.getLongitude();
            mLat = locLatitude;
            mLon = locLongitude;
            double locAccuracy = tencentLocation.getAccuracy();
            long locTime = tencentLocation.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sdf.format(new Date(locTime));
            String locAddress = tencentLocation.getAddress();
            String nation = tencentLocation.getNation();
            String province = tencentLocation.getProvince();
            String city = tencentLocation.getCity();
            String district = tencentLocation.getDistrict();
            String street = tencentLocation.getStreet();
            String streetNo = tencentLocation.getStreetNo();
            String adCode = tencentLocation.getadCode();

            mBinding.mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16.0f));
            // Centres the camera on the fix at zoom 16, with the two remaining camera angles set
            // to 0.
            CameraPosition cameraPosition = new CameraPosition(new LatLng(locLatitude.doubleValue(), locLongitude.doubleValue()), 16.0f, 0.0f, 0.0f);

            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            mBinding.mapView.getMap().moveCamera(cameraUpdate);
            // A new buffer is made for each fix, so the label shows only the latest address.
            buffer = new StringBuffer();
            buffer.append(province + city + district + street + streetNo);


            addMarkToMapTencent(new LatLng(locLatitude.doubleValue(), locLongitude.doubleValue()));
        } else {
            LogUtils.e("AMapError", "location Error, ErrCode:"
                    + errInfo + ", errInfo:" + desc);
            ToastUtils.show("定位失败:" + desc);
        }
    }

    private static final String TAG = "AttendanceScopeActivity";

    /**
     * The markers returned by getScreenMarkers are removed first, so a new fix does not leave the
     * previous marker set on the map. The label and site rows then read the buffer and mLat/mLon
     * that onLocationChanged has just set.
     */
    private void addMarkToMapTencent(LatLng lLng) {
        List<Marker> marker = mBinding.mapView.getMap().getScreenMarkers();
        for (Marker marker1 : marker) {
            marker1.remove();
        }
        addMineMarkByTencent(lLng);
        drawCircleByTencent();
        addCompanyMarkByTencent();
        mBinding.tvMyLocation.setText(buffer.toString());
        setOfficeMessage();
    }

    //当前位置标记
    private void addMineMarkByTencent(LatLng lLng) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mine_location);
        // The marker lies flat on the map and is turned 30 degrees, counter-clockwise because
        // clockwise is false.
        MarkerOptions options = new MarkerOptions(lLng)
                .tag("1")
                .icon(descriptor)
                .flat(true)  //true 使 marker 平贴于地面，false 为竖起
                .clockwise(false)
                .rotation(30);
        mBinding.mapView.getMap().addMarker(options);
    }

    private void addCompanyMarkByTencent() {
        if (attendanceScope != null && attendanceScope.getGpsList() != null && attendanceScope.getGpsList().size() != 0) {
            for (AttendanceScope.GpsListDTO gpsListDTO : attendanceScope.getGpsList()) {
                // Site coordinates arrive as strings; Double.parseDouble throws
                // NumberFormatException on non-numeric text and NullPointerException on null,
                // which would stop this loop.
                LatLng lLng = new LatLng(Double.parseDouble(gpsListDTO.getLatitudeNum()), Double.parseDouble(gpsListDTO.getLongitudeNum()));
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_company_location);
                MarkerOptions options = new MarkerOptions(lLng)
                        .tag("1")
                        .icon(descriptor)
                        .flat(true)  //true 使 marker 平贴于地面，false 为竖起
                        .clockwise(false)
                        .rotation(30);
                mBinding.mapView.getMap().addMarker(options);
            }
        }
    }

    //绘制圆圈
    private void drawCircleByTencent() {
        if (attendanceScope != null && attendanceScope.getGpsList() != null && attendanceScope.getGpsList().size() != 0) {
            int size = attendanceScope.getGpsList().size();
            for (int i = 0; i < size; i++) {
                AttendanceScope.GpsListDTO gpsListDTO = attendanceScope.getGpsList().get(i);
                // One circle per site, centred on the site and using effectiveNum, parsed the same
                // way, as its radius.
                LatLng center = new LatLng(Double.parseDouble(gpsListDTO.getLatitudeNum()), Double.parseDouble(gpsListDTO.getLongitudeNum()));

                CircleOptions ops = new CircleOptions()
                        .center(center)
                        .radius(Double.parseDouble(gpsListDTO.getEffectiveNum()))    // 以 center 为圆心，有效范围为半径画圆
                        .fillColor(Color.argb(80, 0, 154, 255))  //填充颜色
                        .strokeColor(0)       // 边框颜色
                        .strokeWidth(2)    // 边框宽度
                        .clickable(false)  //不可点击
                        .visible(true)     //是否可见
                        .zIndex(2);
                //将 ops 添加到地图上
                mBinding.mapView.getMap().addCircle(ops);
            }
        }
    }

    private void setOfficeMessage() {
        if (attendanceScope != null && attendanceScope.getGpsList() != null && attendanceScope.getGpsList().size() != 0) {
            // Clearing first keeps one row per site when a later fix rebuilds the list.
            mBinding.llOfficeSites.removeAllViews();
            LngLat lngLat1 = new LngLat();
            lngLat1.latitude = mLat;
            lngLat1.longitude = mLon;
            for (AttendanceScope.GpsListDTO gpsListDTO : attendanceScope.getGpsList()) {
                OfficeLocationView officeLocationView = new OfficeLocationView(this);
                LngLat lngLat2 = new LngLat();
                lngLat2.latitude = Double.parseDouble(gpsListDTO.getLatitudeNum());
                lngLat2.longitude = Double.parseDouble(gpsListDTO.getLongitudeNum());
                // Straight-line distance from the current fix to this site, as computed by
                // AMapUtils.calculateLineDistance.
                Double distance = AMapUtils.calculateLineDistance(lngLat1, lngLat2);
                int point_index = -1;
                // A distance of zero or less is shown as "0".
                if (distance > 0) {
                    // Cuts the decimal text at the point without rounding. For example, 152.87 is
                    // shown as "152".
                    point_index = ("" + distance).lastIndexOf(".");
                    if (point_index > 0) {
                        // The third value passed is the site's effectiveNum text, shown next to
                        // the trimmed distance.
                        officeLocationView.setData(gpsListDTO.getSiteMask(), ("" + distance).substring(0, point_index), gpsListDTO.getEffectiveNum());
                    } else {
                        officeLocationView.setData(gpsListDTO.getSiteMask(), ("" + distance), gpsListDTO.getEffectiveNum());
                    }
                } else {
                    officeLocationView.setData(gpsListDTO.getSiteMask(), "0", gpsListDTO.getEffectiveNum());
                }
                mBinding.llOfficeSites.addView(officeLocationView);
            }
        }
    }

    private void setWifiMessage() {
        // The Wi-Fi rows are built once, independent of the GPS site list and of any location fix.
        mBinding.llOfficeWifi.removeAllViews();
        // Each Wi-Fi name becomes one WifiNameView row; a null or empty list leaves the section
        // empty.
        if (attendanceScope != null && attendanceScope.getWifilist() != null && attendanceScope.getWifilist().size() != 0) {
            for (String s : attendanceScope.getWifilist()) {
                WifiNameView wifiNameView = new WifiNameView(this);
                wifiNameView.setData(s);
                mBinding.llOfficeWifi.addView(wifiNameView);
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets no lifecycle calls of its own, so each activity callback is forwarded
        // to it after the matching super call.
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding.mapView != null) {
            mBinding.mapView.onDestroy();
        }
    }
}
