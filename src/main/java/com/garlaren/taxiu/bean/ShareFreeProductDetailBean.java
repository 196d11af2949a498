/*
 * Detail of a share-free product together with the viewer's order. It holds product data with
 * prices as strings, order ids and numbers, the counts HAND_PEOPLE and NEED_PEOPLE, and one review
 * kept as a nested ASSESSDATABean in ASSESS_DATA.
 */
package com.garlaren.taxiu.bean;

public class ShareFreeProductDetailBean {


    /**
     * REPLY : 1
     * BUYNUM : 2325
     * STATUS : 1
     * ASSESS_DATA : {"TOTAL_SCORE":10,"DESC_SCORE":10,"WL_SCORE":10,"SERVICE_SCORE":5,"USER_NICKNAME":"32","USER_ID":"49","FORM_ID":107,"PIC":"32,89","ORDER_ID":261,"CREATETIME":"2018-08-07 16:11:59","ASSESS_ID":30,"PRODUCT_ID":3,"CONTENT":"宠宠宠","ORDER_DETAIL_ID":222}
     * CURRENT_PRICE : 275.6
     * FORM_NO : HDG201807231708395532814329
     * HAND_PEOPLE : 3
     * END_TIME_STAMP : 1531991919
     * ORDER_ID : 75
     * KIND : 5
     * NEED_PEOPLE : 3
     * ORDER_NO : ZB201807250942290348245266
     * GOOD_PERCENT : 96
     * PROCUCT_NAME : 恩威志- 美国进口鸡肉味香蕉干 猫零食天然宠物零食小吃营养宠物食品 170g 聚拢总代直销
     * STYLE : 2
     * PRODUCT_NUMBER : 200011
     * REFER_PRICE : 50.00
     * HAND_STATUS : 1
     * COLOR :
     * NET_CONTENT : 4
     * FORM_ID : 37
     * CONTENT : 该产品有市场的价格., 产品成分: 基本成分, 产品功能: 呵呵, 添加成分: 是否呢
     * PRICE : 48.00
     * THING_SIZE :
     * NUM : 2231
     * PRODUCT_ID : 3
     * TASTE :
     */

    public int REPLY;
    public String BUYNUM;
    public int STATUS;
    /**
     * ASSESS_DATA maps the nested JSON object in the sample onto ASSESSDATABean, and it stays null
     * when the response omits that object.
     */
    public ASSESSDATABean ASSESS_DATA;
    public String LOGO;
    public String CURRENT_PRICE;
    public String FORM_NO;
    public int HAND_PEOPLE;
    /**
     * END_TIME_STAMP is kept as a String, so any time comparison needs parsing first.
     */
    public String END_TIME_STAMP;
    public int ORDER_ID;
    public int KIND;
    public int NEED_PEOPLE;
    public String ORDER_NO;
    /**
     * GOOD_PERCENT is a double even though the sample value 96 is whole, so printing it plainly
     * gives 96.0.
     */
    public double GOOD_PERCENT;
    public String PROCUCT_NAME;
    public int STYLE;
    public String PRODUCT_NUMBER;
    public String REFER_PRICE;
    public int HAND_STATUS;
    public String COLOR;
    public String NET_CONTENT;
    public int FORM_ID;
    public String CONTENT;
    public String PRICE;
    public String THING_SIZE;
    public int NUM;
    public int PRODUCT_ID;
    public String TASTE;


    /**
     * TOTAL_SCORE : 10
     * DESC_SCORE : 10
     * WL_SCORE : 10
     * SERVICE_SCORE : 5
     * USER_NICKNAME : 32
     * USER_ID : 49
     * FORM_ID : 107
     * PIC : 32,89
     * ORDER_ID : 261
     * CREATETIME : 2018-08-07 16:11:59
     * ASSESS_ID : 30
     * PRODUCT_ID : 3
     * CONTENT : 宠宠宠
     * ORDER_DETAIL_ID : 222
     */

    public static class ASSESSDATABean {
        public int TOTAL_SCORE;
        public int DESC_SCORE;
        public int WL_SCORE;
        public int SERVICE_SCORE;
        public String USER_NICKNAME;
        public String USER_ID;
        public int FORM_ID;
        /**
         * PIC packs several values into one comma-joined string, such as "32,89" in the sample, so
         * splitting on commas yields the list.
         */
        public String PIC;
        /**
         * USER_LOGO is not in the sample above, so it stays null when the server leaves it out.
         */
        public String USER_LOGO;
        public int ORDER_ID;
        public String CREATETIME;
        public int ASSESS_ID;
        public int PRODUCT_ID;
        public String CONTENT;
        public int ORDER_DETAIL_ID;
    }
}
