/*
 * Plain holder of one category entry: status, module id, name and category code.
 */
package com.garlaren.taxiu.bean;

public class StoreMainCategoryBean {

    public int STATUS;
    public int MODULE_ID;
    public String NAME;
    public int CATEGORY;
}
