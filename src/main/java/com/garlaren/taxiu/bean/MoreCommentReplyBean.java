/*
 * One comment with its author, its target, counts of praise and views, and its nested replies.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

//评论更多回复接口
public class MoreCommentReplyBean {

    public int REPLY_ID;
    public String USER_ID;
    public String LOGO;
    public String NICKNAME;
    public String CONTENT;
    public int PARENT;
    public int TARGET_ID;
    public String TARGET_NICKNAME;
    public String CREATETIME;
    public int PRAISE;
    public int IS_PRAISE; //根据此字段显示赞按钮的样式
    public String USER_IDENTITY;
    public int BROWSE; //浏览量
    public int IS_OFFICIAL_ACCOUNT;
    /**
     * Holds CommentReplyBean items rather than further MoreCommentReplyBean, so nesting in this
     * class goes only one level deep.
     */
    public List<CommentReplyBean> REPLY_LIST;
}
