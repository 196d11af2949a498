/*
 * One picture on the device and the name of the folder that holds it.
 */
package com.garlaren.taxiu.bean;

public class LocalPictureBean {

    public String path;
    public String parentDirName;

    public LocalPictureBean(String path, String parentDirName) {
        this.path = path;
        this.parentDirName = parentDirName;
    }
}
