/*
 * Holds a user's home-page summary: profile fields, VIP status and end time, and counts of fans,
 * topics, collections and orders waiting to pay, ship or be received.
 */
package com.garlaren.taxiu.bean;

public class UserHomeBean {

    public int SHOW_NUM;
    public int CLASS_NUM;
    public String NICKNAME;
    public int REFUND_NUM;
    public int TEAM_NUM;
    /**
     * Starts as an empty string, so it is non-null until something assigns null.
     */
    public String USER_IDENTITY = "";
    public int COLLECT_NUM;
    public int IS_OFFICIAL_ACCOUNT;
    public String ENDTIME;
    public int WAIT_SEND;
    public int QUESTION_NUM;
    public String TAG;
    public int VIP;
    public String USER_ID;
    public int MINE_HEALTH;
    public int NEWS_NUM;
    public String LOGO;
    public int FANS_NUM;
    public int ATTENTION_NUM;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null throws
     * NullPointerException.
     */
    public Boolean HASPAYPASSWORD;

    public int TOPIC_NUM;
    public int WAIT_PAY;
    public int WAIT_RECEIPT;
    public String PHONE;

    public int VIP_SHOW;
}
