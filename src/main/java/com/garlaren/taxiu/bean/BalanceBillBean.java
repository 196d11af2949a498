/*
 * One balance bill record with its category, bank account details, amount and status. MONEY is
 * kept as text, so any arithmetic needs parsing first.
 */
package com.garlaren.taxiu.bean;

public class BalanceBillBean {
    public int BALANCE_ID;
    public String USER_ID;   //当前用户
    public String TITLE;     //当前账户名
    public String CONTENT;     //内容
    public int CATEGORY;     //账单类型
    public String BANK_NAME;     //银行名称
    public String BANK_DEPOSIT;     //开户支行
    public String CARD_NUM;     //银行卡号
    public String ACCOUNT_NAME;     //实名
    public String CREATETIME;     //创建时间
    public String MONEY;     //钱
    public int STATUS;   //状态


}
