/*
 * Reports choice of an existing receive address by calling itemClick with false and that address.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.AddressBean

class ReceiveAddressItemClickListener(val adapter: ChooseReceiveAddressAdapter, val address: AddressBean) : View.OnClickListener {


    override fun onClick(v: View?) {
        adapter.itemClick.invoke(false, address)
    }

}
