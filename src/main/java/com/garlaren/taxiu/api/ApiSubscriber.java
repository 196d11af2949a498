/*
 * Base subscriber of every service call. With a context and showLoading it shows the loading dialog
 * when subscribed (the back key cancels the call, see CancelOnBackListener) and dismisses it when
 * the call ends or is cancelled. Each reply goes to onSuccess, which checks the code itself; a
 * network or parse error shows "连接服务器失败..." unless onError is overridden.
 */
package com.garlaren.taxiu.api;

import android.app.Activity;
import android.content.Context;

import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils;
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public abstract class ApiSubscriber<T> extends Subscriber<T> {

    public interface CancelListener {
        void onCancel();
    }

    protected Context context;
    private final boolean showLoading;
    public CancelListener cancelListener;

    public ApiSubscriber() {
        this(null, false);
    }

    public ApiSubscriber(Context context) {
        this(context, false);
    }

    public ApiSubscriber(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        if (showLoading && context instanceof Activity) {
            DialogUtils.setOnKeyListener(new CancelOnBackListener(this));
            DialogUtils.showLoading((Activity) context, "加载中...");
            // runs after onCompleted/onError, or when the call is cancelled
            add(Subscriptions.create(DialogUtils::dismissLoading));
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastHelper.getInstance().showToast(context, "连接服务器失败...");
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected void onSuccess(T t) {
    }
}
