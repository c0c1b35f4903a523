/*
 * Shows a Tencent map where the user picks a point and returns it to the caller as a
 * "lon_lat_address" string. initData reads an optional starting point from the intent. Once
 * location permission is held, it sets up the map and asks for one location fix. The fix, a
 * keyword-search result, or the end of each camera move overwrites the shared lat, lon, buffer and
 * pick marker, and a camera move also starts an asynchronous reverse geocode. Tapping the marker's
 * info window returns the latest values with RESULT_OK, while the back key returns them with
 * result code 708.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.databinding.ActivityMapLocationChooseBinding;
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

import io.rong.imlib.model.Conversation;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MapLocationChooseActivity extends BaseBindingActivity<ActivityMapLocationChooseBinding> implements TencentLocationListener, TencentMap.OnCameraChangeListener, TencentMap.OnInfoWindowClickListener {


    private TencentMap tencentMap;
    /**
     * Address text placed after the coordinates in the returned string. It is null until a
     * location fix, a search result or a reverse geocode replaces it with a new buffer.
     */
    private StringBuffer buffer;
    /**
     * Latest pick marker. addMarkToMapTencent pins it to the centre of the screen, so it stays
     * over the point that camera moves report.
     */
    private Marker markEvent;
    /**
     * lat and lon are the coordinates handed back to the caller. They hold whichever came last:
     * the intent's point, a location fix (none when a point was passed), a search result, or the
     * camera center after a move.
     */
    private double lat;
    private double lon;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private String TAG = MapLocationChooseActivity.this.getClass().getSimpleName();

    private MapView mapView;
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Set by showLocationAtPoint whenever the intent extra is non-empty. It decides where
     * initMapTencent first puts the camera, and it makes onLocationChanged drop fixes so the
     * passed point is not overwritten.
     */
    private boolean isShowPoint = false;//是否指定显示位置

    @Override
    public ActivityMapLocationChooseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_map_location_choose);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.tvSearch.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(MapLocationChooseActivity.this, PoiKeywordSearchActivity.class);
            // onActivityResult tests the result code, not this request code, against 702, so the
            // search screen must finish with result code 702 for its pick to be applied.
            startActivityForResult(intent, 702);
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // This must run before initMapTencent, which reads isShowPoint, lat and lon to choose the
        // first camera position.
        showLocationAtPoint(intent.getStringExtra("SHOW_MAP_AT_LOCATION"));
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversationType");
        targetId = intent.getStringExtra("targetId");
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, getString(R.string.permission_location), "用于在地图上选择位置时使用");
        }
        // 动态申请地图定位权限
        if (AppUtils.checkLocationPermission(this, 0)) {
            // When permission is not yet held, these two calls run later from
            // onRequestPermissionsResult, which handles the same request code 0 once the user
            // grants access.
            initMapTencent();
            getCurrentPositionByTencent();
        }

    }

    /**
     * Expects JSON such as {"latitudeNum":23.1,"longitudeNum":113.3}, which gives lat 23.1 and lon
     * 113.3. A missing key leaves that field at its previous value, 0.0 on a fresh start.
     * isShowPoint is set before parsing, so malformed JSON is only logged and the flag stays true.
     */
    private void showLocationAtPoint(String str) {
        if (!TextUtils.isEmpty(str)) {
            isShowPoint = true;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(str);
                if (jsonObject.has("latitudeNum")) {
                    lat = jsonObject.getDouble("latitudeNum");
                }
                if (jsonObject.has("longitudeNum")) {
                    lon = jsonObject.getDouble("longitudeNum");
                }
                Log.e(TAG, String.format("receive param [%s] >>> showLocationAtPoint: lat[%s],lon[%s]", str, lat, lon));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Android 返回键监听
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        buffer = buffer == null ? new StringBuffer() : buffer;
        // Longitude comes first. For example, lon 113.37, lat 23.04 and buffer "Main St" give
        // "113.37_23.04_Main St". With no address yet, the string ends in "_".
        String returnHttpMsg = lon + "_" + lat + "_" + buffer.toString();
        Log.e(TAG, "onBackPressed: " + returnHttpMsg);
        intent.putExtra("returnH5Message", returnHttpMsg);
        // Result code 708 lets the caller tell a back press from a confirmed pick (RESULT_OK).
        // Unlike the info-window path, no conversationType or targetId extras are added here.
        setResult(708, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // Only the first grant result is read. This screen requests only the location
            // permission under code 0.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initMapTencent();
                getCurrentPositionByTencent();
            } else {
                //如果不再询问勾选框未勾选
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialogUtil.dismissPermissionDialog(this);
                } else {
                    PermissionsGuideUtils.showCommonPermissionDialog(this,
                            PermissionsGuideUtils.commonTitle,
                            PermissionsGuideUtils.PermissionType.location,
                            Arrays.asList(permissions));
                }
            }
        }
    }


    /**
     * 加载腾讯地图
     */
    private void initMapTencent() {
        //设置地图操作回调
        mBinding.mMapView.getMap().setOnCameraChangeListener(this);
        // 关闭3D建筑物
        mBinding.mMapView.getMap().setBuilding3dEffectEnable(false);
        // 设置弹窗点击事件
        mBinding.mMapView.getMap().setOnInfoWindowClickListener(this);
        // Zoom 16 with tilt and bearing 0, the same camera used for fixes and search results. A
        // passed point also gets an untitled marker at once.
        if (isShowPoint) {
            // 移动到指定位置
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lon), 16, 0, 0));
            mBinding.mMapView.getMap().moveCamera(cameraUpdate);
            // 添加标记物
            addMarkToMapTencent(new LatLng(lat, lon), "");
        } else {
            // 移动到默认位置
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(23.041725, 113.373472), 16, 0, 0));
            // Fixed fallback centre used until a location fix arrives when no point was passed.
            mBinding.mMapView.getMap().moveCamera(cameraUpdate);
        }
    }

    /**
     * 通过腾讯地图获取当前位置
     */

    private void getCurrentPositionByTencent() {
        Log.e(TAG, "getCurrentPositionByTencent: 开始调用腾讯地图定位");
        //初始化定位参数
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(5000);
        request.setRequestLevel(3); // 设置请求级别
        request.setAllowGPS(true); // 允许 GPS 定位
        request.setAllowDirection(true); // 用来设置是否允许返回设备的方向角信息
        request.setIndoorLocationMode(true); // 设置是否允许室内定位
        request.setLocMode(10); // 设置定位模式
        request.setGpsFirst(true); // 开启 GPS 优先模式
        request.setGpsFirstTimeOut(3000); // 设置gps定位超时值,单位为毫秒
        // Asks the shared manager on MyApplication for a single fix. The result reaches
        // onLocationChanged on the main looper, so the map and marker can be changed directly
        // there.
        MyApplication.mLocationManager.requestSingleFreshLocation(request, this, Looper.getMainLooper());
    }

    /**
     * InfoWindow 点击回调
     *
     * @param marker
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // 将拼接返回字符返回给 H5 页面
        String returnHttpMsg = lon + "_" + lat + "_" + (buffer == null ? "" : buffer.toString());
        // Same "lon_lat_address" format as onBackPressed. Here it comes with RESULT_OK and the
        // conversationType and targetId taken from the starting intent, so the caller knows where
        // the confirmed location belongs.
        Intent intent = new Intent();
        intent.putExtra("returnH5Message", returnHttpMsg);
        intent.putExtra("conversationType", conversationType);
        intent.putExtra("targetId", targetId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onInfoWindowClickLocation(int i, int i1, int i2, int i3) {

    }

    /**
     * 腾讯地图定位结果回调
     *
     * @param tencentLocation 定位结果{@link TencentLocation}
     * @param error           错误码, 0 表示成功
     * @param reason          错误描述
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (tencentLocation != null) {
            Log.e(TAG, "onLocationChanged:腾讯地图定位成功回调 " + tencentLocation.getLongitude() + "====" + tencentLocation.getLatitude());
        }
        // error 0 means success. A null location or any other code goes to the failure branch and
        // shows a toast.
        if (tencentLocation != null && error == 0) {
            // These locals shadow the fields. The fields are written only below, after the
            // isShowPoint check.
            double lat = tencentLocation.getLatitude() ;
            double lon = tencentLocation.getLongitude() ;
            Log.e(TAG, "onLocationChanged: " + lat + "====="+ lon+"====="+error+"====="+reason );
            String provider = tencentLocation.getProvider();
            Log.e(TAG, "onLocationChanged: provider="+provider );

            // Keeps the camera, marker and returned point on the point passed in the intent.
            if (isShowPoint) {
                return;
            }
            this.lat = tencentLocation.getLatitude();
            this.lon = tencentLocation.getLongitude();

            // 移动到目标位置
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()), 16, 0, 0));
            mBinding.mMapView.getMap().moveCamera(cameraUpdate);
            if (buffer != null) {
                buffer = null;
            }
            // Province, city, district, street and street number are joined with no separator and
            // become the returned address.
            buffer = new StringBuffer();
            buffer.append(tencentLocation.getProvince() +
                    tencentLocation.getCity() +
                    tencentLocation.getDistrict() +
                    tencentLocation.getStreet() +
                    tencentLocation.getStreetNo());
            String msg = buffer.toString();
            Log.e(TAG, "onLocationChanged: " + msg);

            isFirstLoc = true;
            // The marker title leaves out the province that the returned address keeps.
            addMarkToMapTencent(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()), tencentLocation.getCity() + tencentLocation.getDistrict() + tencentLocation.getStreet() + tencentLocation.getStreetNo());
        } else {
            //定位失败
            LogUtils.e("AMapError", "location Error, ErrCode:"
                    + error + ", errInfo:" + reason);
            ToastUtils.show("定位失败:" + reason);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    /**
     * 添加标记物到地图
     *
     * @param latLng
     * @param title
     */
    private void addMarkToMapTencent(LatLng latLng, String title) {
        //获取屏幕上所有的marker对象
        List<Marker> markerList = mBinding.mMapView.getMap().getScreenMarkers();
        //移除之前添加的标记物
        for (Marker marker : markerList) {
            // Only markers tagged "1" are removed, and every marker this method adds carries that
            // tag. Removing them first means a new pick replaces the old marker instead of adding
            // another.
            if (marker.getTag() != null) {
                if (marker.getTag().equals("1"))
                    marker.remove();
            }
        }
        // Full display size in pixels. For example, 1080x2340 gives a fixing point of (540, 1170).
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //宽度
        int width = dm.widthPixels;
        //高度
        int height = dm.heightPixels;

        //中心点x值
        int centerX = width / 2;
        //中心点y值
        int centerY = height / 2;

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark_blue);
        MarkerOptions options = new MarkerOptions(latLng)
                .tag("1")
                .icon(bitmapDescriptor)
                .title(title)
                .flat(true)
                .clockwise(false)
                .rotation(30);
        //添加marker
        markEvent = mBinding.mMapView.getMap().addMarker(options);
        // 设置固定参考点
        markEvent.setFixingPointEnable(true);
        // With a fixing point, the marker stays at that screen position while the map pans beneath
        // it. The centre it marks is what onCameraChangeFinished sends to reverse geocoding.
        markEvent.setFixingPoint(centerX, centerY);
        //显示 infoWindow
        markEvent.showInfoWindow();
    }

    /**
     * poi 检索返回回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs data with "lat", "lon" and "detailAddress" string extras. A null value or
        // non-numeric coordinate text makes the parse or split throw.
        if (resultCode == 702) {
            Bundle extras = data.getExtras();
            String lat = extras.getString("lat");
            String lon = extras.getString("lon");
            this.lat = Double.parseDouble(lat);
            this.lon = Double.parseDouble(lon);
            String detailAddress = extras.getString("detailAddress");
            // 移动到目标位置
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(this.lat, this.lon), 16, 0, 0));
            mBinding.mMapView.getMap().moveCamera(cameraUpdate);
            // The address is split on "_" and joined again with no separator. For example, "A_B_C"
            // becomes "ABC", so the address adds no extra "_" to the returned lon_lat_address
            // string. The marker title keeps the original "A_B_C".
            String[] s = detailAddress.split("_");
            // 将拼接位置的StringBuffer中的字符置空
            buffer = buffer != null ? null : new StringBuffer();
            // 重新拼接
            buffer = new StringBuffer();
            for (int i = 0; i < s.length; i++) {
                buffer.append(s[i]);
            }
            addMarkToMapTencent(new LatLng(this.lat, this.lon), detailAddress);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mapView. onResume ()
        mBinding.mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mapView. onPause ()
        mBinding.mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mapView.onDestroy()
        if (mBinding.mMapView != null)
            mBinding.mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // The coordinates update at once, but the address arrives later from toAddress. A return
        // made before it finishes pairs the new point with the previous address.
        lat = cameraPosition.target.latitude;
        lon = cameraPosition.target.longitude;
        toAddress(cameraPosition.target);
    }

    /**
     * 逆地址解析
     *
     * @param latLng
     */
    private void toAddress(LatLng latLng) {

        // Reverse geocode with nearby POIs within a 1000 m radius. On failure the result is only
        // logged, so buffer and the marker keep their previous values.
        TencentSearch tencentSearch = new TencentSearch(MapLocationChooseActivity.this);
        Geo2AddressParam param = new Geo2AddressParam(latLng)
                .getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions()
                        .setRadius(1000)
                        .setPolicy(2));

        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {

            @Override
            public void onFailure(int statusCode, String errMsg, Throwable e) {
                Log.e(TAG, "onFailure: " + "error code:" + statusCode + ", msg:" + errMsg);
            }

            @Override
            public void onSuccess(int arg0, BaseObject object) {
                if (object == null) {
                    return;
                }

                Geo2AddressResultObject address = (Geo2AddressResultObject) object;
                StringBuilder result = new StringBuilder();

                // This builder is used only for the log line below.
                result.append("逆地址解析").append("\n地址：" + address.result.address);

                // 将拼接位置的StringBuffer中的字符置空
                buffer = buffer != null ? null : new StringBuffer();
                // 重新拼接
                buffer = new StringBuffer();
                // The new buffer holds the geocoded address alone. It is what both return paths
                // append after the coordinates.
                buffer.append(address.result.address);

                // The marker is redrawn at the geocoded point, titled with the address shown in
                // its info window.
                addMarkToMapTencent(latLng, address.result.address);
                Log.e(TAG, "onSuccess: " + result.toString());
            }
        });

    }

    @Override
    public String returnTitle() {
        return null;
    }

}
