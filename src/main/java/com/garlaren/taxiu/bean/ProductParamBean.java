/*
 * One product parameter row: a TITLE paired with its CONTENT text.
 */
package com.garlaren.taxiu.bean;

/**
 * 产品参数实体对象
 */

public class ProductParamBean {
    public String TITLE;
    public String CONTENT;
}
