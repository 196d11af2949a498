/*
 * Ends the pay-password set screen once the server replies. Code 0 shows a success toast and marks
 * the pay password as set in AppSettings; any other code toasts the server message.
 */
package com.garlaren.taxiu.ui.activity.setting;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.api.ApiSubscriber;
import com.garlaren.taxiu.platform.global.AppSettings;

class PaySetPasswordCallback extends ApiSubscriber<BaseResult<String>> {
    final PaySetPasswordAgainActivity activity;

    PaySetPasswordCallback(PaySetPasswordAgainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<String> data) {
        if (data.code == 0) {
            ToastHelper.getInstance().showStatusToast(activity, true, "支付密码设置成功");
            activity.finish();
            // The local flag changes only on code 0, so other screens reading AppSettings still
            // see no pay password after a failed set.
            AppSettings.setPayPwd(true);
        } else {
            ToastHelper.getInstance().showToast(activity, data.msg);
            activity.finish();
        }
    }
}
