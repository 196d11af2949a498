/*
 * One answer to a question, with its author and the first replies (REPLY_DATA). STATUS 2 is the best answer.
 */
package com.garlaren.taxiu.bean;

public class TalkCommentBean {

    public String ANSWER_ID;
    public String QUESTION_ID;
    public String USER_ID;
    public String NICKNAME;
    public String LOGO;
    public String USER_IDENTITY;
    public int IS_OFFICIAL_ACCOUNT;
    public String CONTENT;
    public String CREATETIME;
    public int PRAISE;
    public int IS_PRAISE;
    public int STATUS;
    public CommentReplyBean.ReplyData REPLY_DATA;
}
