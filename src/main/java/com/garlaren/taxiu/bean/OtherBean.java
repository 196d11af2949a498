/*
 * The public profile of another user, with counters for fans, attention and collections. IS_ATTEN
 * is an int flag.
 */
package com.garlaren.taxiu.bean;

public class OtherBean {

    public String TAG;
    public int STATUS;
    public int STEP;
    public int GENDER;
    public String USER_ID;
    public String NICKNAME;
    public String LOGO;
    public String PET_TIME;
    public String CREATETIME;
    public int FANS_NUM;
    public int IS_ATTEN;
    public int ATTENTION_NUM;
    public int SCORE;
    public int SORT;
    public int COLLECT_NUM;
    public String BIRTHDAY;
}
