/*
 * Lets the user pick a location on a Tencent map and returns it to the calling activity. initView
 * creates the MapView, and initData takes its map and checks the location permission. It then
 * registers this activity for camera events and asks for one location fix. onLocationChanged
 * centres the camera on the fix, keeps it as the origin for the refresh button and drops a red
 * marker plus a blue pin held at the screen centre. Each time a pan finishes,
 * onCameraChangeFinished records the map centre and reverse-geocodes it, so the pin and address
 * follow the map. The fix handler and the camera handler both write lat, lon and address, and
 * whichever ran last sets what onBackPressed returns.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.databinding.ActivityEventAddressChooseBinding;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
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
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.Arrays;

/**
 * 地图选择地址界面
 */
public class EventAddressChooseActivity extends BaseBindingActivity<ActivityEventAddressChooseBinding>

        implements TencentLocationListener, TencentMap.OnCameraChangeListener  {

    private static final String TAG = "EventAddressChoose";

    /**
     * Boxed so that null means no fix has arrived yet; the refresh button checks this before
     * moving the camera.
     */
    private Double originalLat,originalLon;
    /**
     * Primitive fields start at 0.0, and they are what onBackPressed returns if neither a fix nor
     * a camera move has set them.
     */
    private double lat,lon;
    /**
     * Holds whichever marker was added last, because addLocationMark and addMarkToMapTencent both
     * assign it.
     */
    private Marker markEvent;
    private MapView mapView;
    private TencentMap tencentMap;
    private boolean isFirstLoc = true; // 是否首次定位
    private String address;
    /**
     * Replaced with a new buffer on every successful fix.
     */
    private StringBuffer buffer;

    /**
     * The caller gets the lat, lon and address extras set in onBackPressed in its onActivityResult
     * under request code 1009.
     */
    public static void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, EventAddressChooseActivity.class), 1009);
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public ActivityEventAddressChooseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_event_address_choose);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Moves back to the first fix at zoom 16; before any fix arrives the tap does nothing.
        mBinding.tvRefresh.setOnClickListener(view -> {
            if(originalLon!=null&&originalLat!=null){
                //获取原始定位坐标
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(originalLat,originalLon),16,0,0));
                tencentMap.moveCamera(update);
            }

        });
        mBinding.llBack.setOnClickListener(view -> onBackPressed());

        // The MapView is built in code and added into the llMap container, and initData reads it,
        // so it must exist before initData runs.
        mapView = new MapView(this);
        mBinding.llMap.addView(mapView);
    }

    //捕获返回事件按钮
    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK; if no fix or pan has happened, lat and lon are 0.0 and address
        // is null.
        Intent intent = new Intent();
        intent.putExtra("lat", lat);
        intent.putExtra("lon",lon);
        intent.putExtra("address",address);
        setResult(Activity.RESULT_OK, intent);
        //结束当前Activity，返回到启动该页面的Activity
        finish();
    }

    @Override
    public void initData() {
        tencentMap = mapView.getMap();
        tencentMap.setBuilding3dEffectEnable(false);

        //先获取权限
        // 检查定位权限
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, getString(R.string.permission_location), "用于在事件上报时，上报事件发生所在位置，便于快速处理紧急事件");
        }
        if (AppUtils.checkLocationPermission(this, 0)) {
            //初始化地图
            initMapTencent();
            //获取当前位置
            getCurrentPositionByTencent();
        }
    }

    /**
     * Makes this activity receive onCameraChangeFinished, which drives reverse geocoding after
     * every pan.
     */
    private void initMapTencent(){
        // 设置地图移动监听
        mapView.getMap().setOnCameraChangeListener(this);
    }

    private void getCurrentPositionByTencent(){
        Log.e(TAG, "getCurrentPositionByTencent: 开始调用腾讯地图定位");
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(5000);
        //定位的请求等级
        request.setRequestLevel(3);

        /**
         * 表示是否需要GPS数据
         */
        request.setAllowGPS(true);
        //是否需要方向信息
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);
        request.setLocMode(10);
        request.setGpsFirst(true);
        request.setGpsFirstTimeOut(3000);
        // A single fresh location is requested through the shared manager in MyApplication, and it
        // is delivered to onLocationChanged on the main looper, so that callback can touch views
        // directly.
        MyApplication.mLocationManager.requestSingleFreshLocation(request,this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String s) {
        // Logs whatever location object arrives, even when errorCode reports a failure.
        if (null != tencentLocation) {
            Log.e(TAG, "onLocationChanged:腾讯地图定位成功回调 "+ tencentLocation.getLongitude() +"===="+tencentLocation.getLatitude());
        }
        // errorCode 0 means success; any other code, or a null location, goes to the else branch,
        // which shows s in a toast.
        if (null != tencentLocation && errorCode == 0) {
            //获取定位的经纬度
            double la = tencentLocation.getLatitude();
            double lo = tencentLocation.getLongitude();

            // Set here so that the fix is returned even if the user never pans the map.
            lat = tencentLocation.getLatitude();
            lon = tencentLocation.getLongitude();

            Log.e(TAG, "onLocationChanged: "+la + "====="+ lo +"====="+errorCode+"====="+s);
            Log.e(TAG, "onLocationChanged: provider="+tencentLocation.getProvider());
            // Zoom 16 with no tilt or rotation, the same camera the refresh button restores.
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(tencentLocation.getLatitude(),tencentLocation.getLongitude()),16,0,0));
            mapView.getMap().moveCamera(update);
            // Kept apart from lat and lon, which later pans overwrite, so the refresh button can
            // return to this fix.
            originalLat = tencentLocation.getLatitude();
            originalLon = tencentLocation.getLongitude();

            if (buffer != null) {
                buffer = null;
            }
            buffer = new StringBuffer();
            // Joins province, city, district, street and street number; addMarkToMapTencent below
            // then overwrites address with the same parts minus the province.
            buffer.append(tencentLocation.getProvince() + tencentLocation.getCity() + tencentLocation.getDistrict() + tencentLocation.getStreet() + tencentLocation.getStreetNo());
            address = buffer.toString();



            Log.e(TAG, "onLocationChanged: "+address);
            isFirstLoc = true;
            //添加定位图层
            addLocationMark(new LatLng(tencentLocation.getLatitude(),tencentLocation.getLongitude()));

            //标入地图
            addMarkToMapTencent(new LatLng(tencentLocation.getLatitude(),tencentLocation.getLongitude()),tencentLocation.getCity()+tencentLocation.getDistrict()+tencentLocation.getStreet()+tencentLocation.getStreetNo());
        } else {
            //定位失败
            LogUtils.e("AMapError", "location Error, ErrCode:"
                    + errorCode + ", errInfo:" + s);
            ToastUtils.show("定位失败:"+s);
        }
    }


    /**
     * Sets markEvent, but on a fix addMarkToMapTencent replaces it straight after.
     */
    private void addLocationMark(LatLng latLng){
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark_red);
        MarkerOptions markerOptions = new MarkerOptions(latLng)
                //大头针样式
                .icon(bitmapDescriptor)
                //是否平贴地图
                .flat(true)
                //旋转方向是否顺时针
                .clockwise(false)
                //旋转角度
                .rotation(30);   //30度旋转
        markEvent = mapView.getMap().addMarker(markerOptions);
    }

    /**
     * Replaces the blue pin: it removes earlier pins tagged "1", then adds a new one fixed to the
     * screen centre so it stays put while the map pans, and shows content both in tvAddress and in
     * address.
     */
    private void addMarkToMapTencent(LatLng latLng,String content){
        //添加maker图层，先清除之前的图层，然后重新绘制
        for (Marker hasMarker : mapView.getMap().getScreenMarkers()) {
            // Checks for null first, because untagged markers such as the red one return null
            // here.
            if (hasMarker.getTag() !=null && hasMarker.getTag().equals("1")) {
                hasMarker.remove();
            }
        }
        //获取屏幕的宽高，方便固定点的位置
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // For example, on a 1080 x 2340 display this gives 540 and 1170, so the pin sits at 540,
        // 1180 after the offset below.
        int fixPointX = screenWidth/2;
        int fixPointY = screenHeight/2;
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark_blue);
        MarkerOptions markerOptions = new MarkerOptions(latLng).tag("1").icon(bitmapDescriptor).title(content)
                //是否平贴地图
                .flat(true)
                //旋转方向是否顺时针
                .clockwise(false)
                //旋转角度
                .rotation(30);   //30度旋转
        //在地图上添加Marker，并显示
        markEvent = mapView.getMap().addMarker(markerOptions);
        //设置固定点模式
        markEvent.setFixingPointEnable(true);
        //地图点中心
        markEvent.setFixingPoint(fixPointX,fixPointY+10);
        //设置是否显示infowindow
        markEvent.showInfoWindow();
        mBinding.tvAddress.setText(content);
        // Overwrites the address from the fix or from the previous geocode, so the latest call
        // wins.
        address = content;
    }


    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    /**
     * 用户权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 0:
                // Granted runs the same map setup and location request as initData.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initMapTencent();
                    getCurrentPositionByTencent();
                } else {
                    // True means the user denied but can still be asked again, so only the
                    // explanation dialog is closed; false after a denial means the system will not
                    // ask again, so the guide dialog is shown instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        AlertDialogUtil.dismissPermissionDialog(this);
                    } else {
                        PermissionsGuideUtils.showCommonPermissionDialog(this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.location, Arrays.asList(permissions));
                    }
                }
                break;

            default:
                break;
        }
    }


    //生命周期管理
    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback calls super and then forwards to the MapView so the map tracks
        // the activity state.
        mapView.onStart();
    }

    /**
     * 方法必须重写 MapView
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写 MapView
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写 MapView
     */
    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * 方法必须重写 MapView
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    //地图移动结束后调用此接口
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        //获取地图正中心点的经纬度
        lat = cameraPosition.target.latitude;
        lon = cameraPosition.target.longitude;
        // Runs a reverse-geocoding request for every finished pan.
        toAddress(cameraPosition.target);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    //逆地址解析
    private void toAddress(LatLng userLocation) {
        TencentSearch tencentSearch = new TencentSearch(this);

        // Asks for nearby POIs within a 1000 m radius along with the address.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(userLocation)
                .getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000).setPolicy(2));
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // With no result nothing changes, so address keeps its old value while lat and lon
                // already hold the new centre.
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject result = (Geo2AddressResultObject) baseObject;
                StringBuilder sb = new StringBuilder("\n");
                sb.append("地址：").append(result.result.address);
                String msgDetail = sb.toString();

                // Moves the pin to the geocoded point and sets address to the service's address
                // string.
                addMarkToMapTencent(userLocation,result.result.address);
                Log.e(TAG, "onSuccess: "+(new StringBuilder("逆地址解析").append(msgDetail).toString()));




            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // On failure this only logs, so address stays from the earlier location while lat
                // and lon have moved.
                Log.e(TAG, "onFailure: error code:" + i + ", msg:" + s);
            }
        });

    }



}
