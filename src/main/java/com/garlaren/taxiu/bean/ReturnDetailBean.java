/*
 * One return (refund) with its order's figures, the review and the parcel sent back (REFUND_DETAIL).
 * STATUS: 1 待审核, 2 待寄回商品, 3 退款成功, 4 已拒绝, 5 已撤销.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ReturnDetailBean {

    public int REFUND_ID;
    public int STATUS;
    public String STATUS_DESC;
    public int CATEGORY;  //1 未收到商品
    public String MONEY;
    public String REASON;
    public String CONTENT;
    public String PIC;
    public String CREATETIME;
    public String CHECK_INFO;
    public String CHECKTIME;
    public String ORDER_NO;
    public int ORDER_STATUS;
    public String PRODUCT_TOTAL;
    public String POST_FEE;
    public String DISCOUNT_FEE;
    public String PREFER_FEE;
    public String RED_PACKET_AMOUNT;
    public String ORDER_PAY_FEE;
    public String ORDER_CREATETIME;
    public String ORDER_PAYTIME;
    public String ORDER_SEND_TIME;
    public String ORDER_RECEIPT_TIME;
    public RefundDetail REFUND_DETAIL;
    public List<ReturnOrderInfoBean.ORDERDETAILBean> DETAIL_LIST;

    public static class RefundDetail {
        public String POST_NUM;
        public String POST_COMPANY;
        public String CREATETIME;
    }
}
