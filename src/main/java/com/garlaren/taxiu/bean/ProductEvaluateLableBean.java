/*
 * One product review tag: a NAME, a numeric TYPE and an int TOTAL.
 */
package com.garlaren.taxiu.bean;

/**
 * 底部评论标签bean
 */

public class ProductEvaluateLableBean {
    public String NAME;
    public int TYPE;
    public int TOTAL;
}
