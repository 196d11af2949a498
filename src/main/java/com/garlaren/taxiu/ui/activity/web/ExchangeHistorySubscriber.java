/*
 * Handles the coupon-list response that onMainEvent requests when a MessageEvent2 arrives, and
 * shows the coupons in a popup over the web screen.
 */
package com.garlaren.taxiu.ui.activity.web;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.ExchangeHisBean;
import com.garlaren.taxiu.api.ApiSubscriber;
import com.garlaren.taxiu.widget.StoreGiftCouponPopup;

import java.util.List;

class ExchangeHistorySubscriber extends ApiSubscriber<BaseResult<List<ExchangeHisBean>>>
{
    final WebActivity activity;

    ExchangeHistorySubscriber(WebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<List<ExchangeHisBean>> t)
    {
        // Only a code of 0 opens the popup. Any other code is dropped with no message to the user.
        if (t.code == 0)
        {
            new StoreGiftCouponPopup(activity, t.data).showPopup();
        }
    }
}
