/*
 * One banner entry with an id, a link URL, an image LOGO, a status and a creation time, kept
 * Serializable.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

//首页Banner接口
public class PosterPageBean implements Serializable {

    public int ID;
    public String URL;
    public int STATUS;
    public String LOGO;
    public String CREATETIME;
}
