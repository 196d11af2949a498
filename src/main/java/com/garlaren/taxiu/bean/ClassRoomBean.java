/*
 * One classroom course with title, teacher, start time, length, price, logo, and its top, collect
 * and bought flags and counters. PRICE is an int, so it cannot hold fractional amounts.
 */
package com.garlaren.taxiu.bean;

public class ClassRoomBean {
    public int CLASS_ROOM_ID;//自增ID
    public int CLASS_STATE;  //状态
    public String CONTENT;   //详情
    public String CREATETIME;
    public String BEGIN_TIME;
    public int STATUS;
    public String TEACHER;
    public String ORDER_NO;
    public String TITLE;//标题
    public String TWO_CODE;
    public int PRICE;
    public String TIME_LENGTH; //课程时间
    public String LOGO;
    public int SORT;
    public int IS_TOP;
    public int IS_COLLECT;
    public int COLLECT;
    public int IS_BUY;


}
