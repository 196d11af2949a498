/*
 * Turns a coupon-list response into a new list that holds the data only when the code is 0. Any
 * other code gives an empty list, which DiscountCouponFragment.getViewState treats as no data. For
 * example, a failed first page returns getEmptyType().
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.ExchangeHisBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class DiscountCouponMapper implements Func1<BaseResult<List<ExchangeHisBean>>, List<ExchangeHisBean>> {
    final DiscountCouponFragment fragment;

    DiscountCouponMapper(DiscountCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ExchangeHisBean> call(BaseResult<List<ExchangeHisBean>> discountCouponResultBasicResult) {
        List<ExchangeHisBean> tempList = new ArrayList<>();
        if (discountCouponResultBasicResult.code == 0) {
            tempList.addAll(discountCouponResultBasicResult.data);
        }

        return tempList;
    }
}
