/*
 * One brand entry with BRAND_ID, BRAND_NAME, LOGO, IS_RECOMMEND, STATUS and SORT.
 * StoreIndexSpecialBean lists these in BRAND_LIST.
 */
package com.garlaren.taxiu.bean;

public class StoreIndexBrandBean {
    /**
     * "STATUS": 1,
     * "CREATETIME": "2018-05-19 14:46:18",
     * "BRAND_ID": 1,
     * "IS_RECOMMEND": 0,
     * "BRAND_NAME": "余氏牧场",
     * "SORT": "0"
     */

    public int STATUS;
    public String CREATETIME;
    public String LOGO;
    public int BRAND_ID;
    public int IS_RECOMMEND;
    public String BRAND_NAME;
    public int SORT;

}
