/*
 * Maps review status codes 1 to 4 to Chinese review and refund labels; any other code gives 未知.
 */
package com.garlaren.taxiu.utils

object StatusTextMapper {

    fun getStatusText(status: Int): String {
        return when (status) {
            1 -> "审核中"
            2 -> "审核已通过，待退款"
            3 -> "审核未通过"
            4 -> "审核已通过，已退款"
            else -> "未知"
        }
    }

}
