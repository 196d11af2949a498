/*
 * One day entry with its month and day numbers, its content text and that day's time string.
 */
package com.garlaren.taxiu.bean;

public class DayBean {
    public int DAY_ID; //自增ID
    public int MONTH_NUM;
    public int DAY_NUM;
    public String CONTENT;   //内容
    public String CURREN_TTIME;               //当日时间
}
