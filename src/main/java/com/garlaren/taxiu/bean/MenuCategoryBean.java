/*
 * A child entry under MenuBean with the same fields, except that NAME is read into title and there
 * is no nested list.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

public class MenuCategoryBean {

    @SerializedName("NAME")
    public String title;
    public int SHOP_TYPE_ID;
    public int PARENT;
    public int AREA_TYPE_ID;
    public String LOGO;
}
