// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows short toasts (on the main thread); every name below goes through showStatusToast. */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    public ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public static ToastHelper instance() {
        return INSTANCE;
    }

    public static ToastHelper get() {
        return INSTANCE;
    }

    /** isSuccess only tells success from failure to the caller's reader; both show the message as is. Empty messages show nothing. */
    public void showStatusToast(Context context, boolean isSuccess, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ThreadUtils.runOnMainThread(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }

    public void showToast(Context context, boolean isSuccess, String msg) {
        showStatusToast(context, isSuccess, msg);
    }

    public void showToast(Context context, String msg) {
        showStatusToast(context, true, msg);
    }

    public void show(Context context, boolean isSuccess, String msg) {
        showStatusToast(context, isSuccess, msg);
    }

    public void show(Context context, String msg) {
        showStatusToast(context, true, msg);
    }
}
