/*
 * Stand-in for ShareSDK's WechatHandlerActivity (not served): the activity WeChat opens in the app.
 * No WeChat talks to this build, so nothing arrives: it closes at once. The two hooks are what
 * subclasses override for WeChat's requests.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks the app for content (e.g. from a shared app message). */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat asks the app to show a message it was sent. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
