/*
 * Store home screen model for one type. The header, recommended video, special sections and
 * product list are separate fields that are filled after construction.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

/**
 * 店铺首页专用bean
 */
public class StoreIndexBean {

    /**
     * DOG and CAT are static and shared by all instances, so new
     * StoreIndexBean(StoreIndexBean.CAT) gives type 2.
     */
    public static int DOG = 1;
    public static int CAT = 2;
    public int type;

    public StoreIndexHeaderBean headerInfo;
    public StoreIndexVideoBean recommendVideo;
    public List<StoreIndexSpecialBean> specialList;
    public List<ProductBean> productList;


    public StoreIndexBean(int type) {
        this.type = type;
    }

}
