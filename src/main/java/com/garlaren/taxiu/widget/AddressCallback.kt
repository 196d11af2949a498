/*
 * Handles the result of the address request for ReceiveAddressDialog. With code 0 it shows the
 * content and passes the list to bindAddresses. A non-zero code shows the server message and a
 * transport error a fixed message, both with RetryClickListener.
 */
package com.garlaren.taxiu.widget

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.AddressBean
import com.garlaren.taxiu.bean.BaseResult

class AddressCallback(internal val owner: ReceiveAddressDialog) : ApiSubscriber<Any?>() {

    override fun onNext(t: Any?) {
        // Unchecked cast: the payload is assumed to be a list of addresses.
        onAddressResult(t as BaseResult<List<AddressBean>>)
    }

    override fun onError(e: Throwable?) {
        owner.contentView.findViewById<ProgressLayout>(R.id.progress_layout).showError("连接服务器失败..", RetryClickListener(this))
    }

    protected fun onAddressResult(result: BaseResult<List<AddressBean>>) {
        val addresses = result.data
        if (result.code == 0) {
            owner.contentView.findViewById<ProgressLayout>(R.id.progress_layout).showContent()
            owner.bindAddresses(addresses)
        } else {
            owner.contentView.findViewById<ProgressLayout>(R.id.progress_layout).showError(result.msg, RetryClickListener(this))
        }
    }
}
