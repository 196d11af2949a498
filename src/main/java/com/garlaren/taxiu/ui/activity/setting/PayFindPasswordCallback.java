/*
 * Handles the server reply to a pay-password find request by opening PayVerifyCodeActivity in the
 * PAY_PASSWORD_FIND flow and closing the modify screen.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.content.Intent;

import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.api.ApiSubscriber;

class PayFindPasswordCallback extends ApiSubscriber<BaseResult<String>> {

    final PayModifyPasswordActivity activity;

    PayFindPasswordCallback(PayModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<String> data) {
        Intent sendCodeIntent = new Intent(activity, PayVerifyCodeActivity.class);
        // The reply code is forwarded whatever its value, so the verify screen decides from
        // SUC_OR_FAIL whether to start the countdown or show the failure message and the resend
        // button.
        sendCodeIntent.putExtra("SUC_OR_FAIL", data.code);
        sendCodeIntent.putExtra("COME_TYPE", "PAY_PASSWORD_FIND");
        sendCodeIntent.putExtra("MSG_FAIL", data.msg);
        sendCodeIntent.putExtra("PHONE", data.PHONE);
        activity.startActivity(sendCodeIntent);
        activity.finish();
    }
}
