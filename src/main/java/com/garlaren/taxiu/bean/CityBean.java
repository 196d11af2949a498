/*
 * One city region with its child regions in RegionList, giving a two-level tree from city to area.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class CityBean {

    public String REGION_ID;
    public String PARENT_ID;
    public String AREA_NAME;
    public String SHORT_NAME;
    public int SORT;

    public List<AreaBean> RegionList;
}
