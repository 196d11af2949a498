/*
 * Stand-in for the app's Alipay wrapper (utils.AppManager), whose Alipay SDK (payment and sign-in)
 * can't be had here. Paying answers "not paid" and signing in answers "not authorized", both on the
 * main thread as the SDK's result would come; nothing is charged or stored.
 */
package com.garlaren.taxiu.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AppManager {

    /** What the Alipay payment answers; a cancel needs no action unless the screen says so. */
    public interface PayCallback {
        void onPaySuccess();

        void onPayFailed();

        default void onPayCancel() {
        }
    }

    /** What the Alipay sign-in answers. */
    public interface AuthListener {
        void onAuthorized(String authId);

        void onAuthFailed();
    }

    private static final AppManager INSTANCE = new AppManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Starts an Alipay payment for the signed order string; the stand-in always answers unpaid. */
    public void pay(Activity activity, String orderInfo, final PayCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onPayFailed();
            }
        });
    }

    /** Starts an Alipay sign-in; the stand-in always answers that it was not authorized. */
    public void authorize(Activity activity, final AuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAuthFailed();
            }
        });
    }

    /** Drops the answers still waiting for a screen that closes. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public void clearAll() {
        release();
    }
}
