/*
 * Holds one bound bank card with bank name, logo, holder name and tail digits. It is Serializable,
 * and all its fields are Strings or ints.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable {

    public int BANK_CARD_ID;
    public int SORT;
    public String CARD_NUM;   //卡号
    public String USER_ID;       //当前用户
    public String CREATETIME; //创建时间
    public int STATUS;
    public String BANK_NAME;  //银行名
    public int BANK_TYPE_ID;  //银行ID
    public String TAIL_NUM;   //尾号
    public String ACCOUNT_NAME;  //用户姓名
    public String BANK_DEPOSIT;  //开户银行
    public String BANK_LOGO;    //银行logo
}
