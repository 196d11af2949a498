/*
 * A group of PetInfoBean entries read from the JSON key List, with ALEPH as the group's own text
 * field.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PetKindListBean {

    @SerializedName("List")
    public List<PetInfoBean> list;
    public String ALEPH;
}
