/*
 * Converts a red-packet response into a new list that is filled only on code 0. Regardless of the
 * code, it also stores the response's redPacketAmount, run through PriceFormatter.formatPrice, in
 * the fragment's amount, which onLoadSuccess then displays in the header.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.RedPacketBean;
import com.garlaren.taxiu.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class RedPacketMapper implements Func1<BaseResult<List<RedPacketBean>>, List<RedPacketBean>> {
    final MyRedPacketFragment fragment;

    RedPacketMapper(MyRedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<RedPacketBean> call(BaseResult<List<RedPacketBean>> redPacketBeanResultBasicResult) {
        List<RedPacketBean> tempList = new ArrayList<>();
        if (redPacketBeanResultBasicResult.code == 0) {
            tempList.addAll(redPacketBeanResultBasicResult.data);
        }
        // The amount is concatenated into a string first, because that string form is what
        // formatPrice is given here.
        fragment.amount = PriceFormatter.formatPrice("" + redPacketBeanResultBasicResult.redPacketAmount);
        return tempList;
    }
}
