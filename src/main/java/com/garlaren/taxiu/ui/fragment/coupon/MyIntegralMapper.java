/*
 * Converts a points-record response into a fresh list that is filled only on code 0. It also
 * writes the response's score into the fragment's score as text, whatever the code, for
 * onLoadSuccess to display.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.IntegralBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class MyIntegralMapper implements Func1<BaseResult<List<IntegralBean>>, List<IntegralBean>> {
    final MyIntegralFragment fragment;

    MyIntegralMapper(MyIntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<IntegralBean> call(BaseResult<List<IntegralBean>> myIntegralBeanResultBasicResult) {
        List<IntegralBean> tempList = new ArrayList<>();
        if (myIntegralBeanResultBasicResult.code == 0) {
            tempList.addAll(myIntegralBeanResultBasicResult.data);
        }
        // String concatenation turns the score into text. For example, a score of 120 becomes
        // "120".
        fragment.score = "" + myIntegralBeanResultBasicResult.score;
        return tempList;
    }
}
