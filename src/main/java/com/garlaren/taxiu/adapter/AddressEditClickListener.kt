/*
 * Opens the address editor with mode 2 and the row's ADDRESS_ID. The position is looked up at
 * click time, so it must still be valid then.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.address.AddAddressActivity

internal class AddressEditClickListener(
    private val adapter: DeliveryAddressAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AddAddressActivity.launch(adapter.context as Activity, 2, adapter.data[position].ADDRESS_ID)
    }
}
