/*
 * Sign-in summary holding the ints USER_SCORE, SIGN_DAY and STATUS, with USER_ID as a String.
 */
package com.garlaren.taxiu.bean;

public class SignInInfoBean {
    /**
     * USER_SCORE : 145
     * SIGN_DAY : 14
     * STATUS : 1
     * USER_ID : 30
     */

    public int USER_SCORE;
    public int SIGN_DAY;
    public int STATUS;
    public String USER_ID;
}
