/*
 * Holds share content: title, description, web page URL, path, image URL and image bytes.
 */
package com.garlaren.taxiu.bean;

/**
 * 微信分享
 */

public class WechatminiProgramBean {

    public String title;
    public String description;
    public String webpageUrl;
    public String path;
    public String imageURL;
    public byte[] imageShow;
}
