/*
 * A category record with a type id and name, the image fields URL, PIC, LOGO and ICON, and
 * BRAND_IDS held as one string.
 */
package com.garlaren.taxiu.bean;

public class ProductCategoryParentBean {

    public String URL;
    public String BRAND_IDS;
    public int TYPE_ID;
    public String CREATETIME;
    public String TYPE_NAME;
    public int SORT;
    public int STATUS;
    public int PRODUCT_ID;
    public String PIC;
    public int KIND;
    public int CATEGORY;
    public String LOGO;
    public String CONTENT;
    public String ICON;
}
