/*
 * Holds one comment on a topic with the commenter's nickname, logo and identity inline; TOPIC_ID
 * is an int while PARTAKE_ID and USER_ID are strings.
 */
package com.garlaren.taxiu.bean;

public class TopicCommentBean {

    public String USER_IDENTITY;
    public int PRAISE;
    public int IS_OFFICIAL_ACCOUNT;
    public int REPLY;
    public int IS_PRAISE;
    public String CONTENT;
    public String CREATETIME;
    public String NICKNAME;
    public String PARTAKE_ID;
    public String LOGO;
    public int TOPIC_ID;
    public int BROWSE;
    public String PIC;
    public String USER_ID;
}
