/*
 * A message-center item whose fields match JpushNews without URL. Its numeric fields are int, so
 * missing values read as 0.
 */
package com.garlaren.taxiu.bean;

//消息中心页面接口
public class MessageBean {

    public String CREATETIME;
    public String TITLE;
    public String CONTENT;
    public String LOGO;
    public String USER_IDS;
    public int CATEGORY;
    public int MODULE_ID;
    public int NEWS_ID;
    public int STATUS;
    public int TYPE;
}
