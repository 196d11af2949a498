/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (not served): the data of one CommonTabLayout tab.
 * getTabTitle() is the tab's text; the icons are optional (0 = no icon).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    default int getTabSelectedIcon() {
        return 0;
    }

    default int getTabUnselectedIcon() {
        return 0;
    }
}
