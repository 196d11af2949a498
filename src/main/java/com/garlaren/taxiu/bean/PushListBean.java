/*
 * One push list entry with a TITLE and int TYPE_ID and STATUS codes.
 */
package com.garlaren.taxiu.bean;

public class PushListBean {
    /**
     * TITLE : 萨达
     * TYPE_ID : 0
     * STATUS : 2
     */

    public String TITLE;
    public int TYPE_ID;
    public int STATUS;
}
