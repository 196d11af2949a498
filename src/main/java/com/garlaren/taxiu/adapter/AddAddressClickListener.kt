/*
 * Signals an add-address request by calling itemClick with true and an empty address.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.AddressBean

class AddAddressClickListener(val adapter: ChooseReceiveAddressAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.getItemClick().invoke(true, AddressBean())
    }
}
