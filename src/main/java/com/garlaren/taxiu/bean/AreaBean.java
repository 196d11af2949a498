/*
 * One region entry: its id, parent id, full and short names, and sort order.
 */
package com.garlaren.taxiu.bean;

public class AreaBean {

    public String REGION_ID;
    public String PARENT_ID;
    public String AREA_NAME;
    public String SHORT_NAME;
    public int SORT;

}
