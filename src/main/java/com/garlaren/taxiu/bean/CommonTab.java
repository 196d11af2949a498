/*
 * A text-only tab of a CommonTabLayout.
 */
package com.garlaren.taxiu.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Holds a single title that getTabTitle hands to the tab layout as the tab's label.
 */
public class CommonTab implements CustomTabEntity {

    public String title;

    public CommonTab(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
