/*
 * One group-buy order: its products, team id, size and status, order number, payment method and
 * amounts, and how many members are still missing.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class GroupBean {

    public List<ProductBean> PRODUCT_LIST;
    public int TEAM_ID;
    public int TEAM_NUM;
    public int TEAM_STATUS;
    public int ORDER_ID;
    public String ORDER_NO;
    public String USER_ID;
    public int PAYWAY;
    public String PAY_FEE;
    public int JOIN_NUM;  //缺多少人
    public int NOT_ENOUGH; //是否缺人
    public String PAYABLE_FEE;
}
