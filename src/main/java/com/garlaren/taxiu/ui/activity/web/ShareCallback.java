/*
 * Reacts to the outcome of a banner share started from showShareDialog. On cancel or error it only
 * shows a message. On success it counts the share on the server, runs the page setup again, shows
 * a success message and sends a "Share" analytics event with the title, URL and platform name. It
 * reads the activity's banner, so it works only when one was passed in.
 */
package com.garlaren.taxiu.ui.activity.web;

import cn.sharesdk.framework.Platform;

import com.garlaren.taxiu.widget.ShareContent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class ShareCallback implements ShareContent.ShareListener
{
    final WebActivity activity;

    ShareCallback(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int i)
    {
        activity.showErrorMessage("取消分享");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
    {
        // initView runs the full WebView setup again, which reloads the start URL or HTML from the
        // intent.
        activity.recordShare(activity.banner.URL);
        activity.initView();
        activity.showMessage(true, "分享成功");

        // A JSON failure only prints the stack trace, and the success message has already been
        // shown by then.
        try
        {
            JSONObject properties = new JSONObject();
            properties.put("title", activity.banner.TITLE);
            properties.put("url", activity.banner.URL);
            properties.put("share_mode", platform.getName());
            SensorsDataAPI.sharedInstance().track("Share", properties);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable)
    {
        activity.showErrorMessage("分享失败");
    }
}
