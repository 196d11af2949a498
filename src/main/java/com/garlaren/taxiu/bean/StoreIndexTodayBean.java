/*
 * Plain holder of one listed product's fields; prices and times are kept as strings and nothing
 * here parses them.
 */
package com.garlaren.taxiu.bean;

public class StoreIndexTodayBean {

    public int ACTIVITY_ID;
    public String LOGO;
    public int KIND;
    public String PRODUCT_NUMBER;
    public String CREATETIME;
    public String PROCUCT_NAME;
    public String CURRENT_PRICE;
    public int FORM_ID;
    public String REFER_PRICE;
    public int PRODUCT_ID;
    public String PRICE;
}
