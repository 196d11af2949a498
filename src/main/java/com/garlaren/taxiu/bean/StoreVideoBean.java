/*
 * Plain holder of one video entry; PRODUCT_IDS is one unsplit string, and the length, time and URL
 * fields stay unparsed strings.
 */
package com.garlaren.taxiu.bean;

public class StoreVideoBean {

    public int IS_RECOMMEND;
    public String PRODUCT_IDS;
    public int VIDEO_ID;
    public String TITLE;
    public int SHOP_TYPE_ID;
    public String URL;
    public String TIME_LENGTH;
    public String LOGO;
    public int SORT;
    public String CREATETIME;
    public int STATUS;
    public int CATEGORY;
    public int BROWSE;
}
