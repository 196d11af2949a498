/*
 * Posted after a VIP recharge or an exchange; subscribers reload what the fields name.
 */
package com.garlaren.taxiu.event;

public class MessageEvent2 {
    public int type;
    public String orderId = "";
    public int value;
    public int campsiteId;
}
