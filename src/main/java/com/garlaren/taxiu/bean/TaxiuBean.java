/*
 * One taxiu post in a list: TYPE 2 is a video (URL, LOGO as cover), otherwise pictures in PIC.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class TaxiuBean {

    public int SHOW_ID;
    public String USER_ID;
    public int TYPE;
    public String CONTENT;
    public String LOGO;
    public String PIC;
    public String URL;
    public String USER_LOGO;
    public String USER_NICKNAME;
    public String USER_IDENTITY;
    public int IS_OFFICIAL_ACCOUNT;
    public int PRAISE;
    public int IS_PRAISE;
    public int BROWSE;
    public int REPLY;
    public int COLLECT;
    public List<String> ShowTipList;

    public boolean isVideo() {
        return TYPE == 2;
    }
}
