/*
 * The second-level store page: header (banners, categories), the product sections and the videos.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreSecondIndexBean {

    public StoreSecondIndexHeaderBean headerInfo;
    public List<StoreIndexSpecialBean> specialList;
    public StoreIndexVideoBean recommendVideo;
}
