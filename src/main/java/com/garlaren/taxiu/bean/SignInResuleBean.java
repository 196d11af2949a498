/*
 * Result of one sign-in, with the same fields as SignInDayBean: SIGN_ID, USER_ID, SIGN_DAY, SCORE
 * and CREATETIME.
 */
package com.garlaren.taxiu.bean;

public class SignInResuleBean {
    /**
     * SIGN_ID : 9
     * USER_ID : 29
     * SIGN_DAY : 9
     * SCORE : 10
     * CREATETIME : 2018-06-20 14:12:31
     */

    public int SIGN_ID;
    public String USER_ID;
    public int SIGN_DAY;
    public int SCORE;
    public String CREATETIME;
}
