/*
 * Handles the server check of the SMS code typed on PayVerifyCodeActivity. On code 0 it opens
 * PaySetPasswordActivity with the code as AUTH_CODE and the same flow tag, then closes the verify
 * screen. Otherwise it clears the boxes and toasts the server message.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.content.Intent;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.api.ApiSubscriber;

class VerifyCodeCallback extends ApiSubscriber<BaseResult<String>> {

    final PayVerifyCodeActivity activity;

    VerifyCodeCallback(PayVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<String> data) {
        if (data.code == 0) {
            Intent setIntent = new Intent(activity, PaySetPasswordActivity.class);
            setIntent.putExtra("AUTH_CODE", activity.passwordView.getPassword());
            // The activity's flow tag is passed on, so the set-password screen knows which flow it
            // is in.
            setIntent.putExtra("COME_TYPE", activity.comeType);
            activity.startActivity(setIntent);
            activity.finish();
        } else {
            activity.passwordView.clear();
            // inputIndex must return to 0 together with clearing the view, or onNumberClick would
            // see the boxes as still full and ignore every key.
            activity.inputIndex = 0;
            activity.passwordView.getCousorAndBottom();
            ToastHelper.getInstance().showToast(activity, data.msg);
        }
    }
}
