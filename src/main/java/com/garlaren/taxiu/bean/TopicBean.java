/*
 * Holds one topic as a list item; counters and flags are ints, and TOPIC_ID is an int here.
 */
package com.garlaren.taxiu.bean;

public class TopicBean {

    public int COLLECT;
    public int PRAISE;
    public int STATUS;
    public int TOPIC_ID;
    public int IS_CHOSEN;
    public String TITLE;
    public String LOGO;
    public String CREATETIME;
    public int SORT;
    public int REPLY;
    public String CONTENT;
    public int BROWSE;
}
