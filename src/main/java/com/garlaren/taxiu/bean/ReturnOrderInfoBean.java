/*
 * The products of an order that can be returned (DETAIL_LIST), the order's status and the service contact.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ReturnOrderInfoBean {

    public int ORDER_STATUS;
    public List<ORDERDETAILBean> DETAIL_LIST;
    public AboutUsBean ABOUT_US;

    public static class ORDERDETAILBean {
        public String ORDER_DETAIL_ID;
        public String PRODUCT_ID;
        public String FORM_ID;
        public String PROCUCT_NAME;
        public String LOGO;
        public String TASTE;  //规格
        public String CURRENT_PRICE;
        public int BUY_NUM;  //购买数量
        public int APPLY_NUM;  //申请退货数量
    }
}
