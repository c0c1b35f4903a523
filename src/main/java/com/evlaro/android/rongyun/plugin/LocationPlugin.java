/*
 * Location plugin for the chat input panel. A click opens MapLocationChooseActivity with the
 * conversation type and target ID. When that activity returns a "returnH5Message" string,
 * onActivityResult splits it into coordinates and a place name. It then sends a LocationMessage to
 * the conversation named in the returned extras, using a static map image built from those
 * coordinates as the thumbnail, and toasts success or failure.
 */
package com.evlaro.android.rongyun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.ui.activity.MapLocationChooseActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 替换默认位置插件
 */
public class LocationPlugin implements IPluginModule {

    private static final String TAG = "LocationPlugin";

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_location_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        Context context = currentFragment.getActivity();
        Intent intent = new Intent(context, MapLocationChooseActivity.class);
        Conversation.ConversationType conversationType = extension.getConversationType();
        String targetId = extension.getTargetId();
        // The conversation type enum travels as a Serializable extra and is read back with
        // getSerializableExtra. The chooser must return both this extra and targetId.
        intent.putExtra("conversationType", conversationType);
        intent.putExtra("targetId", targetId);
        // Request code 100 is not checked in onActivityResult, so any non-null result with the
        // message string triggers a send.
        extension.startActivityForPluginResult(intent, 100, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String returnH5Message = data.getStringExtra("returnH5Message");
            Log.e(TAG, "onActivityResult: " + returnH5Message);
            if (!TextUtils.isEmpty(returnH5Message)) {
                // Expected format is "longitude_latitude_poi". For example, "121.4_31.2_Shop"
                // gives longitude 121.4, latitude 31.2 and poi "Shop". Fewer than three parts
                // throws ArrayIndexOutOfBoundsException, and a non-numeric coordinate throws
                // NumberFormatException. A poi containing "_" keeps only its first segment.
                String[] split = returnH5Message.split("_");
                // The first segment is longitude and the second latitude, so the two indices are
                // swapped relative to the order of the variables.
                double latitude = Double.parseDouble(split[1]);
                double longitude = Double.parseDouble(split[0]);
                String poi = split[2];
                Conversation.ConversationType conversationType = (Conversation.ConversationType) data.getSerializableExtra("conversationType");
                String targetId = data.getStringExtra("targetId");
                // The URL places longitude before latitude. For the example 121.4 and 31.2, it
                // asks for a 150*150 map at zoom 17 and scale 2, with a marker labelled A at
                // 121.4,31.2.
                LocationMessage locationMessage = LocationMessage.obtain(latitude, longitude, poi,
                        Uri.parse("http://restapi.amap.com/v3/staticmap?location="
                                + longitude + "," + latitude + "&zoom=17&scale=2&size=150*150&markers=mid,,A:"
                                + longitude + "," + latitude + "&key=YOUR_AMAP_KEY"));
                Message message = Message.obtain(targetId, conversationType, locationMessage);
                // Sent with sendLocationMessage rather than sendMessage, which is the library call
                // meant for location content.
                RongIM.getInstance().sendLocationMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.show("发送位置成功!");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // The failure toast shows the numeric error code followed by the library's
                        // message.
                        ToastUtils.show("发送位置失败!" + errorCode.getValue() + ":" + errorCode.getMessage());
                    }
                    @Override
                    public void onAttached(Message message) {}
                });
            }
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

}
