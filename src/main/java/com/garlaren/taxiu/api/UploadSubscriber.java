/*
 * Adapts an upload response to UploadHelper's listener: success hands over the response's data2
 * field, while any error is reported with a fixed failure message rather than the throwable.
 */
package com.garlaren.taxiu.api;

import android.content.Context;

import com.garlaren.taxiu.bean.UploadResultBean;

/**
 * 描述：    上传处理的单独subscriber
 */
final class UploadSubscriber extends ApiSubscriber<UploadResultBean> {

    final UploadHelper.UploadListener listener;

    UploadSubscriber(Context mContext, boolean showProgress, UploadHelper.UploadListener listener) {
        super(mContext, showProgress);
        this.listener = listener;
    }
    @Override
    public void onError(Throwable e) {
        listener.onFailure("上传失败");
    }

    @Override
    protected void onSuccess(UploadResultBean t) {
        listener.onSuccess(t.data2);
    }
}
