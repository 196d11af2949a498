/*
 * One referral income record: the earner USER_ID, the referred RECOM_ID, a CONTENT note and a
 * SCORE, plus NICKNAME and LOGO, which the sample lacks.
 */
package com.garlaren.taxiu.bean;

public class RecommendEarningsBean {
    /**
     * COMMEND_INCOME_ID : 2
     * USER_ID : 27
     * RECOM_ID : 9
     * CONTENT : 推荐升级VIP
     * SCORE : 20
     * CREATETIME : 2018-06-14 14:26:54
     */

    public int COMMEND_INCOME_ID;
    public String USER_ID;
    public int RECOM_ID;
    public String CONTENT;
    public int SCORE;
    public String CREATETIME;
    public String NICKNAME;
    public String LOGO;
}
