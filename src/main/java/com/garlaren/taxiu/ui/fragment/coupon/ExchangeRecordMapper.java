/*
 * Turns an exchange-record response into a new list that is filled only when the code is 0. A
 * non-zero code returns an empty list, so ExchangeRecordFragment either dispatches its start-page
 * result or stops paging.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.ExchangeHisBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class ExchangeRecordMapper implements Func1<BaseResult<List<ExchangeHisBean>>, List<ExchangeHisBean>> {
    final ExchangeRecordFragment fragment;

    ExchangeRecordMapper(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ExchangeHisBean> call(BaseResult<List<ExchangeHisBean>> exchangeRecordResultBasicResult) {
        List<ExchangeHisBean> tempList = new ArrayList<>();
        if (exchangeRecordResultBasicResult.code == 0) {
            tempList.addAll(exchangeRecordResultBasicResult.data);
        }

        return tempList;
    }
}
