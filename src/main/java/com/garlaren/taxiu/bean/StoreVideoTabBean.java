/*
 * Pairs a tab's type name with its SHOP_TYPE_ID.
 */
package com.garlaren.taxiu.bean;

public class StoreVideoTabBean {

    public String TYPE_NAME;
    public int SHOP_TYPE_ID;
}
