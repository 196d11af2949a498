/*
 * Cart contents: a cartProductList of CartProductBean and a separate productList of ProductBean.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ShopCartBean {
    public List<CartProductBean> cartProductList;
    public List<ProductBean> productList;
}
