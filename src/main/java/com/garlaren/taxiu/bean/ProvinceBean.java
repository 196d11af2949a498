/*
 * Region record that nests child regions of the same type and reports its AREA_NAME through the
 * a_2 interface's getPickerViewText.
 */
package com.garlaren.taxiu.bean;

import b.b.b.a_2;

import java.util.List;

public class ProvinceBean implements a_2 {

    /**
     * REGION_ID : 1
     * PARENT_ID : 0
     * AREA_NAME : 北京
     * SHORT_NAME : 北京市
     * SORT : 1
     */

    public String REGION_ID;
    public String PARENT_ID;
    public String AREA_NAME;
    public String SHORT_NAME;
    public int SORT;
    /**
     * RegionList holds child regions as ProvinceBean again, so the data forms a tree of any depth.
     * The sample top-level entry has PARENT_ID 0.
     */
    public List<ProvinceBean> RegionList;

    @Override
    public String getPickerViewText() {
        return AREA_NAME;
    }
}
