/*
 * Handles the reply to a resend-code request from PayVerifyCodeActivity. It refreshes the masked
 * phone number, then restarts the countdown on code 0 or toasts the server message.
 */
package com.garlaren.taxiu.ui.activity.setting;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.api.ApiSubscriber;

class SendCodeCallback extends ApiSubscriber<BaseResult<String>> {

    final PayVerifyCodeActivity activity;

    SendCodeCallback(PayVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<String> data) {
        // The phone text is updated before the code check, so it is refreshed even when sending
        // failed.
        activity.phoneShow.setText(PayVerifyCodeActivity.maskPhone(data.PHONE));

        if (data.code == 0) {
            activity.startCountDown();
        } else {
            ToastHelper.getInstance().showToast(activity, data.msg);
        }
    }
}
