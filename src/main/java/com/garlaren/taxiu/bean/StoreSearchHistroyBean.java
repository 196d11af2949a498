/*
 * Search result that adds a second keyword list, which Gson reads from the JSON key data2 into
 * historyList.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreSearchHistroyBean extends BaseResult<List<SearchKeyBean>>{

    @SerializedName("data2")
    public List<SearchKeyBean> historyList;
}
