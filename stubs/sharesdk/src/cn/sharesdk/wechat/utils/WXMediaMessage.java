/*
 * Stand-in for ShareSDK's WXMediaMessage (not served): a message WeChat hands to the app; mediaObject
 * is the attached object (e.g. a WeChat OpenSDK WXAppExtendObject).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
