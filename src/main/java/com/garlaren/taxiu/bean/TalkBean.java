/*
 * One question of the Q&A ("talk") lists with its asker (User) and the answer shown under it (ANSWER_DATA).
 */
package com.garlaren.taxiu.bean;

public class TalkBean {

    public String QUESTION_ID;
    public String USER_ID;
    public String NICKNAME;
    public String CONTENT;
    public String CREATETIME;
    public int SCORE;  //悬赏积分
    public int BROWSE;
    public int REPLY;
    public int COLLECT;
    public UserBean User;
    public TalkCommentBean ANSWER_DATA;
}
