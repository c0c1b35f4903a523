/*
 * Lets the user pick a place on an AMap map and returns it to the caller. initData sets up the
 * result list, the map and a location client. The first successful fix centres the map, fills
 * tvPosition, stops further updates and starts a 1000 m POI search around that point, whose
 * results fill the list. Tapping a result replaces the shown address and the lat/lon fields. The
 * confirm button sends those values back as a LocationMapBean under "location_map" with RESULT_OK.
 * lat, lon and tvPosition are written by both the location callback and item clicks, so the most
 * recent of the two is what gets returned.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.LocationMapBean;
import com.evlaro.android.bean.PoiMessageBean;
import com.evlaro.android.databinding.ActivityChooseLocationMapBinding;
import com.evlaro.android.ui.adapter.PoiSearchAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own location source, location listener, POI search listener and list click listener,
 * so every map, location and list callback lands in this one instance.
 */
public class ChooseLocationMapActivity extends BaseBindingActivity<ActivityChooseLocationMapBinding> implements LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener , PoiSearchAdapter.OnItemClickListener {
    private static final String TAG = "ChooseLocationMap";
    //定位需要的声明
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Sink handed over by the map in activate; each successful fix is forwarded to it so the blue
     * dot is drawn.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    private StringBuffer buffer;
    /**
     * Coordinates returned on confirm; first set from the location fix, then overwritten by any
     * tapped POI.
     */
    private double lat;
    private double lon;
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place so the adapter
     * sees new results after notifyDataSetChanged.
     */
    private ArrayList<PoiMessageBean> poiMessageBeanList = new ArrayList<>();
    private PoiSearchAdapter poiSearchAdapter;
    /**
     * Kept so onPoiSearched can drop replies whose query is not the one most recently sent.
     */
    private PoiSearch.Query query;
    /**
     * Last successful fix; getNearSearch reads its coordinates as the search centre, so it must be
     * set before that call.
     */
    private AMapLocation mAMapLocation;
    /**
     * City code taken from the fix and used to scope the POI query.
     */
    private String cityCode;

    @Override
    public ActivityChooseLocationMapBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_choose_location_map);
    }


    @Override
    public void initView() {
        // Confirm is refused while tvPosition is empty, which holds until a fix or a tapped item
        // fills it; otherwise the current lat/lon and the shown text are returned together.
        mBinding.tvSure.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.tvPosition.getText().toString())) {
                ToastUtils.show("请选择当前位置");
                return;
            }
            LocationMapBean locationMapBean = new LocationMapBean(lat, lon, mBinding.tvPosition.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("location_map", locationMapBean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        // The adapter is built first so the list exists before any search result arrives; the map
        // view is created before getMap and initMap, and location() comes last because its
        // callbacks move the camera and fill the list.
        initAdapter();
        mBinding.mMapView.onCreate(savedInstanceState);
        aMap = mBinding.mMapView.getMap();
        initMap();
        location();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        poiSearchAdapter = new PoiSearchAdapter(this, poiMessageBeanList);
        mBinding.recyclerview.setAdapter(poiSearchAdapter);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        poiSearchAdapter.setOnItemClickListener(this);
    }


    private void initMap() {
        aMap.setLocationSource(this);//设置了定位的监听
        //定位显示的小蓝点
        myLocationStyle = new MyLocationStyle();
        // The blue dot refreshes every 2000 ms, the same interval the location client uses below.
        myLocationStyle.interval(2000);
        //设置定位的类型
        myLocationStyle.myLocationType(0);
        //设置定位的样式
        aMap.setMyLocationStyle(myLocationStyle);
        //显示小蓝点
        aMap.setMyLocationEnabled(true);
        //设置地图初始视图位置和缩放级别
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(23.041725, 113.373472), 17);
        // The camera stays on this fixed point until a fix arrives; onLocationChanged then zooms
        // to 17 again and recentres on the device.
        aMap.moveCamera(cameraUpdate);
    }


    private void location() {
        //获取隐私权限
        ServiceSettings.updatePrivacyShow(this, true, true);
        // Consent flags for the search services are set here, before getNearSearch builds a
        // PoiSearch.
        ServiceSettings.updatePrivacyAgree(this, true);
        //创建定位客户端 初始化定位
        try {
            // If the client cannot be built, the toast and return leave location off: no fix, no
            // search, and tvPosition stays empty, which blocks confirm.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("定位失败");
            return;
        }
        //设置定位回调 监听
        mLocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Continuous mode with a 2000 ms interval, but onLocationChanged stops the client after
        // its first successful fix, so only one fix is used; after a failed fix the client keeps
        // running and tries again.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        // Mock locations are rejected.
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Stored for onLocationChanged, which forwards each fix to the map's blue-dot layer.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null results are ignored silently; an error code of 0 means success.
        if (null != amapLocation) {
            if (amapLocation.getErrorCode() == 0) {
                mAMapLocation = amapLocation;
                //定位成功回调信息，设置相关消息
                int locationType = amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = amapLocation.getLatitude();//获取纬度
                lon = amapLocation.getLongitude();//获取经度
                float accuracy = amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                String time = df.format(date);
                String locationDetail = amapLocation.getAddress();//定位信息 Address: 地址，如果option中设置为不需要地址信息，则此选项不会有效果
                String country = amapLocation.getCountry();//国家信息
                String province = amapLocation.getProvince();//省信息
                String city = amapLocation.getCity();//城市信息
                String district = amapLocation.getDistrict();//城区信息
                String street = amapLocation.getStreet();//街道信息
                String streetNumber = amapLocation.getStreetNum();//街道门牌号信息
                String adCode = amapLocation.getAdCode();//区域编码
                // Zooms first and then recentres, so the map shows the fix at zoom 17.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                mListener.onLocationChanged(amapLocation);
                buffer = new StringBuffer();
                buffer.append(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                // The shown text joins city, district, street and number with no separators and
                // leaves out the province.
                mBinding.tvPosition.setText(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());

                // cityCode and mAMapLocation must both be set before getNearSearch, which reads
                // them; stopping afterwards ends updates, so a later fix cannot overwrite a POI
                // the user has tapped.
                cityCode = amapLocation.getCityCode();
                getNearSearch();
                mLocationClient.stopLocation();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // Errors only log and toast; the client is not stopped, so another attempt follows
                // at the next interval.
                ToastUtils.show("定位失败");
            }
        }
    }

    private void getNearSearch() {
        // An empty keyword and type with the fix's city code ask for POIs of any type; only the
        // first page of 20 is requested, and the bound set below limits them to 1000 m around the
        // fix.
        query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        try {
            //构造PoiSearch对象，设置搜索条件
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //设置周边搜索的中心点以及半径(1000m)
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mAMapLocation.getLatitude(),mAMapLocation.getLongitude()), 1000));
        //设置搜索回调
        poiSearch.setOnPoiSearchListener(this);
        // The search runs asynchronously; results arrive in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Only result code 1000 is handled as success; any other code is shown to the user in a
        // toast.
        if (resultCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Results are applied only if they belong to the latest query; a reply from an
                // earlier search leaves the list unchanged.
                if (poiResult.getQuery().equals(query)) {
                    ArrayList<PoiMessageBean> lists = new ArrayList<>();
                    //取得搜索有关的POI：
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        for (PoiItem poi : poiItems) {
                            LatLonPoint latLonPoint = poi.getLatLonPoint();
                            // These locals shadow the lat/lon fields, so listing results does not
                            // change the selected coordinates.
                            double lon = latLonPoint.getLongitude();
                            double lat = latLonPoint.getLatitude();
                            String title = poi.getTitle();
                            String snippet = poi.getSnippet();
                            String provinceName = poi.getProvinceName();
                            String cityName = poi.getCityName();
                            String adname = poi.getAdName();
                            // Coordinates are stored as strings and parsed back with
                            // Double.parseDouble in itemClick.
                            lists.add(new PoiMessageBean(String.valueOf(lon), String.valueOf(lat), title, snippet, provinceName, cityName, adname));
                        }
                    }
                    // A null or empty POI list still clears the shown list, so old results do not
                    // linger.
                    poiMessageBeanList.clear();
                    poiMessageBeanList.addAll(lists);
                    poiSearchAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show("没有查询到信息");
            }
        } else {
            ToastUtils.show("异常错误码： " + resultCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void itemClick(int position) {
        // The tapped item's address and coordinates replace the shown text and lat/lon, so confirm
        // returns the tapped place rather than the device fix.
        mBinding.tvPosition.setText(poiMessageBeanList.get(position).getDetailAddress());
        mBinding.recyclerview.scrollToPosition(0);
        lon=Double.parseDouble(poiMessageBeanList.get(position).getLongitude());
        lat=Double.parseDouble(poiMessageBeanList.get(position).getLatitude());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has its own lifecycle calls, which must be forwarded from the activity's
        // onResume, onPause and onDestroy.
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
        // 销毁地图
        if (mBinding.mMapView != null) {
            mBinding.mMapView.onDestroy();
        }

        //销毁定位客户端，同时销毁本地定位服务。
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String returnTitle() {
        return null;
    }
}
