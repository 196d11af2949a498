/*
 * Forwards a click on a message row to the adapter's itemClick with the message captured at
 * construction.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.MessageBean

internal class MessageClickListener(
    private val adapter: MessageAdapter,
    private val message: MessageBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(message)
    }
}
