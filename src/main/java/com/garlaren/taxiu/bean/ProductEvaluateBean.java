/*
 * One product review with the reviewer's nickname and logo, the text, and PIC as a single string.
 * DESC_SCORE, SERVICE_SCORE, WL_SCORE and TOTAL_SCORE are ints, so an absent score reads as 0.
 */
package com.garlaren.taxiu.bean;

//商品评价页面接口
public class ProductEvaluateBean {

    public String USER_NICKNAME;
    public String CONTENT;
    public String USER_ID;
    public int DESC_SCORE;
    public String CREATETIME;
    public String USER_LOGO;
    public int ORDER_DETAIL_ID;
    public String PIC;
    public int ASSESS_ID;
    public int TOTAL_SCORE;
    public int FORM_ID;
    public int SERVICE_SCORE;
    public int ORDER_ID;
    public int WL_SCORE;
    public int PRODUCT_ID;

}
