/*
 * One special display section: its text and images, FORM_ID and PRODUCT_ID as strings, and the
 * ProductBean and StoreIndexBrandBean lists it shows. It also serves as TYPE_DATA and as an
 * element of StoreIndexBean.specialList.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreIndexSpecialBean {
    /**
     * {
     * "TYPE_ID": 1,
     * "CATEGORY": 21,
     * "CONTENT": "内容",
     * "FORM_ID": "0",
     * "BRAND_IDS": "",
     * "SORT": 0,
     * "CREATETIME": "2018-05-21 16:26:54",
     * "TYPE_NAME": "特色显示框",
     * "URL": "",
     * "KIND": 21,
     * "PRODUCT_ID": "93",
     * "STATUS": 1,
     * "PRODUCT_LIST": [
     * {
     * "ORDER_DETAIL_ID": 0,
     * "CURRENT_PRICE": "100.00",
     * "PRODUCT_NAME": "测试商品详情111",
     * "BRAND_NAME": "",
     * "ADD_TIME": "",
     * "EVALUATE": 0,
     * "PRODUCT_ID": 4,
     * "NUM": 0,
     * "KIND": 1,
     * "PRICE": "100.00",
     * "MODEL_NAME": "",
     * "STATUS": 1
     * }
     * ],
     * "BRAND_LIST": []
     * },
     */

    public int TYPE_ID;
    public String ICON;
    public int CATEGORY;
    public String CONTENT;
    public String FORM_ID;
    public String PIC;
    public String BRAND_IDS;
    public int SORT;
    public String CREATETIME;
    public String TYPE_NAME;
    public String LOGO;
    public String URL;
    public int KIND;
    /**
     * FORM_ID and PRODUCT_ID are Strings here, matching the quoted sample values, while
     * StoreIndexCategoryBean keeps PRODUCT_ID as an int.
     */
    public String PRODUCT_ID;
    public int STATUS;
    /**
     * Either list may be empty, as BRAND_LIST is in the sample.
     */
    public List<ProductBean> PRODUCT_LIST;
    public List<StoreIndexBrandBean> BRAND_LIST;
}
