/*
 * Holds one area type with its name, logo, parent and shop type, plus its nested MenuBean entries
 * in AREA_LIST.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class AREATYPEBean {

    public int AREA_TYPE_ID;
    public String NAME;
    public String LOGO;
    public int PARENT;
    public int SHOP_TYPE_ID;
    public List<MenuBean> AREA_LIST;
}
