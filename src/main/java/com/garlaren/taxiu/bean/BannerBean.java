/*
 * One banner or picture page: LOGO is the picture; CATEGORY tells what a tap opens (URL, CONTENT, a product by
 * PRODUCT_ID/FORM_ID). A video page carries isVideo and its VIDEO_URL.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public String TITLE;
    public String LOGO;
    public String URL;
    public int CATEGORY;
    public String CONTENT;
    public String PRODUCT_ID;
    public String FORM_ID;
    public String INFO;  //分享描述
    public String ICON;  //分享图标
    public String VIDEO_URL;
    public boolean isVideo;

    public BannerBean() {
    }

    public BannerBean(String logo) {
        this.LOGO = logo;
    }

    public BannerBean(String logo, boolean isVideo, String videoUrl) {
        this.LOGO = logo;
        this.isVideo = isVideo;
        this.VIDEO_URL = videoUrl;
    }
}
