/*
 * Store area home page data: one area type with its child menu list, two banner lists of the same
 * BannerBean type, and a VIDEO_LIST of StoreVideoBean.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

/**
 * 店铺分区首页实体
 */

public class StoreAreaIndexResultBean {


    /**
     * AREA_LIST : {"NAME":"猫用品","SHOP_TYPE_ID":1,"PARENT":0,"AREA_TYPE_ID":1}
     * BANNER_LIST : [{"CATEGORY":1,"PARAM":1},{"CATEGORY":1,"PARAM":1}]
     * BANNER_LIST2 : [{"CATEGORY":1,"PARAM":1},{"CATEGORY":1,"PARAM":1}]
     * VIDEO_LIST : [{"CATEGORY":1,"PARAM":1,"NAME":"萨达哈萨克"}]
     */

    public AREATYPEBean AREA_LIST;
    public List<BannerBean> BANNER_LIST;
    public List<BannerBean> BANNER_LIST2;
    public List<StoreVideoBean> VIDEO_LIST;

    public static class AREATYPEBean {
        /**
         * NAME : 猫用品
         * SHOP_TYPE_ID : 1
         * PARENT : 0
         * AREA_TYPE_ID : 1
         */

        public String NAME;
        public String LOGO;
        public int SHOP_TYPE_ID;
        public int PARENT;
        public int AREA_TYPE_ID;

        /**
         * The nested AREA_LIST holds this area's MenuBean entries, one level below the outer
         * object of the same name.
         */
        public List<MenuBean> AREA_LIST;
    }
}
