/*
 * A top-level menu entry whose NAME key Gson reads into menu, and whose AREA_LIST key fills list
 * with MenuCategoryBean children.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuBean {

    @SerializedName("NAME")
    public String menu;
    public int SHOP_TYPE_ID;
    public int PARENT;
    public int AREA_TYPE_ID;
    public String LOGO;
    @SerializedName("AREA_LIST")
    public List<MenuCategoryBean> list;

}
