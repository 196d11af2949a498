/*
 * A product's detail page: the chosen spec's price, pictures/video, coupons, package products and the latest review.
 * KIND 1 is an ordinary product (shows ORIGINAL_COST); 2-5 are activity products.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ProductDetailBean {

    public String PRODUCT_ID;
    public String FORM_ID;
    public String PROCUCT_NAME;
    public String LOGO;
    public String CONTENT;
    public String PIC;
    public String VIDEO;  //视频封面
    public String VIDEO_URL;
    public int KIND;
    public int ACTIVITY_ID;  //拼团活动（KIND 6）
    public String CURRENT_PRICE;
    public double ORIGINAL_COST;
    public String CARNIVAL_PRICE;
    public String CARNIVAL_REFER_PRICE;
    public String POST_FEE;
    public String BUYNUM;
    public String SEND_PROV;
    public String SEND_CITY;
    public int REPLY;
    public double GOOD_PERCENT;
    public ShareFreeProductDetailBean.ASSESSDATABean ASSESS_DATA;
    public List<ExchangeBean> COUPON_LIST;
    public List<ProductBean> GROUP_LIST;
    public String REFER_PRICE;
    public int IS_COLLECT;  //1 已收藏
    public boolean isGroup;  //套餐商品
    public int RUSH_STATE;  //1 抢购未开始
    public String START_TIME_STAMP;  //距抢购开始的毫秒数
    public String END_TIME_STAMP;  //距抢购结束的毫秒数
}
