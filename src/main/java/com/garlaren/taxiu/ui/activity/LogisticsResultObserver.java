/*
 * Receives the logistics query result for LogisticsInfoActivity and hands it to showLogistics only
 * when its code is 0; results with any other code are dropped without showing anything.
 */
package com.garlaren.taxiu.ui.activity;

import com.garlaren.taxiu.api.ApiSubscriber;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.LogisticsBean;

class LogisticsResultObserver extends ApiSubscriber<BaseResult<LogisticsBean>> {
    final LogisticsInfoActivity activity;

    LogisticsResultObserver(LogisticsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResult<LogisticsBean> baseResult) {
        if (baseResult.code == 0) {
            this.activity.showLogistics(baseResult);
        }
    }
}
