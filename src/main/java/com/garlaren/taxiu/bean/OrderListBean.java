/*
 * Wraps orders as one list of OrderBean, the same shape as MessageListBean.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class OrderListBean {

    public List<OrderBean> list;
}
