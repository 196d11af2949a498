/*
 * Extends BaseResult with a String type argument and adds the VIP balance and its usage note.
 */
package com.garlaren.taxiu.bean;

public class BalanceResult extends BaseResult<String> {
    public String vip_balance;  //vip余额
    public String info;   //余额购买商品的说明
}
