/*
 * One picture folder on the device: its name (directoryName, "" for all pictures), the label shown and
 * the path of its first picture, used as the cover.
 */
package com.garlaren.taxiu.bean;

public class LocalDirectoryBean {

    public String directoryName;
    public String showName;
    public String firstPicturePath;

    public LocalDirectoryBean(String directoryName, String showName, String firstPicturePath) {
        this.directoryName = directoryName;
        this.showName = showName;
        this.firstPicturePath = firstPicturePath;
    }
}
