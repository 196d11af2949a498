/*
 * Holds recharge page data: a SHOW flag, balances as strings, a privilege list and a
 * RechargeMoneyBean rule list.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class VipRechargeInfoBean {

    public int SHOW;
    public String BALANCE;
    public String VIP_BALANCE;
    public List<VipPrivilegeBean> EQUITY_LIST;
    public List<RechargeMoneyBean> RULE_LIST;
}
