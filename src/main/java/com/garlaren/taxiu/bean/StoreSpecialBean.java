/*
 * A store area (special) page: header (banners, menu, small banners) and the videos.
 */
package com.garlaren.taxiu.bean;

public class StoreSpecialBean {

    public StoreSpecialHeaderBean headerInfo;
    public StoreIndexVideoBean recommendVideo;
}
