/*
 * A user's public profile with counters and the viewer's relation to the user (IS_ATTEN, IS_BLACK: 1 yes, 0 no).
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String USER_ID;
    public String NICKNAME;
    public String LOGO;
    public String TAG;
    public String BIRTHDAY;
    public int GENDER;
    public String USER_IDENTITY;  //身份  0没有、 1官方、 2自由职业
    public int IS_OFFICIAL_ACCOUNT;
    public int STEP;
    public int FANS_NUM;
    public int ATTENTION_NUM;
    public int IS_ATTEN;
    public int IS_BLACK;
    public boolean HASPAYPASSWORD;

    public String getTag() {
        return TAG;
    }
}
