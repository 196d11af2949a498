/*
 * BaseResult typed with a list of cart products, plus the promotion config read from the JSON key
 * "config".
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartConfigBean extends BaseResult<List<CartProductBean>> {

    @SerializedName("config")
    public ConfigDoubleEleven configDoubleEleven;


}
