/*
 * A BaseResult that carries a ProductDetailBean, with the config key of the same reply read into
 * configDoubleEleven, as in MineShareConfigBean.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

public class ProductDetailConfigBean extends BaseResult<ProductDetailBean> {

    @SerializedName("config")
    public ConfigDoubleEleven configDoubleEleven;
}
