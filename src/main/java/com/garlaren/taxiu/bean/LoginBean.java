/*
 * Account profile fields for a logged-in user, mixing strings with int GENDER, SORT and STEP. It
 * is Serializable, so the whole object can be written out through Java serialization.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String LOGO;
    public String NICKNAME;
    public int GENDER;
    public String BIRTHDAY;
    public int SORT;
    public String HELP_STATUS;
    public String PHONE;
    public String TAG;
    public String CREATETIME;
    public String USER_ID;
    public String USERNAME;
    public String ALIPAY;
    public String QQ;
    public int STEP;
    public String MY_CODE;
    public String WECHAT;
}
