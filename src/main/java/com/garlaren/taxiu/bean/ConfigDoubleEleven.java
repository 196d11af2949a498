/*
 * Promotion settings: background and icon images, a preheat flag, price text, discount text with
 * its show flag, a coupon link and a return-home flag.
 */
package com.garlaren.taxiu.bean;

public class ConfigDoubleEleven {

    public String IMAGE_BG;  //青花瓷
    public int PREHEAT;  //预热
    public String PRICE_DESC;  // 新人价 xxx库存数
    public String ICON; //心动价
    public String ICON_SMALL;
    public int DOUBLE_TENTH;  //是否是双十二 0 不是， 1 是
    public String DISCOUNT;   //"75折封顶"
    public int IS_SHOW_DISCOUNT; //1：双十二显示; 0：不显示
    public String COUPON_URL; //双十二领取优惠券
    public int IS_BACK; //是否返回首页，0：否； 1：是


}
