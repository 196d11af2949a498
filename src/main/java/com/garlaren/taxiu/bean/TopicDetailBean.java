/*
 * Holds one topic's detail: all of TopicBean's fields plus COMMENT_NUM, IS_PRAISE, IS_COLLECT and
 * CONTENT_DETAIL. Here TOPIC_ID is a String, unlike TopicBean's int.
 */
package com.garlaren.taxiu.bean;

public class TopicDetailBean {

    public int COLLECT;
    public int COMMENT_NUM;
    public String CONTENT_DETAIL;
    public int IS_PRAISE;
    public String TOPIC_ID;
    public int PRAISE;
    public int STATUS;
    public String CREATETIME;
    public int SORT;
    public int IS_COLLECT;
    public int REPLY;
    public String TITLE;
    public String LOGO;
    public String CONTENT;
    public int IS_CHOSEN;
    public int BROWSE;
}
