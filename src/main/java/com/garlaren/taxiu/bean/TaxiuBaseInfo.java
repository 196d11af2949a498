/*
 * Holds one set of contact and post details; phone numbers, post fee and work time stay strings,
 * unparsed.
 */
package com.garlaren.taxiu.bean;

public class TaxiuBaseInfo {

    public String POST_NAME;
    public String LOGO;
    public String CUSTOMER_TEL;
    public String PHONE;
    public int ABOUT_US_ID;
    public String WORK_TIME;
    public String POST_ADDRESS;
    public String CREATETIME;
    public String CONTENT;
    public String COMPANY;
    public String POST_FEE;
}
