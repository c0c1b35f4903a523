package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.model.Marker;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.UserDataUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Locations in a chat: choosing one on the map (with a keyword search) from the "位置" entry of the "+" board and
 * sending it, and opening a received one on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLocationChooseActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private ImPeer li;

    @Before
    public void signIn() throws Exception {
        li = ImPeer.signIn("13700000701", null);
        ImPeer.signInApp("13800000701", "位置团队", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        TencentSearch.setTestPlaces(null);
        TencentLocationManager.setTestLocation(null);
        AMapLocationClient.setTestLocation(null);
        RongIMClient.getInstance().logout();
    }

    private MyConversationActivity chat() {
        Bundle title = new Bundle();
        title.putString("title", "13700000701");
        return Robolectric.buildActivity(MyConversationActivity.class, RouteUtils.conversationIntent(
                RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, li.userId, title)).setup().get();
    }

    @Test
    public void placeFoundByKeywordIsSentToTheChat() throws Exception {
        MyApplication.getInstance().initTencentLocation();
        TencentLocationManager.setTestLocation(new TencentLocation(22.5400, 114.0500)
                .withAddress("中国", "广东省", "深圳市", "南山区", "科苑路", "15号", "440305"));
        TencentSearch.setTestPlaces(Arrays.asList(place("深圳湾创新科技中心", "深圳市南山区科苑南路", 22.5260, 113.9440),
                place("天安门", "北京市东城区", 39.9087, 116.3975)));
        MyConversationActivity chat = chat();
        View screen = chat.getWindow().getDecorView();
        Views.click(screen, "+");
        Views.click(screen, "位置");
        ShadowActivity.IntentForResult toMap = shadowOf(chat).getNextStartedActivityForResult();
        MapLocationChooseActivity map = Robolectric.buildActivity(MapLocationChooseActivity.class, toMap.intent).setup().get();
        TextView bubble = Views.first(map.mBinding.mMapView, TextView.class);
        UiWait.until(() -> "22.540000,114.050000".contentEquals(bubble.getText()));

        map.mBinding.tvSearch.performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(map).getNextStartedActivityForResult();
        PoiKeywordSearchActivity search = Robolectric.buildActivity(PoiKeywordSearchActivity.class, toSearch.intent).setup().get();
        search.mBinding.etKeyword.setText("深圳");
        search.mBinding.etKeyword.setText("");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        search.mBinding.etKeyword.setText("深圳湾");
        UiWait.until(() -> UiWait.findText(search.mBinding.myRecycleView, "深圳湾创新科技中心") != null);
        assertEquals(1, search.mBinding.myRecycleView.getAdapter().getItemCount());
        UiWait.item(search.mBinding.myRecycleView, "深圳湾创新科技中心").performClick();
        assertTrue(search.isFinishing());
        shadowOf(map).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        UiWait.until(() -> "22.526000,113.944000".contentEquals(bubble.getText()));

        bubble.performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(chat).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        UiWait.until(() -> "发送位置成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = null;
        for (JsonObject m : li.pull()) {
            if ("RC:LBSMsg".equals(m.get("objectName").getAsString())) sent = JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject();
        }
        assertEquals(22.526, sent.get("latitude").getAsDouble(), 1e-6);
        assertEquals(113.944, sent.get("longitude").getAsDouble(), 1e-6);
        assertEquals("22.526000,113.944000", sent.get("poi").getAsString());
    }

    /** A keyword that finds nothing, after one that found a place, leaves no row of the earlier result to tap. */
    @Test
    public void keywordWithNoPlacesClearsTheRowsShown() throws Exception {
        TencentSearch.setTestPlaces(Arrays.asList(place("深圳湾创新科技中心", "深圳市南山区科苑南路", 22.5260, 113.9440)));
        PoiKeywordSearchActivity search = Robolectric.buildActivity(PoiKeywordSearchActivity.class).setup().get();
        search.mBinding.etKeyword.setText("深圳湾");
        UiWait.until(() -> UiWait.findText(search.mBinding.myRecycleView, "深圳湾创新科技中心") != null);
        search.mBinding.etKeyword.setText("天坛");
        UiWait.until(() -> search.mBinding.ivNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, search.mBinding.myRecycleView.getAdapter().getItemCount());
    }

    /** Back from the map hands over the point without the chat it was for: the IM client refuses it, nothing is sent. */
    @Test
    public void backFromTheMapSendsNothing() throws Exception {
        MyApplication.getInstance().initTencentLocation();
        TencentLocationManager.setTestLocation(new TencentLocation(22.5400, 114.0500));
        MyConversationActivity chat = chat();
        View screen = chat.getWindow().getDecorView();
        Views.click(screen, "+");
        Views.click(screen, "位置");
        ShadowActivity.IntentForResult toMap = shadowOf(chat).getNextStartedActivityForResult();
        MapLocationChooseActivity map = Robolectric.buildActivity(MapLocationChooseActivity.class, toMap.intent).setup().get();
        TextView bubble = Views.first(map.mBinding.mMapView, TextView.class);
        UiWait.until(() -> "22.540000,114.050000".contentEquals(bubble.getText()));

        map.onBackPressed();
        assertEquals(708, shadowOf(map).getResultCode());
        shadowOf(chat).receiveResult(toMap.intent, 708, shadowOf(map).getResultIntent());
        UiWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发送位置失败!"));
        assertTrue(li.pull().isEmpty());
    }

    @Test
    public void receivedLocationOpensOnTheMap() throws Exception {
        JsonObject location = new JsonObject();
        location.addProperty("latitude", 22.5260);
        location.addProperty("longitude", 113.9440);
        location.addProperty("poi", "深圳湾创新科技中心");
        li.send(UserDataUtil.getUserId(), "PRIVATE", "RC:LBSMsg", location);
        MyConversationActivity chat = chat();
        View screen = chat.getWindow().getDecorView();
        UiWait.until(() -> UiWait.findText(screen, "[位置] 深圳湾创新科技中心") != null);
        UiWait.findText(screen, "[位置] 深圳湾创新科技中心").performClick();

        AMapLocationClient.setTestLocation(new AMapLocation(22.5270, 113.9450));
        Intent open = shadowOf(chat).getNextStartedActivity();
        ShowLocationActivity shown = Robolectric.buildActivity(ShowLocationActivity.class, open).setup().get();
        assertEquals("深圳湾创新科技中心", ((TextView) shown.findViewById(com.evlaro.android.R.id.tv_title)).getText().toString());
        // the received place, then the device's own position (near it, on screen)
        UiWait.until(() -> shown.mBinding.mMapView.getMap().getMapScreenMarkers().size() == 2);
        List<Marker> markers = shown.mBinding.mMapView.getMap().getMapScreenMarkers();
        assertEquals(22.526, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(113.944, markers.get(0).getPosition().longitude, 1e-6);
        assertEquals(22.527, markers.get(1).getPosition().latitude, 1e-6);
        assertEquals(113.945, markers.get(1).getPosition().longitude, 1e-6);
    }

    private static Poi place(String title, String address, double lat, double lon) {
        Poi poi = new Poi();
        poi.title = title;
        poi.address = address;
        poi.latLng = new LatLng(lat, lon);
        return poi;
    }
}
