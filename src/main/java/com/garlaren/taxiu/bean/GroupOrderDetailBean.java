/*
 * A group-buy (team) order: the same shape as an ordinary order.
 */
package com.garlaren.taxiu.bean;

public class GroupOrderDetailBean extends OrderDetailBean {
}
