/*
 * Plain holder of the about-us record: company, contact phone and hours, postal details, intro
 * content and logo, all as public fields.
 */
package com.garlaren.taxiu.bean;

public class AboutUsBean {
    public int ABOUT_US_ID;  //关于Id
    public String COMPANY;
    public String WORK_TIME;
    public String POST_ADDRESS;
    public String POST_NAME;
    public String CUSTOMER_TEL;
    public String POST_FEE;
    public String CREATETIME;  //创建时间
    public String CONTENT;     //简介
    public String LOGO;        //图片
    public String PHONE;
}
