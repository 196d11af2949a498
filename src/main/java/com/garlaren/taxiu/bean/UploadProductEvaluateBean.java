/*
 * The review of one ordered product, sent as part of the JSON list when an order is reviewed.
 */
package com.garlaren.taxiu.bean;

public class UploadProductEvaluateBean {

    public String ORDER_DETAIL_ID;
    public String CONTENT;
    public String PIC;  //图片, 逗号分隔
    public int SCORE;  //评分 1-5
}
