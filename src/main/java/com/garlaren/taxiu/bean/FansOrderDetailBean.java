/*
 * One group order detail for a fan: payment, predicted income, group logo, time and status, all as
 * camel-case text fields.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class FansOrderDetailBean implements Serializable {
    public String payFee;
    public String predictIncome;
    public String groupPayFee;
    public String groupLogo;
    public String createtime;
    public String groupStatus;
}
