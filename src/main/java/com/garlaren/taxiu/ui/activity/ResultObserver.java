/*
 * A reply subscriber for a screen: a reply with code 0 goes to onSuccess, any other code and a
 * failed request go to onError with the code (-1 for a failed request) and the message to show.
 */
package com.garlaren.taxiu.ui.activity;

import com.garlaren.taxiu.api.ApiSubscriber;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.ui.BaseUIActivity;

abstract class ResultObserver<T extends BaseResult<?>> extends ApiSubscriber<T> {

    ResultObserver(BaseUIActivity activity) {
        super(activity);
    }

    @Override
    public void onNext(T result) {
        if (result != null && result.code == 0) {
            onSuccess(result);
        } else {
            onError(result == null ? -1 : result.code, result == null ? "连接服务器失败" : result.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(-1, "连接服务器失败");
    }

    protected abstract void onError(int errorCode, String errorMessage);
}
