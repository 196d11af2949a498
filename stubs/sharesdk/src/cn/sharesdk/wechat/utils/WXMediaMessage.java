/*
 * Stand-in for ShareSDK's WXMediaMessage (not served): a message WeChat hands to the app; mediaObject
 * is the attached object (e.g. a WeChat OpenSDK WXAppExtendObject).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
    public String title;
    public String description;

    public WXMediaMessage() {
    }

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }
}
