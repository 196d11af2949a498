/*
 * One group-buy (team) deal: TEAM_NUM people make a team, JOIN_NUM have joined; endTime is when it ends (ms).
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseProductBean {

    public String PRODUCT_ID;
    public String FORM_ID;
    public String PROCUCT_NAME;
    public String LOGO;
    public String CURRENT_PRICE;
    public int TEAM_NUM;
    public int JOIN_NUM;
    @SerializedName("END_TIME_STAMP")
    public long endTime;
}
