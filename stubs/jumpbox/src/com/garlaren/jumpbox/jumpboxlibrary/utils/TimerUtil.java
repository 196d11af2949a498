// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

/** The once-a-second tick callbacks that the app's countdowns implement (run through ThreadUtils / MainThreadHelper). */
public final class TimerUtil {

    public interface OnTickListener {
        void onTick();
    }

    public interface TimerCallback {
        void onTick();
    }

    public interface CountdownListener {
        void startCountdown();
    }

    private TimerUtil() {
    }
}
