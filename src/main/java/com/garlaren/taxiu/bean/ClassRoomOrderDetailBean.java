/*
 * One bought classroom: the order and the classroom it is for.
 */
package com.garlaren.taxiu.bean;

public class ClassRoomOrderDetailBean {

    public String ORDER_NO;
    public String USER_ID;
    public String PAY_FEE;
    public int PAYWAY;
    public int STATUS;
    public String CREATETIME;
    public ClassRoomBean CLASS_ROOM;
}
