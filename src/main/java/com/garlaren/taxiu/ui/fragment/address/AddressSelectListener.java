/*
 * Handles a tap on an address row according to the fragment's fragmentType. In manage mode it
 * opens AddAddressActivity with 2 and the row's ADDRESS_ID. In select mode it posts an
 * AddressSelectedEvent carrying the row and finishes the host activity.
 */
package com.garlaren.taxiu.ui.fragment.address;

import com.garlaren.taxiu.bean.AddressBean;
import com.garlaren.taxiu.event.AddressSelectedEvent;
import com.garlaren.taxiu.ui.activity.address.AddAddressActivity;
import com.garlaren.taxiu.ui.activity.address.DeliveryAddressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

class AddressSelectListener implements Function1<AddressBean, Unit> {
    final DeliveryAddressFragment fragment;

    AddressSelectListener(DeliveryAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AddressBean addressBean) {
        if (fragment.fragmentType == DeliveryAddressActivity.Companion.getDefaultType()) {
            AddAddressActivity.LAUNCHER.launch(fragment.getMActivity(), 2, addressBean.ADDRESS_ID);
        } else if (fragment.fragmentType == DeliveryAddressActivity.Companion.getCurrentType()) {
            EventBus.getDefault().post(new AddressSelectedEvent(addressBean));
            fragment.getMActivity().finish();
        }
        // Any other type does nothing, and the method returns null as its Unit result.
        return null;
    }
}
