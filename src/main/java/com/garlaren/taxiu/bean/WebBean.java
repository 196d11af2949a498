/*
 * Same four fields as TextBean but a separate type, so neither converts to the other.
 */
package com.garlaren.taxiu.bean;

public class WebBean {
    public int TEXT_ID;
    public String CONTENT;
    public int CATEGORY;
    public String URL;
}
