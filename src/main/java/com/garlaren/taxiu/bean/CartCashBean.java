/*
 * The checkout quote for the cart lines or one product: products, fees, the coupon and red packet applied,
 * the amount to pay, the user's balance and the delivery address.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class CartCashBean {

    public List<ProductBean> PRODUCT_LIST;
    public String PRODUCT_TOTAL;
    public String TOTAL;
    public String POST_FEE;
    public String PREFER_FEE;  //优惠券抵扣
    public String COUPON_PRICE;
    public String EXCHANGE_ID;  //使用的优惠券
    public int COUPON_NUM;  //可用优惠券数
    public String RED_PACKET_AMOUNT;
    public String RED_PACKET;  //红包余额
    public String DISCOUNT_FEE;
    public String PAYABLE_FEE;
    public String BALANCE;
    public boolean HASPAYPASSWORD;
    public String ADDRESS_ID;
    public AddressBean ADDRESS;
}
