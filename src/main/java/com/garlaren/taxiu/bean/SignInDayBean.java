/*
 * One sign-in day record with SIGN_DAY and SCORE as ints and USER_ID as a String. It has the same
 * fields as SignInResuleBean.
 */
package com.garlaren.taxiu.bean;

public class SignInDayBean {
    /**
     * SIGN_ID : 17
     * USER_ID : 30
     * SIGN_DAY : 9
     * SCORE : 0
     * CREATETIME : 2018-06-23 19:43:20
     */

    public int SIGN_ID;
    public String USER_ID;
    public int SIGN_DAY;
    public int SCORE;
    public String CREATETIME;
}
