/*
 * Groups a banner list and a category list, both null until assigned.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreSecondIndexHeaderBean {

    public List<BannerBean> bannerList;
    public List<StoreIndexCategoryBean> categoryList;
}
