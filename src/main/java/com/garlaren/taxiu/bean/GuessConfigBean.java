/*
 * BaseResult typed with a product list, plus the promotion config read from the JSON key "config".
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuessConfigBean extends BaseResult<List<ProductBean>> {

    @SerializedName("config")
    public ConfigDoubleEleven configDoubleEleven;


}
