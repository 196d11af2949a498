/*
 * One fan with avatar, nickname, phone, join time and type. It is Serializable.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class FansBean implements Serializable {
    public String USER_ID;
    public String LOGO;
    public String NICKNAME;
    public String PHONE;
    public String CREATETIME;
    public String type;   //1星级粉丝
}
