/*
 * Subscribes to the mini-program share record request sent from BitmapTarget and ignores the
 * server's reply.
 */
package com.garlaren.taxiu.ui.activity.web;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.api.ApiSubscriber;

class ShareRecordSubscriber extends ApiSubscriber<BaseResult<String>>
{
    final BitmapTarget target;

    ShareRecordSubscriber(BitmapTarget target)
    {
        super();
        this.target = target;
    }

    @Override
    protected void onSuccess(BaseResult<String> tBaseResult)
    {

    }

}
