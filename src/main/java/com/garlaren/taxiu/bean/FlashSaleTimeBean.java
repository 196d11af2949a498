/*
 * One flash-sale time slot with its start, end and creation times and its category.
 */
package com.garlaren.taxiu.bean;

public class FlashSaleTimeBean {
    public int RUSH_TIME_ID;
    public int CATEGORY; //0）即将抢购 1）立即抢购
    public String START_TIME;
    public String END_TIME;
    public String CREATETIME;
}
