/*
 * Wraps the WeChat open SDK for paying and for sharing a mini program card. getInstance lazily
 * creates one shared helper and one IWXAPI from the first context passed. pay turns a WechatBean
 * into a PayReq, and shareMiniProgram builds a mini program message; both send through that shared
 * api. release clears both statics, so the next getInstance builds them again.
 */
package com.garlaren.taxiu.utils;

import android.content.Context;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.bean.WechatBean;
import com.garlaren.taxiu.bean.WechatminiProgramBean;
import com.garlaren.taxiu.platform.global.GlobalApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatHelper {

    private static WeChatHelper instance;
    private static IWXAPI api;

    public static WeChatHelper getInstance(Context context){
        if (instance==null){
            instance = new WeChatHelper();
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }
        return instance;
    }

    /**
     * Copies the order fields from the bean one to one, including the sign value, without
     * computing anything locally.
     */
    private PayReq buildPayReq(WechatBean model){
        PayReq request = new PayReq();
        request.appId = model.APPID;
        request.partnerId = model.MCHID;
        request.prepayId = model.PRE_PAYID;
        request.nonceStr = model.NONCE_STR;
        request.timeStamp = model.TIMESTAMP;
        request.packageValue = model.PACKAGE;
        request.sign = model.SIGN;
        return request;
    }

    public void pay(WechatBean model){
        if (model==null){
            return;
        }
        // Without the WeChat app installed nothing is sent; the user sees a toast through the
        // application context instead.
        if (!api.isWXAppInstalled()){
            ToastHelper.getInstance().show(GlobalApplication.Companion.getApplicationDelegate(),"您还没有安装微信");
            return;
        }
        PayReq request = buildPayReq(model);
        api.sendReq(request);
    }

    public void shareMiniProgram(WechatminiProgramBean wechatminiProgramBean){
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = wechatminiProgramBean.webpageUrl;
        //0:正式版 1：测试版 2：体验版
        object.miniprogramType = 0;
        // Only the path, URL, title, description and thumbnail come from the bean; the target mini
        // program is fixed here.
        object.userName = "YOUR_MINI_PROGRAM_ID";
        object.path = wechatminiProgramBean.path;
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = wechatminiProgramBean.title;
        message.description = wechatminiProgramBean.description;
        message.thumbData = wechatminiProgramBean.imageShow;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A unique tag, "miniProgram" followed by the current millisecond count, lets the response
        // be matched to this request.
        req.transaction = buildTransaction("miniProgram");
        req.message = message;
        /**
         * 发送给朋友 0      (WXSceneSession)
         发送到朋友圈 1     (WXSceneTimeline)
         添加到微信收藏 2   (WXSceneFavorite)
         */
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void release(){
        api = null;
        instance = null;
    }

    /**
     * A null type yields only the millisecond count.
     */
    private String buildTransaction(final String type){
        return type == null?String.valueOf(System.currentTimeMillis()) :type+System.currentTimeMillis();
    }
}
