/*
 * Holds banners, category types, product sections and videos, with fields named as the JSON keys;
 * each product section wraps one StoreIndexSpecialBean in TYPE_DATA.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreSecondIndexResultBean {

    public List<BannerBean> BANNER_LIST;
    public List<StoreIndexCategoryBean> TYPE_LIST;
    public List<PRODUCTLISTBeanX> PRODUCT_LIST;
    public List<StoreVideoBean> VIDEO_LIST;


    public static class PRODUCTLISTBeanX {

        public StoreIndexSpecialBean TYPE_DATA;
    }
}
