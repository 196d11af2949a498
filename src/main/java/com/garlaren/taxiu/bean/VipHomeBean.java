/*
 * Holds a user's VIP page data: profile, VIP level and end time, balances as strings, and a
 * VipPrivilegeBean list.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class VipHomeBean {

    public String USER_ID;
    public String NICKNAME;
    public String LOGO;
    public int VIP;
    public String ENDTIME;
    public String BALANCE;
    public String PHONE;
    public String VIP_BALANCE;
    public List<VipPrivilegeBean> EQUITY_LIST;
}
