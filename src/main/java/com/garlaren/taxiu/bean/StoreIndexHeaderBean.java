/*
 * Header block of the store home, built with a type. Its lists and timing fields share types with
 * StoreIndexResultBean; for example, mainTodayRush and RUSH_PRODUCT_LIST are both lists of
 * StoreIndexTodayBean, and the time stamps are strings here as well.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreIndexHeaderBean {

    public int type;

    public StoreIndexHeaderBean(int type) {
        this.type = type;
    }

    public List<BannerBean> bannerList;
    public List<MenuBean> areaList;
    public List<MenuBean> titieList;
    public List<BannerBean> smallBannerList;
    public List<StoreIndexActionBean> mainActionList;
    public List<StoreIndexCategoryBean> categoryList;
    public List<StoreIndexTodayBean> mainTodayRush;
    public int IS_NEW;
    public int RUSH_STATE;
    public String SYS_TIME;
    public String START_TIME;
    public String END_TIME;
    public String SYS_TIME_STAMP;
    public String START_TIME_STAMP;
    public String END_TIME_STAMP;
    public String URL;


}
