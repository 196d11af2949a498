/*
 * Holds one bank type. The two-argument constructor fills only the id and the name, leaving the
 * other fields null or zero.
 */
package com.garlaren.taxiu.bean;

/**
 * 银行类型
 */
public class BankTypeListBean {

    public int BANK_TYPE_ID;
    public int SORT;    //排序
    public String BANK_NAME;  //银行名称
    public int STATUS;
    public String LOGO; //图片
    public String CREATETIME; //创建时间

    public BankTypeListBean(int BANK_TYPE_ID,String BANK_NAME){
        this.BANK_TYPE_ID = BANK_TYPE_ID;
        this.BANK_NAME = BANK_NAME;
    }

    public BankTypeListBean(){

    }
    /**
     * Returns the bank name, so any widget that shows items through toString lists banks by name.
     * It returns null when no name is set.
     */
    @Override
    public String toString() {
        return this.BANK_NAME;
    }

}
