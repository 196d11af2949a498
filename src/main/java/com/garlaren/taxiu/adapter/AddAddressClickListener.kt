/*
 * Signals an add-address request by calling itemClick with true and no address.
 */
package com.garlaren.taxiu.adapter

import android.view.View

class AddAddressClickListener(val adapter: ChooseReceiveAddressAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(true, null)
    }
}
