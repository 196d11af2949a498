/*
 * Holds one video's fields, the same thirteen StoreVideoBean has, plus a ProductBean list and a
 * list of further StoreVideoBean entries. It does not extend StoreVideoBean, so neither type can
 * stand in for the other.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreVideoDetailBean {

    public int VIDEO_ID;
    public String TITLE;
    public String PRODUCT_IDS;
    public String URL;
    public int CATEGORY;
    public String LOGO;
    public int SHOP_TYPE_ID;
    public String TIME_LENGTH;
    public String CREATETIME;
    public int STATUS;
    public int BROWSE;
    public int IS_RECOMMEND;
    public int SORT;

    public List<ProductBean> PRODUCT_LIST;

    public List<StoreVideoBean> VIDEO_LIST;
}
