/*
 * Maps an order STATUS to the label the return screens show: 2 to pay, 3 to send, 4 to receive,
 * 5 received, 6 finished, 11 cancelled; any other code gives an empty label.
 */
package com.garlaren.taxiu.utils

object OrderStatusMapper {

    fun getOrderStatusText(status: Int): String {
        return when (status) {
            2 -> "待付款"
            3 -> "待发货"
            4 -> "待收货"
            5 -> "已收货"
            6 -> "已完成"
            11 -> "已取消"
            else -> ""
        }
    }
}
