/*
 * A store category with its sub-categories (TIP) and the brands sold in it.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ProductCategoryChildBean {

    public String TYPE_ID;
    public String TYPE_NAME;
    public List<TIPBean> TIP;
    public List<StoreIndexBrandBean> BRAND_LIST;

    public static class TIPBean {
        public String TYPE_ID;
        public String TIP_NAME;
        public String ICON;
    }
}
