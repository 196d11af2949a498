/*
 * The WeChat Pay outcome posted by WXPayEntryActivity: status 0 paid, 1 failed, 2 cancelled.
 */
package com.garlaren.taxiu.event;

public class PayResultEvent {
    public int status = -1;
}
