/*
 * Holds a list of FriendBean items, which carry no fields themselves.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

//返回分页好友List
public class FriendListBean {
    public List<FriendBean> list;
}
