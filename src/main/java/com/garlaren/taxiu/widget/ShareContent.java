/*
 * What a share panel shares (title, text, image, link) and the share action itself: a tap on a
 * target of ShareDialog (0 WeChat friends, 1 WeChat moments, 2 QQ, 3 QQ zone) hands the content to
 * that ShareSDK platform; the outcome goes to the ShareListener. ShareSDK is a stand-in here, so
 * the platform is reported as unavailable through onError.
 */
package com.garlaren.taxiu.widget;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class ShareContent implements ShareDialog.OnShareClickListener {

    public interface ShareListener extends PlatformActionListener {
    }

    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone"};
    private static final int ACTION_SHARE = 9;

    public String title;
    public String text;
    public String imageUrl;
    public String url;
    public ShareListener listener;

    public void setTitle(String title) { this.title = title; }

    public void setText(String text) { this.text = text; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public void setUrl(String url) { this.url = url; }

    public void setListener(ShareListener listener) { this.listener = listener; }

    public void shareWechat() { onShareClick(0); }

    public void shareQQ() { onShareClick(2); }

    @Override
    public void onShareClick(int shareType) {
        if (shareType < 0 || shareType >= PLATFORMS.length) {
            return;
        }
        Platform platform = ShareSDK.getPlatform(PLATFORMS[shareType]);
        if (listener != null) {
            listener.onError(platform, ACTION_SHARE, new UnsupportedOperationException(platform.getName() + " share is not available in this build"));
        }
    }
}
