/*
 * User summary with NICKNAME, LOGO, int GENDER, LEVEL and STATUS codes, and MY_CODE and TWO_CODE
 * strings. USER_ID is a String even though the sample shows a number.
 */
package com.garlaren.taxiu.bean;

public class RecommendInfoBean {

    /**
     * USER_ID : 27
     * GENDER : 1
     * LEVEL : 0
     * STATUS : 2
     * CREATETIME : 2018-06-08 14:36:32
     */

    public String USER_ID;
    public String NICKNAME;
    public String LOGO;
    public int GENDER;
    public int LEVEL;
    public int STATUS;
    public String CREATETIME;
    public String MY_CODE;
    public String TWO_CODE;
}
