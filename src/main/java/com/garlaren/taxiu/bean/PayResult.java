/*
 * A BaseResult whose data is an Integer, with an extra payload from the key data2 whose type T is
 * chosen by the caller.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

public class PayResult<T> extends BaseResult<Integer> {

    @SerializedName("data2")
    public T info; //订单支付状态时的信息
}
