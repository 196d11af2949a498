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

    /** Puts a reply made on the device at the head of the shown comments. */
    public void addCommentReply(CommentReplyBean bean) {
        if (COMMENT_DATA == null) COMMENT_DATA = new CommentData();
        if (COMMENT_DATA.COMMENT_LIST == null) COMMENT_DATA.COMMENT_LIST = new java.util.ArrayList<>();
        COMMENT_DATA.COMMENT_LIST.add(0, bean);
    }
}
