/*
 * Subscribes to the banner share counter request sent by recordShare and discards whatever the
 * server returns.
 */
package com.garlaren.taxiu.ui.activity.web;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.api.ApiSubscriber;

class EmptyResultSubscriber extends ApiSubscriber<BaseResult<String>>
{
    final WebActivity activity;
    EmptyResultSubscriber(WebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<String> baseResult)
    {

    }

}
