/*
 * The pay way chosen in PayWayDialog: 1 Alipay, 2 WeChat Pay, 3 and 5 balance.
 */
package com.garlaren.taxiu.event

class PayActionEvent(val type: Int)
