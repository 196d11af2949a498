/*
 * One cart line holding the product, its form, the quantity and the subtotal text.
 */
package com.garlaren.taxiu.bean;

public class CartProductBean {
    public int CART_ID;   //购物车ID
    public String USER_ID;  //当前用户Id
    public String PRODUCT_ID; //商品Id
    public String FORM_ID; //商品formId
    public int NUM;
    public String SUB_TOTAL; //小计
    public ProductBean PRODUCT;
    public String REDUCT_TIPS; // "促销：双十一限时特价"
    /**
     * Selection state that starts false for every newly made item.
     */
    public boolean isChecked = false;

}
