/*
 * One order with its address, fees, invoice, times and products. STATUS as in OrderBean; LEFT_SECONDS only
 * for an unpaid order.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class OrderDetailBean {

    public int ORDER_ID;
    public String ORDER_NO;
    public int STATUS;
    public int POST_MULTI;  //1 使用应用内物流页面
    public String POST_INFO;
    public int IS_SHOW_REFUND;
    public int IS_APPLY_REFUND;
    public Long LEFT_SECONDS;
    public List<ProductBean> PRODUCT_LIST;
    public String RECEIVE_NAME;
    public String RECEIVE_PHONE;
    public String PROV;
    public String CITY;
    public String DIST;
    public String ADDRESS;
    public String TOTAL;
    public String POST_FEE;
    public double DISCOUNT_FEE;
    public double RED_PACKET_AMOUNT;
    public String PREFER_FEE;
    public String PAYABLE_FEE;
    public String PAY_FEE;
    public int PAYWAY;
    public int INVOICE_TYPE;
    public String INVOICE_HEAD;
    public String INVOICE_NUM;
    public String CREATETIME;
    public String PAYTIME;
    public String SEND_TIME;
    public String RECEIPT_TIME;
}
