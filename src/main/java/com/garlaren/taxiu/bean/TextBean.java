/*
 * Holds one text entry by id and category, with content and a URL.
 */
package com.garlaren.taxiu.bean;

public class TextBean {
    public int TEXT_ID;
    public String CONTENT;
    public int CATEGORY;
    public String URL;
}
