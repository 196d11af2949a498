/*
 * One order with its fee strings, payment way, and product list. Gson reads the JSON key STATUS
 * into status.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//我的订单接口
public class OrderBean {

    public int POST_MULTI;
    public String ORDER_NO;
    public String USER_ID;
    /**
     * PAYABLE_FEE and PAY_FEE are kept as text, so any arithmetic on them needs parsing first.
     */
    public String PAYABLE_FEE;
    //未支付0,已支付2,已完成3,取消7,全部9
    @SerializedName("STATUS")
    public int status;
    public String EXTEND_COUNT;
    public String PAY_FEE;
    public String POST_INFO;
    public int ORDER_ID;
    public int PAYWAY;

    public List<ProductBean> PRODUCT_LIST;
    /**
     * 未支付ORDER特有
     */
    public Long LEFT_SECONDS;
}
