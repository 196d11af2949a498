// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on the main thread or on a pool of worker threads; ThreadUtil and MainThreadHelper delegate here. */
public final class ThreadUtils {

    public interface Task {
        void run();
    }

    public interface Callback {
        void onRun();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "jumpbox-worker");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runOnMainThread(Task task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task::run);
        }
    }

    public static void runOnWorkerThread(Task task) {
        WORKERS.execute(task::run);
    }

    public static void runOnUiThread(TimerUtil.TimerCallback callback) {
        runOnMainThread(callback::onTick);
    }

    /** Always queues the callback on the main thread's message queue. */
    public static void post(Callback callback) {
        MAIN.post(callback::onRun);
    }
}
