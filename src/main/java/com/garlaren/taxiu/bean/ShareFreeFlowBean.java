/*
 * One text item of the share-free flow with TEXT_ID, CATEGORY and CONTENT.
 */
package com.garlaren.taxiu.bean;

public class ShareFreeFlowBean {
    /**
     * TEXT_ID : 1
     * CATEGORY : 1
     * CONTENT : 阿里锦鲤
     */

    public int TEXT_ID;
    public int CATEGORY;
    public String CONTENT;
}
