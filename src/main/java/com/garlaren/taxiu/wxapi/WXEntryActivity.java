/*
 * Receives requests from WeChat through the ShareSDK handler base. When WeChat delivers a message
 * request, it opens this app through the app's own launch intent. For show-message requests it
 * checks for an app-extend media object.
 */
package com.garlaren.taxiu.wxapi;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;

public class WXEntryActivity extends WechatHandlerActivity{

    //接收微信请求
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (null != msg){
            // Launching by the app's own package name gives the same intent the home-screen
            // launcher uses.
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (null != msg && null != msg.mediaObject && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
        }
    }
}
