/*
 * Lets the user type a place keyword, lists matching points of interest in Shenzhen and returns
 * the tapped one to the caller. Each non-empty text change starts a Tencent search, and its
 * results replace the adapter's list. An AMap PoiSearch path, doSearchQuery with onPoiSearched,
 * fills the same list in the same way. Both paths turn each hit into a PoiMessageBean that holds
 * its coordinates as strings. Tapping a row sends the address and coordinates back through
 * setResult with code 702 and closes the activity.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.PoiMessageBean;
import com.evlaro.android.databinding.ActivityPoiKeywordSearchBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.ui.adapter.PoiKeywordSearchAdapter;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜索
 */
public class PoiKeywordSearchActivity extends BaseBindingActivity<ActivityPoiKeywordSearchBinding> implements PoiSearch.OnPoiSearchListener{
    private final static String TAG = PoiKeywordSearchActivity.class.getSimpleName();
    /**
     * Updated on every keystroke and read by both search methods when they build a request.
     */
    private String keyWord = "";// 要输入的poi搜索关键字
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Replaced as a whole by each search result; the item click listener reads this field, so it
     * must stay the same list the adapter was last given.
     */
    private List<PoiMessageBean> poiMessageBeanList;
    private PoiKeywordSearchAdapter poiKeywordSearchAdapter;
    private PoiSearch poiSearch;
    /**
     * Kept so that onPoiSearched can drop results that belong to an older query.
     */
    private PoiSearch.Query query;


    @Override
    public ActivityPoiKeywordSearchBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_poi_keyword_search);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.etKeyword.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change searches at once with no delay, so typing "abc" starts three Tencent
                // searches, and each reply replaces the list when it arrives.
                keyWord = String.valueOf(s);
                if("".equals(keyWord)) {
                    ToastUtils.show("请输入搜索关键字");
                    mBinding.ivNoData.setVisibility(View.VISIBLE);
                } else {
                    doSearchByTencent();
                    mBinding.ivNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        mBinding.myRecycleView.setLayoutManager(new LinearLayoutManager(this));
        poiMessageBeanList = new ArrayList<>();
        // The adapter starts on an empty list; results arrive later through setPoiAddressBean.
        poiKeywordSearchAdapter = new PoiKeywordSearchAdapter(this, poiMessageBeanList);
        mBinding.myRecycleView.setAdapter(poiKeywordSearchAdapter);
        poiKeywordSearchAdapter.setOnItemClickListener(position -> {
            // Builds the returned address as city, district and detail address joined by "_", and
            // passes latitude and then longitude.
            setDetailAddress(poiMessageBeanList.get(position).getCity() + "_" + poiMessageBeanList.get(position).getDistrict() + "_" + poiMessageBeanList.get(position).getDetailAddress(), poiMessageBeanList.get(position).getLatitude(), poiMessageBeanList.get(position).getLongitude());
        });
    }

    /**
     * Restarts from page 0 with up to 50 results in Shenzhen and no category filter; the results
     * arrive asynchronously in onPoiSearched.
     */
    protected void doSearchQuery () {
        currentPage = 0;
        query = new PoiSearch.Query (keyWord, "", "深圳");// 查询关键字、POI分类、查询城市
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        try {
            poiSearch = new PoiSearch (this, query);
        } catch (AMapException e) { //捕获AMapException
            e.printStackTrace();
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn(); // 异步搜索
    }

    /**
     * Creates a new TencentSearch for each call and asks for the first 20 matches in a Shenzhen
     * region built with autoExtend(true).
     */
    private void doSearchByTencent() {
        TencentSearch tencentSearch = new TencentSearch(this);
        SearchParam.Region region = new SearchParam.Region("深圳").autoExtend(true);
        SearchParam searchParam = new SearchParam(keyWord, region);
        searchParam.pageIndex(0);
        searchParam.pageSize(20);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                // A null reply or null data returns early and leaves the previous results and the
                // no-data image as they were.
                if (baseObject == null) {
                    return;
                }
                SearchResultObject object = (SearchResultObject) baseObject;
                if (object.data == null) {
                    return;
                }
                List<PoiMessageBean> markers = new ArrayList<>();
                for (SearchResultObject.SearchResultData data : object.data) {
                    LatLng latLng = data.latLng;//经纬度
                    double longitude = latLng.getLongitude();
                    double latitude = latLng.getLatitude();
                    String title = data.title;
                    String snippet = data.address;
                    // Tencent results are read here for coordinates, title and address only, so
                    // province, city and district are stored as empty strings.
                    String provinceName = "";
                    String cityName = "";
                    String district = "";
                    // Coordinates are kept as decimal strings through String.valueOf, the form
                    // that setDetailAddress passes on.
                    markers.add(new PoiMessageBean(String.valueOf(longitude), String.valueOf(latitude), title, snippet,provinceName,cityName,district));
                }

                poiMessageBeanList = markers;
                poiKeywordSearchAdapter.setPoiAddressBean(poiMessageBeanList);
                if (poiMessageBeanList == null || poiMessageBeanList.size() == 0) {
                    mBinding.ivNoData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only code 1000 counts as success; any other code is shown to the user in a toast.
        if (rCode == 1000) {
            if (result != null&&result.getQuery () != null) {// 搜索poi的结果
                // Results whose query differs from the latest one are ignored, so a slow reply
                // cannot overwrite newer results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiMessageBean> markers = new ArrayList<>();
                    List<PoiItem> poiItemList = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    for (PoiItem poiItem : poiItemList) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();//经纬度
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        String title = poiItem.getTitle();//名称
                        String snippet = poiItem.getSnippet();//地址详情
                        String provinceName = poiItem.getProvinceName();
                        String cityName = poiItem.getCityName();
                        String district = poiItem.getAdName();//地区，区
                        markers.add(new PoiMessageBean(String.valueOf(longitude), String.valueOf(latitude), title, snippet,provinceName,cityName,district));
                    }
                    poiMessageBeanList = markers;
                    poiKeywordSearchAdapter.setPoiAddressBean(poiMessageBeanList);
                    if(poiMessageBeanList.size()==0){
                        mBinding.ivNoData.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.ivNoData.setVisibility(View.GONE);
                    }
                }
            } else {
                // Reached when the result or its query is null.
                ToastUtils.show("没有查询到信息");
                mBinding.ivNoData.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.show("异常错误码： " + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 点击后传地址和经纬度
     */
    public void setDetailAddress(String detailAddress, String lat, String lon) {
        mBinding.etKeyword.setText(detailAddress);
        Intent intent = new Intent();
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("detailAddress", detailAddress);
        // The caller reads result code 702 with the extras lat, lon and detailAddress; finish()
        // returns to it right away.
        setResult(702, intent);
        finish();
    }

    @Override
    public String returnTitle() {
        return "关键字检索";
    }
}
