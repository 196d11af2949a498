/*
 * Passes a status from the order detail screen to the order list fragment, always storing it
 * first.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity

class OrderActionListener(private val fragment: OrderListFragment) : OrderDetailActivity.StatusListener {

    override fun onStatus(status: Int) {
        fragment.updateStatus(status)
        // Statuses 1 and 2 start the two payment loads for the fragment's orderId, while 3 and 4
        // reload the list; any other value is only stored.
        when (status) {
            1 -> fragment.presenter?.loadPaymentUrl(fragment.orderId)
            2 -> fragment.presenter?.loadWechatPay(fragment.orderId)
            3 -> fragment.reloadList()
            4 -> fragment.reloadList()
        }

    }
}
