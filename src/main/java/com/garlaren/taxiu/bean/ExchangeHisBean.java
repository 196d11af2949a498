/*
 * One exchanged coupon held by a user, with its validity window, system time, category and type.
 * SCORE is an int here, unlike the text SCORE in ExchangeBean, and PRODUCT_ID is text rather than
 * an int.
 */
package com.garlaren.taxiu.bean;

public class ExchangeHisBean {
    public int COUPON_ID;
    public String USER_ID; //用户id
    public String COUPON_NAME; //优惠券名称
    public String SATISFY_PRICE;//满XX可用
    public String PRICE;
    public String LOGO;
    public String START_TIME;//开始时间
    public String END_TIME;//结束时间
    public int SCORE;
    public String CONTENT;
    public String CREATETIME;
    public String SYSTEM_TIME;
    public int KIND;
    public int CATEGORY;//0) 赠送券  1) 购买券
    public int STATUS;//状态
    public int EXCHANGE_ID;
    public String PRODUCT_ID;
    public String FORM_ID;
    public int TYPE;//0）优惠券  1）用券可赠送
}
