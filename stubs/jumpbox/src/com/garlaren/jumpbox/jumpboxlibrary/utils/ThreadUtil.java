// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

/** Another name for ThreadUtils.runOnMainThread. */
public final class ThreadUtil {

    public interface UiTask {
        void run();
    }

    private ThreadUtil() {
    }

    public static void runOnUiThread(UiTask task) {
        ThreadUtils.runOnMainThread(task::run);
    }
}
