/*
 * Holds one question's detail: counters, and flags such as IS_PRAISE and IS_COLLECT stored as
 * ints, with a nested UserBean in User. QUESTION_ID and USER_ID are strings.
 */
package com.garlaren.taxiu.bean;

public class TalkDetailBean {

    public int COMMENT_NUM;
    public int COLLECT;
    public String QUESTION_ID;
    public int IS_PRAISE;
    public int STATUS;
    public int IS_CHOSEN;
    public UserBean User;
    public String USER_ID;
    public int PRAISE;
    public String CONTENT;
    public String CREATETIME;
    public int SORT;
    public int REPLY;
    public int IS_COLLECT;
    public int BROWSE;
    public int SCORE;
    public int IS_SURE;
}
