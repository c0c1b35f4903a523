/*
 * Receives WeChat open SDK callbacks: onCreate hands the launching intent to the SDK, which calls
 * onReq or onResp on this activity. A message opened from WeChat is forwarded to MainActivity as a
 * deep-link URI. An auth response is either posted as a code on the default EventBus or answered
 * with a failure toast, and the screen then closes.
 */
package com.evlaro.dev.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.ui.activity.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 描述：微信登入拦截页面
 *
 *
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";


    /**
     * The SDK instance lives only for this call; handleIntent uses it to route the launching
     * intent to one of the two callbacks below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);
        //创建 IWXAPI 接口的实例
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //接收到微信终端发送的请求时回调
        iwxapi.handleIntent(getIntent(), this);
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        Log.e(TAG, "onReq: 请求拦截");
        // The cast accepts only ShowMessageFromWX.Req; any other request type throws here and ends
        // in the catch, so finish() is not reached.
        try {
            WXMediaMessage wxMediaMessage = ((ShowMessageFromWX.Req) baseReq).message;
            Log.e(TAG, "onReq: " + wxMediaMessage.messageExt);
            String str = "kaopu://kp/customApproval?" + wxMediaMessage.messageExt;
            Log.e(TAG, "onReq: " + str);   //打印
            //跳转至主页面
            Uri uri = Uri.parse(str);
            Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
            intent.setData(uri);
            startActivity(intent);
            // Runs only after startActivity succeeds, so this pass-through screen closes once
            // MainActivity is launched.
            finish();
        } catch (Exception e) {
            Log.e(TAG, "onReq: " + e.getMessage());
        }
    }

    /**
     * 微信发送给第三方应用的返回结果
     *
     * @param resp 请求响应数据结构包。包括操作结果码和请求协议包的类型和内容
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "dev  onResp: 回调拦截结束当前页面");
        // Only OK, denied and cancelled codes are handled; any other code falls through to
        // finish() silently.
        switch (resp.errCode) {
            //发送成功,获取 baseresp.code 值
            case BaseResp.ErrCode.ERR_OK:
                //获取code
                String code = ((SendAuth.Resp) resp).code;
                String state = ((SendAuth.Resp) resp).state;
                // A state containing "bind_", such as "bind_1", selects the account-binding
                // action; any other state selects the login action.
                if(state.contains("bind_")){
                    EventBus.getDefault().post(new EventBean(WXEntryActivity.this, EventBean.ActionStatus.NOTIFY_WECHAT_CODE_RECEIVER_WECHAT_BIND,code));
                }else{
                    EventBus.getDefault().post(new EventBean(WXEntryActivity.this, EventBean.ActionStatus.NOTIFY_WECHAT_CODE_RECEIVER,code));
                }
                // The log shows "***" in place of a non-null code.
                Log.e(TAG,"dev  onResp: 获取登录code    " + (code == null ? "null" : "***"));
                break;
            //拒绝授权
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e(TAG,"dev  onResp: 用户拒绝授权");
                ToastUtils.show("获取微信授权失败，请重新尝试");
                break;
            //取消授权
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Cancellation mirrors denial: same toast, no event posted.
                Log.e(TAG,"dev  onResp: 用户取消授权");
                ToastUtils.show("获取微信授权失败，请重新尝试");
                break;
        }
        finish();
    }
}
