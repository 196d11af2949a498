/*
 * Handles the server check of the current pay password typed on PayModifyPasswordActivity. On code
 * 0 it opens PaySetPasswordActivity in PAY_PASSWORD_RESET mode, passing the typed password as
 * OLDPASSWORD, and closes this screen. Otherwise it clears the input and toasts the server message
 * so the user can retype.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.content.Intent;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.api.ApiSubscriber;

class PayResetVerifyCallback extends ApiSubscriber<BaseResult<String>> {

    final PayModifyPasswordActivity activity;

    PayResetVerifyCallback(PayModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<String> data) {
        if (data.code == 0) {
            Intent setIntent = new Intent(activity, PaySetPasswordActivity.class);
            setIntent.putExtra("OLDPASSWORD", activity.passwordView.getPassword());
            setIntent.putExtra("COME_TYPE", "PAY_PASSWORD_RESET");
            activity.startActivity(setIntent);
            activity.finish();
        } else {
            activity.passwordView.clear();
            // position must go back to 0 together with clear(), or the next digit would be written
            // after the old input position instead of into the first box.
            activity.position = 0;
            ToastHelper.getInstance().showToast(activity, data.msg);
        }
    }
}
