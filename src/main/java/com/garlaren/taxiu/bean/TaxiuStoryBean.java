/*
 * Holds one story entry: title, author, summary, body and logo, with integer sort, status and id.
 */
package com.garlaren.taxiu.bean;

public class TaxiuStoryBean {

    public String AUTHOR;
    public String CONTENT;
    public String CREATETIME;
    public String DESC_INFO;
    public String LOGO;
    public int SORT;
    public int STATUS;
    public int STORY_ID;
    public String TITLE;
}
