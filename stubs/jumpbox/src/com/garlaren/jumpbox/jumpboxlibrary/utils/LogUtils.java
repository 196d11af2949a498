// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

import android.util.Log;

/** Debug logging; every name below writes through log(tag, msg). */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void log(Class<?> cls, String msg) {
        log(cls.getSimpleName(), msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }
}
