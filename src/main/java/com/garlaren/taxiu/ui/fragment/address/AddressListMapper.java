/*
 * Maps an address-list response into a fresh list, which is stored on the fragment's addressList
 * and also returned. Any non-zero code yields an empty list, which the fragment's getViewState
 * treats as no data.
 */
package com.garlaren.taxiu.ui.fragment.address;

import com.garlaren.taxiu.bean.AddressBean;
import com.garlaren.taxiu.bean.BaseResult;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class AddressListMapper implements Func1<BaseResult<List<AddressBean>>, List<AddressBean>> {
    final DeliveryAddressFragment fragment;

    AddressListMapper(DeliveryAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<AddressBean> call(BaseResult<List<AddressBean>> basicResult) {
        fragment.addressList = new ArrayList<>();
        // A failed response still produces a list, just an empty one.
        if (basicResult.code == 0) {
            fragment.addressList.addAll(basicResult.data);
        }
        return fragment.addressList;
    }
}
