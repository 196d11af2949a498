/*
 * After-sales return record. It holds the refund request (ids, CATEGORY, APPLY_NUM, MONEY), its
 * return shipping (POSTWAY, POST_NUM, POST_COMPANY, POST_FEE), the receiving name and address, the
 * check result in CHECK_INFO and CHECKTIME, and the PRODUCT_LIST of affected products.
 * ReturnListBean wraps a list of these.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

/**
 *退货信息
 */
public class ReturnBean {

    /*,
    "PRODUCT_LIST":[
    {
        "PRODUCT_NAME":"恩威志- 美国进口鸡肉味香蕉干 猫零食天然宠物零食小吃营养宠物食品 170g 聚拢总代直销 ",
        "BRAND_NAME":"甜趣",
        "MODEL_NAME":"",
        "ORDER_DETAIL_ID":200,
        "PRODUCT_ID":4,
        "NUM":1,
        "PRICE":43
    }
    ],*/

    public int REFUND_DETAIL_ID;
    public int REFUND_ID;
    public int CATEGORY;
    public int ORDER_DETAIL_ID;
    public int APPLY_NUM;
    public double MONEY;
    public int POSTWAY;
    public String POST_NUM;
    public String CREATETIME;
    public String USER_ID;

    /**
     * Because it starts at -1, a bean built by its constructor can tell a STATUS that was never
     * filled apart from a real code of 0.
     */
    public int STATUS = -1;  //售后状态
    public String CHECK_INFO;
    public String CHECKTIME;
    public int ORDER_ID;
    public String ORDER_NO;
    public String REASON;
    public String RECEIVE_NAME;
    public String RECEIVE_PHONE;
    public String PROV;
    public String CITY;
    public String DIST;
    public String ADDRESS;
    public String PIC;
    public String POST_COMPANY;
    public String POST_FEE;
    public String CATEGORY_DESC;

    public String CONTENT;

    public List<ProductBean> PRODUCT_LIST;
}
