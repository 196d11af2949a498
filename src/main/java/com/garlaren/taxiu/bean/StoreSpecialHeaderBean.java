/*
 * Groups a banner list, a menu list and a second, small banner list.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreSpecialHeaderBean {

    public List<BannerBean> bannerList;
    public List<MenuBean> menuList;
    public List<BannerBean> smallBannerList;
}
