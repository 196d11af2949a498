// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

/** Another name for ThreadUtils.runOnMainThread, taking a countdown tick. */
public final class MainThreadHelper {

    private MainThreadHelper() {
    }

    public static void post(TimerUtil.CountdownListener listener) {
        ThreadUtils.runOnMainThread(listener::startCountdown);
    }
}
