/*
 * One navigation action on the store home with NAME, LOGO, CATEGORY, SORT, STATUS, and the extra
 * text fields URL and SHOW.
 */
package com.garlaren.taxiu.bean;

public class StoreIndexActionBean {
    /**
     * {
     * "LOGO": "",
     * "CATEGORY": 1,
     * "SORT": 1,
     * "NAVIGATION_ID": 1,
     * "CREATETIME": "2018-06-16 15:59:02",
     * "NAME": "单页面",
     * "STATUS": 1,
     * "SHOW":"单页面"
     * },
     */

    public String LOGO;
    public int CATEGORY;
    public int SORT;
    public int NAVIGATION_ID;
    public String CREATETIME;
    public String NAME;
    /**
     * URL is absent from the sample above, so it stays null when the server omits it.
     */
    public String URL;
    public int STATUS;
    public String SHOW;
}
