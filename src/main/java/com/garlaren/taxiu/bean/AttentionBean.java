/*
 * One followed user with avatar, nickname, title, identity and follow flag. It is Serializable, so
 * it can be written out with Java serialization.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class AttentionBean implements Serializable {

    public String USER_ID; //本人userID
    public int MY_USER_ID; //所关注的userID
    public String CREATETIME;  //创建时间
    public String LOGO;        //头像
    public String NICKNAME;    //昵称
    public String TAG;         //个人头衔
    public int IS_ATTEN;
    public String USER_IDENTITY;  //身份  0没有、 1官方、 2自由职业
    public int IS_OFFICIAL_ACCOUNT;


}
