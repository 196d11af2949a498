/*
 * A plain record for one score entry: its time, title, content, the int SCORE, and its ids.
 */
package com.garlaren.taxiu.bean;

public class IntegralBean {

    public String CREATETIME;
    public String TITLE;
    public int SCORE;
    public String CONTENT;
    public int SCORE_ID;
    public String USER_ID;
}
