/*
 * One balance change record with the amount in money and the balances in brforeMoney and
 * afterMoney, all doubles, plus order and time strings.
 */
package com.garlaren.taxiu.bean;

public class RedPacketBean {


    /**
     * title : xxx奖励
     * createtime : 2018-07-05 13:48:38
     * money : 2
     * category : 1 ：增加资金  2：减少资金
     */

    public String title;
    public String createtime;
    public double money;
    /**
     * category is a String, so the codes in the doc comment must be compared as "1" and "2", not
     * as ints.
     */
    public String category;
    public String orderNo;
    public String bz;
    public String sendTime;
    public double brforeMoney;
    public double afterMoney;
    public String checkTime;
    public String userId;
}
