/*
 * Full store home response: area menus, banners, navigation, category types, videos, a timed rush
 * sale with its product list, and special product sections. Each PRODUCT_LIST element wraps one
 * section inside TYPE_DATA.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreIndexResultBean {

    /**
     * AREA_LIST : [{"NAME":"猫用品","SHOP_TYPE_ID":1,"PARENT":0,"AREA_TYPE_ID":1},{"NAME":"猫用品","SHOP_TYPE_ID":1,"PARENT":0,"AREA_TYPE_ID":1},{"NAME":"猫用品","SHOP_TYPE_ID":1,"PARENT":0,"AREA_TYPE_ID":1}]
     * BANNER_LIST : [{"CATEGORY":1,"PARAM":1},{"CATEGORY":1,"PARAM":1},{"CATEGORY":1,"PARAM":1}]
     * NAVIGATION_LIST : [{"LOGO":"","CATEGORY":1,"SORT":1,"NAVIGATION_ID":1,"CREATETIME":"2018-06-16 15:59:02","NAME":"单页面","STATUS":1}]
     * VIDEO_LIST : [{"CATEGORY":1,"PARAM":1,"NAME":"萨达哈萨克"}]
     * TYPE_LIST : [{"TYPE_ID":1,"CATEGORY":2,"CONTENT":"内容","BRAND_IDS":"1,2","SORT":1,"CREATETIME":"2018-05-29 16:30:12","TYPE_NAME":"测试","AREA_TYPE_ID":1,"KIND":0,"STATUS":1,"SHOP_TYPE_ID":1,"PRODUCT_ID":1}]
     * IS_NEW : 1
     * SYS_TIME : 2018-05-24 12:12:15
     * START_TIME : 2018-06-18 12:45:00
     * END_TIME : 2018-06-18 12:46:00
     * SEASON_BANNER_LIST : [{"CATEGORY":1,"PARAM":1},{"CATEGORY":1,"PARAM":1},{"CATEGORY":1,"PARAM":1}]
     * RUSH_PRODUCT_LIST : [{"CURRENT_PRICE":"120","PRODUCT_NAME":"测试产品名称自由变","PRODUCT_ID":10,"PRICE":"120","MODEL_NAME":"型号"},{"CURRENT_PRICE":"120","PRODUCT_NAME":"测试产品名称自由变","PRODUCT_ID":10,"PRICE":"120","MODEL_NAME":"型号"},{"CURRENT_PRICE":"120","PRODUCT_NAME":"测试产品名称自由变","PRODUCT_ID":10,"PRICE":"120","MODEL_NAME":"型号"}]
     * SYS_TIME_STAMP : 1529325900
     * START_TIME_STAMP : 1529297100
     * END_TIME_STAMP : 1529297160
     * PRODUCT_LIST : [{"TYPE_DATA":{"PRODUCT_LIST":[],"TYPE_NAME":"测试","URL":"www.baidu.com","TYPE_ID":1}}]
     * URL : www.baidu.com
     */

    public List<MenuBean> AREA_LIST;
    public List<BannerBean> BANNER_LIST;
    public int IS_NEW;
    public String SYS_TIME;
    public String START_TIME;
    public String END_TIME;
    /**
     * The stamps arrive as strings. In the sample, END_TIME_STAMP minus START_TIME_STAMP is 60,
     * matching the one minute between START_TIME and END_TIME, so the stamps count seconds.
     */
    public String SYS_TIME_STAMP;
    public String START_TIME_STAMP;
    public String END_TIME_STAMP;
    public String URL;
    /**
     * RUSH_STATE is not in the sample above, so it stays 0 when the response omits it.
     */
    public int RUSH_STATE;

    public List<BannerBean> SEASON_BANNER_LIST;
    public List<StoreIndexCategoryBean> TYPE_LIST;
    public List<StoreVideoBean> VIDEO_LIST;
    public List<StoreIndexTodayBean> RUSH_PRODUCT_LIST;
    /**
     * PRODUCT_LIST elements are wrappers, not products: each holds one StoreIndexSpecialBean under
     * TYPE_DATA, and that bean's own PRODUCT_LIST holds the products.
     */
    public List<PRODUCTLISTBeanX> PRODUCT_LIST;
    public List<StoreIndexActionBean> NAVIGATION_LIST;

    /**
     * Matches the extra {"TYPE_DATA": ...} object that surrounds each section in the sample.
     */
    public static class PRODUCTLISTBeanX {
        public StoreIndexSpecialBean TYPE_DATA;
    }
}
