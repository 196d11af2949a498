package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 共享免单流程
 */

public class ShareFreeRuleBean extends BaseResult<List<ShareFreeFlowBean>> {


    /**
     * data2 : {"RULE_ID":5,"STATUS":1,"CONTENT":"奇数好评","CREATETIME":"2018-06-08","CATEGORY":"1"}
     */

    @SerializedName("data2")
    public ShareFreeFlowBean ruleInfo;
}
