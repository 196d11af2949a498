/*
 * On/off notification switches, one for each message category, kept Serializable.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    /**
     * These are boxed Boolean values, so a key missing from the reply leaves null, and unboxing
     * that null into boolean throws NullPointerException.
     */
    public Boolean orderNewsStatus;
    public Boolean otherNewsStatus;
    public Boolean questionNewsStatus;
    public Boolean showNewsStatus;
    public Boolean systemNewsStatus;
    public Boolean topicNewsStatus;
}
