/*
 * One category section of the store home: the ids TYPE_ID, AREA_TYPE_ID and SHOP_TYPE_ID, text
 * fields, the images ICON, PIC and LOGO, and a single int PRODUCT_ID.
 */
package com.garlaren.taxiu.bean;

public class StoreIndexCategoryBean {
    /**
     * {
     * "TYPE_ID": 1,
     * "CATEGORY": 2,
     * "CONTENT": "内容",
     * "BRAND_IDS": "1,2",
     * "SORT": 1,
     * "CREATETIME": "2018-05-29 16:30:12",
     * "TYPE_NAME": "测试",
     * "AREA_TYPE_ID": 1,
     * "KIND": 0,
     * "STATUS": 1,
     * "SHOP_TYPE_ID": 1,
     * "PRODUCT_ID": 1
     * },
     */

    public int TYPE_ID;
    public String ICON;
    public int CATEGORY;
    public String CONTENT;
    public String PIC;
    /**
     * BRAND_IDS packs several ids into one comma-joined string, such as "1,2" in the sample.
     */
    public String BRAND_IDS;
    public int SORT;
    public String CREATETIME;
    public String TYPE_NAME;
    public String LOGO;
    public int AREA_TYPE_ID;
    public int KIND;
    public String URL;
    public int STATUS;
    public int SHOP_TYPE_ID;
    public int PRODUCT_ID;
}
