/*
 * One report reason option with TYPE_ID, TITLE, a CATEGORY code, STATUS and SORT order.
 */
package com.garlaren.taxiu.bean;

public class ReportBean {
    /**
     * TYPE_ID : 1
     * TITLE : 虚假低价诱导支付
     * CATEGORY : 1
     * STATUS : 1
     * CREATETIME : 2018-06-01 09:20:43
     * SORT : 2
     */

    public int TYPE_ID;
    public String TITLE;
    public int CATEGORY;
    public int STATUS;
    public String CREATETIME;
    public int SORT;
}
