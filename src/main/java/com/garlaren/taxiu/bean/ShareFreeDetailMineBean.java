/*
 * The current user's view of a share-free order: product fields, the counts JOIN_PEOPLE,
 * HAND_PEOPLE and NEED_PEOPLE, and a USER_LIST of FreeShareFriendBean.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ShareFreeDetailMineBean {

    public int HAND_STATUS;
    public int KIND;
    public String TASTE;
    public String LOGO;
    public String PROCUCT_NAME;
    public int JOIN_PEOPLE;
    public int ORDER_ID;
    public int NEED_PEOPLE;
    public int BUYNUM;
    public String NET_CONTENT;
    /**
     * END_TIME_STAMP and SYS_TIME_STAMP are both strings, so any countdown must parse both before
     * subtracting.
     */
    public String END_TIME_STAMP;
    public int HAND_PEOPLE;
    public String END_TIME;
    public String CURRENT_PRICE;
    public String PRODUCT_ID;
    public String ORDER_NO;
    public String PRICE;

    public String SYS_TIME_STAMP;

    public List<FreeShareFriendBean> USER_LIST;
}
