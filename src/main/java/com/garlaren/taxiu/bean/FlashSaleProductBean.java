/*
 * One flash-sale product with its price tiers, stock, bought count, remind count and rush state.
 */
package com.garlaren.taxiu.bean;

/**
 * 双十一秒杀商品
 */
public class FlashSaleProductBean {
    public String PRODUCT_ID;
    public String FORM_ID;
    public int BUY_PEOPLE;//抢购人数
    /**
     * Held as a separate double, so this class does not work it out from STOCK and BUYNUM.
     */
    public double PROGRESS;//进度条
    public int REMIND_NUM;//设置提醒人数
    public int STOCK;//商品
    public int BUYNUM;//已购买
    public String PROCUCT_NAME;
    public String LOGO;
    public String REFER_PRICE;//参考价
    public String PRICE;
    public String CURRENT_PRICE;//当前价格
    public String PRODUCT_NUMBER; //商品编号
    public String BRAND;//品牌
    public int RUSH_STATE; //秒抢状态	      0）即将抢购 1）立即抢购 2）领取优惠券	3）已领取 4）已抢完
    public int IS_REMIND; //是否提醒 0）否 1）是
    public String NET_CONTENT;
}
