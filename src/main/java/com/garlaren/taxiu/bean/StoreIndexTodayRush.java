/*
 * Pairs a type code, fixed at construction, with a list of StoreIndexTodayBean items.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class StoreIndexTodayRush {

    public int type;
    public StoreIndexTodayRush(int type) {
        this.type = type;
    }

    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public List<StoreIndexTodayBean> mainTodayRush;
}
