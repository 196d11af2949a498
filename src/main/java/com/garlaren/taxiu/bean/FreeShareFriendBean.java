/*
 * One friend in a free-share group with avatar, nickname, claim status and creation time.
 */
package com.garlaren.taxiu.bean;

public class FreeShareFriendBean {
    public int ORDER_ID;
    public String USER_ID;
    public int HAND_USER_ID;
    public String LOGO;
    public String NICKNAME;
    public int STATUS;//0）未领取 1）已领取 2）未拼团
    public String CREATETIME;
}
