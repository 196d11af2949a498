/*
 * Has no fields, so an instance carries no data of its own.
 */
package com.garlaren.taxiu.bean;

public class FriendBean {
}
