/*
 * Extends a BaseResult that carries a product list, and reads the config key of the same reply
 * into configDoubleEleven.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//分享页面接口
public class MineShareConfigBean extends BaseResult<List<ProductBean>> {

    @SerializedName("config")
    public ConfigDoubleEleven configDoubleEleven;
}
