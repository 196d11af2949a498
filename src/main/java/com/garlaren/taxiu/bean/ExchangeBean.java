/*
 * One coupon that can be exchanged for points, with its spending threshold, price, validity window
 * and usage text.
 */
package com.garlaren.taxiu.bean;

public class ExchangeBean {
    public int COUPON_ID;
    public String COUPON_NAME; //优惠券名称
    public String SATISFY_PRICE;//满XX可用
    public String PRICE;   //需要支付的金额
    public String LOGO;  //logo图
    public String START_TIME;//开始时间
    public String END_TIME;//结束时间
    public String SCORE;  //兑换积分
    public String CONTENT; //使用说明
    public String CREATETIME; //创建时间
    public int SORT;
    public int STATUS;//状态
    public int CATEGORY;//类别
    public int EXCHANGE_ID;
    public int KIND;
    public int PRODUCT_ID;
    public int TYPE;//优惠券类型
    /**
     * Starts at 1 instead of 0, so a new instance reads as usable until it is set otherwise.
     */
    public int IS_RECEIVE = 1;//是否可用

}
