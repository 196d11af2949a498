/*
 * A group-buy (team) order: the same shape as an ordinary order.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class GroupOrderDetailBean extends OrderDetailBean {
    public int TEAM_NUM;        //成团人数
    public int NOT_ENOUGH;      //还差几人
    public int TEAM_STATUS;     //1 待成团 2 已成团 3 未成团
    public String END_TIME_STAMP;  //拼团结束时间(毫秒)
    public List<UserBean> USER_LIST;  //已参团的人
}
