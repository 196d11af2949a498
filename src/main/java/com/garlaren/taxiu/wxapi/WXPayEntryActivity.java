/*
 * Receives WeChat SDK callbacks and turns pay results into EventBus events. onCreate and
 * onNewIntent both hand the intent to IWXAPI.handleIntent, which calls back onReq or onResp. For a
 * pay response, onResp finishes the activity, maps the error code to a PayResultEvent status and
 * posts the event for the rest of the app to react to. onReq does nothing.
 */
package com.garlaren.taxiu.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils;
import com.garlaren.taxiu.event.PayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this,"WECHAT_APP_ID_PLACEHOLDER");
        wxApi.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent current when the existing activity receives a
        // new callback.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        int errCode = resp.errCode;
        LogUtils.log(WXPayEntryActivity.class,errCode+",微信回调");
        // Only pay responses become events; other response types are just logged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {     //支付回调
            int errCode1 = resp.errCode;
            String errStr = resp.errStr;
            LogUtils.log(WXPayEntryActivity.class,errCode1+","+errStr);
            finish();
            PayResultEvent payResultEvent = new PayResultEvent();
            // Mapping: code 0 gives status 0, -1 gives 1 and -2 gives 2. Any other code leaves
            // status as the event was constructed, and the event is still posted.
            switch (resp.errCode) {
                case 0:
                    finish();
                    payResultEvent.status=0;
                    break;
                case -1:
                    finish();
                    payResultEvent.status=1;
                    break;
                case -2:
                    finish();
                    payResultEvent.status=2;
                    break;
            }
            // finish() only schedules the activity to close, so the event is still posted here.
            EventBus.getDefault().post(payResultEvent); // 发送消息
        }
    }

}
