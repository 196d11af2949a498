/*
 * Answer of the version check (AppVersionUtils.checkVersion): a newer version offers the update
 * dialog (forced when IS_FORCE is 1); otherwise the user is told the app is up to date.
 */
package com.garlaren.taxiu.utils;

import android.content.Context;

import com.garlaren.taxiu.api.ApiSubscriber;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.VersionBean;
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;

class VersionCheckObserver extends ApiSubscriber<BaseResult<VersionBean>> {

    VersionCheckObserver(Context context) {
        super(context);
    }

    @Override
    protected void onSuccess(BaseResult<VersionBean> result) {
        if (result.code == 0 && result.data != null && result.data.IS_UPDATE == 1) {
            AppVersionUtils.showUpdateDialog(context, result.data.VERSION_NO, "", result.data.URL, result.data.IS_FORCE == 1);
        } else {
            ToastHelper.getInstance().showToast(context, "已是最新版本");
        }
    }
}
