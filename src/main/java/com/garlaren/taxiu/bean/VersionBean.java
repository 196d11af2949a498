/*
 * The newest app version for a platform: IS_UPDATE 1 when it is newer than the installed one, IS_FORCE 1 when
 * the update cannot be skipped.
 */
package com.garlaren.taxiu.bean;

public class VersionBean {

    public String VERSION_NO;
    public String URL;  //安装包地址
    public String CONTENT;  //更新说明
    public int IS_FORCE;
    public int IS_UPDATE;
}
