/*
 * One taxiu post on the detail pages, with its author (User), labels, counters and the first comments.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class TaxiuDetailBean {

    public String SHOW_ID;
    public String USER_ID;
    public int TYPE;
    public String CONTENT;
    public String LOGO;
    public String PIC;
    public String URL;
    public String CREATETIME;
    public int PRAISE;
    public int IS_PRAISE;
    public int COLLECT;
    public int IS_COLLECT;
    public int REPLY;
    public int BROWSE;
    public UserBean User;
    public List<String> ShowTipList;
    public CommentData COMMENT_DATA;

    public static class CommentData {
        public List<CommentReplyBean> COMMENT_LIST;
    }
}
