/*
 * One fan's order summary with level, received and expected income, amount paid and total, all
 * kept as text.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class FansOrderBean implements Serializable {
    public String LEVEL;
    public String LOGO;
    public String NICKNAME;
    public String PHONE;
    public String CASH_INCOME; //已收收入
    public String PRE_INCOME; //预期收入
    public String PAY_FEE;
    public String TOTAL;  //实际收款
    public String USER_ID;
}
