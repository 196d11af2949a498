/*
 * Store category group: a CATEGORY code and a data list of StoreMainCategoryBean.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreCategory {

    /**
     * data : []
     * CATEGORY : 1
     */

    public int CATEGORY;  // 1 今日发售 2 新品上架

    public List<StoreMainCategoryBean> data;
    public boolean isSuccess;
}
