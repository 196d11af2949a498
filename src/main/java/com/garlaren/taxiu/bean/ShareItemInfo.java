/*
 * One target of the share dialog: its title, icon and the type reported on a tap
 * (0 WeChat friend, 1 moments, 2 QQ, 3 QZone, 999 report).
 */
package com.garlaren.taxiu.bean;

public class ShareItemInfo {

    public String shareTitle;
    public int shareRes;
    public int shareType;

    public ShareItemInfo(String shareTitle, int shareRes, int shareType) {
        this.shareTitle = shareTitle;
        this.shareRes = shareRes;
        this.shareType = shareType;
    }
}
