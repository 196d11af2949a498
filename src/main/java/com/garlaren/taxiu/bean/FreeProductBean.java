/*
 * Extends ProductBean with the number of people needed, the number who joined, and an end
 * timestamp held as a long.
 */
package com.garlaren.taxiu.bean;

public class FreeProductBean extends ProductBean {

    public int NEED_PEOPLE;// 拼团赠送人数
    public int JOIN_PEOPLE; //参与人数
    public long END_TIME_STAMP;  //结束时间戳
}
