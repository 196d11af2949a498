/*
 * Wraps a list of StoreVideoBean passed to the constructor; the reference is stored as given, not
 * copied.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreIndexVideoBean {

    public List<StoreVideoBean> videoList;

    public StoreIndexVideoBean(List<StoreVideoBean> videoList) {
        this.videoList = videoList;
    }
}
