/*
 * Lets the user pick a nearby place as a location and returns it to the calling screen. initData
 * sets up the list and the map view's lifecycle, then asks the Tencent location manager for one
 * fresh fix. On success, onLocationChanged stores the coordinates and getNearPoi reverse-geocodes
 * them into nearby points of interest, refilling the list the adapter shows. Tapping an item
 * replaces lat/lon with that place's coordinates and finishes with a LocationMapBean extra and
 * RESULT_OK. The separate card finishes with result code 1000 and no data.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.LocationMapBean;
import com.evlaro.android.bean.PoiMessageBean;
import com.evlaro.android.databinding.ActivityWorkCircleLocationChooseBinding;
import com.evlaro.android.ui.adapter.PoiWorkCircleSearchAdapter;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class WorkCircleLocationChooseActivity extends BaseBindingActivity<ActivityWorkCircleLocationChooseBinding> implements PoiWorkCircleSearchAdapter.OnItemClickListener, TencentLocationListener {
    private static final String TAG = "ChooseLocationMap";
    /**
     * lat and lon first hold the device fix and are later overwritten by the tapped place;
     * sureAddress reads whatever they hold at that moment.
     */
    private double lat;
    private double lon;
    /**
     * Set only in itemClick; the non-empty branch of sureAddress reads its text.
     */
    private PoiMessageBean poiMessageBean;
    /**
     * The adapter receives this same instance at construction, so updates clear and refill it in
     * place instead of assigning a new list.
     */
    private ArrayList<PoiMessageBean> poiMessageBeanList = new ArrayList<>();
    private PoiWorkCircleSearchAdapter poiSearchAdapter;

    @Override
    public ActivityWorkCircleLocationChooseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_work_circle_location_choose);
    }

    @Override
    public void initView() {
        // Empty text sends sureAddress down its no-data branch, which sets result code 1000.
        mBinding.cvAddressFalse.setOnClickListener(v -> sureAddress(""));
    }

    @Override
    public void initData() {
        // The adapter must exist before the location request starts, because the reverse-geocode
        // callback calls notifyDataSetChanged on poiSearchAdapter.
        initAdapter();
        mBinding.mMapView.onCreate(savedInstanceState);//此方法就是地图的生命周期方法
        initMap();
        getCurrentPositionByTencent();
    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //setOrientation()用来指定方向，默认为vertical，还可以选择horizontal
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        poiSearchAdapter = new PoiWorkCircleSearchAdapter(this, poiMessageBeanList);
        mBinding.recyclerview.setAdapter(poiSearchAdapter);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        poiSearchAdapter.setOnItemClickListener(this);
    }

    /**
     * Shows a progress indicator, builds the request and registers this activity as listener;
     * onLocationChanged dismisses the indicator when the result arrives.
     */
    private void getCurrentPositionByTencent() {
        Log.e(TAG, "getCurrentPositionByTencent: 开始调用腾讯地图定位");
        NetworkProgressUtil.showProgress(this);
        TencentLocationRequest request = TencentLocationRequest.create();
        // Interval and GPS timeout are in milliseconds: 5000 between updates, and 3000 to wait for
        // a first GPS result.
        request.setInterval(5000);
        request.setRequestLevel(4);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);// 是否允许接收室内定位结果
        request.setLocMode(10);
        request.setGpsFirst(true);
        request.setGpsFirstTimeOut(3000);// 等待GPS首次定位结果的时间
        // Passing the main looper delivers callbacks on the UI thread, so onLocationChanged can
        // show a Toast and touch views directly.
        MyApplication.mLocationManager.requestSingleFreshLocation(request, this, Looper.getMainLooper());// 注册位置更新监听
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String errorInfo) {
        // Dismissed before the error check so the indicator closes on failure as well as success.
        NetworkProgressUtil.dismissProgress();
        if (errorCode != TencentLocation.ERROR_OK) {
            Log.e(TAG, "onLocationChanged: 定位失败 " + errorCode + "=====" + errorInfo);
            Toast.makeText(this, "定位失败：" + errorInfo, Toast.LENGTH_SHORT).show();
            // On failure lat/lon keep their earlier values (0.0 on first run), and no nearby-place
            // search is made.
            return;
        }
        Log.e(TAG, "onLocationChanged:腾讯地图定位成功回调 " + tencentLocation.getLongitude() + "====" + tencentLocation.getLatitude());
        lat = tencentLocation.getLatitude();
        lon = tencentLocation.getLongitude();
        Log.e(TAG, "onLocationChanged: " + lat + "=====" + lon + "=====" + errorCode + "=====" + errorInfo);
        Log.e(TAG, "onLocationChanged: provider=" + tencentLocation.getProvider());
        // getNearPoi reads the lat/lon fields, so they must be assigned first.
        getNearPoi();
    }

    /**
     * Reverse-geocodes the current lat/lon and asks for page 1 of up to 20 places within a 1000 m
     * radius. The results replace the list contents.
     */
    private void getNearPoi() {
        // 创建 TencentSearch 对象
        TencentSearch tencentSearch = new TencentSearch(this);
        //创建逆地址请求对象
        Geo2AddressParam param = new Geo2AddressParam(new LatLng(lat, lon)).getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions()
                        .setRadius(1000).setPageSize(20).setPageIndex(1).setPolicy(4));
        //发起逆地址请求
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A null result leaves the current list untouched.
                if (null == baseObject) {
                    return;
                }
                ArrayList<PoiMessageBean> poiMessageBeans = new ArrayList<>();
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                // This builder is only logged; it plays no part in the list.
                StringBuilder sb = new StringBuilder("逆地址解析");
                sb.append("\n地址：" + obj.result.address).append("\npois:");
                for (Poi poi : obj.result.pois) {
                    Log.e(TAG, "onSuccess: " + poi.title + "===" + poi.address);
                    // PoiMessageBean takes longitude before latitude, both as strings, followed by
                    // title and address; itemClick parses the coordinates back with
                    // Double.parseDouble.
                    poiMessageBeans.add(new PoiMessageBean(String.valueOf(poi.latLng.getLongitude()), String.valueOf(poi.latLng.getLatitude()), poi.title, poi.address, "", "", ""));
                }
                // Results are collected in a temporary list first, then copied into the shared
                // list so the adapter's reference stays valid.
                poiMessageBeanList.clear();
                poiMessageBeanList.addAll(poiMessageBeans);
                poiSearchAdapter.notifyDataSetChanged();
                Log.e("test", sb.toString());
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Failures are only logged, so the list keeps its previous contents.
                Log.e("test", "error code:" + i + ", msg:" + s);
            }
        });
    }


    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        Log.e(TAG, "onStatusUpdate: " + name + "===" + status + "===" + desc);
    }

    private void initMap() {

    }


    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String returnTitle() {
        return "所在位置";
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stores the tapped place, shows its text and scrolls the list to the top. It then replaces
     * lat/lon with the place's parsed coordinates and finishes through sureAddress. A place with
     * empty text takes the code-1000 branch instead.
     */
    @Override
    public void itemClick(int position) {
        poiMessageBean = poiMessageBeanList.get(position);
        mBinding.tvPosition.setText(poiMessageBeanList.get(position).getText());
        mBinding.recyclerview.scrollToPosition(0);
        lon = Double.parseDouble(poiMessageBeanList.get(position).getLongitude());
        lat = Double.parseDouble(poiMessageBeanList.get(position).getLatitude());
        sureAddress(poiMessageBeanList.get(position).getText());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mMapView.onResume();//此方法就是地图的生命周期方法
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mMapView.onPause(); //此方法就是地图的生命周期方法
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding.mMapView != null) {
            mBinding.mMapView.onDestroy();//此方法就是地图的生命周期方法
        }
    }


    /**
     * With empty text it sets result code 1000 and no data. Otherwise it returns a LocationMapBean
     * built from lat, lon and poiMessageBean's text, under the key "location_map" with RESULT_OK.
     * Both paths finish the activity. Only itemClick sets poiMessageBean, which the non-empty
     * branch needs.
     */
    private void sureAddress(String text) {
        if (TextUtils.isEmpty(text)) {
            setResult(1000);
        } else {
            LocationMapBean bean = new LocationMapBean(lat, lon, poiMessageBean.getText());
            Intent intent = new Intent();
            intent.putExtra("location_map", bean);
            setResult(RESULT_OK, intent);
        }
        finish();
    }


}
