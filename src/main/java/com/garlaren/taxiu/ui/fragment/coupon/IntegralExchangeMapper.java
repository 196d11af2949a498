/*
 * Converts a points-exchange response into a fresh list containing the data only on code 0.
 * Otherwise the empty list it returns makes IntegralExchangeFragment treat the page as having no
 * rows.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.ExchangeBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class IntegralExchangeMapper implements Func1<BaseResult<List<ExchangeBean>>, List<ExchangeBean>> {
    final IntegralExchangeFragment fragment;

    IntegralExchangeMapper(IntegralExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ExchangeBean> call(BaseResult<List<ExchangeBean>> exchangeBeanResultBasicResult) {
        List<ExchangeBean> list = new ArrayList<>();
        if (exchangeBeanResultBasicResult.code == 0) {
            list.addAll(exchangeBeanResultBasicResult.data);
        }
        return list;
    }
}
