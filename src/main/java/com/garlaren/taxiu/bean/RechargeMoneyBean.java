/*
 * One recharge rule whose PRICE and GIVE_PRICE arrive as two-decimal strings such as "50.00" and
 * "10.00", so any arithmetic on them needs parsing first.
 */
package com.garlaren.taxiu.bean;

public class RechargeMoneyBean {

    /**
     * RULE_ID : 3
     * TYPE : 1
     * NUM : 1
     * PRICE : 50.00
     * STATUS : 1
     * CREATETIME : 2018-06-11 11:18:47
     * SORT :
     * BZ :
     * GIVE_PRICE : 10.00
     * GIVE_COUNT : 0
     * GIVE_TYPE : 0
     */

    public int RULE_ID;
    public int TYPE;
    public int NUM;
    public String PRICE;
    public int STATUS;
    public String CREATETIME;
    public int SORT;
    public String BZ;
    public String GIVE_PRICE;
    /**
     * GIVE_COUNT is a String, while GIVE_TYPE beside it is an int.
     */
    public String GIVE_COUNT;
    public int GIVE_TYPE;
}
